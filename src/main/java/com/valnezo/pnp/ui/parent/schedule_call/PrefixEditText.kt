/*
 * Draws a fixed text prefix, such as a dialing code, in front of an editable field's input.
 * setPrefix stores the prefix with a trailing space and requests layout. Each measure pass then
 * widens the left padding by the prefix width so typed text starts after it. onDraw paints the
 * prefix at the padding captured before any widening.
 */
package com.valnezo.pnp.ui.parent.schedule_call

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class PrefixEditText : AppCompatEditText {

    /**
     * Captured lazily on first use, which happens inside calculatePrefix before setPadding runs.
     * Later passes therefore add to the original padding instead of compounding their own
     * widening.
     */
    private val originalLeftPadding: Float by lazy { compoundPaddingLeft.toFloat() }
    private var prefix: String = ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setPrefix(newPrefix: String) {
        prefix = "$newPrefix "
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(prefix, originalLeftPadding, getLineBounds(0, null).toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        calculatePrefix()
    }

    // Widens the left padding by the prefix width so the input text starts after the drawn prefix.
    private fun calculatePrefix() {
        val widths = FloatArray(prefix.length)
        paint.getTextWidths(prefix, widths)
        var textWidth = 0f
        for (w in widths) {
            textWidth += w
        }
        setPadding((textWidth + originalLeftPadding).toInt(), paddingTop, paddingRight, paddingBottom)
    }
}
