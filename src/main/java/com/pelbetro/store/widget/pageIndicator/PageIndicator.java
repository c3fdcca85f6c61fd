/*
 * Draws a horizontal row of count circular dots, the one at the selected position in selectedColor
 * and the rest in defaultColor. Sizes and colours are read from layout attributes once, in the
 * constructor; setCount and setSelectedPosition change what is drawn.
 */
package com.pelbetro.store.widget.pageIndicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelbetro.store.R;

/**
 * A row of page dots, styled by the PageIndicator attributes: dot size (piSize1), spacing
 * (piDotSpacing), start padding (piInitialPadding), colours (piDefaultColor, piSelectedColor)
 * and centring (piCentered).
 */
public class PageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float dotSize;

    private final float dotSpacing;

    private final float initialPadding;

    private final int defaultColor;

    private final int selectedColor;

    private final boolean centered;

    private int count;

    private int selected;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator, defStyleAttr, 0);
        try {
            // Dimensions come in pixels; the defaults are 6 dp dots and 8 dp gaps.
            dotSize = a.getDimension(R.styleable.PageIndicator_piSize1, 6f * density);
            dotSpacing = a.getDimension(R.styleable.PageIndicator_piDotSpacing, 8f * density);
            initialPadding = a.getDimension(R.styleable.PageIndicator_piInitialPadding, 0f);
            defaultColor = a.getColor(R.styleable.PageIndicator_piDefaultColor, Color.LTGRAY);
            selectedColor = a.getColor(R.styleable.PageIndicator_piSelectedColor, Color.DKGRAY);
            centered = a.getBoolean(R.styleable.PageIndicator_piCentered, true);
        } finally {
            a.recycle();
        }
    }

    public void setCount(int count) {
        // A negative count becomes zero; requestLayout follows because the measured width grows
        // with the count.
        this.count = Math.max(0, count);
        requestLayout();
        invalidate();
    }

    public void setSelectedPosition(int position) {
        // Not clamped: a position outside 0 to count - 1 highlights no dot. The size is unchanged,
        // so only a redraw is needed.
        this.selected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width is the start padding plus count dots and count - 1 gaps: 3 dots of 6 px
        // with 8 px gaps give ceil(18 + 16) = 34 px, plus the horizontal padding, before
        // resolveSize applies the parent's spec.
        int width = (int) Math.ceil(initialPadding + count * dotSize + Math.max(0, count - 1) * dotSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * dotSize + Math.max(0, count - 1) * dotSpacing;
        // A centred row sits mid-view regardless of padding and initialPadding; x starts at the
        // first dot's centre, half a dot in.
        float x = (centered ? (getWidth() - total) / 2f : getPaddingLeft() + initialPadding) + dotSize / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectedColor : defaultColor);
            canvas.drawCircle(x, y, dotSize / 2f, paint);
            x += dotSize + dotSpacing;
        }
    }
}
