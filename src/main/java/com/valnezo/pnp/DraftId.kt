/*
 * Serializable data class wrapping an integer id, compared and hashed by that id.
 */
package com.valnezo.pnp

import java.io.Serializable

data class DraftId(val id: Int):Serializable
