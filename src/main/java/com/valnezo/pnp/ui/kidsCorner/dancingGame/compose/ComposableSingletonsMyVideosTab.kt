/*
 * Builds fixed sample content for the my-videos tab: video items made from hard-coded values, plus
 * the empty-list state.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.compose

import androidx.compose.runtime.Composable

import com.valnezo.pnp.ui.kidsCorner.dancingGame.myVideos.MyDanceVideoItem

import java.util.Date

object `ComposableSingletons$MyVideosTabKt` {
  /**
   * This item is the same as the next one except for an extra trailing true argument, and both use
   * the current time as their date.
   */
  internal val `lambda$-869338894`: @Composable () -> Unit = {
    ItemMyDanceVideo(MyDanceVideoItem(Date(), "198754", 2, "/path/to/video.mp4", null, true), null, {
    })
  }

  internal val `lambda$944921195`: @Composable () -> Unit = {
    ItemMyDanceVideo(MyDanceVideoItem(Date(), "FF9800", 3, "/path/to/video.mp4", null), null, {
    })
  }

  internal val `lambda$1615182794`: @Composable () -> Unit = {
    MyVideosEmptyState()
  }
}
