/*
 * A thin wrapper that passes its arguments unchanged to collectBeforeSendEvents in the same
 * receiver scope.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.runtime.MutableState

import com.valnezo.pnp.ui.forms.hook.BeforeSendHook

import kotlinx.coroutines.CoroutineScope

/**
 * Arguments are forwarded by position, so errorState becomes errorMessageState there.
 */
suspend fun CoroutineScope.collectBeforeSendEventsForHook(
    hook: BeforeSendHook,
    callbacks: CreatePersoNavigationCallbacks,
    consentWarningState: MutableState<ConsumeTokenWarningState?>,
    errorState: MutableState<String>
) = collectBeforeSendEvents(
    hook,
    callbacks,
    consentWarningState,
    errorState
)
