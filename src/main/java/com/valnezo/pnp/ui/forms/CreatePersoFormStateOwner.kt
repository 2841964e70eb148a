/*
 * Bridges the form UI and a StateStore of CreatePersoViewState. Writes replace the form state
 * through setState with a copied view state, and reads expose parts of formState either as Flows
 * or as snapshots of currentState. Value, error and visibility flows all go through
 * extractFromState, so each emits only when its own extracted value changes.
 */
package com.valnezo.pnp.ui.forms

import com.valnezo.pnp.FormStateOwner
import com.valnezo.pnp.ImageLocation
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.createPerso.CreatePersoFormState
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.FormDto
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.InputValue
import com.valnezo.pnp.state.StateStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class CreatePersoFormStateOwner(
    private val stateStore: StateStore<CreatePersoViewState>,
) : FormStateOwner() {

    /**
     * Extract specific part of the state from the state of the whole screen.
     * If another part of the state changes, do not emit the same value as before.
     */
    private fun <T> extractFromState(f: CreatePersoFormState.() -> T): Flow<T> =
        stateStore.observe().map { f(it.formState) }.distinctUntilChanged()

    /**
     * Unlike extractFromState, duplicates are dropped on the whole view state before mapping, so
     * the flag is emitted again when other parts of the state change.
     */
    val isEnabled: Flow<Boolean>
        get() = stateStore.observe().distinctUntilChanged().map { it.inputsEnabled }

    fun <T> onInputValueChanged(inputName: InputName, value: InputValue<T>) {
        stateStore.setState {
            // Recipient image inputs, whose name contains "__userRecipient" and whose value is a
            // Remote location, pass their URL to updateMultiImageData and keep the same formState
            // object. Every other change goes through onChanged to produce the next form state.
            val formState = if (
                inputName.value.contains("__userRecipient") && value.value is ImageLocation.Remote
            ) {
                // Recipient images are stored in the multi-recipient data; the form state itself is kept
                this.formState.updateMultiImageData(inputName.value, (value.value as ImageLocation.Remote).url)
                this.formState
            } else {
                this.formState.onChanged(inputName, value)
            }
            copy(formState = formState)
        }
    }

    /**
     * Marks every input on pages up to the current one as dirty inside one setStateAndReturn, then
     * reads areAllDirtyInputsValid from the resulting state. Because of this, untouched fields on
     * earlier pages are checked as well.
     */
    fun validatePagesUpToCurrent(): Boolean {
        return stateStore.setStateAndReturn {
            val inputNamesMutable = getInputsOnPagesSoFar(this)
            copy(formState = formState.markAsDirty(inputNamesMutable))
        }.formState.areAllDirtyInputsValid
    }

    private fun getInputsOnPagesSoFar(state: CreatePersoViewState): List<InputName> {
        // Throws IllegalStateException if the form has not loaded yet, since the page layout comes
        // from the loaded FormDto.
        check(state.form is Loaded)
        return ((state.form as Loaded<*>).data as FormDto).inputsOnPagesUpTo(state.currentPage)
    }

    /**
     * These multi-recipient methods act directly on the formState held at call time, not through
     * setState.
     */
    fun addMultiRecipientData(list: List<MergingDto>) {
        stateStore.currentState.formState.addMultiRecipientData(list)
    }

    fun editMultiRecipientData(data: MergingDto, index: Int) {
        stateStore.currentState.formState.editMultiRecipientData(data, index)
    }

    fun removeMultiRecipientData() {
        stateStore.currentState.formState.removeAllRecipients()
    }

    fun getMultiRecipientsList(): MutableList<MergingDto> {
        return stateStore.currentState.formState.multiRecipients
    }

    fun errorMessageOf(inputName: InputName): Flow<ErrorMessage> {
        return extractFromState { errorMessageOf(inputName) }
    }

    fun <T> valueOf(inputName: InputName): Flow<T> {
        return extractFromState { currentValueOf(inputName) }
    }

    /**
     * Returns a one-off snapshot of the value, whereas valueOf gives a Flow that follows later
     * changes.
     */
    fun <T> currentValueOf(inputName: InputName): T {
        return stateStore.currentState.formState.currentValueOf(inputName)
    }

    fun visibilityOf(inputName: InputName): Flow<Boolean> {
        return extractFromState { shouldBeVisible(inputName) }
    }
}
