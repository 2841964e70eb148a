/*
 * Stores the whole list of flattening metrics records as one JSON string in private shared
 * preferences, and each write replaces it.
 */
package com.valnezo.pnp.ui.player.worker.metrics

import android.content.Context

import androidx.core.content.edit
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal class SharedPrefsFlatteningMetricsStore(context: Context) : FlatteningMetricsStore {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Unknown keys are ignored, so stored JSON with extra fields still decodes.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun read(): List<FlatteningMetricsRecord> {
        // If nothing is stored, this returns an empty list without touching preferences.
        val raw = prefs.getString(KEY_RECORDS, null) ?: return emptyList()
        return runCatching {
            json.decodeFromString(ListSerializer(FlatteningMetricsRecord.serializer()), raw)
        }.onFailure {
            // Drop unreadable data so it isn't decoded again.
            prefs.edit(commit = true) { remove(KEY_RECORDS) }
        }.getOrElse { emptyList() }
    }

    override fun write(records: List<FlatteningMetricsRecord>) {
        // Exceptions are swallowed, so the caller gets no signal and the previously stored string
        // stays.
        runCatching {
            val text = json.encodeToString(ListSerializer(FlatteningMetricsRecord.serializer()), records)
            // commit = true writes synchronously instead of in the background.
            prefs.edit(commit = true) { putString(KEY_RECORDS, text) }
        }
    }

    private companion object {
        const val TAG = "FlatteningMetrics"
        const val PREFS_NAME = "flattening_metrics"
        const val KEY_RECORDS = "records"
    }
}
