/*
 * Writes one upsell field per call, or clears all upsell data when every argument is null; the
 * write runs on the caller's thread.
 */
package com.valnezo.pnp.data.myCreationsUpsell

import com.valnezo.pnp.Database

class UpdateMyCreationsUpSell(private val database: Database){

	operator fun invoke(
		rateTurn: Boolean? = null,
		wasRateAdded: Boolean? = null,
		firstPrompt: String? = null,
		lastPrompt: String? = null,
		lastVersionPrompt: String? = null,
		promptCount: Int? = null
	) {
		// Only the first non-null argument in this order is written. For example, invoke(rateTurn
		// = true, promptCount = 3) updates rateTurn only, and invoke() falls through to
		// clearUpSellData.
		when {
				rateTurn != null -> database.myCreationsUpSellQueries.updateRateTurn(rateTurn)
				wasRateAdded != null -> database.myCreationsUpSellQueries.updateWasRateAdded(wasRateAdded)
				firstPrompt != null -> database.myCreationsUpSellQueries.updateFirstPrompt(firstPrompt)
				lastPrompt != null -> database.myCreationsUpSellQueries.updateLastPrompt(lastPrompt)
				lastVersionPrompt != null -> database.myCreationsUpSellQueries.updateLastVersionPrompt(lastVersionPrompt)
				promptCount != null -> database.myCreationsUpSellQueries.updatePromptCount(promptCount)
				else -> database.myCreationsUpSellQueries.clearUpSellData()
			}
	}
	

}
