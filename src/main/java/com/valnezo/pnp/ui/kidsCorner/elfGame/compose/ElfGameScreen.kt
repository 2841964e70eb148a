package com.valnezo.pnp.ui.kidsCorner.elfGame.compose

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.kidsCorner.elfGame.ElfGameEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

private const val NANOS_PER_SECOND = 1_000_000_000f

/**
 * Compose-side host of the elf game: it doesn't own any game state itself. It runs the frame
 * loop, routes touch input to the engine, draws the current state into a single [Canvas]
 * (background, hood, elf, presents), and stacks the HUD and buttons above it.
 *
 * The engine is only advanced while its phase is RUNNING, and the Start button is shown only
 * while the HUD phase is NOT running.
 */
@Composable
fun ElfGameScreen(
    engine: ElfGameEngine,
    hudState: ElfGameHudState,
    onStartClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val density = LocalDensity.current.density
    val sprites = rememberElfGameSprites()

    // The background is decoded asynchronously (see [decodeBackground]) and re-decoded whenever
    // the measured viewport size changes, so until it is ready the playfield stays black.
    var viewportPx by remember { mutableStateOf(IntSize.Zero) }
    val background by produceState<ImageBitmap?>(null, viewportPx) {
        val sizePx = viewportPx
        // Before the first measurement the size is zero, and decoding is skipped.
        value = if (sizePx.width == 0 || sizePx.height == 0) {
            null
        } else {
            // Decoding runs off the main thread so a large image doesn't stall frames.
            withContext(Dispatchers.Default) {
                decodeBackground(context, sizePx.width, sizePx.height)
            }
        }
    }

    // A tick counter that the canvas and the graphics layer read, so each increment redraws them.
    var frame by remember { mutableIntStateOf(0) }
    LaunchedEffect(Unit) {
        var lastFrameNanos = 0L
        var requestedIdleFrame = false
        while (isActive) {
            withFrameNanos { frameTimeNanos ->
                // Only advance the engine while it is running; when it stops, one more frame
                // is requested so the resting state is drawn.
                if (engine.phase == ElfGameEngine.Phase.RUNNING) {
                    // The first running frame advances by zero, so time spent stopped is never fed
                    // to the engine as one large step.
                    val deltaTimeS = if (lastFrameNanos == 0L) {
                        0f
                    } else {
                        (frameTimeNanos - lastFrameNanos) / NANOS_PER_SECOND
                    }
                    lastFrameNanos = frameTimeNanos
                    engine.advance(deltaTimeS)
                    frame++
                    requestedIdleFrame = false
                } else {
                    // Resetting here makes the next start begin again with a zero delta.
                    lastFrameNanos = 0L
                    if (!requestedIdleFrame) {
                        frame++
                        requestedIdleFrame = true
                    }
                }
            }
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { size ->
                viewportPx = size
                // The engine works in dp, so the measured pixel size is divided by density.
                engine.setViewport(size.width / density, size.height / density)
            }
            .graphicsLayer {
                // The shake offset is applied as a layer transform. Reading `frame` here keeps
                // this layer invalidating every tick, so the shake is updated frame by frame.
                frame
                translationX = engine.shakeXDp * density
                translationY = engine.shakeYDp * density
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                // Keyed on engine: the gesture handler is re-installed if the engine instance
                // is replaced, so touch input never goes to a stale engine.
                .pointerInput(engine) {
                    // A single-finger horizontal drag moves the elf to the finger's x position.
                    awaitEachGesture {
                        // The down is accepted even when something else has already consumed it.
                        val down = awaitFirstDown(requireUnconsumed = false)
                        engine.dragTo(down.position.x / density)
                        val pointerId = down.id
                        // A down that is already released gets a single dragTo and no drag loop.
                        if (!down.pressed) return@awaitEachGesture
                        do {
                            val event = awaitPointerEvent()
                            // If the tracked pointer is absent from the event, the gesture ends
                            // instead of following another finger.
                            val change = event.changes.firstOrNull { it.id == pointerId }
                                ?: break
                            engine.dragTo(change.position.x / density)
                            // Only movement is consumed, so a stationary press leaves the event
                            // for other handlers.
                            if (change.positionChanged()) change.consume()
                        } while (change.pressed)
                    }
                },
        ) {
            // Reading `frame` makes the canvas redraw on every tick.
            frame
            drawPlayField(engine, sprites, background, density)
        }

        // HUD composed over the game canvas.
        ElfGameHud(
            state = hudState,
            modifier = Modifier.fillMaxSize(),
        )

        // Start button (shown only when the game is NOT running) /
        // close button (top-left, always visible).

        if (hudState.phase != ElfGameEngine.Phase.RUNNING) {
            ElfGameStartButton(
                onClick = onStartClick,
                modifier = Modifier.align(Alignment.Center),
            )
        }

        ElfGameCloseButton(
            onClick = onCloseClick,
            modifier = Modifier.align(Alignment.TopStart),
        )
    }
}

/**
 * Draws one full frame of the playfield into this [DrawScope] from the engine's current state:
 * the background, the hood of the current difficulty, the elf facing its current direction,
 * then every active present with its own alpha.
 *
 * Canvas coordinates have a top-left origin with +y down, while the engine's y is measured in
 * dp up from the bottom edge, so every engine y is mirrored as
 * `size.height - (dpY + spriteHeight) * density`.
 */
private fun DrawScope.drawPlayField(
    engine: ElfGameEngine,
    sprites: ElfGameSprites,
    background: ImageBitmap?,
    density: Float,
) {
    val w = size.width
    val h = size.height
    // An unmeasured canvas draws nothing, which also keeps drawBackground from dividing by a zero
    // height.
    if (w <= 0f || h <= 0f) return

    drawBackground(background, w, h)

    // elf's y measured up from the bottom edge in dp.
    val elfTopDp = engine.elfYDp
    val hoodHeightPx = engine.difficulty.hoodHeightDp * engine.hoodScale * density
    // The hood sits at a fixed 14dp above the elf's y; its top is mirrored into canvas space.
    val hoodLeftPx = (engine.viewportWidthDp * 0.71428573f - 59f) * density
    // With h = 2000px, density 2 and elf y 0, the hood's bottom lands at 1972px and its top
    // hoodHeightPx above that.
    val overlayTopPx = h - (14f + elfTopDp) * density - hoodHeightPx
    drawImage(
        image = sprites.hoods[engine.difficulty.ordinal],
        dstOffset = IntOffset(
            x = hoodLeftPx.roundToInt(),
            y = overlayTopPx.roundToInt(),
        ),
        dstSize = IntSize(
            width = (118f * engine.hoodScale * density).roundToInt(),
            height = hoodHeightPx.roundToInt(),
        ),
    )

    // The elf sprite is 56 x 76 dp, mapped through the same mirrored bottom-origin formula.
    val elfWidthPx = 56f * density
    val elfHeightPx = density * 76f
    // The two elf bitmaps are swapped by facing direction rather than mirrored at draw time.
    val elfVisual = if (engine.elfFacingLeft) sprites.elfLeft else sprites.elfRight
    drawImage(
        image = elfVisual,
        dstOffset = IntOffset(
            x = (engine.elfXDp * density).roundToInt(),
            y = (h - (elfTopDp + 76f) * density).roundToInt(),
        ),
        dstSize = IntSize(elfWidthPx.roundToInt(), elfHeightPx.roundToInt()),
    )

    // Presents are 48 x 48 dp.
    val presentSizePx = (density * 48f).roundToInt()
    engine.gifts.forEach { gift ->
        if (!gift.active) return@forEach
        drawImage(
            image = sprites.presents[gift.image],
            dstOffset = IntOffset(
                x = (gift.x * density).roundToInt(),
                y = (h - (gift.y + 48f) * density).roundToInt(),
            ),
            dstSize = IntSize(
                width = presentSizePx,
                height = presentSizePx,
            ),
            alpha = gift.alpha,
        )
    }
}

/**
 * Draws the background center-cropped to the viewport's aspect ratio and scaled to fill the
 * whole canvas, never distorting it; draws black while no background is loaded.
 */
private fun DrawScope.drawBackground(
    bitmap: ImageBitmap?,
    w: Float,
    h: Float,
) {
    if (bitmap == null) {
        drawRect(color = Color.Black)
        return
    }
    val bw = bitmap.width.toFloat()
    val bh = bitmap.height.toFloat()
    val viewportAspect = w / h
    val srcW: Float
    val srcH: Float
    // A 1000x1000 bitmap in a 500x1000 viewport (aspect 0.5) takes the wider branch. It uses a
    // 500x1000 source region starting at x = 250.
    if (bw / bh > viewportAspect) {
        // Wider than the viewport: trim the left/right edges off.
        srcW = bh * viewportAspect
        srcH = bh
    } else {
        // Taller than the viewport: trim the top/bottom off.
        srcW = bw
        srcH = bw / viewportAspect
    }
    drawImage(
        image = bitmap,
        srcOffset = IntOffset(
            x = ((bw - srcW) / 2f).roundToInt(),
            y = ((bh - srcH) / 2f).roundToInt(),
        ),
        srcSize = IntSize(srcW.roundToInt(), srcH.roundToInt()),
        dstOffset = IntOffset(0, 0),
        dstSize = IntSize(w.roundToInt(), h.roundToInt()),
    )
}

/**
 * Decodes the background image sampled down via `inSampleSize` so that the full-size source is
 * never held in memory. Returns null if the resource can't be decoded.
 */
internal fun decodeBackground(context: Context, targetWidthPx: Int, targetHeightPx: Int): ImageBitmap? {
    val resources = context.resources
    // This first pass reads only the dimensions and allocates no pixels. An undecodable resource
    // leaves outWidth or outHeight at zero or below, which returns null.
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeResource(resources, R.drawable.elf_game_background, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
    // Downscale by powers of 2 only while the decoded image still covers the target size.
    var sampleSize = 1
    // Takes the larger ratio so both decoded dimensions stay at least as large as the viewport,
    // which the center-crop in drawBackground relies on to fill the canvas without upscaling.
    val fitScale = maxOf(
        targetWidthPx.toFloat() / bounds.outWidth,
        targetHeightPx.toFloat() / bounds.outHeight,
    )
    // Doubles the sample size only while half the current scale still covers the target. For
    // example, a 4320x7680 source and a 1080x1920 viewport give fitScale 0.25, so the loop goes 1,
    // 2, 4 and stops, decoding an exact 1080x1920.
    while (fitScale <= 1f / (sampleSize * 2)) sampleSize *= 2
    val bitmap = BitmapFactory.decodeResource(
        resources,
        R.drawable.elf_game_background,
        BitmapFactory.Options().apply { inSampleSize = sampleSize },
    )
    // decodeResource can return null, which leaves the playfield black.
    return bitmap?.asImageBitmap()
}

@Composable
private fun rememberElfGameSprites(): ElfGameSprites {
    val elfLeft = ImageBitmap.imageResource(R.drawable.elf_game_elf_left)
    val elfRight = ImageBitmap.imageResource(R.drawable.elf_game_elf_right)
    // The order of these arrays defines the indices used by difficulty ordinal and gift.image.
    val hoods = arrayOf(
        ImageBitmap.imageResource(R.drawable.elf_game_hood_1),
        ImageBitmap.imageResource(R.drawable.elf_game_hood_2),
        ImageBitmap.imageResource(R.drawable.elf_game_hood_3),
        ImageBitmap.imageResource(R.drawable.elf_game_hood_4),
        ImageBitmap.imageResource(R.drawable.elf_game_hood_5),
    )
    val presents = arrayOf(
        ImageBitmap.imageResource(R.drawable.elf_game_present_1),
        ImageBitmap.imageResource(R.drawable.elf_game_present_2),
        ImageBitmap.imageResource(R.drawable.elf_game_present_3),
        ImageBitmap.imageResource(R.drawable.elf_game_present_4),
        ImageBitmap.imageResource(R.drawable.elf_game_present_5),
        ImageBitmap.imageResource(R.drawable.elf_game_present_6),
        ImageBitmap.imageResource(R.drawable.elf_game_present_7),
    )
    return ElfGameSprites(elfLeft, elfRight, hoods, presents)
}
