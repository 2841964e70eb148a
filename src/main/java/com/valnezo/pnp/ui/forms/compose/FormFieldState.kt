/*
 * Snapshot of one form input: its value, error, visibility, enabled flag and the callback that
 * reports edits.
 */
package com.valnezo.pnp.ui.forms.compose

import com.valnezo.pnp.createPerso.ErrorMessage

data class FormFieldState<T>(
    val value: T,
    val errorMessage: ErrorMessage,
    val isVisible: Boolean,
    val isEnabled: Boolean,
    val onValueChanged: (T) -> Unit
)
