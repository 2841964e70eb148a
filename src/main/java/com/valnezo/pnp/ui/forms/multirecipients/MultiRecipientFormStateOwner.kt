package com.valnezo.pnp.ui.forms.multirecipients

import com.valnezo.pnp.FormStateOwner
import com.valnezo.pnp.createPerso.CreatePersoFormState
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.InputValue
import com.valnezo.pnp.state.StateStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Keeps the form state held in the [stateStore] coherent with the inputs given by a user
 * interface. It must be scoped with the UI that consumes it.
 * You must update the form state with [onInputValueChanged].
 */
class MultiRecipientFormStateOwner(
    private val stateStore: StateStore<MultiRecipientsViewState>
) : FormStateOwner() {

    /**
     * Retrieve a value from the current form state as a [Flow]. The [Flow] will be updated each
     * time the form is udpated.
     * It will apply the distinctUntilChanged operator so if this value has not be modified from
     * the last collect operation, it will do nothing.
     */
    private fun <T> extractFromState(function: CreatePersoFormState.() -> T) =
        stateStore.observe().map {
            // Runs on every state emission; distinctUntilChanged drops repeats so changes to
            // unrelated parts of the state do not re-emit this value.
            function(it.formState)
        }.distinctUntilChanged()

    /**
     * Notify the state of a value change for a given [InputName] and [InputValue].
     */
    fun <T> onInputValueChanged(inputName: InputName, value: InputValue<T>) {
        // Goes through setState so every flow built by extractFromState sees the new form state.
        stateStore.setState { copy(formState = formState.onChanged(inputName, value)) }
    }

    /**
     * Will mark all inputs of the current page as dirty.
     * It will return whether all dirty inputs are valid.
     */
    fun validatePagesUpToCurrent(): Boolean {
        // The returned state already holds the inputs just marked dirty, so validity includes
        // them.
        return stateStore.setStateAndReturn {
            copy(formState = formState.markAsDirty(getInputsOnPagesSoFar(this)))
        }.formState.areAllDirtyInputsValid
    }

    private fun getInputsOnPagesSoFar(state: MultiRecipientsViewState): List<InputName> {
        val stateDto = state.statePageDto
        // Only questions of statePageDto are taken; when it is null nothing new is marked dirty
        // and the result rests on inputs already dirty.
        return stateDto?.questions?.map { it.inputName } ?: emptyList()
    }

    /**
     * Provide the [ErrorMessage] for an input by its name.
     */
    fun errorMessageOf(inputName: InputName): Flow<ErrorMessage> = extractFromState {
        errorMessageOf(inputName)
    }

    /**
     * Provide the current value for an input by its name.
     */
    fun <T> valueOf(inputName: InputName): Flow<T> =
        extractFromState { currentValueOf<T>(inputName) }

    fun <T> currentValueOf(inputName: InputName): T {
        // Reads one snapshot; unlike valueOf it does not follow later changes.
        return stateStore.currentState.formState.currentValueOf<T>(inputName)
    }

    /**
     * Always true.
     */
    fun isEnabled() = true

    fun visibilityOf(inputName: InputName): Flow<Boolean> = extractFromState { shouldBeVisible(inputName) }
}
