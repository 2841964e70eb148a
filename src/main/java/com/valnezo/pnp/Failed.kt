package com.valnezo.pnp

/**
 * Failed load; no error details are kept.
 */
object Failed : Loadable<Nothing>()
