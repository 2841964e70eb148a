/*
 * Binds one form input, picked by its InputName, to the shared form state owner. Edits are pushed
 * through onValueChanged, and reads come either as a synchronous current value or as flows. Each
 * observe call launches its own coroutine in the lifecycle scope. That coroutine only collects
 * while the lifecycle is at least started, so each callback should be registered once.
 */
package com.valnezo.pnp.ui.parent.create_perso

import androidx.lifecycle.LifecycleCoroutineScope

import com.valnezo.pnp.create_perso.ErrorMessage
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.InputValue

import kotlinx.coroutines.flow.collect

class QuestionViewStateBinder<T>(
    private val inputName: InputName,
    private val stateOwner: CreatePersoFormStateOwner,
    private val scope: LifecycleCoroutineScope,
) {
    fun onValueChanged(data: T?) {
        stateOwner.onInputValueChanged(inputName, InputValue(data))
    }

    fun doOnError(action: (ErrorMessage?) -> Unit) {
        scope.launchWhenStarted {
            stateOwner.errorMessageOf(inputName).collect { action(it) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun doOnValue(action: (T?) -> Unit) {
        scope.launchWhenStarted {
            // Casting to a generic T is unchecked, so a value of another type is not turned into
            // null here; the cast only fails later, where the caller uses it.
            stateOwner.valueOf(inputName).collect { action(it as? T?) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    val value: T?
        get() = stateOwner.currentValueOf(inputName) as? T

    /**
     * Unlike the other observers, this one ignores inputName and follows the form-wide enabled
     * flag.
     */
    fun observeIsEnabled(action: (Boolean) -> Unit) {
        scope.launchWhenStarted {
            stateOwner.isEnabled().collect {
                action(it)
            }
        }
    }

    fun observeVisibility(action: (Boolean) -> Unit) {
        scope.launchWhenStarted {
            stateOwner.visibilityOf(inputName).collect {
                action(it)
            }
        }
    }
}
