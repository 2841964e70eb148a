package com.valnezo.pnp.ui.conversation.call

import com.google.gson.annotations.SerializedName

/** Outer envelope: a `response.done` event carries its usage under `response.usage`. */
internal data class ResponseDoneEnvelope(
    @SerializedName("response") val response: ResponseUsageHolder? = null,
)
