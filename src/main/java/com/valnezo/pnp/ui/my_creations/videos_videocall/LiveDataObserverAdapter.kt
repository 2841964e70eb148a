/*
 * Wraps a lambda as a LiveData Observer whose equality follows the wrapped function, so two
 * adapters around the same lambda match.
 */
package com.valnezo.pnp.ui.my_creations.videos_videocall

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter<Type>(
    private val function: (Type) -> Unit
) : Observer<Type>, FunctionAdapter {

    override val functionDelegate: Function<*> = function

    /**
     * Equal only to another Observer that is also a FunctionAdapter with an equal delegate;
     * hashCode uses that same delegate.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> functionDelegate == other.functionDelegate
        }
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Type) {
        function.invoke(value)
    }

}
