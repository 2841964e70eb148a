package com.valnezo.pnp.ui.views.compose.animations

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * An animated overlay that creates a pulsating effect by expanding an inner arc and keeping a static background circle.
 * The animation is driven by an infinite transition.
 *
 * @param modifier The modifier to be applied to the composable.
 * @param color The color of the pulse animation.
 * @param durationMillis The duration of one pulse animation cycle in milliseconds.
 * @param startScale The starting scale of the pulse, relative to the container's size.
 * @param endScale The ending scale of the pulse, relative to the container's size.
 * @param startAlpha The starting alpha (transparency) of the pulse arc.
 */
@Composable
fun PulseEffect(
    modifier: Modifier = Modifier,
    color: Color = Color(0xFF30C952),
    durationMillis: Int = 1500,
    startScale: Float = 0.8f,
    endScale: Float = 1.0f,
    startAlpha: Float = 0.3f
) {
    val infiniteTransition = rememberInfiniteTransition(label = "pulse")
    val radiusFraction by infiniteTransition.animateFloat(
        initialValue = startScale,
        targetValue = endScale,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "fraction"
    )

    // Same duration, linear easing and Restart as the radius animation, so both stay in step:
    // alpha reaches 0 exactly as the arc reaches endScale, hiding the jump back to startScale.
    val alphaValue by infiniteTransition.animateFloat(
        initialValue = startAlpha,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "alpha"
    )

    // The Box has no content, so its size comes only from the modifier.
    Box(
        modifier = modifier
            .drawBehind {
                // Values are read inside the draw lambda, so each frame only redraws. For a 200dp
                // box with the defaults, the radius goes from 80dp to 100dp.
                val radius = size.minDimension / 2 * radiusFraction
                // Fixed at startScale, so the expanding arc starts out covering this circle
                // exactly.
                val staticRadius = size.minDimension / 2 * startScale

                // A full 360° sweep with useCenter gives a filled disc, centred by offsetting
                // topLeft by the radius.
                drawArc(
                    color = color,
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = true,
                    topLeft = Offset(center.x - radius, center.y - radius),
                    size = Size(radius * 2, radius * 2),
                    alpha = alphaValue
                )

                // The alpha is fixed at 0.3, independent of startAlpha.
                drawCircle(
                    color = color.copy(alpha = 0.3f),
                    radius = staticRadius
                )
            }
    )
}

@Preview
@Composable
fun PulseEffectPreview() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        PulseEffect(
            modifier = Modifier.size(200.dp),
            startScale = 0.8f,
            endScale = 1f
        )
    }
}
