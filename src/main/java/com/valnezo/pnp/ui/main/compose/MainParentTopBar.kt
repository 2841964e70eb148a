/*
 * Draws a 56dp-high white top bar holding a title that fills the spare width, a premium button and
 * a red profile icon. MainParentTopBar chooses between two private button composables based on
 * premiumInactive, and both receive the same onPremiumClick callback. The icon forwards taps to
 * onProfileClick. The active button runs an endless animation that sweeps a translucent white band
 * across it after its normal content is drawn. Three previews render the bar at 360dp wide with
 * each button state and with a long title.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.home.compose.ShrinkingTitle
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.PnpTheme

private val GeoSlab703 = FontFamily(
    Font(R.font.geo_slab_703_md_bt_medium, FontWeight.Medium)
)

/**
 * Registers only a Medium-weight font, and is internal so other files in this module can use it.
 */
internal val NotoSerifTotoMedium = FontFamily(
    Font(R.font.noto_serif_toto_medium, FontWeight.Medium)
)

@Composable
fun MainParentTopBar(
    title: String,
    premiumInactive: Boolean,
    onPremiumClick: () -> Unit,
    onProfileClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = PnpColors.white,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title only the width left after the button and icon are
            // measured, so the title cannot push them out of the row.
            ShrinkingTitle(
                title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dimensionResource(R.dimen.margin_small)),
                textAlign = TextAlign.Start,
                color = Color.Unspecified,
            )

            // Only the appearance differs between the branches, and a tap calls the same callback
            // either way.
            if (premiumInactive) {
                InactivePremiumButton(onClick = onPremiumClick)
            } else {
                ShimmerPremiumButton(onClick = onPremiumClick)
            }

            // The 40dp size is applied before the start padding, so the padding eats into that
            // box. clickable comes after the padding, so the tappable area is the padded inner
            // region.
            Icon(
                painter = painterResource(R.drawable.ic_account_circle),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .padding(start = dimensionResource(R.dimen.margin_small))
                    .clickable { onProfileClick() },
                tint = PnpColors.pnpRed,
            )
        }
    }
}

@Composable
private fun ShimmerPremiumButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Progress holds at -1 for the first 3000ms, then rises linearly to 2 over the last 2000ms. At
    // 4000ms it is 0.5. Restart then jumps back to -1, where the band sits wholly left of the
    // button, so the jump is not visible.
    val shimmerProgress by transition.animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(
            animationSpec = keyframes {
                durationMillis = 5000
                -1f at 0 using LinearEasing
                -1f at 3000 using LinearEasing
                2f at 5000 using LinearEasing
            },
            repeatMode = RepeatMode.Restart,
        ),
        label = "shimmerProgress",
    )

    Button(
        onClick = onClick,
        modifier = modifier.drawWithContent {
            // Content is drawn first so the gradient lands on top of it. SrcAtop paints only where
            // pixels already exist, which keeps the band inside the button's shape.
            drawContent()
            val width = size.width
            // The band starts at progress times the width and spans 0.4 widths. For a 100px-wide
            // button at progress 0.5, it runs from 50px to 90px. At -1 and at 2 it lies fully off
            // the button.
            val offset = width * shimmerProgress
            drawRect(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.White.copy(alpha = 0.5f),
                        Color.Transparent,
                    ),
                    start = Offset(offset, 0f),
                    end = Offset(offset + width * 0.4f, 0f),
                ),
                blendMode = BlendMode.SrcAtop,
            )
        },
        colors = ButtonDefaults.buttonColors(
            containerColor = PnpColors.premium,
            contentColor = Color.White,
        ),
    ) {
    }
}

@Composable
private fun InactivePremiumButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is the outlined white variant with a light-gray 1dp border, and it has no animation.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = PnpColors.white,
            contentColor = PnpColors.black,
        ),
        border = BorderStroke(1.dp, PnpColors.lightGray),
    ) {
    }
}

/**
 * Each preview wraps the bar in PnpTheme so the theme applies, and fixes the width at 360dp. This
 * one shows the active, shimmering button.
 */
@Preview(name = "With shimmer premium button", showBackground = true, widthDp = 360)
@Composable
private fun MainParentTopBarShimmerPreview() {
    PnpTheme {
        MainParentTopBar(
            title = "Mon Histoire",
            premiumInactive = false,
            onPremiumClick = {},
            onProfileClick = {},
        )
    }
}

@Preview(name = "With inactive premium button", showBackground = true, widthDp = 360)
@Composable
private fun MainParentTopBarInactivePreview() {
    PnpTheme {
        MainParentTopBar(
            title = "Mon Histoire",
            premiumInactive = true,
            onPremiumClick = {},
            onProfileClick = {},
        )
    }
}

@Preview(name = "Long title with premium", showBackground = true, widthDp = 360)
@Composable
private fun MainParentTopBarLongTitlePreview() {
    PnpTheme {
        MainParentTopBar(
            title = "Une très longue histoire bien longue",
            premiumInactive = false,
            onPremiumClick = {},
            onProfileClick = {},
        )
    }
}
