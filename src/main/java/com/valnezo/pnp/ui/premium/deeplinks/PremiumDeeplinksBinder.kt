/*
 * Wraps FragmentPremiumDeeplinksBinding.bind as a function value that turns the inflated root view
 * into its binding.
 */
package com.valnezo.pnp.ui.premium.deeplinks

import android.view.View
import com.valnezo.pnp.databinding.FragmentPremiumDeeplinksBinding

internal object PremiumDeeplinksBinder : (View) -> FragmentPremiumDeeplinksBinding {
    override fun invoke(view: View): FragmentPremiumDeeplinksBinding {
        return FragmentPremiumDeeplinksBinding.bind(view)
    }
}
