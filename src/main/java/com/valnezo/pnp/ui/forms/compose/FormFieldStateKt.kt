/*
 * Builds the Compose state for one form field from the owner's per-input flows and sends edits
 * back to that owner.
 */
@file:JvmName("FormFieldStateKt")

package com.valnezo.pnp.ui.forms.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.InputValue
import com.valnezo.pnp.ui.forms.CreatePersoFormStateOwner

@Composable
fun <T> rememberFormFieldState(
    inputName: InputName,
    formStateOwner: CreatePersoFormStateOwner,
    initialValue: T,
): FormFieldState<T> {
    // Until the owner's flows emit, the field shows initialValue, no error, and is visible and
    // enabled; the enabled flag comes from the whole form, not this input.
    val value by formStateOwner.valueOf(inputName).collectAsState(initialValue)
    val errorMessage by formStateOwner.errorMessageOf(inputName)
        .collectAsState(ErrorMessage.NoError)
    val isVisible by formStateOwner.visibilityOf(inputName).collectAsState(true)
    val isEnabled by formStateOwner.isEnabled().collectAsState(true)

    // Keyed on all four collected values, so the same instance is reused until one of them
    // changes; each rebuild creates a new onValueChanged that wraps the edit as an InputValue.
    return remember(value, errorMessage, isVisible, isEnabled) {
        FormFieldState(
            value = value,
            errorMessage = errorMessage,
            isVisible = isVisible,
            isEnabled = isEnabled,
            onValueChanged = { newValue ->
                formStateOwner.onInputValueChanged(inputName, InputValue(newValue))
            }
        )
    }
}

@Composable
fun <T> FormFieldState<T>.collectAsState(): State<FormFieldState<T>> = remember(this) {
    mutableStateOf(this)
}
