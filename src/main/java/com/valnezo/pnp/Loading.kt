/*
 * Single shared Loadable state, typed Nothing, so it holds no data.
 */
package com.valnezo.pnp

object Loading : Loadable<Nothing>()
