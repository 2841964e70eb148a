/*
 * Serializable wrapper around an Int id, so it can be passed in serialized form.
 */
package com.valnezo.pnp

import java.io.Serializable

data class CallHistoryId(val value: Int) : Serializable
