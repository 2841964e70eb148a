/*
 * Reads a perso's recipient name on the IO dispatcher; executeAsOne throws unless the query
 * returns exactly one row.
 */
package com.valnezo.pnp.data.perso

import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.RecipientName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadPersoRecipient(private val database : Database) {
    suspend operator fun invoke(id : PersoId) : RecipientName{
        return withContext(Dispatchers.IO){
           database.persoQueries.selectPersoRecipient(id).executeAsOne()
        }
    }
}
