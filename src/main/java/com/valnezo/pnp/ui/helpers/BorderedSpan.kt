/*
 * A ReplacementSpan that does its own layout and drawing: getSize measures the text and stores the
 * width in mWidth, and draw later uses that stored width to place a background rectangle, a larger
 * dashed border and the text. draw relies on getSize having run first for the same text, since
 * mWidth starts at 0.
 */
package com.valnezo.pnp.ui.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.ReplacementSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.valnezo.pnp.R

/**
 * Draws its text in bold on a filled background, surrounded by a dashed border.
 */
class BorderedSpan(
    private val context : Context,
): ReplacementSpan(){

    private val mPaintBorder = Paint()
    /**
     * Both colors are read once in init for the border and background paints, so changing these
     * vars later affects only the text color, which draw reads again each time.
     */
    @ColorRes var textColor: Int = R.color.pnpRed
    @ColorRes var backgroundColor = R.color.white
    var mWidth = 0
    private val mPaintBackground =  Paint()

    init {
        mPaintBorder.style = Paint.Style.STROKE
        mPaintBorder.isAntiAlias = true
        mPaintBorder.strokeWidth = 5F
        mPaintBorder.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        mPaintBorder.color = ContextCompat.getColor(context, textColor)

        mPaintBackground.style = Paint.Style.FILL
        mPaintBackground.isAntiAlias = true
        mPaintBackground.color = ContextCompat.getColor(context, backgroundColor)
    }
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        mWidth = paint.measureText(text, start, end)
            .toInt()
        // Adds PADDING * 10 to the measured width, e.g. text 100 px wide reserves 150 px.
        return mWidth + (PADDING * 10).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // The background covers only the measured text width, from x to x + mWidth.
        canvas.drawRect(
            x,
            top.toFloat(),
            x + mWidth,
            bottom.toFloat(),
            mPaintBackground
        )
        // The border sits 1 px left of x, PADDING above top and below bottom, and reaches PADDING
        // * 8 (40 px) past the text width.
        canvas.drawRect(
            x - 1,
            top.toFloat() - PADDING,
            x + mWidth + (PADDING * 8),
            bottom.toFloat() + PADDING,
            mPaintBorder
        )
        // Sets the color and bold typeface on the passed paint itself before drawing the text at
        // the baseline y.
        paint.color = ContextCompat.getColor(context, textColor)
        paint.typeface = Typeface.DEFAULT_BOLD
        canvas.drawText(text!!, start, end, x, y.toFloat(), paint);
    }


    companion object{
        private const val PADDING = 5F
    }
}
