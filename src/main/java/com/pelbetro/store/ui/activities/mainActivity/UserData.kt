/*
 * User and token are nullable, and origin alone is mutable, defaulting to NAVIGATION's id.
 */
package com.pelbetro.store.ui.activities.mainActivity

data class UserData(val user: UserValueData?, val token: String?, var origin:String? = MainViewModel.SetUserOrigin.NAVIGATION.id)
