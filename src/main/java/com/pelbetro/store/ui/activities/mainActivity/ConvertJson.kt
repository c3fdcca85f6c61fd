/*
 * Converts JSON strings into entity objects with Moshi, and builds outgoing JSON payloads from
 * values stored in preferences. Each parse method makes an adapter from the shared Moshi instance
 * on every call. Only convertJsonNavigation catches parse failures and returns null; the others
 * let Moshi exceptions reach the caller. The two payload builders first write a new REQUEST_TOKEN
 * to PelbetroStoreApplication.prefs and then read it back along with the session, version,
 * customer, language and store values. They wrap a single Operation in a RedisObject and serialize
 * it. getPaletteDefault loads a bundled palette asset and returns its values list.
 */
package com.pelbetro.store.ui.activities.mainActivity

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteDto
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto
import com.pelbetro.store.data.source.local.entities.ChangeStoreEntity
import com.pelbetro.store.data.source.local.entities.CheckoutSuccessEntity
import com.pelbetro.store.data.source.local.entities.NavigationEntity
import com.pelbetro.store.data.source.local.entities.OpenModalEntity
import com.pelbetro.store.data.source.local.entities.OpenTabEntity
import com.pelbetro.store.data.source.local.entities.UpdateLikeEntity
import com.pelbetro.store.ui.fragments.orders.detail.Operation
import com.pelbetro.store.ui.fragments.orders.detail.RedisObject
import com.pelbetro.store.utils.extensions.generateUniqueId
import com.pelbetro.store.utils.extensions.readAssetFile
import com.squareup.moshi.Moshi
import timber.log.Timber

class ConvertJson(val moshi: Moshi) {

    /**
     * There is no try/catch, so malformed JSON throws out of this method. A null result comes only
     * from a JSON null literal.
     */
    fun convertJsonCheckoutSuccess(json: String): CheckoutSuccessEntity? {
        return moshi.adapter(CheckoutSuccessEntity::class.java)
            .fromJson(json)
    }

    fun convertJsonNavigation(json: String): NavigationEntity? {
        return try {
            moshi.adapter(NavigationEntity::class.java)
                .fromJson(json)
        } catch (e: Exception) {
            // Logs the raw payload together with the error, so a bad navigation message can be
            // inspected while the caller just sees null.
            Timber.e("urlObj convert json $json error $e")
            null
        }
    }

    fun convertJsonOpenTab(json: String): OpenTabEntity? {
        return moshi.adapter(OpenTabEntity::class.java)
            .fromJson(json)
    }

    fun convertJsonToChangeStore(json: String): ChangeStoreEntity? {
        return moshi.adapter(ChangeStoreEntity::class.java)
            .fromJson(json)
    }

    fun convertJsonToUpdateUser(json: String): UserData? {
        return moshi.adapter(UserData::class.java)
            .fromJson(json)
    }

    fun convertJsonUpdateLike(json: String): UpdateLikeEntity? {
        val updateLikeJsonAdapter = moshi.adapter(UpdateLikeEntity::class.java)
        // Logs the adapter object itself, not the incoming JSON.
        Timber.i("###convertJsonUpdateLike $updateLikeJsonAdapter")
        return updateLikeJsonAdapter
            .fromJson(json)
    }

    fun descodifyOpenModalJson(json: String): String {
        // Both a null entity and a missing endpoint collapse to an empty string, so callers must
        // treat an empty string as "no endpoint".
        return moshi.adapter(OpenModalEntity::class.java).fromJson(json)?.endpoint.orEmpty()
    }

    fun generateStringForRedis(
        context: String,
        data: Map<String, String>?,
        operationType: String,
    ): String {
        // Every request gets a freshly generated request token.
        PelbetroStoreApplication.prefs.setString(
            "REQUEST_TOKEN", generateUniqueId()
        )
        val appToken = PelbetroStoreApplication.prefs.applicationToken
        val sessionToken: String? =
            PelbetroStoreApplication.prefs.getString("SESSION_TOKEN", "")
        // Reads back the id written just above, so the setString call must stay before this read
        // or the payload would carry the previous token.
        val requestToken: String? =
            PelbetroStoreApplication.prefs.getString("REQUEST_TOKEN", "")
        val lastVersion: String? = PelbetroStoreApplication.prefs.getString("LAST_VERSION", "")
        val customerId: String? = PelbetroStoreApplication.prefs.customerId
        val storeId: String? = PelbetroStoreApplication.prefs.store
        val language: String? = PelbetroStoreApplication.prefs.language
        val operation =
            Operation(data, operationType)
        val operationList: MutableList<Operation> = ArrayList()
        operationList.add(operation)
        // The arguments are positional, so this order must match RedisObject's constructor;
        // swapping storeId and language would silently mislabel fields.
        val object1 = RedisObject(
            appToken,
            sessionToken,
            requestToken,
            lastVersion,
            context,
            customerId,
            language,
            "ANDROID",
            operationList,
            storeId
        )
        val jsonAdapter = moshi.adapter(RedisObject::class.java)
        Timber.i("REDIS $context ")
        return jsonAdapter.toJson(object1)
    }

    fun generateStringRedisNewIn(item: String, isLiked: Boolean, type: String): String {
        // Every request gets a freshly generated request token.
        PelbetroStoreApplication.prefs.setString(
            "REQUEST_TOKEN", generateUniqueId()
        )
        val appToken = PelbetroStoreApplication.prefs.applicationToken
        val sessionToken: String? =
            PelbetroStoreApplication.prefs.getString("SESSION_TOKEN", "")
        val requestToken: String? =
            PelbetroStoreApplication.prefs.getString("REQUEST_TOKEN", "")
        val lastVersion: String? = PelbetroStoreApplication.prefs.getString("LAST_VERSION", "")
        val customerId: String? = PelbetroStoreApplication.prefs.customerId
        val language: String? = PelbetroStoreApplication.prefs.language
        val storeId: String? = PelbetroStoreApplication.prefs.store

        // The map is String to String, so the flag is sent as text; for example, isLiked = true
        // becomes "true".
        val operation =
            Operation(
                mapOf(
                    "operationType" to "likes",
                    "type" to type,
                    "id" to item,
                    "value" to isLiked.toString()
                ),
                "likes"
            )
        val operationList: MutableList<Operation> = ArrayList()
        operationList.add(operation)
        val object1 = RedisObject(
            appToken,
            sessionToken,
            requestToken,
            lastVersion,
            "NEWIN",
            customerId,
            language,
            "ANDROID",
            operationList,
            storeId
        )
        val jsonAdapter = moshi.adapter(RedisObject::class.java)
        Timber.i("REDIS NEWIN ")
        return jsonAdapter.toJson(object1)
    }

    fun getPaletteDefault(contextScreen: String): List<PaletteValueDto>? {
        // Only an exact match with MAGIC_CART's enum name selects the magic palette; any other
        // value falls back to palette.json.
        val json: String = if (contextScreen == MainViewModel.ContextPalette.MAGIC_CART.toString()) {
            PelbetroStoreApplication.instance.readAssetFile("palette_magic.json")
        } else {
            PelbetroStoreApplication.instance.readAssetFile("palette.json")
        }

        val adapter = moshi.adapter(PaletteDto::class.java)
        val palette: PaletteDto? = adapter.fromJson(json)
        // Returns null when the asset parses to null or has no values.
        return palette?.values
    }
}
