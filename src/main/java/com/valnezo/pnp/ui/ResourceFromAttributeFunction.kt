/*
 * Returns the resource id of a resolved TypedValue, rather than its raw data.
 */
package com.valnezo.pnp.ui

import android.util.TypedValue

object ResourceFromAttributeFunction : (TypedValue) -> Int {
    override fun invoke(p1: TypedValue): Int = p1.resourceId
}
