/*
 * Holds two email texts, one for adult and one for kid.
 */
package com.valnezo.pnp.data.perso.email

data class EmailContentDto(
    val adult: String,
    val kid: String,
)
