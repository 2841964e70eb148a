/*
 * Registers the partner landing page as a navigation destination, reachable by route or by any of
 * the partner deep-link patterns. When the entry has a nav bundle, it works out partner, product
 * type and reservation id from the activity's intent URI and the bundle. It passes these to the
 * screen together with callbacks that set a partner-origin flag in shared preferences and then
 * navigate to the scenario dialog, the perso form or the video player. Leaving composition clears
 * those flags again, so they hold only while this page stays composed.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

import android.content.Context
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.edit
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoType
import com.valnezo.pnp.ui.common.VideoPlayerDialogNavigation
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.compose.CreatePersoComposeFragment
import com.valnezo.pnp.ui.helpers.getNavBundle
import com.valnezo.pnp.ui.navigation.AppNavGraphScope
import com.valnezo.pnp.ui.navigation.DeepLinks
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerLandingPageNavigation
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerScenarioOptionModalDialogNavigation
import com.valnezo.pnp.ui.themes.PnpTheme

// Partner landing page, reachable through the partner deep links.
fun NavGraphBuilder.partnerLandingPageDestination(scope: AppNavGraphScope) {
    composable(
        route = "partnerLandingPageFragment",
        deepLinks = DeepLinks.partnerLandingPageLinks.map { navDeepLink { uriPattern = it } }
    ) { backStackEntry ->
        val context = LocalContext.current
        // The same preference file holds the partner flags that the callbacks set and that the
        // dispose block resets.
        val sharedPreferences = context.getSharedPreferences("com.valnezo.pnp.utilPREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
        val lastPathSegment = scope.activity.intent.data?.lastPathSegment
        // These locals are assigned only inside the nav-bundle branch, yet the screen call reads
        // them; reading a lateinit local before assignment throws, so this destination needs a nav
        // bundle.
        lateinit var partner: String
        lateinit var deeplinkProductType: String
        lateinit var reservationId: String
        lateinit var productStoreType: StoreProductType
        // Partner origin flags are cleared when leaving the landing page
        DisposableEffect(Unit) {
            // Runs when this destination leaves composition; it sets all three partner flags to
            // false and empties the video tag.
            onDispose {
                sharedPreferences.edit { putBoolean("isFromChp", false).apply() }
                sharedPreferences.edit { putBoolean("isFromStb", false).apply() }
                sharedPreferences.edit { putBoolean("isFromMumaBlue", false).apply() }
                sharedPreferences.edit { putString("kinderVideoTag", "").apply() }
            }
        }
        val navBundle = backStackEntry.getNavBundle()
        if (navBundle != null) {
            // The segment comes from the activity's intent, not the back stack entry: a URI ending
            // in "/santavisit" yields "santavisit" and then CALL, while a missing path defaults to
            // "santavisit2".
            deeplinkProductType = lastPathSegment ?: "santavisit2"
            reservationId = navBundle.getString("chpReservationId") ?: ""
            // This branch always sets the partner to chp, whatever the URI says.
            partner = "chp"
            productStoreType = storeProductTypeFor(deeplinkProductType)
        }
        val callbacks = PartnerLandingPageNavigationCallbacks(
            { scope.navController.navigateUp() },
            { name, _ ->
                sharedPreferences.edit {
                    // The partner name picks the preference key; any other name throws before the
                    // flag is written or any navigation happens.
                    putBoolean(
                        when (name) {
                            "chp" -> "isFromChp"
                            "stb" -> "isFromStb"
                            "mumablue" -> "isFromMumaBlue"
                            else ->
                                throw IllegalArgumentException(
                                    "partner should be chp, stb or Mumablue"
                                )
                        },
                        true
                    ).apply()
                }
                // The second lambda argument is ignored; the page type and store type come from
                // the deep-link segment read above.
                PartnerScenarioOptionModalDialogNavigation.navigate(
                    scope.navController,
                    name,
                    productStoreType,
                    chpPageTypeFor(deeplinkProductType),
                    reservationId
                )
            },
            { formId, scenarioId ->
                sharedPreferences.edit { putBoolean("isFromMumaBlue", true).apply() }
                // Always opens a new perso with the VIDEO product type after marking the MumaBlue
                // origin.
                CreatePersoComposeFragment.navigate(
                    scope.navController,
                    CreatePersoViewModel.Args.NewPerso(
                        formId,
                        scenarioId,
                        StoreProductType.VIDEO,
                        false,
                        null,
                        null,
                        null
                    )
                )
            },
            { name, pType, chpType, res ->
                sharedPreferences.edit {
                    // Same name-to-key mapping as the callback above, but here the caller supplies
                    // the product type, page type and reservation id.
                    putBoolean(
                        when (name) {
                            "chp" -> "isFromChp"
                            "stb" -> "isFromStb"
                            "mumablue" -> "isFromMumaBlue"
                            else ->
                                throw IllegalArgumentException(
                                    "partner should be chp, stb or Mumablue"
                                )
                        },
                        true
                    ).apply()
                }
                PartnerScenarioOptionModalDialogNavigation.navigate(
                    scope.navController,
                    name,
                    pType,
                    chpType,
                    res
                )
            },
            { videoUrl, imageUrl, askAgainLabel ->
                if (scope.navController.currentDestination?.route ==
                    "partnerLandingPageFragment"
                ) {
                    // Reached only when the landing page is still the current destination, so a
                    // call made while another destination is on top does nothing.
                    VideoPlayerDialogNavigation.navigate(
                        scope.navController,
                        videoUrl,
                        imageUrl?.let { ImageUrl(it) },
                        videoTypeOf(productStoreType),
                        askAgainLabel
                    )
                }
            }
        )
        PnpTheme {
            PartnerLandingPageScreenWrapper(
                partner,
                productStoreType,
                deeplinkProductType,
                reservationId,
                callbacks
            )
        }
    }
}

/**
 * Both "santavisit2" and "walkup" map to VIDEO, as does any unknown segment; only "santavisit"
 * gives CALL.
 */
private fun storeProductTypeFor(deeplinkProductType: String): StoreProductType =
    when (deeplinkProductType) {
        "santavisit2" -> StoreProductType.VIDEO
        "santavisit" -> StoreProductType.CALL
        "walkup" -> StoreProductType.VIDEO
        else -> StoreProductType.VIDEO
    }

/**
 * Unlike the store type, this keeps "walkup" apart from "santavisit2"; unknown segments fall back
 * to CHP_VIDEO.
 */
private fun chpPageTypeFor(deeplinkProductType: String): PartnerLandingPageNavigation.ChpPageType =
    when (deeplinkProductType) {
        "santavisit2" -> PartnerLandingPageNavigation.ChpPageType.CHP_VIDEO
        "santavisit" -> PartnerLandingPageNavigation.ChpPageType.CHP_CALL
        "walkup" -> PartnerLandingPageNavigation.ChpPageType.CHP_WALKUP
        else -> PartnerLandingPageNavigation.ChpPageType.CHP_VIDEO
    }

/**
 * The when has no else branch, so any new StoreProductType member must be added here or this stops
 * compiling.
 */
private fun videoTypeOf(productStoreType: StoreProductType) =
    when (productStoreType) {
        // Only VIDEO_CALL maps to a distinct video type; the store types produced in this file are
        // VIDEO and CALL, so here both give VideoType.VIDEO.
        StoreProductType.VIDEO_CALL -> VideoType.VIDEO_CALL
        StoreProductType.VIDEO,
        StoreProductType.STORIES,
        StoreProductType.DRAFT,
        StoreProductType.CONVERSATION,
        StoreProductType.CALL -> VideoType.VIDEO
    }
