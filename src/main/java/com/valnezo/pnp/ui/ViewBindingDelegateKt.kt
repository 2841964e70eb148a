@file:JvmName("ViewBindingDelegateKt")

package com.valnezo.pnp.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty

/**
 * Use it as a Fragment property delegate. It is readable only while the view exists.
 */
fun <BINDING> binding(
    factory: (View) -> BINDING
): ReadOnlyProperty<Fragment, BINDING> = ViewBindingDelegate(factory)

/**
 * Runs [action] once, when the fragment's current view is destroyed. Call it while the fragment has a view.
 */
fun Fragment.doOnViewDestroyed(action: () -> Unit) {
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = action()
    })
}
