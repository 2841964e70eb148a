package com.valnezo.pnp

/**
 * The token of a shared creation link: the same value as data.perso.SharedPlayerToken.
 */
typealias SharedPersoToken = com.valnezo.pnp.data.perso.SharedPlayerToken
