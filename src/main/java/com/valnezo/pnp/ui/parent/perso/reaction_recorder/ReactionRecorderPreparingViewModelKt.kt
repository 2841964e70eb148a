/*
 * Derives the display flags and the play path from the view model's State. videoPath throws
 * IllegalStateException unless the download is Completed, which canPlayVisible checks together
 * with the permission flag.
 */
@file:JvmName("ReactionRecorderPreparingViewModelKt")

package com.valnezo.pnp.ui.parent.perso.reaction_recorder

import com.valnezo.pnp.data.download.ObserveDownload

internal val ReactionRecorderPreparingViewModel.State.videoPath: String
    get() {
        check(downloadState is ObserveDownload.Status.Completed)
        return downloadState.fileName
    }

val ReactionRecorderPreparingViewModel.State.canPlayVisible
    get() = downloadState is ObserveDownload.Status.Completed && permissionsGranted

val ReactionRecorderPreparingViewModel.State.preparingVisible
    get() = downloadState is ObserveDownload.Status.Downloading

/**
 * Formatting comes from the status itself, whichever variant it is.
 */
val ReactionRecorderPreparingViewModel.State.progress
    get() = downloadState.progressFormatted
