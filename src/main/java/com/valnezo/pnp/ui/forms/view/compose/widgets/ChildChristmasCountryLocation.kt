/*
 * Draws a premium-locked card whose text all comes from a WidgetDto looked up by key. A gold
 * gradient header holds a lock icon, a title and a button that forwards clicks to the caller's
 * onUpsellClicked. A white body below stacks bold headings, two location dropdowns and two
 * disabled text fields, all under a half-transparent white layer. The body's controls start from
 * fixed values: no hint, no error and an empty selection callback.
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
import com.valnezo.pnp.ui.helpers.composeHelpers.DisabledTextField
import com.valnezo.pnp.ui.helpers.composeHelpers.LocationDropdown
import com.valnezo.pnp.ui.helpers.composeHelpers.goldDarkFakeWidget
import com.valnezo.pnp.ui.helpers.composeHelpers.goldLightFakeWidget
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.SecondaryButtonGreyBorder

/**
 * Reads ten keys from widgetDto: "title", "top_button_lbl" and "text_1_lbl" through "text_8_lbl".
 * onUpsellClicked is passed only to the header button.
 */
@Composable
fun ChildChristmasCountryLocation(widgetDto: WidgetDto, onUpsellClicked: () -> Unit) {
    // Padding comes before clip, so the 16 dp side and 8 dp top and bottom margins stay outside
    // the rounded border. The clip trims the square corners of the header gradient and the white
    // body to the same 16 dp shape the border draws. copy(alpha = 1f) makes the border fully
    // opaque whatever alpha goldDarkFakeWidget has.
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

            // Stacks the gold header on top of the white body, each filling the card's full width.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // In Compose, Float.POSITIVE_INFINITY in a gradient offset stands for the far edge
                // of the drawing area. So the gradient runs from the bottom-left corner to the
                // top-right corner. It is dark at both ends and lightest 70% of the way along that
                // diagonal.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(brush = Brush.linearGradient(
                            0.0f to goldDarkFakeWidget,
                            0.7f to goldLightFakeWidget,
                            1.0f to goldDarkFakeWidget,
                            start = Offset(0.0f, Float.POSITIVE_INFINITY),
                            end = Offset(Float.POSITIVE_INFINITY, 0.0f)))
                        .padding(dimensionResource(id = R.dimen.margin_mid)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The lock icon and the title sit on one line, centred on each other
                        // vertically.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A null contentDescription marks the lock as decorative, so
                            // accessibility services skip it and read only the title.
                            Icon(
                                imageVector = Icons.Default.Lock,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = Color.White
                            )
                            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.padding_medium)))
                            Text(
                                text = widgetDto.findByName("title"),
                                style = MaterialTheme.typography.titleLarge.copy(
                                    color = Color.White,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = FontFamily.Serif
                                )
                            )
                        }
                        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.padding_small)))
                        // This is the only control here that reaches the caller. A tap runs
                        // onUpsellClicked as given.
                        SecondaryButtonGreyBorder(
                            label = widgetDto.findByName("top_button_lbl"),
                            onClick = onUpsellClicked,
                            iconImage = Icons.Default.Star
                        )

                    }

                }

                // The Column and the overlay Box share this parent. The overlay is declared
                // second, so it is drawn over the form fields.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    contentAlignment = Alignment.TopStart
                ) {

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(id = R.dimen.margin_mid)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Headings text_1, text_3, text_5 and text_7 share this bold, text_strong
                        // style. Each sits above the control fed by the next key: text_2 and
                        // text_4 go to dropdowns, and text_6 and text_8 go to disabled fields.
                        Text(
                            text = widgetDto.findByName("text_1_lbl"),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = getColorFromAttribute(R.attr.text_strong),
                                fontWeight = FontWeight.Bold,
                            )
                        )

                        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))

                        // textLabel is the only value taken from widgetDto. Hint, error state and
                        // the selection callback are fixed.
                        LocationDropdown(
                            textLabel = widgetDto.findByName("text_2_lbl"),
                            hint = null,
                            onValueSelected = { },
                            isError = false
                        )

                        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))

                        Text(
                            text = widgetDto.findByName("text_3_lbl"),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = getColorFromAttribute(R.attr.text_strong),
                                fontWeight = FontWeight.Bold,
                            )
                        )

                        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))

                        LocationDropdown(
                            textLabel = widgetDto.findByName("text_4_lbl"),
                            hint = null,
                            onValueSelected = { },
                            isError = false
                        )

                        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))

                        Text(
                            text = widgetDto.findByName("text_5_lbl"),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = getColorFromAttribute(R.attr.text_strong),
                                fontWeight = FontWeight.Bold,
                            )
                        )

                        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))

                        // This field shows the text_6_lbl value through DisabledTextField, with no
                        // callback attached.
                        DisabledTextField(textLabel = widgetDto.findByName("text_6_lbl"))

                        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))

                        Text(
                            text = widgetDto.findByName("text_7_lbl"),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = getColorFromAttribute(R.attr.text_strong),
                                fontWeight = FontWeight.Bold,
                            )
                        )

                        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))

                        // This is the last field in the body. Below it the Column ends, with no
                        // bottom spacer beyond its own margin_mid padding.
                        DisabledTextField(textLabel = widgetDto.findByName("text_8_lbl"))



                    }

                    // Semi-transparent overlay that marks the locked content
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
 * Lets the layout be seen in the IDE with sample text and an upsell callback that does nothing.
 */
@Composable
@Preview
fun ChildChristmasCountryLocation_Preview() {
    // Gives one attribute for each of the ten keys the composable reads. text_4_lbl through
    // text_8_lbl all repeat the same sample text.
    val attributes = listOf(
        TokenAttributeWidget("title", "Where the child lives"),
        TokenAttributeWidget("text_1_lbl", "On Christmas eve"),
        TokenAttributeWidget("text_2_lbl", "Choose a country"),
        TokenAttributeWidget("text_3_lbl", "Choose a state/province"),
        TokenAttributeWidget("text_4_lbl", "Choose a city"),
        TokenAttributeWidget("text_5_lbl", "Choose a city"),
        TokenAttributeWidget("text_6_lbl", "Choose a city"),
        TokenAttributeWidget("text_7_lbl", "Choose a city"),
        TokenAttributeWidget("text_8_lbl", "Choose a city"),
        TokenAttributeWidget("top_button_lbl", "Go Premium to unlock"),
    )
    // The images and values lists stay empty because the preview only needs the attribute text.
    val images = emptyList<ImageWidget>()
    val values = emptyList<TokenAttributeWidget>()

    // Arguments go in this order: widget name, attributes, values, images.
    val widgetDto = WidgetDto("country_location_widget", attributes, values, images)

    ChildChristmasCountryLocation(widgetDto, {})
}
