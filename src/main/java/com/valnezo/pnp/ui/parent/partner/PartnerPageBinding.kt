/*
 * Turns a View into its FragmentPartnerPageBinding by delegating to the generated bind function.
 */
package com.valnezo.pnp.ui.parent.partner

import android.view.View
import com.valnezo.pnp.databinding.FragmentPartnerPageBinding

internal object PartnerPageBinding : (View) -> FragmentPartnerPageBinding by FragmentPartnerPageBinding::bind
