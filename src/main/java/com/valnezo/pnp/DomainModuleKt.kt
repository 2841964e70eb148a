/*
 * Declares the Koin dependency-injection module for the domain layer. Repositories, two caching
 * classes, event buses and one shared state holder are registered as singles, and the many
 * use-case classes as factories. Each definition's lambda runs only when something requests that
 * type. Inside it, every get() resolves one constructor parameter from the same container by the
 * parameter's expected type, and lazy { get() } puts off that lookup until the value is first
 * read. Several definitions bind an implementation to an interface, so consumers must request the
 * interface. If no loaded module defines a requested type, resolution fails when that type is
 * requested, not when the module is built.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.auth.ClearProfile
import com.valnezo.pnp.data.auth.ClearRecipients
import com.valnezo.pnp.data.auth.DeleteUserAndLogout
import com.valnezo.pnp.data.auth.HasMarketingEmailAccepted
import com.valnezo.pnp.data.auth.IsTokenExpired
import com.valnezo.pnp.data.auth.IsTokenExpiredImpl
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.auth.IsUserLoggedInImpl
import com.valnezo.pnp.data.auth.LoginUser
import com.valnezo.pnp.data.auth.LoginUserImpl
import com.valnezo.pnp.data.auth.Logout
import com.valnezo.pnp.data.auth.LogoutImpl
import com.valnezo.pnp.data.auth.MigrateTokensToSecureStorage
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedInImpl
import com.valnezo.pnp.data.auth.ObserveLoginStateChange
import com.valnezo.pnp.data.auth.ObserveTokens
import com.valnezo.pnp.data.auth.ReadTokens
import com.valnezo.pnp.data.auth.ReadTokensImpl
import com.valnezo.pnp.data.auth.refreshTokenDefinition
import com.valnezo.pnp.data.auth.RegisterUser
import com.valnezo.pnp.data.auth.RegisterUserImpl
import com.valnezo.pnp.data.configuration.GetBlackFridayDiscount
import com.valnezo.pnp.data.configuration.GetFreeFormVerdictUpsellScenarioRedirec
import com.valnezo.pnp.data.configuration.GetFreeScenarioVerdictUpsell
import com.valnezo.pnp.data.configuration.GetCountryCode
import com.valnezo.pnp.data.configuration.GetFacebookLoginEnabled
import com.valnezo.pnp.data.configuration.GetGiftTagScenarioId
import com.valnezo.pnp.data.configuration.GetGlobalError
import com.valnezo.pnp.data.configuration.GetHotDaysPercentBlock
import com.valnezo.pnp.data.configuration.GetIsNewBottomBarEnabled
import com.valnezo.pnp.data.configuration.GetIsNewCallStore
import com.valnezo.pnp.data.configuration.GetIsTalkToSantaEnabled
import com.valnezo.pnp.data.configuration.GetKinderDisableConfig
import com.valnezo.pnp.data.configuration.GetKinderPluralConfig
import com.valnezo.pnp.data.configuration.GetPremiumProductOrder
import com.valnezo.pnp.data.configuration.GetPremiumTabStyle
import com.valnezo.pnp.data.configuration.GetShowChurnUser
import com.valnezo.pnp.data.configuration.IsBlackFridayEnabled
import com.valnezo.pnp.data.configuration.IsXmasEvePlanB
import com.valnezo.pnp.data.configuration.ObserveChatIds
import com.valnezo.pnp.data.configuration.ObserveChpAppointmentUrl
import com.valnezo.pnp.data.configuration.ObserveChpConfig
import com.valnezo.pnp.data.configuration.ObserveConfig
import com.valnezo.pnp.data.configuration.ObserveConfigFormId
import com.valnezo.pnp.data.configuration.ObserveKinderBundleScenarioId
import com.valnezo.pnp.data.configuration.ObserveKinderSingleScenarioId
import com.valnezo.pnp.data.configuration.ObserveForceAcceptTos
import com.valnezo.pnp.data.configuration.ObserveOneSignalAppId
import com.valnezo.pnp.data.configuration.ObservePromptMarketingEmail
import com.valnezo.pnp.data.configuration.ReadBedTimeAiScenarioId
import com.valnezo.pnp.data.configuration.ShouldShowBuyingButtons
import com.valnezo.pnp.data.configuration.ReadAiFeatureAvailable
import com.valnezo.pnp.data.configuration.ReadChpBedtimeScenarioId
import com.valnezo.pnp.data.configuration.ReadCountryCode
import com.valnezo.pnp.data.configuration.ReadLoginAgeLimit
import com.valnezo.pnp.data.configuration.ShouldPromptMarketingEmail
import com.valnezo.pnp.data.configuration.language.ReadLocale
import com.valnezo.pnp.data.configuration.language.UpdateAppLanguage
import com.valnezo.pnp.data.configuration.scenarioIds.GetFreeVideoScenarioId
import com.valnezo.pnp.data.download.ObserveDownload
import com.valnezo.pnp.data.ecommerce.GetUpSellCodes
import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import com.valnezo.pnp.data.ecommerce.IsProductAvailable
import com.valnezo.pnp.data.ecommerce.ObserveEcomPaymentDeleted
import com.valnezo.pnp.data.ecommerce.ObserveEcomPayments
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.ecommerce.ObserveEcomProductsSimpleList
import com.valnezo.pnp.data.ecommerce.ObserveTrialEnd
import com.valnezo.pnp.data.ecommerce.ReadEcomProducts
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.data.ecommerce.RedeemCodeSuccessEventBus
import com.valnezo.pnp.data.ecommerce.RefreshEcomProducts
import com.valnezo.pnp.data.ecommerce.contextUpsell.GetContextUpsell
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabledImpl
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
import com.valnezo.pnp.data.perso.FetchPlayerAction
import com.valnezo.pnp.data.perso.FetchAndUpdateLatestPhoneNumber
import com.valnezo.pnp.data.perso.GetAndUpdatePersoItem
import com.valnezo.pnp.data.perso.GetScheduledCallId
import com.valnezo.pnp.data.perso.ObserveCallPerso
import com.valnezo.pnp.data.perso.ObserveKidsCornerAccess
import com.valnezo.pnp.data.perso.ObserveKidsCornerAccessImpl
import com.valnezo.pnp.data.perso.ObserveLatestPhoneNumber
import com.valnezo.pnp.data.perso.ObserveScheduledCall
import com.valnezo.pnp.data.perso.ObserveVideoPerso
import com.valnezo.pnp.data.perso.ReadPersoRecipient
import com.valnezo.pnp.data.perso.ReadUserMode
import com.valnezo.pnp.data.perso.ReadUserModeImpl
import com.valnezo.pnp.data.perso.ReportVideoWatched
import com.valnezo.pnp.data.perso.ShouldSuggestReactionRecorder
import com.valnezo.pnp.data.perso.StorePerso
import com.valnezo.pnp.data.perso.StoreSantaMessagesList
import com.valnezo.pnp.data.perso.ToggledKidsCornerVisibilityEventBus
import com.valnezo.pnp.data.perso.form.GetFilteredForm
import com.valnezo.pnp.data.perso.form.GetFilteredFormImpl
import com.valnezo.pnp.data.perso.form.ReadPersoVideoSequence
import com.valnezo.pnp.data.perso.form.ReadPersoVideoUrl
import com.valnezo.pnp.data.profile.AwaitUserId
import com.valnezo.pnp.data.profile.DeleteParentalCode
import com.valnezo.pnp.data.profile.GetParentalCode
import com.valnezo.pnp.data.profile.UpdateParentalCode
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
import com.valnezo.pnp.data.profile.UpdateProfileInStore
import com.valnezo.pnp.data.profile.UpdateProfileInStoreImpl
import com.valnezo.pnp.data.pronunciation.IsRecordingNamePronunciationEnabled
import com.valnezo.pnp.data.pronunciation.RequestNewNamePronunciation
import com.valnezo.pnp.data.pronunciation.RequestNewNamePronunciationImpl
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
import com.valnezo.pnp.data.store.ObserveStoreFolderDetails
import com.valnezo.pnp.data.store.RefreshStoreFolder
import com.valnezo.pnp.repositories.BarMessageRepository
import com.valnezo.pnp.repositories.ConfigRepository
import com.valnezo.pnp.repositories.JourneyRepository
import com.valnezo.pnp.repositories.KinderCrmRepository
import com.valnezo.pnp.repositories.LocaleRepository
import com.valnezo.pnp.repositories.PersoRepository
import com.valnezo.pnp.repositories.ProductsRepository
import com.valnezo.pnp.repositories.ProfileRepository
import com.valnezo.pnp.repositories.RecipientRepository
import com.valnezo.pnp.repositories.SharedPersoRepository
import com.valnezo.pnp.repositories.StoreFolderRepository
import com.valnezo.pnp.repositories.SupportChatRepository

import org.koin.dsl.module

/**
 * Definitions here can be declared in any order. Koin looks each type up only when get() runs, not
 * when the module block runs. That is why Logout can use DeleteStoreProducts and
 * InvalidateEcomData, which are declared further down.
 */
val domainModule = module {
    // A single is built once per Koin container, on its first request, and the same instance is
    // then handed to every consumer. So the repositories registered here share whatever state they
    // hold across all the use cases that inject them.
    single { ConfigRepository(get()) }
    single { LocaleRepository(get()) }
    single { PersoRepository(get(), get()) }
    single { SharedPersoRepository(get()) }
    // The first three arguments are Kotlin Lazy wrappers, so building ProfileRepository does not
    // resolve them. They are resolved on the first read of value. A dependency that itself needs
    // ProfileRepository therefore does not make resolution recurse while ProfileRepository is
    // being constructed. The fourth argument is resolved at once.
    single { ProfileRepository(lazy { get() }, lazy { get() }, lazy { get() }, get()) }
    // Only the third argument is deferred with lazy. The first two are resolved, and if needed
    // built, while StoreFolderRepository itself is being created.
    single { StoreFolderRepository(get(), get(), lazy { get() }) }
    single { ProductsRepository(get()) }
    // Each bare get() is typed by the matching constructor parameter. If two parameters have the
    // same type, both receive the same definition, and for a single that means the same instance.
    single { RecipientRepository(get(), get(), get(), get(), get()) }
    single { JourneyRepository(get(), get(), get(), get(), get(), get()) }
    single { BarMessageRepository(get(), get()) }
    single { SupportChatRepository(get()) }
    // Of the eight arguments, the first and third are resolved eagerly and the other six through
    // lazy. Creating this single therefore triggers only two lookups. The rest happen the first
    // time the repository reads each value.
    single {
        KinderCrmRepository(
            get(),
            lazy { get() },
            get(),
            lazy { get() },
            lazy { get() },
            lazy { get() },
            lazy { get() },
            lazy { get() },
        )
    }
    // As singles, these two caching classes keep whatever they store for the lifetime of the
    // container, and every caller shares it. Registered as factories, each consumer would get a
    // fresh instance holding nothing yet.
    single { CachingGetAssetUrls(get()) }
    single { CachingGetInfoMessages(get()) }
    // A factory builds a new instance on every request. Two classes that inject the same use case
    // therefore hold separate objects, and any state inside them is not shared.
    factory { ObserveConfig(get()) }
    factory { ObserveChpAppointmentUrl(get()) }
    factory { ObserveIsPremiumUser(get()) }
    factory { ObserveIsMagicPassUser(get()) }
    factory { ObserveStoreFolderDetails(get()) }
    factory { GetMyCreationsUpSell(get()) }
    factory { UpdateMyCreationsUpSell(get()) }
    factory { ObserveConfigFormId(get()) }
    factory { ObserveChpConfig(get()) }
    factory { IsBlackFridayEnabled(get()) }
    factory { GetFacebookLoginEnabled(get()) }
    factory { IsXmasEvePlanB(get()) }
    factory { GetPremiumTabStyle(get()) }
    factory { GetPremiumProductOrder(get()) }
    factory { ObserveMumablueIds(get()) }
    factory { ObserveKinderSingleScenarioId(get()) }
    factory { GetKinderDisableConfig(get()) }
    factory { ObserveKinderBundleScenarioId(get()) }
    factory { GetKinderPluralConfig(get()) }
    factory { ShouldPromptMarketingEmail(get()) }
    factory { GetCountryCode(get()) }
    factory { ReadCountryCode(get()) }
    factory { ReadChpBedtimeScenarioId(get()) }
    factory { ReadAiFeatureAvailable(get()) }
    factory { ObserveChatIds(get()) }
    // Both arguments are resolved by parameter type on each request. Because this is a factory,
    // the repositories behind them are still the shared singles.
    factory { GetOrCreateCalendarItems(get(), get()) }
    factory { GetOpenedCalendars(get()) }
    factory { InsertOpenedCalendar(get()) }
    factory { IsRecordingNamePronunciationEnabled(get()) }
    // Called inside the module block, so any definitions it declares are registered in this module
    // alongside the ones listed here.
    refreshTokenDefinition()
    // The type argument registers this definition under the Logout interface only. Consumers must
    // ask for Logout, because requesting LogoutImpl directly finds no definition.
    factory<Logout> {
        // The explicit type arguments request the DeleteStoreProducts and InvalidateEcomData
        // definitions by their exact classes, whatever type the matching LogoutImpl parameters
        // declare. The other seven arguments are inferred from their parameter types.
        LogoutImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get<DeleteStoreProducts>(),
            get(),
            get(),
            get<InvalidateEcomData>(),
        )
    }
    // Bound to the LoginUser interface. Like Logout, it asks for DeleteStoreProducts and
    // InvalidateEcomData by explicit type, so both resolve to the factories declared further down
    // and a fresh instance of each is built per login use case.
    factory<LoginUser> {
        LoginUserImpl(
            get(),
            get(),
            get(),
            get(),
            get<DeleteStoreProducts>(),
            get<InvalidateEcomData>()
        )
    }
    // Bound to RegisterUser. It takes five arguments, the last two being the same explicitly typed
    // store and e-commerce definitions used by LoginUserImpl.
    factory<RegisterUser> {
        RegisterUserImpl(
            get(),
            get(),
            get(),
            get<DeleteStoreProducts>(),
            get<InvalidateEcomData>()
        )
    }
    factory { DeleteUserAndLogout(get(), get(), get()) }
    // Each interface binding on this and the next lines creates a new implementation per request.
    // The interface type is the only key under which the implementation can be resolved.
    factory<ReadTokens> { ReadTokensImpl(get()) }
    factory<IsTokenExpired> { IsTokenExpiredImpl(get()) }
    factory { ObserveTokens(get()) }
    factory { ClearProfile(get()) }
    factory { ClearMyCreationsUpSell(get()) }
    factory { ClearRecipients(get()) }
    factory { MigrateTokensToSecureStorage(get(), get()) }
    // Bound to IsUserLoggedIn. The observing variant declared a few lines below is a separate
    // interface binding, so the two must be requested by their own types.
    factory<IsUserLoggedIn> { IsUserLoggedInImpl(get()) }
    factory { ObserveIsAnonymousUser(get()) }
    factory { ObserveAnonymousStateChanged(get()) }
    factory { IsAnonymousUser(get()) }
    factory { HasMarketingEmailAccepted(get()) }
    factory { GetFreeScenarioVerdictUpsell(get()) }
    factory { GetFreeFormVerdictUpsellScenarioRedirec(get()) }
    factory { GetGiftTagScenarioId(get()) }
    factory { GetBlackFridayDiscount(get()) }
    factory<ObserveIsUserLoggedIn> {
        ObserveIsUserLoggedInImpl(get())
    }
    factory { ObserveLoginStateChange(get()) }
    factory { EditPerso(get(), get()) }
    factory { DisableReactionRecorderSuggestion(get(), get()) }
    factory { ShouldSuggestReactionRecorder(get()) }
    factory { GetScheduledCallId(get()) }
    factory { GetAndUpdatePersoItem(get(), get()) }
    factory { FetchAndUpdateLatestPhoneNumber(get(), get()) }
    factory { ObserveCallPerso(get()) }
    factory<ReadUserMode> { ReadUserModeImpl(get()) }
    factory { ReadPersoVideoUrl(get()) }
    factory { ReadPersoVideoSequence(get()) }
    factory { ObserveLatestPhoneNumber(get()) }
    factory { ReadPersoRecipient(get()) }
    factory { ObserveVideoPerso(get()) }
    factory { StorePerso(get()) }
    factory { StoreSantaMessagesList(get()) }
    // GetFilteredFormImpl takes three constructor dependencies, resolved by type, and is reachable
    // only as GetFilteredForm.
    factory<GetFilteredForm> { GetFilteredFormImpl(get(), get(), get()) }
    factory { GetRecipients(get(), get()) }
    factory { LoadMoreData(get(), get()) }
    factory { ObservePagination(get()) }
    factory { ToggleBirthdayVideoAllowed(get(), get()) }
    factory { GetLastRecipientNameAndPicture(get(), get()) }
    factory { ObserveRecipientsWithDetails(get(), get(), get()) }
    factory { RemoveRecipientAndUpdate(get(), get(), get()) }
    factory { ReadCreateRecipientFormId(get()) }
    factory { CreateRecipientAndUpdate(get(), get(), get()) }
    // Registered as the UpdateProfileInStore interface. Code that needs this behaviour must inject
    // the interface, not UpdateProfileInStoreImpl.
    factory<UpdateProfileInStore> { UpdateProfileInStoreImpl(get()) }
    factory { UpdateAndSaveEmail(get(), get(), get()) }
    factory { ReportVideoWatched(get(), get(), get(), get()) }
    factory { CanRankVideo(get()) }
    factory { ObserveProfile(get()) }
    factory { ReadProfile(get()) }
    factory { GetUserId(get()) }
    factory { AwaitUserId(get()) }
    factory { ReadContactInfo(get()) }
    factory { ObserveUserInfoHeader(get()) }
    // Unlike the use cases around it, this one is a single. All consumers share one instance and
    // one set of its four dependencies, created on its first request.
    single { UpdateAndSaveProfile(get(), get(), get(), get())  }
    // RequestNewNamePronunciationImpl is exposed only through the RequestNewNamePronunciation
    // interface, and a new one is built for each request.
    factory<RequestNewNamePronunciation> { RequestNewNamePronunciationImpl(get(), get()) }
    // All eight dependencies are resolved by parameter type each time this factory runs, so every
    // injection of ObserveStoreFolder builds its full dependency graph again.
    factory {
        ObserveStoreFolder(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory { ObserveStoreFolderBanner(get()) }
    factory { GetStoreProductName(get()) }
    factory { GetProductData(get()) }
    factory { RefreshStoreFolder(get(), get()) }
    factory { DeleteStoreProducts(get()) }
    factory { ObserveBlueBar(get(), get()) }
    factory { ObserveTrialEnd(get()) }
    // IsFeatureEnabledImpl needs three dependencies and is resolvable only as IsFeatureEnabled.
    factory<IsFeatureEnabled> { IsFeatureEnabledImpl(get(), get(), get()) }
    factory { GetContextUpsell(get(), get(), get()) }
    // InvalidateEcomData is a factory. Logout, LoginUser and RegisterUser therefore each receive
    // their own instance, even though they request the same type.
    factory { InvalidateEcomData(get(), get()) }
    factory { ObserveEcomPayments(get(), get()) }
    factory { ObserveEcomProducts(get()) }
    factory { ReadEcomProducts(get()) }
    factory { ObserveEcomProductsSimpleList(get()) }
    factory { IsProductAvailable(get()) }
    factory { RefreshEcomProducts(get(), get()) }
    factory { ObserveEcomPaymentDeleted(get(), get()) }
    factory { GetUpSellCodes(get()) }
    factory { RedeemCode(get(), get(), get()) }
    factory { GetHotDaysPercentBlock(get()) }
    factory { ReadLoginAgeLimit(get()) }
    factory { GetIsNewBottomBarEnabled(get()) }
    factory { GetIsNewCallStore(get()) }
    factory { GetIsTalkToSantaEnabled(get()) }
    factory { GetFreeVideoScenarioId(get()) }
    factory { GetGlobalError(get()) }
    factory { ObserveOneSignalAppId(get()) }
    factory { GetShowChurnUser(get()) }
    factory { ObserveForceAcceptTos(get()) }
    factory { ObservePromptMarketingEmail(get()) }
    factory { ShouldShowBuyingButtons(get()) }
    factory { ReadBedTimeAiScenarioId(get()) }
    factory { GetParentalCode(get()) }
    factory { UpdateParentalCode(get()) }
    factory { DeleteParentalCode(get()) }
    // Bound to the ObserveKidsCornerAccess interface, with one constructor dependency resolved by
    // type.
    factory<ObserveKidsCornerAccess> { ObserveKidsCornerAccessImpl(get()) }
    factory { ObserveScheduledCall(get()) }
    factory { ObserveRecipients(get()) }
    factory { ObserveFolderDetailsAction(get(), get()) }
    factory { ObserveIsGiftTagAvailable(get()) }
    // FetchPlayerAction has six parameters, each resolved by its type when the factory runs. A
    // parameter type with no definition in the loaded modules makes this request fail.
    factory { FetchPlayerAction(get(), get(), get(), get(), get(), get()) }
    // A single, so every class that publishes or listens through RedeemCodeSuccessEventBus gets
    // the same instance. As a factory, each injector would receive its own bus, and events sent on
    // one would not reach the others.
    single { RedeemCodeSuccessEventBus() }
    // NonCancellableTaskImpl takes no constructor arguments. It is exposed as NonCancellableTask,
    // and a new instance is created each time it is requested.
    factory<NonCancellableTask> { NonCancellableTaskImpl() }
    factory { ObserveDownload(get()) }
    factory { ReadLocale(get()) }
    factory { UpdateAppLanguage(get()) }
    // A single, for the same reason as the redeem-code bus. Senders and receivers of kids-corner
    // visibility toggles must share one instance for a toggle sent by one to reach the others.
    single { ToggledKidsCornerVisibilityEventBus() }
    // A single with no constructor arguments. Every consumer reads and writes one shared
    // CurrentUserMode instance for the life of the container, so a change made through one
    // injection is seen by all the others.
    single { CurrentUserMode() }
}
