/*
 * Returns the resource id that a resolved TypedValue refers to, not its raw data.
 */
package com.valnezo.pnp.ui.helpers

import android.util.TypedValue

object ResourceFromAttribute : (TypedValue) -> Int {
    override fun invoke(typedRes: TypedValue): Int = typedRes.resourceId
}
