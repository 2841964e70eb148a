/*
 * Exposes the create-perso form state held in a StateStore as per-input flows and writes input
 * changes back into it. Reads observe the store, map to formState and drop repeated values; writes
 * replace formState through copy inside setState. Page validation needs the form to be Loaded.
 */
package com.valnezo.pnp.ui.parent.create_perso

import com.valnezo.pnp.Loaded
import com.valnezo.pnp.create_perso.CreatePersoFormState
import com.valnezo.pnp.create_perso.ErrorMessage
import com.valnezo.pnp.data.perso.form.FormDto
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.InputValue
import com.valnezo.pnp.state.StateStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class CreatePersoFormStateOwner(
    private val stateStore: StateStore<CreatePersoViewState>,
) {
    private fun <T> extractFromState(extract: (CreatePersoFormState) -> T): Flow<T> {
        return stateStore
            .observe()
            .map { state -> extract(state.formState) }
            .distinctUntilChanged()
    }

    fun <T> valueOf(inputName: InputName): Flow<T?> = extractFromState { it.currentValueOf<T>(inputName) }

    fun errorMessageOf(inputName: InputName): Flow<ErrorMessage?> =
        extractFromState { it.errorMessageOf(inputName) }

    fun visibilityOf(inputName: InputName) = extractFromState { it.shouldBeVisible(inputName) }

    /**
     * Reads a one-off snapshot from currentState instead of a flow, for callers that need the
     * value right now.
     */
    fun <T> currentValueOf(inputName: InputName): T? = stateStore.currentState.formState
        .currentValueOf(inputName)

    fun <T> onInputValueChanged(
        inputName: InputName,
        value: InputValue<T>,
    ) {
        stateStore.setState {
            it.copy(formState = it.formState.onChanged(inputName, value))
        }
    }

    private fun getInputsOnPagesSoFar(state: CreatePersoViewState): List<InputName> {
        // Throws IllegalStateException when the form is not Loaded, before the unchecked casts
        // below can run.
        check(state.form is Loaded)
        return ((state.form as Loaded<*>).data as FormDto).inputsOnPagesUpTo(state.currentPage)
    }

    fun validatePagesUpToCurrent(): Boolean {
        // Marks every input on pages up to currentPage as dirty, then reads areAllDirtyInputsValid
        // from the state that setStateAndReturn gives back.
        return stateStore.setStateAndReturn {
            it.copy(formState = it.formState.markAsDirty(getInputsOnPagesSoFar(it)))
        }.formState.areAllDirtyInputsValid
    }

    /**
     * distinctUntilChanged compares whole states before the map, so the same inputsEnabled value
     * can be emitted again when other fields change.
     */
    fun isEnabled() = stateStore.observe()
        .distinctUntilChanged()
        .map { it.inputsEnabled }
}
