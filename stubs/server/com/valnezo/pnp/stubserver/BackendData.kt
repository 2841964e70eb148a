// Part of the stand-in for the app's backend (see StubBackend.kt): the catalog, config, assets,
// forms, FAQ, countries and the rest of the fixed content, read from the plain data file
// stubs/server/backend-data.json. "{media}" in the file stands for the server's own media URL.
package com.valnezo.pnp.stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.wire.Message
import java.io.File
import ugm.sdk.pnp.application.v1.Asset
import ugm.sdk.pnp.application.v1.Country
import ugm.sdk.pnp.application.v1.InfoMessage
import ugm.sdk.pnp.application.v1.LiveStreamInfo
import ugm.sdk.pnp.application.v2.LocaleInfo
import ugm.sdk.pnp.catalog.v1.Banner
import ugm.sdk.pnp.catalog.v1.BarMessage
import ugm.sdk.pnp.catalog.v1.FeatureAccess
import ugm.sdk.pnp.catalog.v1.FolderDetails
import ugm.sdk.pnp.catalog.v1.GetUpsellResponse
import ugm.sdk.pnp.catalog.v1.ProductDetails
import ugm.sdk.pnp.catalog.v1.ScenarioDetails
import ugm.sdk.pnp.catalog.v1.ScenarioInformation
import ugm.sdk.pnp.catalog.v1.Section
import ugm.sdk.pnp.content.v1.Widget
import ugm.sdk.pnp.customer_support.v1.ListFaqArticlesResponse
import ugm.sdk.pnp.form.v1.FirstName
import ugm.sdk.pnp.form.v1.Form
import ugm.sdk.pnp.gamification.v1.GetGamificationInterfaceResponse
import ugm.sdk.pnp.journey.v1.JourneyInfo
import ugm.sdk.pnp.journey.v1.JourneyStep
import ugm.sdk.pnp.perso_item.v1.GetEmailTemplatesResponse
import ugm.sdk.pnp.perso_item.v1.PersoItem

/** A scenario of the catalog: what a creation is made from. */
internal class ScenarioData(
    val id: Int,
    val title: String,
    val formId: Int,
    val type: PersoItem.Type,
    /** pnp codes of which the user must own one to create it; empty = free. */
    val requires: List<String>,
    val thumbnail: String,
    val details: ScenarioDetails?,
    val informationLists: List<ScenarioInformation>,
    /** Whether a creation of it has a gift tag (a QR code to print). */
    val supportQrCode: Boolean,
    /** Tags a creation of it carries, by the country of the account that makes it. */
    val tags: Map<String, List<String>>,
)

internal class ProductData(val details: ProductDetails) {
    val pnpCode get() = details.purchase_code!!.pnp_code
    val externalCode get() = details.purchase_code!!.external_code
    /** Days a pass or subscription lasts from its purchase; null = forever. */
    var days: Long? = null
}

internal class JourneyData(val info: JourneyInfo, val steps: List<JourneyStep>, val maxRecipients: Int)

internal class BackendData(file: File, mediaBase: String) {
    private val root: JsonObject =
        JsonParser.parseString(file.readText().replace("{media}", mediaBase)).asJsonObject

    private fun <M : Message<*, *>> msg(type: Class<M>, json: JsonElement?): M? =
        json?.takeIf { it.isJsonObject }?.let { WireJson.read(type, it.asJsonObject) }

    private fun <M : Message<*, *>> list(type: Class<M>, key: String): List<M> =
        root.getAsJsonArray(key)?.map { WireJson.read(type, it.asJsonObject) } ?: emptyList()

    private fun <M : Message<*, *>> map(type: Class<M>, key: String): Map<String, M> =
        root.getAsJsonObject(key)?.entrySet()?.associate { it.key to WireJson.read(type, it.value.asJsonObject) } ?: emptyMap()

    /** Config entries (application.v2 Config: name and a google.protobuf.Value). */
    val config: Map<String, Any?> = root.getAsJsonObject("config").entrySet().associate { it.key to WireJson.plain(it.value) }
    val locales = list(LocaleInfo::class.java, "locales")
    val assets = map(Asset::class.java, "assets")
    val infoMessages = list(InfoMessage::class.java, "info_messages")
    val countries = list(Country::class.java, "countries")
    val liveStreams = list(LiveStreamInfo::class.java, "live_streams")
    val folders = map(FolderDetails::class.java, "folders")
    val themeFolders = map(FolderDetails::class.java, "theme_folders")
    val banners = map(Banner::class.java, "banners")
    val barMessage = msg(BarMessage::class.java, root.get("bar_message")) ?: BarMessage()
    val freeFeatures = msg(FeatureAccess::class.java, root.get("free_features")) ?: FeatureAccess()
    val upsell = msg(GetUpsellResponse::class.java, root.get("upsell")) ?: GetUpsellResponse()
    val sections = list(Section::class.java, "sections")
    val forms: Map<Int, Form> = list(Form::class.java, "forms").associateBy { it.id }
    val widgets = list(Widget::class.java, "widgets")
    /** Widgets of the pages that ask for their own (ListWidgetRequest.context, e.g. goPremiumPage); other pages get [widgets]. */
    val pageWidgets: Map<String, List<Widget>> = root.getAsJsonObject("page_widgets")?.entrySet()
        ?.associate { (page, list) -> page to list.asJsonArray.map { WireJson.read(Widget::class.java, it.asJsonObject) } } ?: emptyMap()
    val firstNames = list(FirstName::class.java, "first_names")
    val faq = msg(ListFaqArticlesResponse::class.java, root.get("faq")) ?: ListFaqArticlesResponse()
    val gamification = msg(GetGamificationInterfaceResponse::class.java, root.get("gamification")) ?: GetGamificationInterfaceResponse()
    val emailTemplates = msg(GetEmailTemplatesResponse::class.java, root.get("email_templates")) ?: GetEmailTemplatesResponse()
    val vouchers: Map<String, String> = root.getAsJsonObject("vouchers")?.entrySet()?.associate { it.key to it.value.asString } ?: emptyMap()
    /** Discount codes for carts: code -> percent off. */
    val discounts: Map<String, Int> = root.getAsJsonObject("discounts")?.entrySet()?.associate { it.key to it.value.asInt } ?: emptyMap()
    val blockedWords: List<String> = root.getAsJsonArray("blocked_words")?.map { it.asString.lowercase() } ?: emptyList()
    /** Partner orders (chp) that a user can assign to their account: order id -> pnp code. */
    val partnerOrders: Map<String, String> = root.getAsJsonObject("partner_orders")?.entrySet()?.associate { it.key to it.value.asString } ?: emptyMap()
    val placeholderVideo: String = root.get("placeholder_video").asString
    val placeholderImage: String = root.get("placeholder_image").asString
    /**
     * The country a caller of a language is taken to be in (the real backend locates its callers; the
     * stand-in on 127.0.0.1 cannot): language -> country code. Other callers are in the config's "country".
     */
    val languageCountries: Map<String, String> = root.getAsJsonObject("language_countries")?.entrySet()?.associate { it.key to it.value.asString } ?: emptyMap()

    val products: List<ProductData> = root.getAsJsonArray("products").map { element ->
        val json = element.asJsonObject
        val days = json.remove("days")?.asLong
        ProductData(WireJson.read(ProductDetails::class.java, json)).also { it.days = days }
    }

    val scenarios: Map<Int, ScenarioData> = root.getAsJsonArray("scenarios").map { element ->
        val json = element.asJsonObject
        ScenarioData(
            id = json.get("id").asInt,
            title = json.get("title").asString,
            formId = json.get("form_id").asInt,
            type = PersoItem.Type.valueOf(json.get("type").asString),
            requires = json.getAsJsonArray("requires")?.map { it.asString } ?: emptyList(),
            thumbnail = json.get("thumbnail")?.asString ?: placeholderImage,
            details = msg(ScenarioDetails::class.java, json.get("details")),
            informationLists = json.getAsJsonArray("information_lists")?.map { WireJson.read(ScenarioInformation::class.java, it.asJsonObject) } ?: emptyList(),
            supportQrCode = json.get("support_qr_code")?.asBoolean ?: false,
            tags = json.getAsJsonObject("tags")?.entrySet()?.associate { (country, tags) -> country to tags.asJsonArray.map { it.asString } } ?: emptyMap(),
        )
    }.associateBy { it.id }

    val journeys: List<JourneyData> = root.getAsJsonArray("journeys")?.map { element ->
        val json = element.asJsonObject
        JourneyData(
            info = WireJson.read(JourneyInfo::class.java, json.getAsJsonObject("journey_info")),
            steps = json.getAsJsonArray("steps").map { WireJson.read(JourneyStep::class.java, it.asJsonObject) },
            maxRecipients = json.get("max_recipients")?.asInt ?: 3,
        )
    } ?: emptyList()

    /** The JSON feeds the app fetches from fixed addresses (kids corner, activities): path -> body. */
    val feeds: Map<String, String> = root.getAsJsonObject("feeds")?.entrySet()?.associate { it.key to it.value.toString() } ?: emptyMap()

    fun product(pnpCode: String): ProductData? = products.firstOrNull { it.pnpCode.equals(pnpCode, true) }
}
