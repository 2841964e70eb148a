/*
 * Declares the queries over the app's stored configuration. Narrow selects each return one setting
 * or a small group, and selectConfig returns most of them in one row. insertConfig, updateConfig
 * and updateAppLanguage are the only writes. Each generic select takes a mapper that receives the
 * columns in the listed order, and its overload without a mapper returns a row type of its own.
 * Form and scenario identifiers are typed as FormId or ScenarioId rather than plain values.
 */
package com.valnezo.pnp.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import java.util.Locale

/**
 * The config table holds one row (id = 1); selects read it and the writes fill or replace it.
 */
interface ConfigQueries : Transacter {
  fun selectIsConfigInitialized(): Query<Boolean>

  /**
   * countryCode may be null, so the mapper must accept a null String.
   */
  fun <T : Any> selectCountryCode(mapper: (countryCode: String?) -> T): Query<T>

  fun selectCountryCode(): Query<SelectCountryCode>

  fun selectIsBlackFriday(): Query<Boolean>

  fun selectIsXmasEvePlanB(): Query<Boolean>

  /**
   * Pairs the kinder form's active flag with the scenario id declared beside it.
   */
  fun <T : Any> selectKinderDisabledConfig(mapper: (kinderFormActive: Boolean, kinderInactiveRedirectScenarioId: ScenarioId) -> T): Query<T>

  fun selectKinderDisabledConfig(): Query<SelectKinderDisabledConfig>

  fun selectBlackFridayDiscount(): Query<String>

  fun selectEnableFacebookLogin(): Query<Boolean>

  fun selectPremiumTabStyle(): Query<String>

  fun selectPremiumProductOrder(): Query<String>

  fun selectShowBuyingButtons(): Query<Boolean>

  fun selectCHPAppointmentUrl(): Query<String>

  fun selectGiftTagScenarioId(): Query<ScenarioId>

  /**
   * Groups the seven CHP values; note that the two Santavisit2 ids come plural first here, unlike
   * in selectConfig.
   */
  fun <T : Any> selectChpConfig(mapper: (
    chpAppointmentUrl: String,
    chpSantavisit2PluralScenarioId: ScenarioId,
    chpSantavisit2SingleScenarioId: ScenarioId,
    chpSantavisitSingleScenarioId: ScenarioId,
    chpSantavisitPluralScenarioId: ScenarioId,
    chpSingleRecipientFormId: FormId,
    chpGroupRecipientFormId: FormId
  ) -> T): Query<T>

  fun selectChpConfig(): Query<SelectChpConfig>

  fun selectForceAcceptTos(): Query<Boolean>

  fun selectPromptMarketingEmail(): Query<Boolean>

  /**
   * The mapper takes 33 columns in exactly this order. The mumablue ids, oneSignalAppId, the
   * pronunciation flag, kinderFormActive and kinderInactiveRedirectScenarioId are not among them
   * and are read through their own selects.
   */
  fun <T : Any> selectConfig(mapper: (
    environment: String,
    countryCode: String?,
    singleRecipientForm: FormId,
    groupRecipientForm: FormId,
    certificateName: String,
    liveChatEN: Int,
    liveChatES: Int,
    liveChatFR: Int,
    liveChatIT: Int,
    appLanguage: Locale?,
    freeVideoScenarioId: ScenarioId,
    freeVideoFormId: FormId,
    kinderSingleScenarioId: ScenarioId,
    kinderBundleScenarioId: ScenarioId,
    chpSantavisit2SingleScenarioId: ScenarioId,
    chpSantavisit2PluralScenarioId: ScenarioId,
    chpSantavisitSingleScenarioId: ScenarioId,
    chpSantavisitPluralScenarioId: ScenarioId,
    chpSingleRecipientFormId: FormId,
    chpGroupRecipientFormId: FormId,
    chpAppointmentUrl: String,
    isBlackFriday: Boolean,
    premiumTabStyle: String,
    premiumProductOrder: String,
    xmasEvePlanB: Boolean,
    promptMarketingEmail: Boolean,
    forceAcceptTos: Boolean,
    showBuyingButtons: Boolean,
    enableFacebookLogin: Boolean,
    freeScenarioVerdictUpsell: String,
    freeFormVerdictUpsellScenarioRedirect: ScenarioId,
    giftTagScenarioId: ScenarioId,
    blackFridayDiscount: String
  ) -> T): Query<T>

  fun selectConfig(): Query<SelectConfig>

  /**
   * The four live-chat ids, in the order EN, ES, FR, IT.
   */
  fun <T : Any> selectChatIds(mapper: (
    liveChatEN: Int,
    liveChatES: Int,
    liveChatFR: Int,
    liveChatIT: Int
  ) -> T): Query<T>

  fun selectChatIds(): Query<SelectChatIds>

  fun selectFormId(): Query<FormId>

  /**
   * The mapper takes the form id first, then the scenario id.
   */
  fun <T : Any> selectMumablueIds(mapper: (mumablueFormId: FormId, mumableScenarioId: ScenarioId) -> T): Query<T>

  fun selectMumablueIds(): Query<SelectMumablueIds>

  fun selectFreeScenarioVerdictUpsell(): Query<String>

  fun selectFreeFormVerdictUpsellScenarioRedirect(): Query<ScenarioId>

  fun selectKinderSingleScenarioId(): Query<ScenarioId>

  fun selectKinderBundleScenarioId(): Query<ScenarioId>

  /**
   * Readable only through this select; selectConfig does not return it.
   */
  fun selectOneSignalAppId(): Query<String>

  /**
   * Like oneSignalAppId, this flag is left out of selectConfig.
   */
  fun selectRecordingPronunciationEnabled(): Query<Boolean>

  fun getEnvironment(): Query<String>

  /**
   * appLanguage may be null, so the mapper must accept a null Locale.
   */
  fun <T : Any> getAppLanguage(mapper: (appLanguage: Locale?) -> T): Query<T>

  fun getAppLanguage(): Query<GetAppLanguage>

  /**
   * Takes the same 38 values as insertConfig but in a different order. For example,
   * kinderBundleScenarioId comes before kinderSingleScenarioId here and after it in insertConfig,
   * and both are ScenarioId, so positional calls could swap them silently; pass arguments by name.
   * appLanguage is not among them and is written only by updateAppLanguage.
   */
  fun updateConfig(
    environment: String,
    countryCode: String?,
    singleRecipientForm: FormId,
    groupRecipientForm: FormId,
    certificateName: String,
    liveChatEN: Int,
    liveChatES: Int,
    liveChatFR: Int,
    liveChatIT: Int,
    freeVideoScenarioId: ScenarioId,
    freeVideoFormId: FormId,
    mumableScenarioId: ScenarioId,
    mumablueFormId: FormId,
    chpSantavisit2SingleScenarioId: ScenarioId,
    chpSantavisit2PluralScenarioId: ScenarioId,
    chpSantavisitSingleScenarioId: ScenarioId,
    chpSantavisitPluralScenarioId: ScenarioId,
    chpSingleRecipientFormId: FormId,
    chpGroupRecipientFormId: FormId,
    chpAppointmentUrl: String,
    recordingNamePronunciationEnabled: Boolean,
    isBlackFriday: Boolean,
    premiumTabStyle: String,
    premiumProductOrder: String,
    oneSignalAppId: String,
    kinderBundleScenarioId: ScenarioId,
    kinderSingleScenarioId: ScenarioId,
    forceAcceptTos: Boolean,
    xmasEvePlanB: Boolean,
    promptMarketingEmail: Boolean,
    showBuyingButtons: Boolean,
    enableFacebookLogin: Boolean,
    freeScenarioVerdictUpsell: String,
    freeFormVerdictUpsellScenarioRedirect: ScenarioId,
    giftTagScenarioId: ScenarioId,
    blackFridayDiscount: String,
    kinderFormActive: Boolean,
    kinderInactiveRedirectScenarioId: ScenarioId
  )

  /**
   * Parameter order differs from updateConfig: mumablueFormId precedes mumableScenarioId, and
   * oneSignalAppId follows chpAppointmentUrl. Pass arguments by name. appLanguage is not set here.
   */
  fun insertConfig(
    environment: String,
    countryCode: String?,
    singleRecipientForm: FormId,
    groupRecipientForm: FormId,
    certificateName: String,
    liveChatEN: Int,
    liveChatES: Int,
    liveChatFR: Int,
    liveChatIT: Int,
    freeVideoScenarioId: ScenarioId,
    freeVideoFormId: FormId,
    mumablueFormId: FormId,
    mumableScenarioId: ScenarioId,
    chpSantavisit2SingleScenarioId: ScenarioId,
    chpSantavisit2PluralScenarioId: ScenarioId,
    chpSantavisitSingleScenarioId: ScenarioId,
    chpSantavisitPluralScenarioId: ScenarioId,
    chpSingleRecipientFormId: FormId,
    chpGroupRecipientFormId: FormId,
    chpAppointmentUrl: String,
    oneSignalAppId: String,
    kinderSingleScenarioId: ScenarioId,
    kinderBundleScenarioId: ScenarioId,
    recordingNamePronunciationEnabled: Boolean,
    isBlackFriday: Boolean,
    forceAcceptTos: Boolean,
    premiumTabStyle: String,
    premiumProductOrder: String,
    xmasEvePlanB: Boolean,
    promptMarketingEmail: Boolean,
    showBuyingButtons: Boolean,
    enableFacebookLogin: Boolean,
    freeScenarioVerdictUpsell: String,
    freeFormVerdictUpsellScenarioRedirect: ScenarioId,
    giftTagScenarioId: ScenarioId,
    blackFridayDiscount: String,
    kinderFormActive: Boolean,
    kinderInactiveRedirectScenarioId: ScenarioId
  )

  /**
   * Writes only the language column; passing null stores no language.
   */
  fun updateAppLanguage(appLanguage: Locale?)
}
