/*
 * Request body asking for a contact to be validated, with SMS flags, customer id, an optional app
 * hash and extra parameters.
 */
package com.pelbetro.store.comm.retrofit.body

data class AskContactValidationBody(val context : Int,
                                    val sendSMS : Boolean,
                                    val dailySMSlimit : Boolean,
                                    val contact : String,
    val customerId : String,
    val appHash : String?,
    val params : ParamsValuesBody)
