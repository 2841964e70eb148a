/*
 * Holds one immutable snapshot of app settings: environment, country and language, form and
 * scenario identifiers, integer live-chat settings, and promotion and feature flags. As a data
 * class it gets equals, hashCode, copy and componentN over all constructor properties, so changing
 * a setting means calling copy rather than mutating. Its toString replaces the generated one-line
 * form with a bracketed listing built by trimMargin.
 */
package com.valnezo.pnp.persistence

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import java.util.Locale

/**
 * Only countryCode and appLanguage may be null, and string templates render a null as the text
 * null in toString. A new constructor parameter joins equals and copy automatically, but it
 * appears in toString only if a line is added to the template by hand. trimMargin strips each line
 * up to and including its leading bar and drops the blank first and last lines, so the output
 * starts with SelectConfig [ and ends with ].
 */
data class SelectConfig(
    val environment: String,
    val countryCode: String?,
    val singleRecipientForm: FormId,
    val groupRecipientForm: FormId,
    val certificateName: String,
    val liveChatEN: Int,
    val liveChatES: Int,
    val liveChatFR: Int,
    val liveChatIT: Int,
    val appLanguage: Locale?,
    val freeVideoScenarioId: ScenarioId,
    val freeVideoFormId: FormId,
    val kinderSingleScenarioId: ScenarioId,
    val kinderBundleScenarioId: ScenarioId,
    val chpSantavisit2SingleScenarioId: ScenarioId,
    val chpSantavisit2PluralScenarioId: ScenarioId,
    val chpSantavisitSingleScenarioId: ScenarioId,
    val chpSantavisitPluralScenarioId: ScenarioId,
    val chpSingleRecipientFormId: FormId,
    val chpGroupRecipientFormId: FormId,
    val chpAppointmentUrl: String,
    val isBlackFriday: Boolean,
    val premiumTabStyle: String,
    val premiumProductOrder: String,
    val xmasEvePlanB: Boolean,
    val promptMarketingEmail: Boolean,
    val forceAcceptTos: Boolean,
    val showBuyingButtons: Boolean,
    val enableFacebookLogin: Boolean,
    val freeScenarioVerdictUpsell: String,
    val freeFormVerdictUpsellScenarioRedirect: ScenarioId,
    val giftTagScenarioId: ScenarioId,
    val blackFridayDiscount: String
) {
    // Multi-line dump of every setting, one per line
    override fun toString(): String = """
  |SelectConfig [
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
  |  kinderSingleScenarioId: $kinderSingleScenarioId
  |  kinderBundleScenarioId: $kinderBundleScenarioId
  |  chpSantavisit2SingleScenarioId: $chpSantavisit2SingleScenarioId
  |  chpSantavisit2PluralScenarioId: $chpSantavisit2PluralScenarioId
  |  chpSantavisitSingleScenarioId: $chpSantavisitSingleScenarioId
  |  chpSantavisitPluralScenarioId: $chpSantavisitPluralScenarioId
  |  chpSingleRecipientFormId: $chpSingleRecipientFormId
  |  chpGroupRecipientFormId: $chpGroupRecipientFormId
  |  chpAppointmentUrl: $chpAppointmentUrl
  |  isBlackFriday: $isBlackFriday
  |  premiumTabStyle: $premiumTabStyle
  |  premiumProductOrder: $premiumProductOrder
  |  xmasEvePlanB: $xmasEvePlanB
  |  promptMarketingEmail: $promptMarketingEmail
  |  forceAcceptTos: $forceAcceptTos
  |  showBuyingButtons: $showBuyingButtons
  |  enableFacebookLogin: $enableFacebookLogin
  |  freeScenarioVerdictUpsell: $freeScenarioVerdictUpsell
  |  freeFormVerdictUpsellScenarioRedirect: $freeFormVerdictUpsellScenarioRedirect
  |  giftTagScenarioId: $giftTagScenarioId
  |  blackFridayDiscount: $blackFridayDiscount
  |]
  """.trimMargin()
}
