package com.valnezo.pnp.ui.scheduleCall

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Code to control a text prefix.
 */
class PrefixEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    /**
     * Read lazily on the first measure, before setPadding widens it, so the prefix width is never
     * added twice.
     */
    private val mOriginalLeftPadding: Float by lazy { compoundPaddingLeft.toFloat() }
    private var prefix = ""

    fun setPrefix(newPrefix: String) {
        // The trailing space puts a gap before typed text. An empty prefix still reserves one
        // space.
        prefix = "$newPrefix "
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Padding is worked out again after every measure, so a new prefix moves the typed text
        // over.
        calculatePrefix()
    }

    private fun calculatePrefix() {
        // Get the width of the prefix.
        val prefixWidth = FloatArray(prefix.length)
        paint.getTextWidths(prefix, prefixWidth)

        // This sums the sizes of the characters.
        var prefixTotalLength = 0.0f;
        for (length in prefixWidth) {
            prefixTotalLength += length
        }
        // Convert to an int so you can put the width in the padding.
        setPadding(
            (prefixTotalLength + mOriginalLeftPadding).toInt(),
            paddingTop,
            paddingRight,
            paddingBottom
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The y position is the first line's baseline, so the prefix lines up with the text.
        canvas.drawText(
            prefix,
            mOriginalLeftPadding,
            getLineBounds(0, null).toFloat(), paint
        )
    }
}
