/*
 * Wraps a function as an Observer, passing each changed value through.
 */
package com.valnezo.pnp.ui.parent.perso

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }
}
