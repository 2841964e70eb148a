package com.valnezo.pnp.ui.player.worker

import com.valnezo.pnp.data.flattening.ProgressView
import com.valnezo.pnp.data.flattening.RenderCommand
import com.valnezo.pnp.data.flattening.RenderProgressEvent
import com.valnezo.pnp.data.flattening.applyProgress
import com.valnezo.pnp.data.flattening.completeProgress
import com.valnezo.pnp.data.flattening.initialProgressView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Registry of live render progress, keyed by a string key per render.
 *
 * It holds only lightweight per-segment summary state ([ProgressView]). Updates are atomic
 * [MutableStateFlow.update] transitions so concurrent updates never interleave.
 */
class RenderProgressStore(
    private val now: () -> Long = System::currentTimeMillis,
) {
    /**
     * Each change replaces the whole map, so every key's observers see an emission; observe()
     * narrows this with distinctUntilChanged.
     */
    private val views = MutableStateFlow<Map<String, ProgressView>>(emptyMap())

    /**
     * Begin (or restart) a render for [key]. The view is reset to the initial state derived from
     * [commands].
     */
    fun start(
        key: String,
        commands: List<RenderCommand>,
    ) {
        // Overwrites any existing view for the key, so a restart discards earlier progress.
        views.update { it + (key to initialProgressView(commands, now())) }
    }

    /** Fold [event] into the view for [key]. Ignored if no render was [start]ed for it. */
    fun publish(
        key: String,
        event: RenderProgressEvent,
    ) {
        // update may re-run this lambda under contention, so it must stay free of side effects;
        // now() is read again on each retry.
        views.update { current ->
            val view = current[key] ?: return@update current
            current + (key to applyProgress(view, event, now()))
        }
    }

    /** Mark the render for [key] complete. Ignored if no render was [start]ed for it. */
    fun complete(key: String) {
        views.update { current ->
            val view = current[key] ?: return@update current
            current + (key to completeProgress(view, now()))
        }
    }

    /** The current view for [key], or null if no render has been started for it. */
    fun current(key: String): ProgressView? = views.value[key]

    /** Remove the view for [key]. */
    fun clear(key: String) {
        views.update { it - key }
    }

    /** Observe a single sim's progress view; emits null while [key] has no view. */
    fun observe(key: String): Flow<ProgressView?> = views.map { it[key] }.distinctUntilChanged()

    /** Observe every live progress view. */
    fun observeAll(): Flow<Map<String, ProgressView>> = views
}
