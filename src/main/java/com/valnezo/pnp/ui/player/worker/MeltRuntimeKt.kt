@file:JvmName("MeltRuntimeKt")

package com.valnezo.pnp.ui.player.worker

const val FFMPEG_KIT_VERSION = "2026.10.5"

/**
 * Version stamp for the extracted mlt-data tree. Data carrying a different (or no)
 * stamp is re-extracted.
 */
const val MLT_DATA_VERSION = "2026.10.5"
/**
 * The stamp lives inside the data dir, so deleting the tree also removes it.
 */
const val MLT_DATA_STAMP = ".mltdata_version"

/**
 * The extracted tree is current only when it still carries its profiles dir and
 * the version stamp matches.
 */
fun isMltDataUpToDate(profilesExists: Boolean, stampedVersion: String?): Boolean =
    profilesExists && stampedVersion == MLT_DATA_VERSION
