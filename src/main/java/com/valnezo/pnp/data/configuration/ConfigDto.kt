/*
 * Groups configuration values: the environment, form and scenario ids, an optional country code, a
 * certificate name and four per-language live chat numbers.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId

data class ConfigDto(
    val environment: String,
    val createRecipientFormId: FormId,
    val countryCode: String?,
    val certificateName: String,
    val liveChatEN: Int,
    val liveChatES: Int,
    val liveChatFR: Int,
    val liveChatIT: Int,
    val freeVideoScenarioId: ScenarioId,
    val freeVideoFormId: FormId
)
