/*
 * Loads the upsell flags row, running the blocking query on the IO dispatcher so suspending
 * callers do not block their thread.
 */
package com.valnezo.pnp.data.myCreationsUpsell

import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.SelectUpsellFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMyCreationsUpSell(private val database: Database) {
	suspend operator fun invoke(): SelectUpsellFlags =
		withContext(Dispatchers.IO){
			// executeAsOne throws unless the query returns exactly one row.
			database.myCreationsUpSellQueries.selectUpsellFlags().executeAsOne()
		}

}
