/*
 * Opens the "shareByEmail" destination and passes the perso id, the scenario id and the analytics
 * share surface as bundle arguments under the keys declared here.
 */
package com.valnezo.pnp.ui.myCreations.email

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.ui.helpers.navigateSafe

object ShareByEmailNavigation {
    /**
     * The destination must read its arguments with these same keys, since they are the only link
     * between caller and screen.
     */
    const val SURFACE = "shareSurface"
    const val PERSO = "Perso"
    const val SCENARIO = "Scenario"
    fun navigate(navController: NavController, persoId: PersoId, scenarioId: ScenarioId, surface: AnalyticsFacade.ShareSurface) {
        navController.navigateSafe("shareByEmail", args =  bundleOf(PERSO to persoId, SCENARIO to scenarioId, SURFACE to surface,))
    }
}
