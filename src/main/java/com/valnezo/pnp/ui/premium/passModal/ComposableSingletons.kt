/*
 * Holds ready-made composable lambdas: a preview of UpsellBottomSheetContent and three red footer
 * link labels.
 */
package com.valnezo.pnp.ui.premium.passModal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.premium.premiumPage.PremiumPageViewState
import com.valnezo.pnp.ui.themes.PnpColors

/** Object to hold the composable singletons */
internal object ComposableSingletons {


    /**
     * Preview with a default Loaded state, no data, no terms of use, a discount shown and every
     * callback a no-op.
     */
    val upsellBottomSheetContentPreview:
        @Composable
        (() -> Unit) = {
        UpsellBottomSheetContent(
            premiumPageViewState = PremiumPageViewState.Loaded(),
            termsOfUse = emptyList(),
            data = null,
            hasDiscount = true,
            onOfferClick = { _, _ ->},
            onClickTermsOfUse = {},
            onCloseCLicked = {},
        )
    }

    /**
     * The three labels differ only in their string resource and share PnpColors.pnpRed; the
     * RowScope receiver lets them be passed where row-scoped content is expected.
     */
    val termsOfUseLabel:
        @Composable
        (RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.footer_termsofuse_lbl), color = PnpColors.pnpRed)
    }

    val termsOfSaleLabel:
        @Composable
        (RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.footer_termsofsale_lbl), color = PnpColors.pnpRed)
    }

    val privacyPolicyLabel:
        @Composable
        (RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.footer_privacypolicy_lbl), color = PnpColors.pnpRed)
    }
}
