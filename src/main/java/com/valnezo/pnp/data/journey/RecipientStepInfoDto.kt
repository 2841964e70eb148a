/*
 * Recipient-specific state for one step; generatedAt may be null.
 */
package com.valnezo.pnp.data.journey

import java.time.Instant

data class RecipientStepInfoDto(
    val missingInfo: List<String>,
    val personalizableItemId: Int,
    val generatedAt : Instant?
)
