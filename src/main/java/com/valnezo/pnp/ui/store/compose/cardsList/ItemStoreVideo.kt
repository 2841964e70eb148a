/*
 * Draws a 16:9 store tile for a video scenario, and the chips for its tags. `ItemStoreVideo`
 * stacks layers in one `Box`: a placeholder, the optional image, a blocker text or badge, a bottom
 * gradient, a logo, then tags and title, a dim layer for exclusive items, and top-end badges. A
 * second layer of the same size can be drawn over all of it as a lock overlay with a purchase
 * button. Two flags, `hasBlockerLabel` and `showFreeTrialLabel`, are worked out once at the start
 * and choose between the centered blocker text and that overlay. `ScenarioTagChip` draws each tag
 * that survives the filter, and the private previews call `ItemStoreVideo` with different mixes of
 * these inputs.
 */
package com.valnezo.pnp.ui.store.compose.cardsList

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.IconStyle
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioTag
import com.valnezo.pnp.ScenarioTagTypes
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.home.JourneyStepKind
import com.valnezo.pnp.ui.views.compose.TileContentTypeBadge
import com.valnezo.pnp.ui.views.compose.NewBadge
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import com.valnezo.pnp.ui.views.compose.isContentTypeTag
import ugm.sdk.pnp.catalog.v1.Card as CatalogCard

/**
 * Sample tags for the previews; both are built as `FEATURE` tags, so the tag filter in
 * `ItemStoreVideo` never removes them, and they differ only by the extra trailing constructor
 * argument on the first.
 */
private val sampleTags = listOf(
    ScenarioTag("", "Christmas", IconStyle.DEFAULT, ScenarioTagTypes.FEATURE, "", "", "#E63946"),
    ScenarioTag("", "Birthday", IconStyle.DEFAULT, ScenarioTagTypes.FEATURE, "", "")
)

/**
 * Preview tag built with `IconStyle.AI`; `ScenarioTagChip` checks `iconStyle` against
 * `IconStyle.AI` to pick the gradient chip with the built-in icon.
 */
private val sampleAiTag = ScenarioTag("", "AI Generated", IconStyle.AI, ScenarioTagTypes.FEATURE, "", "")

/**
 * One `AssetUrls` built from an empty map, shared by every preview so that no preview needs real
 * asset data.
 */
private val emptyAssetUrls = AssetUrls(emptyMap())

@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview(showBackground = true)
@Composable
private fun ItemStoreVideoDefaultPreview() {
    // Every preview wraps the card in a full-width padded `Box` and passes a null `imageUrl`, so
    // only the dark placeholder shows behind the overlays.
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        ItemStoreVideo(
            title = "Mise à jour sur tes efforts",
            imageUrl = null,
            badge = "Nouveau",
            blocker = null,
            logoUrl = null,
            tagList = sampleTags,
            isExclusive = false,
            showFreeTrial = false,
            assetUrls = emptyAssetUrls,
            onCardClick = {},
            onCtaClick = {},
        )
    }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview(showBackground = true)
@Composable
private fun ItemStoreVideoFreeTrialOverlayPreview() {
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        // `blocker` has a non-blank label and `showFreeTrial` is true, so `showFreeTrialLabel` is
        // true: the lock overlay is drawn and the centered blocker text is skipped.
        ItemStoreVideo(
            title = "Premium Holiday Greeting",
            imageUrl = null,
            badge = null,
            blocker = CatalogCard.Blocker("This video is currently unavailable"),
            logoUrl = null,
            tagList = sampleTags,
            isExclusive = false,
            showFreeTrial = true,
            assetUrls = emptyAssetUrls,
            onCardClick = {},
            onCtaClick = {},
        )
    }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview(showBackground = true)
@Composable
private fun ItemStoreVideoMagicPassOnlyPreview() {
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        // `isExclusive` is true, so the whole 16:9 area is dimmed and the magic-pass pill appears
        // in the top-end column.
        ItemStoreVideo(
            title = "Exclusive Video for You",
            imageUrl = null,
            badge = "Nouveau",
            blocker = null,
            logoUrl = null,
            tagList = sampleTags,
            isExclusive = true,
            showFreeTrial = false,
            assetUrls = emptyAssetUrls,
            onCardClick = {},
            onCtaClick = {},
        )
    }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview(showBackground = true)
@Composable
private fun ItemStoreVideoBlockerLabelPreview() {
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        // A labelled blocker with `showFreeTrial` false shows the centered blocker text instead of
        // the overlay; the empty tag list also skips the `FlowRow`.
        ItemStoreVideo(
            title = "Busy Season Special",
            imageUrl = null,
            badge = null,
            blocker = CatalogCard.Blocker("This video is currently unavailable due to high traffic"),
            logoUrl = null,
            tagList = emptyList(),
            isExclusive = false,
            showFreeTrial = false,
            assetUrls = emptyAssetUrls,
            onCardClick = {},
            onCtaClick = {},
        )
    }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview(showBackground = true)
@Composable
private fun ItemStoreVideoNoTagsPreview() {
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        // The barest card: no badge, blocker, logo or tags, so only the placeholder, the gradient
        // and the title are drawn.
        ItemStoreVideo(
            title = "Simple Video Card",
            imageUrl = null,
            badge = null,
            blocker = null,
            logoUrl = null,
            tagList = emptyList(),
            isExclusive = false,
            showFreeTrial = false,
            assetUrls = emptyAssetUrls,
            onCardClick = {},
            onCtaClick = {},
        )
    }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview(showBackground = true)
@Composable
private fun ItemStoreVideoWithAiTagPreview() {
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        // Appends the AI-style tag to the two sample tags, so the chip row shows both plain and
        // gradient chips.
        ItemStoreVideo(
            title = "Santa's Special Message",
            imageUrl = null,
            badge = null,
            blocker = null,
            logoUrl = null,
            tagList = sampleTags + sampleAiTag,
            isExclusive = false,
            showFreeTrial = false,
            assetUrls = emptyAssetUrls,
            onCardClick = {},
            onCtaClick = {},
        )
    }
}

/**
 * `onCardClick` fires for a tap anywhere on the card, and `onCtaClick` only from the button in the
 * free-trial overlay. A non-null `kind` adds a type badge and hides content-type tags.
 * `badgeColor` and `badgeTextColor` override the default badge colors when they are given.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ItemStoreVideo(
    title: String,
    imageUrl: String?,
    badge: String?,
    blocker: CatalogCard.Blocker?,
    logoUrl: String?,
    tagList: List<ScenarioTag>,
    isExclusive: Boolean,
    showFreeTrial: Boolean,
    assetUrls: AssetUrls,
    onCardClick: () -> Unit,
    onCtaClick: () -> Unit,
    kind: JourneyStepKind? = null,
    badgeColor: Color? = null,
    badgeTextColor: Color? = null,
) {
    // Read once and passed to every `ResizableAsyncImage` in this composable.
    val context = LocalContext.current
    // End color of the bottom gradient that sits behind the tags and title.
    val gradientColor = Color(0xFF161B33)
    // Both conditions are needed: a blocker whose label is empty or blank counts as no blocker, so
    // the image is neither darkened nor labelled.
    val hasBlockerLabel = blocker != null && !blocker.label.isEmptyOrBlank()
    // Labelled blocker plus `showFreeTrial` gives the lock overlay; a labelled blocker alone gives
    // centered text; `showFreeTrial` without a labelled blocker changes nothing.
    val showFreeTrialLabel = hasBlockerLabel && showFreeTrial
    // Shared by the image darkening and the extra layer on the bottom gradient, so both darken by
    // the same amount.
    val overlayAlpha = 0.5f
    Card(
        onClick = onCardClick,
        modifier = Modifier
            .fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        // Stacks the 16:9 content box and the optional free-trial overlay; both fill the width at
        // the same ratio, so the overlay covers the content exactly.
        Box(contentAlignment = Alignment.TopStart) {
            // Children of this `Box` are drawn in the order they are declared, so each later layer
            // covers the earlier ones where they overlap.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
            ) {
                // Solid background that shows on its own when `imageUrl` is null and lies under
                // the image when one is given.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.darkGray))
                )
                // No image is requested for a null URL; the placeholder stays visible instead.
                if (imageUrl != null) {
                    ResizableAsyncImage(
                        url = imageUrl,
                        modifier = Modifier
                            .fillMaxSize()
                            .then(
                                if (hasBlockerLabel) Modifier.drawWithContent {
                                    // `drawContent` comes first so the translucent black rectangle
                                    // is painted over the image rather than under it.
                                    drawContent()
                                    drawRect(Color.Black.copy(alpha = overlayAlpha))
                                } else Modifier
                            ),
                        context = context,
                    )
                }

                // When the free-trial overlay is shown it carries its own message, so the blocker
                // label is drawn only in the plain blocked case.
                if (hasBlockerLabel && !showFreeTrialLabel) {
                    val blockerLabel = blocker?.label
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 40.dp),
                        text = blockerLabel ?: "",
                        color = colorResource(id = R.color.premiumBlue),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                // `isNullOrBlank` covers both a missing and a whitespace-only badge, so neither
                // draws an empty pill.
                if (!badge.isNullOrBlank()) {
                    NewBadge(
                        badge,
                        Modifier.align(Alignment.TopStart).padding(14.dp),
                        badgeColor ?: colorResource(R.color.newBadgeBlue),
                        badgeTextColor ?: Color.White,
                    )
                }

                // A fixed 100dp band at the bottom, running from transparent to `gradientColor`,
                // which the tags and title sit on. In free-trial mode it gets a second black layer
                // at `overlayAlpha`.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .align(Alignment.BottomCenter)
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(Color.Transparent, gradientColor)
                            )
                        )
                        .then(
                            if (showFreeTrialLabel) Modifier.background(Color.Black.copy(alpha = overlayAlpha)) else Modifier
                        )
                )

                // The padding comes after the size, so it eats into the 36dp box: 36 - 2 × 8
                // leaves a 20dp image.
                if (logoUrl != null) {
                    ResizableAsyncImage(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(36.dp)
                            .padding(8.dp),
                        url = logoUrl,
                        context = context,
                    )
                }

                // Placed bottom-start over the gradient band, with tags above a single title line.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.margin_mid),
                            end = dimensionResource(R.dimen.margin_mid),
                            bottom = dimensionResource(R.dimen.margin_small)
                        )
                        .then(Modifier.apply { if (showFreeTrialLabel) background(Color.Transparent) }),
                ) {
                    // Hide tier tags that carry an icon, and content-type tags when a kind badge is shown
                    val visibleTags = tagList.filterNot { tag ->
                        (tag.type == ScenarioTagTypes.TIER && tag.icon.isNotBlank()) ||
                            (kind != null && tag.isContentTypeTag())
                    }
                    // Skipping the `FlowRow` when nothing is left also drops its bottom padding,
                    // so the title sits lower. For example, a list holding only a TIER tag with an
                    // icon is filtered to empty.
                    if (visibleTags.isNotEmpty()) {
                        FlowRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = dimensionResource(R.dimen.padding_medium)),
                            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_medium)),
                            verticalArrangement = Arrangement.Center,
                            itemVerticalAlignment = Alignment.CenterVertically,
                        ) {
                            // One chip per remaining tag, kept in list order; the `FlowRow` wraps
                            // chips onto extra lines when they overflow the width.
                            visibleTags.forEach { tag ->
                                ScenarioTagChip(tag = tag, assetUrls = assetUrls)
                            }
                        }
                    }

                    // Limited to one line with an ellipsis, so a long title never pushes the tags
                    // upward.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = title,
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleLarge.copy(
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Serif,
                        ),
                    )
                }

                // Declared after the title and tags, so it dims them too, but before the top-end
                // column, so the kind badge and magic-pass pill stay undimmed.
                if (isExclusive) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.4f))
                    )
                }

                // Column at the top end with the kind badge above the magic-pass pill, spaced by
                // `margin_small` and right-aligned.
                Column(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
                    horizontalAlignment = Alignment.End,
                ) {
                    if (kind != null) {
                        TileContentTypeBadge(kind)
                    }

                    if (isExclusive) {
                        // The pill clips to rounded corners before its background is painted, and
                        // its inner padding is added after the background, so the fill extends
                        // under the padding.
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .background(Color(0xFFF1F5F9))
                                .padding(
                                    horizontal = dimensionResource(R.dimen.margin_small),
                                    vertical = dimensionResource(R.dimen.padding_medium)
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // `Color.Unspecified` as the tint keeps the drawable's own colors
                            // instead of recoloring it to one tint.
                            Icon(
                                painter = painterResource(R.drawable.ic_magic_pass),
                                contentDescription = null,
                                modifier = Modifier.height(16.dp),
                                tint = Color.Unspecified
                            )
                            Spacer(Modifier.width(dimensionResource(R.dimen.padding_medium)))
                            Text(
                                modifier = Modifier,
                                text = stringResource(R.string.generic_magic_pass_only_lbl),
                                color = Color.Gray,
                                style = MaterialTheme.typography.titleMedium,
                            )
                        }
                    }
                }
            }

            // Drawn after the whole content box, so it covers every layer, including the top-end
            // badges and the blocker-darkened image.
            if (showFreeTrialLabel) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .background(Color.Black.copy(alpha = 0.5f)),
                    contentAlignment = Alignment.Center,
                ) {
                    // The column is centered inside the overlay and holds the lock icon, two lines
                    // of text and the purchase button, with 8dp spacers before the text and before
                    // the button.
                    Column(
                        modifier = Modifier.padding(dimensionResource(R.dimen.margin_mid)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_lock),
                            contentDescription = null,
                            tint = Color.White
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = stringResource(R.string.playerupsell_freeTrialNotAvailable_tle),
                            color = Color.White,
                            style = MaterialTheme.typography.titleMedium,
                            textAlign = TextAlign.Center,
                        )
                        Text(
                            text = stringResource(R.string.playerupsell_unlockWithPurchase_lbl),
                            color = Color.White,
                            style = MaterialTheme.typography.bodyLarge,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // Routes to `onCtaClick`, which is separate from the card's own
                        // `onCardClick`.
                        PrimaryButton(
                            onClick = onCtaClick,
                            text = stringResource(R.string.button_gopremium_btn),
                        )
                    }
                }
            }
        }

    }
}

/**
 * AI-style tags get a horizontal gradient and a built-in icon. Other tags use their `bgColor` if
 * it is set, or `storeTagBg`, and show an icon only when `assetUrls` has an entry for the tag's
 * icon key.
 */
@Composable
fun ScenarioTagChip(tag: ScenarioTag, assetUrls: AssetUrls) {
    val context = LocalContext.current
    // Only this flag decides the chip style; for AI tags, `bgColor` and `icon` are ignored.
    val isAi = tag.iconStyle == IconStyle.AI
    val chipModifier = if (isAi) {
        Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFF4F46E5),
                        Color(0xFFE546AF)
                    )
                )
            )
    } else {
        // Android's `parseColor` accepts strings such as "#RRGGBB" and throws
        // `IllegalArgumentException` on text it cannot parse. An empty or blank value skips
        // parsing and uses the resource color.
        val backgroundColor = if (!tag.bgColor.isEmptyOrBlank()) {
            Color(android.graphics.Color.parseColor(tag.bgColor))
        } else {
            colorResource(R.color.storeTagBg)
        }
        Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
    }
    // Padding is chained after the clip and background in `chipModifier`, so the colored shape
    // includes the 6dp by 2dp inner margin around the content.
    Row(
        modifier = chipModifier.padding(horizontal = 6.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // AI chips always show the built-in sparkle icon plus a 4dp gap, without any asset lookup.
        if (isAi) {
            Icon(
                painter = painterResource(R.drawable.auto_awesome),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = Color.White,
            )
            Spacer(Modifier.width(4.dp))
        } else if (!tag.icon.isEmptyOrBlank()) {
            // If the key is not in `assetUrls`, the icon and its spacer are both skipped, so the
            // label starts at the chip's edge.
            val iconUrl = assetUrls.get(tag.icon)
            if (iconUrl != null) {
                // `ContentScale.Inside` keeps the image within 14dp and never scales it past its
                // own size.
                ResizableAsyncImage(
                    url = iconUrl.value,
                    modifier = Modifier.size(14.dp),
                    contentScale = ContentScale.Inside,
                    context = context,
                )
                Spacer(Modifier.width(4.dp))
            }
        }
        // The label is always white, so it relies on the chip background for contrast.
        Text(
            text = tag.label,
            color = Color.White,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
