/*
 * Gathers the app's generated Wire gRPC service clients in one holder, each built lazily on first
 * read and bound to one of three GrpcClient instances passed in. Callers choose a service by
 * property, and that property fixes which GrpcClient carries its calls. This is why the same
 * service type can appear twice, once per client. The properties share nothing but the GrpcClient
 * they wrap, and they need no call order.
 */
package com.valnezo.pnp.network.wire

import com.squareup.wire.GrpcClient
import ugm.sdk.pnp.application.v1.GrpcAssetServiceClient
import ugm.sdk.pnp.application.v1.GrpcCountryServiceClient
import ugm.sdk.pnp.application.v1.GrpcInfoMessageServiceClient
import ugm.sdk.pnp.application.v2.GrpcConfigServiceClient
import ugm.sdk.pnp.business_intelligence.v1.GrpcTrackingServiceClient
import ugm.sdk.pnp.catalog.v1.GrpcCatalogServiceClient
import ugm.sdk.pnp.chp.v1.GrpcOrderServiceClient
import ugm.sdk.pnp.content.v1.GrpcWidgetServiceClient
import ugm.sdk.pnp.customer_support.v1.GrpcFaqServiceClient
import ugm.sdk.pnp.customer_support.v1.GrpcReportingServiceClient
import ugm.sdk.pnp.customer_support.v1.GrpcSupportChatServiceClient
import ugm.sdk.pnp.ecommerce.v1.GrpcEcommerceServiceClient
import ugm.sdk.pnp.ecommerce.v2.GrpcPlayStoreServiceClient
import ugm.sdk.pnp.ecommerce.v2.GrpcSubscriptionServiceClient
import ugm.sdk.pnp.file.v1.GrpcFileServiceClient
import ugm.sdk.pnp.form.v1.GrpcFirstNameServiceClient
import ugm.sdk.pnp.form.v1.GrpcFormServiceClient
import ugm.sdk.pnp.form.v1.GrpcModerationServiceClient
import ugm.sdk.pnp.form.v1.GrpcSuggestedNameServiceClient
import ugm.sdk.pnp.journey.v1.GrpcJourneyServiceClient
import ugm.sdk.pnp.legal.v1.GrpcConsentServiceClient
import ugm.sdk.pnp.permission.v1.GrpcPermissionServiceClient
import ugm.sdk.pnp.perso_item.v1.GrpcPersoItemDraftServiceClient
import ugm.sdk.pnp.perso_item.v1.GrpcPersoItemServiceClient
import ugm.sdk.pnp.phone_call.v1.GrpcPhoneCallServiceClient
import ugm.sdk.pnp.promotion.v1.GrpcPromotionServiceClient
import ugm.sdk.pnp.recipient.v1.GrpcRecipientServiceClient
import ugm.sdk.pnp.talk_with_santa.v2.GrpcTalkWithSantaServiceClient
import ugm.sdk.pnp.user.v1.GrpcAuthServiceClient
import ugm.sdk.pnp.user.v1.GrpcMagicLinkServiceClient
import ugm.sdk.pnp.user.v1.GrpcUserServiceClient
import ugm.sdk.pnp.user.v2.GrpcUserDeviceServiceClient

/**
 * Most properties use grpcClient. midGrpcClient backs only the two MidDeadline properties, and
 * longDeadlineGrpcClient backs only fileService, talkWithSantaService and supportChatService.
 * Passing the clients in a different order silently moves those services onto another client.
 */
class WireServiceClients(
    private val grpcClient: GrpcClient,
    private val midGrpcClient: GrpcClient,
    private val longDeadlineGrpcClient: GrpcClient
) {
    /**
     * Kotlin's default lazy is synchronized, so a client is built only when first read, and every
     * later read from any thread gets that same instance.
     */
    val configService by lazy { GrpcConfigServiceClient(grpcClient) }
    val assetService by lazy { GrpcAssetServiceClient(grpcClient) }
    val countryService by lazy { GrpcCountryServiceClient(grpcClient) }
    val infoMessageService by lazy { GrpcInfoMessageServiceClient(grpcClient) }
    val userService by lazy { GrpcUserServiceClient(grpcClient) }
    val authService by lazy { GrpcAuthServiceClient(grpcClient) }
    val userDeviceService by lazy { GrpcUserDeviceServiceClient(grpcClient) }
    val magicLinkService by lazy { GrpcMagicLinkServiceClient(grpcClient) }
    val persoItemService by lazy { GrpcPersoItemServiceClient(grpcClient) }
    /**
     * Same service type as persoItemService, but its calls go through midGrpcClient. A caller
     * picks which client carries a call by choosing between these two properties.
     */
    val persoItemMidDeadlineService by lazy { GrpcPersoItemServiceClient(midGrpcClient) }
    val persoItemDraftService by lazy { GrpcPersoItemDraftServiceClient(grpcClient) }
    val recipientService by lazy { GrpcRecipientServiceClient(grpcClient) }
    val journeyService by lazy { GrpcJourneyServiceClient(grpcClient) }
    val ecommerceService by lazy { GrpcEcommerceServiceClient(grpcClient) }
    val playStoreService by lazy { GrpcPlayStoreServiceClient(grpcClient) }
    val subscriptionService by lazy { GrpcSubscriptionServiceClient(grpcClient) }
    val formService by lazy { GrpcFormServiceClient(grpcClient) }
    /**
     * Pairs with formService in the same way: identical API, but calls go through midGrpcClient
     * instead of grpcClient.
     */
    val formMidDeadlineService by lazy { GrpcFormServiceClient(midGrpcClient) }
    val firstNameService by lazy { GrpcFirstNameServiceClient(grpcClient) }
    val suggestedNameService by lazy { GrpcSuggestedNameServiceClient(grpcClient) }
    val moderationService by lazy { GrpcModerationServiceClient(grpcClient) }
    val phoneCallService by lazy { GrpcPhoneCallServiceClient(grpcClient) }
    val catalogService by lazy { GrpcCatalogServiceClient(grpcClient) }
    val promotionService by lazy { GrpcPromotionServiceClient(grpcClient) }
    val permissionService by lazy { GrpcPermissionServiceClient(grpcClient) }
    val widgetService by lazy { GrpcWidgetServiceClient(grpcClient) }

    /**
     * Built over longDeadlineGrpcClient. Pointing it at grpcClient would make every file call
     * follow whatever settings grpcClient was built with.
     */
    val fileService by lazy { GrpcFileServiceClient(longDeadlineGrpcClient) }

    val trackingService by lazy { GrpcTrackingServiceClient(grpcClient) }

    /**
     * Also bound to longDeadlineGrpcClient, unlike the neighbouring services.
     */
    val talkWithSantaService by lazy { GrpcTalkWithSantaServiceClient(longDeadlineGrpcClient) }

    val reportingService by lazy { GrpcReportingServiceClient(grpcClient) }

    val orderService by lazy { GrpcOrderServiceClient(grpcClient) }

    val consentService by lazy { GrpcConsentServiceClient(grpcClient) }

    /**
     * The third and last service on longDeadlineGrpcClient. The services below and above it stay
     * on grpcClient.
     */
    val supportChatService by lazy { GrpcSupportChatServiceClient(longDeadlineGrpcClient) }

    val faqService by lazy { GrpcFaqServiceClient(grpcClient) }

}
