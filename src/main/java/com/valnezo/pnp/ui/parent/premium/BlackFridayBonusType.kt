/*
 * Lists the Black Friday bonus kinds; PreSeasonBonusListAdapter gives each its own icon.
 */
package com.valnezo.pnp.ui.parent.premium

enum class BlackFridayBonusType {
    UNLIMITED_ACCESS,
    REACTION_RECORDER,
    INTERACTIVE_GIFT_TAG,
    HD_DOWNLOAD,
    INTERACTIVE_VIDEO,
    MULTI_RECIPIENT_VIDEO,
    WORLD_CUP_VIDEO,
    LIVE_CALL_VIDEO
}
