package com.valnezo.pnp.ui.helpers

import androidx.annotation.StringRes

/**
 * `StringResolver` allows to get string resources in a way that
 * is independent of the Android context.
 */
interface StringResolver {
    fun getString(@StringRes resId: Int): String

    /**
     * formatArgs fill the resource's format placeholders, as Context.getString does.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String
}
