/*
 * Filter that keeps every Day whose dayOfWeek differs from the given number. For example, with 3,
 * a Day with dayOfWeek 3 returns false and is dropped.
 */
package com.pelbetro.store.ui.activities.mainActivity

import com.pelbetro.store.comm.retrofit.dto.Day

class ChooseSchedulerDayFilter(private val numbDayOfWeek: Int) : ((Day) -> Boolean) {
    override fun invoke(it: Day): Boolean =
        it.dayOfWeek != numbDayOfWeek

}
