package com.valnezo.pnp.ui.kidsCorner.elfGame

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

class ElfGameEngine(
    private val random: Random = Random.Default
) {
    enum class Phase {
        IDLE,
        RUNNING,
        PAUSED,
        ENDED
    }

    interface Listener {
        fun onGiftCaught(score: Int)
        fun onGiftBroken(livesLeft: Int)
        fun onDifficultyChanged(difficulty: ElfGameDifficulty)
        fun onGameOver(finalScore: Int)
        fun onBestScoreImproved(bestScore: Int)
    }

    class Gift {
        var active: Boolean = false
        var x: Float = 0f
        var y: Float = 0f
        var velocityX: Float = 0f
        var velocityY: Float = 0f
        var image: Int = 0
        /** True while falling toward a catch; false once it has been caught. */
        var scoring: Boolean = true
        /** Seconds into the fade-out; < 0 while still full alpha. */
        var fadeElapsed: Float = -1f

        val alpha: Float
            get() {
                val t = fadeElapsed
                if (t < 0f) return 1f
                if (t <= GIFT_FULL_ALPHA_S) return 1f
                // The gift stays at full alpha for 0.075 s, then fades linearly over 0.3 s.
                // Example: t = 0.225 gives 1 - 0.15 / 0.3 = 0.5.
                return (1f - (t - GIFT_FULL_ALPHA_S) / GIFT_FADE_DURATION_S).coerceIn(0f, 1f)
            }
    }

    var listener: Listener? = null

    var phase: Phase = Phase.IDLE
        private set

    var score: Int = 0
        private set
    var bestScore: Int = 0
        private set
    var lives: Int = STARTING_LIVES
        private set
    var difficulty: ElfGameDifficulty = ElfGameDifficulty.EASY
        private set

    var viewportWidthDp: Float = DEFAULT_VIEWPORT_WIDTH_DP
        private set
    var viewportHeightDp: Float = DEFAULT_VIEWPORT_HEIGHT_DP
        private set

    var elfXDp: Float = (DEFAULT_VIEWPORT_WIDTH_DP - ELF_AREA_SIZE_DP) / 2f
        private set
    val elfYDp: Float
        get() = viewportHeightDp * ELF_Y_FRACTION
    var elfFacingLeft: Boolean = false
        private set

    /**
     * Screen-shake offset (dp) while a shake is running. Random in ±amplitude.
     */
    var shakeXDp: Float = 0f
        private set
    var shakeYDp: Float = 0f
        private set

    /** Scale of the hood (elf layer) popover; 1.0 normally, ~1.4 peak during the pop. */
    var hoodScale: Float = 1f
        private set

    val gifts: Array<Gift> = Array(MAX_GIFTS) { Gift() }

    private var spawnTimerS = 0f
    private var stepAccumulatorS = 0f
    private var lastSpawnX = NO_LAST_SPAWN_X

    /** Time left to keep shaking, in seconds; the shake is active while > 0. */
    private var shakeRemainingS = 0f
    /** Countdown to the next screen-shake jolt-offset change. */
    private var shakeStepRemainingS = 0f

    /** Seconds into the hood pop; < 0 while no pop is running. */
    private var hoodPopElapsedS = -1f

    /**
     * Elf X (dp) at the start of the current variable-rate frame. Together with the
     * post-advance [elfXDp], lets every fixed substep linearly interpolate the elf
     * across a frame.
     */
    private var elfXAtFrameStart = elfXDp

    private var sweepT = -1f
    private var sweepNormalIsVertical = false

    fun setViewport(widthDp: Float, heightDp: Float) {
        // Non-positive sizes are ignored so layout passes with no size yet keep the last good
        // viewport.
        if (widthDp <= 0f || heightDp <= 0f) return
        // Between games the elf is recentred; mid-game it is only clamped so it doesn't jump under
        // the player's finger.
        val placeElf = phase == Phase.IDLE || phase == Phase.ENDED
        viewportWidthDp = widthDp
        viewportHeightDp = heightDp
        if (placeElf) {
            elfXDp = (widthDp - ELF_AREA_SIZE_DP) / 2f
            elfXAtFrameStart = elfXDp
        } else {
            elfXDp = clampElfX(elfXDp)
            // The frame-start X is clamped too, so the next interpolated sweep stays inside the
            // new width.
            elfXAtFrameStart = clampElfX(elfXAtFrameStart)
        }
    }

    fun restoreBestScore(value: Int) {
        if (value > bestScore) bestScore = value
    }

    fun start() {
        score = 0
        lives = STARTING_LIVES
        difficulty = ElfGameDifficulty.EASY
        for (gift in gifts) gift.active = false
        lastSpawnX = NO_LAST_SPAWN_X
        stepAccumulatorS = 0f
        shakeRemainingS = 0f
        shakeStepRemainingS = 0f
        shakeXDp = 0f
        shakeYDp = 0f
        hoodPopElapsedS = -1f
        hoodScale = 1f
        elfXDp = clampElfX((viewportWidthDp - ELF_AREA_SIZE_DP) / 2f)
        elfXAtFrameStart = elfXDp
        elfFacingLeft = false
        spawnTimerS = nextSpawnDelay()
        phase = Phase.RUNNING
        // This is fired even though the difficulty is EASY, so listeners reset any level shown
        // from the previous game.
        listener?.onDifficultyChanged(difficulty)
    }

    fun pause() {
        if (phase != Phase.RUNNING) return
        phase = Phase.PAUSED
    }

    fun resume() {
        if (phase != Phase.PAUSED) return
        // Leftover time from before the pause is dropped, and drags made while paused are not
        // swept as motion.
        stepAccumulatorS = 0f
        elfXAtFrameStart = elfXDp
        phase = Phase.RUNNING
    }

    fun end() {
        if (phase != Phase.RUNNING && phase != Phase.PAUSED) return
        phase = Phase.ENDED
        shakeXDp = 0f
        shakeYDp = 0f
        listener?.onGameOver(score)
    }

    /**
     * Moves the elf so it is centred on the touch X and turns it toward the movement.
     */
    fun dragTo(touchXDp: Float) {
        // The offset is half of ELF_AREA_SIZE_DP (56 / 2), so the elf centres on the touch.
        val target = clampElfX(touchXDp - HAND_AIM_X_OFFSET_DP)
        // A 2 dp dead zone keeps the facing from flickering on tiny drags.
        if (target < elfXDp - ElfGameConstants.ELF_FACING_HYSTERESIS_DP) elfFacingLeft = true else if (target > elfXDp + ElfGameConstants.ELF_FACING_HYSTERESIS_DP) elfFacingLeft = false
        elfXDp = target
    }

    private fun clampElfX(x: Float): Float {
        // A floor of 0 keeps coerceIn valid when the viewport is narrower than the elf; coerceIn
        // throws if max < min.
        val maxX = (viewportWidthDp - ELF_AREA_SIZE_DP).coerceAtLeast(0f)
        return x.coerceIn(0f, maxX)
    }

    /** Advance the simulation by [frameDtSeconds] (seconds since the last frame). */
    fun advance(frameDtSeconds: Float) {
        if (phase != Phase.RUNNING) {
            // Keeps the frame start in step with drags so the first running frame does not sweep
            // across them.
            elfXAtFrameStart = elfXDp
            return
        }
        val dt = frameDtSeconds.coerceIn(0f, MAX_FRAME_DT_S)
        stepAccumulatorS += dt
        // FIXED_DT_S is 1/120 s and dt is capped at 0.1 s, so one frame runs at most 12 substeps.
        // Example: 0.02 s gives 2 substeps with about 0.0033 s carried over.
        val steps = (stepAccumulatorS / FIXED_DT_S).toInt()
        // elfXAtFrameStart stays put here, so drag movement during short frames is spread over the
        // next frame that steps.
        if (steps <= 0) return
        stepAccumulatorS -= steps * FIXED_DT_S
        var frameStartX = elfXAtFrameStart
        // Example: the elf moved 30 dp over 3 substeps, so each substep covers 10 dp.
        val xStep = (elfXDp - frameStartX) / steps
        for (i in 0 until steps) {
            // Spread the frame's elf movement evenly over the substeps; the last substep
            // ends exactly at the current elf X.
            val endX = if (i == steps - 1) elfXDp else frameStartX + xStep
            step(FIXED_DT_S, frameStartX, endX)
            // Game over stops the remaining substeps; the consumed time is not returned to the
            // accumulator.
            if (phase != Phase.RUNNING) break
            frameStartX = endX
        }
        elfXAtFrameStart = elfXDp
    }

    /** One fixed substep; [elfFrom]/[elfTo] are the elf's X at its start/end. */
    private fun step(h: Float, elfFrom: Float, elfTo: Float) {
        updateShake(h)
        updateHoodPop(h)
        updateSpawning(h)
        integrateAndCollide(h, elfFrom, elfTo)
        resolveGiftCollisions()
    }

    private fun updateShake(h: Float) {
        if (shakeRemainingS <= 0f) return
        shakeRemainingS -= h
        shakeStepRemainingS -= h
        if (shakeRemainingS <= 0f) {
            shakeXDp = 0f
            shakeYDp = 0f
        } else if (shakeStepRemainingS <= 0f) {
            // Jolt to a fresh random offset, then hold it for the interval.
            shakeStepRemainingS += SHAKE_INTERVAL_S
            // Both axes get independent random offsets.
            shakeXDp = random.nextFloat() * 2f * SHAKE_MAX_DP - SHAKE_MAX_DP
            shakeYDp = random.nextFloat() * 2f * SHAKE_MAX_DP - SHAKE_MAX_DP
        }
    }

    private fun updateHoodPop(h: Float) {
        if (hoodPopElapsedS < 0f) return
        hoodPopElapsedS += h
        hoodScale = when {
            // The hood scales linearly from 1 to 1.4 over 0.15 s, then back over 0.15 s. At 0.075
            // s it is 1.2.
            hoodPopElapsedS < HOOD_POP_GROW_S ->
                1f + (hoodPopElapsedS / HOOD_POP_GROW_S) * HOOD_POP_EXTRA_SCALE
            hoodPopElapsedS < HOOD_POP_GROW_S + HOOD_POP_SHRINK_S ->
                1f + HOOD_POP_EXTRA_SCALE -
                        ((hoodPopElapsedS - HOOD_POP_GROW_S) / HOOD_POP_SHRINK_S) * HOOD_POP_EXTRA_SCALE
            else -> {
                hoodPopElapsedS = -1f
                1f
            }
        }
    }

    private fun updateSpawning(h: Float) {
        spawnTimerS -= h
        if (spawnTimerS > 0f) return
        spawnGift()
        spawnTimerS = nextSpawnDelay()
    }

    private fun nextSpawnDelay(): Float {
        val min = difficulty.minSpawnDelayS
        val max = difficulty.maxSpawnDelayS
        return min + random.nextFloat() * (max - min)
    }

    /** Spawn one gift at the top near a random x. Returns it, or null if none available. */
    internal fun spawnGift(): Gift? {
        // With all MAX_GIFTS in use, this spawn is skipped, but the spawn timer is still reset by
        // the caller.
        val gift = gifts.firstOrNull { !it.active } ?: return null
        val minX = SPAWN_MIN_X
        // On narrow viewports maxX collapses to minX, so every try lands on 48 and the loop exits
        // after 20 tries.
        val maxX = (viewportWidthDp - SPAWN_MAX_X_INSET_DP).coerceAtLeast(minX)
        // Keep it clear of the previous spawn so two gifts never stack at the same spot,
        // but never spin forever on tiny viewports.
        var x: Float
        var tries = 0
        do {
            x = minX + random.nextFloat() * (maxX - minX)
            tries++
        } while (abs(x - lastSpawnX) < MIN_SPAWN_SEPARATION_DP && tries < ElfGameConstants.GIFT_SPAWN_MAX_ATTEMPTS)
        lastSpawnX = x
        gift.active = true
        gift.x = x
        gift.y = viewportHeightDp - GIFT_SPAWN_TOP_INSET_DP
        gift.velocityX = 0f
        gift.velocityY = 0f
        gift.image = random.nextInt(GIFT_IMAGE_COUNT)
        gift.scoring = true
        gift.fadeElapsed = -1f
        return gift
    }

    private fun integrateAndCollide(h: Float, elfFrom: Float, elfTo: Float) {
        val elfTop = elfYDp
        val moveThresholdTop = elfTop + ELF_MOVE_THRESHOLD_OFFSET_DP
        // Elf displacement over this substep; the sweep runs relative to the elf.
        val elfDx = elfTo - elfFrom

        for (gift in gifts) {
            if (!gift.active) continue

            if (gift.fadeElapsed >= 0f) {
                gift.fadeElapsed += h
                // At 0.375 s after the catch the fade is finished and the slot is freed for reuse.
                if (gift.fadeElapsed >= GIFT_FULL_ALPHA_S + GIFT_FADE_DURATION_S) {
                    gift.active = false
                    continue
                }
            }

            val startX = gift.x
            val startY = gift.y

            // Y points up: gifts spawn near viewportHeightDp and break on reaching 0.
            val accelY = -GRAVITY_PX_PER_S2
            // Linear per-substep decay; at h = 1/120 s each substep keeps about 99.92% of the
            // velocity.
            val damping = 1.0f - VELOCITY_DECAY_PER_S * h
            gift.velocityY = (gift.velocityY + accelY * h) * damping
            gift.velocityX *= damping
            gift.x += gift.velocityX * h
            gift.y += gift.velocityY * h

            // Fraction of the substep at which the gift enters the elf's catch box,
            // and the fraction at which it reaches the floor.
            val elfDy = gift.y - startY
            // The sweep uses motion relative to the elf, so a fast drag toward a gift still counts
            // as contact. The box is placed at the elf's substep start.
            sweepAgainstElf(startX, startY, gift.x - startX - elfDx, elfDy, elfFrom, elfTop)
            val boxSigma = sweepT
            val normalIsVertical = sweepNormalIsVertical
            val floorSigma = when {
                gift.y > 0f -> -1f
                startY <= 0f -> 0f
                else -> ((0f - startY) / (gift.y - startY)).coerceIn(0f, 1f)
            }

            // Contact wins when the gift reaches the box no later than the floor within the same
            // substep; a tie counts as a catch.
            if (boxSigma >= 0f && (floorSigma < 0f || boxSigma <= floorSigma)) {
                onElfContact(gift, startX, startY, boxSigma, normalIsVertical, elfTo, moveThresholdTop)
            } else if (floorSigma >= 0f && gift.scoring) {
                breakGift(gift)
                // breakGift may have ended the game; the remaining gifts are left unmoved for this
                // substep.
                if (phase != Phase.RUNNING) return
            }
        }
    }

    private fun onElfContact(
        gift: Gift,
        startX: Float,
        startY: Float,
        sigma: Float,
        normalIsVertical: Boolean,
        elfXNow: Float,
        moveThresholdTop: Float
    ) {
        // The score and fade start only on the first contact; later contacts just bounce.
        if (gift.scoring) {
            gift.scoring = false
            gift.fadeElapsed = 0f
            catchGift()
        }
        // Pull the gift back to the point of contact, then bounce it off the face it hit
        // (or push it sideways to whichever side it came from).
        gift.x = startX + (gift.x - startX) * sigma
        gift.y = startY + (gift.y - startY) * sigma
        if (normalIsVertical) {
            gift.velocityY = -gift.velocityY * ELF_BOUNCE_VELOCITY_FACTOR
            // Keep it above the top of the catch box.
            if (gift.y < moveThresholdTop) gift.y = moveThresholdTop
        } else {
            gift.velocityX = -gift.velocityX * ELF_BOUNCE_VELOCITY_FACTOR
            // On a side hit, the gift is placed flush against whichever side of the catch box its
            // centre is on, using the elf's end-of-substep X.
            gift.x = if (gift.x + GIFT_SIZE_DP / 2f < elfXNow + CATCH_BOX_WIDTH_DP / 2f) {
                elfXNow - GIFT_SIZE_DP
            } else {
                elfXNow + CATCH_BOX_WIDTH_DP
            }
        }
    }

    private fun catchGift() {
        score += 1
        listener?.onGiftCaught(score)
        if (score > bestScore) {
            bestScore = score
            listener?.onBestScoreImproved(bestScore)
        }
        val newDifficulty = ElfGameDifficulty.forScore(score)
        // Difficulty only rises during a game and never drops back; each rise starts a hood pop.
        if (newDifficulty.ordinal > difficulty.ordinal) {
            difficulty = newDifficulty
            hoodPopElapsedS = 0f
            listener?.onDifficultyChanged(difficulty)
        }
    }

    private fun breakGift(gift: Gift) {
        gift.active = false
        shakeRemainingS = SHAKE_DURATION_S
        // Zero makes the next substep jolt immediately. At 0.015 s per jolt, a 0.3 s shake has
        // about 20 offsets.
        shakeStepRemainingS = 0f
        lives -= 1
        listener?.onGiftBroken(lives)
        // end() only acts from RUNNING or PAUSED, so onGameOver fires once per game.
        if (lives <= 0) end()
    }

    /**
     * Pushes overlapping gift pairs apart along the shallower overlap axis and exchanges
     * their approaching velocity along that axis.
     */
    private fun resolveGiftCollisions() {
        val r = GIFT_SIZE_DP
        for (i in gifts.indices) {
            val a = gifts[i]
            if (!a.active) continue
            for (j in i + 1 until gifts.size) {
                val b = gifts[j]
                if (!b.active) continue
                // Skip pairs whose boxes don't overlap.
                val overlapX = r - abs(a.x - b.x)
                if (overlapX <= 0f) continue
                val overlapY = r - abs(a.y - b.y)
                if (overlapY <= 0f) continue
                // Resolve only along the shallower axis.
                val normalIsX = overlapX < overlapY
                // sign is the direction that pushes a away from b; each gift moves half the
                // overlap.
                val sign = if (if (normalIsX) a.x < b.x else a.y < b.y) -1f else 1f
                if (normalIsX) {
                    val half = overlapX * sign / 2f
                    a.x += half; b.x -= half
                    val along = a.velocityX - b.velocityX
                    // Applied only while the pair is closing, so separating gifts keep their
                    // speeds.
                    if (along * sign < 0f) {
                        // This is the equal-mass exchange with restitution 0.2. Example: a at 100,
                        // b at 0, with a on the left: along = 100 and impulse = -60. The result is
                        // 40 and 60, a relative speed of -20.
                        val impulse = -(1f + GIFT_RESTITUTION) * along / 2f
                        a.velocityX += impulse; b.velocityX -= impulse
                    }
                } else {
                    val half = overlapY * sign / 2f
                    a.y += half; b.y -= half
                    val along = a.velocityY - b.velocityY
                    if (along * sign < 0f) {
                        val impulse = -(1f + GIFT_RESTITUTION) * along / 2f
                        a.velocityY += impulse; b.velocityY -= impulse
                    }
                }
            }
        }
    }

    /**
     * Swept test of a gift starting at ([px], [py]) and moving by ([sx], [sy]) relative to
     * the elf, against the catch box on the elf ([elfLeft]..[elfLeft]+55 dp wide, up to
     * [threshold]+25 dp), expanded by the gift size. A hit only counts when the gift comes
     * from outside the face it enters. On a hit, `sweepT` holds the entry fraction in 0..1
     * and `sweepNormalIsVertical` tells whether the top/bottom face was hit; `sweepT`
     * stays -1 on a miss.
     */
    private fun sweepAgainstElf(px: Float, py: Float, sx: Float, sy: Float, elfLeft: Float, threshold: Float) {
        sweepT = -1f
        val minX = elfLeft - GIFT_SIZE_DP
        val maxX = elfLeft + CATCH_BOX_WIDTH_DP
        val minY = threshold - GIFT_SIZE_DP
        val maxY = threshold + ELF_MOVE_THRESHOLD_OFFSET_DP
        var tBottom = Float.NEGATIVE_INFINITY
        var tTop = Float.POSITIVE_INFINITY
        val tLeft: Float
        val tRight: Float
        if (sx == 0f) {
            if (px < minX || px > maxX) return
            // Horizontally parked inside the slab: it's the vertical slab's sweep alone.
            tLeft = Float.NEGATIVE_INFINITY
            tRight = Float.POSITIVE_INFINITY
        } else {
            val t1 = (minX - px) / sx
            val t2 = (maxX - px) / sx
            tLeft = min(t1, t2); tRight = max(t1, t2)
        }
        if (sy == 0f) {
            if (py < minY || py > maxY) return
        } else {
            val t1 = (minY - py) / sy
            val t2 = (maxY - py) / sy
            tBottom = min(t1, t2); tTop = max(t1, t2)
        }
        val tmin = max(tLeft, tBottom)
        val tmax = min(tRight, tTop)
        // Rejects only when the entry window misses this substep; an entry before t = 0 with exit
        // after it means the gift starts inside, which the face check below turns away.
        if (tmin > tmax || tmax < 0f || tmin > 1f) return
        // The face hit belongs to the axis entered last. With sy == 0, tBottom stays at negative
        // infinity, so it is always a side hit.
        val normalIsVertical = tBottom >= tLeft
        if (normalIsVertical) {
            // A gift that starts inside or beyond the face it would enter gets no hit, so a caught
            // gift resting in the box is not struck again every substep.
            if (!((sy < 0f && py >= maxY) || (sy > 0f && py <= minY))) return
        } else if (!((sx < 0f && px >= maxX) || (sx > 0f && px <= minX))) {
            return
        }
        sweepT = tmin.coerceAtLeast(0f)
        sweepNormalIsVertical = normalIsVertical
    }

    companion object {
        private const val DEFAULT_VIEWPORT_WIDTH_DP = 390f
        private const val DEFAULT_VIEWPORT_HEIGHT_DP = 844f
        private const val ELF_AREA_SIZE_DP = 56f
        private const val ELF_Y_FRACTION = 0.11848341f
        private const val STARTING_LIVES = 3
        private const val MAX_GIFTS = 16
        /**
         * This lies far outside any realistic viewport, so the first spawn after start() is
         * unconstrained.
         */
        private const val NO_LAST_SPAWN_X = 9999f
        private const val HAND_AIM_X_OFFSET_DP = 28f
        private const val MAX_FRAME_DT_S = 0.1f
        private const val FIXED_DT_S = 0.008333334f
        private const val SHAKE_INTERVAL_S = 0.015f
        private const val SHAKE_MAX_DP = 10f
        private const val SHAKE_DURATION_S = 0.3f
        private const val HOOD_POP_GROW_S = 0.15f
        private const val HOOD_POP_SHRINK_S = 0.15f
        private const val HOOD_POP_EXTRA_SCALE = 0.39999998f
        private const val SPAWN_MIN_X = 48f
        private const val SPAWN_MAX_X_INSET_DP = 48f
        private const val MIN_SPAWN_SEPARATION_DP = 55f
        private const val GIFT_SIZE_DP = 48f
        private const val GIFT_SPAWN_TOP_INSET_DP = 60f
        private const val GIFT_IMAGE_COUNT = 7
        private const val ELF_MOVE_THRESHOLD_OFFSET_DP = 25f
        private const val CATCH_BOX_WIDTH_DP = 55f
        private const val GRAVITY_PX_PER_S2 = 1470f
        private const val VELOCITY_DECAY_PER_S = 0.1f
        private const val GIFT_FULL_ALPHA_S = 0.075f
        private const val GIFT_FADE_DURATION_S = 0.3f
        private const val ELF_BOUNCE_VELOCITY_FACTOR = 0.2f
        private const val GIFT_RESTITUTION = 0.2f

        /** True while the life icon at [index] should render in its burst/lost state. */
        fun isLifeLost(index: Int, livesRemaining: Int): Boolean = index >= livesRemaining
    }
}
