/*
 * Adapts a plain one-argument function into a LiveData Observer, and hands each change to that
 * function.
 */
package com.valnezo.pnp.ui.player

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Another Observer that is also a FunctionAdapter counts as equal when it wraps an equal
     * function. hashCode uses the same function, so equality and hashing stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        val thisFun = functionDelegate
        if (other is Observer<*> && other is FunctionAdapter) {
            return thisFun == other.functionDelegate
        } else {
            return false
        }
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(event: Any?) {
        function.invoke(event)
    }

}
