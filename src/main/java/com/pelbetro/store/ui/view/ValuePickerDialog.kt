/*
 * Shows a bottom sheet with a cyclic wheel of values from the given list and two text buttons, and
 * reports the chosen item and its index to a listener. The init block inflates the layout, styles
 * the title and buttons, and loads the wheel with the list, six visible rows and the starting
 * position. A click on either button reads the wheel's current position, looks the item up in the
 * same list, calls the matching listener method, then dismisses the sheet. The listener is cleared
 * when the dialog leaves the window.
 */
package com.pelbetro.store.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelbetro.store.R
import com.pelbetro.store.ui.BaseActivity
import com.pelbetro.store.ui.view.wheelpicker.WheelPicker

class ValuePickerDialog<L> internal constructor(activity: BaseActivity<*, *, *>,
                                                @StringRes title: Int,
                                                private val list: List<L>,
                                                selectedPosition: Int,
                                                @StringRes negativeButton: Int,
                                                @StringRes positiveButton: Int,
                                                @ColorRes itemColor: Int,
                                                @ColorRes negativeButtonColor: Int,
                                                var listener: ValuePickerDialog.onActionButtonClicked<L>?
                                                ) : BottomSheetDialog(activity), View.OnClickListener {
    /**
     * Fixed at true, so onClick dismisses after every button press.
     */
    private val dismissOnClick = true
    private val wheelPicker: WheelPicker

    /**
     * Callbacks for the two buttons; each gets the selected list element and its index in the
     * list.
     */
    interface onActionButtonClicked<L> {
        fun onNegativeAction(item: L, position: Int)
        fun onPositiveAction(item: L, position: Int)
    }

    init {
        setContentView(R.layout.dialog_label_picker)
        setCancelable(true)

        val colorBlack = ContextCompat.getColor(context, R.color.black)
        val textDialogTitle: TextView? = findViewById(R.id.title)
        val textDialogNegativeButton: TextView = findViewById(R.id.negativeButton)!!
        val textDialogPositiveButton: TextView = findViewById(R.id.positiveButton)!!
        val textPrefixLabel: TextView = findViewById(R.id.prefixLabel)!!

        // The left margin is 50 dp converted to pixels by display density, so a density of 2.0
        // gives 100 px; the label is then hidden.
        val params: ViewGroup.MarginLayoutParams =
            textPrefixLabel.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            (50 * context.resources.displayMetrics.density).toInt(), 0, 0, 0
        )

        textPrefixLabel.layoutParams = params

        val color = ContextCompat.getColor(context, itemColor)

        textPrefixLabel.visibility = View.GONE

        wheelPicker = findViewById(R.id.picker)!!
        textDialogTitle?.text = context.getString(title)

        textDialogNegativeButton.setTextColor(ContextCompat.getColor(context, negativeButtonColor))
        textDialogNegativeButton.text = context.getString(negativeButton).uppercase()

        textDialogPositiveButton.setTextColor(ContextCompat.getColor(context, R.color.black))
        textDialogPositiveButton.text = context.getString(positiveButton).uppercase()

        wheelPicker.data = list

        wheelPicker.visibleItemCount = 6
        wheelPicker.selectedItemPosition = selectedPosition
        wheelPicker.isCyclic = true
        wheelPicker.setIndicator(true)
        wheelPicker.setSelectedItemTextColor(colorBlack)

        // Unselected rows use the caller's item color, while the selected row stays black.
        wheelPicker.itemTextColor = color
        textDialogNegativeButton.setOnClickListener(this)
        textDialogPositiveButton.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        val position = wheelPicker.currentItemPosition
        val value = list[position]

        when (v.id) {
            R.id.negativeButton -> listener?.onNegativeAction(value, wheelPicker.currentItemPosition)
            R.id.positiveButton -> listener?.onPositiveAction(value, wheelPicker.currentItemPosition)
        }

        if (dismissOnClick) {
            dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the listener stops the dialog from holding the caller after detach; the
        // null-checked calls in onClick then do nothing.
        listener = null
    }
}
