/*
 * Supplies Compose previews for the store's hero banner cards and the hero carousel, built from
 * hand-made sample data. Each sample WidgetDto comes from sampleWidget with a name and a list of
 * key/value tokens. The card previews pass it through typedHeroCard before handing it to a card
 * composable, while the carousel preview takes the raw widget list. Every card preview renders
 * inside HeroCardPreviewContainer so all cards share one box size. Callbacks are empty lambdas, so
 * taps in a preview do nothing.
 */
package com.valnezo.pnp.ui.store.compose.heroBanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.profile.UserRole

// ---------------------------------------------------------------------------
// Sample data
// ---------------------------------------------------------------------------

private val sampleFreeVideoWidget = sampleWidget(
    name = "free_video_hero_widget",
    tokens = listOf(
        TokenAttributeWidget(key = "top_tag_lbl", value = "Limited time offer"),
        TokenAttributeWidget(key = "title", value = "Enjoy your free personalized video"),
        TokenAttributeWidget(key = "description", value = "Surprise your loved ones with a personalized video message from Santa"),
        TokenAttributeWidget(key = "button_lbl", value = "Create my free video"),
    ),
)

/**
 * Unlike the free-video sample, this one has no top_tag_lbl or description token and adds
 * includes_lbl, so MagicPassHeroCard is previewed with that token set.
 */
private val sampleMagicPassWidget = sampleWidget(
    name = "magic_pass_hero_widget",
    tokens = listOf(
        TokenAttributeWidget(key = "title", value = "Get unlimited access to all videos, calls & more"),
        TokenAttributeWidget(key = "includes_lbl", value = "Includes new stories and prank calls"),
        TokenAttributeWidget(key = "button_lbl", value = "Get Magic Pass"),
    ),
)

private val sampleJourneyWidget = sampleWidget(
    name = "journey_hero_widget",
    tokens = listOf(
        TokenAttributeWidget(key = "title", value = "Fill it once, enjoy all season"),
        TokenAttributeWidget(key = "description", value = "One form unlocks a whole journey of Santa surprises"),
        TokenAttributeWidget(key = "button_lbl", value = "Create My Journey"),
    ),
)

/**
 * This is the smallest token set among the samples, with just a title and a button label.
 */
private val sampleKinderWidget = sampleWidget(
    name = "kinder_hero_widget",
    tokens = listOf(
        TokenAttributeWidget(key = "title", value = "Create a magical Kinder video"),
        TokenAttributeWidget(key = "button_lbl", value = "Start now"),
    ),
)

/**
 * The profile and user CTA are passed to this card separately, so these tokens only cover its
 * text.
 */
private val samplePreSeasonWidget = sampleWidget(
    name = "pre_season_hero_widget",
    tokens = listOf(
        TokenAttributeWidget(key = "top_tag_lbl", value = "Pre-season special"),
        TokenAttributeWidget(key = "title", value = "Get early access to all videos"),
        TokenAttributeWidget(key = "description", value = "Sign up now and save 30% on Magic Pass"),
        TokenAttributeWidget(key = "button_lbl", value = "Get early access"),
    ),
)

private val sampleBlackFridayWidget = sampleWidget(
    name = "black_friday_hero_widget",
    tokens = listOf(
        TokenAttributeWidget(key = "top_tag_lbl", value = "Black Friday"),
        TokenAttributeWidget(key = "title", value = "Biggest sale of the year"),
        TokenAttributeWidget(key = "description", value = "Up to 50% off all videos and calls"),
        TokenAttributeWidget(key = "button_lbl", value = "Shop now"),
    ),
)

private val sampleXmasEveWidget = sampleWidget(
    name = "xmas_eve_free_hero_widget",
    tokens = listOf(
        TokenAttributeWidget(key = "top_tag_lbl", value = "Christmas Eve Special"),
        TokenAttributeWidget(key = "title", value = "One last surprise for Christmas"),
        TokenAttributeWidget(key = "description", value = "Send a free video tonight"),
        TokenAttributeWidget(key = "button_lbl", value = "Create now"),
    ),
)

/**
 * The AI samples use top_tag_new_lbl and top_tag_mp_lbl in place of the single top_tag_lbl that
 * the seasonal samples carry.
 */
private val sampleAiHeroWithCtaWidget = sampleWidget(
    name = "bedtime_ai_hero_widget",
    tokens = listOf(
        TokenAttributeWidget(key = "top_tag_new_lbl", value = "AI Bedtime Stories"),
        TokenAttributeWidget(key = "top_tag_mp_lbl", value = "Magic Pass only"),
        TokenAttributeWidget(key = "title", value = "Create unique bedtime stories"),
        TokenAttributeWidget(key = "description", value = "Personalized stories starring your child"),
        TokenAttributeWidget(key = "button_lbl", value = "Try it now"),
    ),
)

/**
 * The widget name pairs with the prank-call case: its preview passes isPrankCall = true alongside
 * it.
 */
private val sampleAiHeroWithCreditsWidget = sampleWidget(
    name = "prank_call_hero_widget",
    tokens = listOf(
        TokenAttributeWidget(key = "top_tag_new_lbl", value = "AI Prank Calls"),
        TokenAttributeWidget(key = "top_tag_mp_lbl", value = "Magic Pass only"),
        TokenAttributeWidget(key = "title", value = "Prank your friends with Santa"),
        TokenAttributeWidget(key = "description", value = "Hilarious AI-powered prank calls"),
        TokenAttributeWidget(key = "button_lbl", value = ""),
    ),
)

/**
 * This sample is named for Valentine's Day but feeds SimpleImageTitleHeroCard, both alone and as
 * the last carousel entry.
 */
private val sampleSimpleImageWidget = sampleWidget(
    name = "valentines_day_hero_widget",
    tokens = listOf(
        TokenAttributeWidget(key = "title", value = "Send a Valentine's Day surprise"),
        TokenAttributeWidget(key = "button_lbl", value = "Create my video"),
    ),
)

/**
 * A single profile with the ACCESS_MAGIC_PASS role and 5 credits is shared by every preview that
 * takes a profile, including the carousel.
 */
private val sampleProfile = ProfileDto(
    roles = listOf(UserRole.ACCESS_MAGIC_PASS),
    credits = 5,
)

/**
 * The asset map is empty, so every card taking assetUrls renders with no asset entries to look up.
 */
private val sampleAssetUrls = AssetUrls(assets = emptyMap())

// ---------------------------------------------------------------------------
// Helpers
// ---------------------------------------------------------------------------

private fun sampleWidget(
    name: String,
    tokens: List<TokenAttributeWidget> = emptyList(),
    attributes: List<TokenAttributeWidget> = emptyList(),
): WidgetDto {
    // Buttons are always empty here, and no sample passes attributes, so every sample widget
    // carries tokens only.
    return WidgetDto(
        name = name,
        tokens = tokens,
        attributes = attributes,
        buttons = emptyList(),
    )
}

/**
 * The box is 230 dp tall, but its padding is applied after the height, so the card gets 230 − 2 ×
 * 8 = 214 dp of height and the full width minus 16 dp.
 */
@Composable
private fun HeroCardPreviewContainer(
    content: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(230.dp)
            .padding(8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The content is aligned top-start, so a card smaller than the box sits in the upper-left
        // corner rather than centred.
        content()
    }
}

// ---------------------------------------------------------------------------
// Individual card previews
// ---------------------------------------------------------------------------

@Preview(showBackground = true)
@Composable
private fun FreeVideoHeroCardPreview() {
    HeroCardPreviewContainer {
        // Each card preview converts its sample through typedHeroCard, so the card receives the
        // typed form rather than the WidgetDto.
        FreeVideoHeroCard(
            typedHero = typedHeroCard(sampleFreeVideoWidget),
            actionCallBack = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun MagicPassHeroCardPreview() {
    HeroCardPreviewContainer {
        // The value false is passed for hasFreeJourneyWidget, so this preview shows the card for
        // the case where no free journey widget is flagged.
        MagicPassHeroCard(
            typedHero = typedHeroCard(sampleMagicPassWidget),
            actionCallBack = {},
            hasFreeJourneyWidget = false,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun JourneyHeroCardPreview() {
    HeroCardPreviewContainer {
        // This card also takes the shared empty asset map, in addition to the typed hero and
        // callback.
        JourneyHeroCard(
            typedHero = typedHeroCard(sampleJourneyWidget),
            actionCallBack = {},
            assetUrls = sampleAssetUrls,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun KinderHeroCardPreview() {
    HeroCardPreviewContainer {
        KinderHeroCard(
            typedHero = typedHeroCard(sampleKinderWidget),
            actionCallBack = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreSeasonHeroCardPreview() {
    HeroCardPreviewContainer {
        // The CTA is given directly as SUBSCRIBE_MAGIC_PASS rather than derived from
        // sampleProfile, even though that profile already holds the ACCESS_MAGIC_PASS role.
        PreSeasonHeroCard(
            typedHero = typedHeroCard(samplePreSeasonWidget),
            actionCallBack = {},
            userCTA = UserCTA.SUBSCRIBE_MAGIC_PASS,
            profile = sampleProfile,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun BlackFridayHeroCardPreview() {
    HeroCardPreviewContainer {
        BlackFridayHeroCard(
            typedHero = typedHeroCard(sampleBlackFridayWidget),
            actionCallBack = {},
            userCTA = UserCTA.SUBSCRIBE_MAGIC_PASS,
            profile = sampleProfile,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun XmasEveHeroCardPreview() {
    HeroCardPreviewContainer {
        // Here the CTA is NO_CTA and hasFreeJourneyWidget is false, the same profile as the other
        // seasonal previews.
        XmasEveHeroCard(
            typedHero = typedHeroCard(sampleXmasEveWidget),
            hasFreeJourneyWidget = false,
            actionCallBack = {},
            userCTA = UserCTA.NO_CTA,
            profile = sampleProfile,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AiHeroWithCtaPreview() {
    HeroCardPreviewContainer {
        // Both flags are false, so this preview shows the call-to-action variant outside the
        // prank-call and text-story cases.
        AiHeroWithCta(
            typedHero = typedHeroCard(sampleAiHeroWithCtaWidget),
            actionCallBack = {},
            userCTA = UserCTA.SUBSCRIBE_MAGIC_PASS,
            profile = sampleProfile,
            isPrankCall = false,
            isTextStory = false,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AiHeroWithCreditsPreview() {
    HeroCardPreviewContainer {
        // The CTA is USE_MAGIC_PASS and isPrankCall is true, which differs from the CTA variant
        // above in both values.
        AiHeroWithCredits(
            typedHero = typedHeroCard(sampleAiHeroWithCreditsWidget),
            actionCallBack = {},
            userCTA = UserCTA.USE_MAGIC_PASS,
            profile = sampleProfile,
            assetUrls = sampleAssetUrls,
            isPrankCall = true,
            isTextStory = false,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SimpleImageTitleHeroCardPreview() {
    HeroCardPreviewContainer {
        // Both isPrankCall and isTextStory are false, as in the AiHeroWithCta preview.
        SimpleImageTitleHeroCard(
            typedHero = typedHeroCard(sampleSimpleImageWidget),
            actionCallBack = {},
            assetUrls = sampleAssetUrls,
            isPrankCall = false,
            isTextStory = false,
        )
    }
}

// ---------------------------------------------------------------------------
// Carousel preview
// ---------------------------------------------------------------------------

@Preview(showBackground = true)
@Composable
private fun HeroCarouselPreview() {
    // The carousel receives five of the ten samples as untyped WidgetDto values. It is not wrapped
    // in HeroCardPreviewContainer, so its size is not fixed at 230 dp, and it takes its own
    // offersScreenCallBack besides the action callback.
    HeroCarouselView(
        widgets = listOf(
            sampleFreeVideoWidget,
            sampleMagicPassWidget,
            sampleJourneyWidget,
            sampleAiHeroWithCtaWidget,
            sampleSimpleImageWidget,
        ),
        actionCallBack = {},
        profile = sampleProfile,
        assetUrls = sampleAssetUrls,
        offersScreenCallBack = {},
    )
}
