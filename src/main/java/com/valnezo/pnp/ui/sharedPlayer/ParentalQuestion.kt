package com.valnezo.pnp.ui.sharedPlayer

/** A maths question for the parental gate. */
data class ParentalQuestion(val x: Int, val y: Int, val z: Int, val isError: Boolean = false) {
    /** x × y + z */
    val answer: Int
        get() = x * y + z
}
