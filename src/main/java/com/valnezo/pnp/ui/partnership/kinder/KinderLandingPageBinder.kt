/*
 * Exposes the generated binding's bind function as a reusable reference.
 */
package com.valnezo.pnp.ui.partnership.kinder

import com.valnezo.pnp.databinding.FragmentKinderLandingPageBinding

internal val kinderLandingPageBinder = FragmentKinderLandingPageBinding::bind
