/*
 * Stores a list of Santa message persos on the injected dispatcher, which is IO unless another one
 * is passed in. The list goes to one UpsertPerso that is scoped to the VIDEO and MULTI_VIDEO
 * product types.
 */
package com.valnezo.pnp.data.perso

import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoProductType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreSantaMessagesList(
        database: Database,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val upsertSantaMessage = UpsertPerso(database, santaMessageTypes)

    suspend operator fun invoke(list: List<PersoDto>) {
        withContext(dispatcher) {
            upsertSantaMessage.invoke(list)
        }
    }

    companion object {
        /**
         * The same list is shared by every instance and is handed to UpsertPerso as its types.
         */
        val santaMessageTypes = listOf(
            PersoProductType.VIDEO,
            PersoProductType.MULTI_VIDEO
        )
    }
}
