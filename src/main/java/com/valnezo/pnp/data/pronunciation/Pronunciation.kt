/*
 * One pronunciation entry, made of the name, its lookup code and its audio location.
 */
package com.valnezo.pnp.data.pronunciation

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.NamePronunciationCode

data class Pronunciation(
    val name: String,
    val code: NamePronunciationCode,
    val audioUrl: AudioUrl,
)
