/*
 * Suspending request to add a recorded audio file as a name's pronunciation, optionally per
 * locale.
 */
package com.valnezo.pnp.data.pronunciation

import com.valnezo.pnp.RecipientName
import java.io.File

interface RequestNewNamePronunciation {
    suspend operator fun invoke(name: RecipientName, file: File, locale: String? = null)
}
