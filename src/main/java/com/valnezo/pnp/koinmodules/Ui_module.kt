package com.valnezo.pnp.koinmodules

import android.app.Activity
import androidx.activity.result.ActivityResultRegistry
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.auth.LogoutFromFirebase
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.download.DownloadActivity
import com.valnezo.pnp.download.DownloadRecipientCertificate
import com.valnezo.pnp.ui.auth.createAccount.CreateAccountViewModel
import com.valnezo.pnp.ui.auth.loginMethod.FacebookLoginExplanationViewModel
import com.valnezo.pnp.ui.auth.loginMethod.LoginMethodViewModel
import com.valnezo.pnp.ui.auth.password.PasswordViewModel
import com.valnezo.pnp.ui.chatbot.ChatbotWebViewViewModel
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientViewModel
import com.valnezo.pnp.ui.common.ErrorViewModel
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.EditRecipientUpsellDelegate
import com.valnezo.pnp.ui.forms.PreparePersoFormViewModel
import com.valnezo.pnp.ui.forms.multirecipients.ChooseMultiRecipientViewModel
import com.valnezo.pnp.ui.forms.multirecipients.MultiRecipientViewModel
import com.valnezo.pnp.ui.giftTag.GiftTagFindOutMoreViewModel
import com.valnezo.pnp.ui.gifts.GiftForFriendViewModel
import com.valnezo.pnp.ui.helpers.CallbackManager
import com.valnezo.pnp.ui.kidsCorner.KidsAccessViewModel
import com.valnezo.pnp.ui.kidsCorner.ParentalCodeRecoverViewModel
import com.valnezo.pnp.ui.kidsCorner.adventCalendar.AdventCalendarViewModel
import com.valnezo.pnp.ui.kidsCorner.bedTimeStories.BedTimeStoriesViewModel
import com.valnezo.pnp.ui.kidsCorner.dancingGame.DanceGameViewModel
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.DanceRecorderPreparingViewModel
import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsViewModel
import com.valnezo.pnp.ui.kidsCorner.santaMessages.SantaMessagesViewModel
import com.valnezo.pnp.ui.kidsCorner.singingLessons.SingingLessonsViewModel
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.MainParentViewModel
import com.valnezo.pnp.ui.main.TermsOfUseViewModel
import com.valnezo.pnp.ui.menu.activities.ActivitiesViewModel
import com.valnezo.pnp.ui.menu.billinghistory.BillingHistoryViewModel
import com.valnezo.pnp.ui.menu.language.ChangeAppLanguageViewModel
import com.valnezo.pnp.ui.menu.profile.ChangeFirstNameViewModel
import com.valnezo.pnp.ui.menu.profile.ChangePasswordViewModel
import com.valnezo.pnp.ui.menu.profile.EditProfileViewModel
import com.valnezo.pnp.ui.menu.profile.ParentalCodeViewModel
import com.valnezo.pnp.ui.menu.recipients.RecipientsViewModel
import com.valnezo.pnp.ui.menu.redeem.RedeemViewModel
import com.valnezo.pnp.ui.menu.refer5Friends.Refer5FriendsViewModel
import com.valnezo.pnp.ui.menu.requestfirstname.RequestFirstNameViewModel
import com.valnezo.pnp.ui.myCreations.MyCreationMainViewModel
import com.valnezo.pnp.ui.myCreations.MyCreationsPageViewModel
import com.valnezo.pnp.ui.myCreations.PremiumVideoUpSellViewModel
import com.valnezo.pnp.ui.myCreations.calls.AudioPlayerViewModel
import com.valnezo.pnp.ui.myCreations.email.ShareByEmailViewModel
import com.valnezo.pnp.ui.myCreations.reactionRecorder.ReactionRecorderPreparingViewModel
import com.valnezo.pnp.ui.myCreations.verdictUpdate.VerdictUpdatePlayerViewModel
import com.valnezo.pnp.ui.parent.perso.kidsCorner.singingLessons.MrsClausStoriesViewModel
import com.valnezo.pnp.ui.partnership.kinder.KinderFindOutMoreViewModel
import com.valnezo.pnp.ui.partnership.kinder.KinderPagesViewModel
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerLandingPageViewModel
import com.valnezo.pnp.ui.partnership.otherPartners.PartnerModalViewModel
import com.valnezo.pnp.ui.player.UnlockDownloadHdViewModel
import com.valnezo.pnp.ui.player.VideoPlayerViewModel
import com.valnezo.pnp.ui.premium.deeplinks.PremiumDeeplinkViewModel
import com.valnezo.pnp.ui.premium.passModal.EcomDetailsListViewModel
import com.valnezo.pnp.ui.premium.premiumPage.PremiumViewModel
import com.valnezo.pnp.ui.profile.ChangeEmailViewModel
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewModel
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationViewModel
import com.valnezo.pnp.ui.pronunciation.record.RecordPronunciationViewModel
import com.valnezo.pnp.ui.scheduleCall.ScheduleCallViewModel
import com.valnezo.pnp.ui.store.EmailBottomViewModel
import com.valnezo.pnp.ui.store.StoreViewModel
import com.valnezo.pnp.ui.store.TrialOverViewModel
import com.valnezo.pnp.ui.store.VideoOptionModalViewModel
import com.valnezo.pnp.ui.store.videoDetails.VideoDetailsViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every get() here is resolved only when its ViewModel is first requested, so a dependency with no
 * binding fails at that moment rather than when the module is loaded.
 */
val viewModelModule = module {
    // ViewModel definitions are kept per ViewModelStoreOwner and survive configuration changes,
    // unlike the factory entries below, which build a new instance on every request.
    viewModel { MainActivityViewModel() }
    viewModel { VerdictUpdatePlayerViewModel(videoQuery = get()) }
    viewModel { MainParentViewModel() }
    viewModel { EditProfileViewModel(recordGiftElement = get(), updateGiftElement = get(), analyticsFacade = get(), deleteGiftElement = get(), getListOfCustomUserProfile = get()) }
    viewModel { PasswordViewModel(signInToFirebase = get()) }
    viewModel { CreateAccountViewModel(createFirebaseAccount = get(), upsertNickName = get(), recordGiftElement = get(), upsertAddressWithNames = get(), analyticsFacade = get(), upsertDeviceToken = get()) }
    viewModel { PremiumViewModel(getEcommDetails = get(), subscription = get(), getSelfStatus = get(), getSubscriptionType = get(), checkNumberOfPasses = get(), getOpenDatesQuery = get()) }
    viewModel { VideoDetailsViewModel(createShareLink = get()) }
    // The callback is taken from the caller's parameters and the rest from the graph. The caller
    // must pass exactly one FacebookLoginCallback through parametersOf.
    viewModel { (facebookLoginCallback: FacebookLoginCallback) ->
        LoginMethodViewModel(facebookLoginCallback, facebook = get(), performGoogleLogin = get(), navigationFlow = get(), analyticsFacade = get())
    }
    // This has the same parameter contract as LoginMethodViewModel: a single FacebookLoginCallback
    // from the caller.
    viewModel { (facebookLoginCallback: FacebookLoginCallback) ->
        FacebookLoginExplanationViewModel(facebookLoginCallback, facebook = get())
    }
    viewModel { AudioPlayerViewModel() }
    viewModel { EcomDetailsListViewModel(getConfig = get(), store = get()) }
    // The caller supplies the PremiumDeeplinkPre, and the other three dependencies come from the
    // graph.
    viewModel { (premiumDeeplinkPre: PremiumDeeplinkPre) -> PremiumDeeplinkViewModel(premiumDeeplinkPre, subscription = get(), auth = get(), logoutFromFirebase = get()) }
    viewModel { RecipientsViewModel(recordGiftElement = get(), updateGiftElement = get(), getListOfSavedRecipients = get()) }
    viewModel { ActivitiesViewModel(getListOfPastGifts = get(), createShareLink = get()) }
    viewModel { RequestFirstNameViewModel(updateProfileName = get()) }
    viewModel { ScheduleCallViewModel(confirmSelectedTimeSlot = get(), bookTimeSlotForCall = get()) }
    // factory returns a fresh AnalyticsFacade each time it is injected, so no state is shared
    // between the view models that take one.
    factory { AnalyticsFacade(get()) }

    factory { LogoutFromFirebase() }


    factory {
        DownloadRecipientCertificate()
    }
    factory {
        // androidApplication() only works if Koin was started with an Android context; otherwise
        // creating this object throws.
        DownloadActivity(androidApplication())
    }
    viewModel {
        StoreViewModel(getAllVideos = get())
    }
    // This is registered under a qualifier, so a lookup must pass the same named(...) to find it.
    // An unqualified request will not match it.
    viewModel(named(CheckPronunciationViewModelQualifier.name)) { CheckPronunciationViewModel() }
    viewModel { ChoosePronunciationViewModel(chooseGiftElement = get()) }
    viewModel { RecordPronunciationViewModel(pronunciationQuery = get(), uploadPronun = get(), deletePronun = get()) }
    viewModel { MyCreationsPageViewModel(uploadDeleteQuery = get(), getAllVideosByCategory = get()) }
    viewModel { AdventCalendarViewModel(getAdvCalDays = get(), finishCalendarOfTheDay = get()) }
    viewModel { SantaMessagesViewModel(getSantaMessages = get(), finishListenOfTheDay = get(), deleteGiftElement = get()) }
    viewModel {
        MainKidsViewModel(
                loadingViewModel = get(),
                applicationState = get(),
                magicNumberViewModel = get(),
                ecommPresenter = get()
        )
    }

    viewModel { SingingLessonsViewModel(getAllMLSongs = get(), editMLSongsDownloadState = get(), deleteMLSong = get(), analyticsFacade = get()) }
    viewModel { MrsClausStoriesViewModel(getAllStories = get(), editStoriesDownloadState = get(), deleteMrsClauseStory = get()) }
    viewModel { DanceGameViewModel(getAllDanceSongs = get(), editDanceSongsDownloadState = get(), deleteDanceSong = get(), analyticsFacade = get()) }
    // Parameters are destructured by position: recipientId (nullable), isMultiRecipient,
    // isInviteFlow. The two Booleans are the same type, so passing them in swapped order still
    // compiles but produces the wrong flags.
    viewModel { (recipientId: String?, isMultiRecipient: Boolean, isInviteFlow: Boolean) ->
        ChooseRecipientViewModel(
                recipientId = recipientId,
                chooseGiftElement = get(),
                isMultiRecipient = isMultiRecipient,
                getListOfSavedRecipients = get(),
                isInviteFlow = isInviteFlow,
                pendingPassesDeepLinkUseCase = get(),
                checkNumberOfPasses = get(),
                getOpenDatesQuery = get(),
                choseMRPackUseCase = get(),
                deleteGiftElement = get(),
                getSelectedPass = get(),
                getRecipientListForMultiReceiver = get(),
                getListOfCustomUserProfile = get(),
                saveListOfCustomUserProfile = get()
        )
    }

    // The order here is recipientId, isInviteFlow, isInvite2Flow, which differs from
    // ChooseRecipientViewModel's second slot. Callers must follow this list, not the other one.
    viewModel { (recipientId: String?, isInviteFlow: Boolean, isInvite2Flow: Boolean) ->
        ChooseMultiRecipientViewModel(
                recipientId = recipientId,
                isInviteFlow = isInviteFlow,
                isInvite2Flow = isInvite2Flow,
                chooseGiftElement = get(),
                chooseRecipientsList = get(),
                getListOfSavedRecipients = get(),
                pendingPassesDeepLinkUseCase = get(),
                choseMRPackUseCase = get(),
                getSelectedPass = get(),
                getRecipientListForMultiReceiver = get(),
        )
    }

    factory { EditRecipientUpsellDelegate() }

    // This expects parametersOf(passesToUse, perso) in that order. passesToUse may be null.
    viewModel { (passesToUse: Int?, perso: Boolean) ->
        CreatePersoViewModel(
            passesToUse = passesToUse,
            perso = perso,
            instantiateGiftElementUseCase = get(),
            getGifElement = get(),
            uploadPresignedUrl = get(),
            recordGiftElement = get(),
            sendToWebServer = get(),
            createGiftIosNewPassUseCase = get(),
            deleteGiftElement = get(),
            checkNumberOfPasses = get(),
            getOpenDatesQuery = get(),
            choseMRPackUseCase = get(),
            getSelectedPass = get(),
            getRecipientListForMultiReceiver = get()
        )
    }
    viewModel {
        MultiRecipientViewModel(
                getGiftElement = get(),
                getRecipientListForMultiReceiver = get(),
                generateThumbnailFromUriUseCase = get(),
                cropMp4VideoUseCase = get()
        )
    }
    // The three caller values are positional: eCardSentDay (Long?), topicId, topicThumbnail.
    // topicId and topicThumbnail are both String?, so swapping them compiles but fills the wrong
    // fields.
    viewModel { (eCardSentDay: Long?, topicId: String?, topicThumbnail: String?) ->
        ShareByEmailViewModel(
                getGiftElement = get(),
                getSelectedPass = get(),
                updateGiftElementHeaderID = get(),
                publishGiftElementUseCase = get(),
                notifyServerOfGiftElementComplete = get(),
                updateGiftElementServerFrom = get(),
                eCardSentDay = eCardSentDay,
                topicId = topicId,
                topicThumbnail = topicThumbnail,
                quitCreationUseCase = get(),
                getEcardBackgroundThumbnailUseCase = get(),
                scrubGiftElementUseCase = get(),
                deleteGiftElement = get(),
                getRecipientListForMultiReceiver = get()
        )
    }
    // it.get() looks up parameters by type, not by position. fromKids and currentSong therefore
    // need distinct types; if they shared one, the first matching value would fill both.
    viewModel {
        VideoPlayerViewModel(
                fromKids = it.get(),
                currentSong = it.get(),
                getAllVideos = get(),
                analyticsFacade = get(),
                timerToMarkAsSeenUseCase = get(),
                finishCalendarOfTheDay = get(),
                subscription = get()
        )
    }
    // The caller passes the Activity and then its ActivityResultRegistry in that order. The rest
    // comes from the graph.
    viewModel { (activity: Activity, activityResultRegistry:ActivityResultRegistry) -> ReactionRecorderPreparingViewModel(activity = activity, activityResultRegistry = activityResultRegistry, recordGiftElement = get(), getSelectedPass = get()) }
    // This has the same two positional parameters as ReactionRecorderPreparingViewModel.
    viewModel { (activity: Activity, activityResultRegistry: ActivityResultRegistry) -> DanceRecorderPreparingViewModel(activity = activity, activityResultRegistry = activityResultRegistry, recordGiftElement = get(), getSelectedPass = get(), ) }
    viewModel { BillingHistoryViewModel(getListOfPastChartEcom = get()) }
    viewModel { RedeemViewModel(selfStatus = get(), getEcom = get()) }
    viewModel { GiftTagFindOutMoreViewModel(getSelfStatus = get()) }
    viewModel { GiftForFriendViewModel(getEcommDetails = get(), getConfig = get(), getLatestOfCurrentType = get()) }
    viewModel { PreparePersoFormViewModel(getAllHistoricForms = get()) }
    viewModel { PartnerLandingPageViewModel(getLandingPage = get(), getAllVideos = get(), sendAdobeAnalyticsUseCase = get(), generateThumbnailFromUriUseCase = get()) }
    viewModel {
        Refer5FriendsViewModel(
                getSelfStatus = get(),
                callAddRecipient5Offer = get(),
                recordGroupRecipientGiftElement = get(),
                multiRecipientToServer = get(),
                getSelectedPass = get(),
                publishGiftElementUseCase = get(),
                notifyServerOfGiftElementComplete = get(),
        )
    }
    viewModel {
        MyCreationMainViewModel(
                getListOfUserCreatedAssets = get(),
                getDownloadedStateAssets = get(),
                deleteMultiMediaGiftElementUseCase = get()
        )
    }
    viewModel { UnlockDownloadHdViewModel(subscription = get()) }

    viewModel { ParentalCodeViewModel(changeParentalCodeUseCase = get()) }

    viewModel { KidsAccessViewModel(shouldStartProfileFlow = get(), prepareForParentsProfileUseCase = get(), parentalCodeTypeUseCase = get()) }

    viewModel { TermsOfUseViewModel(getPdfOpenVoucherUseCase = get(), applicationState = get()) }

    viewModel { ChangeAppLanguageViewModel(getConfig = get()) }

    viewModel { BedTimeStoriesViewModel(getAllStories = get(), editStoriesDownloadState = get(), deleteStories = get()) }

    viewModel { KinderFindOutMoreViewModel(getPdfKinderUseCase = get()) }

    viewModel { KinderPagesViewModel(getAllVideos = get()) }

    viewModel { PartnerModalViewModel(getModalUseCase = get()) }

    viewModel { ChatbotWebViewViewModel(getChatbotUrlUseCase = get(), applicationState = get(), encrypt = get(), subscription = get()) }

    viewModel { ChangeFirstNameViewModel(getProfileInfos = get(), updateProfileName = get()) }

    viewModel { ChangePasswordViewModel(resetPasswordFirebaseAuthUseCase = get()) }

    viewModel { PremiumVideoUpSellViewModel(store = get()) }

    viewModel { EmailBottomViewModel(resetPasswordFirebaseAuthUseCase = get()) }

    viewModel { ChangeEmailViewModel(getGiftElementUseCase = get()) }

    viewModel { ErrorViewModel() }
    viewModel { TrialOverViewModel(applicationState = get(), switchAccount = get(), logout = get()) }
    viewModel { VideoOptionModalViewModel(getSelectedPass = get(), getRecipientListForMultiReceiver = get()) }
    viewModel { ParentalCodeRecoverViewModel() }

    // There is one shared instance for the whole container. createdAtStart = false delays building
    // it until the first injection, and every later request gets that same object.
    single(createdAtStart = false) {
        CallbackManager.Factory.create()
    }

    // This needs a context registered at Koin start-up. A new LocaleManager is built for each
    // request.
    factory { LocaleManager(androidContext()) }
}
