package com.valnezo.pnp

import java.io.Serializable

/**
 * The parental code that guards the grown-up part of the app.
 */
data class ParentalCode(val value: String) : Serializable
