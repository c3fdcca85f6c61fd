/*
 * Declares a class with no fields or methods.
 */
package com.pelbetro.store.utils

class RunnableQueue() {
}
