/*
 * Returns true only when the given UI state holds a non-null perso.
 */
package com.valnezo.pnp.ui.player.compose

internal suspend fun verdictUpdateDto(perso: VideoPlayerUiState): Boolean =
    perso.perso != null
