/*
 * Builds the app's SQLDelight database and registers it for dependency injection. createDatabase
 * takes a driver, makes column adapters that turn the app's typed values into plain SQL column
 * values and back, and passes them to the generated Database constructor. Many adapters are built
 * once and shared across tables, so the same kind of value is stored the same way wherever it
 * appears. persistenceModule supplies the driver through Koin and keeps one Database for the whole
 * container.
 */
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

/**
 * Any other module that needs the database asks Koin for Database. That module must also provide
 * an SqlDriver binding, or get() fails when the database is first resolved.
 */
val persistenceModule = module {
    // single creates the database lazily on first request and then reuses that one instance. All
    // callers therefore share one driver and one set of adapters.
    single { createDatabase(get()) }
}

/**
 * The adapter values below only convert column values. They hold no state, so sharing one instance
 * across several table adapters has no side effects.
 */
fun createDatabase(driver: SqlDriver): Database {
    // The same adapter encodes both the access token and the refresh token columns of Profile.
    // Both are kept as the raw value of Token.
    val tokenAdapter = SimpleAdapter(::Token, { token: Token -> token.value })

    val imageUrlAdapter = ImageUrlAdapter()

    // Id wrappers built from Int go through SimpleIntWrapperAdapter, because the generated column
    // type is Long. Id wrappers passed straight to SimpleAdapter keep whatever column type their
    // value already has.
    val scenarioIdAdapter = SimpleIntWrapperAdapter(::ScenarioId, ScenarioId::value)
    val scheduleIdAdapter = SimpleIntWrapperAdapter(::ScheduledCallId, ScheduledCallId::value)
    val folderIdAdapter = SimpleAdapter(::StoreFolderId, StoreFolderId::value)
    val formIdAdapter = SimpleIntWrapperAdapter(::FormId, FormId::value)
    val videoUrlAdapter = SimpleAdapter(::VideoUrl, VideoUrl::value)
    val recipientNameAdapter = SimpleAdapter(::RecipientName, RecipientName::value)
    val pnpProductIdAdapter = SimpleAdapter(::PnpProductId, PnpProductId::value)
    val externalSkuIdAdapter = SimpleAdapter(::ExternalSkuId, ExternalSkuId::value)
    val externalOrderIdAdapter = SimpleAdapter(::ExternalOrderId, ExternalOrderId::value)
    // The explicit type arguments fix the column type to Long. This adapter is reused for the
    // Perso id and for the perso id columns of PersoMultiVideoChoice, PersoSingleVideo and
    // WatchReported, so the same id matches across those tables.
    val persoIdAdapter = SimpleAdapter<PersoId, Long>(::PersoId, PersoId::value)
    // xAdapter is wired to the left and right columns of PersoMultiVideoChoice, and yAdapter to
    // top and bottom. Each stores the Int from percent, widened to Long.
    val xAdapter = SimpleIntWrapperAdapter(
        decoder = ::X,
        encoder = X::percent
    )
    val yAdapter = SimpleIntWrapperAdapter(
        decoder = ::Y,
        encoder = Y::percent
    )
    // One instance with the video URL decoder serves Perso video streaming, Perso download and the
    // PersoSingleVideo video column. Perso's audio, intro/outro and multi-download columns each
    // get their own instance with a different decoder.
    val videoUrlFlatteningAdapter = FlatteningStatusAdapter(FlatteningStatusAdapter.VideoUrlDecoder)
    // Only whole seconds are stored, because epochSecond drops the nanosecond part. An Instant 1.5
    // seconds after the epoch is written as 1 and read back as exactly 1 second, so stored
    // timestamps lose sub-second precision.
    val instantAdapter = SimpleAdapter(Instant::ofEpochSecond) { it.epochSecond }

    // The generated constructor takes one Adapter per table that has custom column types. Enum
    // columns use EnumColumnAdapter, which stores the constant's name, so renaming an enum
    // constant breaks rows that are already stored. The app language keeps only Locale.getLanguage
    // and rebuilds a Locale from it, so a locale with language fr and country CA reads back as fr
    // alone. Birthdays are stored as epoch-day counts through LocalDate.ofEpochDay and toEpochDay.
    // Protobuf payload columns use their own Pb adapters.
    return Database(
        driver = driver,
        amazonPaymentAdapter = AmazonPayment.Adapter(
            idAdapter = externalOrderIdAdapter
        ),
        barMessageAdapter = BarMessage.Adapter(
            data_Adapter = BarMessagePbAdapter()
        ),
        configAdapter = Config.Adapter(
            singleRecipientFormAdapter = formIdAdapter,
            groupRecipientFormAdapter = formIdAdapter,
            appLanguageAdapter = SimpleAdapter(::Locale, Locale::getLanguage),
            freeVideoScenarioIdAdapter = scenarioIdAdapter,
            freeVideoFormIdAdapter = formIdAdapter,
            mumablueFormIdAdapter = formIdAdapter,
            mumableScenarioIdAdapter = scenarioIdAdapter,
            chpSantavisit2SingleScenarioIdAdapter = scenarioIdAdapter,
            chpSantavisit2PluralScenarioIdAdapter = scenarioIdAdapter,
            chpSantavisitSingleScenarioIdAdapter = scenarioIdAdapter,
            chpSantavisitPluralScenarioIdAdapter = scenarioIdAdapter,
            chpSingleRecipientFormIdAdapter = formIdAdapter,
            chpGroupRecipientFormIdAdapter = formIdAdapter,
            kinderSingleScenarioIdAdapter = scenarioIdAdapter,
            kinderBundleScenarioIdAdapter = scenarioIdAdapter,
            freeFormVerdictUpsellScenarioRedirectAdapter = scenarioIdAdapter,
            giftTagScenarioIdAdapter = scenarioIdAdapter,
            kinderInactiveRedirectScenarioIdAdapter = scenarioIdAdapter
        ),
        contextUpsellAdapter = ContextUpsell.Adapter(
            productAdapter = pnpProductIdAdapter
        ),
        ecomProductAdapter = EcomProduct.Adapter(
            idAdapter = pnpProductIdAdapter,
            typeAdapter = EnumColumnAdapter<ProductDetails.DisplayContext>(),
            statusAdapter = EnumColumnAdapter<ProductDetails.Status>(),
            externalCodeAdapter = externalSkuIdAdapter,
            data_Adapter = ProductDetailsPbAdapter()
        ),
        googlePaymentAdapter = GooglePayment.Adapter(
            idAdapter = externalOrderIdAdapter,
            externalCodeAdapter = externalSkuIdAdapter
        ),
        huaweiPaymentAdapter = HuaweiPayment.Adapter(
            idAdapter = externalOrderIdAdapter
        ),
        paginationAdapter = Pagination.Adapter(
            typeAdapter = EnumColumnAdapter<PaginationType>()
        ),
        persoAdapter = Perso.Adapter(
            idAdapter = persoIdAdapter,
            scenarioIdAdapter = scenarioIdAdapter,
            formIdAdapter = formIdAdapter,
            recipientAdapter = recipientNameAdapter,
            titleAdapter = SimpleAdapter(::ProductTitle) { it.value },
            createdAtAdapter = instantAdapter,
            lockedUntilAdapter = instantAdapter,
            previewAdapter = imageUrlAdapter,
            shareUrlAdapter = videoUrlAdapter,
            scheduledCallIdAdapter = scheduleIdAdapter,
            scheduledCallTimeAdapter = instantAdapter,
            typeAdapter = EnumColumnAdapter<PersoProductType>(),
            startUrlAdapter = videoUrlAdapter,
            answeredUrlAdapter = videoUrlAdapter,
            incompleteUrlAdapter = videoUrlAdapter,
            videoStreamingFlatteningAdapter = videoUrlFlatteningAdapter,
            callStreamingFlatteningAdapter = FlatteningStatusAdapter(FlatteningStatusAdapter.AudioUrlDecoder),
            downloadFlatteningAdapter = videoUrlFlatteningAdapter,
            multiVideoIntroOutroVideosAdapter = FlatteningStatusAdapter(FlatteningStatusAdapter.IntroOutroUrlDecoder),
            multiVideoDownloadFlatteningAdapter = FlatteningStatusAdapter(FlatteningStatusAdapter.MultiDownloadDecoder),
            multiVideoMenuVideoAdapter = videoUrlAdapter,
            upsellFlowAdapter = EnumColumnAdapter<UpsellFlow>(),
            startedAtAdapter = instantAdapter,
            archivedAtAdapter = instantAdapter
        ),
        persoMultiVideoChoiceAdapter = PersoMultiVideoChoice.Adapter(
            persoIdAdapter = persoIdAdapter,
            targetVideoAdapter = videoUrlAdapter,
            leftAdapter = xAdapter,
            topAdapter = yAdapter,
            rightAdapter = xAdapter,
            bottomAdapter = yAdapter
        ),
        persoSingleVideoAdapter = PersoSingleVideo.Adapter(
            persoIdAdapter = persoIdAdapter,
            videoAdapter = videoUrlFlatteningAdapter
        ),
        premiumFeatureAdapter = PremiumFeature.Adapter(
            data_Adapter = FeatureAccessPbAdapter()
        ),
        profileAdapter = Profile.Adapter(
            tokenAdapter = tokenAdapter,
            refresh_tokenAdapter = tokenAdapter,
            first_nameAdapter = SimpleAdapter(::UserName) { it.value },
            last_nameAdapter = SimpleAdapter(::UserName) { it.value },
            emailAdapter = SimpleAdapter(::Email) { it.value },
            birthdayAdapter = SimpleAdapter(LocalDate::ofEpochDay) { it.toEpochDay() },
            contact_languageAdapter = EnumColumnAdapter<ContactLanguage>(),
            parental_codeAdapter = SimpleAdapter(::ParentalCode) { it.value },
            user_idAdapter = SimpleAdapter<UserId, Long>(::UserId) { it.value },
            upsellCodeAdapter = pnpProductIdAdapter,
            trialExpiresAdapter = instantAdapter
        ),
        recipientAdapter = Recipient.Adapter(
            idAdapter = SimpleAdapter(::RecipientId) { it.value },
            nameAdapter = recipientNameAdapter,
            pictureAdapter = imageUrlAdapter,
            birthdayAdapter = SimpleAdapter(LocalDate::ofEpochDay) { it.toEpochDay() },
            certificateUrlAdapter = imageUrlAdapter
        ),
        storeFolderAdapter = StoreFolder.Adapter(
            idAdapter = folderIdAdapter,
            folderDataAdapter = FFolderDetailsPbAdapter(),
            bannerDataAdapter = BannerPbAdapter()
        ),
        watchReportedAdapter = WatchReported.Adapter(
            idAdapter = persoIdAdapter,
            dateAdapter = SimpleAdapter(Instant::ofEpochSecond) { it.epochSecond }
        )
    )
}

/**
 * Wraps SimpleAdapter so that wrapper types built from an Int can use a Long column. Decoding
 * narrows with Long.toInt, which keeps only the low 32 bits, so a stored value must lie within Int
 * range to read back unchanged. Encoding widens the Int with toLong, so any Int value is stored
 * exactly. For example, FormId(42) is stored as 42L and read back as FormId(42).
 */
fun <T : Any> SimpleIntWrapperAdapter(decoder: (Int) -> T, encoder: (T) -> Int): ColumnAdapter<T, Long> =
    SimpleAdapter(
        decoder = { int: Long -> decoder(int.toInt()) },
        encoder = { wrapper: T -> encoder(wrapper).toLong() }
    )
