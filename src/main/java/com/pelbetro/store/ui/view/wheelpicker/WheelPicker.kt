/*
 * Draws a list of items as a vertical wheel whose whole position is one pixel offset, offsetY, and
 * turns touches into changes of that offset. Attributes are read once in init, then
 * computeTextSize derives the text width and row height that onMeasure uses for the view's size
 * and onDraw uses to place rows. A drag moves offsetY directly; on release a fling, snap or tap
 * starts the Scroller, computeScroll copies its position into offsetY each frame, and settle turns
 * the resting offset into currentPosition. Setting data or selectedItemPosition jumps the offset
 * straight to the chosen row.
 */
package com.pelbetro.store.ui.view.wheelpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import com.pelbetro.store.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A vertical wheel of text items: drag or fling it and it settles with one item in the middle
 * row, the current item. Set up from the wheel_* attributes (data, visible rows, sizes, colours,
 * cyclic, indicator lines, curtain behind the middle row, fading of the outer rows, alignment) or
 * from code. Items are shown with toString().
 */
class WheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), IDebug {

    /**
     * One Paint serves the curtain, the text and the indicator lines, so onDraw sets colour, style
     * and size again before each use.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.LINEAR_TEXT_FLAG)
    /**
     * Animates offsetY only for flings, snaps and taps; the view itself never scrolls,
     * computeScroll copies currY into offsetY.
     */
    private val scroller = Scroller(context)
    /**
     * Created on the first touch event of a gesture and recycled on up, cancel or detach.
     */
    private var tracker: VelocityTracker? = null
    /**
     * These three come from ViewConfiguration in init: a release faster than the minimum flings,
     * the maximum caps the measured velocity, and the slop is how far a press must move before it
     * becomes a drag.
     */
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    private val touchSlop: Int

    private var itemTextSize: Int
    private var selectedItemTextColor: Int
    /**
     * When true, computeTextSize measures only the first item and takes its width for all.
     */
    private var sameWidth: Boolean
    /**
     * A non-empty text here is measured as the widest text in place of the items, unless sameWidth
     * is set.
     */
    private var maximumWidthText: String?
    private var maximumWidthTextPosition: Int
    /**
     * Gap in pixels added to the text height to form itemHeight.
     */
    private var itemSpace: Int
    private var hasIndicator: Boolean
    private var indicatorColor: Int
    private var indicatorSize: Int
    private var hasCurtain: Boolean
    private var curtainColor: Int
    /**
     * Fades rows more the farther they are from the middle row.
     */
    private var hasAtmospheric: Boolean
    private var itemAlign: Int

    /**
     * Zero until computeTextSize runs; onDraw, onTouchEvent and settle do nothing while it is
     * zero.
     */
    private var itemHeight = 0
    /**
     * Width used by onMeasure; stays 0 for an empty list measured item by item.
     */
    private var textMaxWidth = 0
    private var textMaxHeight = 0
    /** Offset of the wheel in pixels: item i sits in the middle row when offset is -i * itemHeight. */
    private var offsetY = 0
    /**
     * lastPointY is the y of the previous move, so each move adds only its own distance;
     * downPointY is the y at the press, compared with the touch slop.
     */
    private var lastPointY = 0f
    private var downPointY = 0f
    /**
     * Becomes true once a press has moved past the touch slop; until then the gesture counts as a
     * tap.
     */
    private var isDragging = false

    /** The items; each row shows the item's toString(). */
    var data: List<*> = emptyList<Any>()
        set(value) {
            field = value
            // Keeps the position inside the new list: position 9 with five items becomes 4, and an
            // empty list gives 0 because max(0, -1) is 0.
            selectedPosition = selectedPosition.coerceIn(0, max(0, value.size - 1))
            // Uses the old row height; computeTextSize below sets the offset again with the new
            // one.
            offsetY = -selectedPosition * itemHeight
            currentPosition = selectedPosition
            // Row width and height depend on the items, so they are measured again before layout.
            computeTextSize()
            requestLayout()
            invalidate()
        }

    /** Rows shown at once; an even count gets one more row so that one row is in the middle. */
    var visibleItemCount: Int = 7
        set(value) {
            // 4 becomes 5 and 0 becomes 1, so there is a middle row; only layout is requested
            // because the view's height depends on this count.
            field = if (value % 2 == 0) value + 1 else max(1, value)
            requestLayout()
        }

    private var selectedPosition = 0
    private var currentPosition = 0

    /** The item put in the middle row; setting it moves the wheel there at once. */
    var selectedItemPosition: Int
        get() = selectedPosition
        set(value) {
            // coerceIn(0, -1) throws on an empty list, hence the separate case.
            selectedPosition = if (data.isEmpty()) 0 else value.coerceIn(0, data.size - 1)
            currentPosition = selectedPosition
            // Without the abort a running fling would overwrite offsetY on the next computeScroll.
            if (!scroller.isFinished) scroller.abortAnimation()
            offsetY = -selectedPosition * itemHeight
            invalidate()
        }

    /** The item in the middle row now (after the last scroll settled). */
    val currentItemPosition: Int
        get() = currentPosition

    /** A cyclic wheel has no ends: after the last item comes the first again. */
    var isCyclic: Boolean = false
        set(value) {
            field = value
            // A cyclic wheel can rest far outside the list's range, e.g. -12 rows with five items,
            // so on leaving cyclic mode the offset moves to the row of currentPosition, which lies
            // in range.
            if (!value) {
                if (!scroller.isFinished) scroller.abortAnimation()
                offsetY = clampOffset(-currentPosition * itemHeight)
            }
            invalidate()
        }

    var itemTextColor: Int = 0xFF888888.toInt()
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Reads the wheel_* attributes of the WheelPicker styleable; TypedArray must be recycled
        // once read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker)
        // Resource id 0 means no array was given, so the default array is shown.
        val dataId = a.getResourceId(R.styleable.WheelPicker_wheel_data, 0)
        val initialData: List<Any> = context.resources.getStringArray(
            if (dataId == 0) R.array.WheelArrayDefault else dataId
        ).toList()
        // Default is 18 sp, turned into pixels with the scaled density so it follows the user's
        // font scale.
        itemTextSize = a.getDimensionPixelSize(
            R.styleable.WheelPicker_wheel_item_text_size,
            (18 * resources.displayMetrics.scaledDensity).roundToInt()
        )
        // Goes through the setter, so an even count in the layout is rounded up to odd.
        visibleItemCount = a.getInt(R.styleable.WheelPicker_wheel_visible_item_count, 7)
        // Stored raw; the data assignment at the end of init clamps it.
        selectedPosition = a.getInt(R.styleable.WheelPicker_wheel_selected_item_position, 0)
        sameWidth = a.getBoolean(R.styleable.WheelPicker_wheel_same_width, false)
        // -1 means no position; computeTextSize ignores any value outside the list.
        maximumWidthTextPosition = a.getInt(R.styleable.WheelPicker_wheel_maximum_width_text_position, -1)
        maximumWidthText = a.getString(R.styleable.WheelPicker_wheel_maximum_width_text)
        // -1 means the middle row has no colour of its own.
        selectedItemTextColor = a.getColor(R.styleable.WheelPicker_wheel_selected_item_text_color, -1)
        itemTextColor = a.getColor(R.styleable.WheelPicker_wheel_item_text_color, 0xFF888888.toInt())
        itemSpace = a.getDimensionPixelSize(
            R.styleable.WheelPicker_wheel_item_space,
            (12 * resources.displayMetrics.density).roundToInt()
        )
        // Runs the setter; data is still empty and itemHeight zero here, so a non-cyclic wheel
        // gets offset 0.
        isCyclic = a.getBoolean(R.styleable.WheelPicker_wheel_cyclic, false)
        hasIndicator = a.getBoolean(R.styleable.WheelPicker_wheel_indicator, false)
        indicatorColor = a.getColor(R.styleable.WheelPicker_wheel_indicator_color, 0xFFEE3333.toInt())
        // Default thickness is the density rounded, at least one pixel.
        indicatorSize = a.getDimensionPixelSize(
            R.styleable.WheelPicker_wheel_indicator_size,
            max(1, resources.displayMetrics.density.roundToInt())
        )
        hasCurtain = a.getBoolean(R.styleable.WheelPicker_wheel_curtain, false)
        curtainColor = a.getColor(R.styleable.WheelPicker_wheel_curtain_color, 0x88FFFFFF.toInt())
        hasAtmospheric = a.getBoolean(R.styleable.WheelPicker_wheel_atmospheric, false)
        itemAlign = a.getInt(R.styleable.WheelPicker_wheel_item_align, ALIGN_CENTER)
        a.recycle()

        paint.textSize = itemTextSize.toFloat()
        // Fling and slop thresholds are scaled for the screen density.
        val configuration = ViewConfiguration.get(context)
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        touchSlop = configuration.scaledTouchSlop
        // Assigned last because the data setter clamps selectedPosition and measures text with the
        // size, spacing and width options read above.
        data = initialData
    }

    /** Draws a line above and below the middle row. */
    fun setIndicator(hasIndicator: Boolean) {
        this.hasIndicator = hasIndicator
        invalidate()
    }

    /** Colour of the item in the middle row; -1 draws it like the others. */
    fun setSelectedItemTextColor(color: Int) {
        selectedItemTextColor = color
        invalidate()
    }

    // ---------------- Measuring ----------------
    private fun computeTextSize() {
        // measureText and the font metrics below depend on the text size.
        paint.textSize = itemTextSize.toFloat()
        textMaxWidth = 0
        // Precedence: the first item when sameWidth, then maximumWidthText, then the item at
        // maximumWidthTextPosition, else every item is measured.
        val text = when {
            sameWidth && data.isNotEmpty() -> data[0].toString()
            !maximumWidthText.isNullOrEmpty() -> maximumWidthText
            // indices excludes the default -1 and any position beyond the list.
            maximumWidthTextPosition in data.indices -> data[maximumWidthTextPosition].toString()
            else -> null
        }
        if (text != null) {
            textMaxWidth = paint.measureText(text).toInt()
        } else {
            data.forEach { textMaxWidth = max(textMaxWidth, paint.measureText(it.toString()).toInt()) }
        }
        val metrics = paint.fontMetrics
        // Top to bottom of the font metrics covers every glyph of the font, so each row is the
        // same height whatever its text.
        textMaxHeight = (metrics.bottom - metrics.top).toInt()
        // Example: text height 24 plus item space 12 gives rows of 36 pixels.
        itemHeight = textMaxHeight + itemSpace
        // Row height may have changed, so the selected item is put back in the middle row.
        offsetY = -selectedPosition * itemHeight
    }

    /**
     * Asks for the widest text plus horizontal padding and visibleItemCount rows plus vertical
     * padding, e.g. 7 rows of 36 give 252 plus padding; resolveSize then applies the parent's
     * limits.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val contentWidth = textMaxWidth + paddingLeft + paddingRight
        val contentHeight = itemHeight * visibleItemCount + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(max(contentWidth, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(max(contentHeight, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    // ---------------- Drawing ----------------
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Also keeps floorDiv below from dividing by zero.
        if (data.isEmpty() || itemHeight == 0) return
        val contentTop = paddingTop
        val contentBottom = height - paddingBottom
        val centerY = (contentTop + contentBottom) / 2
        // The middle row's band, used for the curtain and the indicator lines.
        val middleRect = Rect(paddingLeft, centerY - itemHeight / 2, width - paddingRight, centerY + itemHeight / 2)

        // Drawn before the text so the text shows on top of it.
        if (hasCurtain) {
            paint.color = curtainColor
            paint.style = Paint.Style.FILL
            canvas.drawRect(middleRect, paint)
        }

        paint.style = Paint.Style.FILL
        paint.textSize = itemTextSize.toFloat()
        // x is the left padding edge, the right padding edge or the centre, with the paint's
        // alignment set to match.
        val textX = when (itemAlign) {
            ALIGN_LEFT -> { paint.textAlign = Paint.Align.LEFT; paddingLeft.toFloat() }
            ALIGN_RIGHT -> { paint.textAlign = Paint.Align.RIGHT; (width - paddingRight).toFloat() }
            else -> { paint.textAlign = Paint.Align.CENTER; (paddingLeft + width - paddingRight) / 2f }
        }
        val metrics = paint.fontMetrics
        // ascent is negative, so this shift moves the baseline down until the glyphs are centred
        // on the row's y.
        val baselineShift = -(metrics.ascent + metrics.descent) / 2

        // The row under the middle line when the wheel is at rest there, and how far it is off.
        val firstIndex = Math.floorDiv(-offsetY, itemHeight)
        // Example with rows of 36: offset -80 gives firstIndex 2 and shift 8, so item 2 is drawn 8
        // pixels above the centre; floorDiv keeps shift in 0 until itemHeight even for a positive
        // cyclic offset, e.g. +10 gives index -1 and shift 26.
        val shift = -offsetY - firstIndex * itemHeight
        // One row beyond the visible half on each side, plus one more at the bottom in the loop,
        // covers rows partly scrolled into view.
        val half = visibleItemCount / 2 + 1
        for (row in -half..half + 1) {
            var index = firstIndex + row
            if (isCyclic) {
                // Wraps the index, e.g. -1 with five items shows item 4.
                index = Math.floorMod(index, data.size)
            } else if (index < 0 || index >= data.size) {
                continue
            }
            val itemCenterY = centerY + row * itemHeight - shift
            // Skips rows wholly outside the area between the paddings.
            if (itemCenterY + itemHeight / 2 < contentTop || itemCenterY - itemHeight / 2 > contentBottom) continue
            val distance = abs(itemCenterY - centerY)
            // A row less than half a row from the centre counts as the middle row.
            val inMiddle = distance < itemHeight / 2
            paint.color = if (inMiddle && selectedItemTextColor != -1) selectedItemTextColor else itemTextColor
            if (hasAtmospheric) {
                // Fades linearly to zero at one row beyond the visible half, e.g. 7 rows of 36
                // give a divisor of 144, so a row 72 pixels off gets alpha 128.
                val fade = 1f - min(1f, distance.toFloat() / ((visibleItemCount / 2 + 1) * itemHeight))
                paint.alpha = (255 * fade).roundToInt().coerceIn(0, 255)
            }
            canvas.drawText(data[index].toString(), textX, itemCenterY + baselineShift, paint)
        }

        if (hasIndicator) {
            paint.color = indicatorColor
            // Draws the lines opaque whatever alpha indicatorColor has.
            paint.alpha = 255
            paint.style = Paint.Style.FILL
            // Each line is indicatorSize thick, inside the top and the bottom edge of the middle
            // band.
            canvas.drawRect(
                middleRect.left.toFloat(), middleRect.top.toFloat(),
                middleRect.right.toFloat(), (middleRect.top + indicatorSize).toFloat(), paint
            )
            canvas.drawRect(
                middleRect.left.toFloat(), (middleRect.bottom - indicatorSize).toFloat(),
                middleRect.right.toFloat(), middleRect.bottom.toFloat(), paint
            )
        }
    }

    // ---------------- Scrolling ----------------
    private fun clampOffset(offset: Int): Int =
        if (isCyclic || data.isEmpty()) offset else offset.coerceIn(-(data.size - 1) * itemHeight, 0)

    /**
     * Returns true for every handled event so the view keeps receiving the rest of the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on the press means no further events of that gesture arrive.
        if (!isEnabled || data.isEmpty() || itemHeight == 0) return false
        if (tracker == null) tracker = VelocityTracker.obtain()
        tracker?.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops an enclosing scrolling parent from taking over the moves of this gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
                // A press stops a running fling where it is.
                if (!scroller.isFinished) scroller.abortAnimation()
                lastPointY = event.y
                downPointY = event.y
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging && abs(event.y - downPointY) > touchSlop) isDragging = true
                if (isDragging) {
                    // The wheel follows the finger pixel for pixel; moving down raises the offset
                    // and brings earlier items into the middle.
                    offsetY = clampOffset(offsetY + (event.y - lastPointY).roundToInt())
                    lastPointY = event.y
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                if (isDragging) {
                    // Velocity in pixels per second, capped at the maximum fling velocity.
                    tracker?.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                    val velocity = tracker?.yVelocity?.toInt() ?: 0
                    if (abs(velocity) > minFlingVelocity) {
                        val minY = if (isCyclic) Int.MIN_VALUE / 2 else -(data.size - 1) * itemHeight
                        val maxY = if (isCyclic) Int.MAX_VALUE / 2 else 0
                        // Example with rows of 36: a fling ending at -100 is moved to round(-2.78)
                        // rows, so -108.
                        scroller.fling(0, offsetY, 0, velocity, 0, 0, minY, maxY)
                        // The fling ends on a row boundary.
                        scroller.finalY = clampOffset(Math.round(scroller.finalY.toFloat() / itemHeight) * itemHeight)
                    } else {
                        snap()
                    }
                } else {
                    // A tap on a row above or below the middle one brings that row to the middle.
                    val centerY = (paddingTop + height - paddingBottom) / 2
                    // Example with rows of 36: a tap 80 pixels below the centre rounds 2.2 to 2
                    // rows, so the offset drops by 72 and that item scrolls to the middle; a tap
                    // within half a row of the centre gives a zero scroll that still ends in
                    // settle.
                    val rows = ((event.y - centerY) / itemHeight).roundToInt()
                    scroller.startScroll(0, offsetY, 0, clampOffset(offsetY - rows * itemHeight) - offsetY)
                }
                // Schedules the frames on which computeScroll advances the Scroller.
                postInvalidateOnAnimation()
                tracker?.recycle()
                tracker = null
                isDragging = false
            }
            MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                // A cancelled gesture snaps to the nearest row instead of flinging.
                snap()
                tracker?.recycle()
                tracker = null
                isDragging = false
            }
        }
        return true
    }

    /**
     * Example with rows of 36: offset -50 rounds to -1 row, so the wheel scrolls to -36.
     */
    private fun snap() {
        val target = clampOffset(Math.round(offsetY.toFloat() / itemHeight) * itemHeight)
        if (target != offsetY) {
            scroller.startScroll(0, offsetY, 0, target - offsetY)
            postInvalidateOnAnimation()
        } else {
            // Already on a row, so no animation will call settle; it runs here at once.
            settle()
        }
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Copies the Scroller's position into the wheel offset each frame.
            offsetY = scroller.currY
            postInvalidateOnAnimation()
            // currentPosition changes only when an animation has come to rest.
            if (scroller.isFinished) settle()
        }
    }

    private fun settle() {
        if (data.isEmpty() || itemHeight == 0) return
        // Example with rows of 36: offset -108 gives row 3, offset +36 gives row -1.
        val index = Math.round(-offsetY.toFloat() / itemHeight)
        // A cyclic index wraps, so -1 with five items becomes 4; otherwise it is held inside the
        // list.
        currentPosition = if (isCyclic) Math.floorMod(index, data.size) else index.coerceIn(0, data.size - 1)
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the tracker of a gesture still running when the view leaves the window.
        tracker?.recycle()
        tracker = null
    }

    /**
     * Values of wheel_item_align; onDraw centres the text for any other value.
     */
    private companion object {
        const val ALIGN_CENTER = 0
        const val ALIGN_LEFT = 1
        const val ALIGN_RIGHT = 2
    }
}
