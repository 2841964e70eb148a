// Stands in for com.jetradarmobile.snowfall.SnowfallView (android-snowfall, a JitPack library not served here): a view
// that lets snowflakes fall over the screen behind it. Only what the app calls: the XML constructor, restartFalling()
// and stopFalling(). Flakes are plain white dots that drift down and wrap around; the view takes no touches.
package com.jetradarmobile.snowfall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

class SnowfallView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private class Flake(var x: Float, var y: Float, val radius: Float, val speed: Float)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; alpha = 200 }
    private val flakes = mutableListOf<Flake>()
    private var falling = false

    init {
        isClickable = false
        isFocusable = false
    }

    /** Starts the snow again from the top, with new flakes. */
    fun restartFalling() {
        flakes.clear()
        falling = true
        postInvalidateOnAnimation()
    }

    /** Stops the snow; the flakes disappear. */
    fun stopFalling() {
        falling = false
        flakes.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!falling || width == 0 || height == 0) return
        if (flakes.isEmpty()) {
            repeat(FLAKES) {
                flakes += Flake(
                    Random.nextFloat() * width, -Random.nextFloat() * height,
                    2f + Random.nextFloat() * 4f, 2f + Random.nextFloat() * 6f
                )
            }
        }
        flakes.forEach { flake ->
            flake.y += flake.speed
            if (flake.y > height + flake.radius) {
                flake.y = -flake.radius
                flake.x = Random.nextFloat() * width
            }
            canvas.drawCircle(flake.x, flake.y, flake.radius, paint)
        }
        postInvalidateOnAnimation()
    }

    private companion object {
        const val FLAKES = 60
    }
}
