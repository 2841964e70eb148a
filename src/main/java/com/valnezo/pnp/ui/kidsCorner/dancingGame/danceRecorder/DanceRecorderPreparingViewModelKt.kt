/*
 * Turns the preparing state into view flags: visible while downloading or until the last asset
 * reports, and ready only once the last asset completes.
 */
@file:JvmName("DanceRecorderPreparingViewModelKt")

package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder

import com.valnezo.pnp.data.download.ObserveDownload

/**
 * A Failed last asset makes this false while allAssetsReady also stays false.
 */
val DanceRecorderPreparingViewModel.State.preparingVisible
    get() = downloadState is ObserveDownload.Status.Downloading || !isLastAsset

val DanceRecorderPreparingViewModel.State.allAssetsReady
    get() = downloadState is ObserveDownload.Status.Completed && isLastAsset

val DanceRecorderPreparingViewModel.State.progress
    get() = downloadState.getProgressInt()
