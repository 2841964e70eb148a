/*
 * Turns a first-name match response into a PronunciationList of exact, close and nickname entries.
 * mapPronunciationList picks one section per group. mapFirstName then turns each name into a
 * Pronunciation carrying that section's label and a type that toPronunciationType derives from the
 * group.
 */
package com.valnezo.pnp.network.pronunciation

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.data.pronunciation.PronunciationList
import com.valnezo.pnp.data.pronunciation.PronunciationType
import ugm.sdk.pnp.form.v1.FirstName
import ugm.sdk.pnp.form.v1.FirstNameMatches

suspend fun mapPronunciationList(
    body: FirstNameMatches
): PronunciationList {
    // Only the first section of each group is read, so a later section with the same group is
    // ignored. A group missing from the response gives an empty list through orEmpty.
    val exactMatchSection = body.matches.firstOrNull { it.group == FirstNameMatches.Section.Group.EXACT_MATCHES }
    val closeMatchSection = body.matches.firstOrNull { it.group == FirstNameMatches.Section.Group.SIMILAR_MATCHES }
    val nicknameMatchSection = body.matches.firstOrNull { it.group == FirstNameMatches.Section.Group.NICKNAMES }
    return PronunciationList(
        exactMatch = exactMatchSection?.first_names?.map {
            mapFirstName(it, exactMatchSection.label, exactMatchSection.group.toPronunciationType())
        }.orEmpty(),
        closeMatch = closeMatchSection?.first_names?.map {
            mapFirstName(it, closeMatchSection.label, closeMatchSection.group.toPronunciationType())
        }.orEmpty(),
        nickname = nicknameMatchSection?.first_names?.map {
            mapFirstName(it, nicknameMatchSection.label, nicknameMatchSection.group.toPronunciationType())
        }.orEmpty()
    )
}

/**
 * A null sectionName becomes an empty string, so Pronunciation always gets a non-null label.
 */
private fun mapFirstName(
    firstName: FirstName,
    sectionName: String? = null,
    type: PronunciationType,
): Pronunciation {
    return Pronunciation(
        firstName = firstName.name,
        nameCode = NamePronunciationCode(firstName.code),
        audioUrl = AudioUrl(firstName.preview_url),
        sectionName = sectionName.orEmpty(),
        isPremium = firstName.is_premium(),
        explanation = firstName.explanation,
        type = type,
    )
}

/**
 * GROUP_UNSPECIFIED falls back to EXACT_MATCH. mapPronunciationList never reaches this branch,
 * because it only selects the three named groups.
 */
private fun FirstNameMatches.Section.Group.toPronunciationType(): PronunciationType = when (this) {
    FirstNameMatches.Section.Group.EXACT_MATCHES -> PronunciationType.EXACT_MATCH
    FirstNameMatches.Section.Group.SIMILAR_MATCHES -> PronunciationType.CLOSE_MATCH
    FirstNameMatches.Section.Group.NICKNAMES -> PronunciationType.NICK_NAME
    FirstNameMatches.Section.Group.GROUP_UNSPECIFIED -> PronunciationType.EXACT_MATCH
}
