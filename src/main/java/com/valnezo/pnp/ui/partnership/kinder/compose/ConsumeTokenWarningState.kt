/*
 * Pairs a BeforeSendHook with a product name; the data class gives value equality and copy.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import com.valnezo.pnp.ui.forms.hook.BeforeSendHook

data class ConsumeTokenWarningState(
    val hook: BeforeSendHook,
    val productName: String,
)
