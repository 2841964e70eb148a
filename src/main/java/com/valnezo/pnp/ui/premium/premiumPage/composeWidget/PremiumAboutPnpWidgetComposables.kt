/*
 * Holds one composable lambda that draws PremiumAboutPnpView with fixed content: a title and
 * subtitle, three stat items, four star icon entries and two quoted comments. The lambda takes no
 * input and returns nothing, so every call draws the same content.
 */
package com.valnezo.pnp.ui.premium.premiumPage.composeWidget

import androidx.compose.runtime.Composable

object PremiumAboutPnpWidgetComposables {
    /**
     * This is a val of function type, so every caller gets the same lambda instance. It can only
     * be invoked from a composable scope.
     */
    val aboutPnp: @Composable () -> Unit = {
        PremiumAboutPnpView(
            title = "About Portable North Pole",
            subtitle = "Making christmas magic since 2008",
            stats = listOf(
                AboutPnpStatItem(iconUrl = "", value = "#1", label = "Santa App"),
                AboutPnpStatItem(
                    iconUrl = "",
                    value = "20M+",
                    label = "Videos created"
                ),
                AboutPnpStatItem(
                    iconUrl = "",
                    value = "4.6",
                    label = "App Store rating"
                )
            ),
            starIconUrls = listOf("", "", "", ""),
            comments = listOf(
                AboutPnpComment(
                    text = "My kids absolutely loved the personalized video from Santa! Their faces lit up with pure joy.",
                    author = "Anna K."
                ),
                AboutPnpComment(
                    text = "Best holiday tradition we've started. The video quality and personalization is amazing!",
                    author = "Mark T."
                )
            )
        )
    }
}
