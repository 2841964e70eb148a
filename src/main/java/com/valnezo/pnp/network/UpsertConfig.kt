/*
 * Turns a list of named protobuf config entries into one stored configuration row through the
 * config queries taken from the database. Each column is filled by looking up its key in the list
 * without regard to case and reading the protobuf value as a string, number or boolean. When the
 * key is absent, a fixed default is used instead. Numeric IDs are truncated to Int and wrapped in
 * FormId or ScenarioId. insert and update override the UpsertItem hooks, build the same set of
 * columns from the same keys, and differ only in which query they call.
 */
package com.valnezo.pnp.network

import com.google.protobuf.Value
import com.valnezo.pnp.Database
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.UpsertItem
import com.valnezo.pnp.persistence.ConfigQueries
import ugm.sdk.pnp.application.v2.ConfigsProto

/**
 * Both overrides read every column from the same config list. A key added to one override must
 * also be added to the other, or the insert and update paths will store different data for the
 * same input.
 */
class UpsertConfig(database: Database):UpsertItem<List<ConfigsProto.Config>>(database) {

    @JvmField
    val queries: ConfigQueries = database.configQueries

    /**
     * Builds a full row from the config list and hands it to insertConfig. An empty list makes
     * every lookup return null, so the inserted row holds only the defaults, such as 0 for IDs and
     * false for flags.
     */
    override fun insert(dto: List<ConfigsProto.Config>) {
        // The fallback after ?: applies only when no entry matches the name. When an entry is
        // found but holds another protobuf kind, the getter returns that field's proto default
        // (0.0, false or ""), not null. numberValue is a Double, and toInt() truncates toward
        // zero: 12.9 becomes FormId(12), NaN becomes 0, and values beyond the Int range clamp to
        // Int.MAX_VALUE or Int.MIN_VALUE. countryCode alone maps an empty string to null, so both
        // a missing and a blank country end up null. Because the arguments are named, their order
        // here need not match the query's parameter order.
        queries.insertConfig(
            environment = getConfigFromName(dto, "environment")?.stringValue?:"",
            countryCode = getConfigFromName(dto, "country")?.stringValue?.takeUnless { it.isEmpty() },
            singleRecipientForm = FormId(getConfigFromName(dto, "singleRecipientFormId")?.numberValue?.toInt()?:0),
            groupRecipientForm = FormId(getConfigFromName(dto, "groupRecipientFormId")?.numberValue?.toInt()?:0) ,
            certificateName = getConfigFromName(dto, "recipientCertificateName")?.stringValue?:"",
            liveChatEN = getConfigFromName(dto, "liveChatIdEn")?.numberValue?.toInt()?:0,
            liveChatES = getConfigFromName(dto, "liveChatIdEs")?.numberValue?.toInt()?:0,
            liveChatFR = getConfigFromName(dto, "liveChatIdFr")?.numberValue?.toInt()?:0,
            liveChatIT = getConfigFromName(dto, "liveChatIdIt")?.numberValue?.toInt()?:0,
            freeVideoScenarioId = ScenarioId(getConfigFromName(dto, "freeVideoScenarioId")?.numberValue?.toInt()?:0),
            freeVideoFormId = FormId(getConfigFromName(dto, "freeVideoFormId")?.numberValue?.toInt()?:0),
            mumableScenarioId = ScenarioId(getConfigFromName(dto, "mumablueScenarioId")?.numberValue?.toInt()?:0),
            mumablueFormId = FormId(getConfigFromName(dto, "mumablueFormId")?.numberValue?.toInt()?:0),
            chpSantavisit2SingleScenarioId= ScenarioId(getConfigFromName(dto, "chpSantavisit2SingleScenarioId")?.numberValue?.toInt()?:0),
            chpSantavisit2PluralScenarioId= ScenarioId(getConfigFromName(dto, "chpSantavisit2PluralScenarioId")?.numberValue?.toInt()?:0),
            chpSantavisitSingleScenarioId= ScenarioId(getConfigFromName(dto, "chpSantavisitSingleScenarioId")?.numberValue?.toInt()?:0),
            chpSantavisitPluralScenarioId = ScenarioId(getConfigFromName(dto, "chpSantavisitPluralScenarioId")?.numberValue?.toInt()?:0),
            chpSingleRecipientFormId = FormId(getConfigFromName(dto, "CHPSingleRecipientFormId")?.numberValue?.toInt()?:0),
            chpGroupRecipientFormId = FormId(getConfigFromName(dto, "CHPGroupRecipientFormId")?.numberValue?.toInt()?:0),
            chpAppointmentUrl = getConfigFromName(dto, "chpAppointmentUrl")?.stringValue?:"",
            oneSignalAppId = getConfigFromName(dto, "one_signal.app_id")?.stringValue?:"ONESIGNAL_APP_ID_PLACEHOLDER",
            kinderSingleScenarioId = ScenarioId(getConfigFromName(dto, "kinderSingleScenarioId")?.numberValue?.toInt()?:0),
            kinderBundleScenarioId = ScenarioId(getConfigFromName(dto, "kinderBundleScenarioId")?.numberValue?.toInt()?:0),
            recordingNamePronunciationEnabled = getConfigFromName(dto, "enableNameSuggestion")?.boolValue?:false,
            isBlackFriday = getConfigFromName(dto, "enableBlackFriday")?.boolValue?:false,
            xmasEvePlanB = getConfigFromName(dto, "xmasEvePlanB")?.boolValue?:false,
            premiumTabStyle = getConfigFromName(dto, "premiumTabStyle")?.stringValue?:"",
            premiumProductOrder = getConfigFromName(dto, "premiumProductOrder")?.stringValue?:"",
            promptMarketingEmail = getConfigFromName(dto, "prompt_marketing_email")?.boolValue?:false,
            forceAcceptTos = getConfigFromName(dto, "forceAcceptTos")?.boolValue?:false,
            showBuyingButtons = getConfigFromName(dto, "enableGetOneGetAllButton")?.boolValue?:false,
            enableFacebookLogin = getConfigFromName(dto, "facebookLoginEnable")?.boolValue?:false,
            freeScenarioVerdictUpsell = getConfigFromName(dto, "freeScenarioVerdictUpsell")?.stringValue?:"",
            freeFormVerdictUpsellScenarioRedirect = ScenarioId(getConfigFromName(dto, "freeFormVerdictUpsellScenarioRedirect")?.numberValue?.toInt() ?: 0),
            giftTagScenarioId = ScenarioId(getConfigFromName(dto, "giftTagScenarioId")?.numberValue?.toInt() ?: 0),
            blackFridayDiscount = getConfigFromName(dto, "blackFridayDiscount")?.stringValue?: "",
            kinderFormActive = getConfigFromName(dto, "kinderFormActive")?.boolValue?: false,
            kinderInactiveRedirectScenarioId = ScenarioId(getConfigFromName(dto, "kinderInactiveRedirectScenarioId")?.numberValue?.toInt() ?: 0)
        )
    }

    /**
     * Mirrors insert but calls updateConfig, so every column is overwritten on each call. A key
     * missing from the list resets its column to the default rather than keeping the stored value.
     */
    override fun update(dto: List<ConfigsProto.Config>) {
        // The arguments use the same key names, conversions and defaults as in insert, and only
        // their order differs. For example, a list without "enableBlackFriday" sets isBlackFriday
        // to false even if it was true before. Each lookup scans the whole list again, so this
        // call walks the list once per column.
        queries.updateConfig(
            environment = getConfigFromName(dto, "environment")?.stringValue?:"",
            countryCode = getConfigFromName(dto, "country")?.stringValue?.takeUnless { it.isEmpty() },
            singleRecipientForm = FormId(getConfigFromName(dto, "singleRecipientFormId")?.numberValue?.toInt()?:0),
            groupRecipientForm = FormId(getConfigFromName(dto, "groupRecipientFormId")?.numberValue?.toInt()?:0) ,
            certificateName = getConfigFromName(dto, "recipientCertificateName")?.stringValue?:"",
            liveChatEN = getConfigFromName(dto, "liveChatIdEn")?.numberValue?.toInt()?:0,
            liveChatES = getConfigFromName(dto, "liveChatIdEs")?.numberValue?.toInt()?:0,
            liveChatFR = getConfigFromName(dto, "liveChatIdFr")?.numberValue?.toInt()?:0,
            liveChatIT = getConfigFromName(dto, "liveChatIdIt")?.numberValue?.toInt()?:0,
            freeVideoScenarioId = ScenarioId(getConfigFromName(dto, "freeVideoScenarioId")?.numberValue?.toInt()?:0),
            freeVideoFormId = FormId(getConfigFromName(dto, "freeVideoFormId")?.numberValue?.toInt()?:0),
            mumableScenarioId = ScenarioId(getConfigFromName(dto, "mumablueScenarioId")?.numberValue?.toInt()?:0),
            mumablueFormId = FormId(getConfigFromName(dto, "mumablueFormId")?.numberValue?.toInt()?:0),
            chpSantavisit2SingleScenarioId= ScenarioId(getConfigFromName(dto, "chpSantavisit2SingleScenarioId")?.numberValue?.toInt()?:0),
            chpSantavisit2PluralScenarioId= ScenarioId(getConfigFromName(dto, "chpSantavisit2PluralScenarioId")?.numberValue?.toInt()?:0),
            chpSantavisitSingleScenarioId= ScenarioId(getConfigFromName(dto, "chpSantavisitSingleScenarioId")?.numberValue?.toInt()?:0),
            chpSantavisitPluralScenarioId = ScenarioId(getConfigFromName(dto, "chpSantavisitPluralScenarioId")?.numberValue?.toInt()?:0),
            chpSingleRecipientFormId = FormId(getConfigFromName(dto, "CHPSingleRecipientFormId")?.numberValue?.toInt()?:0),
            chpGroupRecipientFormId = FormId(getConfigFromName(dto, "CHPGroupRecipientFormId")?.numberValue?.toInt()?:0),
            chpAppointmentUrl = getConfigFromName(dto, "chpAppointmentUrl")?.stringValue?:"",
            recordingNamePronunciationEnabled = getConfigFromName(dto, "enableNameSuggestion")?.boolValue?:false,
            isBlackFriday = getConfigFromName(dto, "enableBlackFriday")?.boolValue?:false,
            premiumTabStyle = getConfigFromName(dto, "premiumTabStyle")?.stringValue?:"",
            premiumProductOrder = getConfigFromName(dto, "premiumProductOrder")?.stringValue?:"",
            oneSignalAppId = getConfigFromName(dto, "one_signal.app_id")?.stringValue?:"ONESIGNAL_APP_ID_PLACEHOLDER",
            kinderBundleScenarioId = ScenarioId(getConfigFromName(dto, "kinderBundleScenarioId")?.numberValue?.toInt()?:0),
            kinderSingleScenarioId = ScenarioId(getConfigFromName(dto, "kinderSingleScenarioId")?.numberValue?.toInt()?:0),
            forceAcceptTos = getConfigFromName(dto, "forceAcceptTos")?.boolValue?:false,
            xmasEvePlanB = getConfigFromName(dto, "xmasEvePlanB")?.boolValue?:false,
            promptMarketingEmail = getConfigFromName(dto, "prompt_marketing_email")?.boolValue?:false,
            showBuyingButtons = getConfigFromName(dto, "enableGetOneGetAllButton")?.boolValue?:false,
            enableFacebookLogin = getConfigFromName(dto, "facebookLoginEnable")?.boolValue?:false,
            freeScenarioVerdictUpsell = getConfigFromName(dto, "freeScenarioVerdictUpsell")?.stringValue?:"",
            freeFormVerdictUpsellScenarioRedirect = ScenarioId(getConfigFromName(dto, "freeFormVerdictUpsellScenarioRedirect")?.numberValue?.toInt() ?: 0),
            giftTagScenarioId = ScenarioId(getConfigFromName(dto, "giftTagScenarioId")?.numberValue?.toInt() ?: 0),
            blackFridayDiscount = getConfigFromName(dto, "blackFridayDiscount")?.stringValue?: "",
            kinderFormActive = getConfigFromName(dto, "kinderFormActive")?.boolValue?: false,
            kinderInactiveRedirectScenarioId = ScenarioId(getConfigFromName(dto, "kinderInactiveRedirectScenarioId")?.numberValue?.toInt() ?: 0)
        )
    }

    // Name lookup ignores case
    fun getConfigFromName(configs: List<ConfigsProto.Config>, name: String): Value? {
        // Scans the list in order and returns the value of the first entry whose name matches.
        // With duplicates such as "Country" and "country", the earlier entry wins for the key
        // "country". The Value wrapper is returned rather than a typed field, so each caller
        // chooses stringValue, numberValue or boolValue. The result is null only when no name
        // matches.
        return configs.firstOrNull { it.name.equals(name, true) }?.value
    }
}
