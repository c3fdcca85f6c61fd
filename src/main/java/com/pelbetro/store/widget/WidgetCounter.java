package com.pelbetro.store.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.pelbetro.store.R;

/**
 * The cart-count badge drawn as a layer of the toolbar's cart icon: a filled circle in the top
 * right corner with the count in it. An empty count or "0" draws nothing.
 */
public class WidgetCounter extends Drawable {

    private final Paint badgePaint;

    private final Paint textPaint;

    private final Rect textRect = new Rect();

    private String count = "";

    private boolean willDraw;

    public WidgetCounter(Context context) {
        float textSize = 10f * context.getResources().getDisplayMetrics().scaledDensity;
        badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        badgePaint.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.exceed_red));
        badgePaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.white));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the text shown in the badge and redraws.
     */
    public void setCount(String count) {
        this.count = count == null ? "" : count;
        willDraw = !this.count.isEmpty() && !this.count.equals("0");
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!willDraw) {
            return;
        }
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;
        // The badge sits in the top right corner; its radius is a quarter of the larger side.
        float radius = ((Math.max(width, height) / 2f)) / 2f;
        float centerX = width - radius - 1f + 5f;
        float centerY = radius - 5f;
        canvas.drawCircle(centerX, centerY, radius + 5.5f, badgePaint);
        textPaint.getTextBounds(count, 0, count.length(), textRect);
        float textHeight = textRect.bottom - textRect.top;
        float textY = centerY + (textHeight / 2f);
        canvas.drawText(count, centerX, textY, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // the badge is always drawn opaque
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // the badge keeps its own colours
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
