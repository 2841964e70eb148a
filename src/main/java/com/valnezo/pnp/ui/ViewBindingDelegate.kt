/*
 * Caches a fragment's view binding, building it from requireView() on first read and clearing it
 * when that view is destroyed. A later view then gets a fresh binding.
 */
package com.valnezo.pnp.ui

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate<BINDING>(private val factory: (View) -> BINDING) : ReadOnlyProperty<Fragment, BINDING> {
    private var binding: BINDING? = null

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ) = binding
        ?: run {
            // The observer is added only when a new binding is built, so each view's destruction
            // clears just its own binding.
            thisRef.doOnViewDestroyed {
                checkNotNull(binding)
                binding = null
            }
            factory(thisRef.requireView()).also {
                binding = it
            }
        }
}
