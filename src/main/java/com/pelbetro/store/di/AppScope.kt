/*
 * Runtime-kept scope annotation; components marked with it reuse scoped bindings.
 */
package com.pelbetro.store.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
