package com.valnezo.pnp.ui.player.worker

/**
 * Downloads the image sequence for [ref] and returns its local path.
 */
internal class LocalizeMediaSequenceBlock(
    private val preparer: MeltDocumentPreparer,
    private val ref: ImageSequenceRef,
) : suspend () -> String {
    /**
     * The path is never null; only the sequence lambda maps thrown failures to null.
     */
    override suspend fun invoke(): String {
        val dir = preparer.downloadImageSequence(ref)
        return dir
    }
}
