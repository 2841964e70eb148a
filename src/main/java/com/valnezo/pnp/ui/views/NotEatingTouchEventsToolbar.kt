/*
 * A toolbar that still runs its normal touch handling but always reports touches as unconsumed, so
 * they reach views beneath it.
 */
package com.valnezo.pnp.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar

class NotEatingTouchEventsToolbar constructor(
    context: Context,
    attrs:AttributeSet?
) : Toolbar(context, attrs) {
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        super.onTouchEvent(ev)
        return false
    }
}
