/*
 * Connects one named input of a multi-recipient form to view callbacks. Each observe method gets a
 * flow for the input from the state owner and collects it in the given lifecycle scope, passing
 * each emission to the caller's action. Reads and writes go through the same owner.
 */
package com.valnezo.pnp.ui.forms.multirecipients

import androidx.lifecycle.LifecycleCoroutineScope
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.InputValue

class MultiQuestionViewStateBinder<T>(
    private val inputName: InputName,
    private val stateOwner: MultiRecipientFormStateOwner,
    private val scope: LifecycleCoroutineScope,
) {
    fun doOnError(action: (ErrorMessage?) -> Unit) {
        val flow = stateOwner.errorMessageOf(inputName)
        // Collection is suspended while the lifecycle is below STARTED and ends when the scope is
        // cancelled.
        scope.launchWhenStarted {
            flow.collect { errorMessage ->
                action.invoke(errorMessage)
            }
        }
    }

    fun observeVisibility(action: (Boolean) -> Unit) {
        val flow = stateOwner.visibilityOf(inputName)
        scope.launchWhenStarted {
            flow.collect { isVisible ->
                action.invoke(isVisible)
            }
        }
    }

    fun doOnValue(action: (T) -> Unit) {
        val flow = stateOwner.valueOf<T>(inputName)
        scope.launchWhenStarted {
            flow.collect { value ->
                action.invoke(value)
            }
        }
    }

    fun getValue(): T {
        // Because of erasure, a wrong T is not caught here; it fails where the caller uses the
        // value.
        @Suppress("UNCHECKED_CAST")
        return stateOwner.currentValueOf(inputName) as T
    }

    fun onValueChanged(value: T) {
        stateOwner.onInputValueChanged(inputName, InputValue(value))
    }
}
