/*
 * Holds the redirection data returned with a successful code redemption.
 */
package com.valnezo.pnp.data.ecommerce

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId

data class RedirectionDto(
    val deepLink: String,
    val productName: String,
    val message: String,
    val scenario: ScenarioId,
    val formId: FormId,
)
