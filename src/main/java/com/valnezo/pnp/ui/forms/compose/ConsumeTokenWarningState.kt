package com.valnezo.pnp.ui.forms.compose

import com.valnezo.pnp.ui.forms.hook.BeforeSendHook

/**
 * Pending token-warning state: the [hook] and the product label.
 */
data class ConsumeTokenWarningState(
    val hook: BeforeSendHook,
    val productName: String
)
