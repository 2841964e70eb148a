/*
 * Clears content before rebuilding so inflated consent rows don't pile up; a null scenario id
 * falls back to ScenarioId(0).
 */
package com.valnezo.pnp.ui.partnership.kinder

import com.valnezo.pnp.ScenarioId

suspend fun KinderLandingPageFragment.reloadKinderBundleForm() {
    binding.content.removeAllViews()
    createPersoViewModel.reloadNewFormSameState(
        scenarioId = observeKinderBundleScenarioId() ?: ScenarioId(
            0
        )
    )
}
