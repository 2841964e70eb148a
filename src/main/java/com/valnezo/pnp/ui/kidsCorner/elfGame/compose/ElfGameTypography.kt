package com.valnezo.pnp.ui.kidsCorner.elfGame.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.R

// Font family and text sizes of the elf game, using the single Medium Geo Slab font.
internal val ElfGameFontFamily: FontFamily = FontFamily(
    Font(R.font.geo_slab_703_md_bt_medium, FontWeight.Medium),
)

/**
 * The sizes are in sp, so they follow the user's font scale. The score is the largest text.
 */
internal val ElfGameScoreFontSize = 28.sp
internal val ElfGameBestScoreFontSize = 18.sp
internal val ElfGameStartFontSize = 26.sp
