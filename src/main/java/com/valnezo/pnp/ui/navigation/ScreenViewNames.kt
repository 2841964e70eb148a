/*
 * Turns navigation routes and in-screen state such as parent-corner pages, store tabs, form pages,
 * player types and share tabs into screen-view name strings. forDestination handles routes: two
 * deep-link routes are named by parsing the link path, and every other route by exact lookup in a
 * fixed map, with null for unmapped routes. Each other function switches on one enum or argument
 * type and returns null for cases that have no name. Only an immutable map and segment set are
 * held, so calls may come in any order.
 */
package com.valnezo.pnp.ui.navigation

import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.perso.email.ShareEmailType
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.main.TabsAdapter
import com.valnezo.pnp.ui.store.compose.ContentTab
import com.valnezo.pnp.video.PlayerType

/**
 * Screen-view names reported for navigation destinations and in-screen pages.
 */
object ScreenViewNames {
    /**
     * Names kept outside the route map; forPlayer returns its own creations_detail strings rather
     * than VIDEO_PLAYER or SHARED_PLAYER.
     */
    const val VIDEO_PLAYER = "videoplayer"
    const val SHARED_PLAYER = "shared_player"
    const val CHANGE_NAME = "change_name"
    const val MODIFY_EMAIL = "modify_email"

    /**
     * Keys are NavRoutes constants, so changing a route value keeps it matched; two routes share
     * choose_pronounce, and a key repeated in mapOf would keep only its last entry.
     */
    private val destinationNames = mapOf(
        NavRoutes.LOGIN_METHOD to "log_in",
        NavRoutes.PREMIUM_PAGE to "premium_page",
        NavRoutes.KINDER_LANDING_PAGE to "kinder",
        NavRoutes.KINDER_FIND_OUT_MORE to "kinder_find_out_more",
        NavRoutes.KINDER_DETAILS to "kinder_details",
        NavRoutes.GIFT_TAG_FIND_OUT_MORE to "gift_tag",
        NavRoutes.MY_ACCOUNT_DIALOG to "my_account",
        NavRoutes.RECIPIENTS to "my_recipients",
        NavRoutes.REQUEST_FIRST_NAME to "choose_pronounce",
        NavRoutes.PRONUNCIATION to "choose_pronounce",
        NavRoutes.PARENTAL_CODE_DIALOG to "modify_parental_code",
        NavRoutes.ACTIVITIES to "activities",
        NavRoutes.REDEEM to "redeem",
        NavRoutes.AUDIO_PLAYER to "creations_detail_call",
        NavRoutes.UPSELL_BOTTOM_SHEET_DIALOG to "pass_modal_view",
        NavRoutes.PASS_REQUIRED_SHEET to "perso_blocked_modal",
        NavRoutes.SUBSCRIPTION_AND_BILLING to "subscription_and_billing",
        NavRoutes.CONVERSATION_DETAILS to "conversation_details",
        NavRoutes.BLOCKING_BACK_STREAM to "keep_magic_safe",
        NavRoutes.CHP_BEDTIME_CALL to "chp_call",
        NavRoutes.KIDS_SAFE to "kids_safe_fragment",
        NavRoutes.MULTI_RECIPIENT_COMPOSE to "choose_multi_recipient",
        NavRoutes.KIDS_CORNER_ACCESS to "kidscorner_transition",
        NavRoutes.KIDS_CORNER to "kidscorner",
        NavRoutes.SANTA_MESSAGE_MAIN to "kidscorner_messages",
        NavRoutes.SINGING_LESSONS to "kidscorner_singinglessons",
        NavRoutes.MRS_CLAUS_STORIES to "kidscorner_claus_stories",
        NavRoutes.DANCE_GAME to "kidscorner_dancing",
        NavRoutes.BEDTIME_STORIES to "kidscorner_bedtime_stories",
        NavRoutes.ADVENT_CALENDAR to "kidscorner_advent",
        NavRoutes.MEMORY_GAME to "kidscorner_game_memory",
    )

    /** View name for a route; deep-link routes derive theirs from the link path. */
    fun forDestination(route: String?, deepLinkPath: String?): String? = when (route) {
        // Matched before the map lookup because these two routes have no fixed entry and their
        // name depends on the path.
        NavRoutes.PREMIUM_DEEPLINKS -> premiumCampaign(deepLinkPath)
        NavRoutes.PARTNER_LANDING_PAGE -> partnerLandingPage(deepLinkPath)
        else -> destinationNames[route]
    }

    /**
     * Pre-season segment spellings in several languages; each must equal a whole path segment, not
     * just appear inside one.
     */
    private val PRE_SEASON_SEGMENTS = setOf("pre-season", "pretemporada", "pre-saison", "pre-stagione")

    // Campaign name from any segment of the deep-link path, falling back to the premium page.
    private fun premiumCampaign(path: String?): String {
        // A null path becomes empty and splits to one empty segment, so it falls through to
        // premium_page; e.g. /offers/black-friday/ splits to "", offers, black-friday, "" and
        // reports black_friday.
        val segments = path.orEmpty().split('/')
        return when {
            // Pre-season wins when a path holds several campaign segments, because when stops at
            // its first true branch.
            segments.any { it in PRE_SEASON_SEGMENTS } -> "pre_season"
            "christmas-eve" in segments -> "christmas_eve"
            "black-friday" in segments -> "black_friday"
            else -> "premium_page"
        }
    }

    // Only the santavisit2 and walkup campaigns name a screen, keyed on the last path segment.
    private fun partnerLandingPage(path: String?): String? =
        when (path?.trimEnd('/')?.substringAfterLast('/')) {
            "santavisit2", "walkup" -> "chp_video"
            else -> null
        }

    /** Parent-corner page; the content page is named after its selected tab. */
    fun forParentCornerPage(page: TabsAdapter.Page, contentTab: ContentTab): String? = when (page) {
        // The when has no else branch, so it must cover every page value; ContentPage defers to
        // the selected tab and gives the same names as the dedicated store pages, e.g. CALLS
        // reports call_tab like CallStorePage.
        TabsAdapter.Page.HomePage -> "home_screen"
        TabsAdapter.Page.ContentPage -> when (contentTab) {
            ContentTab.VIDEOS -> "video_store"
            ContentTab.CALLS -> "call_tab"
            ContentTab.STORIES -> "story_store"
            ContentTab.TALK_TO_SANTA -> "conversation_store"
        }
        TabsAdapter.Page.VideoStorePage -> "video_store"
        TabsAdapter.Page.CallStorePage -> "call_tab"
        TabsAdapter.Page.BedTimeStoryPage -> "story_store"
        TabsAdapter.Page.ConversationPage -> "conversation_store"
        TabsAdapter.Page.MyCreationsPage, TabsAdapter.Page.KidsCornerPage -> null
    }

    /** My Creations filter tabs, keyed on the tab type. */
    fun forMyCreationsTab(type: StoreProductType): String? = when (type) {
        // Any other product type reports null.
        StoreProductType.VIDEO -> "my_creations_video"
        StoreProductType.CALL -> "my_creations_call"
        StoreProductType.VIDEO_CALL -> "my_creations_videocall"
        else -> null
    }

    /** The perso form pages; a leading recipient page shifts the index back by one. */
    fun forFormPage(args: CreatePersoViewModel.Args, pageIndex: Int, startsWithRecipientPage: Boolean): String? {
        // The journey check runs first, so an EditRecipient with non-empty onlyInputs reports
        // form_journey even on page 0.
        if (isJourneyForm(args)) return "form_journey"
        if (pageIndex == 0 && args is CreatePersoViewModel.Args.EditRecipient) return "my_recipients_edit"
        // A leading recipient page shifts the index back: page 0 becomes -1 (who_for_list) and
        // page 3 becomes 2 (form_pg3); without it page 3 reports null.
        val reportedIndex = if (startsWithRecipientPage) pageIndex - 1 else pageIndex
        return when (reportedIndex) {
            -1 -> "who_for_list"
            0 -> "form"
            1 -> "form_pg2"
            2 -> "form_pg3"
            else -> null
        }
    }

    /** Whether the form edits or creates a journey rather than a regular perso. */
    private fun isJourneyForm(args: CreatePersoViewModel.Args): Boolean = when (args) {
        is CreatePersoViewModel.Args.UpdateJourney -> true
        is CreatePersoViewModel.Args.NewRecipient -> args.forJourney
        is CreatePersoViewModel.Args.EditRecipient -> args.onlyInputs.isNotEmpty()
        else -> false
    }

    /** Player view name by player type; perso product videos are told apart from multi-way videos. */
    fun forPlayer(playerType: PlayerType, isPersoProductVideo: Boolean): String? = when (playerType) {
        // VIDEO splits on the flag, true giving creations_detail_video and false
        // creations_detail_multi_way; player types other than VIDEO, VIDEO_CALL and MULTI_DEVICE
        // report null.
        PlayerType.VIDEO -> {
            if (isPersoProductVideo) "creations_detail_video" else "creations_detail_multi_way"
        }
        PlayerType.VIDEO_CALL -> "creations_detail_videocall"
        PlayerType.MULTI_DEVICE -> "creations_detail_multi_device"
        else -> null
    }

    /** Share-by-email tabs. */
    fun forShareByEmailTab(tab: ShareEmailType): String = when (tab) {
        // With no else branch the when must cover every ShareEmailType value, so this function
        // always returns a name.
        ShareEmailType.GROWN_UP -> "creations_detail_email_grown_tab"
        ShareEmailType.KID -> "creations_detail_email_kids_tab"
    }
}
