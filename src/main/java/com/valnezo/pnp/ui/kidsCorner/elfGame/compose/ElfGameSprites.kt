package com.valnezo.pnp.ui.kidsCorner.elfGame.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.ImageBitmap

// Immutable bitmap set used to draw the elf game.
@Immutable
private class ElfGameSprites(
    val elfLeft: ImageBitmap,
    val elfRight: ImageBitmap,
    val hoods: Array<ImageBitmap>,
    val presents: Array<ImageBitmap>,
)
