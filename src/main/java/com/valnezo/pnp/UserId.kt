package com.valnezo.pnp

import java.io.Serializable

/**
 * Stored as a Long in the profile table; the server's ids are Ints.
 */
data class UserId(val value: Long) : Serializable {
    constructor(value: Int) : this(value.toLong())
}
