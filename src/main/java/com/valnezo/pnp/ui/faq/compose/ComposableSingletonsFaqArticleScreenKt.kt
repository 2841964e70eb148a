/*
 * Holds ready-made composable lambdas for the FAQ article screen: a muted cloud-off icon and two
 * full-screen renders, one loaded and one in the error state. Each lambda is created once, when
 * the object is first used, under its own fixed integer key. Every render passes empty callbacks,
 * so no interaction has any effect.
 */
package com.valnezo.pnp.ui.faq.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.valnezo.pnp.data.faq.FaqTopicGroup
import com.valnezo.pnp.ui.faq.FaqArticleViewState
import com.valnezo.pnp.ui.themes.PnpThemeExtended

/** Composable lambdas of the FAQ article screen and its previews, created once and shared. */
object `ComposableSingletons$FaqArticleScreenKt` {
    internal val `lambda$96678289` = composableLambdaInstance(
        96678289,
        false
    ) @Composable {
        // The icon has no content description, so accessibility services treat it as decorative.
        Icon(
            Icons.Default.CloudOff,
            contentDescription = null,
            tint = PnpThemeExtended.colors.textWeak
        )
    }

    internal val `lambda$2017616467` = composableLambdaInstance(
        2017616467,
        false
    ) @Composable {
        // Builds a loaded state from previewArticle, a purchases topic group, and two copies of
        // previewArticle that differ only in their first two properties.
        FaqArticleScreen(
            FaqArticleViewState.Loaded(
                previewArticle,
                FaqTopicGroup("purchases", "Purchases", 2, "credit_card"),
                listOf(
                    previewArticle.copy("refund", "How do I request a refund?"),
                    previewArticle.copy("archives", "Video Archives")
                )
            ),
            {},
            {},
            {},
            {}
        )
    }

    internal val `lambda$1894144279` = composableLambdaInstance(
        1894144279,
        false
    ) @Composable {
        FaqArticleScreen(
            FaqArticleViewState.Error,
            {},
            {},
            {},
            {}
        )
    }
}
