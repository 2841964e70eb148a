package com.valnezo.pnp.ui.player.worker.metrics

import java.util.UUID
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Records one [FlatteningMetricsRecord] per flattening dispatch, until the outcome is known.
 * It does NOT change flattening behaviour: every hook is a no-op when [enabled] is false.
 */
class FlatteningMetricsCollector(
    private val history: FlatteningMetricsHistory,
    private val capabilities: DeviceRenderCapabilities,
    private val durationProbe: MediaDurationProbe,
    private val clock: MetricsClock,
    private val enabled: Boolean,
    private val ramSampleIntervalMs: Long = DEFAULT_RAM_SAMPLE_INTERVAL_MS,
    private val newId: () -> String = { UUID.randomUUID().toString() },
) {

    // Mutable fields are read and written under the collector's lock.
    class Session(
        val id: String,
        val dispatchedAtElapsedMs: Long,
    ) {
        val segments = mutableListOf<SegmentMetrics>()
        var baselineRamMb: Int? = null
        var peakRamMb: Int? = null
        var uploadMs: Long = 0L
        /**
         * Derived on each read as the sum over the current segments.
         */
        val renderMs: Long get() = segments.sumOf(SegmentMetrics::renderMs)
    }

    data class SessionKey(val persoId: Long, val isDownload: Boolean)

    private val lock = Any()
    // Bounded to MAX_TRACKED_SESSIONS. The map keeps insertion order, so
    // removeEldestEntry evicts the earliest inserted session.
    private val sessions = object : LinkedHashMap<SessionKey, Session>(16, 0.75f, false) {
        /**
         * With size > 16 the earliest session is dropped once a 17th is inserted. Later hooks for
         * its key then return early, and its id stays in openedThisProcess.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<SessionKey, Session>) =
            size > MAX_TRACKED_SESSIONS
    }
    // Ids of records opened by this process instance; only these are handed to
    // crash recovery (see recoverInterrupted).
    private val openedThisProcess = mutableSetOf<String>()

    /**
     * Record a single flattening dispatch: insert an `IN_PROGRESS` record and bind the
     * (perso, dispatchKind) key to it for the rest of the session. Returns the session
     * record id (the existing one if a session for this key is still in progress), or
     * `null` if metrics are disabled.
     */
    fun onDispatch(persoId: Long, flow: FlatteningFlow, meltCount: Int): String? {
        if (!enabled) return null
        val key = SessionKey(persoId, flow.isDownload)
        synchronized(lock) {
            val existing = sessions[key]
            // Only a session record that is still IN_PROGRESS blocks this dispatch;
            // a binding whose record resolved or is gone gets replaced.
            val existingInProgress = existing
                ?.let { history.find(it.id)?.result == FlatteningResultCode.IN_PROGRESS }
                ?: false
            // A repeat dispatch while the record is still IN_PROGRESS reuses that session and
            // inserts no new record.
            if (existingInProgress) {
                return existing!!.id
            }
            // Any earlier binding for this key is replaced; its id stays in openedThisProcess.
            val s = Session(newId(), clock.elapsedMs())
            sessions[key] = s
            openedThisProcess += s.id
            history.upsert(
                FlatteningMetricsRecord(
                    id = s.id,
                    startedAtEpochMs = clock.epochMs(),
                    persoId = persoId,
                    flow = flow,
                    meltCount = meltCount,
                    cores = capabilities.cores,
                    deviceRamGb = capabilities.totalRamGb,
                    deviceModel = capabilities.model,
                    result = FlatteningResultCode.IN_PROGRESS,
                ),
            )
            return s.id
        }
    }

    /** Record the resident RAM baseline at render start and bump the peak. */
    fun onRenderStart(persoId: Long, isDownload: Boolean) {
        val s = session(persoId, isDownload) ?: return
        val baseline = capabilities.currentPssMb()
        synchronized(lock) {
            s.baselineRamMb = baseline
            // The peak never drops below the baseline; with no earlier sample it starts at the
            // baseline.
            s.peakRamMb = maxOf(s.peakRamMb ?: 0, baseline)
            persistLocked(s)
        }
    }

    /** Parse the render width/height out of the generated melt XML. */
    fun onMeltProfile(persoId: Long, isDownload: Boolean, meltXml: String) {
        val s = session(persoId, isDownload) ?: return
        val profile = MeltProfileParser.parse(meltXml) ?: return
        history.update(s.id) {
            // The first parsed profile wins; later melt XML does not overwrite the size.
            if (it.width != null) it else it.copy(width = profile.width, height = profile.height)
        }
    }

    /** Record a per-segment render, replacing an earlier one of the same index and kind. */
    fun onSegmentRendered(persoId: Long, isDownload: Boolean, segment: SegmentMetrics) {
        val s = session(persoId, isDownload) ?: return
        synchronized(lock) {
            // Replacing by index and kind keeps a re-rendered segment from being counted twice in
            // renderMs.
            s.segments.removeAll { it.index == segment.index && it.kind == segment.kind }
            s.segments += segment
            persistLocked(s)
        }
    }

    /** Record a melt-fragment upload leg, matched by melt index to its film segment. */
    fun onUploaded(
        persoId: Long,
        isDownload: Boolean,
        assetKey: String?,
        meltIndex: Int?,
        uploadMs: Long,
        code: Int,
    ) {
        val s = session(persoId, isDownload) ?: return
        synchronized(lock) {
            // The session total counts every leg, even one whose melt index matches no FILM
            // segment. The segment itself keeps only this leg's time, not a sum.
            s.uploadMs += uploadMs
            if (meltIndex != null) {
                val i = s.segments.indexOfFirst { it.index == meltIndex && it.kind == SegmentKind.FILM }
                if (i >= 0) {
                    s.segments[i] = s.segments[i].copy(uploadKey = assetKey, uploadMs = uploadMs, uploadCode = code)
                }
            }
            persistLocked(s)
        }
    }

    /**
     * Mark the result as playable: stores the time since dispatch as end-to-end time, once.
     * Only the non-download session (`isDownload = false`) feeds the metric.
     */
    fun onPlayable(persoId: Long) {
        val s = session(persoId, isDownload = false) ?: return
        val elapsed = clock.elapsedMs() - s.dispatchedAtElapsedMs
        // The first call sets the time; later calls keep it.
        history.update(s.id) { it.copy(endToEndMs = it.endToEndMs ?: elapsed) }
    }

    /**
     * Close the record with the worker's final outcome: probe the output duration on
     * SUCCESS, then classify and persist the result code + roll-ups.
     */
    fun onOutcome(
        persoId: Long,
        isDownload: Boolean,
        outcome: FlatteningOutcome,
        outputPath: String?,
    ) {
        val s = session(persoId, isDownload) ?: return
        val durationMs = if (outcome == FlatteningOutcome.SUCCESS) {
            // No duration is probed without an output path or on a non-SUCCESS outcome.
            outputPath?.let { durationProbe.durationMs(it) }
        } else {
            null
        }
        val summary = synchronized(lock) {
            // Persist first so the record holds the final roll-ups before the result code is
            // written.
            persistLocked(s)
            Summary(s.renderMs, s.uploadMs, s.peakRamMb)
        }
        val classified = FlatteningResultClassifier.classify(outcome, summary.renderMs, durationMs)
        history.update(s.id) {
            it.copy(
                videoDurationMs = durationMs,
                // An overridden result is never clobbered by the classifier.
                result = if (it.resultOverridden) it.result else classified,
            )
        }
    }

    /**
     * Take one resident-RAM sample against the open session and bump the peak.
     * Called periodically around heavy work by [samplingRam].
     */
    fun recordRamSample(persoId: Long, isDownload: Boolean) {
        val s = session(persoId, isDownload) ?: return
        val ram = capabilities.currentPssMb()
        synchronized(lock) {
            // The peak is only kept in memory here; it reaches the record on the next
            // persistLocked, at the latest in onOutcome.
            if (ram > (s.peakRamMb ?: 0)) s.peakRamMb = ram
        }
    }

    /**
     * Run [block] while polling resident RAM on [ramSampleIntervalMs], so short-lived
     * peaks between discrete samples are not missed. The probe is scoped to the block
     * and cancelled when it returns or throws; a no-op wrapper when disabled.
     */
    suspend fun <T> samplingRam(persoId: Long, isDownload: Boolean, block: suspend () -> T): T {
        // Disabled, the block runs with no sampler at all.
        if (!enabled) return block()
        return coroutineScope {
            val sampler = launch {
                while (isActive) {
                    // A failing sample is swallowed so it cannot fail the scope and cancel the
                    // block being measured.
                    runCatching { recordRamSample(persoId, isDownload) }
                    delay(ramSampleIntervalMs)
                }
            }
            try {
                block()
            } finally {
                // The sampler loops until cancelled, so without this coroutineScope would wait on
                // it forever and never return the block's result.
                sampler.cancel()
            }
        }
    }

    /**
     * Hand the ids of records opened by this process to
     * [FlatteningMetricsHistory.markInterruptedAsCrashed]; records of other sessions
     * are never in this set.
     */
    fun recoverInterrupted() {
        if (!enabled) return
        // Copied under the lock so the history call runs outside it.
        val ownOpenIds = synchronized(lock) { openedThisProcess.toSet() }
        history.markInterruptedAsCrashed(ownOpenIds)
    }

    // Null when disabled, never dispatched, or evicted; every hook then does nothing.
    private fun session(persoId: Long, isDownload: Boolean): Session? {
        if (!enabled) return null
        return synchronized(lock) { sessions[SessionKey(persoId, isDownload)] }
    }

    /** Write the in-flight session's mutable state through to its record. Caller holds [lock]. */
    private fun persistLocked(s: Session) {
        // Captured eagerly so the update transform does not read the mutable
        // session fields later.
        val segmentsSnapshot = s.segments.sortedBy { it.index }
        // Zero totals are stored as null, so a session with no segments or uploads has no renderMs
        // or uploadMs rather than 0.
        val renderMs = s.renderMs.takeIf { it > 0L }
        val uploadMs = s.uploadMs.takeIf { it > 0L }
        val baselineRamMb = s.baselineRamMb
        val peakRamMb = s.peakRamMb
        history.update(s.id) {
            it.copy(
                baselineRamMb = baselineRamMb,
                peakRamMb = peakRamMb,
                renderMs = renderMs,
                uploadMs = uploadMs,
                segments = segmentsSnapshot,
            )
        }
    }

    companion object {
        private const val TAG = "FlatteningMetrics"
        const val DEFAULT_RAM_SAMPLE_INTERVAL_MS = 500L
        private const val MAX_TRACKED_SESSIONS = 16
    }

    class Summary(val renderMs: Long, val uploadMs: Long, val peakRamMb: Int?)
}
