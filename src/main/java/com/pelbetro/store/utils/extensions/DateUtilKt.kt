package com.pelbetro.store.utils.extensions

/**
 * Date patterns of the API's timestamps, for threetenbp's DateTimeFormatter.ofPattern. 'Z' is
 * matched as a literal.
 */
enum class PelbetroDatePattern(val pattern: String) {
    ISO_8601_UTC_PATTERN_with_seconds("yyyy-MM-dd'T'HH:mm:ss'Z'"),
    ISO_8601_UTC_PATTERN_with_millis("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    ISO_8601_PATTERN_without_zone("yyyy-MM-dd'T'HH:mm:ss"),
}
