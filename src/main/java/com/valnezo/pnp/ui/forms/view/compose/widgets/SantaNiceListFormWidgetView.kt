/*
 * Draws a locked, upsell-style form card from a WidgetDto: a gold gradient header with a lock
 * icon, a title and a button, above a white section listing three choice rows under a translucent
 * wash. Every text is looked up by key with findByName, and every image URL with getAssetFromName.
 * Each row is drawn by the private RadioChoiceOption, which leaves out the image when its URL is
 * null or empty. The rows take no click handler, so the header button's onUpsellClicked is the
 * only callback wired in. A preview builds a sample WidgetDto whose keys match the ones read here.
 */
package com.valnezo.pnp.ui.forms.view.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.ImageWidget
import com.valnezo.pnp.R
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.findByName
import com.valnezo.pnp.getAssetFromName
import com.valnezo.pnp.ui.helpers.composeHelpers.goldDarkFakeWidget
import com.valnezo.pnp.ui.helpers.composeHelpers.goldLightFakeWidget
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import com.valnezo.pnp.ui.views.compose.SecondaryButtonGreyBorder

/**
 * Reads the keys title, top_button_lbl, desc_lbl, nice_lbl, almost_nice_lbl and naughty_lbl for
 * text, and nice_img, almost_nice_img and naughty_img for images, so a WidgetDto meant for this
 * view must use exactly these names.
 */
@Composable
fun SantaNiceListFormWidgetView(
    widgetDto: WidgetDto,
    onUpsellClicked: () -> Unit
) {
    // Clipping comes before the border and uses the same 16dp shape, so the gradient header and
    // the white body are cut to the rounded corners and the border is drawn over those corners.
    // copy(alpha = 1f) makes the border fully opaque whatever alpha goldDarkFakeWidget carries.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(2.dp, goldDarkFakeWidget.copy(alpha = 1f), RoundedCornerShape(16.dp))

    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Compose resolves Float.POSITIVE_INFINITY in a gradient offset to the drawing area's
            // width or height. The gradient therefore runs diagonally from the bottom-left corner
            // to the top-right, dark at both ends and lightest 70% of the way along.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.linearGradient(
                            colorStops = arrayOf(
                                0.0f to goldDarkFakeWidget,
                                0.7f to goldLightFakeWidget,
                                1f to goldDarkFakeWidget
                            ),
                            start = Offset(0f, Float.POSITIVE_INFINITY),
                            end = Offset(Float.POSITIVE_INFINITY, 0f)
                        )
                    )
                    .padding(all = dimensionResource(R.dimen.margin_mid))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // The lock icon and the title are centred vertically against each other, so a
                    // title that wraps to two lines keeps the 20dp icon at its middle.
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Lock,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White
                        )
                        Spacer(
                            modifier = Modifier.size(dimensionResource(R.dimen.padding_medium))
                        )
                        Text(
                            text = findByName(widgetDto, "title"),
                            style = MaterialTheme.typography.titleLarge.copy(
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Serif
                            )
                        )
                    }
                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_small)))
                    // The click goes straight to onUpsellClicked with no state change here, so any
                    // unlocking has to happen in the caller.
                    SecondaryButtonGreyBorder(
                        text = findByName(widgetDto, "top_button_lbl"),
                        onClick = onUpsellClicked,
                        icon = Icons.Filled.Star
                    )
                }
            }

            // Both the rows column and the wash below are children of this Box, and the wash is
            // declared last, so it draws on top. matchParentSize sizes the wash to the Box without
            // adding to its measured size, so the padded column alone sets the height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = dimensionResource(R.dimen.margin_large))
                ) {
                    // The colour comes from the theme attribute text_strong, not from a fixed
                    // value, so it follows the active theme, while the header text stays white.
                    Text(
                        text = findByName(widgetDto, "desc_lbl"),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = getColorFromAttribute(R.attr.text_strong),
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_large)))
                    // The rows appear in a fixed order (nice, almost nice, naughty), each pairing
                    // its _lbl key with the matching _img key.
                    RadioChoiceOption(
                        label = findByName(widgetDto, "nice_lbl"),
                        imageUrl = getAssetFromName(widgetDto, "nice_img"),
                    )
                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_medium)))
                    RadioChoiceOption(
                        label = findByName(widgetDto, "almost_nice_lbl"),
                        imageUrl = getAssetFromName(widgetDto, "almost_nice_img")
                    )
                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_medium)))
                    RadioChoiceOption(
                        label = findByName(widgetDto, "naughty_lbl"),
                        imageUrl =  getAssetFromName(widgetDto, "naughty_img")
                    )
                }
                // Semi-transparent overlay that dims the locked options
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.White.copy(alpha = 0.5f))
                )
            }
        }
    }
}

/**
 * Draws one white, elevated card with an optional 32dp image followed by the label. It keeps no
 * selection state and has no click handling, despite the name.
 */
@Composable
private fun RadioChoiceOption(
    label: String,
    imageUrl: String?,
) {
    // The context is read during composition and handed to ResizableAsyncImage, which takes it as
    // an explicit parameter.
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = dimensionResource(R.dimen.margin_large)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The "== true" check folds null into false. A null URL makes imageUrl?.isNotEmpty()
            // null, which is not true, and "" gives false. In both cases the image and its 8dp
            // spacer are skipped, so the label starts right at the card's padding.
            if (imageUrl?.isNotEmpty() == true) {
                ResizableAsyncImage(
                    model = imageUrl,
                    modifier = Modifier.size(32.dp),
                    context = context
                )
                Spacer(modifier = Modifier.size(8.dp))
            }
            Text(
                text = label,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = getColorFromAttribute(R.attr.text_strong)
                )
            )
        }
    }
}

/**
 * Renders the view with sample data, so the layout can be checked without a live WidgetDto.
 */
@Preview
@Composable
fun SantaNiceListFormWidgetView_Preview() {
    // Each TokenAttributeWidget pairs a key read by the view with its sample text. The three *_img
    // attributes carry the same names as the ImageWidget entries below.
    val options = listOf(
        TokenAttributeWidget("title", "Santa's nice list?"),
        TokenAttributeWidget("top_button_lbl", "Go Premium to unlock"),
        TokenAttributeWidget("desc_lbl", "Is the child on the nice list?"),
        TokenAttributeWidget("nice_lbl", "Nice"),
        TokenAttributeWidget("almost_nice_lbl", "Almost nice"),
        TokenAttributeWidget("naughty_lbl", "Naughty"),
        TokenAttributeWidget("naughty_img", "naughty_img"),
        TokenAttributeWidget("nice_img", "nice_img"),
        TokenAttributeWidget("almost_nice_img", "almost_nice_img"),
    )
    // Three ImageWidget entries, one per choice row, each named to match an *_img key.
    val images = listOf(
        ImageWidget(
            "nice_img",
            "https://assets.example/rc/default/6ytf/xvc4936ut/4ee9de4833b86e1c2a1587cf802ccd4d.png"
        ),
        ImageWidget(
            "almost_nice_img",
            "https://assets.example/rc/default/7dli/ve9df6vvi/e467cc0e6f58a0ff25c24a22bba761de.png"
        ),
        ImageWidget(
            "naughty_img",
            "https://assets.example/rc/default/ab8j/17xl6canj/3386a306cc4b8d9e842db64d825efa21.png"
        ),
    )
    // texts is left empty, so every string the view shows in the preview comes from attributes.
    val widgetDto = WidgetDto(
        type = "santa_nice_list_form_widget",
        attributes = options,
        texts = listOf(),
        images = images
    )

    // remember keeps the same no-op lambda across recompositions, so the callback argument does
    // not change between preview recompositions.
    SantaNiceListFormWidgetView(
        widgetDto = widgetDto,
        onUpsellClicked = remember { { } }
    )
}
