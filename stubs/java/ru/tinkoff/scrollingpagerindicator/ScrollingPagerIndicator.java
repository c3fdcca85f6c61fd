// Stand-in for ru.tinkoff.scrollingpagerindicator:scrollingpagerindicator (ScrollingPagerIndicator),
// a library no registry here serves. A small working dots indicator: one dot per page, the
// current page's dot drawn larger and in the selected colour.
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScrollingPagerIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float dotSize;

    private final float selectedDotSize;

    private final float spacing;

    private int dotColor = Color.LTGRAY;

    private int selectedDotColor = Color.DKGRAY;

    private int dotCount;

    private int currentPosition;

    private ViewPagerAttacher currentAttacher;

    public ScrollingPagerIndicator(Context context) {
        this(context, null);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads nothing from attrs and fixes the sizes at 6, 10 and 8 dp. The library instead takes
     * dot sizes, spacing and colours from its spi_ attributes.
     */
    public ScrollingPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 6f * density;
        selectedDotSize = 10f * density;
        spacing = 8f * density;
    }

    /**
     * Follows the pages of pager through attacher, detaching from any pager followed before.
     */
    public void attachToPager(ViewPager pager, ViewPagerAttacher attacher) {
        detachFromPager();
        attacher.attachToPager(this, pager);
        currentAttacher = attacher;
    }

    public void detachFromPager() {
        if (currentAttacher != null) {
            currentAttacher.detachFromPager();
            currentAttacher = null;
        }
    }

    public void setDotCount(int count) {
        if (dotCount != count) {
            dotCount = count;
            if (currentPosition >= count) {
                currentPosition = Math.max(0, count - 1);
            }
            requestLayout();
            invalidate();
        }
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setCurrentPosition(int position) {
        if (position >= 0 && position < dotCount && position != currentPosition) {
            currentPosition = position;
            invalidate();
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setDotColor(int color) {
        dotColor = color;
        invalidate();
    }

    public void setSelectedDotColor(int color) {
        selectedDotColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(dotCount * selectedDotSize + Math.max(0, dotCount - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(selectedDotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Draws every dot in one row, unlike the library, which shows a limited window of dots that
     * scrolls with the page.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (dotCount <= 0) {
            return;
        }
        float total = dotCount * selectedDotSize + (dotCount - 1) * spacing;
        float x = (getWidth() - total) / 2f + selectedDotSize / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < dotCount; i++) {
            boolean selected = i == currentPosition;
            paint.setColor(selected ? selectedDotColor : dotColor);
            canvas.drawCircle(x, y, (selected ? selectedDotSize : dotSize) / 2f, paint);
            x += selectedDotSize + spacing;
        }
    }
}
