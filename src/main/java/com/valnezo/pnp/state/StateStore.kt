package com.valnezo.pnp.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

open class StateStore<STATE>(
    initialState: STATE
) {

    private val flow = MutableStateFlow(initialState)

    /**
     * This goes through setStateAndReturn, so an override of that method also covers setState. The
     * setter gets the current state both as its receiver and as its argument.
     */
    fun setState(setter: STATE.(STATE) -> STATE) {
        setStateAndReturn(setter)
    }

    /**
     * Equal states are not written, so observers see no emission. The setter's result is returned
     * either way.
     */
    open fun setStateAndReturn(setter: STATE.(STATE) -> STATE): STATE {
        val oldState = flow.value
        val newState = oldState.setter(oldState)

        if (newState != oldState) {
            flow.value = newState
        }
        return newState
    }

    fun observe(): Flow<STATE> = flow
    val currentState: STATE get() = flow.value
}
