package com.valnezo.pnp.ui.pronunciation

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.data.pronunciation.Pronunciation

/** A pronunciation list item.
 *  The chosen item that opens the alternatives is marked by the isChosenAlternativeItem boolean */
data class ItemPronunciation(val dto: Pronunciation, val isChosenAlternativeItem: Boolean) {
    /**
     * Getters read through to dto on each access; data class equality compares dto and
     * isChosenAlternativeItem.
     */
    val code: NamePronunciationCode get() = dto.code
    val name: String get() = dto.name
    val audio: AudioUrl get() = dto.audioUrl
}
