/*
 * Builds a Koin bean definition for each of many view model classes and for a few helper classes,
 * and saves each one into the module's root scope when invoke runs. Every block follows the same
 * steps. It reads module.rootScope, makes options, wraps the class, an optional qualifier, a
 * builder object and a Kind into a BeanDefinition, and saves that definition. Only for classes
 * whose names end in ViewModel is the saved definition also passed to R.style.setIsViewModel. All
 * entries use Kind.Factory except CallbackManager, which uses Kind.Single, and only
 * CheckPronunciationViewModel carries a qualifier. Because the object is a Function1 over Module,
 * it can be passed wherever a function taking a Module is expected.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.auth.LogoutFromFirebase
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.download.DownloadRecipientCertificate
import com.valnezo.pnp.ui.auth.create_account.CreateAccountViewModel
import com.valnezo.pnp.ui.auth.login_method.LoginMethodViewModel
import com.valnezo.pnp.ui.auth.password.PasswordViewModel
import com.valnezo.pnp.ui.menu.billinghistory.BillingHistoryViewModel
import com.valnezo.pnp.ui.menu.profile.EditProfileViewModel
import com.valnezo.pnp.ui.menu.redeem.RedeemViewModel
import com.valnezo.pnp.ui.parent.MainParentViewModel
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoViewModel
import com.valnezo.pnp.ui.parent.create_perso.EditRecipientUpsellDelegate
import com.valnezo.pnp.ui.parent.drawer.recipients.RecipientsViewModel
import com.valnezo.pnp.ui.parent.drawer.requestfirstname.RequestFirstNameViewModel
import com.valnezo.pnp.ui.parent.gammification.RewardsViewModel
import com.valnezo.pnp.ui.parent.perso.AudioPlayerViewModel
import com.valnezo.pnp.ui.parent.perso.ChooseRecipientViewModel
import com.valnezo.pnp.ui.parent.perso.MyCreationsPageViewModel
import com.valnezo.pnp.ui.parent.perso.VideoPlayerViewModel
import com.valnezo.pnp.ui.parent.perso.email.ShareByEmailViewModel
import com.valnezo.pnp.ui.parent.perso.kids_corner.advent_calendar.AdventCalendarViewModel
import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.DanceGameViewModel
import com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_recorder.DanceRecorderPreparingViewModel
import com.valnezo.pnp.ui.parent.perso.kids_corner.main_view.MainKidsViewModel
import com.valnezo.pnp.ui.parent.perso.kids_corner.santa_messages.SantaMessagesViewModel
import com.valnezo.pnp.ui.parent.perso.kids_corner.singing_lessons.MrsClausStoriesViewModel
import com.valnezo.pnp.ui.parent.perso.kids_corner.singing_lessons.SingingLessonsViewModel
import com.valnezo.pnp.ui.parent.perso.reaction_recorder.ReactionRecorderPreparingViewModel
import com.valnezo.pnp.ui.parent.perso.verdict_update.VerdictUpdatePlayerViewModel
import com.valnezo.pnp.ui.parent.premium.PremiumDeeplinkViewModel
import com.valnezo.pnp.ui.parent.premium.PremiumViewModel
import com.valnezo.pnp.ui.parent.recipents.CheckPronunciationViewModel
import com.valnezo.pnp.ui.parent.schedule_call.ScheduleCallViewModel
import com.valnezo.pnp.ui.parent.store.StoreViewModel
import com.valnezo.pnp.ui.parent.store.ecom_details.EcomDetailsListViewModel
import com.valnezo.pnp.ui.pronunciation.ChoosePronunciationViewModel
import com.valnezo.pnp.ui.pronunciation.record.RecordPronunciationViewModel
import com.zendesk.sdk.R
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

// Registers the UI view models and their helpers in the Koin root scope.
object ViewModelModuleLambda : Function1<Module, Unit> {
  /**
   * Runs every registration in a fixed order against the given module and returns nothing. The
   * code here adds no check of its own for entries already saved. Each class appears once in this
   * method, so no two definitions here share both class and qualifier.
   */
  override fun invoke(module: Module) {
    // Each block reads module.rootScope afresh rather than reusing one variable. The definition is
    // both built with and saved into the value read here, so the scope it names and the scope it
    // lives in are the same object.
    val mainActivityRootScope = module.rootScope
    // Two false arguments are passed, the same pair used by every block except the LocaleManager
    // one at the end. Changing them here affects only this entry.
    val mainActivityOptions = module.makeOptions(false, false)
    // The arguments are the scope, the class used for lookup, no qualifier, the builder object
    // that creates instances, Kind.Factory, an empty list of extra bound types, and the options.
    // With Kind.Factory, two requests for MainActivityViewModel produce two separate objects.
    // MainActivityViewModel, CallbackManager and every builder object named with a Definition
    // suffix have no import, so each must come from this package.
    val mainActivityDefinition = BeanDefinition(mainActivityRootScope,
        MainActivityViewModel::class, null, MainActivityViewModelDefinition, Kind.Factory,
        emptyList(), mainActivityOptions)
    // The definition has to be saved for MainActivityViewModel to be resolvable through this
    // module's root scope. Building a BeanDefinition alone stores nothing.
    mainActivityRootScope.save(mainActivityDefinition)
    // The same definition object that was just saved is handed to R.style.setIsViewModel. In every
    // view model block this call comes after save, and the helper classes further down skip it.
    R.style.setIsViewModel(mainActivityDefinition)

    val verdictUpdateRootScope = module.rootScope
    val verdictUpdateOptions = module.makeOptions(false, false)
    // VerdictUpdatePlayerViewModel is bound under its own class only. Because the list of extra
    // types is empty, a request for one of its supertypes or interfaces does not match this
    // definition.
    val verdictUpdateDefinition = BeanDefinition(verdictUpdateRootScope,
        VerdictUpdatePlayerViewModel::class, null, VerdictUpdatePlayerViewModelDefinition,
        Kind.Factory, emptyList(), verdictUpdateOptions)
    verdictUpdateRootScope.save(verdictUpdateDefinition)
    R.style.setIsViewModel(verdictUpdateDefinition)

    val mainParentRootScope = module.rootScope
    val mainParentOptions = module.makeOptions(false, false)
    // As with every view model in this method, Kind.Factory means each direct lookup of
    // MainParentViewModel builds a fresh instance. Any reuse of one instance has to come from how
    // it is looked up, not from this definition.
    val mainParentDefinition = BeanDefinition(mainParentRootScope,
        MainParentViewModel::class, null, MainParentViewModelDefinition, Kind.Factory, emptyList(),
        mainParentOptions)
    mainParentRootScope.save(mainParentDefinition)
    R.style.setIsViewModel(mainParentDefinition)

    val editProfileRootScope = module.rootScope
    val editProfileOptions = module.makeOptions(false, false)
    val editProfileDefinition = BeanDefinition(editProfileRootScope, EditProfileViewModel::class,
        null, EditProfileViewModelDefinition, Kind.Factory, emptyList(),
        editProfileOptions)
    editProfileRootScope.save(editProfileDefinition)
    R.style.setIsViewModel(editProfileDefinition)

    val passwordRootScope = module.rootScope
    val passwordOptions = module.makeOptions(false, false)
    // PasswordViewModel, CreateAccountViewModel and LoginMethodViewModel, imported from the auth
    // packages, are registered the same way as separate factories, each under its own class with
    // no qualifier.
    val passwordDefinition = BeanDefinition(passwordRootScope, PasswordViewModel::class, null,
        PasswordViewModelDefinition, Kind.Factory, emptyList(),
        passwordOptions)
    passwordRootScope.save(passwordDefinition)
    R.style.setIsViewModel(passwordDefinition)

    val createAccountRootScope = module.rootScope
    val createAccountOptions = module.makeOptions(false, false)
    val createAccountDefinition = BeanDefinition(createAccountRootScope,
        CreateAccountViewModel::class, null, CreateAccountViewModelDefinition, Kind.Factory,
        emptyList(), createAccountOptions)
    createAccountRootScope.save(createAccountDefinition)
    R.style.setIsViewModel(createAccountDefinition)

    val premiumRootScope = module.rootScope
    val premiumOptions = module.makeOptions(false, false)
    // PremiumViewModel and PremiumDeeplinkViewModel are distinct classes with separate
    // definitions. Neither is bound to the other's type, so asking for one never yields the other.
    val premiumDefinition = BeanDefinition(premiumRootScope, PremiumViewModel::class, null,
        PremiumViewModelDefinition, Kind.Factory, emptyList(),
        premiumOptions)
    premiumRootScope.save(premiumDefinition)
    R.style.setIsViewModel(premiumDefinition)

    val loginMethodRootScope = module.rootScope
    val loginMethodOptions = module.makeOptions(false, false)
    val loginMethodDefinition = BeanDefinition(loginMethodRootScope, LoginMethodViewModel::class,
        null, LoginMethodViewModelDefinition, Kind.Factory, emptyList(),
        loginMethodOptions)
    loginMethodRootScope.save(loginMethodDefinition)
    R.style.setIsViewModel(loginMethodDefinition)

    val audioPlayerRootScope = module.rootScope
    val audioPlayerOptions = module.makeOptions(false, false)
    val audioPlayerDefinition = BeanDefinition(audioPlayerRootScope,
        AudioPlayerViewModel::class, null, AudioPlayerViewModelDefinition, Kind.Factory,
        emptyList(), audioPlayerOptions)
    audioPlayerRootScope.save(audioPlayerDefinition)
    R.style.setIsViewModel(audioPlayerDefinition)

    val ecomDetailsRootScope = module.rootScope
    val ecomDetailsOptions = module.makeOptions(false, false)
    val ecomDetailsDefinition = BeanDefinition(ecomDetailsRootScope,
        EcomDetailsListViewModel::class, null, EcomDetailsListViewModelDefinition, Kind.Factory,
        emptyList(), ecomDetailsOptions)
    ecomDetailsRootScope.save(ecomDetailsDefinition)
    R.style.setIsViewModel(ecomDetailsDefinition)

    val premiumDeeplinkRootScope = module.rootScope
    val premiumDeeplinkOptions = module.makeOptions(false, false)
    val premiumDeeplinkDefinition = BeanDefinition(premiumDeeplinkRootScope,
        PremiumDeeplinkViewModel::class, null, PremiumDeeplinkViewModelDefinition, Kind.Factory,
        emptyList(), premiumDeeplinkOptions)
    premiumDeeplinkRootScope.save(premiumDeeplinkDefinition)
    R.style.setIsViewModel(premiumDeeplinkDefinition)

    val recipientsRootScope = module.rootScope
    val recipientsOptions = module.makeOptions(false, false)
    val recipientsDefinition = BeanDefinition(recipientsRootScope, RecipientsViewModel::class, null,
        RecipientsViewModelDefinition, Kind.Factory, emptyList(),
        recipientsOptions)
    recipientsRootScope.save(recipientsDefinition)
    R.style.setIsViewModel(recipientsDefinition)

    val requestFirstNameRootScope = module.rootScope
    val requestFirstNameOptions = module.makeOptions(false, false)
    val requestFirstNameDefinition = BeanDefinition(requestFirstNameRootScope,
        RequestFirstNameViewModel::class, null, RequestFirstNameViewModelDefinition, Kind.Factory,
        emptyList(), requestFirstNameOptions)
    requestFirstNameRootScope.save(requestFirstNameDefinition)
    R.style.setIsViewModel(requestFirstNameDefinition)

    val scheduleCallRootScope = module.rootScope
    val scheduleCallOptions = module.makeOptions(false, false)
    val scheduleCallDefinition = BeanDefinition(scheduleCallRootScope, ScheduleCallViewModel::class,
        null, ScheduleCallViewModelDefinition, Kind.Factory, emptyList(),
        scheduleCallOptions)
    scheduleCallRootScope.save(scheduleCallDefinition)
    R.style.setIsViewModel(scheduleCallDefinition)

    // AnalyticsFacade is saved without being passed to R.style.setIsViewModel, as are the other
    // classes whose names do not end in ViewModel. It is still a factory, so each lookup returns a
    // new facade object.
    val analyticsRootScope = module.rootScope
    val analyticsOptions = module.makeOptions(false, false)
    // The definition is built inline inside save. Nothing later in this method needs a reference
    // to it, because there is no R.style.setIsViewModel call to feed.
    analyticsRootScope.save(BeanDefinition(analyticsRootScope, AnalyticsFacade::class, null,
        AnalyticsFacadeDefinition, Kind.Factory, emptyList(),
        analyticsOptions))

    // LogoutFromFirebase is registered the same way, as a factory with no qualifier, so resolving
    // it twice gives two instances.
    val logoutRootScope = module.rootScope
    val logoutOptions = module.makeOptions(false, false)
    logoutRootScope.save(BeanDefinition(logoutRootScope, LogoutFromFirebase::class, null,
        LogoutFromFirebaseDefinition, Kind.Factory, emptyList(),
        logoutOptions))

    val downloadCertificateRootScope = module.rootScope
    val downloadCertificateOptions = module.makeOptions(false, false)
    // DownloadRecipientCertificate follows the same inline pattern as the two helper entries
    // before it and is likewise not passed to R.style.setIsViewModel.
    downloadCertificateRootScope.save(BeanDefinition(downloadCertificateRootScope,
        DownloadRecipientCertificate::class, null, DownloadRecipientCertificateDefinition,
        Kind.Factory, emptyList(), downloadCertificateOptions))

    // From here the view model pattern resumes, keeping the definition in a variable so it can be
    // passed to R.style.setIsViewModel after saving.
    val storeRootScope = module.rootScope
    val storeOptions = module.makeOptions(false, false)
    val storeDefinition = BeanDefinition(storeRootScope, StoreViewModel::class, null,
        StoreViewModelDefinition, Kind.Factory, emptyList(),
        storeOptions)
    storeRootScope.save(storeDefinition)
    R.style.setIsViewModel(storeDefinition)

    // The qualifier name is read from CheckPronunciationViewModelQualifier.name, which keeps it in
    // one place. Any lookup must supply a StringQualifier with this same name to reach the
    // definition.
    val name = CheckPronunciationViewModelQualifier.name
    // This is the only entry in the method with a non-null qualifier. Every other definition is
    // found by its class alone.
    val qualifier = StringQualifier(name)
    val checkPronunciationRootScope = module.rootScope
    val checkPronunciationOptions = module.makeOptions(false, false)
    // Koin keys definitions by class and qualifier together. A request for
    // CheckPronunciationViewModel without this qualifier does not match this entry, and no
    // unqualified definition for that class is saved here.
    val checkPronunciationDefinition = BeanDefinition(checkPronunciationRootScope,
        CheckPronunciationViewModel::class, qualifier, CheckPronunciationViewModelDefinition,
        Kind.Factory, emptyList(), checkPronunciationOptions)
    checkPronunciationRootScope.save(checkPronunciationDefinition)
    R.style.setIsViewModel(checkPronunciationDefinition)

    // ChoosePronunciationViewModel and RecordPronunciationViewModel, both from the pronunciation
    // package, carry no qualifier, unlike the check entry just before them.
    val choosePronunciationRootScope = module.rootScope
    val choosePronunciationOptions = module.makeOptions(false, false)
    val choosePronunciationDefinition = BeanDefinition(choosePronunciationRootScope,
        ChoosePronunciationViewModel::class, null, ChoosePronunciationViewModelDefinition,
        Kind.Factory, emptyList(), choosePronunciationOptions)
    choosePronunciationRootScope.save(choosePronunciationDefinition)
    R.style.setIsViewModel(choosePronunciationDefinition)

    val recordPronunciationRootScope = module.rootScope
    val recordPronunciationOptions = module.makeOptions(false, false)
    val recordPronunciationDefinition = BeanDefinition(recordPronunciationRootScope,
        RecordPronunciationViewModel::class, null, RecordPronunciationViewModelDefinition,
        Kind.Factory, emptyList(), recordPronunciationOptions)
    recordPronunciationRootScope.save(recordPronunciationDefinition)
    R.style.setIsViewModel(recordPronunciationDefinition)

    val myCreationsRootScope = module.rootScope
    val myCreationsOptions = module.makeOptions(false, false)
    val myCreationsDefinition = BeanDefinition(myCreationsRootScope,
        MyCreationsPageViewModel::class, null, MyCreationsPageViewModelDefinition, Kind.Factory,
        emptyList(), myCreationsOptions)
    myCreationsRootScope.save(myCreationsDefinition)
    R.style.setIsViewModel(myCreationsDefinition)

    // AdventCalendar, SantaMessages, MainKids, SingingLessons, MrsClausStories and DanceGame view
    // models, imported from the kids_corner packages, are each registered as their own unqualified
    // factory in this same pattern.
    val adventCalendarRootScope = module.rootScope
    val adventCalendarOptions = module.makeOptions(false, false)
    val adventCalendarDefinition = BeanDefinition(adventCalendarRootScope,
        AdventCalendarViewModel::class, null, AdventCalendarViewModelDefinition, Kind.Factory,
        emptyList(), adventCalendarOptions)
    adventCalendarRootScope.save(adventCalendarDefinition)
    R.style.setIsViewModel(adventCalendarDefinition)

    val santaMessagesRootScope = module.rootScope
    val santaMessagesOptions = module.makeOptions(false, false)
    val santaMessagesDefinition = BeanDefinition(santaMessagesRootScope,
        SantaMessagesViewModel::class, null, SantaMessagesViewModelDefinition, Kind.Factory,
        emptyList(), santaMessagesOptions)
    santaMessagesRootScope.save(santaMessagesDefinition)
    R.style.setIsViewModel(santaMessagesDefinition)

    val mainKidsRootScope = module.rootScope
    val mainKidsOptions = module.makeOptions(false, false)
    val mainKidsDefinition = BeanDefinition(mainKidsRootScope, MainKidsViewModel::class, null,
        MainKidsViewModelDefinition, Kind.Factory, emptyList(),
        mainKidsOptions)
    mainKidsRootScope.save(mainKidsDefinition)
    R.style.setIsViewModel(mainKidsDefinition)

    val singingLessonsRootScope = module.rootScope
    val singingLessonsOptions = module.makeOptions(false, false)
    val singingLessonsDefinition = BeanDefinition(singingLessonsRootScope,
        SingingLessonsViewModel::class, null, SingingLessonsViewModelDefinition, Kind.Factory,
        emptyList(), singingLessonsOptions)
    singingLessonsRootScope.save(singingLessonsDefinition)
    R.style.setIsViewModel(singingLessonsDefinition)

    val mrsClausRootScope = module.rootScope
    val mrsClausOptions = module.makeOptions(false, false)
    val mrsClausDefinition = BeanDefinition(mrsClausRootScope, MrsClausStoriesViewModel::class,
        null, MrsClausStoriesViewModelDefinition, Kind.Factory, emptyList(),
        mrsClausOptions)
    mrsClausRootScope.save(mrsClausDefinition)
    R.style.setIsViewModel(mrsClausDefinition)

    val danceGameRootScope = module.rootScope
    val danceGameOptions = module.makeOptions(false, false)
    val danceGameDefinition = BeanDefinition(danceGameRootScope, DanceGameViewModel::class, null,
        DanceGameViewModelDefinition, Kind.Factory, emptyList(),
        danceGameOptions)
    danceGameRootScope.save(danceGameDefinition)
    R.style.setIsViewModel(danceGameDefinition)

    // ChooseRecipientViewModel is a factory like the rest, so each lookup starts with a new
    // instance.
    val chooseRecipientRootScope = module.rootScope
    val chooseRecipientOptions = module.makeOptions(false, false)
    val chooseRecipientDefinition = BeanDefinition(chooseRecipientRootScope,
        ChooseRecipientViewModel::class, null, ChooseRecipientViewModelDefinition, Kind.Factory,
        emptyList(), chooseRecipientOptions)
    chooseRecipientRootScope.save(chooseRecipientDefinition)
    R.style.setIsViewModel(chooseRecipientDefinition)

    val editRecipientUpsellRootScope = module.rootScope
    val editRecipientUpsellOptions = module.makeOptions(false, false)
    // EditRecipientUpsellDelegate is not a view model, so it skips R.style.setIsViewModel. As a
    // factory, each consumer that resolves it gets its own instance.
    editRecipientUpsellRootScope.save(BeanDefinition(editRecipientUpsellRootScope,
        EditRecipientUpsellDelegate::class, null, EditRecipientUpsellDelegateDefinition,
        Kind.Factory, emptyList(), editRecipientUpsellOptions))

    // CreatePersoViewModel is saved right after the delegate from its package. Koin resolves
    // dependencies when an instance is built, not when definitions are saved, so this ordering is
    // not what makes the delegate available to it.
    val createPersoRootScope = module.rootScope
    val createPersoOptions = module.makeOptions(false, false)
    val createPersoDefinition = BeanDefinition(createPersoRootScope, CreatePersoViewModel::class,
        null, CreatePersoViewModelDefinition, Kind.Factory, emptyList(),
        createPersoOptions)
    createPersoRootScope.save(createPersoDefinition)
    R.style.setIsViewModel(createPersoDefinition)

    val shareByEmailRootScope = module.rootScope
    val shareByEmailOptions = module.makeOptions(false, false)
    val shareByEmailDefinition = BeanDefinition(shareByEmailRootScope,
        ShareByEmailViewModel::class, null, ShareByEmailViewModelDefinition, Kind.Factory,
        emptyList(), shareByEmailOptions)
    shareByEmailRootScope.save(shareByEmailDefinition)
    R.style.setIsViewModel(shareByEmailDefinition)

    val videoPlayerRootScope = module.rootScope
    val videoPlayerOptions = module.makeOptions(false, false)
    val videoPlayerDefinition = BeanDefinition(videoPlayerRootScope, VideoPlayerViewModel::class,
        null, VideoPlayerViewModelDefinition, Kind.Factory, emptyList(),
        videoPlayerOptions)
    videoPlayerRootScope.save(videoPlayerDefinition)
    R.style.setIsViewModel(videoPlayerDefinition)

    val reactionRecorderRootScope = module.rootScope
    val reactionRecorderOptions = module.makeOptions(false, false)
    // The reaction recorder and dance recorder preparing view models are separate classes in
    // different packages, registered one after the other as independent factories.
    val reactionRecorderDefinition = BeanDefinition(reactionRecorderRootScope,
        ReactionRecorderPreparingViewModel::class, null,
        ReactionRecorderPreparingViewModelDefinition, Kind.Factory, emptyList(),
        reactionRecorderOptions)
    reactionRecorderRootScope.save(reactionRecorderDefinition)
    R.style.setIsViewModel(reactionRecorderDefinition)

    val danceRecorderRootScope = module.rootScope
    val danceRecorderOptions = module.makeOptions(false, false)
    val danceRecorderDefinition = BeanDefinition(danceRecorderRootScope,
        DanceRecorderPreparingViewModel::class, null, DanceRecorderPreparingViewModelDefinition,
        Kind.Factory, emptyList(), danceRecorderOptions)
    danceRecorderRootScope.save(danceRecorderDefinition)
    R.style.setIsViewModel(danceRecorderDefinition)

    // BillingHistoryViewModel, RewardsViewModel and RedeemViewModel complete the view model
    // entries. Each follows the save-then-setIsViewModel order used above.
    val billingHistoryRootScope = module.rootScope
    val billingHistoryOptions = module.makeOptions(false, false)
    val billingHistoryDefinition = BeanDefinition(billingHistoryRootScope,
        BillingHistoryViewModel::class, null, BillingHistoryViewModelDefinition, Kind.Factory,
        emptyList(), billingHistoryOptions)
    billingHistoryRootScope.save(billingHistoryDefinition)
    R.style.setIsViewModel(billingHistoryDefinition)

    val rewardsRootScope = module.rootScope
    val rewardsOptions = module.makeOptions(false, false)
    val rewardsDefinition = BeanDefinition(rewardsRootScope, RewardsViewModel::class, null,
        RewardsViewModelDefinition, Kind.Factory, emptyList(),
        rewardsOptions)
    rewardsRootScope.save(rewardsDefinition)
    R.style.setIsViewModel(rewardsDefinition)

    val redeemRootScope = module.rootScope
    val redeemOptions = module.makeOptions(false, false)
    val redeemDefinition = BeanDefinition(redeemRootScope, RedeemViewModel::class, null,
        RedeemViewModelDefinition, Kind.Factory, emptyList(),
        redeemOptions)
    redeemRootScope.save(redeemDefinition)
    R.style.setIsViewModel(redeemDefinition)

    // CallbackManager is the only Kind.Single entry here. The first lookup builds it and later
    // lookups return that same object, so three lookups leave one instance, whereas three lookups
    // of RedeemViewModel create three.
    val callbackManagerRootScope = module.rootScope
    val callbackManagerOptions = module.makeOptions(false, false)
    // No R.style.setIsViewModel call follows, since CallbackManager is a helper rather than a view
    // model.
    callbackManagerRootScope.save(BeanDefinition(callbackManagerRootScope,
        CallbackManager::class, null, CallbackManagerDefinition, Kind.Single, emptyList(),
        callbackManagerOptions))

    val localeManagerRootScope = module.rootScope
    // Only this call passes a single argument to makeOptions. The second parameter gets whatever
    // the called function supplies when it is omitted, so editing the false, false pair used
    // elsewhere does not change this entry.
    val localeManagerOptions = module.makeOptions(false)
    // LocaleManager is a factory, so each lookup builds a new manager under its own class with no
    // qualifier. This is the last definition saved by invoke.
    localeManagerRootScope.save(BeanDefinition(localeManagerRootScope, LocaleManager::class, null,
        LocaleManagerDefinition, Kind.Factory, emptyList(),
        localeManagerOptions))
  }
}
