/*
 * Marks savable state and exposes the Serializable value to store.
 */
package com.valnezo.pnp.ui.myCreations.email

import java.io.Serializable

interface Persistable: Serializable {
    val toPersist: Persistable
}
