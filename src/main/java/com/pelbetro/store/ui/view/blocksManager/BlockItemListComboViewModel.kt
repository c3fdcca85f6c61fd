package com.pelbetro.store.ui.view.blocksManager

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.combo.Combo
import com.pelbetro.store.utils.PelbetroDateFormatterImpl
import com.pelbetro.store.utils.extensions.PelbetroDatePattern
import com.pelbetro.store.widget.timer.DynamicCountDownViewProd
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber

class BlockItemListComboViewModel(
        val context: Context,
        val combo: Combo,
        val showPromoLabel: Boolean,
        val showCounter: Boolean
) {

    companion object {

        /**
         * Returns 0 for a null, empty or unparseable date, and a negative count when the date is
         * already past. For example, an end 90 seconds from now gives 90.
         */
        fun secondsUntil(instantDateEnd: String?): Long {
            var secondsResult: Long = 0

            try {
                if (instantDateEnd != null && instantDateEnd != "") {
                    // The ISO instant format is tried first. Any exception here falls through to
                    // the pattern parser below.
                    secondsResult = Instant.now().until(Instant.parse(instantDateEnd), ChronoUnit.SECONDS)
                }
            } catch (ex1: Exception) {

                try {
                    // Fallback for dates that are not in the ISO instant format
                    if (instantDateEnd != null && instantDateEnd != "") {
                        val instantNow = Instant.now()
                        val instandDateEndParsed = PelbetroDateFormatterImpl.parseInstant(instantDateEnd, PelbetroDatePattern.ISO_8601_UTC_PATTERN_with_seconds)
                        secondsResult = instantNow.until(instandDateEndParsed, ChronoUnit.SECONDS)
                    }


                }  catch (ex2: Exception) {
                    // Unparseable date: the result stays 0
                }
            }

            return secondsResult
        }

        fun setupCountDown(countDownView: DynamicCountDownViewProd, dateEnd: String?, maxCountDown: Long, animate: Boolean) {
            // A missing DEFAULT_COUNTER_HOURS gives 0, so the timer below never starts. A
            // non-numeric value throws NumberFormatException.
            val maxHoursToCountDown = (PelbetroStoreApplication.prefs.getMap("MAP_CONSTANTS")  as Map<String, String>?)?.get("DEFAULT_COUNTER_HOURS")?.toInt() ?: 0
            // maxCountDown is in seconds: 3600 seconds per hour
            val maxSecondsToCountDown = maxHoursToCountDown * 3600L
            // Passing this bound keeps maxCountDown within Int range, so toInt below loses
            // nothing.
            if (dateEnd != null && dateEnd != "" && maxCountDown >= 1 && maxSecondsToCountDown >= maxCountDown) {
                // When not animating, the view stays invisible but still takes its layout space,
                // and the timer still starts.
                countDownView.visibility = if (animate) View.VISIBLE else View.INVISIBLE
                countDownView.initTimer(maxCountDown.toInt(), animate)
                countDownView.startTimer()
                countDownView.setRectangularBackground(false)
            }
        }
    }

    /**
     * Past, missing or unparseable dates give 0 or less from secondsUntil, so the result is false.
     */
    fun isDateEndBetweenPeriodToShow(): Boolean {
        val maxHoursToCountDown: Int = (PelbetroStoreApplication.prefs.getMap("MAP_CONSTANTS")  as Map<String, String>?)?.get("DEFAULT_COUNTER_HOURS") ?.toInt() ?: 0
        // secondsUntil is in seconds: 3600 seconds per hour
        val maxSecondsToCountDown = maxHoursToCountDown * 3600L
        val maxCountDown = secondsUntil(combo.labelData.dateEnd)
        return if (maxCountDown in 1..maxSecondsToCountDown) true else false
    }

    /**
     * A whitespace-only dateEnd still counts as present.
     */
    fun hasDateEnd(): Boolean {
        return (combo.labelData.dateEnd != null && combo.labelData.dateEnd != "")
    }

    fun getBackgroundCounterProduct(): Drawable {
        // Building this log line reads the preferences map and parses the date again.
        Timber.w("getBackgroundCounterProduct " + combo.toString() + " showPromoLabel " + showPromoLabel + " showCounter " + showCounter + " dateEndExist " + hasDateEnd() + " dateEndBetweenPeriodToShow " + isDateEndBetweenPeriodToShow())

        val backgroundResourceId: Int =
            if (hasDateEnd() && isDateEndBetweenPeriodToShow()) {
                // Only a counter in period without a promo label gets the shadowless background.
                if (showPromoLabel && combo.label != null && combo.label != "") {
                    // Com counter dateEnd (no período entre X e Y min. definidos) e com label promo
                    R.drawable.background_white_transparent_label_home
                }
                else {
                    // Com counter dateEnd (no período entre X e Y min. definidos) e sem label promo
                    R.drawable.background_white_transparent_label_home_without_shadow
                }
            }
            else {
                // Sem counter dateEnd ou fora do período entre X e Y min. definidos  e com/sem label promo
                R.drawable.background_white_transparent_label_home
            }

        // The double-bang throws if the drawable resource cannot be resolved.
        return AppCompatResources.getDrawable(context, backgroundResourceId)!!
    }

    fun getBackgroundLabelProduct(): Drawable {
        Timber.w("getBackgroundLabelProduct  showPromoLabel " + showPromoLabel + " showCounter " + showCounter + " dateEndExist " + hasDateEnd() + " dateEndBetweenPeriodToShow " + isDateEndBetweenPeriodToShow())

        val backgroundResourceId: Int =
                if (showCounter && (isDateEndBetweenPeriodToShow() || isDateEndBetweenPeriodToShow())) {
                    // Com label promo e com counter dateEnd (no período entre X e Y min. definidos)  ou
                    // só com counter dateEnd (no período entre X e Y min. definidos)
                    R.drawable.background_grey_transparent_label_home
                }
                else {
                    // Com label promo e sem counter dateEnd ou fora do período entre X e Y min. definidos  ou
                    // sem label promo e com counter dateEnd fora do período entre X e Y min. definidos
                    R.drawable.background_grey_transparent_label_home_with_corner
                }

        return AppCompatResources.getDrawable(context, backgroundResourceId)!!
    }

    fun getTrimmedPriceReference(): String {
        // A whitespace-only reference passes this check and becomes "" after trim.
        return if (combo.priceReference != null && combo.priceReference != "") {
            combo.priceReference!!.trim()
        } else ""
    }
}
