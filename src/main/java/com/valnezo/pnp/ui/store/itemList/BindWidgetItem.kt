/*
 * Fills a store widget item's ComposeView with a StoreWidget built from the widget, the user name
 * and the CTA click callback.
 */
package com.valnezo.pnp.ui.store.itemList

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.databinding.ItemStoreWidgetBinding
import com.valnezo.pnp.ui.store.compose.cardsList.StoreWidget

fun ItemStoreWidgetBinding.bindWidget(
    widget: WidgetDto,
    userName: String,
    onWidgetCtaClick: (String) -> Unit,
    onPrankCallCLicked: (awaaitingRecipientModel: WidgetDto, senderProfile: ProfileDto) -> Unit,
    onPreviewClicked: (String) -> Unit,
    openUpsell: (Boolean) -> Unit,
    locales: List<LocaleInfoDto>,
    language: String,
    profileDto: ProfileDto?,
    assetUrls: AssetUrls,
    isAiFeatureAvailable: Boolean
) {
    // setContent replaces any content set earlier on this view, so binding a reused item again
    // shows only the new widget.
    composeView.setContent {
        StoreWidget(
            widget = widget,
            onCtaClick = onWidgetCtaClick,
            userName = userName,
        )
    }
}
