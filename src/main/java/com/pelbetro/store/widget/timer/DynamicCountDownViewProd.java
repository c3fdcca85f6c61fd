package com.pelbetro.store.widget.timer;

import android.content.Context;
import android.util.AttributeSet;

import com.pelbetro.store.R;

/**
 * The countdown of a product or combo card (layout_dynamic_countdown_timer_prod).
 */
public class DynamicCountDownViewProd extends DynamicCountDownView {

    public DynamicCountDownViewProd(Context context) {
        this(context, null);
    }

    public DynamicCountDownViewProd(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicCountDownViewProd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.layout.layout_dynamic_countdown_timer_prod);
    }

    /**
     * seconds is the remaining time in seconds; animate makes the counter fade in when it starts.
     */
    @Override
    public void initTimer(int seconds, boolean animate) {
        super.initTimer(seconds, animate);
    }
}
