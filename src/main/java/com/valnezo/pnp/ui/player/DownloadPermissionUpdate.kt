/*
 * State update that sets hasDownloadPermission to the constructor value and copies every other
 * field of the given VideoPersoItemViewState unchanged.
 */
package com.valnezo.pnp.ui.player

internal class DownloadPermissionUpdate(
    private val hasDownloadPermission: Boolean
) : (VideoPersoItemViewState) -> VideoPersoItemViewState {
    override fun invoke(state: VideoPersoItemViewState): VideoPersoItemViewState =
        state.copy(hasDownloadPermission = hasDownloadPermission)
}
