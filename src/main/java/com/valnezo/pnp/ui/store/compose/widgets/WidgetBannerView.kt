/*
 * Renders store banners as Material cards. WidgetBannerList stacks one WidgetBannerCard per
 * WidgetDto. Each card shows an optional asset, a title, descriptions and action buttons over a
 * background color parsed from the DTO. The three callbacks given to the list pass down unchanged
 * to the asset and button composables, so the caller decides what language switching, navigation
 * and video playback do. No composable here keeps state. The private preview helpers build
 * WidgetDto values from name/value attribute lists to show the top and bottom asset layouts.
 */
package com.valnezo.pnp.ui.store.compose.widgets

import android.annotation.SuppressLint
import android.graphics.Color.parseColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.ImageWidget
import com.valnezo.pnp.Position
import com.valnezo.pnp.R
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.WidgetAssetType
import com.valnezo.pnp.WidgetButton
import com.valnezo.pnp.WidgetButtonAction
import com.valnezo.pnp.WidgetButtonStyle
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

/**
 * Renders a list of widget banners inside a Column
 */
@Composable
fun WidgetBannerList(
    widgets: List<WidgetDto>,
    onLanguageSwitched: (String) -> Unit,
    onNavigate: (String) -> Unit,
    onPlayVideo: (String) -> Unit,
) {
    // Each card also carries vertical padding of margin_large outside itself. Two neighbouring
    // cards are therefore separated by three margin_large gaps: the bottom padding of the first,
    // this spacing, and the top padding of the second.
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_large))
    ) {
        widgets.forEach { widgetDto ->
            WidgetBannerCard(
                widgetDto = widgetDto,
                onLanguageSwitched = onLanguageSwitched,
                onNavigate = onNavigate,
                onPlayVideo = onPlayVideo
            )
        }
    }
}

/**
 * A single widget banner as a non-lazy Column item.
 */
@Composable
fun WidgetBannerCard(
    widgetDto: WidgetDto,
    onLanguageSwitched: (String) -> Unit,
    onNavigate: (String) -> Unit,
    onPlayVideo: (String) -> Unit,
) {
    // Any exception thrown while parsing the DTO's color string, for example for a string
    // parseColor does not recognise, falls back to a white background instead of failing the
    // composition.
    val bgColor = try {
        Color(parseColor(widgetDto.bannerBackgroundColor))
    } catch (e: Exception) {
        Color.White
    }

    // Only Position.TOP puts the asset first; every other value places it after the buttons.
    val assetOnTop = widgetDto.assetPosition == Position.TOP

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.margin_mid),
                vertical = dimensionResource(R.dimen.margin_large)
            ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The background is applied before the inner padding, so the parsed color fills the padded
        // area as well as the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(bgColor)
                .padding(dimensionResource(R.dimen.margin_large)),
        ) {
            // The spacer is emitted whenever the position says TOP, even when WidgetAssetSection
            // draws nothing because assetName is null.
            if (assetOnTop) {
                WidgetAssetSection(widgetDto = widgetDto, onPlayVideo = onPlayVideo)
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_large)))
            }

            // An empty title draws nothing, but the spacer before descriptions or buttons is still
            // added.
            WidgetTitleSection(title = widgetDto.title)

            // Descriptions and buttons get their leading spacer only when their list is non-empty,
            // so a missing section leaves no extra gap.
            if (widgetDto.descriptionList.isNotEmpty()) {
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
                WidgetDescriptionsSection(descriptions = widgetDto.descriptionList)
            }

            if (widgetDto.buttonList.isNotEmpty()) {
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_mid)))
                WidgetButtonsSection(
                    buttons = widgetDto.buttonList,
                    onLanguageSwitched = onLanguageSwitched,
                    onNavigate = onNavigate,
                )
            }

            // This mirrors the top branch, with the spacer now before the asset so it separates
            // the asset from the text above.
            if (!assetOnTop) {
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_large)))
                WidgetAssetSection(widgetDto = widgetDto, onPlayVideo = onPlayVideo)
            }
        }
    }
}

@Composable
private fun WidgetAssetSection(
    widgetDto: WidgetDto,
    onPlayVideo: (String) -> Unit,
) {
    // Without an asset name the whole section returns early and draws nothing, even for a video
    // banner.
    val assetName = widgetDto.assetName ?: return
    val isVideo = widgetDto.assetType == WidgetAssetType.VIDEO

    // The box is always 16:9, so a 320dp-wide card gives a 180dp-tall asset area. Only video
    // assets become clickable; image banners ignore taps.
    val assetModifier = Modifier
        .fillMaxWidth()
        .aspectRatio(16f / 9f)
        .then(
            if (isVideo) Modifier.clickable {
                // Playback uses assetVideoName, not assetName; when it is null a tap does nothing.
                widgetDto.assetVideoName?.let(onPlayVideo)
            } else {
                Modifier
            }
        )

    Box(
        modifier = assetModifier,
        contentAlignment = Alignment.Center,
    ) {
        // The image is loaded from assetName for both types, so for a video it serves as the still
        // picture under the play icon.
        ResizableAsyncImage(
            assetOrUrl = assetName,
            context = LocalContext.current,
            modifier = Modifier.fillMaxWidth(),
        )
        // The play icon is centered by the Box's alignment and drawn on top of the image because
        // it comes later in the Box.
        if (isVideo) {
            Icon(
                painter = painterResource(com.valnezo.pnp.R.drawable.ic_play_circle),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = Color.White,
            )
        }
    }
}

@Composable
private fun WidgetButtonContent(button: WidgetButton, contentColor: Color) {
    // The icon and its small gap are added only when the button has an icon. The title is always
    // drawn, in the color passed by the caller.
    button.icon?.let { iconUrl ->
        ResizableAsyncImage(
            assetOrUrl = iconUrl,
            context = LocalContext.current,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.margin_small)))
    }
    Text(text = button.title, color = contentColor)
}

@Composable
private fun WidgetButtonsSection(
    buttons: List<WidgetButton>,
    onLanguageSwitched: (String) -> Unit,
    onNavigate: (String) -> Unit,
) {
    // Buttons are spaced by margin_small, tighter than the margin_mid spacer that separates the
    // button group from the descriptions.
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small))
    ) {
        buttons.forEach { button ->
            WidgetActionButton(
                button = button,
                onLanguageSwitched = onLanguageSwitched,
                onNavigate = onNavigate,
            )
        }
    }
}

@Composable
private fun WidgetTitleSection(title: String) {
    if (title.isNotEmpty()) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

@Composable
private fun WidgetDescriptionsSection(descriptions: List<String>) {
    // Every description, the last one included, gets bottom padding. So before the buttons the gap
    // is this padding plus the margin_mid spacer.
    descriptions.forEach { description ->
        Text(
            text = description,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.margin_mid))
        )
    }
}

@Composable
private fun WidgetActionButton(
    button: WidgetButton,
    onLanguageSwitched: (String) -> Unit,
    onNavigate: (String) -> Unit,
) {
    // Each language action maps to a fixed language code for onLanguageSwitched. A button with no
    // action navigates to its url, and does nothing if the url is null.
    val onClick: () -> Unit = {
        when (button.action) {
            WidgetButtonAction.CHANGE_LANGUAGE_FR -> onLanguageSwitched("fr")
            WidgetButtonAction.CHANGE_LANGUAGE_ES -> onLanguageSwitched("es")
            WidgetButtonAction.CHANGE_LANGUAGE_IT -> onLanguageSwitched("it")
            WidgetButtonAction.CHANGE_LANGUAGE_PL -> onLanguageSwitched("pl")
            WidgetButtonAction.CHANGE_LANGUAGE_EN -> onLanguageSwitched("en")
            WidgetButtonAction.CHANGE_LANGUAGE_DE -> onLanguageSwitched("de")
            null -> button.url?.let(onNavigate)
        }
    }

    // Only the WHITE style uses WidgetButtonContent, with a white container and the pnpRed color
    // for the text.
    when (button.style) {
        WidgetButtonStyle.WHITE -> {
            val containerColor = Color.White
            val contentColor = colorResource(R.color.pnpRed)
            ElevatedButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.elevatedButtonColors(
                    containerColor = containerColor,
                    contentColor = contentColor,
                ),
            ) {
                WidgetButtonContent(button = button, contentColor = contentColor)
            }
        }
        else -> {
            // Every other style, including no style, falls through to PrimaryButton. It receives
            // only the title, so any button icon is not shown.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = button.title,
                onClick = onClick,
            )
        }
    }
}

/**
 * The preview DTO is built only from name/value attribute lists plus one image entry, with
 * defaults for every parameter.
 */
private fun previewWidgetDto(
    name: String = "preview_widget",
    bannerPosition: String = "TOP",
    assetPosition: String = "TOP",
    backgroundColor: String = "FFFFFF",
    title: String = "Welcome to the North Pole!",
    descriptions: List<String> = emptyList(),
    buttons: List<Pair<String, String>> = emptyList(),
    assetType: String = "IMAGE",
): WidgetDto {
    // Numbering starts at one: two descriptions become "description1" and "description2".
    val titleAndDescAttrs = buildList {
        add(TokenAttributeWidget(name = "title", value = title))
        add(TokenAttributeWidget(name = "asset_URL", value = "preview_img"))
        descriptions.forEachIndexed { i, text ->
            add(TokenAttributeWidget(name = "description${i + 1}", value = text))
        }
        // Each pair is (label, style). The label goes into the title/description list and the
        // style into the style list, under the same index, for example "button1_title" and
        // "button1_style".
        buttons.forEachIndexed { i, (label, _) ->
            add(TokenAttributeWidget(name = "button${i + 1}_title", value = label))
        }
    }
    val styleAttrs = buildList {
        add(TokenAttributeWidget(name = "banner_position", value = bannerPosition))
        add(TokenAttributeWidget(name = "asset_position_mobile", value = assetPosition))
        add(TokenAttributeWidget(name = "background_color", value = backgroundColor))
        add(TokenAttributeWidget(name = "asset_type", value = assetType))
        add(TokenAttributeWidget(name = "banner_catalog", value = "STORIES"))
        buttons.forEachIndexed { i, (_, style) ->
            add(TokenAttributeWidget(name = "button${i + 1}_style", value = style))
        }
    }
    // The single image entry is named "preview_img", the same value given to the asset_URL
    // attribute above.
    return WidgetDto(
        name = name,
        titleAndDescAttr = titleAndDescAttrs,
        styleAttr = styleAttrs,
        imageWidgetList = listOf(
            ImageWidget(name = "preview_img", assetURL = "")
        ),
    )
}

/**
 * Each preview wraps the card in MaterialTheme, because the title and description styles read
 * MaterialTheme.typography.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview(showBackground = true)
@Composable
private fun WidgetBannerCardPreview() {
    MaterialTheme {
        WidgetBannerCard(
            widgetDto = previewWidgetDto(
                title = "Discover the North Pole",
                descriptions = listOf("Life as Santa's elf"),
                buttons = listOf("Find out more" to "WHITE"),
                backgroundColor = "FFF9E6",
            ),
            onLanguageSwitched = {},
            onNavigate = {},
            onPlayVideo = {},
        )
    }
}

/**
 * This preview sets assetPosition to "BOTTOM" and passes no buttons, so the card shows the asset
 * after the description with no button section.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview(showBackground = true)
@Composable
private fun WidgetBannerCardAssetBottomPreview() {
    MaterialTheme {
        WidgetBannerCard(
            widgetDto = previewWidgetDto(
                assetPosition = "BOTTOM",
                title = "Santa's Village",
                descriptions = listOf("Talk to the elves"),
                backgroundColor = "E6F2FF",
            ),
            onLanguageSwitched = {},
            onNavigate = {},
            onPlayVideo = {},
        )
    }
}

/**
 * This preview shows two cards with the list's spacing between them. Its first button uses a style
 * other than WHITE, so it renders through PrimaryButton.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview(showBackground = true)
@Composable
private fun WidgetBannerListPreview() {
    MaterialTheme {
        WidgetBannerList(
            widgets = listOf(
                previewWidgetDto(
                    title = "Discover the North Pole",
                    backgroundColor = "FFF9E6",
                    descriptions = listOf("Life as Santa's elf"),
                    buttons = listOf("Find out more" to "BLUE"),
                ),
                previewWidgetDto(
                    assetPosition = "BOTTOM",
                    title = "Santa's Village",
                    backgroundColor = "E6F2FF",
                ),
            ),
            onLanguageSwitched = {},
            onNavigate = {},
            onPlayVideo = {},
        )
    }
}
