/*
 * Registers the network layer in a Koin module: two HTTP channels, the request classes that use
 * them, and the executors that wrap them. The two channels are lazy singletons of
 * ExecuteWithChannel. They are told apart only by a named qualifier, and their constructor
 * arguments are otherwise the same. Nearly every request class is a factory, so each injection
 * builds a new instance whose arguments Koin resolves by type at that moment. The executors and
 * the backend check pick a channel by name, and ErrorHandlingExecutor is a single instance
 * combining the authenticated executor, the backend check and an error state owner.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.data.assets.GetAssetsUrls
import com.valnezo.pnp.data.auth.CheckAccountExist
import com.valnezo.pnp.data.auth.CreateAccount
import com.valnezo.pnp.data.auth.DeAuthenticateUser
import com.valnezo.pnp.data.auth.DeleteUser
import com.valnezo.pnp.data.auth.GetTokens
import com.valnezo.pnp.data.auth.RefreshTokenRequest
import com.valnezo.pnp.data.auth.ResetPassword
import com.valnezo.pnp.data.auth.UpdateAccount
import com.valnezo.pnp.data.configuration.GetLocale
import com.valnezo.pnp.data.configuration.GetOneSignalAppId
import com.valnezo.pnp.data.configuration.UpdateConfig
import com.valnezo.pnp.data.ecommerce.CreateCart
import com.valnezo.pnp.data.ecommerce.FetchBillingHistory
import com.valnezo.pnp.data.ecommerce.FetchLiveStreamInfos
import com.valnezo.pnp.data.ecommerce.ListEcomProducts
import com.valnezo.pnp.data.ecommerce.PlaceOrder
import com.valnezo.pnp.data.ecommerce.SendRedeemCodeRequest
import com.valnezo.pnp.data.ecommerce.contextUpsell.FetchContextUpsell
import com.valnezo.pnp.data.ecommerce.features.FetchEnabledFeatures
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.gammification.RemoveUserTag
import com.valnezo.pnp.data.gammification.SetUserTags
import com.valnezo.pnp.data.messages.GetInfoMessages
import com.valnezo.pnp.data.perso.FetchInitialFormValues
import com.valnezo.pnp.data.perso.FetchLatestPhoneNumber
import com.valnezo.pnp.data.perso.FetchMyCreations
import com.valnezo.pnp.data.perso.GetBirthdayUpsellCode
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.data.perso.GetSantaMessages
import com.valnezo.pnp.data.perso.GetSharedPerso
import com.valnezo.pnp.data.perso.RankVideo
import com.valnezo.pnp.data.perso.RemovePerso
import com.valnezo.pnp.data.perso.SetShowInKidsCorner
import com.valnezo.pnp.data.perso.UpdatePerso
import com.valnezo.pnp.data.perso.call.CreateCall
import com.valnezo.pnp.data.perso.call.DeleteScheduledCall
import com.valnezo.pnp.data.perso.call.GetCallHistory
import com.valnezo.pnp.data.perso.call.GetCountries
import com.valnezo.pnp.data.perso.call.VerifyPhoneNumber
import com.valnezo.pnp.data.perso.email.GetEmailPreview
import com.valnezo.pnp.data.perso.email.ShareByEmail
import com.valnezo.pnp.data.perso.form.CreatePerso
import com.valnezo.pnp.data.perso.form.GetForm
import com.valnezo.pnp.data.profile.AssignOrder
import com.valnezo.pnp.data.profile.ChangePassword
import com.valnezo.pnp.data.profile.ConfirmNewPassword
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.UpdateEmail
import com.valnezo.pnp.data.profile.UpdateProfile
import com.valnezo.pnp.data.profile.ValidateResetToken
import com.valnezo.pnp.data.pronunciation.FetchNameExactPronunciation
import com.valnezo.pnp.data.pronunciation.FetchNamePronunciation
import com.valnezo.pnp.data.pronunciation.FetchNamePronunciationList
import com.valnezo.pnp.data.pronunciation.SubmitNewNamePronunciationRequest
import com.valnezo.pnp.data.recipient.CreateRecipient
import com.valnezo.pnp.data.recipient.FetchRecipients
import com.valnezo.pnp.data.recipient.GetRecipientData
import com.valnezo.pnp.data.recipient.RemoveRecipient
import com.valnezo.pnp.data.recipient.SendToggleBirthdayVideoRequest
import com.valnezo.pnp.data.recipient.UpdateRecipient
import com.valnezo.pnp.data.store.FetchScenarioDetails
import com.valnezo.pnp.data.store.FetchStoreFolderContent
import com.valnezo.pnp.data.store.FetchWidgetList
import com.valnezo.pnp.data.store.GetBlueBarMessage
import com.valnezo.pnp.data.store.SubscribeEmail
import com.valnezo.pnp.error.ErrorScreenStateOwner
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.network.upload.UploadAndCreateReaction
import com.valnezo.pnp.upload.CreateReaction
import com.valnezo.pnp.upload.UploadFile
import com.valnezo.pnp.upload.UploadFileChunksWithoutProgress
import com.valnezo.pnp.upload.UploadFileHttp
import com.valnezo.pnp.upload.UploadVideoHttp
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Definitions here run only when something asks for them. Nothing is built when the module is
 * loaded, and an unresolvable get() fails at the first request rather than at startup.
 */
val networkModule = module {
    // The qualifier is required because two definitions share the type ExecuteWithChannel.
    // Consumers must ask with named(ClientQualifier.ANONYMOUS) or
    // named(ClientQualifier.AUTHENTICATED), as the executor definitions below do.
    single(
        qualifier = named(ClientQualifier.ANONYMOUS),
        createdAtStart = false
    ) {
        // AuthProviderImpl is created inline rather than injected, so this channel keeps its own
        // provider instance for as long as the singleton lives.
        ExecuteWithChannel(
            qualifier = ClientQualifier.ANONYMOUS,
            urlMapper = get(),
            logger = get(),
            appConfig = get(),
            appLocaleProvider = get(),
            applicationListeners = get(),
            authProvider = AuthProviderImpl(get()),
            httpClientFactory = get()

        )
    }

    single(
        qualifier = named(ClientQualifier.AUTHENTICATED),
        createdAtStart = false
    ) {
        // The arguments match the anonymous channel except for the qualifier value, so any
        // difference between the two channels comes from how ExecuteWithChannel uses that
        // qualifier.
        ExecuteWithChannel(
            qualifier = ClientQualifier.AUTHENTICATED,
            urlMapper = get(),
            logger = get(),
            appConfig = get(),
            appLocaleProvider = get(),
            applicationListeners = get(),
            authProvider = AuthProviderImpl(get()),
            httpClientFactory = get()
        )
    }
    // UrlMapper is a factory, but each channel is a singleton that resolves it once. Each channel
    // therefore keeps the UrlMapper instance it received when it was first built.
    factory { UrlMapper(get()) }
    factory { GetAssetsUrls(get(), get()) }
    factory { UpdateConfig(get()) }
    factory { GetLocale(get()) }
    factory { GetOneSignalAppId(get()) }
    factory { ResetPassword(get()) }
    factory { CreateCart(get()) }
    factory { FetchBillingHistory(get()) }
    factory { ListEcomProducts(get()) }
    factory { PlaceOrder(get()) }
    factory { SendRedeemCodeRequest(get()) }
    factory { FetchLiveStreamInfos(get()) }
    factory { FetchWidgetList(get()) }
    factory { CheckAccountExist(get()) }
    factory { GetTokens(get()) }
    factory { CreateAccount(get()) }
    factory { DeleteUser(get()) }
    factory { AssignOrder(get()) }
    factory { UpdateAccount(get()) }
    factory { RefreshTokenRequest(get()) }
    factory { FetchNameExactPronunciation(get()) }
    factory { FetchNamePronunciation(get()) }
    factory { FetchNamePronunciationList(get()) }
    factory { SubmitNewNamePronunciationRequest(get()) }
    factory { FetchEnabledFeatures(get()) }
    factory { FetchMyCreations(get()) }
    factory { GetSharedPerso(get()) }
    factory { GetSantaMessages(get()) }
    factory { UpdatePerso(get()) }
    // The nested Factory class is what gets registered, so consumers inject
    // FetchInitialFormValues.Factory, not FetchInitialFormValues itself.
    factory { FetchInitialFormValues.Factory(get()) }
    factory { RemovePerso(get()) }
    factory { RankVideo(get()) }
    factory { ShareByEmail(get()) }
    factory { CreateCall(get()) }
    factory { GetPersoItem(get()) }
    factory { FetchLatestPhoneNumber(get()) }
    factory { GetCountries(get()) }
    factory { VerifyPhoneNumber(get()) }
    factory { CreateRecipient(get()) }
    factory { UpdateRecipient(get()) }
    factory { RemoveRecipient(get()) }
    factory { FetchRecipients(get()) }
    factory { GetRecipientData(get()) }
    factory { SendToggleBirthdayVideoRequest(get()) }
    factory { GetForm(get()) }
    // Like the entry above, this registers CreatePerso.Factory. Its three constructor arguments
    // are matched by type, so each argument type must be defined exactly once in the loaded
    // modules.
    factory { CreatePerso.Factory(get(), get(), get()) }
    factory { FlattenPersoItem(get(), get()) }
    factory { GetEmailPreview(get()) }
    factory { GetCallHistory(get()) }
    factory { FetchStoreFolderContent(get()) }
    factory { FetchScenarioDetails(get()) }
    factory { GetInfoMessages(get()) }
    // SubscribeDevice has no import, so it resolves from this package, com.valnezo.pnp.network.
    factory { SubscribeDevice(get()) }
    factory { FetchContextUpsell(get()) }
    factory { GetBirthdayUpsellCode(get()) }
    factory { GetUserTags(get()) }
    factory { SetUserTags(get()) }
    factory { RemoveUserTag(get()) }
    factory { GetBlueBarMessage(get()) }
    factory { SetShowInKidsCorner(get()) }
    factory { DeleteScheduledCall(get()) }
    factory { SubscribeEmail(get()) }
    factory { GetProfile(get()) }
    factory { ChangePassword(get()) }
    factory { ValidateResetToken(get()) }
    factory { ConfirmNewPassword(get()) }
    factory { UpdateProfile(get()) }
    factory { UpdateEmail(get()) }
    // The three arguments are resolved by type. Adding a second unqualified definition of any of
    // those types would make the lookup ambiguous.
    factory { DeAuthenticateUser(get(), get(), get()) }
    factory { UploadFile(get()) }
    factory { UploadFileChunksWithoutProgress(get()) }
    factory { UploadVideoHttp(get(), get()) }
    factory { UploadFileHttp(get(), get()) }
    factory { CreateReaction(get()) }
    // Five dependencies are resolved by type for each new instance, so every
    // UploadAndCreateReaction receives fresh instances of any factory-scoped dependencies.
    factory { UploadAndCreateReaction(get(), get(), get(), get(), get()) }
    // The first argument is fetched by name to receive the anonymous channel singleton. The other
    // two arguments are resolved by type.
    factory { AnonymousExecutor(get(named(ClientQualifier.ANONYMOUS)), get(), get()) }
    // This mirrors AnonymousExecutor but is bound to the authenticated channel. Both wrappers are
    // factories around a shared channel singleton.
    factory { AuthenticatedExecutor(get(named(ClientQualifier.AUTHENTICATED)), get(), get()) }
    // CheckIsBackendUp also runs on the authenticated channel, so it shares that channel's single
    // AuthProviderImpl with AuthenticatedExecutor.
    factory { CheckIsBackendUp(get(named(ClientQualifier.AUTHENTICATED)), get(), get(), get(), get()) }
    // This is a single, so its authenticatedExecutor and checkIsBackendUp are resolved once at
    // creation. They stay fixed for the executor's lifetime, even though both are registered as
    // factories.
    single(createdAtStart = false) {
        ErrorHandlingExecutor(
            errorStateOwner = get(),
            authenticatedExecutor = get(),
            checkIsBackendUp = get()
        )
    }

    // This is a factory, so each injection receives a new ErrorScreenStateOwner, and two consumers
    // do not share one instance through Koin.
    factory { ErrorScreenStateOwner(get()) }
}
