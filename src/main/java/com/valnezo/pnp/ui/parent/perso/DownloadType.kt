/*
 * Two ways of handling a download: download only, or also share.
 */
package com.valnezo.pnp.ui.parent.perso

enum class DownloadType {
   ONLY_DOWNLOAD, WITH_SHARE
}
