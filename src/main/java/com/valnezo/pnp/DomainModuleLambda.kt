/*
 * Builds the dependency-injection wiring for the app's domain layer by saving one Koin bean
 * definition per use-case type into the root scope of the module it is handed. Each entry pairs a
 * class with a definition value, a kind and option flags. Every entry saved directly here has no
 * qualifier and no secondary types, so each type is looked up by its exact class alone. The
 * definition values and the types without an import are declared in this same package. Nothing is
 * instantiated during this pass; instances are built only when something later resolves a type, so
 * the order of these calls does not decide dependency order.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.auth.ClearProfile
import com.valnezo.pnp.data.auth.ClearRecipients
import com.valnezo.pnp.data.auth.DeleteUserAndLogout
import com.valnezo.pnp.data.auth.HasMarketingEmailAccepted
import com.valnezo.pnp.data.auth.IsTokenExpired
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.auth.LoginUser
import com.valnezo.pnp.data.auth.Logout
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.auth.ObserveLoginStateChange
import com.valnezo.pnp.data.auth.ObserveTokens
import com.valnezo.pnp.data.auth.ReadTokens
import com.valnezo.pnp.data.auth.refreshTokenDefinition
import com.valnezo.pnp.data.auth.RegisterUser
import com.valnezo.pnp.data.configuration.GetBlackFridayDiscount
import com.valnezo.pnp.data.configuration.GetCountryCode
import com.valnezo.pnp.data.configuration.GetFacebookLoginEnabled
import com.valnezo.pnp.data.configuration.GetFreeFormVerdictUpsellScenarioRedirec
import com.valnezo.pnp.data.configuration.GetFreeScenarioVerdictUpsell
import com.valnezo.pnp.data.configuration.GetGiftTagScenarioId
import com.valnezo.pnp.data.configuration.GetKinderDisableConfig
import com.valnezo.pnp.data.configuration.GetPremiumProductOrder
import com.valnezo.pnp.data.configuration.GetPremiumTabStyle
import com.valnezo.pnp.data.configuration.IsBlackFridayEnabled
import com.valnezo.pnp.data.configuration.IsXmasEvePlanB
import com.valnezo.pnp.data.configuration.ObserveChatIds
import com.valnezo.pnp.data.configuration.ObserveChpAppointmentUrl
import com.valnezo.pnp.data.configuration.ObserveChpConfig
import com.valnezo.pnp.data.configuration.ObserveConfig
import com.valnezo.pnp.data.configuration.ObserveConfigFormId
import com.valnezo.pnp.data.configuration.ObserveForceAcceptTos
import com.valnezo.pnp.data.configuration.ObserveKinderBundleScenarioId
import com.valnezo.pnp.data.configuration.ObserveKinderSingleScenarioId
import com.valnezo.pnp.data.configuration.ObserveOneSignalAppId
import com.valnezo.pnp.data.configuration.ObservePromptMarketingEmail
import com.valnezo.pnp.data.configuration.ShouldShowBuyingButtons
import com.valnezo.pnp.data.configuration.language.ReadLocale
import com.valnezo.pnp.data.configuration.language.UpdateAppLanguage
import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.data.ecommerce.GetUpSellCodes
import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import com.valnezo.pnp.data.ecommerce.IsProductAvailable
import com.valnezo.pnp.data.ecommerce.ObserveEcomPaymentDeleted
import com.valnezo.pnp.data.ecommerce.ObserveEcomPayments
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.ecommerce.ObserveEcomProductsSimpleList
import com.valnezo.pnp.data.ecommerce.ObserveTrialEnd
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.data.ecommerce.RedeemCodeSuccessEventBus
import com.valnezo.pnp.data.ecommerce.RefreshEcomProducts
import com.valnezo.pnp.data.ecommerce.contextUpsell.GetContextUpsell
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.data.kidsCorner.GetOpenedCalendars
import com.valnezo.pnp.data.kidsCorner.GetOrCreateCalendarItems
import com.valnezo.pnp.data.kidsCorner.InsertOpenedCalendar
import com.valnezo.pnp.data.messages.CachingGetInfoMessages
import com.valnezo.pnp.data.myCreationsUpsell.GetMyCreationsUpSell
import com.valnezo.pnp.data.myCreationsUpsell.UpdateMyCreationsUpSell
import com.valnezo.pnp.data.perso.CanRankVideo
import com.valnezo.pnp.data.perso.ClearMyCreationsUpSell
import com.valnezo.pnp.data.perso.DisableReactionRecorderSuggestion
import com.valnezo.pnp.data.perso.EditPerso
import com.valnezo.pnp.data.perso.FetchAndUpdateLatestPhoneNumber
import com.valnezo.pnp.data.perso.FetchPlayerAction
import com.valnezo.pnp.data.perso.GetAndUpdatePersoItem
import com.valnezo.pnp.data.perso.GetScheduledCallId
import com.valnezo.pnp.data.perso.ObserveCallPerso
import com.valnezo.pnp.data.perso.ObserveKidsCornerAccess
import com.valnezo.pnp.data.perso.ObserveLatestPhoneNumber
import com.valnezo.pnp.data.perso.ObserveScheduledCall
import com.valnezo.pnp.data.perso.ObserveVideoPerso
import com.valnezo.pnp.data.perso.ReadPersoRecipient
import com.valnezo.pnp.data.perso.ReadUserMode
import com.valnezo.pnp.data.perso.ReportVideoWatched
import com.valnezo.pnp.data.perso.StorePerso
import com.valnezo.pnp.data.perso.StoreSantaMessagesList
import com.valnezo.pnp.data.perso.ToggledKidsCornerVisibilityEventBus
import com.valnezo.pnp.data.perso.form.GetFilteredForm
import com.valnezo.pnp.data.perso.form.ReadPersoVideoSequence
import com.valnezo.pnp.data.perso.form.ReadPersoVideoUrl
import com.valnezo.pnp.data.profile.AwaitUserId
import com.valnezo.pnp.data.profile.DeleteParentalCode
import com.valnezo.pnp.data.profile.GetParentalCode
import com.valnezo.pnp.data.profile.GetUserId
import com.valnezo.pnp.data.profile.IsAnonymousUser
import com.valnezo.pnp.data.profile.ObserveAnonymousStateChanged
import com.valnezo.pnp.data.profile.ObserveIsAnonymousUser
import com.valnezo.pnp.data.profile.ObserveProfile
import com.valnezo.pnp.data.profile.ObserveUserInfoHeader
import com.valnezo.pnp.data.profile.ReadContactInfo
import com.valnezo.pnp.data.profile.ReadProfile
import com.valnezo.pnp.data.profile.UpdateAndSaveEmail
import com.valnezo.pnp.data.profile.UpdateAndSaveProfile
import com.valnezo.pnp.data.profile.UpdateParentalCode
import com.valnezo.pnp.data.profile.UpdateProfileInStore
import com.valnezo.pnp.data.pronunciation.IsRecordingNamePronunciationEnabled
import com.valnezo.pnp.data.pronunciation.RequestNewNamePronunciation
import com.valnezo.pnp.data.recipient.CreateRecipientAndUpdate
import com.valnezo.pnp.data.recipient.GetLastRecipientNameAndPicture
import com.valnezo.pnp.data.recipient.GetRecipients
import com.valnezo.pnp.data.recipient.LoadMoreData
import com.valnezo.pnp.data.recipient.ObservePagination
import com.valnezo.pnp.data.recipient.ObserveRecipients
import com.valnezo.pnp.data.recipient.ObserveRecipientsWithDetails
import com.valnezo.pnp.data.recipient.ReadCreateRecipientFormId
import com.valnezo.pnp.data.recipient.RemoveRecipientAndUpdate
import com.valnezo.pnp.data.recipient.ToggleBirthdayVideoAllowed
import com.valnezo.pnp.data.store.DeleteStoreProducts
import com.valnezo.pnp.data.store.GetProductData
import com.valnezo.pnp.data.store.GetStoreProductName
import com.valnezo.pnp.data.store.ObserveBlueBar
import com.valnezo.pnp.data.store.ObserveFolderDetailsAction
import com.valnezo.pnp.data.store.ObserveStoreFolder
import com.valnezo.pnp.data.store.ObserveStoreFolderBanner
import com.valnezo.pnp.data.store.RefreshStoreFolder

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module

// Registers the domain use cases in the module's root scope: a few singletons, the rest factories.
object DomainModuleLambda :(Module) -> Unit {
    /**
     * Runs every registration straight through in one pass with no branching, so the set of
     * registered types is fixed whatever the configuration or user state. Its only effect is to
     * add definitions to the module's root scope. Because the object is itself a (Module) -> Unit,
     * it can be passed where a Module.() -> Unit module body is expected, since Kotlin lets those
     * two function types stand in for each other. The object keeps no state, but applying it twice
     * to the same module saves every type again with override off, and Koin treats that as a
     * conflicting definition rather than a replacement.
     */
    override fun invoke(module: Module) {
        // Read once so every call below writes into the same scope definition. Definitions in the
        // root scope can be resolved from the global container without opening a child scope, so
        // any component that asks Koin for one of these classes reaches these entries.
        val rootScope = module.rootScope
        // Arguments in order are: the owning scope, the primary type used as the lookup key, a
        // null qualifier, the definition value that builds the instance, the kind, an empty list
        // of secondary types and the options. With no secondary types, the instance is found only
        // by asking for CachingGetAssetUrls itself and never by an interface it implements.
        // Kind.Single keeps one instance for the container's life. makeOptions(false, false) asks
        // for no override and no eager creation, so the instance is built on its first lookup.
        rootScope.save(BeanDefinition(rootScope, CachingGetAssetUrls::class, null, cachingGetAssetUrlsDefinition.f, Kind.Single, emptyList(), module.makeOptions(false, false)), false)
        // Also a Single, so two components that both inject CachingGetInfoMessages receive the
        // same object, and any state it holds is seen by both. Turning it into a Factory would
        // give each of them a separate copy.
        rootScope.save(BeanDefinition(rootScope, CachingGetInfoMessages::class, null, cachingGetInfoMessagesDefinition.f, Kind.Single, emptyList(), module.makeOptions(false, false)), false)
        // This is the first factory. Kind.Factory runs the definition again on every resolution,
        // so two injections of ObserveConfig yield two separate objects that share nothing through
        // the instance itself. Any state they need in common must live in their dependencies.
        // makeOptions gets only the override flag here, because eager creation applies to singles
        // and not to factories.
        rootScope.save(BeanDefinition(rootScope, ObserveConfig::class, null, observeConfigDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        // The false passed to makeOptions and the false passed to save together mean that a second
        // unqualified registration of the same class in this scope is refused with an exception
        // instead of quietly replacing the first. That holds unless the module itself was created
        // with override enabled, because makeOptions combines its argument with the module's own
        // setting.
        rootScope.save(BeanDefinition(rootScope, ObserveChpAppointmentUrl::class, null, observeChpAppointmentUrlDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        // ObserveIsPremiumUser has no import, so it and its definition value come from this
        // package. The same is true of ObserveIsMagicPassUser, ObserveIsGiftTagAvailable,
        // ObserveMumablueIds, NonCancellableTask and CurrentUserMode further down.
        rootScope.save(BeanDefinition(rootScope, ObserveIsPremiumUser::class, null, observeIsPremiumUserDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveIsMagicPassUser::class, null, observeIsMagicPassUserDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveIsGiftTagAvailable::class, null, observeIsGiftTagAvailableDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        // GetMyCreationsUpSell and UpdateMyCreationsUpSell are separate factories. An update made
        // through one instance can reach a later read only through dependencies they both receive,
        // never through a shared instance of either class.
        rootScope.save(BeanDefinition(rootScope, GetMyCreationsUpSell::class, null, getMyCreationsUpSellDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, UpdateMyCreationsUpSell::class, null, updateMyCreationsUpSellDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveConfigFormId::class, null, observeConfigFormIdDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveChpConfig::class, null, observeChpConfigDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        // The line break before the trailing false is layout only; it is the same force-override
        // argument that the single-line calls pass.
        rootScope.save(BeanDefinition(rootScope, IsBlackFridayEnabled::class, null, isBlackFridayEnabledDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, GetFacebookLoginEnabled::class, null, getFacebookLoginEnabledDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, IsXmasEvePlanB::class, null, isXmasEvePlanBDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, GetPremiumTabStyle::class, null, getPremiumTabStyleDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, GetPremiumProductOrder::class, null, getPremiumProductOrderDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, ObserveMumablueIds::class, null, observeMumablueIdsDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, ObserveKinderSingleScenarioId::class, null, observeKinderSingleScenarioIdDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, GetKinderDisableConfig::class, null, getKinderDisableConfigDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, ObserveKinderBundleScenarioId::class, null, observeKinderBundleScenarioIdDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, ObserveForceAcceptTos::class, null, observeForceAcceptTosDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, ObserveOneSignalAppId::class, null, observeOneSignalAppIdDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, ObservePromptMarketingEmail::class, null, observePromptMarketingEmailDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, ShouldShowBuyingButtons::class, null, shouldShowBuyingButtonsDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, GetCountryCode::class, null, getCountryCodeDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, ObserveChatIds::class, null, observeChatIdsDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, GetOrCreateCalendarItems::class, null, getOrCreateCalendarItemsDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, GetOpenedCalendars::class, null, getOpenedCalendarsDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, InsertOpenedCalendar::class, null, insertOpenedCalendarDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, IsRecordingNamePronunciationEnabled::class, null, isRecordingNamePronunciationEnabledDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        // Unlike the surrounding calls, this one passes the whole module to the imported
        // refreshTokenDefinition. Whatever that function adds, and with which kind and options, is
        // chosen inside it rather than here. Its position in the pass has no effect on later
        // lookups. It would matter only if it saved a class that this function also saves, and
        // then the override rules described above would apply to whichever of the two came second.
        refreshTokenDefinition(module)
        // Each injection of Logout, LoginUser or RegisterUser builds a new object. None of them
        // can carry state from one caller to another by itself; anything common has to come
        // through what their definitions inject.
        rootScope.save(BeanDefinition(rootScope, Logout::class, null, logoutDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, LoginUser::class, null, loginUserDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, RegisterUser::class, null, registerUserDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, DeleteUserAndLogout::class, null, deleteUserAndLogoutDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        // ReadTokens, IsTokenExpired and ObserveTokens are independent factories. Each is resolved
        // on its own by class, so one of them can be requested without creating the others.
        rootScope.save(BeanDefinition(rootScope, ReadTokens::class, null, readTokensDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, IsTokenExpired::class, null, isTokenExpiredDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveTokens::class, null, observeTokensDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ClearProfile::class, null, clearProfileDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ClearMyCreationsUpSell::class, null, clearMyCreationsUpSellDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ClearRecipients::class, null, clearRecipientsDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, IsUserLoggedIn::class, null, isUserLoggedInDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveIsAnonymousUser::class, null, observeIsAnonymousUserDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveAnonymousStateChanged::class, null, observeAnonymousStateChangedDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, IsAnonymousUser::class, null, isAnonymousUserDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, HasMarketingEmailAccepted::class, null, hasMarketingEmailAcceptedDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, GetFreeScenarioVerdictUpsell::class, null, getFreeScenarioVerdictUpsellDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, GetFreeFormVerdictUpsellScenarioRedirec::class, null, getFreeFormVerdictUpsellScenarioRedirecDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, GetGiftTagScenarioId::class, null, getGiftTagScenarioIdDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, GetBlackFridayDiscount::class, null, getBlackFridayDiscountDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, ObserveIsUserLoggedIn::class, null, observeIsUserLoggedInDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveLoginStateChange::class, null, observeLoginStateChangeDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, EditPerso::class, null, editPersoDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, DisableReactionRecorderSuggestion::class, null, disableReactionRecorderSuggestionDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, GetScheduledCallId::class, null, getScheduledCallIdDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, GetAndUpdatePersoItem::class, null, getAndUpdatePersoItemDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, FetchAndUpdateLatestPhoneNumber::class, null, fetchAndUpdateLatestPhoneNumberDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, ObserveCallPerso::class, null, observeCallPersoDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ReadUserMode::class, null, readUserModeDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ReadPersoVideoUrl::class, null, readPersoVideoUrlDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ReadPersoVideoSequence::class, null, readPersoVideoSequenceDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveScheduledCall::class, null, observeScheduledCallDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveLatestPhoneNumber::class, null, observeLatestPhoneNumberDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ReadPersoRecipient::class, null, readPersoRecipientDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveVideoPerso::class, null, observeVideoPersoDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, StorePerso::class, null, storePersoDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, FetchPlayerAction::class, null, fetchPlayerActionDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, StoreSantaMessagesList::class, null, storeSantaMessagesListDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveKidsCornerAccess::class, null, observeKidsCornerAccessDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, GetFilteredForm::class, null, getFilteredFormDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, GetRecipients::class, null, getRecipientsDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        // LoadMoreData and ObservePagination are both factories. A caller that loads a page and
        // another that observes pagination therefore hold different instances, and the second sees
        // the first's progress only if that progress is kept in a dependency they share.
        rootScope.save(BeanDefinition(rootScope, LoadMoreData::class, null, loadMoreDataDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObservePagination::class, null, observePaginationDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ToggleBirthdayVideoAllowed::class, null, toggleBirthdayVideoAllowedDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, ObserveRecipients::class, null, observeRecipientsDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, GetLastRecipientNameAndPicture::class, null, getLastRecipientNameAndPictureDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, ObserveRecipientsWithDetails::class, null, observeRecipientsWithDetailsDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, RemoveRecipientAndUpdate::class, null, removeRecipientAndUpdateDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, ReadCreateRecipientFormId::class, null, readCreateRecipientFormIdDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, CreateRecipientAndUpdate::class, null, createRecipientAndUpdateDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, UpdateProfileInStore::class, null, updateProfileInStoreDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, UpdateAndSaveEmail::class, null, updateAndSaveEmailDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ReportVideoWatched::class, null, reportVideoWatchedDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, CanRankVideo::class, null, canRankVideoDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveProfile::class, null, observeProfileDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ReadProfile::class, null, readProfileDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, GetUserId::class, null, getUserIdDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, AwaitUserId::class, null, awaitUserIdDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ReadContactInfo::class, null, readContactInfoDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveUserInfoHeader::class, null, observeUserInfoHeaderDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        // This is the only Single among the profile entries. Every component that resolves
        // UpdateAndSaveProfile gets one shared instance, built on the first request because the
        // explicit second false rules out creation at startup. Changing it to Factory would give
        // each caller its own instance, so anything it keeps between calls would stop being common
        // to them.
        rootScope.save(BeanDefinition(rootScope, UpdateAndSaveProfile::class, null, updateAndSaveProfileDefinition.f, Kind.Single, emptyList(), module.makeOptions(false, false)), false)
        rootScope.save(BeanDefinition(rootScope, UpdateParentalCode::class, null, updateParentalCodeDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, DeleteParentalCode::class, null, deleteParentalCodeDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, GetParentalCode::class, null, getParentalCodeDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, RequestNewNamePronunciation::class, null, requestNewNamePronunciationDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveStoreFolder::class, null, observeStoreFolderDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveStoreFolderBanner::class, null, observeStoreFolderBannerDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveFolderDetailsAction::class, null, observeFolderDetailsActionDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, GetStoreProductName::class, null, getStoreProductNameDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, GetProductData::class, null, getProductDataDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, RefreshStoreFolder::class, null, refreshStoreFolderDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, DeleteStoreProducts::class, null, deleteStoreProductsDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveBlueBar::class, null, observeBlueBarDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveTrialEnd::class, null, observeTrialEndDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, IsFeatureEnabled::class, null, isFeatureEnabledDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, GetContextUpsell::class, null, getContextUpsellDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        // InvalidateEcomData is a factory, like the e-commerce observers around it. An
        // invalidation done through one instance can reach those observers only through state in
        // dependencies they share, because each resolution is a separate object.
        rootScope.save(BeanDefinition(rootScope, InvalidateEcomData::class, null, invalidateEcomDataDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveEcomPayments::class, null, observeEcomPaymentsDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveEcomProducts::class, null, observeEcomProductsDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveEcomProductsSimpleList::class, null, observeEcomProductsSimpleListDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)),
            false)
        rootScope.save(BeanDefinition(rootScope, IsProductAvailable::class, null, isProductAvailableDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, RefreshEcomProducts::class, null, refreshEcomProductsDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveEcomPaymentDeleted::class, null, observeEcomPaymentDeletedDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, GetUpSellCodes::class, null, getUpSellCodesDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, RedeemCode::class, null, redeemCodeDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        // A Single, so every component that resolves RedeemCodeSuccessEventBus gets the very same
        // object. For example, two screens injecting it both receive instance A. As a Factory they
        // would receive A and B, and anything held on one would not be on the other.
        rootScope.save(BeanDefinition(rootScope, RedeemCodeSuccessEventBus::class, null, redeemCodeSuccessEventBusDefinition.f, Kind.Single, emptyList(), module.makeOptions(false, false)), false)
        // NonCancellableTask resolves from this package and is a factory, so each requester gets a
        // fresh instance and no state is carried between requesters through it.
        rootScope.save(BeanDefinition(rootScope, NonCancellableTask::class, null, nonCancellableTaskDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ObserveDownload::class, null, observeDownloadDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, ReadLocale::class, null, readLocaleDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        rootScope.save(BeanDefinition(rootScope, UpdateAppLanguage::class, null, updateAppLanguageDefinition.f, Kind.Factory, emptyList(), module.makeOptions(false)), false)
        // This is a Single for the same reason as the redeem-code bus. Every injector of
        // ToggledKidsCornerVisibilityEventBus shares one instance, and only that keeps whatever is
        // stored on it visible to all of them.
        rootScope.save(BeanDefinition(rootScope, ToggledKidsCornerVisibilityEventBus::class, null, toggledKidsCornerVisibilityEventBusDefinition.f, Kind.Single, emptyList(), module.makeOptions(false, false)), false)
        // This is the last registration and the sixth Single, after CachingGetAssetUrls,
        // CachingGetInfoMessages, UpdateAndSaveProfile, RedeemCodeSuccessEventBus and
        // ToggledKidsCornerVisibilityEventBus. Every other type saved directly in this function is
        // a factory. CurrentUserMode comes from this package and, like the other singles, is built
        // lazily on its first lookup and then reused until the container is closed.
        rootScope.save(BeanDefinition(rootScope, CurrentUserMode::class, null, currentUserModeDefinition.f, Kind.Single, emptyList(), module.makeOptions(false, false)), false)
    }

}
