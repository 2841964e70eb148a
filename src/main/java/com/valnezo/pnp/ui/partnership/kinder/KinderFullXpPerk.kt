/*
 * Ordinal sets the item sort order, and imageKey must equal the widget's image token value.
 */
package com.valnezo.pnp.ui.partnership.kinder

enum class KinderFullXpPerk(val imageKey: String) {
    MORE_VIDEOS("kinder_full_xp_play_icon"),
    CALL("kinder_full_xp_call"),
    MULTIPLE_CHILDREN("kinder_full_xp_multiple_children"),
    SHARE("kinder_full_xp_share_icon"),
    DOWNLOAD("kinder_full_xp_download_icon")
}
