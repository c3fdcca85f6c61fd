/*
 * Sealed set of label variants where only the string-replacement variant carries data, formatting
 * its string resource with one replacement argument through a Context.
 */
package com.pelbetro.store.ui

import android.content.Context

sealed class LabelBuilder {
    class LabelInt() : LabelBuilder()
    class LabelString() : LabelBuilder()
    class LabelNumberReplacement() : LabelBuilder()
    class LabelStringReplacement(val resourceId: Int, val replacement: String) : LabelBuilder() {
        fun formatWith(context: Context) : String {
            return context.getString(resourceId, replacement)
        }
    }
}
