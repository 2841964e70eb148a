package com.valnezo.pnp.ui.conversation

import com.google.gson.Gson

/**
 * Shared Gson instance used to parse response payloads.
 */
private val realtimeGson = Gson()

/**
 * Extracts the first non-blank text from the response output of the given JSON payload.
 * Returns null if there is none or the payload can't be parsed.
 */
fun extractAnswerText(json: String): String? {
    val response = try {
        // Malformed JSON throws here and is treated as no answer.
        realtimeGson.fromJson(json, JsonResponse::class.java)
    } catch (e: Exception) {
        null
    }
    // Gson can put nulls into lists typed as non-null, so entries are filtered here; blank texts
    // are skipped.
    val texts = response?.response?.output
        ?.filterNotNull()
        ?.flatMap { it.content.orEmpty().filterNotNull() }
        ?.mapNotNull { it.text?.takeIf { value -> value.isNotBlank() } }
        ?: emptyList()

    return texts.firstOrNull()
}
