/*
 * Returns the raw data field of a resolved TypedValue, which is where a color attribute stores its
 * value.
 */
package com.valnezo.pnp.ui.helpers

import android.util.TypedValue

object ColorFromAttribute : (TypedValue) -> Int {
    override fun invoke(typedRes: TypedValue): Int = typedRes.data
}
