package com.valnezo.pnp.ui.premium.preseason

/**
 * Entries carry their display label in trailing comments; stored as
 * PreseasonBonusItem.blackFridayBonusType.
 */
enum class BlackFridayBonusType {
    UNLIMITED_ACCESS,//Unlimited access to ALL FORMATS
    REACTION_RECORDER,//Record your child’s reactions
    INTERACTIVE_GIFT_TAG,//Interactive gift tag at the end of the video
    HD_DOWNLOAD,//HD Download
    INTERACTIVE_VIDEO,//Interactive Video
    MULTI_RECIPIENT_VIDEO,//Multi-recipient Video
    WORLD_CUP_VIDEO,//World Cup Format
    LIVE_CALL_VIDEO//Live Call Video
}
