/*
 * Turns the choose-pronunciation state into two display lists. The first holds the exact
 * pronunciations plus one alternative. The second holds every section's alternatives, flattened
 * under their section labels. With no data loaded, both lists are empty.
 */
@file:JvmName("ChoosePronunciationViewStateKt")

package com.valnezo.pnp.ui.pronunciation

import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.data.pronunciation.PronunciationList
import com.valnezo.pnp.ui.helpers.Item

val ChoosePronunciationViewState.pronunciations: List<ItemPronunciation>
    get() {
        val data =
            data ?: return emptyList()
        val exactItems = data.exact.map { ItemPronunciation(it, false) }
        // The alternative comes last, after every exact item. With nothing chosen, it is the first
        // item of the first non-empty section; otherwise it is the item whose code equals chosen.
        getAlternative(this)?.let {
            return exactItems + ItemPronunciation(it, true)
        }
        return exactItems
    }

private fun getAlternative(
    state: ChoosePronunciationViewState
): Pronunciation? {
    val data = state.data ?: return null
    val chosen = state.chosen ?: return firstAlternative(data)
    return matchingAlternative(data, chosen)
}

private fun firstAlternative(data: PronunciationList): Pronunciation? =
    data.sections.flatMap { it.items }.firstOrNull()

private fun matchingAlternative(
    data: PronunciationList,
    chosen: NamePronunciationCode
): Pronunciation = data.sections.flatMap { it.items }.first { it.code == chosen }

val ChoosePronunciationViewState.alternatives: List<Item<out NamePronunciationCode>>
    get() {
        val data =
            data ?: return emptyList()
        return data.sections.flatMap {
            sectionItems(it)
        }
    }

/**
 * Each section yields its Label followed by its items, so sections of 2 and 3 items give 7
 * entries.
 */
private fun sectionItems(it: PronunciationList.Section): List<Item<out NamePronunciationCode>> =
    listOf(Item.Label(it.name)) + it.items.map { item ->
        Item.Selectable(
            item.code,
            item.name
        )
    }
