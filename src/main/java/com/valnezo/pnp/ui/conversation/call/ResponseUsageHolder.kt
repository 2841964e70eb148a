/*
 * Gson holder for the usage object nested inside a response.
 */
package com.valnezo.pnp.ui.conversation.call

import com.google.gson.annotations.SerializedName

internal data class ResponseUsageHolder(
    @SerializedName("usage") val usage: RealtimeUsage? = null,
)
