/*
 * Renders a locked form card: a gold gradient header with a lock icon, a title and a button, above
 * a white body with a description and four label-only fields under a translucent white layer.
 * Every visible string comes from widgetDto through findByName, using a fixed set of keys. The
 * composable keeps no state of its own, and its only interaction is the header button, which calls
 * onUpsellClicked. The preview builds a WidgetDto that supplies each of those keys, so the card
 * can be drawn in tooling without real data.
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

import com.valnezo.pnp.R
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.findByName
import com.valnezo.pnp.ui.helpers.composeHelpers.DisabledTextField
import com.valnezo.pnp.ui.helpers.composeHelpers.goldDarkFakeWidget
import com.valnezo.pnp.ui.helpers.composeHelpers.goldLightFakeWidget
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.SecondaryButtonGreyBorder

/**
 * Callers must supply all seven keys read below ("title", "top_button_lbl", "description" and
 * "item_1_lbl" to "item_4_lbl"), as the preview does, or those texts depend on whatever findByName
 * gives for a missing name.
 */
@Composable
fun FriendsAndFamilyNamesWidget(
    widgetDto: WidgetDto,
    onUpsellClicked: () -> Unit,
) {
    // The padding comes before clip, so the 16.dp rounded clip applies inside the outer margin.
    // Clipping keeps the header gradient and the body from painting past the rounded corners that
    // the border then draws over.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(
                width = 2.dp,
                shape = RoundedCornerShape(16.dp),
                color = goldDarkFakeWidget
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The gradient is dark gold at both ends and light gold at 70% of the way along.
            // Compose resolves the infinite offsets to the box's actual width and height, so the
            // diagonal fits whatever size the header ends up with.
            Box(
                modifier = Modifier.fillMaxWidth().background(Brush.linearGradient(
                    0f to goldDarkFakeWidget,
                    0.7f to goldLightFakeWidget,
                    1f to goldDarkFakeWidget,
                    start = Offset(0f, Float.POSITIVE_INFINITY), // Bottom Left (y-axis at bottom)
                    end = Offset(Float.POSITIVE_INFINITY, 0f)   // Top Right (x-axis at right)
                )
                ).padding(dimensionResource(R.dimen.margin_mid)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The lock icon and the title share one row and are centred vertically, so a
                    // title that wraps stays aligned with the 20.dp icon.
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Lock,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White
                        )
                        Spacer(Modifier.size(dimensionResource(R.dimen.padding_medium)))
                        val title = widgetDto.findByName("title")
                        Text(
                            text = title,
                            style = MaterialTheme.typography.titleLarge.copy(
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Serif
                            )
                        )
                    }
                    Spacer(Modifier.size(dimensionResource(R.dimen.padding_small)))
                    // This button is the card's only clickable element, and its click is passed
                    // straight to onUpsellClicked.
                    SecondaryButtonGreyBorder(
                        icon = Icons.Default.Star,
                        widthMax = false,
                        text = widgetDto.findByName("top_button_lbl"),
                        onClick = onUpsellClicked
                    )
                }
            }
            // This Box stacks two children: the content Column and an overlay declared after it,
            // which is therefore drawn on top.
            Box(
                modifier = Modifier.fillMaxWidth().background(Color.White),
                contentAlignment = Alignment.TopStart
            )
            {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_mid)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val text5 = widgetDto.findByName("description")
                    Text(
                        text = text5,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = getColorFromAttribute(R.attr.text_strong),
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(Modifier.size(dimensionResource(R.dimen.margin_small)))
                    // The four fields receive only a label text. No value or change handler is
                    // passed, so nothing typed here can reach the caller.
                    DisabledTextField(text = widgetDto.findByName("item_1_lbl"))
                    DisabledTextField(text = widgetDto.findByName("item_2_lbl"))
                    DisabledTextField(text = widgetDto.findByName("item_3_lbl"))
                    DisabledTextField(text = widgetDto.findByName("item_4_lbl"))
                }
                // matchParentSize takes the size of this Box after the Column has set it, so the
                // overlay covers the whole body without changing its size. At 0.6 alpha it lets
                // the fields show through faded. Moving it above the Column would put it
                // underneath the content and hide nothing.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.White.copy(alpha = 0.6f))
                )
            }
        }
    }
}


@Preview
@Composable
fun FriendsAndFamilyNamesWidget_Preview() {
    // Each key here matches one findByName call in the widget, so every text slot renders with
    // sample content.
    val fakeTokenAttributes = listOf(
        TokenAttributeWidget("title", "Friends and family names"),
        TokenAttributeWidget("top_button_lbl", "Go Premium to unlock"),
        TokenAttributeWidget("description", "First names of the child's relatives/friends"),
        TokenAttributeWidget("item_1_lbl", "First name 1 (optional)"),
        TokenAttributeWidget("item_2_lbl", "First name 2 (optional)"),
        TokenAttributeWidget("item_3_lbl", "First name 3 (optional)"),
        TokenAttributeWidget("item_4_lbl", "First name 4 (optional)"),
    )
    // Images and colours are left empty because the widget reads only token attributes.
    val widgetDto = WidgetDto(
        id = "friends_and_family_names_form_widget",
        tokenAttributesDto = fakeTokenAttributes,
        imagesDto = emptyList(),
        colorsDto = emptyList()
    )
    FriendsAndFamilyNamesWidget(
        widgetDto = widgetDto,
        onUpsellClicked = {}
    )
}
