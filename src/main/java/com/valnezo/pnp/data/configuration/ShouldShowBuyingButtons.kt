/*
 * Reads the buying-buttons flag once on the calling thread, null when no value is stored.
 */
package com.valnezo.pnp.data.configuration

import com.valnezo.pnp.Database

class ShouldShowBuyingButtons(
	private val database: Database
) {
	operator fun invoke(): Boolean? {
		return database.configQueries.selectShowBuyingButtons().executeAsOneOrNull()
	}
}
