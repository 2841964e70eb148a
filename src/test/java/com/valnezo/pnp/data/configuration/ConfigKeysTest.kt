/*
 * Writes a complete set of named server config entries into the database with UpsertConfig, then
 * reads them back through each reader in data/configuration. Every numeric and text key carries a
 * distinct value, and flags are switched on one at a time, so a key read from the wrong column is
 * caught. A second test fills the config from StubBackend through ConfigRepository and checks two
 * of its values.
 */
package com.valnezo.pnp.data.configuration

import com.google.protobuf.Value
import com.valnezo.pnp.Database
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ObserveMumablueIds
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.pronunciation.IsRecordingNamePronunciationEnabled
import com.valnezo.pnp.data.recipient.ReadCreateRecipientFormId
import com.valnezo.pnp.network.UpsertConfig
import com.valnezo.pnp.repositories.ConfigRepository
import com.valnezo.pnp.stubserver.StubBackend
import kotlinx.coroutines.flow.first
import com.valnezo.pnp.data.runWithMainLooper
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ugm.sdk.pnp.application.v2.ConfigsProto

/**
 * The server's named config entries, as the app stores them (network UpsertConfig into the config
 * row) and as it keeps them (ConfigRepository), reach the readers of data/configuration under the
 * key each reader stands for.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigKeysTest {

    /**
     * One backend serves every test in the class; only the second test calls it.
     */
    companion object {
        private lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StubBackend.start().applySystemProperties()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * This is a getter because each test runs against a new graph.
     */
    private val koin get() = GlobalContext.get()

    @org.junit.Before
    fun tmpWork() = androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(androidx.test.core.app.ApplicationProvider.getApplicationContext())

    /**
     * Stops the graph so the next test's Application can start Koin again.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Entries are built as protobuf Value objects, the shape UpsertConfig receives.
     */
    private fun entry(name: String, value: Value.Builder) = ConfigsProto.Config.newBuilder().setName(name).setValue(value).build()
    /**
     * Protobuf numbers are doubles, so number("liveChatIdEn", 3) is sent as 3.0 and the readers
     * must turn it back into an Int or an id.
     */
    private fun number(name: String, value: Int) = entry(name, Value.newBuilder().setNumberValue(value.toDouble()))
    private fun text(name: String, value: String) = entry(name, Value.newBuilder().setStringValue(value))
    private fun flag(name: String, value: Boolean) = entry(name, Value.newBuilder().setBoolValue(value))

    /** Every numeric and text key with a value of its own, so a key landing in another column shows. */
    private val valued = listOf(
        text("environment", "env"), text("country", "CA"), number("singleRecipientFormId", 1),
        number("groupRecipientFormId", 2), text("recipientCertificateName", "cert"), number("liveChatIdEn", 3),
        number("liveChatIdEs", 4), number("liveChatIdFr", 5), number("liveChatIdIt", 6), number("freeVideoScenarioId", 7),
        number("freeVideoFormId", 8), number("mumablueScenarioId", 9), number("mumablueFormId", 10),
        number("chpSantavisit2SingleScenarioId", 11), number("chpSantavisit2PluralScenarioId", 12),
        number("chpSantavisitSingleScenarioId", 13), number("chpSantavisitPluralScenarioId", 14),
        number("CHPSingleRecipientFormId", 15), number("CHPGroupRecipientFormId", 16), text("chpAppointmentUrl", "chp-url"),
        text("one_signal.app_id", "signal"), number("kinderSingleScenarioId", 17), number("kinderBundleScenarioId", 18),
        text("premiumTabStyle", "tabs"), text("premiumProductOrder", "SUB03,PAS07"), text("freeScenarioVerdictUpsell", "20,21"),
        number("freeFormVerdictUpsellScenarioRedirect", 22), number("giftTagScenarioId", 23), text("blackFridayDiscount", "30%"),
        number("kinderInactiveRedirectScenarioId", 24), text("currency_code", "CAD"),
    )

    /**
     * The order must match the readers listed in flags(): index i of flagKeys is read by reader i.
     */
    private val flagKeys = listOf(
        "enableNameSuggestion", "enableBlackFriday", "xmasEvePlanB", "prompt_marketing_email", "forceAcceptTos",
        "enableGetOneGetAllButton", "facebookLoginEnable", "kinderFormActive",
    )

    /** The flags as their readers see them, in the order of [flagKeys]. */
    private suspend fun flags(): List<Boolean?> = listOf(
        koin.get<IsRecordingNamePronunciationEnabled>()(),
        koin.get<IsBlackFridayEnabled>()().first(),
        koin.get<IsXmasEvePlanB>()().first(),
        koin.get<ObservePromptMarketingEmail>()(),
        koin.get<ObserveForceAcceptTos>()(),
        koin.get<ShouldShowBuyingButtons>()(),
        koin.get<GetFacebookLoginEnabled>()(),
        koin.get<GetKinderDisableConfig>()()?.kinderFormActive,
    )

    @Test
    fun `each stored config key lands in the column its reader reads`() = runWithMainLooper {
        // UpsertConfig is built directly on the graph's database rather than taken from Koin.
        val upsert = UpsertConfig(koin.get<Database>())
        // All flags start off, so the value checks below run against a known baseline.
        upsert(valued + flagKeys.map { flag(it, false) })

        val config = koin.get<ObserveConfig>()().first()
        // ConfigDto is compared by position: environment, the single-recipient form id 1, country,
        // certificate name, the four chat ids in the order en, es, fr, it (3 to 6), then the
        // free-video scenario id 7 and form id 8.
        assertEquals(
            ConfigDto("env", FormId(1), "CA", "cert", 3, 4, 5, 6, ScenarioId(7), FormId(8)),
            config,
        )
        assertEquals("CA", koin.get<GetCountryCode>()().first()?.countryCode)
        assertEquals(FormId(1), koin.get<ReadCreateRecipientFormId>()())
        // Map equality ignores order, so only the language-to-id pairs matter.
        assertEquals(mapOf("en" to 3, "it" to 6, "es" to 4, "fr" to 5), koin.get<ObserveChatIds>()().first())
        assertEquals(
            mapOf(ObserveMumablueIds.MUMA_BLUE_FORM_ID to FormId(10), ObserveMumablueIds.MUMA_BLUE_SCENARIO_ID to ScenarioId(9)),
            koin.get<ObserveMumablueIds>()().first(),
        )
        // The !! fails the test if the CHP config could not be built from the stored row.
        val chp = koin.get<ObserveChpConfig>()()!!
        assertEquals(
            listOf(ScenarioId(11), ScenarioId(12), ScenarioId(13), ScenarioId(14), FormId(15), FormId(16), "chp-url"),
            listOf(
                chp.chpSantavisit2SingleScenarioId, chp.chpSantavisit2PluralScenarioId, chp.chpSantavisitSingleScenarioId,
                chp.chpSantavisitPluralScenarioId, chp.chpSingleRecipientFormId, chp.chpGroupRecipientFormId, chp.chpAppointmentUrl,
            ),
        )
        assertEquals("chp-url", koin.get<ObserveChpAppointmentUrl>()())
        assertEquals("signal", koin.get<ObserveOneSignalAppId>()().first())
        assertEquals(ScenarioId(17), koin.get<ObserveKinderSingleScenarioId>()())
        assertEquals(ScenarioId(18), koin.get<ObserveKinderBundleScenarioId>()())
        assertEquals(ScenarioId(24), koin.get<GetKinderDisableConfig>()()?.kinderInactiveRedirectScenarioId)
        assertEquals("tabs", koin.get<GetPremiumTabStyle>()())
        assertEquals("SUB03,PAS07", koin.get<GetPremiumProductOrder>()())
        // The stored text "20,21" is split on its comma into a list.
        assertEquals(listOf("20", "21"), koin.get<GetFreeScenarioVerdictUpsell>()())
        assertEquals(ScenarioId(22), koin.get<GetFreeFormVerdictUpsellScenarioRedirec>()())
        assertEquals(ScenarioId(23), koin.get<GetGiftTagScenarioId>()())
        assertEquals("30%", koin.get<GetBlackFridayDiscount>()())

        // One flag on at a time: only the reader of that key turns on.
        for ((index, key) in flagKeys.withIndex()) {
            // Each pass rewrites every entry, turning on only [key]. For index 2 ("xmasEvePlanB"),
            // flags() must return false, false, true and then false for the remaining five.
            upsert(valued + flagKeys.map { flag(it, it == key) })
            // The key is the assertion message, so a failure names the flag that leaked.
            assertEquals(key, flagKeys.indices.map { it == index }, flags())
        }
    }

    @Test
    fun `the server's config entries reach the readers of the config repository`() = runWithMainLooper {
        val repository = koin.get<ConfigRepository>()
        // Fetches the configs from StubBackend and stores them, so the readers below see the
        // server's values.
        repository.refreshConfig()
        // stubs/server/backend-data.json: "country": "US", "freeVideoScenarioId": 101.
        assertEquals("US", koin.get<ReadCountryCode>()())
        // Fully qualified because this reader lives in a subpackage that is not imported.
        assertEquals(ScenarioId(101), koin.get<com.valnezo.pnp.data.configuration.scenarioIds.GetFreeVideoScenarioId>()())
    }
}
