package com.valnezo.pnp

import java.io.Serializable

/**
 * Serializable so the id can travel in a Bundle. The server's ids are Ints, the local ones Longs.
 */
data class PersoId(val value: Long) : Serializable {
    constructor(value: Int) : this(value.toLong())
}
