/*
 * Draws loading-placeholder lists. Each of the two previewable composables stacks six cards, and
 * each card is filled with a diagonal gradient band that sweeps across it. Each composable owns an
 * infinite transition whose float sets the gradient's start and end offsets, so every new value
 * gives a shifted brush. All six cards share one brush and move in step. The two differ only in
 * card shape, 16:9 versus 8:3.
 */
package com.valnezo.pnp.ui.views.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

@Composable
@Preview
fun PersoVideoShimmerList() {

    // Length of the bright band along each axis: the end offset is start plus 200 in both x and y.
    val intensity = 200f

    val transition = rememberInfiniteTransition()
    // Goes linearly from 0 to 1000 in 1000 ms, then restarts at 0, so the band moves 1 px per ms;
    // at 500 ms it runs from (500,500) to (700,700).
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(animation = tween(1000, easing = LinearEasing)),
    )
    // Reading the value during composition makes this function recompose as the animation
    // advances.
    val start = translateAnimation.value

    val primaryColor = getColorFromAttribute(com.valnezo.pnp.R.attr.colorPrimary)
    val tintAlpha = 0.4f
    // Primary colour at 40% alpha tints the card on both sides of the white highlight.
    val alphaPrimary = primaryColor.copy(alpha = tintAlpha)

    // With the default clamp tiling, areas before start and after end take the edge colour, the
    // tinted primary.
    val brush = Brush.linearGradient(
        colors = listOf(
            alphaPrimary,
            Color.White,
            alphaPrimary
        ),
        start = Offset(start, start),
        end = Offset(start + intensity, start + intensity)
    )

    val margin = dimensionResource(id = R.dimen.margin_large)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(6) {
            // The aspect ratio is applied before padding, so the margin is taken out of the 16:9
            // box.
            Card(
                modifier = Modifier
                    .aspectRatio(16f / 9f)
                    .padding(margin),
            ) {

                // Fills the whole card so the brush covers it.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(brush))
            }
        }
    }
}

@Composable
@Preview
fun PersoCallShimmerList() {

    val intensity = 200f

    val transition = rememberInfiniteTransition()
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(animation = tween(1000, easing = LinearEasing)),
    )
    val start = translateAnimation.value

    val primaryColor = getColorFromAttribute(com.valnezo.pnp.R.attr.colorPrimary)
    val tintAlpha = 0.4f
    val alphaPrimary = primaryColor.copy(alpha = tintAlpha)

    val brush = Brush.linearGradient(
        colors = listOf(
            alphaPrimary,
            Color.White,
            alphaPrimary
        ),
        start = Offset(start, start),
        end = Offset(start + intensity, start + intensity)
    )

    val margin = dimensionResource(id = R.dimen.margin_large)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(6) {
            // The 8:3 ratio gives shorter rows than the 16:9 cards above; everything else matches.
            Card(
                modifier = Modifier
                    .aspectRatio(8f / 3f)
                    .padding(margin),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(brush)
                )
            }
        }
    }
}
