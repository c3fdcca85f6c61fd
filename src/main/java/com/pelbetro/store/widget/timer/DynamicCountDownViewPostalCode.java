/*
 * A countdown view that inflates layout_dynamic_countdown_timer_postal_code into the shared hour,
 * minute and second display.
 */
package com.pelbetro.store.widget.timer;

import android.content.Context;
import android.util.AttributeSet;

import com.pelbetro.store.R;

/**
 * The countdown of the postal-code block and snackbar (layout_dynamic_countdown_timer_postal_code).
 */
public class DynamicCountDownViewPostalCode extends DynamicCountDownView {

    public DynamicCountDownViewPostalCode(Context context) {
        this(context, null);
    }

    public DynamicCountDownViewPostalCode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicCountDownViewPostalCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.layout.layout_dynamic_countdown_timer_postal_code);
    }

    /**
     * seconds is the remaining time in seconds.
     */
    public void initTimer(int seconds) {
        // This overload always passes animate as true, so startTimer fades the view in; a negative
        // count is shown as zero by the base class.
        initTimer(seconds, true);
    }
}
