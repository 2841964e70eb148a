/*
 * True when commonQueries.wasDbChanged() returns false; executeAsOne expects exactly one row.
 */
package com.valnezo.pnp

internal fun Database.getNothingUpdated() = !commonQueries.wasDbChanged().executeAsOne()
