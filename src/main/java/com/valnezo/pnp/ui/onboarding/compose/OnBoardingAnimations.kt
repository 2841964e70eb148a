/*
 * Draws an onboarding animation in which two faint white horizontal lines grow outward from a gap
 * around the centre, and an optional icon then fades into that gap. An infinite 0-to-1 transition
 * drives the motion. Once any frame reaches 0.99, a remembered flag pins the effective progress at
 * 1. That keeps the lines at full length and the icon shown, even though the transition keeps
 * cycling.
 */
package com.valnezo.pnp.ui.onboarding.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R

@Composable
@Preview
fun CircleWithLinesAnimation(
    modifier: Modifier = Modifier,
    iconSize: Dp = 64.dp,
    vector: ImageVector? = null
) {

    // To avoid the animation getting restarted when the state changes
    var isAnimationFinished by remember {
        mutableStateOf(false)
    }

    // Animation cycles continuously from 0f to 1f
    val infiniteTransition = rememberInfiniteTransition(label = "circle")

    // Each cycle lasts 500 ms with ease-out and then jumps back to 0, but only the first pass
    // shows, because the flag freezes the output after it.
    val progress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 500,
                easing = EaseOut
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "progress"
    )

    // Both the line drawing and the icon visibility read this value, so later cycles of the
    // transition no longer change the picture.
    val actualProgress = if (isAnimationFinished) 1f else progress

    // This effect relaunches for each new progress value, and the 0.99 threshold is used because a
    // restarting cycle may never report exactly 1.
    LaunchedEffect(progress) {
        if (progress >= 0.99f) {
            isAnimationFinished = true
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        val density = LocalDensity.current
        val marginMid = dimensionResource(id = R.dimen.margin_mid)
        Canvas(modifier = Modifier.fillMaxWidth()) {

            val centerX = size.width / 2
            val centerY = size.height / 2

            // The gap radius is half the icon plus 16 dp, so the default 64 dp icon leaves 48 dp
            // on each side of the centre.
            val distanceFromCenter = with(density) { (iconSize / 2f + 16.dp).toPx() }

            if (actualProgress > 0.3f) {
                // This maps progress 0.3..1 onto 0..1; for example, 0.65 gives 0.35 / 0.7 = 0.5,
                // which is half length.
                val lineProgress = (actualProgress - 0.3f) / 0.7f

                // Each line stops half a margin from the canvas edge, so with width 400 px, margin
                // 32 px and gap 48 px, full length is 368 / 2 − 48 = 136 px.
                val lineLength = ((size.width - marginMid.toPx()) / 2 - distanceFromCenter) * lineProgress

                val alpha = 0.6f

                drawLine(
                    color = Color.White.copy(alpha = alpha),
                    start = Offset(centerX - distanceFromCenter, centerY),
                    end = Offset(centerX - distanceFromCenter - lineLength, centerY),
                    strokeWidth = with(density) { 2.dp.toPx() }
                )

                drawLine(
                    color = Color.White.copy(alpha = alpha),
                    start = Offset(centerX + distanceFromCenter, centerY),
                    end = Offset(centerX + distanceFromCenter + lineLength, centerY),
                    strokeWidth = with(density) { 2.dp.toPx() }
                )
            }

        }

        if (vector != null) {
            // The icon appears once the flag pins progress at 1, and it stays shown because later
            // cycles no longer affect actualProgress.
            AnimatedVisibility(visible = actualProgress > 0.999f, enter = fadeIn()) {
                Icon(
                    imageVector = vector,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = Color.White
                )
            }
        }

    }

}
