/*
 * Exposes one NotificationDto to a row layout as trimmed strings and a relative age label, and
 * supplies the binding adapter that loads the notification image with Glide. The date getter
 * parses the item's timestamp as UTC and compares it with the current UTC time. It counts minutes
 * when the date is under one hour old, hours when under one day old, and days otherwise. Each
 * label comes from a singular resource when the count is exactly 1 and a plural resource
 * otherwise, filled in through LabelBuilder.
 */
package com.pelbetro.store.ui.fragments.menu.history_notification

import android.content.Context
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.notifications.NotificationDto
import com.pelbetro.store.ui.LabelBuilder
import com.pelbetro.store.widget.GlideApp
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

class HistoryNotificationsListItemViewModel(
    val context: Context,
    private val item: NotificationDto
) {

    companion object {
        /**
         * Used for the setImageViewResource layout attribute. If loading url fails, Glide shows
         * ic_with_notifications instead.
         */
        @JvmStatic
        @BindingAdapter("setImageViewResource")
        fun setImageViewResourceNotification(view: ImageView, url: String) {
            GlideApp.with(view.context)
                .load(url)
                .error(R.drawable.ic_with_notifications)
                .into(view)
        }
    }

    /**
     * A null title falls back to an empty string, while body is read as non-null.
     */
    val title get() = item.title?.trim() ?: ""

    val body get() = item.body.trim()

    val date
        get() : String {

            // PARSE DATE OF A NOTIFICATION
            val inputDate = item.date.trim()
            // The pattern needs a literal Z and no fractional seconds; any other shape makes parse
            // throw DateTimeParseException from this getter.
            val otherDate: LocalDateTime =
                LocalDateTime.parse(
                    inputDate,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK)
                )

            // GET THE DIFFERENCE FROM CURRENT DATE AND DATE THAT WE PARSED
            var date = ""
            // Example: a date 30 seconds old passes this test, until gives 0, and because only
            // exactly 1 picks the singular, the minutes plural label is shown with 0.
            if (otherDate.isAfter(
                    Instant.now().atOffset(ZoneOffset.ofHours(0)).toLocalDateTime()
                        .minusHours(1)
                )
            ) {

                val mins = otherDate.until(
                    Instant.now().atOffset(ZoneOffset.ofHours(0)).toLocalDateTime(),
                    ChronoUnit.MINUTES
                ).toInt()

                if (mins == 1) {
                    date = LabelBuilder.LabelStringReplacement(
                        R.string.date_notification_min,
                        mins.toString()
                    )
                        .formatWith(context)
                } else {
                    date = LabelBuilder.LabelStringReplacement(
                        R.string.date_notification_mins,
                        mins.toString()
                    )
                        .formatWith(context)
                }

            } else if (otherDate.isAfter(
                    Instant.now().atOffset(ZoneOffset.ofHours(0)).toLocalDateTime()
                        .minusDays(1)
                )
            ) {

                // until counts whole hours and drops the remainder, so a date 5 hours 50 minutes
                // old gives 5 and the hours plural label.
                val hours = otherDate.until(
                    Instant.now().atOffset(ZoneOffset.ofHours(0)).toLocalDateTime(),
                    ChronoUnit.HOURS
                ).toInt()

                if (hours == 1) {
                    date = LabelBuilder.LabelStringReplacement(
                        R.string.date_notification_hour,
                        hours.toString()
                    )
                        .formatWith(context)
                } else {
                    date = LabelBuilder.LabelStringReplacement(
                        R.string.date_notification_hours,
                        hours.toString()
                    )
                        .formatWith(context)
                }

            } else {

                // This branch takes anything at least one day old. A date 47 hours old gives 1 and
                // the singular day label; 49 hours gives 2.
                val days = otherDate.until(
                    Instant.now().atOffset(ZoneOffset.ofHours(0)).toLocalDateTime(),
                    ChronoUnit.DAYS
                ).toInt()

                if (days == 1) {
                    date = LabelBuilder.LabelStringReplacement(
                        R.string.date_notification_day,
                        days.toString()
                    )
                        .formatWith(context)
                } else {
                    date = LabelBuilder.LabelStringReplacement(
                        R.string.date_notification_days,
                        days.toString()
                    )
                        .formatWith(context)
                }
            }

            return date
        }

    /**
     * A null imageUrl becomes an empty string rather than null.
     */
    val imageNotification get() = item.imageUrl?.trim() ?: ""

}
