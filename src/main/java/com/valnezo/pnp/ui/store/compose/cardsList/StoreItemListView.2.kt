package com.valnezo.pnp.ui.store.compose.cardsList

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.IconStyle
import com.valnezo.pnp.ScenarioTag
import com.valnezo.pnp.ScenarioTagTypes
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.WidgetDto

/** Sample scenario tags for previews. */
private val previewTags = listOf(
    ScenarioTag(
        "",
        "Christmas",
        IconStyle.DEFAULT,
        ScenarioTagTypes.FEATURE,
        "",
        "",
        "#E63946",
    ),
    ScenarioTag(
        "",
        "Birthday",
        IconStyle.DEFAULT,
        ScenarioTagTypes.FEATURE,
        "",
        "",
    ),
)

/** Preview-only asset URL map. */
private val previewAssetUrls = AssetUrls(emptyMap())

/** Static free-video widget for previews. */
private val sampleFreeVideoWidget: WidgetDto =
    sampleWidget(
        id = "free_video_hero_widget",
        attributes = listOf(
            TokenAttributeWidget("top_tag_lbl", "Limited time offer"),
            TokenAttributeWidget("title", "Enjoy your free personalized video"),
            TokenAttributeWidget(
                "description",
                "Surprise your loved ones with a personalized video message from Santa",
            ),
            TokenAttributeWidget("button_lbl", "Create my free video"),
        ),
    )

/** Static Magic Pass widget for previews. */
private val sampleMagicPassWidget: WidgetDto =
    sampleWidget(
        id = "magic_pass_hero_widget",
        attributes = listOf(
            TokenAttributeWidget("title", "Get unlimited access to all videos, calls & more"),
            TokenAttributeWidget("includes_lbl", "Includes new stories and prank calls"),
            TokenAttributeWidget("button_lbl", "Get Magic Pass"),
        ),
    )
