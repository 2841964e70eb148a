/*
 * Serializable labels for three segment kinds: pre-processing, film and call audio.
 */
package com.valnezo.pnp.ui.player.worker.metrics

import kotlinx.serialization.Serializable

@Serializable
enum class SegmentKind { PRE_PROCESS, FILM, CALL_AUDIO }
