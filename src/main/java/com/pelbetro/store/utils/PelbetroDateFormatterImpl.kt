package com.pelbetro.store.utils

import com.pelbetro.store.utils.extensions.PelbetroDatePattern
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

class PelbetroDateFormatterImpl {

    companion object {
        /**
         * Parses the date-time with the given pattern first, then with the other known patterns,
         * and reads it as UTC (the API's 'Z'). If nothing matches, it throws
         * IllegalArgumentException.
         */
        fun parseInstant(date: String, certaintyOfSuccess: PelbetroDatePattern) : Instant {

            val allPatterns = PelbetroDatePattern.values()

            var formattedInstant: Instant? = null

            val formatter = DateTimeFormatter.ofPattern(certaintyOfSuccess.pattern)

            val zoneId = ZoneOffset.UTC

            // Any Exception here is swallowed, so a failure falls through to the pattern loop.
            try {
                formattedInstant = LocalDateTime.parse(date, formatter)
                    .atZone(zoneId)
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
                    formattedInstant = LocalDateTime.parse(date, patternFormatter)
                        .atZone(zoneId)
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
