/*
 * Adapts one notification preference DTO for a list row: the title is its description with outer
 * whitespace trimmed, and the check state is its value.
 */
package com.pelbetro.store.ui.fragments.menu.prefs_notification

import android.content.Context
import com.pelbetro.store.comm.retrofit.dto.notifications.PreferenceValueDto

class NotificationsPrefsListItemViewModel(context: Context, item: PreferenceValueDto) {

    val context: Context = context
    private val item: PreferenceValueDto = item

    fun getTitle(): String {
        return item.description.trim()
    }

    fun getChecked(): Boolean {
        return item.value
    }
}
