/*
 * Sealed root of load states. Its out variance lets Failed, a Loadable<Nothing>, stand for any
 * Loadable<T>.
 */
package com.valnezo.pnp

sealed class Loadable<out T>
