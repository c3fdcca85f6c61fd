package com.pelbetro.store.utils

import com.pelbetro.store.utils.extensions.PelbetroDatePattern
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

class PelbetroDateFormatterImpl {

    companion object {
        /**
         * This yields the start of the parsed day in the device's default zone, and any time of
         * day in the input is dropped. 'Z' is matched as a literal, so in UTC+1 the result is
         * 23:00 UTC on the previous day. If nothing matches, it throws IllegalArgumentException.
         */
        fun parseInstant(date: String) : Instant {

            val certaintyOfSuccess = PelbetroDatePattern.ISO_8601_UTC_PATTERN_with_seconds
            val allPatterns = PelbetroDatePattern.values()

            var formattedInstant: Instant? = null

            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")

            val zoneId = ZoneId.systemDefault()

            // Any Exception here is swallowed, so a failure falls through to the pattern loop.
            try {
                formattedInstant = LocalDate.parse(date, formatter)
                    .atStartOfDay(zoneId)
                    .toInstant()

            } catch (e: Exception) {
            }

            if (formattedInstant != null) {
                return formattedInstant
            }

            // Fall back to every other known pattern, first match wins
            for (pattern in allPatterns) {
                // This skips that one entry, since the fixed pattern above was already tried.
                if (pattern == certaintyOfSuccess) continue

                val patternFormatter = DateTimeFormatter.ofPattern(pattern.pattern)

                try {
                    formattedInstant = LocalDate.parse(date, patternFormatter)
                        .atStartOfDay(zoneId)
                        .toInstant()

                    break
                } catch (e: DateTimeParseException) {
                }
            }

            if (formattedInstant != null) {
                return formattedInstant
            }

            throw IllegalArgumentException("No matching pattern found for date: $date")
        }
    }

    class PelbetroDateConvertionException : Exception()
}
