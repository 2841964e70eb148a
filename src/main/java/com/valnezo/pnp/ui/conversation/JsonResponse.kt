package com.valnezo.pnp.ui.conversation

import com.google.gson.annotations.SerializedName

/**
 * Top-level JSON payload wrapping a response.
 *
 * @property response The response object containing the output.
 */
internal data class JsonResponse(
    @SerializedName("response") val response: Response? = null
)
