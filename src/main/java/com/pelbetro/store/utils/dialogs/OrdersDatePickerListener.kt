/*
 * Takes the date picked in a DatePickerDialog and writes it into the orders filter dialog, as the
 * start or end date according to the action code. It then updates that date's label, resets the
 * preset selections and redraws the filter UI.
 */
package com.pelbetro.store.utils.dialogs

import android.app.DatePickerDialog
import android.widget.DatePicker
import org.threeten.bp.LocalDate

/**
 * Date picker callback that sets the start or end date of the orders filter
 */
class OrdersDatePickerListener(
    private val filters: PelbetroDialogFullScreenOrdersFilters,
    private val actionType: Int
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
        when (actionType) {
            DIALOG_START_DATE -> {
                // DatePicker months are zero-based and LocalDate months one-based, so a picked
                // month of 0 becomes month 1 (January), and 11 becomes 12.
                filters.startDate = LocalDate.of(year, month + 1, day)
                filters.setDateText(filters.binding.separatorDateFilterOrders.selectInitDate, filters.startDate)
                filters.dateFilterActive = true
                // Both preset selections are cleared on either pick, so the picked date, not a
                // preset, is what updateDateFilterUi sees.
                filters.selectedStartDate = null
                filters.selectedEndDate = null
                filters.updateDateFilterUi()
            }

            DIALOG_END_DATE -> {
                filters.endDate = LocalDate.of(year, month + 1, day)
                filters.setDateText(filters.binding.separatorDateFilterOrders.selectEndDate, filters.endDate)
                // Only the end-date pick sets hasDateFilter. Picking a start date alone leaves it
                // as it was.
                filters.hasDateFilter = true
                filters.dateFilterActive = true

                filters.selectedStartDate = null
                filters.selectedEndDate = null
                filters.updateDateFilterUi()
            }
        }
    }

    companion object {
        const val DIALOG_START_DATE = 1
        /**
         * The end date has code 0 and the start date code 1, so pass these constants rather than
         * assuming the order.
         */
        const val DIALOG_END_DATE = 0
    }
}
