/*
 * Opens the redirection dialog. It packs the deep link, message, product name, scenario id and
 * form id into a bundle under the key constants, then navigates to a route through navigateSafe.
 */
package com.valnezo.pnp.ui.menu.redeem

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.ui.helpers.navigateSafe

object RedirectionDialogNavigation {
    /**
     * This is a result key, kept apart from the argument keys below that navigate puts in the
     * bundle.
     */
    const val KEY_RESULTS = "REDIRECTION_DIALOG_RESULTS"
    const val KEY_REDIRECTION_LINK = "redirectionLink"
    const val KEY_MESSAGE = "message"
    const val KEY_FORM_ID = "formId"
    const val KEY_SCENARIO_ID = "scenarioId"
    const val KEY_PRODUCT_NAME = "productName"

    /**
     * The route defaults to "redirectionDialog", and a caller can pass another destination that
     * reads the same keys.
     */
    fun navigate(
        source: Fragment,
        route: String = "redirectionDialog",
        deepLink: String,
        message: String,
        productName: String,
        scenarioId: ScenarioId,
        formId: FormId
    ) {
        val navController = source.findNavController()
        // The dialog must read each value with the same key and type it was stored with. The
        // scenario and form ids go in as their own types, not as plain ints.
        val bundle = bundleOf(
            KEY_REDIRECTION_LINK to deepLink,
            KEY_MESSAGE to message,
            KEY_PRODUCT_NAME to productName,
            KEY_SCENARIO_ID to scenarioId,
            KEY_FORM_ID to formId
        )
        navController.navigateSafe(route, bundle)
    }
}
