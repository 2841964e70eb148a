/*
 * Wires a SQLDelight Database into Koin and gives it one column adapter for each typed column. The
 * Koin module resolves an SqlDriver and hands it to createDatabase. createDatabase builds the
 * shared adapters once, then passes them to each table's generated Adapter. Several adapters are
 * reused across tables, so changing one changes how every column that uses it is stored and read.
 */
package com.valnezo.pnp.persistence

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import app.cash.sqldelight.db.SqlDriver
import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.perso.Perso
import com.valnezo.pnp.persistence.perso.PersoMultiVideoChoice
import com.valnezo.pnp.persistence.perso.WatchReported
import com.valnezo.pnp.ProductTitle
import com.valnezo.pnp.ParentalCode
import com.valnezo.pnp.UserId
import com.valnezo.pnp.UserName
import com.valnezo.pnp.Email
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ExternalOrderId
import com.valnezo.pnp.ExternalSkuId
import com.valnezo.pnp.StoreFolderId
import com.valnezo.pnp.FormId
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.Token
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.X
import com.valnezo.pnp.Y
import java.time.Instant
import java.time.LocalDate
import java.util.Locale
import org.koin.dsl.module

/**
 * Resolves the SqlDriver with get(). A loaded Koin module must therefore define one, or resolving
 * Database fails.
 */
val persistenceModule = module {
    // single keeps one Database for the whole Koin container, so every consumer shares the same
    // driver and adapters.
    single {
        createDatabase(
            driver = get()
        )
    }
}

/**
 * Each adapter is built once and then shared by every table column that needs it. The table
 * Adapter objects are passed positionally, so their order must follow the parameter order of the
 * Database constructor.
 */
fun createDatabase(driver: SqlDriver): Database {
    // The same instance serves both the access and refresh token columns of Profile.
    val tokenAdapter = SimpleAdapter(::Token) { it.value }
    // This one instance is shared by the Recipient image and gift columns and by one Perso column.
    val imageUrlAdapter = ImageUrlAdapter()
    // Built through SimpleIntWrapperAdapter, which narrows the Long column value with toInt before
    // wrapping it. For example, 42L becomes ScenarioId(42), and writing it back gives 42 and then
    // 42L. Used by most Config context columns and by Perso.
    val scenarioIdAdapter = SimpleIntWrapperAdapter(::ScenarioId) { it.value }
    val scheduledCallIdAdapter = SimpleIntWrapperAdapter(::ScheduledCallId) { it.value }
    val folderIdAdapter = SimpleAdapter(::StoreFolderId) { it.value }
    // Shared by several Config form columns and by Perso. It is Int-backed like scenarioIdAdapter
    // and stored in a Long column.
    val formIdAdapter = SimpleIntWrapperAdapter(::FormId) { it.value }
    val videoUrlAdapter = SimpleAdapter(::VideoUrl) { it.value }
    val recipientNameAdapter = SimpleAdapter(::RecipientName) { it.value }
    // Shared by ContextUpsell, EcomProduct and the Profile productId column.
    val pnpProductIdAdapter = SimpleAdapter(::PnpProductId) { it.value }
    // Used for the EcomProduct sku column and the GooglePayment externalCode column.
    val externalSkuIdAdapter = SimpleAdapter(::ExternalSkuId) { it.value }
    // Used for the AmazonPayment order id column and the GooglePayment id column.
    val externalOrderIdAdapter = SimpleAdapter(::ExternalOrderId) { it.value }
    val persoIdAdapter = SimpleAdapter(::PersoId) { it.value }
    // This is the instance passed for every PersoId column, in Perso, PersoMultiVideoChoice and
    // WatchReported.
    val persoIdLongAdapter = SimpleAdapter(::PersoId) { it.value }
    // Writes the percent property through the Int-to-Long wrapper. It is reused for both the
    // choiceImageX and videoStartX columns of PersoMultiVideoChoice.
    val xAdapter = SimpleIntWrapperAdapter(::X) { it.percent }
    val yAdapter = SimpleIntWrapperAdapter(::Y) { it.percent }
    // Shared by the videoStatus and videoMixAudioStatus columns of Perso. The audio, intro/outro
    // and multi-video status columns each get their own instance with a different decoder.
    val videoStatusAdapter = FlatteningStatusAdapter(FlatteningStatusAdapter.VideoUrlDecoder)
    // Stores whole epoch seconds, so sub-second precision is lost. An Instant at 100.75 s is
    // written as 100 and read back as exactly 100 s. Used for every Instant column, including
    // insertion, end, activation, consent and watched dates.
    val instantAdapter = SimpleAdapter({ epochSecond: Long -> Instant.ofEpochSecond(epochSecond) }, { it.epochSecond })

    // Each table's Adapter gets one adapter per non-primitive column. IntColumnAdapter maps Kotlin
    // Int to SQLite's Long integers, and EnumColumnAdapter stores an enum by its name. The Config
    // language column keeps only Locale.language, so Locale("fr", "CA") is written as "fr" and
    // read back without its region. Birth dates are stored as epoch days, so 1970-01-02 is stored
    // as 1.
    return Database(
        driver,
        AdventCalendar.Adapter(
            windowAdapter = IntColumnAdapter,
            correctAnswerIndexAdapter = IntColumnAdapter,
            userAnswerIndexAdapter = IntColumnAdapter,
        ),
        AmazonPayment.Adapter(
            orderIdAdapted = externalOrderIdAdapter
        ),
        BarMessage.Adapter(
            barMessagePbAdapted = BarMessagePbAdapter(),
        ),
        Config.Adapter(
            forgotFormIdAdapter = formIdAdapter,
            resetPasswordFormIdAdapter = formIdAdapter,
            homeScreenNumberOfPersos = IntColumnAdapter,
            terminatedPersoOfTheMonth = IntColumnAdapter,
            premiumPersoOfTheMonth = IntColumnAdapter,
            contactsLimitBeforeWarning = IntColumnAdapter,
            languageIdAdapter = SimpleAdapter(::Locale, { it.language }),
            sphosterContextIdAdapter = scenarioIdAdapter,
            sphosterFormIdAdapter = formIdAdapter,
            sphosterRecipientFormIdAdapter = formIdAdapter,
            glosterStartContextIdAdapter = scenarioIdAdapter,
            glosterSecondContextIdAdapter = scenarioIdAdapter,
            glosterGiftContextIdAdapter = scenarioIdAdapter,
            glosterBackgroundContextIdAdapter = scenarioIdAdapter,
            glosterEndContextIdAdapter = scenarioIdAdapter,
            glosterOtherCharactorsContextIdAdapter = formIdAdapter,
            glosterHelloKittyContextIdAdapter = formIdAdapter,
            glosterPlayBackgroundContextAdapter = scenarioIdAdapter,
            glosterPlayStartContextAdapter = scenarioIdAdapter,
            glosterPlayEndContextAdapter = scenarioIdAdapter,
            glosterRecipientCharactersContextAdapter = scenarioIdAdapter,
            glosterRecipientFormIdAdapter = scenarioIdAdapter,
            glosterRecipientContextIdAdapter = scenarioIdAdapter
        ),
        ContextUpsell.Adapter(
            contextPnpProductIdAdapter = pnpProductIdAdapter,
        ),
        EcomProduct.Adapter(
            pnpProductIdAdapter = pnpProductIdAdapter,
            displayContextAdapter = EnumColumnAdapter(),
            statusAdapter = EnumColumnAdapter(),
            skuAdapter = externalSkuIdAdapter,
            productDetailsAdapter = ProductDetailsPbAdapter(),
            priceAdapter = IntColumnAdapter,
            unitPriceAdapter = IntColumnAdapter,
        ),
        GooglePayment.Adapter(
            idAdapter = externalOrderIdAdapter,
            externalCodeAdapter = externalSkuIdAdapter
        ),
        MyCreationsUpSell.Adapter(
            startAtAdapter = IntColumnAdapter,
        ),
        Pagination.Adapter(
            typeAdapter = EnumColumnAdapter(),
        ),
        Perso.Adapter(
            idAdapter = persoIdLongAdapter,
            scenarioIdAdapter = scenarioIdAdapter,
            formIdAdapter = formIdAdapter,
            recipientNameAdapter = recipientNameAdapter,
            productAdapter = SimpleAdapter(::ProductTitle) { it.value },
            insertionDateAdapter = instantAdapter,
            endDateAdapter = instantAdapter,
            videoUrlAdapter = imageUrlAdapter,
            downloadUrlAdapter = videoUrlAdapter,
            scheduledCallIdAdapter = scheduledCallIdAdapter,
            watchReportingLimitDateAdapter = instantAdapter,
            kindAdapter = EnumColumnAdapter(),
            previewVideoAdapter = videoUrlAdapter,
            videoFlatDownloadAdapter = videoUrlAdapter,
            sharingPageUrlAdapter = videoUrlAdapter,
            videoStatusAdapter = videoStatusAdapter,
            audioStatusAdapter = FlatteningStatusAdapter(FlatteningStatusAdapter.AudioUrlDecoder),
            videoMixAudioStatusAdapter = videoStatusAdapter,
            videoIntroOutroStatusAdapter = FlatteningStatusAdapter(FlatteningStatusAdapter.IntroOutroUrlDecoder),
            multiVideoFlatteningStatusAdapter = FlatteningStatusAdapter(FlatteningStatusAdapter.MultiDownloadDecoder),
            multiVideoChoiceAdapted = videoUrlAdapter,
            activationDateAdapted = instantAdapter,
            productOffResetDateAdapted = instantAdapter,
        ),
        PersoMultiVideoChoice.Adapter(
            persoIdAdapter = persoIdLongAdapter,
            choiceUrlAdapter = videoUrlAdapter,
            choiceImageXAdapter = xAdapter,
            choiceImageYAdapter = yAdapter,
            videoStartXAdapter = xAdapter,
            videoStartYAdapter = yAdapter,
        ),
        PremiumFeature.Adapter(
            featureAccessAdapter = FeatureAccessPbAdapter(),
        ),
        Profile.Adapter(
            accessTokenAdapter = tokenAdapter,
            refreshTokenAdapter = tokenAdapter,
            firstNameAdapter = SimpleAdapter(::UserName) { it.value },
            lastNameAdapter = SimpleAdapter(::UserName) { it.value },
            emailAdapter = SimpleAdapter(::Email) { it.value },
            birthDateAdapter = SimpleAdapter(LocalDate::ofEpochDay) { it.toEpochDay() },
            contactLanguageAdapter = EnumColumnAdapter(),
            parentalCodeAdapter = SimpleAdapter(::ParentalCode) { it.value },
            userIdAdapter = SimpleAdapter(::UserId) { it.value },
            productIdAdapter = pnpProductIdAdapter,
            termsOfUseConsentedDateAdapter = instantAdapter
        ),
        Recipient.Adapter(
            idAdapter = SimpleAdapter(::RecipientId) { it.value },
            nameAdapter = recipientNameAdapter,
            imageUrlAdapter = imageUrlAdapter,
            birthDateAdapter = SimpleAdapter(LocalDate::ofEpochDay) { it.toEpochDay() },
            giftIdAdapter = imageUrlAdapter
        ),
        StoreFolder.Adapter(
            folderIdAdapter = folderIdAdapter,
            folderDetailsAdapter = FFolderDetailsPbAdapter(),
            bannerAdapter = BannerPbAdapter(),
        ),
        WatchReported.Adapter(
            persoIdAdapted = persoIdLongAdapter,
            watchedDateAdapted = instantAdapter,
        )
    )
}

// Stores an Int-backed wrapper type in a Long column.
fun <T> SimpleIntWrapperAdapter(decoder: (Int) -> T, encoder: (T) -> Int): ColumnAdapter<T, Long> =
    SimpleAdapter({ value: Long -> decoder(value.toInt()) }, { encoder(it).toLong() })
