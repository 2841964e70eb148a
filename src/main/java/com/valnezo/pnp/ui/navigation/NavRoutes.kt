/*
 * Route strings that identify destinations in the Compose Navigation graph, grouped loosely by
 * feature. ScreenViewNames keys its fixed name map on these constants and switches on two of them,
 * so a destination's screen-view lookup matches the string values, not the constant names. A route
 * that is neither in that map nor one of the two deep-link branches gets a null view name.
 */
package com.valnezo.pnp.ui.navigation

/**
 * String routes used by the Compose Navigation graph.
 */
object NavRoutes {
    /**
     * Reported as log_in by ScreenViewNames.forDestination.
     */
    const val LOGIN_METHOD = "loginMethod"
    const val PREMIUM_PAGE = "premiumPageFragment"
    /**
     * Has no fixed entry in ScreenViewNames; its view name comes from the deep-link path, e.g. a
     * path with a black-friday segment reports black_friday and a path with no known campaign
     * reports premium_page.
     */
    const val PREMIUM_DEEPLINKS = "premiumDeeplinksFragment"
    const val KINDER_LANDING_PAGE = "kinderLandingPageFragment"
    /**
     * Unlike most routes this value starts with an uppercase letter, and lookups compare strings
     * exactly, so kinderFindOutMoreFragment would not match it.
     */
    const val KINDER_FIND_OUT_MORE = "KinderFindOutMoreFragment"
    const val KINDER_DETAILS = "kinderDetails"
    const val GIFT_TAG_FIND_OUT_MORE = "giftTagFindOutMoreFragment"
    const val MY_ACCOUNT_DIALOG = "myAccountDialog"
    const val RECIPIENTS = "recipientsFragment"
    /**
     * PRONUNCIATION and REQUEST_FIRST_NAME both report choose_pronounce, so the two screens cannot
     * be told apart by view name.
     */
    const val PRONUNCIATION = "pronunciation"
    const val REQUEST_FIRST_NAME = "request_first_name"
    const val REACTION_RECORDER = "reactionRecorderFragment"
    const val REACTION_RECORDER_HELP = "reactionRecorderHelp"
    /**
     * Reported as modify_parental_code, while the recover and question dialogs below have no fixed
     * name and report null.
     */
    const val PARENTAL_CODE_DIALOG = "parentalCodeDialog"
    const val PARENTAL_CODE_RECOVER_DIALOG = "parentalCodeRecoverDialog"
    const val PARENTAL_QUESTION_DIALOG = "parentalQuestionDialog"

    /**
     * In this group only ACTIVITIES, REDEEM, MULTI_RECIPIENT_COMPOSE, KIDS_CORNER_ACCESS,
     * KIDS_CORNER, SANTA_MESSAGE_MAIN and ADVENT_CALENDAR have fixed view names; the rest report
     * null.
     */
    const val PERSO = "persoFragment"
    const val PREPARE_NEW_PERSO = "prepareNewPersoFragment"
    const val EDIT_PROFILE = "editProfileFragment"
    const val FAQ = "faq"
    const val AGE_REQUEST = "ageRequest"
    const val KINDER_MODALE = "kinderModaleFragment"
    const val DISCLAIMER_MODALE_DIALOG = "diclaimerModaleDialog"
    const val HOW_IT_WORKS_BOTTOM_SHEET = "howItWorksBottomSheet"
    const val CHANGE_APP_LANGUAGE_DIALOG = "changeAppLanguageDialog"
    const val SHARE_BY_EMAIL = "shareByEmail"
    const val ADVENT_CALENDAR = "adventCalendarFragment"
    const val MULTI_RECIPIENT_COMPOSE = "multiRecipientCompose"
    const val JOURNEY_RECIPIENT_PICKER = "journeyRecipientPicker"
    const val REFER_5_FRIENDS = "refer5friends"
    const val CREATE_ACCOUNT = "createAccountFragment"
    const val REDIRECTION_DIALOG = "redirectionDialog"
    const val REDEEM = "redeemFragment"
    const val STORE = "store"
    const val ACTIVITIES = "activities"
    /**
     * Several kids-corner routes report kidscorner-prefixed names, e.g. KIDS_CORNER_ACCESS reports
     * kidscorner_transition and DANCE_GAME reports kidscorner_dancing.
     */
    const val KIDS_CORNER = "kidsCorner"
    const val KIDS_CORNER_ACCESS = "kidsCornerAccess"
    const val SANTA_MESSAGE_MAIN = "santaMessageMain"

    /**
     * No entry in the fixed map, so forDestination returns null for this route.
     */
    const val PARENT_CORNER = "parentCorner"
    const val DYNAMIC_FORM = "dynamicForm"
    const val DYNAMIC_FORM_COMPOSE = "dynamicFormCompose"

    const val CHATBOT_BOTTOM_SHEET = "chatBotBottomSheetDialog"
    /**
     * Reported as pass_modal_view, while PASS_REQUIRED_SHEET below reports perso_blocked_modal.
     */
    const val UPSELL_BOTTOM_SHEET_DIALOG = "upsellBottomSheetDialog"
    const val VIDEO_PLAYER_DIALOG = "videoPlayerDialog"
    const val VIDEO_DETAILS_DIALOG = "videoDetailsDialog"
    const val LIVE_STREAM_DIALOG = "liveStreamDialog"
    const val LIVESTREAM_WEBVIEW = "livestreamWebView"

    const val CHOOSE_FORM_LANGUAGE_DIALOG = "chooseFormLanguageDialog"
    const val CHOOSE_PRONUNCIATION_DIALOG = "choosePronunciationDialog"
    const val RECORD_PRONUNCIATION = "recordPronunciation"

    const val SCHEDULE_CALL = "scheduleCallFragment"
    const val MRS_CLAUS_STORIES = "mrsClausStoriesFragment"
    const val BEDTIME_STORIES = "bedTimeStoriesFragment"
    const val BOOK_PAGE = "bookPageFragment"
    const val ELF_GAME = "elfGame"
    const val CHP_BEDTIME_CALL = "chpBedtimeCallFragment"
    const val CONVERSATION_DETAILS = "conversationDetails"
    const val SUBSCRIPTION_AND_BILLING = "subscriptionAndBilling"
    const val SINGING_LESSONS = "singingLessonsFragment"
    const val BILLING_HISTORY = "billingHistoryFragment"
    /**
     * Reported as creations_detail_call, while PLAYER below has no fixed name and reports null.
     */
    const val AUDIO_PLAYER = "audioPlayerFragment"
    const val MEMORY_GAME = "memoryGame"
    const val DANCE_GAME = "danceGame"
    const val DANCE_PREPARING = "dancePreparingFragment"
    const val TALK_TO_SANTA = "talkToSanta"
    const val SHARE_QR_CODE = "shareQrCodeFragment"

    const val MARKETING_PAGE = "marketingPage"

    const val DISCLAIMER_MESSAGE = "disclaimerMessage"
    const val PASS_REQUIRED_SHEET = "passRequiredSheet"
    const val DISABLE_DO_NOT_DISTURB_MODE = "disableDoNotDisturbMode"
    const val TERMS = "termsFragment"
    const val KINDER_CREATE_ACCOUNT_DIALOG = "kinderCreateAccountDialog"
    const val FACEBOOK_INFO_DIALOG = "facebookInfoDialog"
    const val ANALYTICS_CONSENT_DIALOG = "analyticsConsentDialog"
    /**
     * Reported as keep_magic_safe.
     */
    const val BLOCKING_BACK_STREAM = "blockingBackStream"
    const val KINDER_COMPLETE_MODAL = "kinderCompleteModal"
    const val SAFETY_NOTICE_DIALOG = "safetyNoticeDialog"
    const val TRIAL_OVER_DIALOG = "trialOverDialog"

    const val PREMIUM_VIDEO_UPSELL_DIALOG = "premiumVideoUpSellDialog"
    const val PARTNER_MODAL_DIALOG = "partnerModalDialog"
    const val PARTNER_SCENARIO_OPTION_MODAL_DIALOG = "partnerScenarioOptionModalDialog"
    const val GROUPED_VIDEO_OPTION_DIALOG = "groupedVideoOptionDialog"
    const val THANK_YOU_CHP_MODAL_DIALOG = "thankYouChpModalDialog"
    /**
     * Named from the last deep-link path segment after trailing slashes are dropped: santavisit2
     * or walkup report chp_video, any other path or a null path reports null.
     */
    const val PARTNER_LANDING_PAGE = "partnerLandingPageFragment"
    const val PLAYER = "player"
    const val KIDS_SAFE = "kidsSafeFragment"

    const val MULTI_RECIPIENT = "multiRecipient"

    const val CHP_BUNDLE_DIALOG = "chpBundleDialog"
    const val VIDEO_OPTION_MODAL_DIALOG = "videoOptionModalDialog"
}
