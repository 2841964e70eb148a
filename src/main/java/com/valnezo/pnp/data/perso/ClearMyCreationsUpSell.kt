/*
 * Deletes all upsell data on a coroutine context, the same clear UpdateMyCreationsUpSell runs when
 * given no arguments.
 */
package com.valnezo.pnp.data.perso

import com.valnezo.pnp.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ClearMyCreationsUpSell(
	private val database: Database,
	private val context: CoroutineContext = Dispatchers.IO) {
	
	suspend operator fun invoke() {
		withContext(context) {
			database.myCreationsUpSellQueries.clearUpSellData()
		}
	}
}
