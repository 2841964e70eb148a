/*
 * Holds visibility flags for the player's edit and reaction-recorder menu items. It recomputes
 * them from each rendered perso state, then asks the activity to rebuild the menu so that
 * onPrepareOptionsMenu applies them.
 */
package com.valnezo.pnp.ui.player

import android.view.Menu

import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.VideoPersoDto
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation
import com.valnezo.pnp.video.PlayerType

class OptionsMenuDelegate(
    @JvmField val fragment: VideoPlayerFragment
) {


    @JvmField var editVisible = false
    @JvmField var reactionRecorderVisible = false


    fun onPrepareOptionsMenu(menu: Menu) {
        // The safe calls skip items that are absent from the inflated menu.
        menu.findItem(R.id.menu_item_edit_video)?.isVisible = editVisible
        menu.findItem(R.id.menu_item_reaction_recorder)?.isVisible = reactionRecorderVisible
    }


    fun onRender(videoPersoViewState: VideoPersoItemViewState) {
        // A state without a perso leaves both flags and the menu unchanged.
        val perso = videoPersoViewState.perso ?: return

        editVisible = perso.canEdit

        // The recorder item shows only on players that are not MULTI_DEVICE, and there only when
        // recording is Enabled or the state reports that the user cannot record a reaction.
        reactionRecorderVisible = with(MyCreationFlowNavigation) {
            (perso.reactionRecordingPossibility is VideoPersoDto.ReactionRecordingPossibility.Enabled && fragment.getConfiguration().type != PlayerType.MULTI_DEVICE) || (!videoPersoViewState.canUserRecordReaction && fragment.getConfiguration().type != PlayerType.MULTI_DEVICE)
        }

        fragment.requireActivity().invalidateOptionsMenu()
    }

}
