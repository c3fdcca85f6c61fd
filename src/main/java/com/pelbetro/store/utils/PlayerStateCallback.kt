/*
 * Declares a callback interface with no members, so it serves only as a type.
 */
package com.pelbetro.store.utils

interface PlayerStateCallback {

}
