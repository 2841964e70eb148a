/*
 * Wraps a value of any type as the data-carrying Loadable state.
 */
package com.valnezo.pnp

data class Loaded<T>(val data: T) : Loadable<T>()
