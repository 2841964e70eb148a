/*
 * Draws a run of text as a replacement span: a filled background box, then a dashed stroked border
 * around it, then the text in bold in the chosen text color. getSize measures the text and stores
 * its width in mWidth, and draw reuses that stored width, so the rectangles only match the text
 * when getSize has run for the same text before draw.
 */
package com.valnezo.pnp.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.ReplacementSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.valnezo.pnp.R

class BorderedSpan(private val context: Context) : ReplacementSpan() {

    @ColorRes
    var textColor = R.color.pnpRed

    @ColorRes
    var backgroundColor = R.color.white

    private val mPaintBorder: Paint = Paint()
    private val mPaintBackground: Paint = Paint()
    var mWidth = 0

    /**
     * Border and background colors are resolved once here, so later changes to textColor or
     * backgroundColor never reach these two paints; only the text color is read again in draw.
     */
    init {
        mPaintBorder.style = Paint.Style.STROKE
        mPaintBorder.isAntiAlias = true
        mPaintBorder.strokeWidth = 5f
        mPaintBorder.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        mPaintBorder.color = ContextCompat.getColor(context, textColor)
        mPaintBackground.style = Paint.Style.FILL
        mPaintBackground.isAntiAlias = true
        mPaintBackground.color = ContextCompat.getColor(context, backgroundColor)
    }

    override fun getSize(
        paint: Paint, text: CharSequence,
        start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val initialMeasuredWidth = paint.measureText(text, start, end).toInt()

        mWidth = initialMeasuredWidth
        // The reported width is the text width plus 50 pixels (5×3 + 5×7), for example 100 becomes
        // 150, which leaves room for the border's 40 pixel overhang.
        return mWidth + (PADDING * 3 + PADDING * 7).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.drawRect(
            x,
            top.toFloat(),
            (x + mWidth),
            bottom.toFloat(),
            mPaintBackground
        )
        // The border runs from one pixel left of x to 40 pixels past the text, and 5 pixels beyond
        // top and bottom; the fill above covers only the text width.
        canvas.drawRect(
            x - 1,
            top.toFloat() - 5,
            (x + mWidth) + 8 * PADDING,
            bottom.toFloat() + 5,
            mPaintBorder
        )

        // Changes the color and typeface on the paint passed in by the layout.
        paint.let {
            it.color = ContextCompat.getColor(context, textColor)
            it.typeface = Typeface.DEFAULT_BOLD
        }

        canvas.drawText(
            text, start, end,
            x, y.toFloat(), paint
        )
    }

    companion object {
        private const val PADDING = 5f
    }
}
