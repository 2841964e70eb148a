@file:JvmName("ViewBindingDelegateKt")

package com.valnezo.pnp.ui

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Use it as a Fragment property delegate. It is readable only while the view exists.
 */
fun <BINDING> binding(
    factory: (View) -> BINDING
): ReadOnlyProperty<Fragment, BINDING> = ViewBindingDelegate(factory)
