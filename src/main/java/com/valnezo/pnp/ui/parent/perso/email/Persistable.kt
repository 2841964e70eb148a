/*
 * Marks Serializable state that supplies the value to store when persisted.
 */
package com.valnezo.pnp.ui.parent.perso.email

import java.io.Serializable

interface Persistable: Serializable {
    fun getToPersist(): Persistable
}
