/*
 * Holds one composable lambda that draws the close drawable as an icon; its null content
 * description leaves it unlabeled for accessibility services.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.valnezo.pnp.R

internal object ComposableSingletons_PartnerModalScreenKt {
  internal val CloseIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_close), null)
  }
}
