/*
 * Draws an animated ring on a square canvas: a white stroke with layered translucent glow bands
 * inside and outside it, and star-shaped sparks scattered along it. An infinite transition changes
 * a float about every 16 ms, and each change relaunches an effect that appends ten particles,
 * advances every particle and drops spent ones from a snapshot-state list. The Canvas reads that
 * list, so adding or removing particles triggers a redraw. Each particle is placed by a polar
 * offset from the ring and painted with the private star helper, which rotates the canvas around
 * the spark and restores it afterwards.
 */
package com.valnezo.pnp.ui.views.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

/**
 * Paints one spark as a soft radial glow disc under a filled star polygon, both rotated by
 * rotation degrees around center.
 */
private fun DrawScope.drawStarSparkle(
    center: Offset,
    sparkSize: Float,
    color: Color,
    spikes: Int,
    rotation: Float,
) {
    // Valleys sit at 40% of the tip radius, so sparkSize 10 puts them at radius 4.
    val innerRadius = sparkSize * 0.4f

    // Save the current canvas state
    val previousSize = drawContext.size
    drawContext.canvas.save()

    // The finally block undoes the rotation even if a draw throws, so later sparks and the ring
    // are not drawn rotated.
    try {
        // Apply rotation around the center point
        drawContext.transform.rotate(rotation, center)

        // Add glow effect
        drawCircle(
            brush =
                Brush.radialGradient(
                    colors =
                        listOf(
                            color.copy(alpha = color.alpha * 0.7f),
                            color.copy(alpha = 0f),
                        ),
                    center = center,
                    radius = sparkSize * 2f,
                ),
            radius = sparkSize * 1.5f,
            center = center,
        )

        // Draw the star shape
        val path = Path()
        // Corners alternate between tip and valley, so n spikes give 2n corners spaced PI/spikes
        // radians apart; spikes = 5 gives 10 corners 36 degrees apart, with tips at the even
        // indices starting at angle 0.
        val totalPoints = spikes * 2

        for (i in 0 until totalPoints) {
            val radius = if (i % 2 == 0) sparkSize else innerRadius
            val angle = (i * kotlin.math.PI / spikes).toFloat()
            val x = center.x + cos(angle) * radius
            val y = center.y + sin(angle) * radius

            // The first corner starts the contour, and close joins the last valley back to it.
            if (i == 0) {
                path.moveTo(x, y)
            } else {
                path.lineTo(x, y)
            }
        }

        path.close()

        // Draw the main star shape
        drawPath(path, color)
    } finally {
        // Restore the canvas to its previous state
        drawContext.canvas.restore()
        drawContext.size = previousSize
    }
}

@Composable
@Preview
fun GlowingRingWithSparks(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    sparkColor: Color = Color(0xFFFFFF99),
    strokeWidth: Dp = 4.dp,
    fraction: Float = 0.42f,
) {
    // Kept in remember so the list survives recomposition.
    val particles = remember { mutableStateListOf<Particle>() }
    val endColor = Color(0xFFFFFF99)

    val infiniteTransition = rememberInfiniteTransition(label = "particle_emission")
    // Runs from 0 to 1 over 16 ms and restarts, so its value changes almost every frame; it is
    // read only as the key of the effect below.
    val emissionTrigger by
    infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec =
            infiniteRepeatable(
                animation = tween(16),
                repeatMode = RepeatMode.Restart,
            ),
        label = "emission_trigger",
    )

    // Each new emissionTrigger value cancels the running block and starts a new one. New particles
    // are added before the update loop, so they are advanced once in the same pass. A particle is
    // removed once its alpha reaches 0 or its distance passes 100.
    LaunchedEffect(emissionTrigger) {
        // Add new particles
        repeat(10) { particles.add(Particle.create()) }

        // Update existing particles
        val iterator = particles.iterator()
        while (iterator.hasNext()) {
            val particle = iterator.next()
            particle.update()
            if (particle.alpha <= 0f || particle.distance > 100f) {
                iterator.remove()
            }
        }
    }

    // aspectRatio(1f) makes the canvas square; at 300 px and fraction 0.42 the ring radius is 126
    // px.
    Canvas(modifier = modifier.aspectRatio(1f)) {
        val center = Offset(size.width / 2f, size.height / 2f)
        val radius = size.minDimension * fraction
        val strokeWidthPx = strokeWidth.toPx()

        // Draw outer glow
        val glowWidth = strokeWidthPx * 2f
        // Forty strokes step outward across twice the stroke width, each one fainter and thinner:
        // with a 4 px stroke, i = 20 gives progress 0.5, radius + 4 px, alpha 0.15 and a 3 px
        // stroke.
        for (i in 0 until 40) {
            val progress = i.toFloat() / 40f
            val glowRadius = radius + (glowWidth * progress)
            drawCircle(
                color =
                    lerp(Color.White, endColor, progress).copy(
                        alpha = (1f - progress) * 0.3f,
                    ),
                radius = glowRadius,
                center = center,
                style = Stroke(strokeWidthPx * (1f - progress * 0.5f)),
            )
        }

        // Draw inner glow
        for (i in 0 until 40) {
            val progress = i.toFloat() / 40f
            // These bands mirror the outer ones toward the centre, so the glow lies on both sides
            // of the solid stroke drawn over it.
            val glowRadius = radius - (glowWidth * progress)
            drawCircle(
                color =
                    lerp(Color.White, endColor, progress).copy(
                        alpha = (1f - progress) * 0.3f,
                    ),
                radius = glowRadius,
                center = center,
                style = Stroke(strokeWidthPx * (1f - progress * 0.5f)),
            )
        }

        // Draw main ring
        drawCircle(
            color = Color.White,
            radius = radius,
            center = center,
            style = Stroke(strokeWidthPx),
        )

        // Draw particles
        particles.forEach { particle ->
            val particleRadius = radius + particle.distance * particle.direction
            // distance times direction is added to the ring radius, so a negative direction places
            // the spark inside the ring; angle is taken as radians.
            val x = center.x + cos(particle.angle) * particleRadius
            val y = center.y + sin(particle.angle) * particleRadius

            // Check if the particle is within the visible area
            if (x >= -10 && x <= size.width + 10 && y >= -10 && y <= size.height + 10) {
                // Sparks whose centre lies more than 10 px outside the canvas are skipped; the
                // particle alpha replaces the alpha of sparkColor rather than scaling it.
                drawStarSparkle(
                    center = Offset(x, y),
                    sparkSize = particle.size,
                    color = sparkColor.copy(alpha = particle.alpha),
                    spikes = particle.spikes,
                    rotation = particle.rotation,
                )
            }
        }
    }
}

/**
 * Interpolates each channel linearly: fraction 0 returns start and 1 returns end, and channels of
 * 1.0 and 0.6 at fraction 0.5 give 0.8.
 */
private fun lerp(
    start: Color,
    end: Color,
    fraction: Float,
): Color =
    Color(
        red = start.red + (end.red - start.red) * fraction,
        green = start.green + (end.green - start.green) * fraction,
        blue = start.blue + (end.blue - start.blue) * fraction,
        alpha = start.alpha + (end.alpha - start.alpha) * fraction,
    )
