/*
 * Search result that holds exact matches plus named sections of further pronunciations.
 */
package com.valnezo.pnp.data.pronunciation

data class PronunciationList(
    val exact: List<Pronunciation>,
    val sections: List<Section>,
) {
    data class Section(
        val name: String,
        val items: List<Pronunciation>,
    )
}
