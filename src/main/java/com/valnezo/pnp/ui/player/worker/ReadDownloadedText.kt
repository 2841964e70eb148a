/*
 * Reads the entire file into one string, decoding it as UTF-8.
 */
package com.valnezo.pnp.ui.player.worker

import java.io.File

private suspend fun readDownloadedText(file: File): String = file.readText()
