/*
 * True when the database's wasDbChanged query reports that nothing was changed.
 */
package com.valnezo.pnp

internal inline val Database.nothingUpdated: Boolean get() = !commonQueries.wasDbChanged().executeAsOne()
