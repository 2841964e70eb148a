/*
 * Renders a premium-locked card for a child gift and photo form. A gold gradient header holds a
 * lock icon, a title and a button that calls the caller's upsell callback. Below it, a white body
 * lists labelled rows and a photo button, all drawn under a translucent white layer so they look
 * disabled. Every visible string is read from the WidgetDto by a fixed attribute name, and the
 * preview function builds a sample DTO carrying those same names.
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
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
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
import com.valnezo.pnp.ui.helpers.composeHelpers.goldDarkFakeWidget
import com.valnezo.pnp.ui.helpers.composeHelpers.goldLightFakeWidget
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.SecondaryButtonGreyBorder

/**
 * Reads the attributes title, top_button_lbl, text_1_lbl, text_2_lbl, text_3_lbl, text_4_lbl and
 * button_1_lbl from widgetDto through findByName, with no checks of its own. onUpsellClicked is
 * passed only to the header button.
 */
@Composable
fun ChildGiftWidget(
    widgetDto: WidgetDto,
    onUpsellClicked : () -> Unit
) {
    // The dark gold is used for both the card border and the two ends of the header gradient, so
    // the border and the header edges match.
    val darkGold = goldDarkFakeWidget
    val lightGold = goldLightFakeWidget

    // Order of modifiers matters: padding comes first so the 16dp/8dp margin lies outside the
    // card, and clip comes before border so the gradient and the overlay are cut to the same 16dp
    // rounded corners the border follows.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(2.dp, darkGold, RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // Header and body are stacked with no spacer, so the gradient meets the white body
        // directly.
        Column(modifier = Modifier.fillMaxWidth()) {

            // Compose resolves infinite offsets to the drawing size, so the gradient runs
            // diagonally from bottom-left to top-right. The stops at 0, 0.7 and 1 give dark, then
            // light, then dark again, which places a bright band about 70% of the way along that
            // diagonal. The background comes before padding, so the gradient also fills the padded
            // area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.linearGradient(
                            0f to darkGold,
                            0.7f to lightGold,
                            1f to darkGold,
                            start = Offset(0f, Float.POSITIVE_INFINITY),
                            end = Offset(Float.POSITIVE_INFINITY, 0f)
                        )
                    )
                    .padding(dimensionResource(R.dimen.margin_mid)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // contentDescription is null, so accessibility services treat the lock as
                        // decoration; the title beside it carries the meaning.
                        Icon(
                            imageVector = Icons.Default.Lock,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White
                        )
                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_medium)))
                        Text(
                            text = widgetDto.findByName("title"),
                            style = MaterialTheme.typography.titleLarge.copy(
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Serif
                            )
                        )
                    }
                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_small)))
                    // This is the only control in the widget that calls onUpsellClicked.
                    SecondaryButtonGreyBorder(
                        text = widgetDto.findByName("top_button_lbl"),
                        onClick = onUpsellClicked,
                        iconStart = Icons.Default.Star
                    )
                }
            }
            // This Box holds both the content column and the dimming layer. Children of a Box draw
            // in declaration order, so the layer must stay last to cover the column.
            Box(modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)) {


                // The column sets the body's size. The overlay's matchParentSize takes that size
                // without affecting how the parent is measured, so the overlay covers exactly this
                // content.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.margin_mid))
                ) {
                    // text_1_lbl and text_3_lbl share one bold titleMedium style in the theme's
                    // text_strong colour, which marks them as section headings.
                    Text(
                        text = widgetDto.findByName("text_1_lbl"),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = getColorFromAttribute(R.attr.text_strong),
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the label all the width the arrow does not use. This
                        // keeps the arrow at the right edge and makes a long label wrap instead of
                        // pushing the arrow out of the row.
                        Text(
                            text = widgetDto.findByName("text_2_lbl"),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodyLarge.copy(color = getColorFromAttribute(R.attr.text_strong))
                        )
                        // The arrow is decorative only; neither it nor its row has a click
                        // handler.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            tint = getColorFromAttribute(R.attr.text_strong)
                        )
                    }
                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_mid)))
                    Text(
                        text = widgetDto.findByName("text_3_lbl"),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = getColorFromAttribute(R.attr.text_strong),
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                    // This row uses a smaller 16dp lock and the weaker text colour, so it reads as
                    // a secondary note under the photo heading.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Default.Lock,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = getColorFromAttribute(R.attr.text_weaker)
                        )
                        Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                        Text(
                            text = widgetDto.findByName("text_4_lbl"),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = getColorFromAttribute(R.attr.text_weaker)
                            )
                        )
                    }
                    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
                    // This button shows the Image icon and is drawn beneath the dimming layer.
                    SecondaryButtonGreyBorder(
                        text = widgetDto.findByName("button_1_lbl"),
                        iconStart = Icons.Default.Image,
                        onClick = {

                        }
                    )

                }
                // Semi-transparent overlay that dims the locked section
                Box(modifier = Modifier
                    .matchParentSize()
                    .background(Color.White.copy(.6f)))

            }
        }
    }
}


/**
 * Preview of ChildGiftWidget with English sample strings under the seven attribute names the
 * widget reads.
 */
@Preview
@Composable
fun ChildHomeLocationWidget_Preview() {
    // The two empty lists fill the DTO's remaining constructor parameters. The trailing lambda
    // after the call is passed as onUpsellClicked and does nothing in the preview.
    ChildGiftWidget(WidgetDto(
        "child_special_event_photo_form_widget",
        listOf(
            TokenAttributeWidget("title", "Child's special event photo"),
            TokenAttributeWidget("top_button_lbl", "Go Premium to unlock"),
            TokenAttributeWidget("text_1_lbl", "Gift of the child this year"),
            TokenAttributeWidget("text_2_lbl", "Choose a gift"),
            TokenAttributeWidget("text_3_lbl", "Add a photo of the child"),
            TokenAttributeWidget("text_4_lbl", "We will not share your photos"),
            TokenAttributeWidget("button_1_lbl", "Add a photo")
        ),
        emptyList<TokenAttributeWidget>(),
        emptyList<ImageWidget>()
    ))
    {

    }
}
