/*
 * Derived flags on the preparing state: assets are ready only when the last asset has completed,
 * and preparing shows while downloading or before the last asset.
 */
@file:JvmName("DanceRecorderPreparingViewModelKt")

package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_recorder

import com.valnezo.pnp.data.download.ObserveDownload

val DanceRecorderPreparingViewModel.State.allAssetsReady: Boolean get() = downloadState is ObserveDownload.Status.Completed && isLastAsset

val DanceRecorderPreparingViewModel.State.preparingVisible: Boolean get() = downloadState is ObserveDownload.Status.Downloading || !isLastAsset

val DanceRecorderPreparingViewModel.State.progress: Int get() = downloadState.progressInt
