/*
 * State update that ignores the incoming state and builds a new VideoPersoItemViewState from the
 * loaded perso and locales. Fields not passed take the constructor's defaults, so earlier
 * permission flags are not carried over.
 */
package com.valnezo.pnp.ui.player

import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.data.perso.VideoPersoDto

internal class PersoLoadedState(
    private val perso: VideoPersoDto,
    private val locales: List<LocaleInfoDto>,
) : (VideoPersoItemViewState) -> VideoPersoItemViewState {
    override fun invoke(state: VideoPersoItemViewState): VideoPersoItemViewState =
        VideoPersoItemViewState(
            perso = perso,
            locales = locales,
        )
}
