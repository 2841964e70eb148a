/*
 * Holds screen state whose defaults mean a pending movie load, a free user and no locales until
 * replaced.
 */
package com.valnezo.pnp.ui.kidsCorner.santaMessages

import com.valnezo.pnp.Loadable
import com.valnezo.pnp.Loading
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.data.perso.PersoDto

data class SantaMessagesViewState(
    val movies: Loadable<List<PersoDto>> = Loading,
    val isFreeUser: Boolean = true,
    val localeList: List<LocaleInfoDto> = emptyList(),
)
