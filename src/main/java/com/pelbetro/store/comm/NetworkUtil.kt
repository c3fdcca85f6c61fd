/*
 * Declares an empty interface, with no members, that NetworkUtilImpl implements.
 */
package com.pelbetro.store.comm

interface NetworkUtil {
}
