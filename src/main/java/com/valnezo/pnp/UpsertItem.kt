/*
 * Runs update inside one database transaction, then inserts in that same transaction only if the
 * update changed nothing.
 */
package com.valnezo.pnp

abstract class UpsertItem<DTO>(private val database: Database){

    operator fun invoke(updatedItem: DTO) {
        database.transaction { update(updatedItem)
        if (database.getNothingUpdated()) insert(updatedItem) } }

    abstract fun update(item: DTO)
    abstract fun insert(item: DTO)
}
