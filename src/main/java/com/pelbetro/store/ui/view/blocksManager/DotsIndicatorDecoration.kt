package com.pelbetro.store.ui.view.blocksManager

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.max

/**
 * Draws one dot per adapter item along the bottom of the list, then draws the dot of the first
 * visible item again.
 */
class DotsIndicatorDecoration() : RecyclerView.ItemDecoration() {
    private val radius=30f
    /**
     * Read from the system resources, so this is the device density, not one taken from the view's
     * context.
     */
    private val DP = Resources.getSystem().displayMetrics.density;
    /**
     * Height of the space the indicator takes up at the bottom of the view.
     */
    private val mIndicatorHeight = (DP * 16).toInt()
    /**
     * Padding between indicators.
     */
    private val mIndicatorItemPadding = DP * 4

    private val mPaint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Reserves no bottom space, so the dots are drawn over the items.
        outRect.bottom = 0 // Para area de desenho para indicar
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        // Nothing is drawn for an empty adapter.
        if (itemCount == 0) return
        val diameter = 2 * radius  // Diametro com base raio
        val extraSpace = max(0, itemCount - 1) * mIndicatorItemPadding // Espaço extra entre círculos
        // With 3 items at density 2, the width is 3 * 60 + 2 * 8 = 196 px, and it is centred by
        // halving the remaining width.
        val totalWidth = itemCount * diameter + extraSpace
        val startX = (parent.width - totalWidth) / 2f
        val circleRatio = 1 / itemCount

        // Centres sit half the indicator height plus 50 px above the bottom; at density 2 that is
        // 16 + 50 = 66 px.
        val indicatorYPosition = parent.height - mIndicatorHeight / 2f - 50
        val spacing = diameter + mIndicatorItemPadding
        val firstX = startX + radius
        // The dot radius peaks at the middle item: with 9 items, i = 4 gives (9 - 0) / 9 * 30 = 30
        // and i = 0 gives (9 - 4) / 9 * 30 ≈ 16.7.
        var x = firstX
        // Loop pelo itemCount
        for (i in 0 until itemCount) {
            // Quanto mais ao centro, maior o raio; quanto mais ao extremo, menor o raio
            val internRadius = (itemCount - abs(i - itemCount / 2)).toFloat() / itemCount * radius
            // Calcular poistição de cada círculo
            c.drawCircle(x, indicatorYPosition, internRadius, mPaint)
            x += spacing
        }
        // Determinar posição do círculo ativo
        val currentPosition = when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                // GridLayoutManager extends LinearLayoutManager, so both branches make the same
                // call.
                layoutManager.findFirstVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition()
            }
            else -> return
        }
        // No child is laid out, so no active dot is drawn.
        if (currentPosition == RecyclerView.NO_POSITION) return

        val layoutManager = parent.layoutManager!!
        // Skips the active dot when that position has no attached view.
        val view = layoutManager.findViewByPosition(currentPosition) ?: return

        // Calculate the x-coordinate for the circle
        val activeCircleX = spacing * currentPosition + firstX
        // Calcular tamanho
        val activeCircleDiameter = (itemCount - abs(currentPosition - itemCount / 2)).toFloat() / itemCount * radius
        // Desenhar circu
        c.drawCircle(activeCircleX, indicatorYPosition,  activeCircleDiameter, mPaint)

    }
}
