/*
 * Builds the app's root navigation host: one NavHost inside a Scaffold, starting at
 * "parentCorner", with every destination added through an extension call that receives a shared
 * AppNavGraphScope. On each recomposition the current back stack entry's route decides three
 * things: fullscreen mode, whether status bar icons are light or dark, and whether a floating chat
 * button is shown. The chat button needs both an active chat reported by the activity-scoped chat
 * bot view model and a route outside CHATBOT_FAB_ROUTES. A destination-changed listener passes
 * screen views to analytics, and the controller is handed to the caller only after the first frame
 * has been drawn.
 */
package com.valnezo.pnp.ui.navigation

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.HeadsetMic
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.services.RequestAppReview
import com.valnezo.pnp.ui.auth.compose.ageRequestDestination
import com.valnezo.pnp.ui.auth.loginMethod.facebookInfoDialogDestination
import com.valnezo.pnp.ui.auth.loginMethod.loginMethodDestination
import com.valnezo.pnp.ui.blockingback.compose.blockingBackStreamDestination
import com.valnezo.pnp.ui.chatbot.compose.chatBotBottomSheetDestination
import com.valnezo.pnp.ui.chatbot.compose.ChatBotViewModel
import com.valnezo.pnp.ui.chatbot.compose.ChatBotViewState
import com.valnezo.pnp.ui.common.compose.videoPlayerDialogDestination
import com.valnezo.pnp.ui.conversation.call.talkToSantaDestination
import com.valnezo.pnp.ui.conversation.details.views.conversationDetailsDestination
import com.valnezo.pnp.ui.faq.compose.faqArticleDestination
import com.valnezo.pnp.ui.faq.compose.faqDestination
import com.valnezo.pnp.ui.forms.compose.createPersoDestination
import com.valnezo.pnp.ui.forms.compose.prepareNewPersoDestination
import com.valnezo.pnp.ui.forms.multirecipients.compose.multiRecipientDestination
import com.valnezo.pnp.ui.giftTag.compose.giftTagFindOutMoreDestination
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.home.compose.journeyRecipientPickerDestination
import com.valnezo.pnp.ui.kidsCorner.adventCalendar.compose.adventCalendarDestination
import com.valnezo.pnp.ui.kidsCorner.bedTimeStories.compose.bedTimeStoriesDestination
import com.valnezo.pnp.ui.kidsCorner.compose.kidsCornerAccessDestination
import com.valnezo.pnp.ui.kidsCorner.compose.parentalCodeRecoverDialogDestination
import com.valnezo.pnp.ui.kidsCorner.compose.parentalQuestionDialogDestination
import com.valnezo.pnp.ui.kidsCorner.dancingGame.compose.danceGameDestination
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.compose.dancePreparingDestination
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore.compose.disableDoNotDisturbDialogDestination
import com.valnezo.pnp.ui.kidsCorner.elfGame.compose.elfGameDestination
import com.valnezo.pnp.ui.kidsCorner.mainView.compose.kidsCornerDestination
import com.valnezo.pnp.ui.kidsCorner.memoryGame.compose.memoryGameDestination
import com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories.compose.mrsClausStoriesDestination
import com.valnezo.pnp.ui.kidsCorner.santaMessages.santaMessageMainDestination
import com.valnezo.pnp.ui.kidsCorner.singingLessons.compose.singingLessonsDestination
import com.valnezo.pnp.ui.kidsafe.compose.kidsSafeDestination
import com.valnezo.pnp.ui.main.analyticsConsentDialogDestination
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.compose.disclaimerModaleDialogDestination
import com.valnezo.pnp.ui.main.compose.parentCornerDestination
import com.valnezo.pnp.ui.menu.activities.compose.activitiesDestination
import com.valnezo.pnp.ui.menu.bookPage.compose.bookPageDestination
import com.valnezo.pnp.ui.menu.compose.myAccountDialogDestination
import com.valnezo.pnp.ui.menu.language.compose.changeAppLanguageDialogDestination
import com.valnezo.pnp.ui.menu.profile.compose.editProfileDestination
import com.valnezo.pnp.ui.menu.profile.compose.parentalCodeDialogDestination
import com.valnezo.pnp.ui.menu.recipients.compose.recipientsDestination
import com.valnezo.pnp.ui.menu.redeem.compose.redeemDestination
import com.valnezo.pnp.ui.menu.redeem.compose.redirectionDialogDestination
import com.valnezo.pnp.ui.menu.refer5Friends.compose.refer5FriendsDestination
import com.valnezo.pnp.ui.menu.requestfirstname.compose.requestFirstNameDestination
import com.valnezo.pnp.ui.menu.safetyNotice.safetyNoticeDialogDestination
import com.valnezo.pnp.ui.menu.subscriptionandbilling.composeviews.subscriptionAndBillingDestination
import com.valnezo.pnp.ui.menu.terms.compose.termsDestination
import com.valnezo.pnp.ui.myCreations.calls.compose.audioPlayerDestination
import com.valnezo.pnp.ui.myCreations.compose.dialogs.premiumVideoUpSellDialogDestination
import com.valnezo.pnp.ui.myCreations.email.compose.shareByEmailDestination
import com.valnezo.pnp.ui.myCreations.reactionRecorder.compose.reactionRecorderDestination
import com.valnezo.pnp.ui.myCreations.reactionRecorder.help.compose.reactionRecorderHelpDestination
import com.valnezo.pnp.ui.partnership.kinder.compose.kinderCreateAccountDialogDestination
import com.valnezo.pnp.ui.partnership.kinder.compose.kinderDetailsDestination
import com.valnezo.pnp.ui.partnership.kinder.compose.kinderFindOutMoreDestination
import com.valnezo.pnp.ui.partnership.kinder.compose.kinderLandingPageDestination
import com.valnezo.pnp.ui.partnership.kinder.compose.kinderModalDestination
import com.valnezo.pnp.ui.partnership.kinder.compose.kinderCompleteModalDestination
import com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.compose.chpBedtimeCallDestination
import com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.howitworks.compose.howItWorksDialogDestination
import com.valnezo.pnp.ui.partnership.otherPartners.compose.partnerLandingPageDestination
import com.valnezo.pnp.ui.partnership.otherPartners.compose.partnerModalDialogDestination
import com.valnezo.pnp.ui.partnership.otherPartners.compose.partnerScenarioOptionModalDialogDestination
import com.valnezo.pnp.ui.partnership.otherPartners.compose.thankYouChpModalDialogDestination
import com.valnezo.pnp.ui.player.compose.disclaimerMessageDestination
import com.valnezo.pnp.ui.player.compose.playerDestination
import com.valnezo.pnp.ui.premium.passModal.upsellBottomSheetDialogDestination
import com.valnezo.pnp.ui.premium.passRequired.passRequiredSheetDestination
import com.valnezo.pnp.ui.premium.premiumPage.premiumDeeplinksDestination
import com.valnezo.pnp.ui.premium.premiumPage.premiumPageDestination
import com.valnezo.pnp.ui.pronunciation.compose.choosePronunciationDestination
import com.valnezo.pnp.ui.pronunciation.compose.choosePronunciationDialogDestination
import com.valnezo.pnp.ui.pronunciation.record.compose.recordPronunciationDestination
import com.valnezo.pnp.ui.scheduleCall.compose.scheduleCallDestination
import com.valnezo.pnp.ui.store.compose.trialOverDialogDestination
import com.valnezo.pnp.ui.store.compose.marketing.marketingPageDestination
import com.valnezo.pnp.ui.store.videoDetails.videoDetailsDialogDestination
import com.valnezo.pnp.ui.themes.PnpColors

import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

import ugm.sdk.pnp.customer_support.v1.ChatStatus

// Routes on which the chat bot button is hidden
private val CHATBOT_FAB_ROUTES = setOf(
    "parentCorner",
    "chatBotBottomSheetDialog",
    "analyticsConsentDialog",
    "diclaimerModaleDialog",
    "videoDetailsDialog",
    "ageRequest",
    "videoPlayerDialog",
    "disclaimerMessage",
    "kinderCreateAccountDialog",
    "choosePronunciationDialog",
    "premiumVideoUpSellDialog",
    "upsellBottomSheetDialog",
    "passRequiredSheet",
    "changeAppLanguageDialog",
    "redirectionDialog",
    "safetyNoticeDialog",
    "howItWorksBottomSheet",
    "partnerScenarioOptionModalDialog",
    "thankYouChpModalDialog",
    "kinderModaleFragment",
    "kinderCompleteModal",
    "trialOverDialog",
    "disableDoNotDisturbMode",
    "myAccountDialog",
    "parentalCodeDialog",
    "parentalCodeRecoverDialog",
    "parentalQuestionDialog",
)

/**
 * The caller owns fullscreen, and this function overwrites its value on every recomposition, so
 * any other writer is replaced on the next pass. onNavControllerReady runs once for each
 * NavHostController instance. The modifier applies to the Scaffold, not to the NavHost.
 */
@Composable
fun AppNavHost(
    activity: MainActivity,
    mainActivityViewModel: MainActivityViewModel,
    onNavControllerReady: (NavHostController) -> Unit,
    fullscreen: MutableState<Boolean>,
    requestAppReview: RequestAppReview,
    modifier: Modifier,
) {
    // darkTheme is local state, not a parameter, and the route check below recomputes it on each
    // recomposition. Its initial false therefore only matters before anything reads it.
    val darkTheme = remember { mutableStateOf(false) }
    val navController = rememberNavController()
    val navBackStackEntry by navController.currentBackStackEntryAsState()


    // These pages should run fullscreen
    fullscreen.value = navBackStackEntry?.destination?.route in listOf("talkToSanta")

    // Uses the same exact route test as the fullscreen line above. For example, route
    // "talkToSanta" gives true. Any other route gives false, and so does null, which is the route
    // before the first back stack entry exists.
    darkTheme.value = navBackStackEntry?.destination?.route in listOf("talkToSanta")

    // The view model is scoped to the activity rather than to a back stack entry, so it survives
    // navigation between destinations. The same instance is passed into the graph scope below.
    val chatBotViewModel: ChatBotViewModel = koinViewModel(viewModelStoreOwner = activity)
    // With collectAsStateWithLifecycle, the flow is only collected while the lifecycle is at least
    // STARTED. Outside that window the last collected state is kept.
    val chatBotState by chatBotViewModel.uiState.collectAsStateWithLifecycle()
    // Any state other than Loaded casts to null, and a null chatStatus never equals
    // CHAT_STATUS_ACTIVE. The button therefore stays hidden until the chat bot data has loaded.
    val chatBotViewState = chatBotState as? ChatBotViewState.Loaded
    val currentRoute = navBackStackEntry?.destination?.route
    // Route matching is exact string equality against the set. For example, an active chat on
    // route "faq" shows the button, while an active chat on "parentCorner" hides it. A null route
    // is not in the set, so before the first entry only the chat status decides.
    val showChatBotFab = chatBotViewState?.chatStatus == ChatStatus.CHAT_STATUS_ACTIVE && currentRoute !in CHATBOT_FAB_ROUTES

    // Keying on navBackStackEntry as well as darkTheme.value makes the effect rerun after every
    // navigation, even when darkTheme did not change. The status bar appearance is then reapplied
    // each time.
    LaunchedEffect(darkTheme.value, navBackStackEntry) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .apply {
                // The value is negated: darkTheme true sets this to false, which gives light icons
                // for the dark talkToSanta screen.
                isAppearanceLightStatusBars = !darkTheme.value//true = black icons etc (for white background)
            }
    }

    // The analytics facade is resolved from Koin and only used by the screen view listener
    // registered below.
    val facade: AnalyticsFacade = koinInject()
    // Keying on navController registers the listener once per controller instead of on every
    // recomposition. onDispose removes it when this leaves composition or the controller changes,
    // so old listeners never stack up.
    DisposableEffect(navController) {
        // The tracker receives a lambda rather than a value. The activity's intent data path,
        // which is null when the intent carries no data, is therefore read whenever the tracker
        // invokes it, not when the listener is built.
        val listener = ScreenViewTracker(facade) { activity.intent.data?.path }
        navController.addOnDestinationChangedListener(listener)
        onDispose { navController.removeOnDestinationChangedListener(listener) }
    }

    // Keyed on navController, so this runs once per controller instance.
    LaunchedEffect(navController) {
        // Suspends until the next frame. By then the NavHost below has composed and set its graph,
        // so the caller can navigate with the controller without hitting an unset graph.
        withFrameNanos { }
        onNavControllerReady(navController)
    }

    // The scope is rebuilt on every recomposition. Every destination call below receives the same
    // instance, giving each one access to the controller, the activity, both view models and
    // requestAppReview.
    val scope = AppNavGraphScope(
        navController = navController,
        activity = activity,
        mainActivityViewModel = mainActivityViewModel,
        chatBotViewModel = chatBotViewModel,
        requestAppReview = requestAppReview
    )
    // A transparent container color means the Scaffold paints no background of its own. With zero
    // content insets and no top or bottom bar, innerPadding is zero and the NavHost fills the
    // Scaffold.
    Scaffold(
        floatingActionButton = {
            if (showChatBotFab) {
                // Tapping the button navigates to "chatBotBottomSheetDialog". That route is in
                // CHATBOT_FAB_ROUTES, so the button hides itself once the sheet becomes the
                // current destination.
                FloatingActionButton(
                    onClick = {
                        navController.navigateSafe("chatBotBottomSheetDialog")
                    },
                    shape = FloatingActionButtonDefaults.smallShape,
                    containerColor = PnpColors.pnpRed,
                    contentColor = Color.White,
                ) {
                    // contentDescription gives the icon-only button a label for accessibility
                    // services.
                    Icon(
                        imageVector = Icons.Rounded.HeadsetMic,
                        contentDescription = "Open chat",
                    )
                }
            }
        },
        floatingActionButtonPosition = FabPosition.End,
        modifier = modifier,
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = "parentCorner",
            modifier = Modifier.padding(innerPadding),
            enterTransition = {
                fadeIn(
                    animationSpec = tween(200),
                    initialAlpha = 0.0f,
                )
            },
            exitTransition = {
                fadeOut(
                    animationSpec = tween(200),
                    targetAlpha = 0.0f,
                )
            },
            popEnterTransition = {
                fadeIn(
                    animationSpec = tween(200),
                    initialAlpha = 0.0f,
                )
            },
            popExitTransition = {
                fadeOut(
                    animationSpec = tween(200),
                    targetAlpha = 0.0f,
                )
            }
        ) {
            // Each call adds its own routes to the graph. startDestination "parentCorner" has to
            // be a route added by one of these calls, otherwise the NavHost cannot build its
            // graph.
            loginMethodDestination(scope)
            facebookInfoDialogDestination(scope)
            ageRequestDestination(scope)
            // Being the start destination, this screen sits at the bottom of the back stack. Its
            // route is also in CHATBOT_FAB_ROUTES, so the chat button is never shown on it.
            parentCornerDestination(scope)
            journeyRecipientPickerDestination(scope)
            playerDestination(scope)
            audioPlayerDestination(scope)
            createPersoDestination(scope)
            choosePronunciationDestination(scope)
            recordPronunciationDestination(scope)
            premiumPageDestination(scope)
            premiumDeeplinksDestination(scope)
            scheduleCallDestination(scope)
            recipientsDestination(scope)
            termsDestination(scope)
            refer5FriendsDestination(scope)
            faqDestination(scope)
            faqArticleDestination(scope)
            reactionRecorderDestination(scope)
            reactionRecorderHelpDestination(scope)
            editProfileDestination(scope)
            redeemDestination(scope)
            activitiesDestination(scope)
            requestFirstNameDestination(scope)
            bookPageDestination(scope)
            prepareNewPersoDestination(scope)
            shareByEmailDestination(scope)
            blockingBackStreamDestination(scope)
            kidsCornerDestination(scope)
            kidsCornerAccessDestination(scope)
            kidsSafeDestination(scope)
            santaMessageMainDestination(scope)
            memoryGameDestination(scope)
            elfGameDestination(scope)
            dancePreparingDestination(scope)
            danceGameDestination(scope)
            adventCalendarDestination(scope)
            bedTimeStoriesDestination(scope)
            singingLessonsDestination(scope)
            mrsClausStoriesDestination(scope)
            // This destination's route, "talkToSanta", is the only one that turns on fullscreen
            // and the dark status bar handling above. Renaming the route means changing both
            // string checks.
            talkToSantaDestination(scope)
            conversationDetailsDestination(scope)
            // Partner
            kinderLandingPageDestination(scope)
            // The partner destinations from here to subscriptionAndBilling are plain screens. None
            // of the routes in CHATBOT_FAB_ROUTES covers a screen in this group, so the chat
            // button can show over any of them while a chat is active.
            kinderDetailsDestination(scope)
            kinderFindOutMoreDestination(scope)
            partnerLandingPageDestination(scope)
            chpBedtimeCallDestination(scope)
            giftTagFindOutMoreDestination(scope)
            subscriptionAndBillingDestination(scope)
            // Dialog
            analyticsConsentDialogDestination(scope)
            // CHATBOT_FAB_ROUTES is kept by hand, separately from these registrations. A newly
            // added dialog destination will show the chat button over it unless its exact route
            // string is added to that set.
            disclaimerModaleDialogDestination(scope)
            videoDetailsDialogDestination(scope)
            videoPlayerDialogDestination(scope)
            disclaimerMessageDestination(scope)
            kinderCreateAccountDialogDestination(scope)
            // This call sits in the dialog group, but the fullscreen, status bar and button checks
            // never look at anything registered here. Only the route strings listed in
            // CHATBOT_FAB_ROUTES affect the button.
            multiRecipientDestination(scope)
            choosePronunciationDialogDestination(scope)
            premiumVideoUpSellDialogDestination(scope)
            upsellBottomSheetDialogDestination(scope)
            passRequiredSheetDestination(scope)
            changeAppLanguageDialogDestination(scope)
            redirectionDialogDestination(scope)
            safetyNoticeDialogDestination(scope)
            howItWorksDialogDestination(scope)
            partnerModalDialogDestination(scope)
            partnerScenarioOptionModalDialogDestination(scope)
            thankYouChpModalDialogDestination(scope)
            kinderModalDestination(scope)
            kinderCompleteModalDestination(scope)
            trialOverDialogDestination(scope)
            disableDoNotDisturbDialogDestination(scope)
            myAccountDialogDestination(scope)
            // Adds the chat bot sheet that the floating button opens via navigateSafe. Both this
            // sheet and the button read the same activity-scoped chat bot view model through the
            // graph scope.
            chatBotBottomSheetDestination(scope)
            parentalCodeDialogDestination(scope)
            parentalCodeRecoverDialogDestination(scope)
            parentalQuestionDialogDestination(scope)
            // Registration order does not change which screen appears first. Only startDestination
            // and later navigate calls decide what is shown, so new destinations can go anywhere
            // in this block.
            marketingPageDestination(scope)
        }
    }
}
