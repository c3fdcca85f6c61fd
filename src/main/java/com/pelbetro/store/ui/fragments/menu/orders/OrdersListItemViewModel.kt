/*
 * Turns one order DTO into the display strings and status colour for a list row. Each getter reads
 * the wrapped item again on every call, so nothing is cached. The date getters all parse
 * `item.date` as yyyy-MM-dd and reformat it with default-locale patterns.
 */
package com.pelbetro.store.ui.fragments.menu.orders

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.orders.OrdersValuesOrderDto
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class OrdersListItemViewModel(val context: Context,
                              private val item: OrdersValuesOrderDto)  {

    fun getId(): String {
        // This throws NullPointerException when document is null and strips surrounding
        // whitespace.
        return item.document!!.trim()
    }

    fun getTotal(): String {
        // The currency comes first with no separator, then the value to two decimals in the
        // default locale, e.g. "€" and 12.5 give "€12.50", or "€12,50" in a comma-decimal locale.
        return item.currency +
                String.format("%.2f",item.value)
    }

    // Abbreviated month and two-digit year, each with a capitalised first character
    fun getDate(): String {

        // A null date throws NullPointerException, and text not starting with a yyyy-MM-dd date
        // makes parse throw ParseException.
        val date = item.date!!.trim()
        val format = SimpleDateFormat("yyyy-MM-dd")

        val month = SimpleDateFormat("MMM")
        val monthValue = format.parse(date)
        var yearValue = month.format(monthValue)
        yearValue = yearValue.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        val bdYear = SimpleDateFormat("yy")
        val bdYearValue = format.parse(date)
        var yearFormated = bdYear.format(bdYearValue)
        yearFormated = yearFormated.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        // For example, "2023-03-15" in an English locale gives "Mar" and "23", returned as "Mar
        // 23".
        return "$yearValue $yearFormated"
    }
    fun getDateDay(): String {
        // This gives the zero-padded day of month, e.g. "2023-03-05" gives "05", with the same
        // null and parse failures as getDate.
        val bdYear = SimpleDateFormat("dd")
        val format = SimpleDateFormat("yyyy-MM-dd")
        val bdYearValue = format.parse(item.date!!.trim())
        val bdFormated = bdYear.format(bdYearValue)
        return bdFormated
    }

    @Throws(ParseException::class)
    fun getDateYear(): String {
        // This gives the four-digit year, e.g. "2023". The ParseException declared above is also
        // thrown, undeclared, by the other date getters.
        val year = SimpleDateFormat("yyyy")
        val format = SimpleDateFormat("yyyy-MM-dd")
        val yearValue = format.parse(item.date!!.trim())
        var yearFormated = year.format(yearValue)

        yearFormated = yearFormated.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        return yearFormated
    }

    fun getStatus(): String {
        return item.state!!.trim()
    }

    @SuppressLint("ResourceType")
    fun getStatusColor(): Int {
        // Codes AN and AC map to error, EN and EF to success, BP, PI, PD, MB and TRF to warning,
        // EP to info, and any other value to old_ravenn. The colour resource is read as its text
        // form for parseColor, which throws IllegalArgumentException on text it cannot read.
        return Color.parseColor(
                when(item.orderStatus) {
                "AN" ->
                    context.resources.getString(R.color.alert_color_error)
                "AC" ->
                    context.resources.getString(R.color.alert_color_error)
                "EN" ->
                    context.resources.getString(R.color.alert_color_success)
                "EF" ->
                    context.resources.getString(R.color.alert_color_success)
                "BP" ->
                    context.resources.getString(R.color.alert_color_warning)
                "PI" ->
                    context.resources.getString(R.color.alert_color_warning)
                "PD" ->
                    context.resources.getString(R.color.alert_color_warning)
                "MB" ->
                    context.resources.getString(R.color.alert_color_warning)
                "TRF" ->
                    context.resources.getString(R.color.alert_color_warning)
                "EP" ->
                    context.resources.getString(R.color.alert_color_info)
                else ->
                    context.resources.getString(R.color.old_ravenn)
            })
    }
}
