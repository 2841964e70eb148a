/*
 * Declares the Koin module that maps screen view models and a few helper objects to the code that
 * builds them. Each entry either calls a definition function with the current scope and the
 * caller's parameters, or calls a constructor whose arguments get() resolves from the container by
 * the expected type. Nothing is built when the module loads. Each lambda runs only when its type
 * is requested, so a missing dependency shows up at that point as a resolution failure. Some
 * entries also read caller-supplied values, which callers must pass in the order and with the
 * types those entries read.
 */
package com.valnezo.pnp.koinmodules

import androidx.lifecycle.SavedStateHandle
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
import com.valnezo.pnp.ui.kidsCorner.KidsAccessViewModel
import com.valnezo.pnp.ui.kidsCorner.ParentalCodeRecoverViewModel
import com.valnezo.pnp.ui.kidsCorner.adventCalendar.AdventCalendarViewModel
import com.valnezo.pnp.ui.kidsCorner.bedTimeStories.BedTimeStoriesViewModel
import com.valnezo.pnp.ui.kidsCorner.dancingGame.DanceGameViewModel
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceRecorder.DanceRecorderPreparingViewModel
import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsViewModel
import com.valnezo.pnp.ui.kidsCorner.santaMessages.SantaMessagesViewModel
import com.valnezo.pnp.ui.kidsCorner.singingLessons.SingingLessonsViewModel
import com.valnezo.pnp.ui.kidsafe.KidsSafeViewModel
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
import com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.ChpBedtimeCallViewModel
import com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.howitworks.HowItWorksViewModel
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationViewModel
import com.valnezo.pnp.ui.pronunciation.record.RecordPronunciationViewModel
import com.valnezo.pnp.ui.scheduleCall.ScheduleCallViewModel
import com.valnezo.pnp.ui.store.EmailBottomViewModel
import com.valnezo.pnp.ui.store.StoreViewModel
import com.valnezo.pnp.ui.store.TrialOverViewModel
import com.valnezo.pnp.ui.store.VideoOptionModalViewModel
import com.valnezo.pnp.ui.store.videoDetails.VideoDetailsViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Has no effect until it is loaded into a Koin application. At that point each entry is registered
 * under its result type, and one entry is also registered under a qualifier.
 */
val viewModelModule = module {
    // ViewModel definitions are kept per ViewModelStoreOwner and survive configuration changes,
    // unlike the factory entries below, which build a new instance on every request.
    // Passing `it` forwards the caller's parameters; definitions that take none ignore them.
    viewModel<MainActivityViewModel> { MainActivityViewModelDefinition.invoke(this, it) }
    // Without a type argument, the registered type is inferred from the return type of the
    // definition function.
    viewModel { VerdictUpdatePlayerViewModelDefinition(this, it) }
    viewModel { MainParentViewModelDefinition(this, it) }
    // Eleven dependencies are resolved by position, and each get() infers its type from the
    // constructor parameter in that slot. Reordering or retyping the constructor's parameters
    // changes what is looked up, and any type with no definition fails when the view model is
    // created.
    viewModel { EditProfileViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { PasswordViewModelDefinition(this, it) }
    viewModel { CreateAccountViewModelDefinition(this, it) }
    viewModel { PremiumViewModelFactory(this, it) }
    viewModel { VideoDetailsViewModelFactory(this, it) }
    viewModel { LoginMethodViewModelFactory(this, it) }
    viewModel<FacebookLoginExplanationViewModel> { FacebookLoginExplanationViewModelDefinition.invoke(this, it) }
    viewModel<AudioPlayerViewModel> { AudioPlayerViewModelDefinition.invoke(this, it) }
    viewModel<EcomDetailsListViewModel> { EcomDetailsListViewModelDefinition.invoke(this, it) }
    viewModel<PremiumDeeplinkViewModel> { PremiumDeeplinkViewModelDefinition.invoke(this, it) }
    viewModel<RecipientsViewModel> { RecipientsViewModelDefinition.invoke(this, it) }
    viewModel<ActivitiesViewModel> { ActivitiesViewModelDefinition.invoke(this, it) }
    viewModel<RequestFirstNameViewModel> { RequestFirstNameViewModelDefinition.invoke(this, it) }
    viewModel { ScheduleCallViewModelDefinition(this, it) }
    // As a factory, this entry builds a separate instance for every request and never reuses an
    // earlier one.
    factory { AnalyticsFacadeDefinition(this, it) }

    factory { LogoutFromFirebaseDefinition(this, it) }


    // These two are also factories, so each injection gets a new object built from the scope and
    // that request's parameters.
    factory {
        DownloadRecipientCertificateDefinition(this, it)
    }
    factory {
        DownloadActivityDefinition(this, it)
    }
    viewModel {
        StoreViewModelDefinition(this, it)
    }
    // Because this entry is registered under a qualifier, only requests that name the same
    // qualifier find it. An unqualified request for this view model type does not match this
    // entry.
    viewModel(named(CheckPronunciationViewModelQualifier.name)) { CheckPronunciationViewModelDefinition(this, it) }
    viewModel { ChoosePronunciationViewModelDefinition(this, it) }
    viewModel { RecordPronunciationViewModelDefinition(this, it) }
    viewModel { MyCreationsPageViewModelDefinition(this, it) }
    viewModel { AdventCalendarViewModelDefinition(this, it) }
    viewModel { SantaMessagesViewModelDefinition(this, it) }
    viewModel { MainKidsViewModelDefinition(this, it) }

    viewModel { SingingLessonsViewModelDefinition(this, it) }
    viewModel { MrsClausStoriesViewModelDefinition(this, it) }
    viewModel { DanceGameViewModelDefinition(this, it) }
    viewModel { ChooseRecipientViewModelDefinition(this, it) }
    // The three dependencies come from the container. No caller parameters are read, so any that
    // are passed are ignored.
    viewModel { ChooseMultiRecipientViewModel(get(), get(), get()) }

    // Because this is a factory, each view model that injects this delegate gets its own instance
    // and does not share one.
    factory { EditRecipientUpsellDelegate(get(), get(), get()) }

    // The caller passes the form's Args; the SavedStateHandle comes from the view model's owner.
    viewModel { params ->
        CreatePersoViewModel.Factory(
            params.get<SavedStateHandle>(), get(), get(), get(), get(), get(), get(), get(), get()
        ).create(params.get(), this)
    }
    // The caller passes isEditRecipient, then numberRecipient.
    viewModel { params ->
        MultiRecipientViewModel(params.get<SavedStateHandle>(), get(), get(), get(), params[0], params[1], get())
    }
    // The caller passes the perso id, then the scenario id.
    viewModel { params ->
        ShareByEmailViewModel(params.get<SavedStateHandle>(), get(), get(), get(), params[0], params[1])
    }
    // The caller passes the perso id.
    viewModel { params ->
        VideoPlayerViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), params.get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    // The caller passes the player type.
    viewModel { params -> ReactionRecorderPreparingViewModel(params.get(), get()) }
    // From here on, entries return to the scope-and-parameters definition functions, and they hand
    // whatever the caller passed straight through as `it`.
    viewModel { DanceRecorderPreparingViewModelDefinition(this, it) }
    viewModel { BillingHistoryViewModelDefinition(this, it) }
    viewModel { RedeemViewModelDefinition(this, it) }
    viewModel { GiftTagFindOutMoreViewModelDefinition(this, it) }
    viewModel { GiftForFriendViewModelDefinition(this, it) }
    viewModel { PreparePersoFormViewModelDefinition(this, it) }
    viewModel { PartnerLandingPageViewModelDefinition(this, it) }
    viewModel { Refer5FriendsViewModelDefinition(this, it) }
    viewModel { MyCreationMainViewModelDefinition(this, it) }
    viewModel { UnlockDownloadHdViewModelDefinition(this, it) }

    viewModel { ParentalCodeViewModelDefinition(this, it) }

    viewModel { KidsAccessViewModelDefinition(this, it) }

    viewModel { TermsOfUseViewModelDefinition(this, it) }

    viewModel { ChangeAppLanguageViewModelDefinition(this, it) }

    viewModel { BedTimeStoriesViewModelDefinition(this, it) }

    viewModel { KinderFindOutMoreViewModelDefinition(this, it) }

    viewModel { KinderPagesViewModelDefinition(this, it) }

    viewModel { PartnerModalViewModelDefinition(this, it) }

    viewModel { ChatbotWebViewViewModelDefinition(this, it) }

    viewModel { ChangeFirstNameViewModelDefinition(this, it) }

    viewModel { ChangePasswordViewModelFactory(this, it) }

    viewModel { PremiumVideoUpSellViewModelFactory(this, it) }

    viewModel { EmailBottomViewModelFactory(this, it) }

    viewModel { ChangeEmailViewModelFactory(this, it) }

    viewModel { ErrorViewModelFactory(this, it) }
    viewModel { TrialOverViewModelFactory(this, it) }
    viewModel { VideoOptionModalViewModelFactory(this, it) }
    viewModel { ParentalCodeRecoverViewModelFactory(this, it) }
    // These three entries call constructors directly and read no caller parameters. Each get() is
    // resolved from the container when the view model is first created for its owner, and later
    // requests from that owner reuse the instance.
    viewModel { HowItWorksViewModel(get()) }
    viewModel { ChpBedtimeCallViewModel(get(), get()) }
    viewModel { KidsSafeViewModel(get(), get(), get()) }

    // A single instance serves the whole container. Because createdAtStart is false, it is built
    // lazily on the first request, so the parameters passed with that first request are the only
    // ones the definition sees. Later requests get the stored instance, and any parameters they
    // pass are ignored.
    single(createdAtStart = false) {
        CallbackManagerFactory(this, it)
    }

    // This entry is rebuilt on every request, so a caller that needs the same instance across
    // calls must keep its own reference.
    factory { LocaleManagerFactory(this, it) }
}
