/*
 * Wraps a SharedPreferences instance with typed setters and getters for app flags, tokens,
 * identifiers and URLs. Writes go through apply(), so the disk write is asynchronous, but later
 * reads on the same preferences see the new value at once. Maps are stored as JSON strings through
 * a Moshi instance with the Kotlin reflection adapter. String maps under MAP_URLS let getMappedUrl
 * override built-in URL defaults, and Boolean maps hold the CONTEXT_NEED_UPDATE flags that
 * needsHomepageUpdate reads.
 */
package com.pelbetro.store.utils

import android.content.SharedPreferences
import android.os.Build
import com.pelbetro.store.PelbetroStoreApplication
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class PrefsApp(val preferences: SharedPreferences) {

    val sharedPreferences: SharedPreferences get() = preferences

    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Unlike the other setters, setInt takes the value before the key, so calling it with named
     * arguments avoids swapping them.
     */
    fun setInt(value: Int, key: String) {
        val editor = preferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun setLong(key: String, value: Long) {
        val editor = preferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    fun setString(key: String, value: String) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun setStringSet(key: String, value: LinkedHashSet<String>) {
        val editor = preferences.edit()
        editor.putStringSet(key, value)
        editor.apply()
    }

    fun setBoolean(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun setMap(key: String, map: Map<String, String>) {
        val editor = preferences.edit()

        // Moshi needs a parameterized Type for Map<String, String>; the raw Map class alone would
        // lose the key and value types.
        val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        val adapter: JsonAdapter<Map<String, String>> = moshi.adapter(type)
        val json = adapter.toJson(map)

        editor.putString(key, json)
        editor.apply()
    }

    fun setContextNeedUpdate(key: String, value: Boolean) {
        // Read-modify-write: the flags already stored under this key are kept and only one entry
        // is replaced. For example, key HOMEPAGE stores {"CONTEXT_NEED_UPDATEHOMEPAGE": true}
        // under the preference HOMEPAGE.
        val mutableMap = readBooleanMap(this, key).toMutableMap()

        mutableMap["CONTEXT_NEED_UPDATE" + key] = value

        // javaObjectType yields java.lang.Boolean, because a map value type must be a boxed class,
        // not primitive boolean.
        val type = Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType)
        val adapter: JsonAdapter<Map<String, Boolean>> = moshi.adapter(type)
        val json = adapter.toJson(mutableMap)

        preferences.edit().putString(key, json).apply()
    }

    fun setCategoriesNeedUpdate(value: Boolean) {
        setBoolean(key = "CATEGORIES_NEED_UPDATE", value = value)
    }

    fun setCustomerId(value: String) {
        setString(key = "CUSTOMER_ID", value = value)
    }

    fun setInCheckout(value: Boolean) {
        setBoolean(key = "IN_CHECKOUT", value = value)
    }

    fun setMenuNeedUpdate(value: Boolean) {
        setBoolean(key = "MENU_NEED_UPDATE", value = value)
    }

    fun setNewInNeedUpdate(value: Boolean) {
        setBoolean(key = "NEW_IN_NEED_UPDATE", value = value)
    }

    fun setNotificationsRegistered(value: Boolean) {
        setBoolean(key = "NOTIFICATIONS_REGISTERED", value = value)
    }

    fun setPopUpOpennedNewIn(value: Boolean) {
        setBoolean(key = "POP_UP_OPENNED_NEW_IN", value = value)
    }

    /**
     * getInt takes the default first, mirroring setInt's argument order.
     */
    fun getInt(defaultValue: Int, key: String): Int {
        return preferences.getInt(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String): String {
        // The !! relies on the non-null default, which getString returns when the key is absent.
        return preferences.getString(key, defaultValue)!!
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun getStringSet(key: String, defaultValue: Set<String>): Set<String> {
        return preferences.getStringSet(key, defaultValue)!!
    }

    fun getMap(key: String): Map<String, String>? {
        // An absent key and a stored empty string both come back as "" and give null; stored text
        // that is not valid JSON makes fromJson throw.
        val map = preferences.getString(key, "")

        if (map.equals("")) {
            return null
        }

        val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
        val adapter: JsonAdapter<Map<String, String>> = moshi.adapter(type)

        return adapter.fromJson(map)
    }

    val accessTokenTimestamp: String get() {
        return getString("ACCESS_TOKEN_TIMESTAMP", "")
    }

    val apiUsed: String get() {
        return getString("API_USED", "14")
    }

    val applicationToken: String get() {
        return getString("APPLICATION_TOKEN", "")
    }

    val baseHomepageUrl: String get() {
        return getMappedUrl("https://www.shop.example/", "BASE_HOMEPAGE")
    }

    val checkoutUrl: String get() {
        return getMappedUrl("https://www.shop.example/ww/en/checkout/index", "CHECKOUT")
    }

    val channelId: String get() {
        return getString("CHANNELID", "PRZ")
    }

    val countryId: String get() {
        return getString("COUNTRY_ID", "")
    }

    val customUserToken: String get() {
        // The default is built from the running SDK level and getApiUsed() read through
        // PelbetroStoreApplication.prefs, not through this instance.
        return getString("CUSTOM_USER_TOKEN", "Sample Shop/1404 (Android; ${Build.VERSION.SDK_INT}) Version/${PelbetroStoreApplication.prefs.apiUsed}")
    }

    val customerId: String get() {
        return getString("CUSTOMER_ID", "")
    }

    val deviceToken: String get() {
        return getString("DEVICE_TOKEN", "")
    }

    val domain: String get() {
        return getString("DOMAIN", "")
    }

    val emailUser: String get() {
        return getString("EMAIL_USER", "")
    }

    val entityGroup: String get() {
        return getString("ENTITY_GROUP", "")
    }

    fun getHomepageUrl(): String {
        return getMappedUrl("https://www.shop.example/ww/en/", "HOMEPAGE")
    }

    /**
     * Example: if MAP_URLS holds {"LOGIN": X}, loginUrl returns X; with no LOGIN entry or no
     * MAP_URLS at all, the passed default is returned. getMap parses the JSON again on each call.
     */
    fun getMappedUrl(value: String, partKey: String): String {
        var url = value
        if (getMap("MAP_URLS")?.get(partKey) != null) {
            url = getMap("MAP_URLS")?.get(partKey)!!
        }
        return url
    }

    val loginUrl: String get() {
        return getMappedUrl("https://www.shop.example/ww/en/account/login", "LOGIN")
    }

    val modelIdPartner: Int get() {
        return getInt(0, "MODEL_ID_PARTNER")
    }

    val notificationsToken: String get() {
        return getString("NOTIFICATIONS_TOKEN", "")
    }

    val postalCode: String get() {
        return getString("POSTAL_CODE", "")
    }

    val refreshToken: String get() {
        return getString("REFRESH_TOKEN", "")
    }

    val store: String get() {
        return getString("STORE", "")
    }

    val visitorHash: String get() {
        return getString("VISITOR_HASH", "")
    }

    val language: String get() {
        return getString("LANGUAGE", "")
    }

    fun isInCheckout(): Boolean {
        return getBoolean("IN_CHECKOUT", false)
    }

    val isLogged: Boolean get() {
        return getBoolean("IS_LOGGED", false)
    }

    val isNotificationsRegistered: Boolean get() {
        return getBoolean("NOTIFICATIONS_REGISTERED", false)
    }

    val isPartnerDashboard: Boolean get() {
        return getBoolean("PARTNER_DASHBOARD", false)
    }

    fun getUserGender(): String {
        return getString("USER_GENDER", "")
    }

    /**
     * The instance form delegates to the companion function so both read the same entry.
     */
    fun needsHomepageUpdate(): Boolean = needsHomepageUpdate(this)

    companion object {

        fun needsHomepageUpdate(app: PrefsApp): Boolean {
            // Looks up the entry "CONTEXT_NEED_UPDATEHOMEPAGE" inside the map stored under
            // HOMEPAGE, which matches what setContextNeedUpdate("HOMEPAGE", …) writes; a missing
            // map or missing entry gives false.
            return readBooleanMap(app, "HOMEPAGE")["CONTEXT_NEED_UPDATE" + "HOMEPAGE"] ?: false
        }

        fun readBooleanMap(app: PrefsApp, key: String): Map<String, Boolean> {
            var map = mutableMapOf<String, Boolean>()

            // A null default lets isNullOrEmpty cover both a missing key and an empty string, and
            // both leave the result as an empty map.
            val temp = app.preferences.getString(key, null)

            if (!temp.isNullOrEmpty()) {
                val type = Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType)
                val adapter: JsonAdapter<Map<String, Boolean>> = app.moshi.adapter(type)

                // If fromJson returns null, as it does for a JSON null literal, the empty map is
                // kept.
                adapter.fromJson(temp)?.let {
                    map = it.toMutableMap()
                }
            }

            return map
        }
    }
}
