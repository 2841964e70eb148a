/*
 * A FrameLayout that catches an IllegalStateException thrown while its children restore their
 * saved view state and logs it instead of crashing, so restoring the remaining children simply
 * stops.
 */
package com.valnezo.pnp.ui

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.FrameLayout
import timber.log.Timber

class ViewPagerWrapperLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>?) {
        try {
            super.dispatchRestoreInstanceState(container)
        } catch (e: IllegalStateException) {
            Timber.e(e, "Error dispatching restore instance state.")
        }
    }
}
