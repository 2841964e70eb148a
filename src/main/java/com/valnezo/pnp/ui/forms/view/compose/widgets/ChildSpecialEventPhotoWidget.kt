/*
 * Draws a locked, premium-gated form card with two stacked parts. The top part is a gold gradient
 * header holding a title and an upsell button. The bottom part is a white body with labels, a
 * photo button and a choice row, all dimmed by a translucent white overlay. Every visible string
 * is read from the WidgetDto's attributes by key through findByName, and only the header button is
 * wired to onUpsellClicked. A preview builds a WidgetDto that supplies all seven keys the card
 * reads.
 */
package com.valnezo.pnp.ui.forms.view.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import com.valnezo.pnp.R
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.findByName
import com.valnezo.pnp.ui.helpers.composeHelpers.goldDarkFakeWidget
import com.valnezo.pnp.ui.helpers.composeHelpers.goldLightFakeWidget
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.SecondaryButtonGreyBorder

/**
 * onUpsellClicked is handed straight to the header's SecondaryButtonGreyBorder and is not invoked
 * anywhere else in the card.
 */
@Composable
fun ChildSpecialEventPhotoWidget(widgetDto: WidgetDto, onUpsellClicked: () -> Unit) {
    // The modifier order matters here. Padding comes first, so the 16/8 dp margin lies outside the
    // rounded shape. Clip comes before border, so both child boxes have their corners cut to the
    // same 16 dp radius. The 2 dp gold stroke is then drawn over their edges.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(2.dp, goldDarkFakeWidget, RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // This column has no spacing between its children, so the gradient header and the white
        // body meet edge to edge inside the clipped outline.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The gradient runs from dark gold to light gold at 70% and back to dark at 100%.
            // Compose resolves the infinite offsets to the drawn size, so the gradient runs
            // diagonally from the bottom-left corner (0, height) to the top-right corner (width,
            // 0). The light band therefore sits nearer the top-right. Background is applied before
            // padding, so the gradient also fills the padded area.
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.linearGradient(
                            0f to goldDarkFakeWidget,  // stop 0%
                            0.7f to goldLightFakeWidget, // stop 70%
                            1f to goldDarkFakeWidget,  // stop 100%
                            start = Offset(0F, Float.POSITIVE_INFINITY),
                            end = Offset(Float.POSITIVE_INFINITY, 0F)
                        ),
                    )
                    .padding(dimensionResource(R.dimen.margin_mid)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The lock is decorative and has a null content description, so
                        // accessibility services skip it. It is tinted white to match the title
                        // against the gold background.
                        Icon(
                            Icons.Default.Lock,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White
                        )
                        Spacer(Modifier.size(dimensionResource(R.dimen.padding_medium)))
                        Text(
                            text = widgetDto.findByName("title"),
                            style = MaterialTheme.typography.titleLarge.copy(
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Serif
                            )
                        )
                    }
                    Spacer(Modifier.size(dimensionResource(R.dimen.padding_small)))

                    // This is the only control in the card that reports a tap to the caller,
                    // through onUpsellClicked.
                    SecondaryButtonGreyBorder(
                        text = widgetDto.findByName("top_button_lbl"),
                        onClick = onUpsellClicked,
                        alternativeIcon = Icons.Default.Star,
                    )
                }

            }
            // A Box draws its children in declaration order. The overlay declared after the column
            // is therefore painted on top of all the body content.
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                contentAlignment = Alignment.TopStart
            ) {
                // Padding sits on the column rather than on the Box. The Box is sized by the
                // padded column, so the overlay, which uses matchParentSize, also covers the
                // padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.margin_mid)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The two bold labels share the titleMedium bold style with the text_strong
                    // colour. The secondary note uses the weaker colour and bodyMedium.
                    Text(
                        text = widgetDto.findByName("text_1_lbl"),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = getColorFromAttribute(R.attr.text_strong),
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(Modifier.size(dimensionResource(R.dimen.margin_small)))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This lock is smaller than the header's 20 dp one. It takes the
                        // text_weaker tint so it reads as part of the note beside it.
                        Icon(
                            Icons.Default.Lock,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = getColorFromAttribute(R.attr.text_weaker)
                        )
                        Spacer(Modifier.size(dimensionResource(R.dimen.margin_small)))
                        Text(
                            text = widgetDto.findByName("text_2_lbl"),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = getColorFromAttribute(R.attr.text_weaker)
                            )
                        )
                    }
                    Spacer(Modifier.size(dimensionResource(R.dimen.margin_small)))
                    SecondaryButtonGreyBorder(
                        text = widgetDto.findByName("button_1_lbl"),
                        onClick = {},
                        alternativeIcon = Icons.Default.Image,
                    )
                    // A margin_mid gap, larger than the margin_small gaps elsewhere, separates the
                    // photo button from the next label group below it.
                    Spacer(Modifier.size(dimensionResource(R.dimen.margin_mid)))
                    Text(
                        text = widgetDto.findByName("text_3_lbl"),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = getColorFromAttribute(R.attr.text_strong),
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(Modifier.size(dimensionResource(R.dimen.margin_small)))
                    // fillMaxWidth is needed for weight(1f) on the text to take up the leftover
                    // width. That pushes the arrow to the right edge. Without it the row would
                    // wrap its content and the arrow would sit directly after the text.
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = widgetDto.findByName("text_4_lbl"),
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = getColorFromAttribute(R.attr.text_strong)
                            ),
                            modifier = Modifier.weight(1f)
                        )
                        Icon(
                            Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            tint = getColorFromAttribute(R.attr.text_strong)
                        )
                    }

                }
                // Semi-transparent overlay dimming the locked content
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.White.copy(alpha = 0.6f))
                )
            }
        }
    }
}

/**
 * The preview supplies exactly the seven attribute names the card looks up, so every text slot
 * shows a value. The unnamed third argument and the images are both passed as empty lists.
 */
@Preview
@Composable
fun ChildSpecialEventPhotoWidget_Preview() {
    val widgetDto = WidgetDto(
        type = "child_special_event_photo_form_widget",
        attributes = listOf(
            TokenAttributeWidget(
                name = "title",
                value = "Child's special event photo"
            ),
            TokenAttributeWidget(
                name = "top_button_lbl",
                value = "Go Premium to unlock"
            ),
            TokenAttributeWidget(
                name = "text_1_lbl",
                value = "Add a photo of the child"
            ),
            TokenAttributeWidget(
                name = "text_2_lbl",
                value = "We will not share your photo"
            ),
            TokenAttributeWidget(
                name = "text_3_lbl",
                value = "Santa's comment about the photo"
            ),
            TokenAttributeWidget(
                name = "text_4_lbl",
                value = "Choose an option"
            ),
            TokenAttributeWidget(
                name = "button_1_lbl",
                value = "Add a photo"
            )
        ),
        emptyList(),
        images = emptyList()
    )

    // A no-op callback is passed because tapping the upsell button has nothing to act on in a
    // preview.
    ChildSpecialEventPhotoWidget(widgetDto, {})
}
