/*
 * Fetches up-sell codes and opens EcomDetailsListFragment with them, passing two string resources
 * for its call-to-action labels.
 */
package com.valnezo.pnp.ui.parent.perso

import com.valnezo.pnp.R
import com.valnezo.pnp.data.ecommerce.GetUpSellCodes
import com.valnezo.pnp.ui.parent.store.ecom_details.EcomDetailsListFragment

import org.koin.android.ext.android.get

internal class UpgradeSuspendAction(private val fragment: VideoPlayerFragment) {
  suspend fun run() {
    // GetUpSellCodes is looked up from Koin on every run rather than held as a field.
    val getUpSellCodes: GetUpSellCodes = fragment.get()
    val codes = getUpSellCodes(upSellFilter)
    EcomDetailsListFragment.navigate(
      fragment,
      codes,
      reactionCta = R.string.all_video_mobile_btn,
      btnMobile = fragment.getString(R.string.features_yes_upgrade_lbl)
    )
  }
}
