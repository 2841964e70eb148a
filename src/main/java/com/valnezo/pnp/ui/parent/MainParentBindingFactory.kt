/*
 * Wraps FragmentParentMainBinding.bind as a singleton (View) -> binding function. The view must
 * already be inflated from the matching layout.
 */
package com.valnezo.pnp.ui.parent

import android.view.View
import com.valnezo.pnp.databinding.FragmentParentMainBinding

/**
 * create a FragmentParentMainBinding from a View
 */
public object MainParentBindingFactory : Function1<View, FragmentParentMainBinding> {
    override fun invoke(view: View): FragmentParentMainBinding =
        FragmentParentMainBinding.bind(view)
}
