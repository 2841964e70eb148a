/*
 * Carries the single up action the find-out-more screen calls back into.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

data class KinderFindOutMoreNavigationCallbacks(
    val onNavigateUp: () -> Unit,
)
