/*
 * Holds one Int percent, a type separate from X despite matching shape.
 */
package com.valnezo.pnp

data class Y(val percent: Int)
