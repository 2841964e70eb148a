/*
 * Wraps an integer form identifier as a Serializable value, with equality and hashCode based on
 * that integer.
 */
package com.valnezo.pnp

import java.io.Serializable

data class FormId(
    val value: Int,
) : Serializable
