/*
 * Bundles the five actions the kinder details screen can trigger, which the destination wires to
 * navigation.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

data class KinderDetailsNavigationCallbacks(
    val onNavigateUp: () -> Unit,
    val onShowCreateAccountDialog: () -> Unit,
    val onNavigateToKinderLandingPage: () -> Unit,
    val onDeleteItemAndNavigateBack: () -> Unit,
    val onReportAbuse: () -> Unit,
)
