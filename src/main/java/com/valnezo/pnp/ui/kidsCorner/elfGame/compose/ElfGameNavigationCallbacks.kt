package com.valnezo.pnp.ui.kidsCorner.elfGame.compose

// Sole navigation callback, decoupled from the NavController.
data class ElfGameNavigationCallbacks(val onQuit: () -> Unit)
