package com.valnezo.pnp.ui.partnership.kinder

import com.valnezo.pnp.ui.helpers.getTagDate

/** Whether the user already has a tag for any of the Kinder videos. */
internal fun hasKinderVideoTag(userTags: List<String>, tagDate: String = getTagDate()): Boolean =
    (1..KINDER_VIDEO_COUNT).any { videoRank -> userTags.contains("${tagDate}Kinder_vid$videoRank") }

/**
 * Ranks 1 through this count are checked, with tags like "${tagDate}Kinder_vid1".
 */
private const val KINDER_VIDEO_COUNT = 4
