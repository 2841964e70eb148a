/*
 * Shows a card that promotes account creation, built from remote asset URLs and an optional remote
 * list of perks. On first composition, produceState fetches the asset URLs and the "kinderWidgets"
 * widget list once and packs them into a KinderCreateAccountState. Until that finishes nothing is
 * drawn. The content then shows a fixed green bar with a close icon and a scrollable body: header
 * image, title, perk rows and a call-to-action button. If the widget list fails or yields nothing,
 * noCallFallback builds a perk list locally from string resources.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.natpryce.valueOrNull
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.store.FetchWidgetList
import com.valnezo.pnp.ui.partnership.kinder.KinderFullXp
import com.valnezo.pnp.ui.partnership.kinder.KinderFullXpItem
import com.valnezo.pnp.ui.partnership.kinder.KinderFullXpPerk
import com.valnezo.pnp.ui.partnership.kinder.KinderFullXpVariant
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

/**
 * Text colour for highlighted perk rows; isHighlighted picks which perks get it.
 */
private val PremiumGold = Color(0xFFB8913B)

@Composable
fun KinderCreateAccountScreen(
    getAssetUrls: CachingGetAssetUrls,
    fetchWidgetList: FetchWidgetList,
    callbacks: KinderCreateAccountNavigationCallbacks,
) {
    // produceState has no keys, so the loading block runs once per composition entry and does not
    // restart when the parameters change; the value stays null until both fetches return.
    val state by produceState<KinderCreateAccountState?>(initialValue = null) {
        val assets = getAssetUrls()
        // valueOrNull turns a failed fetch result into null, so a widget error does not stop the
        // screen from loading.
        val widgets = fetchWidgetList("kinderWidgets").valueOrNull()
        // A null widget list leaves fullXp null, which makes the content use noCallFallback.
        val fullXpItems = widgets?.let { KinderFullXp.from(it) }
        value = KinderCreateAccountState(
            assets = assets,
            fullXp = fullXpItems,
        )
    }

    // While the state is null the screen renders nothing at all, not even the close button.
    state?.let {
        KinderCreateAccountContent(
            state = it,
            callbacks = callbacks,
        )
    }
}

@Composable
private fun KinderCreateAccountContent(
    state: KinderCreateAccountState,
    callbacks: KinderCreateAccountNavigationCallbacks,
) {
    val context = LocalContext.current
    // The fallback is built during composition because it reads string resources through
    // stringResource.
    val fullXpData = state.fullXp ?: noCallFallback()

    Card(
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column {
            // Close bar sits outside the scrolling column, so it stays visible while the body
            // scrolls.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF007A42)),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // clickable comes before padding, so the 16dp padding is part of the touch area
                // around the icon.
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { callbacks.onClose() }
                        .padding(16.dp),
                    colorFilter = ColorFilter.tint(Color.White),
                )
            }
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
            ) {
                // A missing header key gives a null url here rather than an error.
                ResizableAsyncImage(
                    url = state.assets["kinder_createFreeAccount_modal_header"]?.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    context = context,
                )

                // Title joins two strings with a space; only the second part is underlined, and
                // the whole text is bold.
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.kinder_promoModal_unlockFullExperience_tle))
                        append(" ")
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold,
                                textDecoration = TextDecoration.Underline,
                            ),
                        ) {
                            append(stringResource(R.string.kinder_promoModal_unlockFullExperience2_tle))
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )

                // The first padding acts as an outer margin and the second as inner spacing,
                // because the tinted background is drawn between them; its colour is the bar's
                // green at low alpha.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .background(Color(0x1A007A42), RoundedCornerShape(8.dp))
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Rows follow the order of fullXpData.items with no sorting or de-duplication.
                    for (item in fullXpData.items) {
                        // An image URL sent with the item wins; otherwise the perk's fallback
                        // asset key is looked up. For example, a SHARE item with a null imageUrl
                        // uses the "kinder_createFreeAccount_modal_share" asset URL, or null if
                        // assets lacks that key.
                        val imageUrl = item.imageUrl
                            ?: state.assets[item.perk.fallbackAssetName]?.value
                        // Only the MULTIPLE_CHILDREN row gets the "new" badge, and it is also
                        // coloured gold.
                        DescriptionRow(
                            imageUrl = imageUrl,
                            text = item.text,
                            color = if (item.perk.isHighlighted()) PremiumGold else Color.Unspecified,
                            isNew = item.perk == KinderFullXpPerk.MULTIPLE_CHILDREN,
                            context = context,
                        )
                    }
                }

                // The button label depends on the variant's showsCall flag, so the local
                // fallback's label follows whatever NO_CALL sets there.
                PrimaryButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(16.dp),
                    text = if (fullXpData.variant.showsCall) {
                        stringResource(R.string.kinder_promoModal_get3MoreVideosCall_btn)
                    } else {
                        stringResource(R.string.kinder_promoModal_get3MoreVideos_btn)
                    },
                    callbacks.onCtaClick,
                )
            }
        }
    }
}

@Composable
private fun DescriptionRow(
    imageUrl: String?,
    text: String,
    color: Color = Color.Unspecified,
    isNew: Boolean = false,
    context: Context,
) {
    // Each row is a 32dp icon, the perk text, and an optional badge, centred vertically.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        ResizableAsyncImage(
            url = imageUrl,
            modifier = Modifier.size(32.dp),
            context = context,
        )
        // weight with fill = false lets long text wrap inside the space that is left instead of
        // pushing the badge out of the row, while short text keeps its natural width so the badge
        // stays right next to it.
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = text,
            color = color,
        )
        if (isNew) {
            // Badge is a small white-on-blue pill with a rounded background drawn behind its
            // padding.
            Text(
                modifier = Modifier
                    .background(
                        colorResource(R.color.blue),
                        RoundedCornerShape(8.dp),
                    )
                    .padding(horizontal = 6.dp, vertical = 1.dp),
                text = stringResource(R.string.item_new_lbl),
                color = Color.White,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * CALL and MULTIPLE_CHILDREN are the only perks drawn in PremiumGold; all others keep the default
 * text colour.
 */
private fun KinderFullXpPerk.isHighlighted(): Boolean =
    this == KinderFullXpPerk.CALL || this == KinderFullXpPerk.MULTIPLE_CHILDREN

/**
 * Maps each perk to the asset key that supplies its icon when the item has no imageUrl of its own.
 */
private val KinderFullXpPerk.fallbackAssetName: String
    get() = when (this) {
        KinderFullXpPerk.MORE_VIDEOS -> "kinder_createFreeAccount_modal_play"
        KinderFullXpPerk.SHARE -> "kinder_createFreeAccount_modal_share"
        KinderFullXpPerk.DOWNLOAD -> "kinder_createFreeAccount_modal_download"
        KinderFullXpPerk.MULTIPLE_CHILDREN -> "kinder_full_xp_multiple_children"
        KinderFullXpPerk.CALL -> "kinder_1_bonus_modal_share"
    }

@Composable
private fun noCallFallback(): KinderFullXp {
    return KinderFullXp(
        variant = KinderFullXpVariant.NO_CALL,
        items = listOf(
            KinderFullXpPerk.MORE_VIDEOS to stringResource(R.string.kinder_createFreeAccount_modal_1_lbl),
            KinderFullXpPerk.MULTIPLE_CHILDREN to stringResource(R.string.kinder_promoModal_multipleChildren_lbl),
            KinderFullXpPerk.SHARE to stringResource(R.string.kinder_createFreeAccount_modal_2_lbl),
            KinderFullXpPerk.DOWNLOAD to stringResource(R.string.kinder_createFreeAccount_modal_3_lbl),
        ).filter { it.second.isNotBlank() }.map { (perk, text) ->
            KinderFullXpItem(
                perk = perk,
                text = text,
                imageUrl = null,
            )
        },
    )
}

@Composable
@Preview
private fun KinderCreateAccountPreview() {
    KinderCreateAccountContent(
        state = KinderCreateAccountState(
            assets = AssetUrls(values = emptyMap()),
            fullXp = null,
        ),
        callbacks = KinderCreateAccountNavigationCallbacks(
            onCtaClick = {},
            onClose = {},
        ),
    )
}

@Composable
@Preview
private fun KinderCreateAccountWithCallPreview() {
    // Renders the FULL variant with all five perks, including CALL, so the gold highlighting and
    // the other button label can be seen.
    KinderCreateAccountContent(
        state = KinderCreateAccountState(
            assets = AssetUrls(values = emptyMap()),
            fullXp = KinderFullXp(
                KinderFullXpVariant.FULL,
                listOf(
                    KinderFullXpItem(KinderFullXpPerk.MORE_VIDEOS, "Get 3 more magical Santa videos", null),
                    KinderFullXpItem(KinderFullXpPerk.CALL, "Bonus 1 real personalized call", null),
                    KinderFullXpItem(KinderFullXpPerk.MULTIPLE_CHILDREN, "Videos for multiple children", null),
                    KinderFullXpItem(KinderFullXpPerk.SHARE, "Share your video with friends and family", null),
                    KinderFullXpItem(KinderFullXpPerk.DOWNLOAD, "Download your videos in HD", null),
                ),
            ),
        ),
        callbacks = KinderCreateAccountNavigationCallbacks(
            onCtaClick = {},
            onClose = {},
        ),
    )
}
