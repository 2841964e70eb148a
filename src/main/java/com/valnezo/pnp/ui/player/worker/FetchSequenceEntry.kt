package com.valnezo.pnp.ui.player.worker

import java.io.File

/** Fetches remote entry `remoteStart + i` of the sequence into [dir] as local frame `i`.
 * Returns whether the fetch succeeded.*/
private suspend fun fetchSequenceEntry(remoteStart: Int, i: Int, preparer: MeltDocumentPreparer, ref: ImageSequenceRef, dir: File): Boolean = fetchImageSequenceFrame(preparer, ref, dir, remoteStart + i, i)
