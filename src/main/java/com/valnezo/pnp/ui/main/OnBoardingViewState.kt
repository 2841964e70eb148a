/*
 * Represents onboarding as loading, or loaded with asset URLs and a scenario id.
 */
package com.valnezo.pnp.ui.main

import com.valnezo.pnp.AssetUrls

sealed class OnBoardingViewState {
    object Loading : OnBoardingViewState()
    data class Loaded(val assets: AssetUrls, val freeVideoScenarioId: Int) : OnBoardingViewState()
}
