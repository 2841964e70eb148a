/*
 * Registers the app's network layer with Koin, mapping each data-layer interface to the
 * implementation that talks to the backend. Singles (two caches sharing one coroutine scope, the
 * gRPC client factory, one OkHttpClient with a disk cache, the error-handling executor and two
 * channel holders) are built once per Koin container and then shared. Factories build a new object
 * on every resolution, and each get() inside them pulls a dependency from this module or another
 * one. A missing binding therefore fails only when a definition that needs it is first resolved,
 * not when the module loads. The final definitions derive the gRPC channel's host, port and
 * transport from the configured base URL.
 */
package com.valnezo.pnp.network

import com.valnezo.pnp.analytics.TrackEvent
import com.valnezo.pnp.billing.DisableAutoRenewal
import com.valnezo.pnp.billing.EnableAutoRenewal
import com.valnezo.pnp.billing.FindAccount
import com.valnezo.pnp.billing.ListUserPass
import com.valnezo.pnp.billing.RefundUserPass
import com.valnezo.pnp.billing.RestorePurchases
import com.valnezo.pnp.data.assets.GetAssetsUrls
import com.valnezo.pnp.data.auth.CheckAccountExist
import com.valnezo.pnp.data.auth.CreateAccount
import com.valnezo.pnp.data.auth.DeAuthenticateUser
import com.valnezo.pnp.data.auth.DeleteUser
import com.valnezo.pnp.data.auth.GetTokens
import com.valnezo.pnp.data.auth.ReadTokens
import com.valnezo.pnp.data.auth.RefreshToken
import com.valnezo.pnp.data.auth.RefreshTokenRequest
import com.valnezo.pnp.data.auth.ResetPassword
import com.valnezo.pnp.data.auth.UpdateAccount
import com.valnezo.pnp.data.chatbot.EndSupportChat
import com.valnezo.pnp.data.chatbot.GetSupportChatStatus
import com.valnezo.pnp.data.chatbot.InitiateSupportChat
import com.valnezo.pnp.data.chatbot.SendMessageChatBot
import com.valnezo.pnp.data.chatbot.SubmitChatRating
import com.valnezo.pnp.data.configuration.FetchLocales
import com.valnezo.pnp.data.configuration.GetConfig
import com.valnezo.pnp.data.configuration.GetLocale
import com.valnezo.pnp.data.configuration.GetOneSignalAppId
import com.valnezo.pnp.data.configuration.UpdateConfig
import com.valnezo.pnp.data.ecommerce.CreateCart
import com.valnezo.pnp.data.ecommerce.FetchBillingHistory
import com.valnezo.pnp.data.ecommerce.FetchLiveStreamInfos
import com.valnezo.pnp.data.ecommerce.ListEcomProducts
import com.valnezo.pnp.data.ecommerce.PlaceOrder
import com.valnezo.pnp.data.ecommerce.PurchaseOrder
import com.valnezo.pnp.data.ecommerce.SendRedeemCodeRequest
import com.valnezo.pnp.data.ecommerce.contextUpsell.FetchContextUpsell
import com.valnezo.pnp.data.ecommerce.features.FetchEnabledFeatures
import com.valnezo.pnp.data.faq.GetFaqArticle
import com.valnezo.pnp.data.faq.ListFaqArticles
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.gammification.RemoveUserTag
import com.valnezo.pnp.data.gammification.SetUserTags
import com.valnezo.pnp.data.journey.GetJourney
import com.valnezo.pnp.data.journey.GetJourneysState
import com.valnezo.pnp.data.journey.RegisterJourney
import com.valnezo.pnp.data.journey.UnregisterJourney
import com.valnezo.pnp.data.journey.UpdateJourney
import com.valnezo.pnp.data.magicLink.CreateUserViaMagicLink
import com.valnezo.pnp.data.magicLink.SendMagicLink
import com.valnezo.pnp.data.messages.GetInfoMessages
import com.valnezo.pnp.data.perso.FetchInitialFormValues
import com.valnezo.pnp.data.perso.FetchLatestPhoneNumber
import com.valnezo.pnp.data.perso.FetchMyCreations
import com.valnezo.pnp.data.perso.GetBirthdayUpsellCode
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.data.perso.GetSantaMessages
import com.valnezo.pnp.data.perso.GetSharedPerso
import com.valnezo.pnp.data.perso.GetSharedPersoItem
import com.valnezo.pnp.data.perso.RankVideo
import com.valnezo.pnp.data.perso.RatePersoItem
import com.valnezo.pnp.data.perso.RemovePerso
import com.valnezo.pnp.data.perso.SetShowInKidsCorner
import com.valnezo.pnp.data.perso.UpdatePerso
import com.valnezo.pnp.data.perso.call.CreateCall
import com.valnezo.pnp.data.perso.call.DeleteScheduledCall
import com.valnezo.pnp.data.perso.call.GetCallHistory
import com.valnezo.pnp.data.perso.call.GetCountries
import com.valnezo.pnp.data.perso.call.GetDelayedSchedule
import com.valnezo.pnp.data.perso.call.VerifyPhoneNumber
import com.valnezo.pnp.data.perso.conversation.GetConversation
import com.valnezo.pnp.data.perso.conversation.StartConversation
import com.valnezo.pnp.data.perso.conversation.StopConversation
import com.valnezo.pnp.data.perso.email.GetEmailPreview
import com.valnezo.pnp.data.perso.email.ShareByEmail
import com.valnezo.pnp.data.perso.form.CreateDraft
import com.valnezo.pnp.data.perso.form.CreatePerso
import com.valnezo.pnp.data.perso.form.DeleteDraft
import com.valnezo.pnp.data.perso.form.EditDraft
import com.valnezo.pnp.data.perso.form.GetForm
import com.valnezo.pnp.data.perso.form.ListDraftItems
import com.valnezo.pnp.data.perso.form.ai.CreateAiReviewTicket
import com.valnezo.pnp.data.perso.form.ai.GenerateSystemInputData
import com.valnezo.pnp.data.perso.form.moderation.ValidateFreeText
import com.valnezo.pnp.data.profile.AssignOrder
import com.valnezo.pnp.data.profile.ChangePassword
import com.valnezo.pnp.data.profile.ConfirmNewPassword
import com.valnezo.pnp.data.profile.ConfirmUserEmail
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ListUserConsents
import com.valnezo.pnp.data.profile.SaveUserConsents
import com.valnezo.pnp.data.profile.UpdateEmail
import com.valnezo.pnp.data.profile.UpdateProfile
import com.valnezo.pnp.data.profile.ValidateResetToken
import com.valnezo.pnp.data.pronunciation.FetchNameExactPronunciation
import com.valnezo.pnp.data.pronunciation.FetchNamePronunciation
import com.valnezo.pnp.data.pronunciation.FetchNamePronunciationList
import com.valnezo.pnp.data.pronunciation.SubmitNewNamePronunciationRequest
import com.valnezo.pnp.data.recipient.CreateRecipient
import com.valnezo.pnp.data.recipient.FetchRecipient
import com.valnezo.pnp.data.recipient.FetchRecipients
import com.valnezo.pnp.data.recipient.GetRecipientData
import com.valnezo.pnp.data.recipient.RemoveRecipient
import com.valnezo.pnp.data.recipient.SendToggleBirthdayVideoRequest
import com.valnezo.pnp.data.recipient.UpdateRecipient
import com.valnezo.pnp.data.store.FetchScenarioCard
import com.valnezo.pnp.data.store.FetchScenarioDetails
import com.valnezo.pnp.data.store.FetchStoreFolderByTheme
import com.valnezo.pnp.data.store.FetchStoreFolderContent
import com.valnezo.pnp.data.store.FetchWidgetList
import com.valnezo.pnp.data.store.GetBlueBarMessage
import com.valnezo.pnp.data.store.GetScenarioCard
import com.valnezo.pnp.data.store.SubscribeEmail
import com.valnezo.pnp.error.ErrorScreenStateOwner
import com.valnezo.pnp.network.assets.GetAssetsUrlsImpl
import com.valnezo.pnp.network.auth.CheckAccountExistImpl
import com.valnezo.pnp.network.auth.CreateAccountImpl
import com.valnezo.pnp.network.auth.DeAuthenticateUserImpl
import com.valnezo.pnp.network.auth.DeleteUserImpl
import com.valnezo.pnp.network.auth.GetTokensImpl
import com.valnezo.pnp.network.auth.RefreshTokenRequestImpl
import com.valnezo.pnp.network.auth.ResetPasswordImpl
import com.valnezo.pnp.network.auth.UpdateAccountImpl
import com.valnezo.pnp.network.bi.TrackEventImpl
import com.valnezo.pnp.network.billing.DisableAutoRenewalImpl
import com.valnezo.pnp.network.billing.EnableAutoRenewalImpl
import com.valnezo.pnp.network.billing.FindAccountImpl
import com.valnezo.pnp.network.billing.ListUserPassImpl
import com.valnezo.pnp.network.billing.RefundUserPassImpl
import com.valnezo.pnp.network.billing.RestorePurchaseImpl
import com.valnezo.pnp.network.chatbot.EndSupportChatImpl
import com.valnezo.pnp.network.chatbot.GetSupportChatStatusImpl
import com.valnezo.pnp.network.chatbot.InitiateSupportChatImpl
import com.valnezo.pnp.network.chatbot.SendMessageChatBotImpl
import com.valnezo.pnp.network.chatbot.SubmitChatRatingImpl
import com.valnezo.pnp.network.ecommerce.CreateCartImpl
import com.valnezo.pnp.network.ecommerce.FetchBillingHistoryImpl
import com.valnezo.pnp.network.ecommerce.FetchEnabledFeaturesImpl
import com.valnezo.pnp.network.ecommerce.FetchLiveStreamInfosImpl
import com.valnezo.pnp.network.ecommerce.ListEcomProductsImpl
import com.valnezo.pnp.network.ecommerce.PlaceOrderImpl
import com.valnezo.pnp.network.ecommerce.PurchaseOrderImpl
import com.valnezo.pnp.network.ecommerce.SendRedeemCodeRequestImpl
import com.valnezo.pnp.network.ecommerce.contextUpsel.FetchContextUpsellImpl
import com.valnezo.pnp.network.faq.GetFaqArticleImpl
import com.valnezo.pnp.network.faq.ListFaqArticlesImpl
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.network.flattening.FlattenPersoItemImpl
import com.valnezo.pnp.network.flattening.GetFlatteningRenderCommands
import com.valnezo.pnp.network.flattening.GetFlatteningRenderCommandsImpl
import com.valnezo.pnp.network.gammification.GetUserTagsImpl
import com.valnezo.pnp.network.gammification.RemoveUserTagImpl
import com.valnezo.pnp.network.gammification.SetUserTagsImpl
import com.valnezo.pnp.network.journey.GetJourneyImpl
import com.valnezo.pnp.network.journey.GetJourneysStateImpl
import com.valnezo.pnp.network.journey.RegisterJourneyImpl
import com.valnezo.pnp.network.journey.UnregisterJourneyImpl
import com.valnezo.pnp.network.journey.UpdateJourneyImpl
import com.valnezo.pnp.network.magiclink.CreateUserViaMagicLinkImpl
import com.valnezo.pnp.network.magiclink.SendMagicLinkImpl
import com.valnezo.pnp.network.perso.FetchInitialFormValuesImpl
import com.valnezo.pnp.network.perso.FetchLatestPhoneNumberImpl
import com.valnezo.pnp.network.perso.FetchMyCreationsImpl
import com.valnezo.pnp.network.perso.FetchRecipientsImpl
import com.valnezo.pnp.network.perso.GetBirthdayUpsellCodeImpl
import com.valnezo.pnp.network.perso.GetEmailPreviewImpl
import com.valnezo.pnp.network.perso.GetPersoItemImpl
import com.valnezo.pnp.network.perso.GetSantaMessagesImpl
import com.valnezo.pnp.network.perso.GetSharedPersoImpl
import com.valnezo.pnp.network.perso.GetSharedPersoItemImpl
import com.valnezo.pnp.network.perso.RankVideoImpl
import com.valnezo.pnp.network.perso.RatePersoItemImpl
import com.valnezo.pnp.network.perso.RemovePersoImpl
import com.valnezo.pnp.network.perso.SetShowInKidsCornerImpl
import com.valnezo.pnp.network.perso.ShareByEmailImpl
import com.valnezo.pnp.network.perso.UpdatePersoImpl
import com.valnezo.pnp.network.perso.call.CreateCallImpl
import com.valnezo.pnp.network.perso.call.DeleteScheduledCallImpl
import com.valnezo.pnp.network.perso.call.GetCallHistoryImpl
import com.valnezo.pnp.network.perso.call.GetCountriesImpl
import com.valnezo.pnp.network.perso.call.GetDelayedScheduleImpl
import com.valnezo.pnp.network.perso.call.VerifyPhoneNumberImpl
import com.valnezo.pnp.network.perso.conversation.GetConversationImpl
import com.valnezo.pnp.network.perso.conversation.StartConversationImpl
import com.valnezo.pnp.network.perso.conversation.StopConversationImpl
import com.valnezo.pnp.network.perso.form.CreateDraftImpl
import com.valnezo.pnp.network.perso.form.CreatePersoImpl
import com.valnezo.pnp.network.perso.form.DeleteDraftImpl
import com.valnezo.pnp.network.perso.form.EditDraftImpl
import com.valnezo.pnp.network.perso.form.GetFormImpl
import com.valnezo.pnp.network.perso.form.ListDraftItemsImpl
import com.valnezo.pnp.network.perso.form.ai.CreateAiReviewTicketImpl
import com.valnezo.pnp.network.perso.form.ai.GenerateSystemInputDataImpl
import com.valnezo.pnp.network.perso.form.moderation.ValidateFreeTextImpl
import com.valnezo.pnp.network.profile.AssignOrderImpl
import com.valnezo.pnp.network.profile.ChangePasswordImpl
import com.valnezo.pnp.network.profile.ConfirmNewPasswordImpl
import com.valnezo.pnp.network.profile.ConfirmUserEmailImpl
import com.valnezo.pnp.network.profile.GetProfileImpl
import com.valnezo.pnp.network.profile.ListUserConsentsImpl
import com.valnezo.pnp.network.profile.SaveUserConsentsImpl
import com.valnezo.pnp.network.profile.UpdateEmailImpl
import com.valnezo.pnp.network.profile.UpdateProfileImpl
import com.valnezo.pnp.network.profile.ValidateResetTokenImpl
import com.valnezo.pnp.network.pronunciation.FetchNameExactPronunciationImpl
import com.valnezo.pnp.network.pronunciation.FetchNamePronunciationImpl
import com.valnezo.pnp.network.pronunciation.FetchNamePronunciationListImpl
import com.valnezo.pnp.network.pronunciation.SubmitNewNamePronunciationRequestImpl
import com.valnezo.pnp.network.recipents.CreateRecipientImpl
import com.valnezo.pnp.network.recipents.FetchRecipientImpl
import com.valnezo.pnp.network.recipents.GetRecipientDataImpl
import com.valnezo.pnp.network.recipents.RemoveRecipientImpl
import com.valnezo.pnp.network.recipents.SendToggleBirthdayVideoRequestImpl
import com.valnezo.pnp.network.recipents.UpdateRecipientImpl
import com.valnezo.pnp.network.store.FetchFolderContentImpl
import com.valnezo.pnp.network.store.FetchScenarioCardImpl
import com.valnezo.pnp.network.store.FetchScenarioDetailsImpl
import com.valnezo.pnp.network.store.FetchStoreFolderByThemeImpl
import com.valnezo.pnp.network.store.FetchWidgetListImpl
import com.valnezo.pnp.network.store.GetScenarioCardImpl
import com.valnezo.pnp.network.store.SubscribeEmailImpl
import com.valnezo.pnp.network.upload.CreateReactionImpl
import com.valnezo.pnp.network.upload.UploadFileHttpImpl
import com.valnezo.pnp.network.upload.UploadFileImpl
import com.valnezo.pnp.network.upload.UploadFileWithoutProgressImpl
import com.valnezo.pnp.network.upload.UploadFlatteningHttpImpl
import com.valnezo.pnp.network.upload.UploadVideoHttpImpl
import com.valnezo.pnp.network.wire.GrpcClientFactory
import com.valnezo.pnp.network.wire.WireGrpcExecutor
import com.valnezo.pnp.upload.CreateReaction
import com.valnezo.pnp.upload.UploadFile
import com.valnezo.pnp.upload.UploadFileChunksWithoutProgress
import com.valnezo.pnp.upload.UploadFileHttp
import com.valnezo.pnp.upload.UploadFlatteningHttp
import com.valnezo.pnp.upload.UploadVideoHttp

import io.grpc.ManagedChannelBuilder
import io.grpc.okhttp.OkHttpChannelBuilder

import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.Cache
import okhttp3.OkHttpClient

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Top-level and private, so it lives as long as the process and is shared by both caches below;
 * nothing in this file cancels it. The SupervisorJob means one failing child coroutine does not
 * cancel the scope or the other cache's work. Dispatchers.Default runs that work off the main
 * thread.
 */
private val networkScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

/**
 * Koin resolves definitions when get() is called, not in declaration order, so entries can
 * reference bindings declared further down or in other modules. single keeps one instance per
 * container, while factory creates a new one each time.
 */
val networkModule = module {
    // One instance for the whole app, built with one resolved dependency and the shared
    // networkScope. Any state it keeps is therefore seen by every component that resolves it.
    single { SyncInstallIdCache(get(), networkScope) }
    // Built the same way as the install-id cache above, with its own resolved dependency and the
    // same networkScope.
    single { SyncTokenCache(get(), networkScope) }

    // Receives the Koin scope itself (this), so it can resolve further dependencies when it needs
    // them rather than all at construction.
    single {
        GrpcClientFactory(this, get())
    }

    // A single client, so every consumer shares its connection pool and its disk cache.
    single<OkHttpClient> {
        // Resolved by name, so Koin fails to build this client unless some module declares a File
        // under the qualifier "httpCacheDir".
        val cacheDir = get<File>(named("httpCacheDir"))
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        val cacheSize : Long = 10 * 1024 * 1024   // 10 MiB

        // OkHttp's Cache evicts stored responses once the directory passes cacheSize. Creating it
        // only inside this single means one Cache instance owns the directory.
        val cache = Cache(cacheDir, cacheSize)
        // Read and write timeouts apply to gaps between bytes, while callTimeout bounds the whole
        // call. A response that keeps trickling in can pass the 30 s read limit on every chunk and
        // still be cut off at 120 s in total.
        OkHttpClient
            .Builder()
            .cache(cache)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(120, TimeUnit.SECONDS)
            .build()
    }

    // API client:
    factory<GetAssetsUrls> { GetAssetsUrlsImpl(get(), get()) }
    // Takes the client holder registered under ClientQualifier.AUTHENTICATED. An unqualified get()
    // would not match that named single. Names with no import here, such as UpdateConfigImpl or
    // ClientQualifier, resolve from this same package.
    factory<UpdateConfig> { UpdateConfigImpl(get(named(ClientQualifier.AUTHENTICATED)), get(), get()) }
    // Ecommerce
    factory<CreateCart> { CreateCartImpl(get(), get()) }
    // From here on, most bindings are factories, so each injection site gets a fresh
    // implementation. Their dependencies are resolved anew each time, except those that are
    // singles.
    factory<FetchBillingHistory> { FetchBillingHistoryImpl(get(), get()) }
    // ListEcomProductsImpl and the many one-argument implementations below take a single
    // dependency, inferred by Koin from the constructor's parameter type.
    factory<ListEcomProducts> { ListEcomProductsImpl(get()) }
    factory<PurchaseOrder> { PurchaseOrderImpl(get()) }
    factory<SendRedeemCodeRequest> { SendRedeemCodeRequestImpl(get()) }
    factory<FetchWidgetList> { FetchWidgetListImpl(get()) }
    factory<CheckAccountExist> { CheckAccountExistImpl(get()) }
    factory<GetTokens> { GetTokensImpl(get(), get()) }
    factory<CreateAccount> { CreateAccountImpl(get(), get()) }
    factory<DeleteUser> { DeleteUserImpl(get()) }
    factory<AssignOrder> { AssignOrderImpl(get()) }
    factory<RefreshTokenRequest> { RefreshTokenRequestImpl(get()) }
    factory<FetchNameExactPronunciation> { FetchNameExactPronunciationImpl(get(), get()) }
    factory<FetchNamePronunciation> { FetchNamePronunciationImpl(get(), get()) }
    factory<FetchNamePronunciationList> { FetchNamePronunciationListImpl(get(), get()) }
    factory<SubmitNewNamePronunciationRequest> { SubmitNewNamePronunciationRequestImpl(get()) }
    factory<FetchEnabledFeatures> { FetchEnabledFeaturesImpl(get()) }
    // FetchMyCreationsImpl needs three resolved dependencies. If any is unbound, resolving
    // FetchMyCreations throws at the point of injection.
    factory<FetchMyCreations> { FetchMyCreationsImpl(get(), get(), get()) }
    factory<GetJourneysState> { GetJourneysStateImpl(get()) }
    factory<GetJourney> { GetJourneyImpl(get()) }
    factory<RegisterJourney> { RegisterJourneyImpl(get()) }
    factory<UnregisterJourney> { UnregisterJourneyImpl(get()) }
    factory<UpdateJourney> { UpdateJourneyImpl(get()) }
    factory<GetSantaMessages> { GetSantaMessagesImpl(get(), get()) }
    factory<UpdatePerso> { UpdatePersoImpl(get(), get(), get()) }
    // Only the nested Factory type is bound, not FetchInitialFormValues itself. Callers ask for
    // FetchInitialFormValues.Factory and build their instance through it.
    factory<FetchInitialFormValues.Factory> { FetchInitialFormValuesImpl.Factory(get()) }
    factory<RemovePerso> { RemovePersoImpl(get(), get()) }
    factory<RankVideo> { RankVideoImpl(get()) }
    factory<ShareByEmail> { ShareByEmailImpl(get(), get()) }
    factory<CreateCall> { CreateCallImpl(get()) }
    factory<GetPersoItem> { GetPersoItemImpl(get(), get(), get()) }
    factory<GetSharedPersoItem> { GetSharedPersoItemImpl(get(), get()) }
    factory<FetchLatestPhoneNumber> { FetchLatestPhoneNumberImpl(get(), get(), get()) }
    factory<GetCountries> { GetCountriesImpl(get()) }
    factory<VerifyPhoneNumber> { VerifyPhoneNumberImpl(get()) }

    factory<CreateRecipient> { CreateRecipientImpl(get(), get()) }
    factory<UpdateRecipient> { UpdateRecipientImpl(get(), get()) }
    factory<RemoveRecipient> { RemoveRecipientImpl(get()) }
    factory<FetchRecipients> { FetchRecipientsImpl(get(), get()) }
    factory<FetchRecipient> { FetchRecipientImpl(get()) }
    factory<GetRecipientData> { GetRecipientDataImpl(get()) }
    factory<SendToggleBirthdayVideoRequest> { SendToggleBirthdayVideoRequestImpl(get()) }
    factory<GetForm> { GetFormImpl(get()) }
    // As with FetchInitialFormValues, only the Factory is bound. Its three dependencies are
    // resolved once per factory, not once per perso created.
    factory<CreatePerso.Factory> { CreatePersoImpl.Factory(get(), get(), get()) }
    factory<GenerateSystemInputData> { GenerateSystemInputDataImpl(get()) }
    factory<CreateAiReviewTicket> { CreateAiReviewTicketImpl(get()) }

    // Both flattening bindings map interfaces and implementations from the network.flattening
    // package, each with one dependency.
    factory<FlattenPersoItem> { FlattenPersoItemImpl(get()) }
    factory<GetFlatteningRenderCommands> { GetFlatteningRenderCommandsImpl(get()) }

    factory<GetEmailPreview> { GetEmailPreviewImpl(get()) }

    factory<GetCallHistory> { GetCallHistoryImpl(get()) }

    // GetBlueBarMessageImpl has no import, so it sits in this package, while its GetBlueBarMessage
    // interface comes from the data.store package.
    factory<GetBlueBarMessage> { GetBlueBarMessageImpl(get()) }
    factory<SetShowInKidsCorner> { SetShowInKidsCornerImpl(get(), get(), get()) }
    factory<DeleteScheduledCall> { DeleteScheduledCallImpl(get(), get()) }

    factory<GetProfile> { GetProfileImpl(get(), get()) }
    factory<UpdateProfile> { UpdateProfileImpl(get()) }
    factory<UpdateEmail> { UpdateEmailImpl(get()) }

    factory<ConfirmUserEmail> { ConfirmUserEmailImpl(get()) }
    // Gets its own GrpcAuthorizationInterceptor, built here from ReadTokens. A new interceptor is
    // made on each resolution instead of being shared with the authenticated channel holder below.
    factory<DeAuthenticateUser> { DeAuthenticateUserImpl(get(), GrpcAuthorizationInterceptor(get<ReadTokens>())) }

    // Each get() of the upload implementations is matched to its constructor parameter by type.
    factory<UploadVideoHttp> { UploadVideoHttpImpl(get(), get(), get(), get(), get(), get()) }
    // UploadFlatteningHttpImpl takes seven resolved dependencies, one more than the other HTTP
    // upload implementations.
    factory<UploadFlatteningHttp> { UploadFlatteningHttpImpl(get(), get(), get(), get(), get(), get(), get()) }
    factory<UploadFileHttp> { UploadFileHttpImpl(get(), get(), get(), get(), get(), get()) }
    // Rather than using the shared channel holders, each UploadFile gets a fresh ChannelFactory.
    // That ChannelFactory is given the Koin scope and its own authorization interceptor built from
    // ReadTokens.
    factory<UploadFile> { UploadFileImpl(ChannelFactory(this, GrpcAuthorizationInterceptor(get<ReadTokens>()))) }
    // UploadFileWithoutProgressImpl is the implementation behind the
    // UploadFileChunksWithoutProgress interface; the names differ.
    factory<UploadFileChunksWithoutProgress> { UploadFileWithoutProgressImpl(get(), get()) }

    //Reaction
    factory<CreateReaction> { CreateReactionImpl(get(named(ClientQualifier.AUTHENTICATED)), get(), get()) }

    // Bound under its own class type. RefreshToken is wrapped in a Kotlin lazy, so it is resolved
    // only the first time the executor reads that Lazy, not while the executor is being built.
    // Each executor gets its own Lazy, so each resolves RefreshToken at most once.
    factory {
        WireGrpcExecutor(get(), lazy { get<RefreshToken>() }, get(), get(), get(), get(), get())
    }

    // Uses the authenticated client holder, like UpdateConfig and CreateReaction.
    factory<CheckIsBackendUp> { CheckIsBackendUpImpl(get(named(ClientQualifier.AUTHENTICATED))) }

    // A single, so every component that resolves it shares the same executor and whatever error
    // state it holds.
    single<ErrorHandlingExecutor> { ErrorHandlingExecutor(get())}

    // A factory, but it returns the ErrorHandlingExecutor single each time. Anyone asking for
    // ErrorScreenStateOwner sees the same object that the executor uses, which compiles only
    // because ErrorHandlingExecutor implements that interface.
    factory<ErrorScreenStateOwner> { get<ErrorHandlingExecutor>()}

    // FetchFolderContentImpl is the implementation for FetchStoreFolderContent; the class name
    // drops "Store".
    factory<FetchStoreFolderContent> { FetchFolderContentImpl(get(), get()) }
    factory<FetchStoreFolderByTheme> { FetchStoreFolderByThemeImpl(get()) }
    factory<FetchScenarioDetails> { FetchScenarioDetailsImpl(get()) }

    factory<GetInfoMessages> { GetInfoMessagesImpl(get()) }
    // SubscribeDevice is a concrete class bound under its own type, with no separate interface.
    factory<SubscribeDevice> { SubscribeDevice(get()) }
    factory<FetchContextUpsell> { FetchContextUpsellImpl(get()) }
    factory<GetBirthdayUpsellCode> { GetBirthdayUpsellCodeImpl(get()) }

    factory<GetUserTags> { GetUserTagsImpl(get()) }
    factory<SetUserTags> { SetUserTagsImpl(get()) }
    factory<RemoveUserTag> { RemoveUserTagImpl(get()) }
    factory<TrackEvent> { TrackEventImpl(get()) }
    factory<StartConversation> { StartConversationImpl(get()) }
    factory<StopConversation> { StopConversationImpl(get()) }
    factory<GetConversation> { GetConversationImpl(get()) }
    factory<RatePersoItem> { RatePersoItemImpl(get()) }

    factory<SendMagicLink> { SendMagicLinkImpl(get(), get()) }
    // CreateUserViaMagicLinkImpl has seven resolved dependencies, the most of any single binding
    // here alongside UploadFlatteningHttpImpl.
    factory<CreateUserViaMagicLink> { CreateUserViaMagicLinkImpl(get(), get(), get(), get(), get(), get(), get()) }

    factory<CreateDraft> { CreateDraftImpl(get()) }
    factory<ListDraftItems> { ListDraftItemsImpl(get()) }
    factory<EditDraft> { EditDraftImpl(get()) }
    factory<DeleteDraft> { DeleteDraftImpl(get()) }

    factory<FindAccount> { FindAccountImpl(get()) }
    // The interface is RestorePurchases, while the implementation class is RestorePurchaseImpl
    // (singular).
    factory<RestorePurchases> { RestorePurchaseImpl(get()) }
    factory<ListUserPass> { ListUserPassImpl(get()) }
    factory<RefundUserPass> { RefundUserPassImpl(get()) }
    factory<EnableAutoRenewal> { EnableAutoRenewalImpl(get()) }
    factory<DisableAutoRenewal> { DisableAutoRenewalImpl(get()) }

    factory<GetDelayedSchedule> { GetDelayedScheduleImpl(get()) }

    factory<FetchScenarioCard> { FetchScenarioCardImpl(get()) }
    factory<GetScenarioCard> { GetScenarioCardImpl(get()) }

    factory<ValidateFreeText> { ValidateFreeTextImpl(get()) }
    factory<ListUserConsents> { ListUserConsentsImpl(get()) }
    factory<SaveUserConsents> { SaveUserConsentsImpl(get()) }
    // FetchLocalesImpl, GetConfigImpl, GetLocaleImpl and GetOneSignalAppIdImpl have no import, so
    // they are declared in this package while their interfaces come from data.configuration.
    factory<FetchLocales> { FetchLocalesImpl(get()) }
    factory<GetConfig> { GetConfigImpl(get()) }
    factory<GetSupportChatStatus> { GetSupportChatStatusImpl(get()) }
    factory<InitiateSupportChat> { InitiateSupportChatImpl(get()) }
    factory<SendMessageChatBot> { SendMessageChatBotImpl(get()) }
    factory<EndSupportChat> { EndSupportChatImpl(get()) }
    factory<SubmitChatRating> { SubmitChatRatingImpl(get()) }

    factory<ListFaqArticles> { ListFaqArticlesImpl(get()) }
    factory<GetFaqArticle> { GetFaqArticleImpl(get()) }

    factory<GetLocale> { GetLocaleImpl(get()) }
    factory<GetOneSignalAppId> { GetOneSignalAppIdImpl(get()) }
    factory<ResetPassword> { ResetPasswordImpl(get()) }
    factory<UpdateAccount> { UpdateAccountImpl(get()) }
    factory<ChangePassword> { ChangePasswordImpl(get(), get()) }
    factory<ValidateResetToken> { ValidateResetTokenImpl(get(), get()) }
    factory<ConfirmNewPassword> { ConfirmNewPasswordImpl(get(), get()) }
    factory<GetSharedPerso> { GetSharedPersoImpl(get()) }
    factory<FetchLiveStreamInfos> { FetchLiveStreamInfosImpl(get()) }
    factory<PlaceOrder> { PlaceOrderImpl(get()) }
    factory<SubscribeEmail> { SubscribeEmailImpl(get(), get()) }

    // The grpc-java side: one channel holder per kind of client, shared by the executors of that
    // kind; the authenticated one adds the stored access token to each call.
    single(named(ClientQualifier.ANONYMOUS)) { ExecuteWithChannelDefinition(this, it) }
    // `it` is the parameter holder passed to get(). Because both holders are singles, only the
    // parameters of the first resolution reach the constructor, and later calls get the cached
    // holder regardless of what they pass.
    single(named(ClientQualifier.AUTHENTICATED)) { ExecuteWithChannelAuthDefinition(this, it) }
    // Each AnonymousExecutor is new but wraps the one ANONYMOUS holder. Executors of the same kind
    // therefore share its channel.
    factory { AnonymousExecutor(get(named(ClientQualifier.ANONYMOUS)), get()) }
    // Wraps the AUTHENTICATED holder plus three more resolved dependencies. Every authenticated
    // executor shares that holder's channel.
    factory { AuthenticatedExecutor(get(named(ClientQualifier.AUTHENTICATED)), get(), get(), get()) }
    // A new builder for each channel, since ChannelFactory adds its interceptors to the builder it
    // gets. Plain HTTP/2 for an http base URL (a local server), TLS otherwise.
    factory<ManagedChannelBuilder<*>> {
        // Parsed with java.net.URI when each builder is resolved. A malformed url throws
        // URISyntaxException at that point, not at startup.
        val baseUrl = URI(get<NetworkConfiguration>().url)
        OkHttpChannelBuilder.forAddress(baseUrl.host, if (baseUrl.port == -1) (if (baseUrl.scheme == "http") 80 else 443) else baseUrl.port).apply {
            if (baseUrl.scheme == "http") usePlaintext() else useTransportSecurity()
        }
    }

}
