/*
 * Drives the shipping-address screen and reports every outcome as a
 * ShippingAddressFragmentViewStates event through postEvent. The init block injects the repository
 * and Moshi, and initialize() then uses them in order. First it posts a postal-code placeholder
 * read from stored validation settings, then it loads the address book for a logged-in customer.
 * postPostalCode sends a postal code for the country the caller supplies, while store, language,
 * customer and visitor values come from prefs. On success it posts the server values with a random
 * key and the JSON payload built by generateString.
 */
package com.pelbetro.store.ui.fragments.menu.shippingAddress

import android.annotation.SuppressLint
import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.ui.fragments.orders.detail.Operation
import com.squareup.moshi.Moshi
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

class ShippingAddressFragmentViewModel(val app: Application) : BaseViewModel<ShippingAddressFragmentViewStates>(app) {


    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi

    init {
        // If component is null nothing is injected, and the first use of repository or moshi
        // throws UninitializedPropertyAccessException.
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }

    fun initialize() {
        formatEdtPostalCode()
        // Addresses are only fetched when logged in, since the request sends the customer id.
        if(PelbetroStoreApplication.prefs.isLogged) getAddresses()
    }


    /**
     * Parses the stored POSTALCODE_FORMAT_JSON string with Moshi; for example
     * {"postalCodeFormat":"NNNNN"} yields the placeholder "NNNNN". When the entry is absent, no
     * event is posted at all.
     */
    private fun formatEdtPostalCode() {
        try {

            if ((PelbetroStoreApplication.prefs.getMap("MAP_VALIDATIONS") as MutableMap<String, Any>?)?.get("POSTALCODE_FORMAT_JSON") != null) {
                val pos = (PelbetroStoreApplication.prefs.getMap("MAP_VALIDATIONS") as MutableMap<String, Any>?)?.get("POSTALCODE_FORMAT_JSON")
                val map = moshi.adapter(Map::class.java).fromJson(pos as String?) as Map<String, *>?
                var placeholder: String? = ""
                // A missing or null postalCodeFormat leaves placeholder at "", so the view
                // receives an empty string rather than null.
                if (map?.get("postalCodeFormat") != null) placeholder = map["postalCodeFormat"] as String?
                postEvent(ShippingAddressFragmentViewStates.PlaceholderPostalCode(placeholder.orEmpty()))
            }
        } catch (e: Exception) {
            // A malformed JSON string or a non-string value ends up here and clears the
            // placeholder.
            postEvent(ShippingAddressFragmentViewStates.PlaceholderPostalCode(""))
        }
    }
    @SuppressLint("CheckResult")
    fun getAddresses() {
        repository.getAddresses(PelbetroStoreApplication.prefs.store, PelbetroStoreApplication.prefs.language,PelbetroStoreApplication.prefs.customerId, PelbetroStoreApplication.prefs.countryId).doOnError {
            Timber.i("getAddresses" + it.message)
        }.subscribe({
            // An empty address book posts nothing, neither success nor failure, so the view keeps
            // its current state.
            if (it.values.addressBook.isNotEmpty()) postEvent(ShippingAddressFragmentViewStates.GetAddressSuccess(it.values.addressBook))
        },{
            postEvent(ShippingAddressFragmentViewStates.GetAddressInsuccess)
            Timber.e("ShippingAddressFragmentViewModel  getAddresses " + it.message)

        })

    }
    // Builds the JSON payload describing the postal code change
    fun generateString(postalCode: String): String {
        // When no version is stored, appVersion is serialized as an empty string.
        val lastVersion = PelbetroStoreApplication.prefs.getString("LAST_VERSION", "")
        val customerID = PelbetroStoreApplication.prefs.customerId
        val language = PelbetroStoreApplication.prefs.language

        // The payload always carries exactly one SET_POSTALCODE operation holding the new code.
        val listOperation : MutableList<Operation> = mutableListOf<Operation>(Operation(mapOf("postalCode" to postalCode ), "SET_POSTALCODE"))
        val data = ShippingAddressRedis(lastVersion,
                CONTEXT_APP_INIT,
                customerID,
                language,
                "ANDROID",
                listOperation,
                PelbetroStoreApplication.prefs.store)

        val adapter = moshi.adapter(ShippingAddressRedis::class.java)
        Timber.i("REDIS " + adapter.toJson(data) + " ")

        return adapter.toJson(data)
    }
    @SuppressLint("CheckResult")
    fun postPostalCode(countryId : String, postalCode: String) {
        repository.postPostalCode(PelbetroStoreApplication.prefs.store, PelbetroStoreApplication.prefs.language,countryId,PelbetroStoreApplication.prefs.customerId, postalCode, PelbetroStoreApplication.prefs.visitorHash).doOnError {
            Timber.i("postPostalCode" + it.message)
        }.subscribe({
            // This errorId is treated as a failure even though the request itself succeeded. Any
            // other response is taken as success, and values must then be non-null.
            if (it.result.errorId == "POSTAL_CODE_INSERT_RECORD_02") postEvent(ShippingAddressFragmentViewStates.PostPostalInsuccess)
            else postEvent(ShippingAddressFragmentViewStates.PostPostalSuccess(it.values!!, UUID.randomUUID().toString(), generateString(postalCode)))
        },{
            Timber.e("ShippingAddressFragmentViewModel  postPostalCode " + it.message)
            postEvent(ShippingAddressFragmentViewStates.PostPostalInsuccess)
        })

    }

}
