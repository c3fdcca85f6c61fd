/*
 * Holds a shared, read-only list of two route names grouped as account routes.
 */
package com.pelbetro.store.ui

class Configs {
    companion object {
        val accountRoutes = listOf("account-login", "account-register")
    }
}
