/*
 * Writes a list in one database transaction, updating each item and inserting it when no row
 * changed, then optionally deleting rows absent from the list.
 */
package com.valnezo.pnp

abstract class UpsertList<DTO : Any>(private val database: Database, private val withDelete: Boolean = false) {
    operator fun invoke(updatedList: List<DTO>) {
        database.transaction {
            // Insert any item whose update did not touch an existing row
            updatedList.forEach { item ->
                if (!update(item) || database.nothingUpdated) {
                    insert(item)
                }
            }
            if (withDelete) deleteExcept(updatedList)
        }
    }

    abstract fun update(item: DTO): Boolean
    abstract fun insert(item: DTO)
    abstract fun deleteExcept(updatedList: Collection<DTO>)
}
