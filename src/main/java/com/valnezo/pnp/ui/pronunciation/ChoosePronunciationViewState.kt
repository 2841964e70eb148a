/*
 * Holds the choose-pronunciation screen's list, chosen code and flags, starting as loading with
 * nothing chosen.
 */
package com.valnezo.pnp.ui.pronunciation

import com.valnezo.pnp.NamePronunciationCode
import com.valnezo.pnp.data.pronunciation.PronunciationList

data class ChoosePronunciationViewState(
    val data: PronunciationList? = null,
    val chosen: NamePronunciationCode? = null,
    val isLoading: Boolean = true,
    val isFetchingPermission: Boolean = false,
)
