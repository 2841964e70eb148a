/*
 * Computes view flags and values from the state of the screen that prepares a reaction recording.
 */
@file:JvmName("ReactionRecorderPreparingViewModelKt")

package com.valnezo.pnp.ui.myCreations.reactionRecorder

import com.valnezo.pnp.data.download.ObserveDownload

val ReactionRecorderPreparingViewModel.State.preparingVisible
    get() = downloadState is ObserveDownload.Status.Downloading

/**
 * Play shows only once the video is downloaded and permissions are granted.
 */
val ReactionRecorderPreparingViewModel.State.canPlayVisible
    get() = downloadState is ObserveDownload.Status.Completed && permissionsGranted

internal val ReactionRecorderPreparingViewModel.State.videoPath
    get() = downloadState.let {
        // Fails with IllegalStateException for any other status, and the smart cast lets fileName
        // be read.
        check(it is ObserveDownload.Status.Completed)
        it.fileName
    }

val ReactionRecorderPreparingViewModel.State.progress
    get() = downloadState.getProgressFormatted()
