/*
 * Holds partner identifiers, deep-link type strings and the page-type enum for partner
 * landing-page routing.
 */
package com.valnezo.pnp.ui.partnership.otherPartners

object PartnerLandingPageNavigation {
    const val STB = "stb"
    const val MUMABLUE = "mumablue"
    const val CHP = "chp"
    const val KEY_DEEP_LINK_CHP_VIDEO_TYPE = "santavisit2"
    const val KEY_DEEP_LINK_CHP_CALL_TYPE = "santavisit"
    const val KEY_DEEP_LINK_CHP_WALKUP_TYPE = "walkup"
    const val KEY_DEEP_LINK_RESERVATION_ID = "chpReservationId"
    /**
     * Passed in a Bundle by PartnerScenarioOptionModalDialogNavigation, where the enum is stored
     * as Serializable.
     */
    enum class ChpPageType{
        CHP_VIDEO,
        CHP_CALL,
        CHP_WALKUP
    }
}
