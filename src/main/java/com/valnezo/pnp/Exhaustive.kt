/*
 * Returns its receiver unchanged. Appending it to a when turns that when into an expression, which
 * Kotlin then requires to be exhaustive.
 */
package com.valnezo.pnp

val <T> T.exhaustive: T
    get() = this
