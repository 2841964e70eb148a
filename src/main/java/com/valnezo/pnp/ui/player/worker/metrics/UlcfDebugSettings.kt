package com.valnezo.pnp.ui.player.worker.metrics

import android.content.Context
import androidx.preference.PreferenceManager
import com.valnezo.pnp.data.flattening.RENDER_WATCHDOG_TIMEOUT_MS

/**
 * Reads the debug-only hooks for the local flattened compositor.
 *
 * The getters are deliberately safe:
 * - they never throw when [PreferenceManager] data is empty/missing
 * - they always return safe defaults
 * - callers do not need comparison logic for each key
 *
 * These values are only read when [isFlatteningMetricsEnabled] is true.
 * Otherwise the getters short-circuit to defaults.
 */
class UlcfDebugSettings(private val context: Context) {

    /**
     * True when the debug view preference is switched on.
     */
    fun isDebugViewEnabled(): Boolean = read(KEY_DEBUG_VIEW)

    /**
     * True when a render failure should be forced.
     */
    fun isRenderFailureForced(): Boolean = read(KEY_FORCE_RENDER_FAILURE)

    /**
     * Render-budget override in milliseconds. Backed by a seconds-valued
     * string preference; the default is 500 seconds (500 000 ms). Invalid or
     * non-positive input falls back to the default.
     */
    fun getRenderBudgetMs(): Long {
        if (!isFlatteningMetricsEnabled()) {
            // Keep equal to the fallback at the end of the chain so both paths give the same
            // budget.
            return RENDER_WATCHDOG_TIMEOUT_MS
        }
        // Example: a stored " 30 " trims to 30 and gives 30 000 ms; "0", "-5", "abc" or a missing
        // key all give 500 000 ms.
        return runCatching {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            prefs.getString(KEY_RENDER_BUDGET_SECONDS, null)
        }
            .getOrNull()
            ?.trim()
            ?.toLongOrNull()
            ?.takeIf { it > 0L }
            ?.times(1_000L)
            ?: RENDER_WATCHDOG_TIMEOUT_MS
    }

    private fun read(key: String): Boolean {
        if (!isFlatteningMetricsEnabled()) {
            return false
        }
        // A value of another type under this key makes getBoolean throw; runCatching turns that
        // into false.
        return runCatching { PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false) }
            .getOrDefault(false)
    }

    companion object {
        const val KEY_DEBUG_VIEW = "debug_pref_ulc_debug_view"
        const val KEY_FORCE_RENDER_FAILURE = "debug_pref_ulc_force_render_failure"
        /**
         * Holds whole seconds as a string, not milliseconds.
         */
        const val KEY_RENDER_BUDGET_SECONDS = "debug_pref_ulc_render_budget_seconds"
    }
}
