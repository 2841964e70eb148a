/*
 * Holds one row of configuration as an immutable value, with typed form and scenario identifiers,
 * an optional locale and plain strings, numbers and flags. The row type and its nested adapter
 * holder work as a pair. Every field typed as FormId, ScenarioId or Locale has a matching
 * ColumnAdapter in Adapter that converts it to and from a Long or String column. Fields of other
 * types need no adapter. Because the row is a data class, equality and copying cover every
 * constructor field.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.ColumnAdapter
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import java.util.Locale

/**
 * Only countryCode and appLanguage may be null; every other field must be present whenever a row
 * is built. Text values such as premiumProductOrder or blackFridayDiscount are kept as raw
 * strings, so any parsing of them has to happen wherever they are read.
 */
data class Config (
  val id: Long,
  val environment: kotlin.String,
  val countryCode: kotlin.String?,
  val singleRecipientForm: FormId,
  val groupRecipientForm: FormId,
  val certificateName: kotlin.String,
  val liveChatEN: Int,
  val liveChatES: Int,
  val liveChatFR: Int,
  val liveChatIT: Int,
  val appLanguage: Locale?,
  val freeVideoScenarioId: ScenarioId,
  val freeVideoFormId: FormId,
  val mumablueFormId: FormId,
  val mumableScenarioId: ScenarioId,
  val chpSantavisit2SingleScenarioId: ScenarioId,
  val chpSantavisit2PluralScenarioId: ScenarioId,
  val chpSantavisitSingleScenarioId: ScenarioId,
  val chpSantavisitPluralScenarioId: ScenarioId,
  val chpSingleRecipientFormId: FormId,
  val chpGroupRecipientFormId: FormId,
  val chpAppointmentUrl: kotlin.String,
  val oneSignalAppId: kotlin.String,
  val kinderSingleScenarioId: ScenarioId,
  val kinderBundleScenarioId: ScenarioId,
  val recordingNamePronunciationEnabled: Boolean,
  val isBlackFriday: Boolean,
  val xmasEvePlanB: Boolean,
  val premiumTabStyle: kotlin.String,
  val premiumProductOrder: kotlin.String,
  val promptMarketingEmail: Boolean,
  val forceAcceptTos: Boolean,
  val enableFacebookLogin: Boolean,
  val showBuyingButtons: Boolean,
  val freeScenarioVerdictUpsell: kotlin.String,
  val freeFormVerdictUpsellScenarioRedirect: ScenarioId,
  val giftTagScenarioId: ScenarioId,
  val blackFridayDiscount: kotlin.String,
  val kinderFormActive: Boolean,
  val kinderInactiveRedirectScenarioId: ScenarioId
) {
  /**
   * Replaces the single-line default of a data class with a bracketed block that has one field per
   * line. trimMargin removes everything up to and including each leading "|" and drops the blank
   * first and last lines. For example, "  |  id: 5" becomes "  id: 5", and the result starts with
   * "Config [". Interpolation writes every value as it is, including oneSignalAppId and null
   * fields, which print as "null".
   */
  override fun toString(): kotlin.String = """
  |Config [
  |  id: $id
  |  environment: $environment
  |  countryCode: $countryCode
  |  singleRecipientForm: $singleRecipientForm
  |  groupRecipientForm: $groupRecipientForm
  |  certificateName: $certificateName
  |  liveChatEN: $liveChatEN
  |  liveChatES: $liveChatES
  |  liveChatFR: $liveChatFR
  |  liveChatIT: $liveChatIT
  |  appLanguage: $appLanguage
  |  freeVideoScenarioId: $freeVideoScenarioId
  |  freeVideoFormId: $freeVideoFormId
  |  mumablueFormId: $mumablueFormId
  |  mumableScenarioId: $mumableScenarioId
  |  chpSantavisit2SingleScenarioId: $chpSantavisit2SingleScenarioId
  |  chpSantavisit2PluralScenarioId: $chpSantavisit2PluralScenarioId
  |  chpSantavisitSingleScenarioId: $chpSantavisitSingleScenarioId
  |  chpSantavisitPluralScenarioId: $chpSantavisitPluralScenarioId
  |  chpSingleRecipientFormId: $chpSingleRecipientFormId
  |  chpGroupRecipientFormId: $chpGroupRecipientFormId
  |  chpAppointmentUrl: $chpAppointmentUrl
  |  oneSignalAppId: $oneSignalAppId
  |  kinderSingleScenarioId: $kinderSingleScenarioId
  |  kinderBundleScenarioId: $kinderBundleScenarioId
  |  recordingNamePronunciationEnabled: $recordingNamePronunciationEnabled
  |  isBlackFriday: $isBlackFriday
  |  xmasEvePlanB: $xmasEvePlanB
  |  premiumTabStyle: $premiumTabStyle
  |  premiumProductOrder: $premiumProductOrder
  |  promptMarketingEmail: $promptMarketingEmail
  |  forceAcceptTos: $forceAcceptTos
  |  enableFacebookLogin: $enableFacebookLogin
  |  showBuyingButtons: $showBuyingButtons
  |  freeScenarioVerdictUpsell: $freeScenarioVerdictUpsell
  |  freeFormVerdictUpsellScenarioRedirect: $freeFormVerdictUpsellScenarioRedirect
  |  giftTagScenarioId: $giftTagScenarioId
  |  blackFridayDiscount: $blackFridayDiscount
  |  kinderFormActive: $kinderFormActive
  |  kinderInactiveRedirectScenarioId: $kinderInactiveRedirectScenarioId
  |]
  """.trimMargin()

  /**
   * A ColumnAdapter encodes a Kotlin value into its column type and decodes it back, so both
   * directions must round-trip. appLanguageAdapter works on a non-null Locale while the field is
   * Locale?, so null must be handled outside this adapter. No adapter is listed for the Long,
   * String, Int or Boolean fields.
   */
  class Adapter(
    val singleRecipientFormAdapter: ColumnAdapter<FormId, Long>,
    val groupRecipientFormAdapter: ColumnAdapter<FormId, Long>,
    val appLanguageAdapter: ColumnAdapter<Locale, String>,
    val freeVideoScenarioIdAdapter: ColumnAdapter<ScenarioId, Long>,
    val freeVideoFormIdAdapter: ColumnAdapter<FormId, Long>,
    val mumablueFormIdAdapter: ColumnAdapter<FormId, Long>,
    val mumableScenarioIdAdapter: ColumnAdapter<ScenarioId, Long>,
    val chpSantavisit2SingleScenarioIdAdapter: ColumnAdapter<ScenarioId, Long>,
    val chpSantavisit2PluralScenarioIdAdapter: ColumnAdapter<ScenarioId, Long>,
    val chpSantavisitSingleScenarioIdAdapter: ColumnAdapter<ScenarioId, Long>,
    val chpSantavisitPluralScenarioIdAdapter: ColumnAdapter<ScenarioId, Long>,
    val chpSingleRecipientFormIdAdapter: ColumnAdapter<FormId, Long>,
    val chpGroupRecipientFormIdAdapter: ColumnAdapter<FormId, Long>,
    val kinderSingleScenarioIdAdapter: ColumnAdapter<ScenarioId, Long>,
    val kinderBundleScenarioIdAdapter: ColumnAdapter<ScenarioId, Long>,
    val freeFormVerdictUpsellScenarioRedirectAdapter: ColumnAdapter<ScenarioId, Long>,
    val giftTagScenarioIdAdapter: ColumnAdapter<ScenarioId, Long>,
    val kinderInactiveRedirectScenarioIdAdapter: ColumnAdapter<ScenarioId, Long>
  )
}
