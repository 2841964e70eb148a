/*
 * Holds the fixed composable content for the conversation call screen as shared lambdas: an empty
 * column body, an end-call icon, a "your turn" bubble with a shadowed downward tail, a "press and
 * hold to talk" hint bubble with a drawn tail, a reconnecting card, a bottom fade gradient and a
 * thanks message. Most take AnimatedVisibilityScope as receiver, so they are used as
 * AnimatedVisibility content. lambda6 uses lambda5 as its Card body, so editing lambda5 changes
 * both. lambda8's gradient runs in pixels from transparent at y=500 to fully storeTagBg at y=1500,
 * so a point at y=1000 is an even blend.
 */
package com.valnezo.pnp.ui.conversation.call.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

internal object ComposableSingletonsConversationViewKt {
    //region Lambda-1
    @JvmField
    val lambda1: @Composable ColumnScope.() -> Unit = {
    }
    //endregion

    //region Lambda-2
    @JvmField
    val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.CallEnd,
            contentDescription = "End call",
            modifier = Modifier.size(24.dp),
            tint = Color.White,
        )
    }
    //endregion

    //region Lambda-3
    @JvmField
    val lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier
                .wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Resolved once per composition from the theme attribute; the banner body and its tail
            // both use this value, so they always match.
            val backgroundColor = getColorFromAttribute(R.attr.highlight)
            // An ARGB colour literal giving a partly transparent black, used for both ambient and
            // spot shadows so the banner and the tail cast the same shadow.
            val shadowColor = Color(0x40000000)
            // The banner and the tail share this elevation; changing only one would make the
            // tail's shadow stop matching the banner's.
            val elevation = 4.dp
            // Main banner with text
            Box(
                modifier = Modifier.shadow(
                    elevation = elevation,
                    ambientColor = shadowColor,
                    spotColor = shadowColor,
                ),
            ) {
                // The background sits in its own Box sized by matchParentSize, so it takes the
                // size of the padded text without affecting measurement, and the outer Box wraps
                // exactly the text.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(backgroundColor, MaterialTheme.shapes.small),
                )
                Text(
                    stringResource(com.valnezo.pnp.R.string.conversations_itIsYourTurn_lbl),
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            // Downward-pointing tail using shadow-supported method
            val shape = GenericShape { size, _ ->
                moveTo(0f, 0f)
                // With the moveTo above, these points form a triangle whose full-width top edge
                // meets the banner and whose apex is at bottom centre, e.g. for the 26x9 dp box
                // the apex is 13 dp across and 9 dp down.
                lineTo(size.width, 0f)
                lineTo(size.width / 2, size.height)
                close()
            }
            // Shifted up 1 dp so the tail overlaps the banner's bottom edge and no hairline gap
            // shows between them.
            Box(
                modifier = Modifier
                    .offset(y = (-1).dp)
                    .width(26.dp)
                    .height(9.dp)
                    .graphicsLayer {
                        // The shadow is cast by the graphics layer using the same triangle, so it
                        // follows the tail's outline rather than the box's rectangle.
                        shadowElevation = elevation.toPx()
                        this.shape = shape
                        // Clips the layer's drawing to the triangle, so nothing painted in this
                        // Box reaches the rectangle's corners outside the tail.
                        clip = true
                        ambientShadowColor = shadowColor
                        spotShadowColor = shadowColor
                    }
                    .background(backgroundColor, shape),
            )
        }
    }
    //endregion

    //region Lambda-4
    @JvmField
    val lambda4: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier
                .wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The pill uses black at alpha 0.8, and the tail below draws with the same colour, so
            // the bubble and its tail read as one shape.
            Row(
                modifier = Modifier
                    .background(
                        Color.Black.copy(alpha = 0.8f),
                        shape = MaterialTheme.shapes.small,
                    )
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Modifier order sets the look: clip and background cover the outer bounds, then 2
                // dp padding, then the glyph size, so the coloured circle is margin_mid plus 4 dp
                // across with the glyph inset inside it.
                Icon(
                    imageVector = Icons.Default.TouchApp,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(getColorFromAttribute(R.attr.colorPrimary))
                        .padding(2.dp)
                        .size(dimensionResource(com.valnezo.pnp.R.dimen.margin_mid)),
                    tint = Color.White,
                )
                Spacer(Modifier.size(dimensionResource(com.valnezo.pnp.R.dimen.padding_medium)))
                Text(
                    stringResource(com.valnezo.pnp.R.string.conversations_pressAndHoldToTalk_lbl),
                    color = Color.White,
                    style = MaterialTheme.typography.labelMedium,
                )
            }

            // A 10 dp square with no content, raised 1 dp to meet the bubble's bottom edge; its
            // only drawing is the tail.
            Box(
                modifier = Modifier
                    .offset(y = (-1).dp)
                    .size(10.dp)
                    .drawWithCache {
                        // drawContent is never called here, so only the path below is painted.
                        onDrawWithContent {
                            // The path is rebuilt from the current size on every draw, so the
                            // triangle scales with the box: at 10 dp the apex is 5 dp across and
                            // 10 dp down.
                            val path = Path().apply {
                                moveTo(0f, 0f)
                                lineTo(size.width, 0f)
                                lineTo(size.width / 2, size.height)
                                close()
                            }
                            drawPath(path = path, color = Color.Black.copy(alpha = 0.8f))
                        }
                    },
            )
        }
    }
    //endregion

    //region Lambda-5
    @JvmField
    val lambda5: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // No progress value is passed, so the spinner is indeterminate and keeps turning for
            // as long as this content is shown.
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = Color.White,
                strokeWidth = 2.dp,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Unlike the other labels in this object, this text is an inline literal rather than a
            // string resource.
            Text(
                text = "Reconnecting…",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
    //endregion

    //region Lambda-6
    @JvmField
    val lambda6: @Composable AnimatedVisibilityScope.() -> Unit = {
        val colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.storeTagBg))
        Card(
            modifier = Modifier.padding(16.dp),
            colors = colors,
            content = lambda5,
        )
    }
    //endregion

    //region Lambda-8
    @JvmField
    val lambda8: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize(1f)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            colorResource(id = R.color.storeTagBg),
                        ),
                        startY = 500f,
                        endY = 1500f,
                    ),
                    alpha = 1f,
                )
                .navigationBarsPadding(),
        )
    }
    //endregion

    //region Lambda-9
    @JvmField
    val lambda9: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(com.valnezo.pnp.R.string.conversations_thanksForCallingSanta_lbl),
            style = MaterialTheme.typography.displayMedium.copy(
                color = Color.White,
                textAlign = TextAlign.Center,
            ),
        )
    }
    //endregion
}
