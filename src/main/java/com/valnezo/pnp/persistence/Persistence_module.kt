package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import com.squareup.sqldelight.EnumColumnAdapter
import com.squareup.sqldelight.db.SqlDriver
import com.valnezo.pnp.Database
import com.valnezo.pnp.Email
import com.valnezo.pnp.ExternalOrderId
import com.valnezo.pnp.ExternalSkuId
import com.valnezo.pnp.FormId
import com.valnezo.pnp.PaginationType
import com.valnezo.pnp.ParentalCode
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.Token
import com.valnezo.pnp.UserId
import com.valnezo.pnp.UserName
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.X
import com.valnezo.pnp.Y
import com.valnezo.pnp.data.profile.ContactLanguage
import com.valnezo.pnp.persistence.perso.Perso
import com.valnezo.pnp.persistence.perso.PersoMultiVideoChoice
import com.valnezo.pnp.persistence.perso.PersoSingleVideo
import com.valnezo.pnp.persistence.perso.WatchReported
import org.koin.dsl.module
import ugm.sdk.pnp.catalog.v1.ProductDetails
import ugm.sdk.pnp.perso_item.v1.UpsellFlow
import java.time.Instant
import java.time.LocalDate
import java.util.Locale

val persistenceModule = module {
    // single gives one Database per Koin container, so every consumer shares the same driver and
    // adapters. The SqlDriver must itself be registered in Koin, or get() fails when the Database
    // is first resolved.
    single { createDatabase(get()) }
}

/**
 * Adapter instances are shared across tables wherever the column holds the same wrapped type.
 * Changing one shared adapter's encoding changes how all of those columns are read, including rows
 * already stored.
 */
fun createDatabase(driver: SqlDriver): Database {
    val tokenAdapter = SimpleAdapter(::Token, { token: Token -> token.value })

    val imageUrlAdapter = ImageUrlAdapter()

    // ScenarioId, ScheduledCallId and FormId wrap Int, so they go through SimpleIntWrapperAdapter
    // and its Long-to-Int narrowing. The wrappers built with SimpleAdapter are converted without
    // that step.
    val scenarioIdAdapter = SimpleIntWrapperAdapter(::ScenarioId, ScenarioId::value)
    val scheduleIdAdapter = SimpleIntWrapperAdapter(::ScheduledCallId, ScheduledCallId::value)
    val folderIdAdapter = SimpleAdapter(::StoreFolderId, StoreFolderId::value)
    val formIdAdapter = SimpleIntWrapperAdapter(::FormId, FormId::value)
    val videoUrlAdapter = SimpleAdapter(::VideoUrl, VideoUrl::value)
    val recipientNameAdapter = SimpleAdapter(::RecipientName, RecipientName::value)
    val pnpProductIdAdapter = SimpleAdapter(::PnpProductId, PnpProductId::value)
    val externalSkuIdAdapter = SimpleAdapter(::ExternalSkuId, ExternalSkuId::value)
    val externalOrderIdAdapter = SimpleAdapter(::ExternalOrderId, ExternalOrderId::value)
    val persoIdAdapter = SimpleAdapter(::PersoId, PersoId::value)
    // The percent value written here is passed straight back to the X constructor on read. The
    // round trip holds only while that constructor takes the same number percent returns. The same
    // holds for Y below.
    val xAdapter = SimpleIntWrapperAdapter(
        decoder = ::X,
        encoder = X::percent
    )
    val yAdapter = SimpleIntWrapperAdapter(
        decoder = ::Y,
        encoder = Y::percent
    )
    // This one instance serves every column whose items decode as video URLs. Audio, intro/outro
    // logo and download columns each need their own decoder, so they get separate instances.
    val videoUrlFlatteningAdapter = FlatteningStatusAdapter(FlatteningStatusAdapter.VideoUrlDecoder)
    // Only whole seconds are stored. An Instant of 1.9 s after the epoch is written as 1 and reads
    // back as exactly 1 s, so two writes less than a second apart can compare equal after
    // reloading.
    val instantAdapter = SimpleAdapter(Instant::ofEpochSecond) { it.epochSecond }

    // Every custom-typed column needs an adapter here. EnumColumnAdapter stores the constant's
    // name, so renaming a constant in PaginationType, PersoProductType, ContactLanguage,
    // UpsellFlow or the ProductDetails enums makes existing rows fail to decode. The
    // default_language adapter keeps only the language, so a Locale for Canadian French is written
    // as "fr" and reads back without a country. Birthdates are stored as epoch days, so 1970-01-02
    // is 1.
    return Database(
        driver = driver,
        AmazonPaymentAdapter = AmazonPayment.Adapter(
            external_order_idAdapter = externalOrderIdAdapter
        ),
        BarMessageAdapter = BarMessage.Adapter(
            backgroundAdapter = BarMessagePbAdapter()
        ),
        ConfigAdapter = Config.Adapter(
            csv_languagesAdapter = formIdAdapter,
            csv_videosAdapter = formIdAdapter,
            default_languageAdapter = SimpleAdapter(::Locale, Locale::getLanguage),
            earliest_date_in_the_futureAdapter = scenarioIdAdapter,
            featured_scenariosAdapter = formIdAdapter,
            messages_mappingAdapter = formIdAdapter,
            placeholders_recipients_mappingAdapter = scenarioIdAdapter,
            placeholders_relationships_mappingAdapter = scenarioIdAdapter,
            placeholders_zone_contextAdapter = scenarioIdAdapter,
            profile_backgroundsAdapter = scenarioIdAdapter,
            scenariosAdapter = scenarioIdAdapter,
            store_faqAdapter = formIdAdapter,
            store_tosAdapter = formIdAdapter,
            store_video_according_to_scenariosAdapter = scenarioIdAdapter,
            store_video_according_to_specific_scenariosAdapter = scenarioIdAdapter,
            video_backgroundAdapter = scenarioIdAdapter,
            zone_backgroundAdapter = scenarioIdAdapter,
            zone_categoriesAdapter = scenarioIdAdapter
        ),
        ContextUpsellAdapter = ContextUpsell.Adapter(
            pnp_product_idAdapter = pnpProductIdAdapter
        ),
        EcomProductAdapter = EcomProduct.Adapter(
            pnp_product_idAdapter = pnpProductIdAdapter,
            display_contextAdapter = EnumColumnAdapter<ProductDetails.DisplayContext>(),
            statusAdapter = EnumColumnAdapter<ProductDetails.Status>(),
            skuAdapter = externalSkuIdAdapter,
            details_pbAdapter = ProductDetailsPbAdapter()
        ),
        GooglePaymentAdapter = GooglePayment.Adapter(
            order_idAdapter = externalOrderIdAdapter,
            sku_idAdapter = externalSkuIdAdapter
        ),
        HuaweiPaymentAdapter = HuaweiPayment.Adapter(
            i_d_external_orderAdapter = externalOrderIdAdapter
        ),
        PaginationAdapter = Pagination.Adapter(
            data_originAdapter = EnumColumnAdapter<PaginationType>()
        ),
        PersoAdapter = Perso.Adapter(
            idAdapter = persoIdAdapter,
            scenario_idAdapter = scenarioIdAdapter,
            form_idAdapter = formIdAdapter,
            recipient_nameAdapter = recipientNameAdapter,
            product_titleAdapter = SimpleAdapter(::ProductTitle) { it.value },
            creation_dateAdapter = instantAdapter,
            expiry_dateAdapter = instantAdapter,
            thumbnailAdapter = imageUrlAdapter,
            video_urlAdapter = videoUrlAdapter,
            identifierAdapter = scheduleIdAdapter,
            event_dateAdapter = instantAdapter,
            productAdapter = EnumColumnAdapter<PersoProductType>(),
            audio_urlAdapter = videoUrlAdapter,
            video2_urlAdapter = videoUrlAdapter,
            video3_urlAdapter = videoUrlAdapter,
            video_multi_videoAdapter = videoUrlFlatteningAdapter,
            audio_multi_videoAdapter = FlatteningStatusAdapter(FlatteningStatusAdapter.AudioUrlDecoder),
            video_multi_introoutroAdapter = videoUrlFlatteningAdapter,
            logos_multi_introoutroAdapter = FlatteningStatusAdapter(FlatteningStatusAdapter.IntroOutroUrlDecoder),
            download_stuffAdapter = FlatteningStatusAdapter(FlatteningStatusAdapter.MultiDownloadDecoder),
            main_videoAdapter = videoUrlAdapter,
            upsell_flowAdapter = EnumColumnAdapter<UpsellFlow>(),
            personalize_expiry_dateAdapter = instantAdapter,
            personalize_creation_dateAdapter = instantAdapter
        ),
        PersoMultiVideoChoiceAdapter = PersoMultiVideoChoice.Adapter(
            perso_idAdapter = persoIdAdapter,
            video_urlAdapter = videoUrlAdapter,
            time_offset_leftAdapter = xAdapter,
            time_offset_leftPercentAdapter = yAdapter,
            time_offset_rightAdapter = xAdapter,
            time_offset_rightPercentAdapter = yAdapter
        ),
        PersoSingleVideoAdapter = PersoSingleVideo.Adapter(
            perso_idAdapter = persoIdAdapter,
            video_urlAdapter = videoUrlFlatteningAdapter
        ),
        PremiumFeatureAdapter = PremiumFeature.Adapter(
            pb_featuresAdapter = FeatureAccessPbAdapter()
        ),
        ProfileAdapter = Profile.Adapter(
            authorization_tokenAdapter = tokenAdapter,
            devicetoken_anonymousAdapter = tokenAdapter,
            userfirstnameAdapter = SimpleAdapter(::UserName) { it.value },
            userlastnameAdapter = SimpleAdapter(::UserName) { it.value },
            emailAdapter = SimpleAdapter(::Email) { it.value },
            birthdateAdapter = SimpleAdapter(LocalDate::ofEpochDay) { it.toEpochDay() },
            preferred_languageAdapter = EnumColumnAdapter<ContactLanguage>(),
            parental_codeAdapter = SimpleAdapter(::ParentalCode) { it.value },
            idAdapter = SimpleAdapter(::UserId) { it.value },
            last_recorded_opened_productAdapter = pnpProductIdAdapter,
            store_cache_expiryAdapter = instantAdapter
        ),
        RecipientAdapter = Recipient.Adapter(
            idAdapter = SimpleAdapter(::RecipientId) { it.value },
            nameAdapter = recipientNameAdapter,
            thumbnailAdapter = imageUrlAdapter,
            birthdateAdapter = SimpleAdapter(LocalDate::ofEpochDay) { it.toEpochDay() },
            placeholder_thumbnailAdapter = imageUrlAdapter
        ),
        StoreFolderAdapter = StoreFolder.Adapter(
            idAdapter = folderIdAdapter,
            details_pbAdapter = FFolderDetailsPbAdapter(),
            banner_pbAdapter = BannerPbAdapter()
        ),
        WatchReportedAdapter = WatchReported.Adapter(
            perso_idAdapter = persoIdAdapter,
            reported_at_dateAdapter = SimpleAdapter(Instant::ofEpochSecond) { it.epochSecond }
        )
    )
}

/**
 * SQLite integers come back as Long, and toInt keeps only the low 32 bits, so a stored value
 * outside the Int range reads back changed: 2147483648 decodes as -2147483648. Writing always
 * widens, so any Int round-trips exactly.
 */
fun <T : Any> SimpleIntWrapperAdapter(decoder: (Int) -> T, encoder: (T) -> Int): ColumnAdapter<T, Long> =
    SimpleAdapter(
        decoder = { int: Long -> decoder(int.toInt()) },
        encoder = { wrapper: T -> encoder(wrapper).toLong() }
    )
