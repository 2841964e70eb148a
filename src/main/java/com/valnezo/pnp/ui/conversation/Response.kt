package com.valnezo.pnp.ui.conversation

import com.google.gson.annotations.SerializedName

/**
 * Represents a response object containing output items.
 *
 * @property output The list of output items.
 */
internal data class Response(
    @SerializedName("output") val output: List<OutputItem>? = null
)
