package com.valnezo.pnp.ui.premium.premiumPage

// Ecom product codes
const val PASS_DANCE = "GAM01"
/**
 * getImgProduct matches these strings exactly against product.code.value, so a changed or new code
 * gets the default modal image.
 */
const val PASS_MAGIC = "PAS03"
const val PASS_MAGIC_ADDITIONAL = "PAS04"
const val SUB_MAGIC = "SUB03"
const val PASS_ULTIMATE_MAGIC = "PAS06"
const val SUB_VIDEO_TOKEN_UPGRADE = "SUB10"
const val SUB_MAGIC_TOKEN_VIDEO_UPGRADE = "SUB11"
const val SUB_MAGIC_TOKEN_CALL_UPGRADE = "SUB12"
const val PASS_ULTIMATE_MAGIC_ADDITIONAL_FIRST = "PAS07"
const val PASS_ULTIMATE_MAGIC_ADDITIONAL_SECOND = "PAS08"
const val PASS_DOWNLOAD_HD_VIDEO = "PAS09"
const val PASS_VIDEO = "PAS02"
const val SUB_VIDEO = "SUB02"
const val PASS_CHRISTMAS_EVE = "PAS13"
const val PASS_SANTA_CALL = "CLL01"
const val PASS_PREMIUM_SANTA_VIDEO = "VID01"
