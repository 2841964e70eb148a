/*
 * Wraps an Int scheduled-call id and is Serializable for Java serialization.
 */
package com.valnezo.pnp

import java.io.Serializable

data class ScheduledCallId(val value: Int): Serializable
