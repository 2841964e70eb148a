/*
 * Renders a static, non-interactive card with three short preparation hints, each shown as an icon
 * beside a text label, separated by thin horizontal dividers. The card's background fill comes
 * from a color resource, and its border, divider and text colors come from theme attributes read
 * through getColorFromAttribute. The view takes no parameters and holds no state, so every call
 * draws the same content. A preview wrapper puts it on a white background so it can be checked in
 * the IDE.
 */
package com.valnezo.pnp.ui.conversation.details.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.outlined.NoiseControlOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

/**
 * Has no modifier parameter, so the caller cannot size or pad the card; the outer Column wraps the
 * card's content and centers it horizontally.
 */
@Composable
fun PrepareConversationView() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Used for the 2dp border; the background gets its own RoundedCornerShape with the same
        // 8dp radius, so the fill and the border outline have matching corners.
        val shape = RoundedCornerShape(8.dp)
        Box(
            modifier = Modifier
                .background(
                    colorResource(id = R.color.bg_video_details_desc),
                    RoundedCornerShape(8.dp)
                )
                .border(width = 2.dp, color = getColorFromAttribute(R.attr.colorSecondary), shape),
            contentAlignment = Alignment.TopStart,
        ) {
            // Stacks row, divider, row, divider, row, so there are three hint rows and two
            // dividers, with no divider above the first row or below the last.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Each hint row is padded horizontally by margin_mid so the icon and text sit
                // inside the border instead of touching it.
                Row(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(id = R.dimen.margin_mid)
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // fillMaxWidth(0.12f) makes the icon 12 percent of the row's available width,
                    // and aspectRatio(1f) makes it square. Padding comes after sizing, so it
                    // shrinks the glyph inside that square. For example, with 300dp available the
                    // icon box is 36dp square and the glyph is drawn in 36 − 2×8 = 20dp.
                    // contentDescription is null, so accessibility services skip the icon and read
                    // only the text.
                    Icon(
                        Icons.AutoMirrored.Filled.VolumeUp,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(0.12f)
                            .aspectRatio(1f)
                            .align(Alignment.CenterVertically)
                            .padding(8.dp),
                        tint = getColorFromAttribute(attr = R.attr.decoration),
                    )
                    // The label is vertically centered against the icon and uses labelSmall, with
                    // its color replaced by the text_weak theme attribute and its weight set to
                    // W400.
                    Text(
                        text = stringResource(id = R.string.conversations_beforeWeStartModal_item1_lbl),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(dimensionResource(id = R.dimen.margin_small)),
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = getColorFromAttribute(
                                R.attr.text_weak
                            ),
                            fontWeight = FontWeight.W400
                        )
                    )
                }
                // The modifier order matters here: the height and width are set first, then the
                // 16dp horizontal padding, then the background. Because the background comes after
                // the padding, only the inner area is painted, giving a 1dp line inset 16dp from
                // each side.
                Box(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp)
                        .background(color = getColorFromAttribute(attr = R.attr.colorSecondary))
                )
                Row(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(id = R.dimen.margin_mid)
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Same sizing and tint as the first row's icon, using an outlined Material
                    // icon.
                    Icon(
                        Icons.Outlined.NoiseControlOff,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(0.12f)
                            .aspectRatio(1f)
                            .align(Alignment.CenterVertically)
                            .padding(8.dp),
                        tint = getColorFromAttribute(attr = R.attr.decoration),
                    )
                    Text(
                        text = stringResource(id = R.string.conversations_beforeWeStartModal_item2_lbl),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(dimensionResource(id = R.dimen.margin_small)),
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = getColorFromAttribute(
                                R.attr.text_weak
                            ),
                            fontWeight = FontWeight.W400
                        )
                    )
                }
                Box(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp)
                        .background(color = getColorFromAttribute(attr = R.attr.colorSecondary))
                )
                Row(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(id = R.dimen.margin_mid)
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Uses Image with a drawable instead of Icon with a vector, so no decoration
                    // tint is applied and the drawable keeps its own colors. It still follows the
                    // same 12 percent square sizing so it lines up with the two icons above.
                    Image(
                        painter = painterResource(id = R.drawable.ic_multiple_talking),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(0.12f)
                            .aspectRatio(1f)
                            .align(Alignment.CenterVertically)
                            .padding(8.dp),
                    )
                    // Same label styling as the first two rows, so all three texts look the same.
                    Text(
                        text = stringResource(id = R.string.conversations_beforeWeStartModal_item3_lbl),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(dimensionResource(id = R.dimen.margin_small)),
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = getColorFromAttribute(
                                R.attr.text_weak
                            ),
                            fontWeight = FontWeight.W400
                        )
                    )
                }
            }
        }
    }
}

@Composable
@Preview
fun PrepareConversationViewPreview() {
    // The white backdrop in the preview makes the card's fill and border edges visible against the
    // preview canvas.
    Box(modifier = Modifier.background(Color.White), contentAlignment = Alignment.TopStart) {
        PrepareConversationView()
    }
}
