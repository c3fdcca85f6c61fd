/*
 * Shrinks the text size one pixel at a time while measuring, until the text's single-line width
 * fits into the available width times the line count, stopping at half of maxTextSize. maxTextSize
 * is the size last set from outside; each measure starts again from it, so the text grows back
 * when more room appears.
 */
package com.pelbetro.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A title text view that shrinks its text, down to half the size it was given, until the text
 * fits on its lines.
 */
public class ResizableTextView extends AppCompatTextView {

    private float maxTextSize;

    public ResizableTextView(Context context) {
        this(context, null);
    }

    public ResizableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ResizableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Records each size set from outside as the size measuring starts from.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calls super so that maxTextSize, which this class's setTextSize would overwrite, stays
        // as it is.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int available = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Unlimited maxLines counts as one line.
        int lines = Math.max(1, getMaxLines() == Integer.MAX_VALUE ? 1 : getMaxLines());
        CharSequence text = getText();
        if (available <= 0 || text == null || text.length() == 0) {
            return;
        }
        float size = maxTextSize;
        float minSize = maxTextSize / 2f;
        while (size > minSize && getPaint().measureText(text, 0, text.length()) > (float) available * lines) {
            size -= 1f;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        if (size != maxTextSize) {
            // Measures again only when the text size changed.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
