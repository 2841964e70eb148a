/*
 * Registers a navigation dialog that cannot be closed by tapping outside it. Accept, deny and
 * system back all go through one handler. The handler records the answer, releases or drops any
 * held campaign, and marks the prompt as asked. It then closes the dialog and lets the activity
 * decide whether to show onboarding.
 */
package com.valnezo.pnp.ui.main

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.dialog
import com.valnezo.pnp.analytics.AnalyticsConsent
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.themes.PnpTheme
import org.koin.compose.koinInject

/**
 * Dialog asking for consent about Firebase analytics.
 */
fun NavGraphBuilder.analyticsConsentDialogDestination(scope: AppNavGraphScope) {
    dialog("analyticsConsentDialog", dialogProperties = DialogProperties(dismissOnClickOutside = false)) {
        val context = LocalContext.current
        val consent = koinInject<AnalyticsConsent>()
        val attribution = koinInject<CampaignAttribution>()
        val onQuitAndRegister = { agreed: Boolean ->
            consent.record(agreed)
            attribution.onConsentAnswered(agreed)
            context.quitAndMarkAsAsked(scope.navController, scope.activity)
        }
        PnpTheme {
            FireBaseConsentView(
                onAccept = { onQuitAndRegister(true) },
                onDeny = { onQuitAndRegister(false) },
            )
        }
        // Back counts as a denial, so leaving this way still records an answer instead of closing
        // unanswered.
        BackHandler { onQuitAndRegister(false) }
    }
}

private fun Context.quitAndMarkAsAsked(
    navController: NavHostController,
    activity: MainActivity,
) {
    // The asked marker is written before navigating up, so this version name is not prompted
    // again.
    getSharedPreferences("analytics_consent_prefs_file", Context.MODE_PRIVATE).markAnalyticsConsentAsked(versionName = "13.0.8")
    navController.navigateUp()
    activity.maybeShowOnboarding()
}
