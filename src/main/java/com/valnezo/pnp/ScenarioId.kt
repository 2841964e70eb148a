/*
 * Wraps an Int scenario id and is Serializable, so it can pass through Java serialization.
 */
package com.valnezo.pnp

import java.io.Serializable

data class ScenarioId(val value: Int): Serializable
