/*
 * A FrameLayout that catches IllegalStateException while restoring its children's saved view state
 * and logs it at error level through Timber instead of letting it propagate.
 */
package com.valnezo.pnp.ui.views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.widget.FrameLayout

import timber.log.Timber

/**
 * Suppresses [IllegalStateException]s thrown while restoring the children's instance state.
 */
class ViewPagerWrapperLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        try {
            super.dispatchRestoreInstanceState(container)
        } catch (ex: IllegalStateException) {
            // A failure stops the restore pass, so children after the failing one keep their
            // current state.
            if (Timber.isLoggable(Log.ERROR, null)) {
                Timber.rawLog(Log.ERROR, null, ex, "Error dispatching restore instance state.")
            }
        }
    }
}
