/*
 * Marks whether a download is plain or combined with sharing.
 */
package com.valnezo.pnp.ui.player

enum class DownloadType {
    ONLY_DOWNLOAD, WITH_SHARE
}
