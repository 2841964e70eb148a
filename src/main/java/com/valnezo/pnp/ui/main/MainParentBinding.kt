/*
 * Binding factory that delegates to FragmentParentMainBinding.bind as a View-to-binding function.
 */
package com.valnezo.pnp.ui.main

import android.view.View
import com.valnezo.pnp.databinding.FragmentParentMainBinding

object MainParentBinding : Function1<View, FragmentParentMainBinding> by FragmentParentMainBinding::bind
