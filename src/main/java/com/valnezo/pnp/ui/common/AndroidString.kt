/*
 * Holds a string resource id and its format arguments, and formats them only when formatWith is
 * given a Context.
 */
package com.valnezo.pnp.ui.common

import android.content.Context
import androidx.annotation.StringRes

data class AndroidString(@StringRes val resId: Int, val args: List<Any>) {
    constructor(@StringRes resId: Int, vararg args: Any) : this(resId, args.toList())

    fun formatWith(context: Context): String {
        return context.getString(resId, *args.toTypedArray())
    }
}
