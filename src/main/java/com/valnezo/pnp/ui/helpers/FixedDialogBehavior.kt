/*
 * Wraps another DialogBehavior and passes every call to it unchanged, except the result of
 * onDismiss. The activity is fetched through a lambda only when a dismiss happens, never stored up
 * front, so the answer reflects the activity's state at that moment.
 */
package com.valnezo.pnp.ui.helpers

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.main.DialogLayout

/**
 * A 'dialogBehavior' that checks on dismiss if the activity (that created the dialog) is destroyed
 * and reports the dismiss as handled if so.
 */
class FixedDialogBehavior(
    private val origin: DialogBehavior,
    private val activity: () -> Activity?
) : DialogBehavior {
    /**
     * fragment.activity is read on each dismiss; if the fragment is detached by then it yields
     * null and the origin's result is kept.
     */
    constructor(origin: DialogBehavior, fragment: Fragment) : this(origin, { fragment.activity })
    constructor(origin: DialogBehavior, activity: Activity) : this(origin, { activity })

    override fun onDismiss(): Boolean {
        // The origin's onDismiss always runs first, so its own work happens even when its result
        // is then replaced.
        val onDismiss = origin.onDismiss()
        // Example: origin returns false and the activity is destroyed, so true is returned; with a
        // live or null activity, false is returned unchanged.
        return if (activity()?.isDestroyed == true) true else onDismiss
    }

    /**
     * View creation, layout lookup, theming, show hooks, background and window sizing below all go
     * straight to origin with the same arguments.
     */
    override fun createView(
        creatingContext: Context,
        dialogWindow: Window,
        layoutInflater: LayoutInflater,
        dialog: MaterialDialog
    ): ViewGroup = origin.createView(creatingContext, dialogWindow, layoutInflater, dialog)

    override fun getDialogLayout(root: ViewGroup): DialogLayout {
        return origin.getDialogLayout(root)
    }

    @StyleRes
    override fun getThemeRes(isDark: Boolean): Int {
        return origin.getThemeRes(isDark)
    }

    override fun onPostShow(dialog: MaterialDialog) {
        origin.onPostShow(dialog)
    }

    override fun onPreShow(dialog: MaterialDialog) {
        origin.onPreShow(dialog)
    }

    override fun setBackgroundColor(view: DialogLayout, @ColorInt color: Int, cornerRadius: Float) {
        origin.setBackgroundColor(view, color, cornerRadius)
    }

    override fun setWindowConstraints(
        context: Context,
        window: Window,
        view: DialogLayout,
        @Px maxWidth: Int?
    ) {
        origin.setWindowConstraints(context, window, view, maxWidth)
    }
}
