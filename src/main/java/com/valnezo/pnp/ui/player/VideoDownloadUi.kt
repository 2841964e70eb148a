package com.valnezo.pnp.ui.player

/**
 * UI updates for a video download
 * (progress percentages, button visibility, flatten-progress visibility).
 */
interface VideoDownloadUi {
    /**
     * Sets the progress value and its label text together.
     */
    fun showDownloadProgress(progress: Int, text: String)
    fun hideDownloadProgress()
    fun setDownloadButtonInvisible(invisible: Boolean)
    fun setFlatteningProgressVisible(visible: Boolean)
}
