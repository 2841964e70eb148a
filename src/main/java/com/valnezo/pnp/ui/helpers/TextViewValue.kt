/*
 * A serializable choice of what a TextView shows: hidden, a literal string that may be null, or a
 * string resource id.
 */
package com.valnezo.pnp.ui.helpers

import androidx.annotation.StringRes
import java.io.Serializable

sealed class TextViewValue : Serializable {

    object Hidden : TextViewValue()

    data class String(val value: kotlin.String?) : TextViewValue()

    data class Resource(@StringRes val value: Int) : TextViewValue()
}
