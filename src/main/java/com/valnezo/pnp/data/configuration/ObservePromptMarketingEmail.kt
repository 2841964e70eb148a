/*
 * Reads whether to prompt for marketing email once, synchronously; null when nothing is stored.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.Database

class ObservePromptMarketingEmail(
	private val database: Database
) {

	operator fun invoke(): Boolean? {
		return database.configQueries.selectPromptMarketingEmail().executeAsOneOrNull()
	}
}
