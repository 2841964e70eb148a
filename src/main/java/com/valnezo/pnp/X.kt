/*
 * Holds one Int percent; instances are equal when their percents match.
 */
package com.valnezo.pnp

data class X(val percent: Int)
