/*
 * Renders a locked premium card from a WidgetDto: a gold gradient header with a lock icon, a title
 * and a button that calls onUpsellClicked, above a white body with a description and a disabled
 * dropdown, dimmed by a half-transparent white layer. Every text is read with widgetDto.findByName
 * using the fixed keys "title", "top_button_lbl", "description" and "text_1_lbl". The preview
 * builds a WidgetDto that carries exactly those four keys.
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
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.geometry.Offset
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
import com.valnezo.pnp.ui.helpers.composeHelpers.LocationDropdown
import com.valnezo.pnp.ui.helpers.composeHelpers.goldDarkFakeWidget
import com.valnezo.pnp.ui.helpers.composeHelpers.goldLightFakeWidget
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.SecondaryButtonGreyBorder

/**
 * The header button is the only working control, because the dropdown below is disabled and its
 * onClick does nothing.
 */
@Composable
fun ChildFavoriteWidget(widgetDto: WidgetDto, onUpsellClicked: () -> Unit) {

        // Modifier order matters here: padding comes first, so the rounded clip and the 2dp border
        // sit inside the 16dp by 8dp margin, and clip keeps the gradient and white backgrounds
        // from spilling past the rounded border; copy(alpha = 1f) makes the border fully opaque
        // whatever alpha goldDarkFakeWidget has.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(
                    2.dp,
                    goldDarkFakeWidget.copy(alpha = 1f),
                    RoundedCornerShape(16.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {

            // The header and body are stacked with no spacing, so they meet edge to edge. The
            // header gradient runs on a diagonal from bottom-left to top-right, because Compose
            // resolves the infinite offsets to the box's size, and it goes dark at 0, light at 0.7
            // and back to dark at 1.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //gold gradient header card
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            brush = Brush.linearGradient(
                                0f to goldDarkFakeWidget,
                                0.7f to goldLightFakeWidget,
                                1.0f to goldDarkFakeWidget,
                                start = Offset(0f, Float.POSITIVE_INFINITY),
                                end = Offset(Float.POSITIVE_INFINITY, 0f)
                            )
                        )
                        .padding(dimensionResource(id = R.dimen.margin_mid)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The padding is set on the gradient Box before this Column, so the gradient
                    // fills the whole header while the content is inset.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // CenterVertically lines up the 20dp icon with the middle of the title's
                        // text line.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // contentDescription is null, so accessibility services treat the lock
                            // as decorative and rely on the title next to it.
                            Icon(
                                Icons.Default.Lock,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = Color.White
                            )
                            // size sets both width and height, but inside a Row only the width is
                            // seen, as the gap between the icon and the title.
                            Spacer(Modifier.size(dimensionResource(id = R.dimen.padding_medium)))

                            Text(
                                text = widgetDto.findByName("title"),
                                style = MaterialTheme.typography.titleLarge.copy(
                                    color = Color.White,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily.Serif
                                )
                            )

                        }
                        // Inside a Column only the height of this Spacer is seen, as the gap
                        // between the title row and the button.
                        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.padding_small)))

                        // onUpsellClicked is passed as it is, so each tap calls the caller's
                        // lambda directly.
                        SecondaryButtonGreyBorder(
                            text = widgetDto.findByName("top_button_lbl"),
                            onClick = onUpsellClicked,
                            icon = Icons.Default.Star
                        )


                    }
                }


                //body card
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The padding is inside the body's white Box, so the white fills edge to edge.
                    // The overlay Box declared after this Column is drawn on top of it, and
                    // matchParentSize gives the overlay the Box's size without changing how the
                    // Box is measured.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(id = R.dimen.margin_mid)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The colour comes from the theme attribute text_strong, while the weight
                        // is forced to bold.
                        Text(
                            text = widgetDto.findByName("description"),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = getColorFromAttribute(R.attr.text_strong),
                                fontWeight = FontWeight.Bold
                            )
                        )
                        // A margin_mid gap keeps the description apart from the dropdown.
                        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))

                        // With value null the dropdown shows only its placeholder, and enabled =
                        // false with an empty onClick makes it a non-interactive sample of the
                        // locked field.
                        LocationDropdown(
                            placeholder = widgetDto.findByName("text_1_lbl"),
                            value = null,
                            onClick = { },
                            enabled = false,
                        )
                    }

                    // Semi-transparent white overlay that dims the locked content
                    Box(
                        modifier = Modifier
                            .matchParentSize() // Match the size of the parent Box
                            .background(
                                Color.White.copy(alpha = 0.5f)
                            )
                    )

                }

            }
        }



}

/**
 * Preview-only entry point that renders the card with sample texts.
 */
@Preview
@Composable
fun ChildFavoriteWidget_Preview() {
    // The trailing lambda is the empty onUpsellClicked, and the two remaining lists are passed
    // empty.
    ChildFavoriteWidget(
        WidgetDto(
            "country_location_widget", listOf(
                TokenAttributeWidget(
                    "title",
                    "Child's favorites"
                ),
                TokenAttributeWidget(
                    "text_1_lbl",
                    "choose an option"
                ),
                TokenAttributeWidget(
                    "description",
                    "What does the child like ?"
                ),
                TokenAttributeWidget(
                    "top_button_lbl",
                    "Go Premium to unlock"
                )
            ), emptyList(), images = emptyList()
        )
    ) {

    }

}
