/*
 * Registers the "shareByEmail" route. It reads a PersoId, a ScenarioId and a share surface from
 * the navigation bundle, and takes the analytics and share-tag services from Koin. It then wraps
 * navigate-up, email-sent and screen-view actions into callbacks and passes everything to
 * ShareByEmailScreenWrapper.
 */
package com.valnezo.pnp.ui.myCreations.email.compose

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.gammification.ApplyShareTag
import com.valnezo.pnp.data.perso.email.ShareEmailType
import com.valnezo.pnp.ui.helpers.setOneSignalTags
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.ScreenViewNames
import org.koin.compose.currentKoinScope
import java.io.Serializable

fun NavGraphBuilder.shareByEmailDestination(
    scope: AppNavGraphScope,
) {
    composable(
        "shareByEmail",
    ) { navBackStackEntry ->
        val koinScope = currentKoinScope()
        // The lookup is keyed on the Koin scope, so it runs again only when the scope changes, not
        // on every recomposition.
        val analyticsFacade = remember(koinScope) { koinScope.get<AnalyticsFacade>() }
        // If the bundle or its "Perso" entry is missing or of another type, the destination
        // returns early and draws nothing. The "Scenario" lookup below works the same way.
        val persoId =
            navBackStackEntry.getNavBundle()?.getSerializableCompat<PersoId>("Perso")
                ?: return@composable

        val scenarioId =
            navBackStackEntry.getNavBundle()?.getSerializableCompat<ScenarioId>("Scenario")
                ?: return@composable
        // Unlike the two ids, a missing surface is not fatal and falls back to PLAYER.
        val isAnonymous = navBackStackEntry.getNavBundle()
            ?.getSerializableCompat<AnalyticsFacade.ShareSurface>("shareSurface")
            ?: AnalyticsFacade.ShareSurface.PLAYER
        val tagApplier = remember(koinScope) { koinScope.get<ApplyShareTag>() }
        // Each lambda is remembered with its captured values as keys. Data class equality compares
        // lambdas by reference, so the callbacks object stays equal across recompositions while
        // those inputs are unchanged.
        val navigationCallbacks = ShareByEmailNavigationCallbacks(
            onNavigateUp = remember(scope) {
                { scope.navController.navigateUp() }
            },
            onEmailSent = remember(tagApplier, scenarioId) {
                {
                    tagApplier.onItemShared()
                    // The tag value is scenarioId.value rendered as a string.
                    setOneSignalTags("perso_shared", scenarioId.value.toString())
                }
            },
            onLogScreenView = remember(analyticsFacade) {
                {
                    // The screen name is built from ShareEmailType.KID whatever surface was
                    // passed.
                    analyticsFacade.logScreenView(
                        ScreenViewNames.forShareByEmailTab(ShareEmailType.KID),
                        "shareByEmail"
                    )
                }
            },
        )

        ShareByEmailScreenWrapper(
            persoId = persoId,
            scenarioId = scenarioId,
            surface = isAnonymous,
            navigationCallbacks = navigationCallbacks,

            )
    }
}

// Uses the typed lookup on API 33+, otherwise falls back to a checked cast.
@Suppress("DEPRECATION")
private inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getSerializable(key, T::class.java)
    } else {
        getSerializable(key) as? T
    }
