/*
 * Four pronunciation outcomes, from an exact match to an unrecognised one.
 */
package com.valnezo.pnp.data.pronunciation

enum class PronunciationType {
    EXACT_MATCH, CLOSE_MATCH, NICK_NAME, UNRECOGNISED
}
