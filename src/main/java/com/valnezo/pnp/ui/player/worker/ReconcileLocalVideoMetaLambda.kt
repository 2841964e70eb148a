package com.valnezo.pnp.ui.player.worker

import kotlinx.coroutines.CoroutineScope

/**
 * Compares the width/height declared for local video files in the
 * MLT XML with their probed pixel size and rewrites mismatching
 * declarations.
 *
 * Returns the XML unchanged when it references no existing local
 * video file.
 */
internal class ReconcileLocalVideoMetaLambda(
    private val xml: String,
    private val preparer: MeltDocumentPreparer,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        // Candidates whose file is absent are dropped first, so only existing files are probed or
        // rewritten.
        val candidates = videoMetaCandidates(xml).filter { java.io.File(it.path).exists() }
        return if (candidates.isEmpty()) {
            xml
        } else {
            // Probe each distinct video path once.
            val measured = candidates
                .map { it.path }
                .distinct()
                .associateWith { preparer.probeVideoPixelSize(it) }
            // A candidate is kept only when its probe gave a size that differs in width or height.
            // For example, declared 1920x1080 and probed 1080x1920 is kept. A null probe skips it.
            val plan = candidates.mapNotNull { cand ->
                val size = measured[cand.path]
                if (size != null &&
                    (size.first != cand.declaredWidth || size.second != cand.declaredHeight)
                ) {
                    // Heal trace — only on a detected mismatch.
                    java.io.File(cand.path).name
                    cand.declaredWidth
                    cand.declaredHeight
                    size.first
                    size.second
                    cand to size
                } else null
            }
            // Each plan entry pairs a candidate with its probed (width, height).
            applyVideoMetaHeals(xml, plan)
        }
    }
}
