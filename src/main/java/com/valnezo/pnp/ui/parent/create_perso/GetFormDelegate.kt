/*
 * Loads a form and its initial values into a create-perso view-state store. getFormData first
 * marks the state as loading with the given button label, then fetches the form and the initial
 * values concurrently, waits for both, and applies them in one state update. A failed values fetch
 * falls back to an empty map, while the form result, success or failure, goes through toLoadable.
 * Factory holds every dependency except the store and builds a delegate once a store is at hand.
 */
package com.valnezo.pnp.ui.parent.create_perso

import androidx.annotation.StringRes
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.FormId
import com.valnezo.pnp.Loading
import com.valnezo.pnp.data.perso.FetchInitialFormValues
import com.valnezo.pnp.data.perso.form.GetFilteredForm
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.toLoadable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetFormDelegate(
    private val getForm: GetFilteredForm,
    private val formId: FormId,
    private val stateStore: StateStore<CreatePersoViewState>,
    private val hasValidations: Boolean,
    private val noRecipientsChoice: Boolean,
    private val fetchInitialFormValues: FetchInitialFormValues,
    @StringRes private val buttonName: Int
) {
    suspend fun getFormData() {
        stateStore.setState { copy(loading = Loading, buttonText = buttonName) }
        // coroutineScope returns only after both async calls finish; an exception thrown by either
        // cancels the other and propagates to the caller.
        coroutineScope {
            val formDeferred = async {
                getForm.invoke(formId, hasValidations, noRecipientsChoice)
            }
            val valuesDeferred = async { fetchInitialFormValues.invoke() }
            val formResponse = formDeferred.await()
            val valuesResponse = valuesDeferred.await()
            // Missing initial values are not fatal: fall back to an empty map
            val initialFormValues: Map<String, String> = when (val values = valuesResponse) {
                is Success -> values.value
                is Failure -> emptyMap()
            }
            stateStore.setState { load(formResponse.toLoadable(), initialFormValues) }
        }
    }

    class Factory(
        private val getForm: GetFilteredForm,
        private val formId: FormId,
        private val hasValidations: Boolean,
        private val skipRecipientsChoice: Boolean,
        private val fetchInitialFormValues: FetchInitialFormValues,
        @StringRes private val confirmButtonName: Int
    ) {
        /**
         * skipRecipientsChoice is passed positionally as noRecipientsChoice.
         */
        fun create(stateStore: StateStore<CreatePersoViewState>) = GetFormDelegate(
            getForm, formId, stateStore, hasValidations, skipRecipientsChoice,
            fetchInitialFormValues, confirmButtonName
        )
    }
}
