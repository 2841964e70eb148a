/*
 * Lists serializable flattening flows. isDownload is true only for HD_DOWNLOAD and
 * MULTIWAY_DOWNLOAD.
 */
package com.valnezo.pnp.ui.player.worker.metrics

import kotlinx.serialization.Serializable

@Serializable
enum class FlatteningFlow {
    STREAMING_VIDEO,
    STREAMING_AUDIO,
    CALL_AUDIO,
    MULTI_ASSET_STREAMING,
    HD_DOWNLOAD,
    MULTIWAY_DOWNLOAD,
    REACTION,
    /**
     * The semicolon ends the entry list so members can follow.
     */
    ;

    val isDownload: Boolean
        get() = this == HD_DOWNLOAD || this == MULTIWAY_DOWNLOAD
}
