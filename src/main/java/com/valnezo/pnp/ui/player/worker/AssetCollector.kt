/*
 * Collects filename and file pairs by appending each call's arguments, duplicates included, to the
 * list supplied at construction.
 */
package com.valnezo.pnp.ui.player.worker

import java.io.File

import kotlin.Pair

class AssetCollector(private val assets: MutableList<Pair<String, File>>) {
    suspend operator fun invoke(filename: String, file: File) {
        assets.add(Pair(filename, file))
    }
}
