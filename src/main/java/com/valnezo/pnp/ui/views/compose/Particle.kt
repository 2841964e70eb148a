/*
 * Holds the state of one particle and changes it over time. create() picks random starting values,
 * and each call to update() moves the particle outward by speed and lowers alpha by fadeRate.
 */
package com.valnezo.pnp.ui.views.compose

import kotlin.random.Random

internal class Particle(
    val angle: Float,
    var distance: Float,
    val speed: Float,
    var alpha: Float,
    val fadeRate: Float,
    val direction: Float,
    val size: Float,
    val spikes: Int,
    var rotation: Float
) {
    /**
     * Only distance and alpha change here. Because fadeRate lies in [0.002, 0.012), alpha drops
     * from 1 to 0 after about 84 to 500 calls.
     */
    fun update() {
        distance += speed
        alpha -= fadeRate
    }

    companion object {
        /**
         * The angle is in radians in [0, 2π). Every particle starts 5 units from the origin and
         * fully opaque.
         */
        fun create(): Particle {
            val random = Random
            return Particle(
                angle = random.nextFloat() * 2 * Math.PI.toFloat(),
                distance = 5f,
                speed = random.nextFloat() * .5f + .3f, // Random speed between 0.3 and 0.8
                alpha = 1f,
                fadeRate = random.nextFloat() * 0.01f + 0.002f, // Random fade rate
                direction = if (random.nextBoolean()) 1f else -1f,
                size = random.nextFloat() * 10f + 2f, // Random size between 2 and 12
                spikes = random.nextInt(4, 7), // Random number of spikes between 4 and 6
                rotation = random.nextFloat() * 360f // Random initial rotation
            )
        }
    }
}
