package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.repositories.ConfigRepository

/**
 * Resolves the Kinder plurals configuration from the remote config.
 *
 * The bundle scenario id comes from `kinderPluralBundleScenarioId`; the market switch
 * comes from `kinderPluralMarkets`, which must be `true` for plurals to be available.
 */
class GetKinderPluralConfig(private val configRepository: ConfigRepository) {

    /**
     * The scenario id for the bundle, or null if absent / not a valid positive value.
     * Does NOT take the market switch into account - use [isPluralAvailable] for that.
     */
    fun pluralBundleScenarioId(): ScenarioId? {
        // Config numbers arrive as Double; any other type yields null here.
        val raw = configRepository.getConfigValue(KEY_SCENARIO_ID) as? Double
        // toInt truncates, so 12.7 gives 12, while 0.5, zero and negatives all give null.
        val ruleInt = raw?.toInt()?.takeIf { it > 0 } ?: return null
        return ScenarioId(ruleInt)
    }

    /** Whether a bundle scenario is configured and the market switch is on. */
    fun isPluralAvailable(): Boolean =
        pluralBundleScenarioId() != null &&
                configRepository.getConfigValue(KEY_MARKETS) == true

    private companion object {
        const val KEY_SCENARIO_ID = "kinderPluralBundleScenarioId"
        /**
         * isPluralAvailable compares this with == true, so only a Boolean true enables plurals,
         * not the string "true".
         */
        const val KEY_MARKETS = "kinderPluralMarkets"
    }
}
