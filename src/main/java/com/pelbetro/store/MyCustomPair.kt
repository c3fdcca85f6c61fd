/*
 * Serializable key-value pair; serializing succeeds only when the key and value are serializable
 * too.
 */
package com.pelbetro.store

import java.io.Serializable

data class MyCustomPair<K, V>(val key: K, val value: V): Serializable
