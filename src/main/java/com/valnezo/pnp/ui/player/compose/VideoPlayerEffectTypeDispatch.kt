/*
 * Maps an object to the position of its VideoPlayerEffect subtype in a fixed, ordered list of type
 * checks. A caller can resume matching from a later position.
 */
package com.valnezo.pnp.ui.player.compose

import java.util.Objects

/**
 * Type-switch dispatch over [VideoPlayerEffect]: returns the index of the first matching
 * effect type at or after [start], -1 for null and -2 when nothing matches.
 */
internal object VideoPlayerEffectTypeDispatch {
    fun switchDispatch(value: Any?, start: Int): Int {
        // Throws IndexOutOfBoundsException when start is negative or 28 or more, before the null
        // check is reached.
        Objects.checkIndex(start, 28)
        if (value == null) {
            return -1
        }
        // withIndex keeps positions from the whole list, so the result is an absolute index, not
        // an offset from start. For example, a value matching only the GoBack check gives 3 for
        // start 0 to 3 and -2 for start 4 or later.
        val hit = checks.withIndex().firstOrNull { (offset, check) ->
            offset >= start && check(value)
        }
        return hit?.index ?: -2
    }

    /**
     * The order here defines the returned indices, so inserting or reordering entries shifts every
     * later result. An object matching several checks reports the first one at or after start.
     */
    private val checks = listOf<(Any?) -> Boolean>(
        { it is VideoPlayerEffect.Error },
        { it is VideoPlayerEffect.GenericError },
        { it is VideoPlayerEffect.DeletedItem },
        { it is VideoPlayerEffect.GoBack },
        { it is VideoPlayerEffect.Download },
        { it is VideoPlayerEffect.DownloadStory },
        { it is VideoPlayerEffect.MultiDownload },
        { it is VideoPlayerEffect.ReadVideoSequence },
        { it is VideoPlayerEffect.StartUlcFfmpeg },
        { it is VideoPlayerEffect.StartUlcMelt },
        { it is VideoPlayerEffect.StartUlcMeltDownload },
        { it is VideoPlayerEffect.NavigateToKidsCorner },
        { it is VideoPlayerEffect.NavigateToScheduleCall },
        { it is VideoPlayerEffect.OpenPassRequired },
        { it is VideoPlayerEffect.ShareButtonClicked },
        { it is VideoPlayerEffect.DownloadButtonClicked },
        { it is VideoPlayerEffect.GiftTagClicked },
        { it is VideoPlayerEffect.PdfDownloadClicked },
        { it is VideoPlayerEffect.ReactionRecorderClicked },
        { it is VideoPlayerEffect.ReplayClicked },
        { it is VideoPlayerEffect.CastClicked },
        { it is VideoPlayerEffect.EnterHotDaysFlow },
        { it is VideoPlayerEffect.ShowUpgradeDialog },
        { it is VideoPlayerEffect.NavigateToReactionRecorder },
        { it is VideoPlayerEffect.NavigateToKinderModal },
        { it is VideoPlayerEffect.NavigateToPremiumPage },
        { it is VideoPlayerEffect.ShowUpsellBottomSheet },
    )
}
