/*
 * Supplies the display text for one benefit info row, along with the binding adapters its layouts
 * use. The instance getters trim the item's strings, prefix remaining values with " / " and build
 * a date range for DATE rows. The static "details" and "detailsValue" adapters write title and
 * value text straight into a TextView and append the remaining part only when it is present. A
 * remaining value equal to a zero amount in the stored coin symbol is coloured red. Getters that
 * use !! throw when the field they read is null, except dateValue, which catches the exception and
 * returns an empty string.
 */
package com.pelbetro.store.ui.fragments.vending.vending.info_vending

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.utils.extensions.htmlToPlainText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InfoVendingListItemViewModel(val context: Context, val item: BenefitValuesData) {

    companion object {
        /**
         * Sets the trimmed title, then appends " / " and the trimmed remaining title when that is
         * neither null nor empty. A null valueTitle throws at the !!.
         */
        @JvmStatic
        @BindingAdapter("details")
        fun getTitle(view: View, item: BenefitValuesData){
            val spannableBuilder = SpannableStringBuilder((item.valueTitle)!!.trim())
            // This builder is made before the check, so with a null remaining title it holds the
            // text " / null", which is then never appended.
            val spannableBuilder2 = SpannableStringBuilder(" / ${item.valueRemainTitle?.trim()}")
            val text = view as TextView

            text.text = spannableBuilder

            if (item.valueRemainTitle != null && item.valueRemainTitle != ""){
                text.append(spannableBuilder2)
            }
        }

        /**
         * Lays out the value the same way getTitle lays out the title, but the appended remaining
         * part gets a colour: exceed_red when valuesIsEmpty finds a zero amount, and textColorMenu
         * otherwise.
         */
        @JvmStatic
        @BindingAdapter("detailsValue")
        fun getValue(view: View, item: BenefitValuesData){
            val spannableBuilder = SpannableStringBuilder((item.value)!!.trim())
            val spannableBuilder2 = SpannableStringBuilder(" / ${item.valueRemain?.trim()}")
            val text = view as TextView

            text.text = spannableBuilder

            if (item.valueRemain != null && item.valueRemain != ""){
                val color = if(valuesIsEmpty(item.valueRemain!!)){
                    ContextCompat.getColor(text.context, R.color.exceed_red)
                }else{ContextCompat.getColor(text.context, R.color.textColorMenu)}
                // Starting the span at index 3 skips the " / " prefix, so only the remaining
                // amount is coloured. For " / 0,00€" the span covers 3 to 8, which is the text
                // "0,00€".
                spannableBuilder2.setSpan(ForegroundColorSpan(color), 3, spannableBuilder2.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                text.append(spannableBuilder2)
            }

        }

        /**
         * Matches the whole string exactly, with no trimming. It accepts "0", or zero with two
         * decimals using a dot or a comma, with the coin symbol before or after. With the default
         * symbol €, "0.00€" and "€0,00" match, but "0.0€" and "0,00 €" do not.
         */
        fun valuesIsEmpty(item: String): Boolean{
            val symbol = PelbetroStoreApplication.prefs.getString("COIN_SYMBOL", "€")
            return item == "0" || item == "${symbol}0.00" || item == "0.00${symbol}" ||
                    item == "${symbol}0,00" || item == "0,00${symbol}"

        }
    }

    val valueTitle
        get() =  (item.valueTitle)!!.trim()

    /**
     * Gives an empty string when the remaining title is null or empty; otherwise it gives " / "
     * followed by the trimmed text.
     */
    val valueRemainTitle
        get() =  if (item.valueRemainTitle != null && item.valueRemainTitle != ""){
            " / ${(item.valueRemainTitle)!!.trim()}"} else ""

    val value
        get() =  (item.value)!!.trim()

    /**
     * Only the empty string yields an empty result; any other value comes back trimmed, after " /
     * ".
     */
    val valueRemain
        get() =  if (item.valueRemain != ""){
            " / ${(item.valueRemain)!!.trim()}"} else ""

    /**
     * Formats one part of the date and upper-cases its first character in the default locale, so a
     * month formatted as "jan." becomes "Jan.", while digits pass through unchanged.
     */
    private fun formatDatePart(date: Date, format: SimpleDateFormat): String {
        val partOfDate = format.format(date)
        return partOfDate.replaceFirstChar {
            if (it.isLowerCase()) {
                it.titlecase(Locale.getDefault())
            } else {
                it.toString()
            }
        }
    }

    /**
     * For DATE rows the pager puts the period label string here.
     */
    val dateTitle
        get() = (item.valueTitle)!!.trim()


    /**
     * Reads valueRemainTitle as the start date and valueRemain as the end date, both in
     * yyyy-MM-dd. It returns them as "dd MMM,yyyy - dd MMM,yyyy", with the month abbreviated and
     * capitalised. A null field, unparseable text or any other exception gives an empty string.
     */
    @get:SuppressLint("SimpleDateFormat", "DefaultLocale")
    val dateValue
        get() =  try {
            val dateTitle  = (item.valueRemainTitle)!!.trim()
            val dateValue = (item.valueRemain)!!.trim()

            val targetFormat = "yyyy-MM-dd"

            val inputFormat = SimpleDateFormat(targetFormat)
            val beginDate = inputFormat.parse(dateTitle)
            val endDate = inputFormat.parse(dateValue)
            val dayFormat = SimpleDateFormat("dd")

            // Month names follow the language stored in preferences; if building that formatter
            // throws, a formatter in the default locale is used instead.
            val month = try {
                val input = SimpleDateFormat("MMM", Locale(PelbetroStoreApplication.prefs.language))
                input
            } catch(e: Exception) {
                val output = SimpleDateFormat("MMM")
                output
            }

            val yearFormat = SimpleDateFormat("yyyy")

            val formattedBeginDay = formatDatePart(beginDate!!, dayFormat)
            val formattedBeginMonth = formatDatePart(beginDate, month)
            val formattedBeginYear = formatDatePart(beginDate, yearFormat)

            val formattedEndDay = formatDatePart(endDate!!, dayFormat)
            val formattedEndMonth = formatDatePart(endDate, month)
            val formattedEndYear = formatDatePart(endDate, yearFormat)

            "$formattedBeginDay $formattedBeginMonth,$formattedBeginYear - $formattedEndDay $formattedEndMonth,$formattedEndYear"

        } catch (e: Exception) {
            ""
        }

    /**
     * Plain text of the HTML held in valueTitle, which for DETAILS rows is the benefit
     * description.
     */
    val details
        get() =  htmlToPlainText((item.valueTitle)!!.trim())
}
