/*
 * Holds a string resource id with its format arguments, so the text can be built later against
 * whichever Context is at hand.
 */
package com.valnezo.pnp.ui.helpers

import android.content.Context
import androidx.annotation.StringRes

data class AndroidString(@StringRes val resId: Int, val args: List<Any>) {

    constructor(@StringRes resId: Int, vararg args: Any) : this(resId, args.toList())

    fun formatWith(context: Context): String {
        return context.getString(resId, *args.toTypedArray())
    }
}
