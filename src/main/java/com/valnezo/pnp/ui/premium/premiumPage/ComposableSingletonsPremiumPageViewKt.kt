/*
 * Holds composable lambdas as fields of a single object, so each block of content is created once
 * and then reused rather than rebuilt on every recomposition. Some show text and an icon drawn
 * from string resources and theme attributes. The rest render the bundle widget and the page
 * content with fixed sample values. The object keeps no mutable state.
 */
package com.valnezo.pnp.ui.premium.premiumPage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.getColorFromAttribute

internal object `ComposableSingletons$PremiumPageViewKt` {

    internal val `lambda$26301222`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.tab_premium_tle),
        )
    }

    /**
     * A null content description leaves the arrow unlabelled for accessibility services, and the
     * tint follows the theme's colorPrimary attribute.
     */
    internal val `lambda$812281478`: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = getColorFromAttribute(R.attr.colorPrimary)
        )
    }

    /**
     * The RowScope receiver lets this lambda run only inside a row scope; the other two footer
     * labels share the same text colour.
     */
    internal val `lambda$673222672`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.footer_termsofuse_lbl),
            color = PnpColors.pnpRed,
        )
    }

    internal val `lambda$1514396487`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.footer_termsofsale_lbl),
            color = PnpColors.pnpRed,
        )
    }

    internal val `lambda$-550683576`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.footer_privacypolicy_lbl),
            color = PnpColors.pnpRed,
        )
    }

    /**
     * The selection callback ignores both of its arguments, so choosing the bundle here has no
     * effect.
     */
    internal val `lambda$1778051756`: @Composable () -> Unit = {
        XmasEveBundleWidget(
            widget = previewWidgetDto(
                identifier = "premium_xmas_eve_bundle_product",
                attributes = listOf(
                    TokenAttributeWidget("title", "Christmas Eve Bundle"),
                    TokenAttributeWidget("subtitle", "Everything you need for a magical Christmas Eve")
                )
            ),
            product = previewProduct(name = "Xmas Eve Bundle"),
            onXmasEveBundleSelected = { _, _ -> },
        )
    }

    /**
     * This shows the Loading state with isChristmas set to false and every callback doing nothing.
     */
    internal val `lambda$-1175017374`: @Composable () -> Unit = {
        com.valnezo.pnp.ui.premium.premiumPage.PremiumPageContent(
            state = PremiumPageViewState.Loading,
            onLogoClicked = { },
            isChristmas = false,
            onBottomMenuUpdated = { },
            onXmasEveBundleSelected = { _, _ -> },
        )
    }

    /**
     * This shows the Loaded state with a sample first name, again outside the Christmas mode.
     */
    internal val `lambda$232772037`: @Composable () -> Unit = {
        com.valnezo.pnp.ui.premium.premiumPage.PremiumPageContent(
            state = PremiumPageViewState.Loaded(firstName = "Sam"),
            onLogoClicked = { },
            isChristmas = false,
            onBottomMenuUpdated = { },
            onXmasEveBundleSelected = { _, _ -> },
        )
    }
}
