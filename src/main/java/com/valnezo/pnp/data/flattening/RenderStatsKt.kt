@file:JvmName("RenderStatsKt")

package com.valnezo.pnp.data.flattening

import java.time.Instant

import org.json.JSONArray
import org.json.JSONObject

const val RENDER_STATS_HEADER = "X-PNP-Render-Stats"
const val RENDER_STATS_MAX_BYTES = 7168

/**
 * Encodes this document as the header JSON object.
 */
internal fun RenderStats.toJson(): JSONObject = JSONObject().apply {
    put("platform", "android")
    put("ffmpegKitVersion", ffmpegKitVersion)
    put("appVersion", appVersion)
    put(
        "device",
        JSONObject().apply {
            put("os", "Android")
            put("osVersion", device.osVersion)
            put("manufacturer", device.manufacturer)
            put("model", device.model)
            val signals = device.signals
            put("cores", signals.cores)
            // Round-trips through the string form so a float keeps its printed decimals
            put("memoryGb", signals.memoryGb.toString().toDouble())
            put("network", signals.network.name)
        },
    )
    put("startedAt", renderStartedAt.toString())
    put("measuredAt", measuredAt.toString())
    // Example: dispatched at 10.000 s and measured at 13.250 s gives 3.25.
    put("totalSeconds", seconds(dispatchedAt, measuredAt))
    put("renderSeconds", seconds(renderStartedAt, measuredAt))

    // Omitted unless at least one image was converted.
    if (convertedImages > 0) put("convertedImages", convertedImages)

    put(
        "memory",
        JSONObject().apply {
            // MB; null (never 0) when the peak is not known.
            put("usedMb", peakMemoryMb ?: JSONObject.NULL)
        },
    )
    put("outputBytes", outputBytes ?: JSONObject.NULL)
    // `steps` is only present when progress was observed.
    progress?.let { put("steps", JSONArray(it.steps.map { step -> step.toJson() })) }
}

/** Seconds between two instants, with millisecond precision. */
private fun seconds(from: Instant, to: Instant): Double =
    (to.toEpochMilli() - from.toEpochMilli()) / 1_000.0

/**
 * Reduces a step to its wire shape; unset values are null rather than 0,
 * except `assets`, which falls back to 0.
 */
private fun StepView.toJson(): JSONObject = JSONObject().apply {
    put("tool", tool.name.lowercase())
    put("label", label)
    put("assets", download?.total ?: 0)
    put("files", load?.total ?: JSONObject.NULL)
    put("downloadMs", downloadMs ?: JSONObject.NULL)
    put("loadMs", loadMs ?: JSONObject.NULL)
    put("renderMs", renderMs ?: JSONObject.NULL)
}

/**
 * JSON string with every char outside printable ASCII emitted as `\uXXXX`
 * (surrogate pairs become two escapes).
 */
private fun asciiJson(value: JSONObject): String = buildString {
    for (ch in value.toString()) {
        if (ch.code in 0x20..0x7E) append(ch) else append("\\u%04x".format(ch.code))
    }
}

/**
 * Encodes the document for the header, shedding `steps` first if the
 * encoded form would exceed [RENDER_STATS_MAX_BYTES]. Returns null when even
 * the shed form is over budget, so the header can be omitted.
 */
internal fun encodeRenderStats(stats: JSONObject): String? {
    val full = asciiJson(stats)
    // Comparing length against a byte limit holds only because asciiJson output is all ASCII.
    if (full.length <= RENDER_STATS_MAX_BYTES) return full

    // Working on a reparsed copy leaves the caller's object with its steps intact.
    val withoutSteps = JSONObject(stats.toString()).apply {
        // Read before removal so the dropped count survives; 0 when there was no steps array.
        val cut = optJSONArray("steps")
        remove("steps")
        // Record how many step rows were dropped.
        put("stepsDropped", cut?.length() ?: 0)
    }

    val shed = asciiJson(withoutSteps)
    // Null tells the caller to send no header at all.
    return if (shed.length <= RENDER_STATS_MAX_BYTES) shed else null
}
