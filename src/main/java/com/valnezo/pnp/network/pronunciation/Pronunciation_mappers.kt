/*
 * Converts a FirstNameMatches response into the app's PronunciationList model. Sections are split
 * by label and each FirstName becomes a Pronunciation. Each preview URL fragment is decoded from
 * bytes and turned into an audio URL by the UrlMapper, whose audio call is awaited here, so every
 * mapper in this chain is suspend.
 */
package com.valnezo.pnp.network.pronunciation

import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.data.pronunciation.PronunciationList
import ugm.sdk.pnp.common.v1.UrlFragment
import ugm.sdk.pnp.form.v1.FirstNameProto.FirstName
import ugm.sdk.pnp.form.v1.FirstNameProto.FirstNameMatches

// The "Exact match" section is mapped on its own; all other sections are kept as labelled sections.
internal suspend fun mapPronunciationList(matches: FirstNameMatches, mapper: UrlMapper) =
    with(matches.matchesList.groupBy { section -> section.label == "Exact match" }) {
        // this[false] is null when every section is the exact one, so it falls back to an empty
        // list, and groupBy keeps the response's section order.
        PronunciationList(
            exact = mapExact(this[true], mapper),
            sections = (this[false] ?: emptyList()).map { mapSection(it, mapper) }
        )
    }

/**
 * Exact results come only from a single exact section: if two sections carry that label,
 * singleOrNull gives null and the list is empty, the same as when there are none.
 */
private suspend fun mapExact(
    list: List<FirstNameMatches.Section>?,
    mapper: UrlMapper
): List<Pronunciation> =
    list.orEmpty()
        .singleOrNull()
        ?.firstNamesList
        .orEmpty()
        .map { mapFirstName(it, mapper) }

private suspend fun mapSection(
    it: FirstNameMatches.Section,
    mapper: UrlMapper
) = PronunciationList.Section(
    name = it.label,
    items = it.firstNamesList.map { firstName -> mapFirstName(firstName, mapper) }
)

/**
 * The preview fragment arrives as serialized bytes and is decoded with the UrlFragment adapter
 * before the mapper builds the audio URL.
 */
private suspend fun mapFirstName(
    name: FirstName,
    mapper: UrlMapper
) = Pronunciation(
    name = name.name,
    code = NamePronunciationCode(name.code),
    audioUrl = mapper.audio(UrlFragment.ADAPTER.decode(name.previewUrlFragment.toByteArray()))
)
