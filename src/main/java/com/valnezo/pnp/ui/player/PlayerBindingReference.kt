/*
 * Function object that binds a player layout view to its FragmentPlayerBinding.
 */
package com.valnezo.pnp.ui.player

import android.view.View
import com.valnezo.pnp.databinding.FragmentPlayerBinding

internal object PlayerBindingReference : (View) -> FragmentPlayerBinding {
    override fun invoke(view: View) = FragmentPlayerBinding.bind(view)
}
