/*
 * A Toolbar that still runs its normal touch handling but reports every touch as unhandled, so its
 * parent receives it.
 */
package com.valnezo.pnp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar

class NotEatingTouchEventsToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        return false
    }
}
