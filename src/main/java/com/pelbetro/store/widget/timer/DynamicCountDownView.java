package com.pelbetro.store.widget.timer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelbetro.store.R;

import java.util.Locale;

/**
 * A countdown shown as hours : minutes : seconds. The remaining time is given in seconds and the
 * text is refreshed once a second until it reaches zero. Each subclass inflates its own layout,
 * which holds the ids tvHour, tvHourSeparator, tvMinutes, tvMinutesSeparator and tvSeconds.
 */
public abstract class DynamicCountDownView extends FrameLayout {

    private final TextView hourView;

    private final TextView hourSeparatorView;

    private final TextView minutesView;

    private final TextView minutesSeparatorView;

    private final TextView secondsView;

    private CountDownTimer timer;

    private long remainingSeconds;

    private boolean animate = true;

    protected DynamicCountDownView(Context context, AttributeSet attrs, int defStyleAttr, int layoutRes) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(layoutRes, this, true);
        hourView = findViewById(R.id.tvHour);
        hourSeparatorView = findViewById(R.id.tvHourSeparator);
        minutesView = findViewById(R.id.tvMinutes);
        minutesSeparatorView = findViewById(R.id.tvMinutesSeparator);
        secondsView = findViewById(R.id.tvSeconds);
    }

    /**
     * Stops any running countdown and shows the given number of seconds.
     */
    protected void initTimer(int seconds, boolean animate) {
        stopTimer();
        this.remainingSeconds = Math.max(0, seconds);
        this.animate = animate;
        showTime(remainingSeconds);
    }

    /**
     * Starts counting down from the time given to initTimer. With animate set the view fades in.
     */
    public void startTimer() {
        stopTimer();
        if (animate) {
            setVisibility(View.VISIBLE);
            setAlpha(0f);
            animate().alpha(1f).setDuration(300L).start();
        }
        timer = new CountDownTimer(remainingSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingSeconds = (millisUntilFinished + 999L) / 1000L;
                showTime(remainingSeconds);
            }

            @Override
            public void onFinish() {
                remainingSeconds = 0;
                showTime(0);
            }
        };
        timer.start();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Square corners when rectangular is true, rounded ones otherwise, on a shape background.
     */
    public void setRectangularBackground(boolean rectangular) {
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable shape = (GradientDrawable) background.mutate();
            shape.setCornerRadius(rectangular ? 0f : 4f * getResources().getDisplayMetrics().density);
        }
    }

    public void setTimerTextColor(int color) {
        hourView.setTextColor(color);
        minutesView.setTextColor(color);
        secondsView.setTextColor(color);
    }

    public void setTimerTextSeparatorColor(int color) {
        hourSeparatorView.setTextColor(color);
        minutesSeparatorView.setTextColor(color);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }

    private void showTime(long seconds) {
        hourView.setText(String.format(Locale.ROOT, "%02d", seconds / 3600L));
        minutesView.setText(String.format(Locale.ROOT, "%02d", (seconds % 3600L) / 60L));
        secondsView.setText(String.format(Locale.ROOT, "%02d", seconds % 60L));
    }
}
