/*
 * Describes what a TextView should show: a string resource, a literal string, or nothing at all.
 */
package com.valnezo.pnp.ui.common

import androidx.annotation.StringRes

sealed class TextViewValue {
    data class Resource(@StringRes val value: Int) : TextViewValue()
    data class String(val value: kotlin.String?) : TextViewValue()
    object Hidden : TextViewValue()
}
