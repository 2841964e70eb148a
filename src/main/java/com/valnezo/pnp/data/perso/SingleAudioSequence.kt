/*
 * One audio clip as an AudioSequence; imageUrl and localFile default to null, title must be given.
 */
package com.valnezo.pnp.data.perso

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.ImageUrl

import java.io.File

data class SingleAudioSequence(
    val audioUrl: AudioUrl,
    val imageUrl: ImageUrl? = null,
    val title: String?,
    val localFile: File? = null,
) : AudioSequence()
