/*
 * Holds the HUD's score, best score, lives and phase as Compose state, so readers recompose on
 * change. It starts at zero, three lives, IDLE.
 */
package com.valnezo.pnp.ui.kidsCorner.elfGame.compose

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import com.valnezo.pnp.ui.kidsCorner.elfGame.ElfGameEngine

// Flat state holder for the HUD.
@Stable
class ElfGameHudState {
    var score by mutableIntStateOf(0)
    var bestScore by mutableIntStateOf(0)
    var lives by mutableIntStateOf(3)
    var phase by androidx.compose.runtime.mutableStateOf(ElfGameEngine.Phase.IDLE)
}
