/*
 * Renders the store's promotional hero cards, choosing a layout from the widget's name and filling
 * it with labels, images and colors. HeroCard dispatches to one private card function. Each card
 * wraps its content in HeroCardShell, whose Box stacks children in call order. The banner image is
 * drawn first, then an optional gradient overlay, then the text column or box, so later calls
 * paint on top. Labels come from findByName keys, images from the asset helpers and colors from
 * theme attributes. Every PrimaryButton calls onClick with the same widget; AiHeroCard can instead
 * show a credit pill that calls openUpsell.
 */
package com.valnezo.pnp.ui.store.compose.heroBanner

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.findByName
import com.valnezo.pnp.getAssetFromAttribute
import com.valnezo.pnp.getAssetFromName
import com.valnezo.pnp.getAssetFromNameOrAttribute
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.NewBadge
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

// Falls back to the system serif family in inspection mode (previews).
@Composable
private fun heroSerifFontFamily(): FontFamily =
    if (LocalInspectionMode.current) FontFamily.Serif else SerifFontFamily

/**
 * Dispatches on widget.name with a `when` that has no else branch, so a name not listed here
 * renders nothing and leaves the caller's slot empty. Several names share one layout: for example
 * "chp_hero_widget" and "free_call_hero_widget" both draw FreeVideoHeroCard. The profile,
 * assetUrls and openUpsell arguments are passed on only to the AI branch; the other cards take
 * just the widget and onClick.
 */
@Composable
fun HeroCard(widget: WidgetDto, onClick: (WidgetDto) -> Unit, profile: ProfileDto?, assetUrls: AssetUrls, openUpsell: (Boolean) -> Unit) {
    when (widget.name) {
        "valentines_day_hero_widget", "easter_hero_widget" -> SimpleImageTitleHeroCard(widget, onClick)
        "pre_season_hero_widget" -> PreSeasonHeroCard(widget, onClick)
        "kinder_hero_widget" -> KinderHeroCard(widget, onClick)
        "chp_hero_widget", "free_call_hero_widget",
        "free_video_hero_widget" -> FreeVideoHeroCard(widget, onClick)
        "magic_pass_hero_widget" -> MagicPassHeroCard(widget, onClick)
        "black_friday_hero_widget" -> BlackFridayHeroCard(widget, onClick)
        "journey_hero_widget" -> JourneyHeroCard(widget, onClick)
        "after_xmas_hero_widget",
        "xmas_eve_mp_hero_widget",
        "new_years_hero_widget",
        "xmas_eve_free_hero_widget" -> XmasEveHeroCard(widget, onClick)
        "conversation_hero_widget", "bedtime_ai_hero_widget",
        "prank_call_hero_widget", "bedtime_ai_story_hero_widget" -> AiHeroCard(widget, onClick, profile, openUpsell, assetUrls)
    }
}

/**
 * Draws the AI card. Under the banner and a black gradient sit a tag row, the title, an optional
 * description, and either a PrimaryButton or a credit-balance pill. A non-empty "button_lbl"
 * selects the button. Otherwise the pill shows the profile's credits and opens the upsell when
 * tapped.
 */
@Composable
private fun AiHeroCard(
    widget: WidgetDto,
    onClick: (WidgetDto) -> Unit,
    profile: ProfileDto?,
    openUpsell: (Boolean) -> Unit,
    assetUrls: AssetUrls
) {
    val buttonLabel = widget.findByName("button_lbl")
    // This flag picks the bottom element. A non-empty label gives a PrimaryButton wired to
    // onClick. An empty label gives the credit pill wired to openUpsell, so the card never shows
    // both.
    val hasButton = buttonLabel.isNotEmpty()
    // These theme colors are resolved once at the top of the composable and then captured by the
    // nested layout lambdas below.
    val backgroundPlain = getColorFromAttribute(R.attr.background_tertiary)
    val textWeak = getColorFromAttribute(R.attr.text_weak)
    val stroke = getColorFromAttribute(R.attr.stroke_strong)

    // The banner image is the first child, so the overlay and the Column composed after it are
    // drawn over it.
    HeroCardShell {
        ResizableAsyncImage(
            url = widget.getAssetFromAttribute("banner_img"),
            modifier = Modifier.fillMaxSize(),
            context = LocalContext.current
        )
        // Unlike the other cards, this overlay uses plain black rather than a theme attribute
        // color.
        DarkGradientOverlay(Color.Black)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.margin_large)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // This weighted spacer takes all spare height, so the rows and texts below are pushed
            // to the bottom of the card. SpaceBetween then has no leftover space to distribute.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_mid)),
                verticalAlignment = Alignment.Top
            ) {
                // The "new" tag is drawn unconditionally, unlike the optional tag next to it. An
                // empty "top_tag_new_lbl" still yields the gradient pill with its icon.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(
                            Brush.horizontalGradient(
                                listOf(Color(0xFF4F46E5), Color(0xFFE546AF))
                            )
                        )
                        .padding(
                            horizontal = dimensionResource(R.dimen.margin_small),
                            vertical = dimensionResource(id = R.dimen.padding_medium)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = com.valnezo.pnp.R.drawable.auto_awesome),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.padding_medium)))
                    Text(
                        widget.findByName("top_tag_new_lbl"),
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                val lbl = widget.findByName("top_tag_mp_lbl")
                // The second tag appears only when "top_tag_mp_lbl" is not empty or blank.
                // Otherwise the row holds just the "new" tag.
                if (!lbl.isEmptyOrBlank()) {
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(backgroundPlain)
                            .padding(
                                horizontal = dimensionResource(R.dimen.margin_small),
                                vertical = dimensionResource(R.dimen.padding_medium)
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_magic_pass),
                            contentDescription = null,
                            modifier = Modifier.height(16.dp),
                            tint = textWeak
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.padding_medium)))
                        Text(
                            lbl,
                            color = textWeak,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_mid)))
            Text(widget.findByName("title"),
                color = Color.White,
                style = MaterialTheme.typography.titleLarge.copy(fontFamily = heroSerifFontFamily()))
            val description = widget.findByName("description")
            // This check uses isNotEmpty, while the other cards use isEmptyOrBlank. A
            // whitespace-only description here still adds the spacer and a blank text line.
            if (description.isNotEmpty()) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_small)))
                Text(
                    description,
                    color = Color.White.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.titleMedium
                )
            }
            if (hasButton) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_mid)))
                // The label is looked up again with the same "button_lbl" key that produced
                // buttonLabel, so both reads return the same text.
                PrimaryButton(
                    onClick = { onClick(widget) },
                    text = widget.findByName("button_lbl"),
                )
            } else {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_large)))
                // Modifier order matters here. Clip and border apply to the outer shape. Clickable
                // comes before padding, so the padded area is also tappable and its ripple is
                // clipped to the 16dp rounded shape.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .border(1.dp, stroke, RoundedCornerShape(16.dp))
                        .clickable {
                            // The argument is true only when the profile is present and its
                            // accesses contain ACCESS_MAGIC_PASS. A null profile yields false
                            // through the elvis operator.
                            openUpsell(profile?.accesses?.contains(UserRole.ACCESS_MAGIC_PASS) ?: false)
                        }.padding(
                            horizontal = dimensionResource(id = R.dimen.margin_mid),
                            vertical = dimensionResource(R.dimen.padding_medium)
                        )
                    ,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The lookup can yield null, and asset?.value then passes a null url to
                    // ResizableAsyncImage rather than skipping the icon.
                    val asset = assetUrls["ai_credit"]
                    ResizableAsyncImage(modifier = Modifier.size(20.dp), url = asset?.value, context= LocalContext.current)
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_small)))
                    Text(
                        stringResource(R.string.storiesStore_AICreditBalance_lbl),
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_small)))
                    // The count falls back to 0 when the profile is null, so the pill still
                    // renders as "0" for a user without a loaded profile.
                    Text(
                        (profile?.credits ?: 0).toString(),
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }
    }
}

/**
 * Draws the card shared by the free call, free video and "chp" widgets. A highlight-colored tag
 * sits at the top and a dark-layer gradient covers the lower banner. The title, an optional
 * description and a button are pinned to the bottom.
 */
@Composable
private fun FreeVideoHeroCard(widget: WidgetDto, onClick: (WidgetDto) -> Unit) {
    val buttonLabel = widget.findByName("button_lbl")
    val bannerImg = widget.getAssetFromAttribute("banner_img")
    val darkLayer = getColorFromAttribute(R.attr.dark_layer)
    val highlight = getColorFromAttribute(R.attr.highlight)

    HeroCardShell {
        ResizableAsyncImage(
            url = bannerImg,
            modifier = Modifier.fillMaxSize(),
            context = LocalContext.current
        )
        DarkGradientOverlay(darkLayer)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.margin_mid)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // TagBadge returns without drawing when the label is blank. The Column then starts
            // with the weighted spacer, and the bottom content stays where it is.
            TagBadge(
                widget.findByName("top_tag_lbl"),
                highlight,
                Color.White
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(widget.findByName("title"),
                color = Color.White,
                style = MaterialTheme.typography.titleLarge.copy(fontFamily = heroSerifFontFamily()))
            val description = widget.findByName("description")
            // The description and its spacer are skipped when the text is empty or blank, so the
            // title sits one margin_mid gap above the button.
            if (!description.isEmptyOrBlank()) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_small)))
                Text(
                    description,
                    color = Color.White.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_mid)))
            PrimaryButton(
                onClick = { onClick(widget) },
                text = buttonLabel,
            )
        }
    }
}

/**
 * Card shell used by every hero layout. It fills the size the caller gives it, so the caller
 * controls the card's dimensions. It wraps the content in a full-size Box so that image, overlay
 * and text layers overlap instead of flowing one after another.
 */
@Composable
private fun HeroCardShell(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxSize(),
        shape = MaterialTheme.shapes.medium,
        elevation = CardDefaults.cardElevation(8.dp)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            content()
        }
    }
}

/**
 * Draws a small rounded label with the given background and text colors. The callers swap these
 * colors: FreeVideoHeroCard passes highlight as background with white text, while PreSeason and
 * BlackFriday pass white with highlight text.
 */
@Composable
private fun TagBadge(text: String, background: Color, textColor: Color) {
    // A blank label draws nothing at all, not an empty colored pill, so callers can pass optional
    // keys directly.
    if (text.isEmptyOrBlank()) {
        return
    }
    Text(
        text,
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(background)
            .padding(horizontal = dimensionResource(R.dimen.margin_small),
                vertical = dimensionResource(id = R.dimen.padding_medium)),
        color = textColor,
        style = MaterialTheme.typography.labelLarge
    )
}

/**
 * Draws the Magic Pass card with a premium_strong gradient over the banner. The title, a
 * full-width pill with a sparkles icon and the "includes_lbl" text, and the button are all pushed
 * to the bottom by the weighted spacer.
 */
@Composable
private fun MagicPassHeroCard(widget: WidgetDto, onClick: (WidgetDto) -> Unit) {
    val buttonLabel = widget.findByName("button_lbl")
    val bannerImg = widget.getAssetFromAttribute("banner_img")
    val premiumStrong = getColorFromAttribute(R.attr.premium_strong)

    HeroCardShell {
        ResizableAsyncImage(
            bannerImg,
            modifier = Modifier.fillMaxSize(),
            context = LocalContext.current
        )
        DarkGradientOverlay(premiumStrong)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.margin_large)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.weight(1f))
            Text(
                widget.findByName("title"),
                color = Color.White,
                style = MaterialTheme.typography.titleLarge.copy(fontFamily = heroSerifFontFamily())
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_mid)))
            // The pill's gradient uses the same two fixed colors as the AI card's "new" tag. The
            // border is applied after the background, so the 1dp white outline is drawn over the
            // gradient's edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color(0xFF4F46E5),
                                Color(0xFFE546AF)
                            )
                        )
                    )
                    .border(1.dp, Color.White, RoundedCornerShape(8.dp))
                    .padding(dimensionResource(id = R.dimen.padding_medium)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ResizableAsyncImage(
                    url = widget.getAssetFromAttribute("sparkles_icon_url"),
                    modifier = Modifier.size(16.dp),
                    context = LocalContext.current
                )
                Spacer(Modifier.width(dimensionResource(id = R.dimen.margin_small)))
                Text(
                    widget.findByName("includes_lbl"),
                    color = Color.White,
                    style = MaterialTheme.typography.labelLarge,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_mid)))
            PrimaryButton(
                onClick = { onClick(widget) },
                text = buttonLabel,
            )
        }
    }
}

/**
 * Draws the journey card without any overlay. The banner comes from getAssetFromNameOrAttribute,
 * unlike the other cards. Centered, auto-sized text and a button occupy the lower half, and a
 * NewBadge is drawn on top of everything.
 */
@Composable
private fun JourneyHeroCard(widget: WidgetDto, onClick: (WidgetDto) -> Unit) {
    val buttonLabel = widget.findByName("button_lbl")
    val bannerImg = widget.getAssetFromNameOrAttribute("banner_img")
    HeroCardShell {
        ResizableAsyncImage(
            url = bannerImg,
            modifier = Modifier.fillMaxSize(),
            context = LocalContext.current
        )
        // The inner Column is only half the card's height. BottomCenter alignment places that half
        // at the bottom, so the top half shows only the banner.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f)
                    .padding(horizontal = dimensionResource(id = R.dimen.margin_mid), vertical = dimensionResource(id = R.dimen.margin_small)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val h6Bold = MaterialTheme.typography.titleLarge.copy(fontFamily = heroSerifFontFamily())
                // The title box and subtitle box split the height left after the spacer and button
                // by weight. With a subtitle, the title gets 1/1.6 = 62.5% and the subtitle 37.5%.
                // Without one, the title box takes it all.
                Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
                    Text(
                        text = widget.findByName("title"),
                        color = Color.White,
                        style = h6Bold,
                        textAlign = TextAlign.Center,
                        autoSize = TextAutoSize.StepBased(minFontSize = 10.sp, maxFontSize = h6Bold.fontSize)
                    )
                }

                // Subtitle: autoSize down to 8sp
                val subtitle = widget.journeyHeroSubtitle()
                // The subtitle comes from journeyHeroSubtitle. When both of its sources are blank,
                // this whole weighted box is left out and the title expands.
                if (!subtitle.isEmptyOrBlank()) {
                    val bodyLarge = MaterialTheme.typography.bodyLarge
                    Box(modifier = Modifier.weight(0.6f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                        Text(
                            text = subtitle,
                            style = bodyLarge,
                            color = Color.White.copy(alpha = 0.85f),
                            textAlign = TextAlign.Center,
                            autoSize = TextAutoSize.StepBased(minFontSize = 8.sp, maxFontSize = bodyLarge.fontSize)
                        )
                    }
                }

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_medium)))
                PrimaryButton(onClick = { onClick(widget) }, text = buttonLabel)
            }
        }
        // The badge is composed last, as a direct child of the shell's Box. It therefore draws
        // over the banner and the text column, in the Box's default top-start corner, inset by
        // 14dp.
        NewBadge(
            text = stringResource(R.string.item_new_lbl),
            modifier = Modifier.padding(14.dp),
        )
    }
}

/**
 * Returns "description" unless it is blank, and "includes_lbl" otherwise. For example, a
 * description of "  " yields the includes label. If both are blank, the blank result makes
 * JourneyHeroCard omit the subtitle.
 */
fun WidgetDto.journeyHeroSubtitle(): String {
    val description = findByName("description")
    return description.ifBlank { findByName("includes_lbl") }
}

/**
 * Draws the minimal kinder card with a highlight gradient, and with the title and button pushed to
 * the bottom. It reads no tag or description keys.
 */
@Composable
private fun KinderHeroCard(widget: WidgetDto, onClick: (WidgetDto) -> Unit) {
    val buttonLabel = widget.findByName("button_lbl")
    val bannerImg = widget.getAssetFromAttribute("banner_img")
    val highlight = getColorFromAttribute(R.attr.highlight)

    HeroCardShell {
        ResizableAsyncImage(
            bannerImg,
            modifier = Modifier.fillMaxSize(),
            context = LocalContext.current
        )
        DarkGradientOverlay(highlight)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.margin_large)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.weight(1f))
            Text(widget.findByName("title"),
                color = Color.White,
                style = MaterialTheme.typography.titleLarge.copy(fontFamily = heroSerifFontFamily()))
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_large)))
            PrimaryButton(onClick = { onClick(widget) },
                text = buttonLabel)
        }
    }
}

/**
 * Draws the pre-season card with an inverted TagBadge: a white pill with highlight text. Its
 * description is always composed with its spacer, even when the text is empty.
 */
@Composable
private fun PreSeasonHeroCard(widget: WidgetDto, onClick: (WidgetDto) -> Unit) {
    val buttonLabel = widget.findByName("button_lbl")
    val bannerImg = widget.getAssetFromAttribute("banner_img")
    val highlight = getColorFromAttribute(R.attr.highlight)
    HeroCardShell {
        ResizableAsyncImage(
            bannerImg,
            modifier = Modifier.fillMaxSize(),
            context = LocalContext.current
        )
        DarkGradientOverlay(highlight)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.margin_mid)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            TagBadge(
                widget.findByName("top_tag_lbl"),
                Color.White,
                highlight
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(widget.findByName("title"),
                color = Color.White,
                style = MaterialTheme.typography.titleLarge.copy(fontFamily = heroSerifFontFamily()))
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_small)))
            Text(
                widget.findByName("description"),
                color = Color.White.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_mid)))
            PrimaryButton(
                onClick = { onClick(widget) },
                text = buttonLabel,
            )
        }
    }
}

/**
 * Draws the Black Friday card. It takes its banner via getAssetFromName and has no gradient
 * overlay, so the text sits directly on the image. Its tag uses the same white-on-highlight colors
 * as the pre-season card.
 */
@Composable
private fun BlackFridayHeroCard(widget: WidgetDto, onClick: (WidgetDto) -> Unit) {
    val buttonLabel = widget.findByName("button_lbl")
    val bannerImg = widget.getAssetFromName("banner_img")
    val highlight = getColorFromAttribute(R.attr.highlight)

    HeroCardShell {
        ResizableAsyncImage(
            bannerImg,
            modifier = Modifier.fillMaxSize(),
            context = LocalContext.current
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.margin_mid)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            TagBadge(
                widget.findByName("top_tag_lbl"),
                Color.White,
                highlight
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(widget.findByName("title"),
                color = Color.White,
                style = MaterialTheme.typography.titleLarge.copy(fontFamily = heroSerifFontFamily()))
            val description = widget.findByName("description")
            if (!description.isEmptyOrBlank()) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_small)))
                Text(
                    description,
                    color = Color.White.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_mid)))
            PrimaryButton(
                onClick = { onClick(widget) },
                text = buttonLabel,
            )
        }
    }
}

/**
 * Serves four holiday widget names with a dark-layer gradient. Only "xmas_eve_free_hero_widget"
 * shows the top tag, with a premium background.
 */
@Composable
private fun XmasEveHeroCard(widget: WidgetDto, onClick: (WidgetDto) -> Unit) {
    val buttonLabel = widget.findByName("button_lbl")
    val bannerImg = widget.getAssetFromAttribute("banner_img")
    val darkLayer = getColorFromAttribute(R.attr.dark_layer)
    HeroCardShell {
        ResizableAsyncImage(
            bannerImg,
            modifier = Modifier.fillMaxSize(),
            context = LocalContext.current
        )
        DarkGradientOverlay(darkLayer)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.margin_mid)),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            if (widget.name == "xmas_eve_free_hero_widget") {
                TagBadge(
                    widget.findByName("top_tag_lbl"),
                    getColorFromAttribute(R.attr.premium),
                    Color.White
                )
            } else {
                // The other three names get a 1dp spacer in the first slot instead of the tag, so
                // the top of the column stays empty in their layout.
                Spacer(modifier = Modifier.height(1.dp))
            }
            Spacer(modifier = Modifier.weight(1f))
            Text(widget.findByName("title"),
                color = Color.White,
                style = MaterialTheme.typography.titleLarge.copy(fontFamily = heroSerifFontFamily()))
            val description = widget.findByName("description")
            if (!description.isEmptyOrBlank()) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_small)))
                Text(
                    description,
                    color = Color.White.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_mid)))
            PrimaryButton(
                onClick = { onClick(widget) },
                text = buttonLabel,
            )
        }
    }
}

/**
 * Draws the simplest card: a banner with no overlay, and the title and button at the bottom. It
 * uses Arrangement.Bottom rather than a weighted spacer, and it reads the button label inline.
 */
@Composable
private fun SimpleImageTitleHeroCard(widget: WidgetDto, onClick: (WidgetDto) -> Unit) {
    val bannerImg = widget.getAssetFromAttribute("banner_img")
    HeroCardShell() {
        ResizableAsyncImage(
            bannerImg, modifier = Modifier.fillMaxSize(), context = LocalContext.current
        )
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.margin_large)),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start) {
            Text(widget.findByName("title"),
                color = Color.White,
                style = MaterialTheme.typography.titleLarge.copy( fontFamily = heroSerifFontFamily()))
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_mid)))
            PrimaryButton(
                onClick = { onClick(widget) },
                text = widget.findByName("button_lbl"),
            )
        }
    }
}

/**
 * A top-level font family built once from the bundled font resource. heroSerifFontFamily returns
 * it outside inspection mode.
 */
private val SerifFontFamily = FontFamily(Font(R.font.noto_serif_toto_medium))

/**
 * Fills its parent with a vertical gradient that goes from transparent at the top to the given
 * color at 90% alpha at the bottom. Cards compose it right after the banner image, so it tints the
 * lower area where the white text is placed.
 */
@Composable
private fun DarkGradientOverlay(color: Color) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(Color.Transparent, color.copy(alpha = 0.9f))
                )
            )
    )
}
