/*
 * Filter that keeps every Day whose dayOfWeek is not the given number; it uses the same rule as
 * ChooseSchedulerDayFilter.
 */
package com.pelbetro.store.ui.activities.mainActivity

import com.pelbetro.store.comm.retrofit.dto.Day

class GetEndDateDayFilter(private val numbDayOfWeek : Int): (Day) -> Boolean {
    override fun invoke(it: Day): Boolean =
        it.dayOfWeek != numbDayOfWeek

}
