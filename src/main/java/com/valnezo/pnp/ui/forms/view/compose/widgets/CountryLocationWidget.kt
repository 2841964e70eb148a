/*
 * Renders a locked premium card for choosing where a child lives, with all its text looked up by
 * key from the given WidgetDto through findByName. A gold gradient header holds a lock icon, a
 * title and an upsell button. Below it, a white body shows a bold label over three disabled
 * location dropdowns, dimmed by a half-transparent white layer. The upsell button is the only
 * interactive element, and it forwards its clicks to onUpsellClicked. A preview builds a WidgetDto
 * that supplies all six keys the card reads.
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
import com.valnezo.pnp.ui.helpers.composeHelpers.LocationDropdown
import com.valnezo.pnp.ui.helpers.composeHelpers.goldDarkFakeWidget
import com.valnezo.pnp.ui.helpers.composeHelpers.goldLightFakeWidget
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.SecondaryButtonGreyBorder

/**
 * Reads the keys title, top_button_lbl, text_1_lbl, text_2_lbl, text_3_lbl and text_4_lbl from
 * widgetDto, so a DTO sent for this card needs each of them.
 */
@Composable
fun CountryLocationWidget(widgetDto: WidgetDto, onUpsellClicked: () -> Unit) {
    // A plain Float is converted with .dp at each use, so the clip and the border share one radius
    // and the border follows the clipped corners exactly.
    val cornerRadius = 16f
    // Forcing alpha to 1 keeps the border fully opaque, whatever alpha goldDarkFakeWidget carries.
    val goldBorderColor = goldDarkFakeWidget.copy(alpha = 1f)

    // The padding comes before clip and border, so the outer margin stays outside the card. The
    // clip then trims the header gradient and the white body to the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(cornerRadius.dp))
            .border(
                width = 2.dp,
                color = goldBorderColor,
                shape = RoundedCornerShape(cornerRadius.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Infinite offsets resolve to the edges of the drawing area, so the gradient runs
            // diagonally from bottom-left to top-right. It is dark at both ends and lightest at
            // 70% of the way across.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.linearGradient(
                            0.0f to goldDarkFakeWidget,
                            0.7f to goldLightFakeWidget,
                            1.0f to goldDarkFakeWidget,
                            start = Offset(0f, Float.POSITIVE_INFINITY),
                            end = Offset(Float.POSITIVE_INFINITY, 0f)
                        )
                    )
                    .padding(dimensionResource(id = R.dimen.margin_mid))
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The content description is null because the title text beside the icon
                        // already carries the meaning.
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
                    // This button is the card's only action, and every click is passed straight to
                    // onUpsellClicked.
                    SecondaryButtonGreyBorder(
                        lbl = widgetDto.findByName("top_button_lbl"),
                        onClick = onUpsellClicked,
                        trailingIcon = Icons.Default.Star
                    )
                }
            }

            // The body Box stacks its children. The Column is laid out first and the overlay is
            // drawn above it. Because the overlay uses matchParentSize, it takes the Column's size
            // without adding to the Box's measured size.
            Box(
                modifier = Modifier.fillMaxWidth().background(Color.White)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(id = R.dimen.margin_mid))
                ) {
                    // The label colour is resolved from the theme attribute text_strong rather
                    // than fixed, so it follows the active theme.
                    Text(
                        text = widgetDto.findByName("text_1_lbl"),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = getColorFromAttribute(R.attr.text_strong),
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
                    // With options null, enabled false and an empty callback, each dropdown only
                    // shows its label and cannot be opened or changed.
                    LocationDropdown(label = widgetDto.findByName("text_2_lbl"), options = null, onOptionSelected = {}, enabled = false)
                    Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
                    LocationDropdown(label = widgetDto.findByName("text_3_lbl"), options = null, onOptionSelected = {}, enabled = false)
                    Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
                    LocationDropdown(label = widgetDto.findByName("text_4_lbl"), options = null, onOptionSelected = {}, enabled = false)
                }
                // Semi-transparent overlay that greys out the locked dropdowns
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
 * The preview passes every key the widget reads, so all six texts appear in the rendered card.
 */
@Composable
@Preview
fun CountryLocationWidget_Preview() {
    CountryLocationWidget(
        WidgetDto(
            "country_location_widget",
            listOf(
                TokenAttributeWidget("title", "Where the child lives"),
                TokenAttributeWidget("text_1_lbl", "The child lives in:"),
                TokenAttributeWidget("text_2_lbl", "Choose a country"),
                TokenAttributeWidget("text_3_lbl", "Choose a state/province"),
                TokenAttributeWidget("text_4_lbl", "Choose a city"),
                TokenAttributeWidget("top_button_lbl", "Go Premium to unlock")
            ),
            emptyList(),
            emptyList()
        ),
        onUpsellClicked = {}
    )
}
