/*
 * Returns the raw data field of a resolved TypedValue, which holds the value itself, such as a
 * color.
 */
package com.valnezo.pnp.ui

import android.util.TypedValue

object ColorFromAttributeFunction : (TypedValue)->Int {
    override fun invoke(p1: TypedValue): Int = p1.data
}
