/*
 * Reads and writes one configuration row in the config table, stored under id 1, through a
 * SqlDriver, and tells live queries when that row changes. Each select method builds a Query that
 * holds its SQL, a cursor mapper and one of the listener lists kept as fields. Running the Query
 * executes the SQL and turns each row into Kotlin values: integer columns become Boolean, Int or,
 * through the adapters on database.configAdapter, FormId and ScenarioId. insertConfig,
 * updateConfig and updateAppLanguage bind values in placeholder order and run the statement. Each
 * then calls notifyQueries with the same identifier and the listener lists of every config query
 * plus one recipient query, so those queries run again.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.persistence.ConfigQueries
import com.valnezo.pnp.persistence.GetAppLanguage
import com.valnezo.pnp.persistence.SelectChatIds
import com.valnezo.pnp.persistence.SelectChpConfig
import com.valnezo.pnp.persistence.SelectConfig
import com.valnezo.pnp.persistence.SelectCountryCode
import com.valnezo.pnp.persistence.SelectKinderDisabledConfig
import com.valnezo.pnp.persistence.SelectMumablueIds
import java.util.Locale

/**
 * Extends TransacterImpl, which supplies notifyQueries and transaction handling over the same
 * driver, and implements ConfigQueries. The database reference gives access to the column adapters
 * and to the listener lists of this query group and others.
 */
internal class ConfigQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ConfigQueries {
  /**
   * Listener list for selectIsConfigInitialized queries. Each Query built by that method keeps
   * this list, and all three write methods put it into notifyQueries so those queries run again. A
   * copy-on-write list means notification walks a snapshot while queries add or remove themselves.
   */
  internal val selectIsConfigInitialized: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Shared by both selectCountryCode overloads, because the no-argument one delegates to the
   * mapper overload and so passes the same list to Query.
   */
  internal val selectCountryCode: MutableList<Query<*>> = copyOnWriteList()

  internal val selectIsBlackFriday: MutableList<Query<*>> = copyOnWriteList()

  internal val selectIsXmasEvePlanB: MutableList<Query<*>> = copyOnWriteList()

  internal val selectKinderDisabledConfig: MutableList<Query<*>> = copyOnWriteList()

  internal val selectBlackFridayDiscount: MutableList<Query<*>> = copyOnWriteList()

  internal val selectEnableFacebookLogin: MutableList<Query<*>> = copyOnWriteList()

  internal val selectPremiumTabStyle: MutableList<Query<*>> = copyOnWriteList()

  internal val selectPremiumProductOrder: MutableList<Query<*>> = copyOnWriteList()

  internal val selectShowBuyingButtons: MutableList<Query<*>> = copyOnWriteList()

  internal val selectCHPAppointmentUrl: MutableList<Query<*>> = copyOnWriteList()

  internal val selectGiftTagScenarioId: MutableList<Query<*>> = copyOnWriteList()

  internal val selectChpConfig: MutableList<Query<*>> = copyOnWriteList()

  internal val selectForceAcceptTos: MutableList<Query<*>> = copyOnWriteList()

  internal val selectPromptMarketingEmail: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Shared by both selectConfig overloads. It is notified by every write, since every write
   * touches at least one column that selectConfig returns.
   */
  internal val selectConfig: MutableList<Query<*>> = copyOnWriteList()

  internal val selectChatIds: MutableList<Query<*>> = copyOnWriteList()

  internal val selectFormId: MutableList<Query<*>> = copyOnWriteList()

  internal val selectMumablueIds: MutableList<Query<*>> = copyOnWriteList()

  internal val selectFreeScenarioVerdictUpsell: MutableList<Query<*>> = copyOnWriteList()

  internal val selectFreeFormVerdictUpsellScenarioRedirect: MutableList<Query<*>> = copyOnWriteList()

  internal val selectKinderSingleScenarioId: MutableList<Query<*>> = copyOnWriteList()

  internal val selectKinderBundleScenarioId: MutableList<Query<*>> = copyOnWriteList()

  internal val selectOneSignalAppId: MutableList<Query<*>> = copyOnWriteList()

  internal val selectRecordingPronunciationEnabled: MutableList<Query<*>> = copyOnWriteList()

  internal val getEnvironment: MutableList<Query<*>> = copyOnWriteList()

  internal val getAppLanguage: MutableList<Query<*>> = copyOnWriteList()

  /**
   * COUNT(*) = 1 yields 1 for exactly one row and 0 for zero rows or for two or more rows. An
   * empty table therefore gives false rather than an empty result. Example: before insertConfig
   * runs, COUNT(*) is 0, the comparison is 0, and the mapper returns false.
   */
  override fun selectIsConfigInitialized(): Query<Boolean> = Query(-972739548, selectIsConfigInitialized, driver, "config.sq",
      "selectIsConfigInitialized", "SELECT COUNT(*) = 1\nFROM config") { cursor ->
    when (cursor.getLong(0)!!) {
      // SQLite has no boolean type, so the comparison comes back as the integer 1 or 0.
      1L -> true
      // Any other integer reaches the else branch below, which throws IllegalStateException
      // through error(). The Boolean mappers elsewhere in this class work the same way.
      0L -> false
      else -> error("Value returned for non-nullable column is null")
    }
  }

  /**
   * countryCode is read without !! because the column may be NULL; the mapper then receives null.
   * The bound T : Any means the mapper itself may not return null.
   */
  override fun <T : Any> selectCountryCode(mapper: (countryCode: String?) -> T): Query<T> = Query(-1855509345, selectCountryCode,
      driver, "config.sq", "selectCountryCode", "SELECT countryCode\nFROM config") { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  /**
   * Wraps the single value in SelectCountryCode by delegating to the mapper overload, so both
   * overloads share the SQL, identifier and listener list.
   */
  override fun selectCountryCode(): Query<SelectCountryCode> = selectCountryCode { countryCode ->
    SelectCountryCode(
      countryCode
    )
  }

  /**
   * Reads isBlackFriday from every row, with no WHERE id = 1 filter, unlike
   * selectGiftTagScenarioId and the single-column reads further down. With one row present, both
   * styles return the same value.
   */
  override fun selectIsBlackFriday(): Query<Boolean> = Query(24297904, selectIsBlackFriday, driver, "config.sq",
      "selectIsBlackFriday", "SELECT isBlackFriday\nFROM config") { cursor ->
    when (cursor.getLong(0)!!) {
      1L -> true
      0L -> false
      else -> error("Value returned for non-nullable column is null")
    }
  }

  /**
   * Same 0/1 mapping as selectIsBlackFriday, for the xmasEvePlanB column: a stored 2 throws from
   * error() rather than reading as true.
   */
  override fun selectIsXmasEvePlanB(): Query<Boolean> = Query(394794650, selectIsXmasEvePlanB, driver, "config.sq",
      "selectIsXmasEvePlanB", "SELECT xmasEvePlanB\nFROM config") { cursor ->
    when (cursor.getLong(0)!!) {
      1L -> true
      0L -> false
      else -> error("Value returned for non-nullable column is null")
    }
  }

  /**
   * Maps two columns. Column 0 is the 0/1 kinderFormActive flag, and column 1 is an integer that
   * its own adapter decodes to ScenarioId. Both are read with !!, so a NULL in either throws
   * NullPointerException while the row is mapped.
   */
  override fun <T : Any> selectKinderDisabledConfig(mapper: (kinderFormActive: Boolean, kinderInactiveRedirectScenarioId: ScenarioId) -> T): Query<T> = Query(-344349693, selectKinderDisabledConfig, driver, "config.sq",
      "selectKinderDisabledConfig", "SELECT kinderFormActive, kinderInactiveRedirectScenarioId\nFROM config") { cursor ->
    mapper(
      when (cursor.getLong(0)!!) {
        1L -> true
        0L -> false
        else -> error("Value returned for non-nullable column is null")
      },
      database.configAdapter.kinderInactiveRedirectScenarioIdAdapter.decode(cursor.getLong(1)!!)
    )
  }

  /**
   * Builds SelectKinderDisabledConfig from the mapper overload. These two columns are not part of
   * selectConfig, so this is the only way to read them here.
   */
  override fun selectKinderDisabledConfig(): Query<SelectKinderDisabledConfig> =
      selectKinderDisabledConfig { kinderFormActive, kinderInactiveRedirectScenarioId ->
    SelectKinderDisabledConfig(
      kinderFormActive,
      kinderInactiveRedirectScenarioId
    )
  }

  /**
   * The !! makes a NULL blackFridayDiscount throw NullPointerException instead of returning null,
   * which keeps the non-null String result type.
   */
  override fun selectBlackFridayDiscount(): Query<String> = Query(80851867, selectBlackFridayDiscount, driver, "config.sq",
      "selectBlackFridayDiscount", "SELECT blackFridayDiscount\nFROM config") { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Reads one flag column from every row, with the same 0/1 to Boolean rule as the other flag
   * reads.
   */
  override fun selectEnableFacebookLogin(): Query<Boolean> = Query(409942396, selectEnableFacebookLogin, driver, "config.sq",
      "selectEnableFacebookLogin", "SELECT enableFacebookLogin\nFROM config") { cursor ->
    when (cursor.getLong(0)!!) {
      1L -> true
      0L -> false
      else -> error("Value returned for non-nullable column is null")
    }
  }

  /**
   * Returns the stored premiumTabStyle text unchanged; this class does not interpret it.
   */
  override fun selectPremiumTabStyle(): Query<String> = Query(-1047732593, selectPremiumTabStyle, driver, "config.sq",
      "selectPremiumTabStyle", "SELECT premiumTabStyle\nFROM config") { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Returns the premiumProductOrder text unchanged; any splitting or parsing of the order happens
   * outside this class.
   */
  override fun selectPremiumProductOrder(): Query<String> = Query(1228575122, selectPremiumProductOrder, driver, "config.sq",
      "selectPremiumProductOrder", "SELECT premiumProductOrder\nFROM config") { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Flag read with no WHERE clause. A NULL column throws at the !! before the when branch is
   * reached.
   */
  override fun selectShowBuyingButtons(): Query<Boolean> = Query(-987306684, selectShowBuyingButtons, driver, "config.sq",
      "selectShowBuyingButtons", "SELECT showBuyingButtons\nFROM config") { cursor ->
    when (cursor.getLong(0)!!) {
      1L -> true
      0L -> false
      else -> error("Value returned for non-nullable column is null")
    }
  }

  /**
   * The SQL has a newline and indentation after SELECT. SQLite ignores this whitespace, so this
   * reads the same column that selectChpConfig returns first.
   */
  override fun selectCHPAppointmentUrl(): Query<String> = Query(-208692265, selectCHPAppointmentUrl, driver, "config.sq",
      "selectCHPAppointmentUrl", "SELECT\n    chpAppointmentUrl\nFROM config") { cursor ->
    cursor.getString(0)!!
  }

  /**
   * WHERE id= 1 limits the read to the configuration row. giftTagScenarioIdAdapter turns the
   * stored integer into a ScenarioId, and the write methods use the same adapter to encode it.
   */
  override fun selectGiftTagScenarioId(): Query<ScenarioId> = Query(-1946127951, selectGiftTagScenarioId, driver,
      "config.sq", "selectGiftTagScenarioId", "SELECT giftTagScenarioId\nFROM config\nWHERE id= 1") { cursor ->
    database.configAdapter.giftTagScenarioIdAdapter.decode(cursor.getLong(0)!!)
  }

  /**
   * Reads seven columns in one statement and passes them to the mapper in SELECT order, so cursor
   * index i feeds mapper parameter i + 1. Example: index 0 is the URL string, and index 6 is
   * decoded by chpGroupRecipientFormIdAdapter. Reordering the SELECT list means reordering the
   * decode calls and the mapper parameters with it.
   */
  override fun <T : Any> selectChpConfig(mapper: (
    chpAppointmentUrl: String,
    chpSantavisit2PluralScenarioId: ScenarioId,
    chpSantavisit2SingleScenarioId: ScenarioId,
    chpSantavisitSingleScenarioId: ScenarioId,
    chpSantavisitPluralScenarioId: ScenarioId,
    chpSingleRecipientFormId: FormId,
    chpGroupRecipientFormId: FormId
  ) -> T): Query<T> = Query(-922992439, selectChpConfig, driver, "config.sq", "selectChpConfig",
      """
      |SELECT
      |    chpAppointmentUrl,
      |    chpSantavisit2PluralScenarioId,
      |    chpSantavisit2SingleScenarioId,
      |    chpSantavisitSingleScenarioId,
      |    chpSantavisitPluralScenarioId,
      |    chpSingleRecipientFormId,
      |    chpGroupRecipientFormId
      |FROM config
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      database.configAdapter.chpSantavisit2PluralScenarioIdAdapter.decode(cursor.getLong(1)!!),
      database.configAdapter.chpSantavisit2SingleScenarioIdAdapter.decode(cursor.getLong(2)!!),
      database.configAdapter.chpSantavisitSingleScenarioIdAdapter.decode(cursor.getLong(3)!!),
      database.configAdapter.chpSantavisitPluralScenarioIdAdapter.decode(cursor.getLong(4)!!),
      database.configAdapter.chpSingleRecipientFormIdAdapter.decode(cursor.getLong(5)!!),
      database.configAdapter.chpGroupRecipientFormIdAdapter.decode(cursor.getLong(6)!!)
    )
  }

  /**
   * The lambda's parameters follow the SELECT list of the mapper overload and are copied into
   * SelectChpConfig in that same order.
   */
  override fun selectChpConfig(): Query<SelectChpConfig> = selectChpConfig { chpAppointmentUrl,
      chpSantavisit2PluralScenarioId, chpSantavisit2SingleScenarioId, chpSantavisitSingleScenarioId,
      chpSantavisitPluralScenarioId, chpSingleRecipientFormId, chpGroupRecipientFormId ->
    SelectChpConfig(
      chpAppointmentUrl,
      chpSantavisit2PluralScenarioId,
      chpSantavisit2SingleScenarioId,
      chpSantavisitSingleScenarioId,
      chpSantavisitPluralScenarioId,
      chpSingleRecipientFormId,
      chpGroupRecipientFormId
    )
  }

  /**
   * Same whitespace-tolerant SQL style as selectCHPAppointmentUrl; maps the forceAcceptTos flag
   * with the shared 0/1 rule.
   */
  override fun selectForceAcceptTos(): Query<Boolean> = Query(-874920695, selectForceAcceptTos, driver, "config.sq",
      "selectForceAcceptTos", "SELECT\n    forceAcceptTos\nFROM config") { cursor ->
    when (cursor.getLong(0)!!) {
      1L -> true
      0L -> false
      else -> error("Value returned for non-nullable column is null")
    }
  }

  /**
   * Flag read of promptMarketingEmail. It runs again after any config write, not only after writes
   * that change this column.
   */
  override fun selectPromptMarketingEmail(): Query<Boolean> = Query(1555590430, selectPromptMarketingEmail, driver,
      "config.sq", "selectPromptMarketingEmail", "SELECT promptMarketingEmail\nFROM config") { cursor ->
    when (cursor.getLong(0)!!) {
      1L -> true
      0L -> false
      else -> error("Value returned for non-nullable column is null")
    }
  }

  /**
   * Reads 33 columns of the configuration row into cursor indexes 0 to 32 in SELECT order. It
   * leaves out the mumablue IDs, oneSignalAppId, recordingNamePronunciationEnabled,
   * kinderFormActive and kinderInactiveRedirectScenarioId; the narrower selects below read those.
   * Moving a column in this SQL shifts every later cursor index in the mapper.
   */
  override fun <T : Any> selectConfig(mapper: (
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
  ) -> T): Query<T> = Query(99108806, selectConfig, driver, "config.sq", "selectConfig", """
      |SELECT
      |    environment,
      |    countryCode,
      |    singleRecipientForm,
      |    groupRecipientForm,
      |    certificateName,
      |    liveChatEN,
      |    liveChatES,
      |    liveChatFR,
      |    liveChatIT,
      |    appLanguage,
      |    freeVideoScenarioId,
      |    freeVideoFormId,
      |    kinderSingleScenarioId,
      |    kinderBundleScenarioId,
      |    chpSantavisit2SingleScenarioId,
      |    chpSantavisit2PluralScenarioId,
      |    chpSantavisitSingleScenarioId,
      |    chpSantavisitPluralScenarioId,
      |    chpSingleRecipientFormId,
      |    chpGroupRecipientFormId,
      |    chpAppointmentUrl,
      |    isBlackFriday,
      |    premiumTabStyle,
      |    premiumProductOrder,
      |    xmasEvePlanB,
      |    promptMarketingEmail,
      |    forceAcceptTos,
      |    showBuyingButtons,
      |    enableFacebookLogin,
      |    freeScenarioVerdictUpsell,
      |    freeFormVerdictUpsellScenarioRedirect,
      |    giftTagScenarioId,
      |    blackFridayDiscount
      |FROM config
      |WHERE id = 1
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      database.configAdapter.singleRecipientFormAdapter.decode(cursor.getLong(2)!!),
      database.configAdapter.groupRecipientFormAdapter.decode(cursor.getLong(3)!!),
      cursor.getString(4)!!,
      cursor.getLong(5)!!.toInt(),
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!!.toInt(),
      cursor.getLong(8)!!.toInt(),
      cursor.getString(9)?.let { database.configAdapter.appLanguageAdapter.decode(it) },
      database.configAdapter.freeVideoScenarioIdAdapter.decode(cursor.getLong(10)!!),
      database.configAdapter.freeVideoFormIdAdapter.decode(cursor.getLong(11)!!),
      database.configAdapter.kinderSingleScenarioIdAdapter.decode(cursor.getLong(12)!!),
      database.configAdapter.kinderBundleScenarioIdAdapter.decode(cursor.getLong(13)!!),
      database.configAdapter.chpSantavisit2SingleScenarioIdAdapter.decode(cursor.getLong(14)!!),
      database.configAdapter.chpSantavisit2PluralScenarioIdAdapter.decode(cursor.getLong(15)!!),
      database.configAdapter.chpSantavisitSingleScenarioIdAdapter.decode(cursor.getLong(16)!!),
      database.configAdapter.chpSantavisitPluralScenarioIdAdapter.decode(cursor.getLong(17)!!),
      database.configAdapter.chpSingleRecipientFormIdAdapter.decode(cursor.getLong(18)!!),
      database.configAdapter.chpGroupRecipientFormIdAdapter.decode(cursor.getLong(19)!!),
      cursor.getString(20)!!,
      when (cursor.getLong(21)!!) {
        // Cursor index 21 is isBlackFriday. Index 20 before it is the appointment URL text.
        1L -> true
        0L -> false
        else -> error("Value returned for non-nullable column is null")
      },
      cursor.getString(22)!!,
      cursor.getString(23)!!,
      when (cursor.getLong(24)!!) {
        // Index 24 is xmasEvePlanB. Indexes 22 and 23 just before it are the two premium text
        // columns, read with getString.
        1L -> true
        0L -> false
        else -> error("Value returned for non-nullable column is null")
      },
      when (cursor.getLong(25)!!) {
        // Index 25 is promptMarketingEmail, the second of five flag columns in a row.
        1L -> true
        0L -> false
        else -> error("Value returned for non-nullable column is null")
      },
      when (cursor.getLong(26)!!) {
        // Index 26 is forceAcceptTos.
        1L -> true
        0L -> false
        else -> error("Value returned for non-nullable column is null")
      },
      when (cursor.getLong(27)!!) {
        // Index 27 is showBuyingButtons.
        1L -> true
        0L -> false
        else -> error("Value returned for non-nullable column is null")
      },
      when (cursor.getLong(28)!!) {
        // Index 28 is the last of the five consecutive flags. Index 29 after it is text again, and
        // indexes 30 and 31 are decoded ScenarioIds.
        1L -> true
        0L -> false
        else -> error("Value returned for non-nullable column is null")
      },
      cursor.getString(29)!!,
      database.configAdapter.freeFormVerdictUpsellScenarioRedirectAdapter.decode(cursor.getLong(30)!!),
      database.configAdapter.giftTagScenarioIdAdapter.decode(cursor.getLong(31)!!),
      cursor.getString(32)!!
    )
  }

  /**
   * Copies all 33 mapped values into SelectConfig. The argument order must match the mapper
   * overload's parameter order, which follows the SELECT list.
   */
  override fun selectConfig(): Query<SelectConfig> = selectConfig { environment, countryCode,
      singleRecipientForm, groupRecipientForm, certificateName, liveChatEN, liveChatES, liveChatFR,
      liveChatIT, appLanguage, freeVideoScenarioId, freeVideoFormId, kinderSingleScenarioId,
      kinderBundleScenarioId, chpSantavisit2SingleScenarioId, chpSantavisit2PluralScenarioId,
      chpSantavisitSingleScenarioId, chpSantavisitPluralScenarioId, chpSingleRecipientFormId,
      chpGroupRecipientFormId, chpAppointmentUrl, isBlackFriday, premiumTabStyle,
      premiumProductOrder, xmasEvePlanB, promptMarketingEmail, forceAcceptTos, showBuyingButtons,
      enableFacebookLogin, freeScenarioVerdictUpsell, freeFormVerdictUpsellScenarioRedirect,
      giftTagScenarioId, blackFridayDiscount ->
    SelectConfig(
      environment,
      countryCode,
      singleRecipientForm,
      groupRecipientForm,
      certificateName,
      liveChatEN,
      liveChatES,
      liveChatFR,
      liveChatIT,
      appLanguage,
      freeVideoScenarioId,
      freeVideoFormId,
      kinderSingleScenarioId,
      kinderBundleScenarioId,
      chpSantavisit2SingleScenarioId,
      chpSantavisit2PluralScenarioId,
      chpSantavisitSingleScenarioId,
      chpSantavisitPluralScenarioId,
      chpSingleRecipientFormId,
      chpGroupRecipientFormId,
      chpAppointmentUrl,
      isBlackFriday,
      premiumTabStyle,
      premiumProductOrder,
      xmasEvePlanB,
      promptMarketingEmail,
      forceAcceptTos,
      showBuyingButtons,
      enableFacebookLogin,
      freeScenarioVerdictUpsell,
      freeFormVerdictUpsellScenarioRedirect,
      giftTagScenarioId,
      blackFridayDiscount
    )
  }

  /**
   * The four chat columns come back as 64-bit integers and are narrowed with toInt, which keeps
   * the low 32 bits. Example: a stored 2147483648 would arrive as -2147483648. selectConfig
   * narrows the same columns the same way.
   */
  override fun <T : Any> selectChatIds(mapper: (
    liveChatEN: Int,
    liveChatES: Int,
    liveChatFR: Int,
    liveChatIT: Int
  ) -> T): Query<T> = Query(-1434617796, selectChatIds, driver, "config.sq", "selectChatIds",
      "SELECT liveChatEN, liveChatES, liveChatFR, liveChatIT\nFROM config\nWHERE id = 1") { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getLong(1)!!.toInt(),
      cursor.getLong(2)!!.toInt(),
      cursor.getLong(3)!!.toInt()
    )
  }

  /**
   * Wraps the four chat values in SelectChatIds through the mapper overload.
   */
  override fun selectChatIds(): Query<SelectChatIds> = selectChatIds { liveChatEN, liveChatES,
      liveChatFR, liveChatIT ->
    SelectChatIds(
      liveChatEN,
      liveChatES,
      liveChatFR,
      liveChatIT
    )
  }

  /**
   * Reads only singleRecipientForm, decoded with the same adapter that selectConfig uses for it.
   * groupRecipientForm is not returned here.
   */
  override fun selectFormId(): Query<FormId> = Query(185121155, selectFormId, driver, "config.sq", "selectFormId",
      "SELECT singleRecipientForm\nFROM config\nWHERE id = 1") { cursor ->
    database.configAdapter.singleRecipientFormAdapter.decode(cursor.getLong(0)!!)
  }

  /**
   * Reads mumablueFormId and mumableScenarioId, with the column names as they stand in the schema.
   * Each has its own adapter, and neither column is part of selectConfig.
   */
  override fun <T : Any> selectMumablueIds(mapper: (mumablueFormId: FormId, mumableScenarioId: ScenarioId) -> T): Query<T> = Query(1894078782, selectMumablueIds, driver,
      "config.sq", "selectMumablueIds", "SELECT mumablueFormId, mumableScenarioId\nFROM config\nWHERE id = 1") { cursor ->
    mapper(
      database.configAdapter.mumablueFormIdAdapter.decode(cursor.getLong(0)!!),
      database.configAdapter.mumableScenarioIdAdapter.decode(cursor.getLong(1)!!)
    )
  }

  /**
   * Builds SelectMumablueIds from the mapper overload, keeping the form-then-scenario order of the
   * SELECT.
   */
  override fun selectMumablueIds(): Query<SelectMumablueIds> = selectMumablueIds { mumablueFormId,
      mumableScenarioId ->
    SelectMumablueIds(
      mumablueFormId,
      mumableScenarioId
    )
  }

  /**
   * Single text column read with WHERE id = 1. A NULL throws at the !!.
   */
  override fun selectFreeScenarioVerdictUpsell(): Query<String> = Query(-1387870234,
      selectFreeScenarioVerdictUpsell, driver, "config.sq", "selectFreeScenarioVerdictUpsell",
      "SELECT freeScenarioVerdictUpsell\nFROM config\nWHERE id = 1") { cursor ->
    cursor.getString(0)!!
  }

  /**
   * The stored integer is decoded by freeFormVerdictUpsellScenarioRedirectAdapter, the same
   * adapter both write methods use to encode it.
   */
  override fun selectFreeFormVerdictUpsellScenarioRedirect(): Query<ScenarioId> = Query(493361886,
      selectFreeFormVerdictUpsellScenarioRedirect, driver, "config.sq",
      "selectFreeFormVerdictUpsellScenarioRedirect", "SELECT freeFormVerdictUpsellScenarioRedirect\nFROM config\nWHERE id = 1") { cursor ->
    database.configAdapter.freeFormVerdictUpsellScenarioRedirectAdapter.decode(cursor.getLong(0)!!)
  }

  /**
   * Decodes kinderSingleScenarioId with its own adapter. selectConfig returns the same column at
   * index 12.
   */
  override fun selectKinderSingleScenarioId(): Query<ScenarioId> = Query(1403457816,
      selectKinderSingleScenarioId, driver, "config.sq", "selectKinderSingleScenarioId",
      "SELECT kinderSingleScenarioId\nFROM config\nWHERE id = 1") { cursor ->
    database.configAdapter.kinderSingleScenarioIdAdapter.decode(cursor.getLong(0)!!)
  }

  /**
   * Decodes kinderBundleScenarioId. selectConfig returns the same column at index 13.
   */
  override fun selectKinderBundleScenarioId(): Query<ScenarioId> = Query(-1011401518,
      selectKinderBundleScenarioId, driver, "config.sq", "selectKinderBundleScenarioId",
      "SELECT kinderBundleScenarioId\nFROM config\nWHERE id = 1") { cursor ->
    database.configAdapter.kinderBundleScenarioIdAdapter.decode(cursor.getLong(0)!!)
  }

  /**
   * Reads oneSignalAppId, which selectConfig does not return. The value is set by insertConfig and
   * updateConfig.
   */
  override fun selectOneSignalAppId(): Query<String> = Query(89859986, selectOneSignalAppId, driver, "config.sq",
      "selectOneSignalAppId", "SELECT oneSignalAppId\nFROM config\nWHERE id = 1") { cursor ->
    cursor.getString(0)!!
  }

  /**
   * The method name and the column it reads, recordingNamePronunciationEnabled, differ, so a
   * search for one name will not find the other.
   */
  override fun selectRecordingPronunciationEnabled(): Query<Boolean> = Query(176866489,
      selectRecordingPronunciationEnabled, driver, "config.sq",
      "selectRecordingPronunciationEnabled", "SELECT recordingNamePronunciationEnabled\nFROM config\nWHERE id = 1") { cursor ->
    when (cursor.getLong(0)!!) {
      // Same 0/1 mapping as the other flag reads. The write methods store this flag as 1L or 0L.
      1L -> true
      0L -> false
      else -> error("Value returned for non-nullable column is null")
    }
  }

  /**
   * Reads the environment text of row id 1. A NULL throws at the !!.
   */
  override fun getEnvironment(): Query<String> = Query(-344043707, getEnvironment, driver, "config.sq", "getEnvironment",
      "SELECT environment\nFROM config\nWHERE id = 1") { cursor ->
    cursor.getString(0)!!
  }

  /**
   * appLanguage is stored as text and may be NULL. ?.let calls appLanguageAdapter.decode only for
   * a non-null string, so a NULL column reaches the mapper as a null Locale without the adapter
   * being called.
   */
  override fun <T : Any> getAppLanguage(mapper: (appLanguage: Locale?) -> T): Query<T> = Query(-1123820085, getAppLanguage, driver,
      "config.sq", "getAppLanguage", "SELECT appLanguage\nFROM config\nWHERE id = 1") { cursor ->
    mapper(
      cursor.getString(0)?.let { database.configAdapter.appLanguageAdapter.decode(it) }
    )
  }

  /**
   * Wraps the possibly null Locale in GetAppLanguage through the mapper overload.
   */
  override fun getAppLanguage(): Query<GetAppLanguage> = getAppLanguage { appLanguage ->
    GetAppLanguage(
      appLanguage
    )
  }

  /**
   * Overwrites every column of row id 1 except appLanguage, which only updateAppLanguage changes.
   * If no row with id 1 exists, the UPDATE matches nothing and raises no error, yet notifyQueries
   * below still runs. The parameter order differs from insertConfig's, and each method binds in
   * the order of its own SQL, so passing arguments by name avoids mixing them up.
   */
  override fun updateConfig(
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
  ) {
    // The numeric identifier given to execute is the same number later given to notifyQueries for
    // this statement.
    driver.execute(1412988371, """
        |UPDATE config
        |SET
        |    environment = ?,
        |    countryCode = ?,
        |    singleRecipientForm = ?,
        |    groupRecipientForm = ?,
        |    certificateName = ?,
        |    liveChatEN = ?,
        |    liveChatES = ?,
        |    liveChatFR = ?,
        |    liveChatIT = ?,
        |    freeVideoScenarioId = ?,
        |    freeVideoFormId = ?,
        |    mumableScenarioId = ?,
        |    mumablueFormId = ?,
        |    chpSantavisit2SingleScenarioId = ?,
        |    chpSantavisit2PluralScenarioId = ?,
        |    chpSantavisitSingleScenarioId = ?,
        |    chpSantavisitPluralScenarioId = ?,
        |    chpSingleRecipientFormId = ?,
        |    chpGroupRecipientFormId = ?,
        |    chpAppointmentUrl = ?,
        |    recordingNamePronunciationEnabled = ?,
        |    isBlackFriday = ?,
        |    premiumTabStyle = ?,
        |    premiumProductOrder = ?,
        |    oneSignalAppId = ?,
        |    kinderBundleScenarioId = ?,
        |    kinderSingleScenarioId = ?,
        |    forceAcceptTos = ?,
        |    xmasEvePlanB = ?,
        |    promptMarketingEmail = ?,
        |    showBuyingButtons = ?,
        |    enableFacebookLogin = ?,
        |    freeScenarioVerdictUpsell = ?,
        |    freeFormVerdictUpsellScenarioRedirect = ?,
        |    giftTagScenarioId = ?,
        |    blackFridayDiscount = ?,
        |    kinderFormActive = ?,
        |    kinderInactiveRedirectScenarioId = ?
        |WHERE id = 1
        """.trimMargin(), 38) {
          // Bind indexes are one-based and follow the order of the ? placeholders in the SET
          // list. The count 38 passed to execute must equal the number of placeholders.
          bindString(1, environment)
          // countryCode may be null, and bindString then writes SQL NULL. selectCountryCode and
          // selectConfig read that back as null.
          bindString(2, countryCode)
          // Typed IDs are encoded to Long by the same per-column adapters whose decode the selects
          // call, so a value comes back unchanged only if each adapter's encode and decode agree.
          bindLong(3, database.configAdapter.singleRecipientFormAdapter.encode(singleRecipientForm))
          bindLong(4, database.configAdapter.groupRecipientFormAdapter.encode(groupRecipientForm))
          bindString(5, certificateName)
          // Int widens to Long without loss, and the selects narrow back with toInt, so any Int
          // value stored here comes back unchanged.
          bindLong(6, liveChatEN.toLong())
          bindLong(7, liveChatES.toLong())
          bindLong(8, liveChatFR.toLong())
          bindLong(9, liveChatIT.toLong())
          bindLong(10, database.configAdapter.freeVideoScenarioIdAdapter.encode(freeVideoScenarioId))
          bindLong(11, database.configAdapter.freeVideoFormIdAdapter.encode(freeVideoFormId))
          bindLong(12, database.configAdapter.mumableScenarioIdAdapter.encode(mumableScenarioId))
          bindLong(13, database.configAdapter.mumablueFormIdAdapter.encode(mumablueFormId))
          bindLong(14, database.configAdapter.chpSantavisit2SingleScenarioIdAdapter.encode(chpSantavisit2SingleScenarioId))
          bindLong(15, database.configAdapter.chpSantavisit2PluralScenarioIdAdapter.encode(chpSantavisit2PluralScenarioId))
          bindLong(16, database.configAdapter.chpSantavisitSingleScenarioIdAdapter.encode(chpSantavisitSingleScenarioId))
          bindLong(17, database.configAdapter.chpSantavisitPluralScenarioIdAdapter.encode(chpSantavisitPluralScenarioId))
          bindLong(18, database.configAdapter.chpSingleRecipientFormIdAdapter.encode(chpSingleRecipientFormId))
          bindLong(19, database.configAdapter.chpGroupRecipientFormIdAdapter.encode(chpGroupRecipientFormId))
          bindString(20, chpAppointmentUrl)
          // Flags are written as 1 or 0, the only two integers the Boolean readers in this class
          // accept.
          bindLong(21, if (recordingNamePronunciationEnabled) 1L else 0L)
          bindLong(22, if (isBlackFriday) 1L else 0L)
          bindString(23, premiumTabStyle)
          bindString(24, premiumProductOrder)
          bindString(25, oneSignalAppId)
          bindLong(26, database.configAdapter.kinderBundleScenarioIdAdapter.encode(kinderBundleScenarioId))
          bindLong(27, database.configAdapter.kinderSingleScenarioIdAdapter.encode(kinderSingleScenarioId))
          bindLong(28, if (forceAcceptTos) 1L else 0L)
          bindLong(29, if (xmasEvePlanB) 1L else 0L)
          bindLong(30, if (promptMarketingEmail) 1L else 0L)
          bindLong(31, if (showBuyingButtons) 1L else 0L)
          bindLong(32, if (enableFacebookLogin) 1L else 0L)
          bindString(33, freeScenarioVerdictUpsell)
          bindLong(34, database.configAdapter.freeFormVerdictUpsellScenarioRedirectAdapter.encode(freeFormVerdictUpsellScenarioRedirect))
          bindLong(35, database.configAdapter.giftTagScenarioIdAdapter.encode(giftTagScenarioId))
          bindString(36, blackFridayDiscount)
          // Placeholders 37 and 38 are the two columns that only selectKinderDisabledConfig reads;
          // they sit at the end of the SET list.
          bindLong(37, if (kinderFormActive) 1L else 0L)
          bindLong(38, database.configAdapter.kinderInactiveRedirectScenarioIdAdapter.encode(kinderInactiveRedirectScenarioId))
        }
    // The lambda builds the listener list when notification happens; inside a transaction,
    // TransacterImpl holds it until commit. Every config query is listed, even if its column did
    // not change, plus selectRecipientsWithDetails from recipientQueries. A new query that reads
    // config must be added here and in the other two write methods, or its observers will not run
    // again.
    notifyQueries(1412988371, {database.configQueries.selectGiftTagScenarioId +
        database.configQueries.selectCountryCode + database.configQueries.selectChatIds +
        database.configQueries.selectFreeScenarioVerdictUpsell + database.configQueries.getAppLanguage +
        database.configQueries.selectPremiumTabStyle + database.configQueries.selectKinderBundleScenarioId +
        database.configQueries.selectShowBuyingButtons + database.configQueries.selectIsConfigInitialized +
        database.configQueries.selectChpConfig + database.configQueries.selectForceAcceptTos +
        database.recipientQueries.selectRecipientsWithDetails +
        database.configQueries.selectKinderDisabledConfig + database.configQueries.getEnvironment +
        database.configQueries.selectCHPAppointmentUrl + database.configQueries.selectIsBlackFriday +
        database.configQueries.selectBlackFridayDiscount + database.configQueries.selectOneSignalAppId +
        database.configQueries.selectConfig + database.configQueries.selectRecordingPronunciationEnabled +
        database.configQueries.selectFormId + database.configQueries.selectIsXmasEvePlanB +
        database.configQueries.selectEnableFacebookLogin +
        database.configQueries.selectFreeFormVerdictUpsellScenarioRedirect +
        database.configQueries.selectPremiumProductOrder + database.configQueries.selectKinderSingleScenarioId +
        database.configQueries.selectPromptMarketingEmail + database.configQueries.selectMumablueIds})
  }

  /**
   * Creates the configuration row with the literal id 1, the row that the WHERE id = 1 reads and
   * updates target. It takes no appLanguage value. When this is the table's first row,
   * selectIsConfigInitialized changes from false to true.
   */
  override fun insertConfig(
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
  ) {
    // The VALUES list names no columns, so each value lands in the table column at the same
    // position. The bind order below must follow the table's column order, and adding a table
    // column needs a value here in the matching place. One position holds a literal NULL instead
    // of a ?, so it is not bound and does not count toward the 38.
    driver.execute(-1187654717, """
        |INSERT INTO config
        |VALUES (1, ?, ?, ?, ?, ?, ?, ?, ?, ?, NULL, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 38) {
          // Index 1 is the first ?, which is the column right after the literal id 1.
          bindString(1, environment)
          bindString(2, countryCode)
          bindLong(3, database.configAdapter.singleRecipientFormAdapter.encode(singleRecipientForm))
          bindLong(4, database.configAdapter.groupRecipientFormAdapter.encode(groupRecipientForm))
          bindString(5, certificateName)
          bindLong(6, liveChatEN.toLong())
          bindLong(7, liveChatES.toLong())
          bindLong(8, liveChatFR.toLong())
          bindLong(9, liveChatIT.toLong())
          // From index 10 on, each bind index is one less than the value's position after id,
          // because the literal NULL takes a position without a placeholder.
          bindLong(10, database.configAdapter.freeVideoScenarioIdAdapter.encode(freeVideoScenarioId))
          bindLong(11, database.configAdapter.freeVideoFormIdAdapter.encode(freeVideoFormId))
          bindLong(12, database.configAdapter.mumablueFormIdAdapter.encode(mumablueFormId))
          bindLong(13, database.configAdapter.mumableScenarioIdAdapter.encode(mumableScenarioId))
          bindLong(14, database.configAdapter.chpSantavisit2SingleScenarioIdAdapter.encode(chpSantavisit2SingleScenarioId))
          bindLong(15, database.configAdapter.chpSantavisit2PluralScenarioIdAdapter.encode(chpSantavisit2PluralScenarioId))
          bindLong(16, database.configAdapter.chpSantavisitSingleScenarioIdAdapter.encode(chpSantavisitSingleScenarioId))
          bindLong(17, database.configAdapter.chpSantavisitPluralScenarioIdAdapter.encode(chpSantavisitPluralScenarioId))
          bindLong(18, database.configAdapter.chpSingleRecipientFormIdAdapter.encode(chpSingleRecipientFormId))
          bindLong(19, database.configAdapter.chpGroupRecipientFormIdAdapter.encode(chpGroupRecipientFormId))
          bindString(20, chpAppointmentUrl)
          bindString(21, oneSignalAppId)
          bindLong(22, database.configAdapter.kinderSingleScenarioIdAdapter.encode(kinderSingleScenarioId))
          bindLong(23, database.configAdapter.kinderBundleScenarioIdAdapter.encode(kinderBundleScenarioId))
          // The flags in this statement are interleaved with text values in table order rather
          // than grouped as in updateConfig, so their indexes differ between the two methods.
          bindLong(24, if (recordingNamePronunciationEnabled) 1L else 0L)
          bindLong(25, if (isBlackFriday) 1L else 0L)
          bindLong(26, if (xmasEvePlanB) 1L else 0L)
          bindString(27, premiumTabStyle)
          bindString(28, premiumProductOrder)
          bindLong(29, if (promptMarketingEmail) 1L else 0L)
          bindLong(30, if (forceAcceptTos) 1L else 0L)
          bindLong(31, if (enableFacebookLogin) 1L else 0L)
          bindLong(32, if (showBuyingButtons) 1L else 0L)
          bindString(33, freeScenarioVerdictUpsell)
          bindLong(34, database.configAdapter.freeFormVerdictUpsellScenarioRedirectAdapter.encode(freeFormVerdictUpsellScenarioRedirect))
          bindLong(35, database.configAdapter.giftTagScenarioIdAdapter.encode(giftTagScenarioId))
          bindString(36, blackFridayDiscount)
          // kinderFormActive and its redirect ID come last here, as in updateConfig; both are read
          // back only through selectKinderDisabledConfig.
          bindLong(37, if (kinderFormActive) 1L else 0L)
          bindLong(38, database.configAdapter.kinderInactiveRedirectScenarioIdAdapter.encode(kinderInactiveRedirectScenarioId))
        }
    // Uses the same listener set as updateConfig. Observers created before the row existed, such
    // as a selectIsConfigInitialized query that returned false, are told to run again and now see
    // true.
    notifyQueries(-1187654717, {database.configQueries.selectGiftTagScenarioId +
        database.configQueries.selectCountryCode + database.configQueries.selectChatIds +
        database.configQueries.selectFreeScenarioVerdictUpsell + database.configQueries.getAppLanguage +
        database.configQueries.selectPremiumTabStyle + database.configQueries.selectKinderBundleScenarioId +
        database.configQueries.selectShowBuyingButtons + database.configQueries.selectIsConfigInitialized +
        database.configQueries.selectChpConfig + database.configQueries.selectForceAcceptTos +
        database.recipientQueries.selectRecipientsWithDetails +
        database.configQueries.selectKinderDisabledConfig + database.configQueries.getEnvironment +
        database.configQueries.selectCHPAppointmentUrl + database.configQueries.selectIsBlackFriday +
        database.configQueries.selectBlackFridayDiscount + database.configQueries.selectOneSignalAppId +
        database.configQueries.selectConfig + database.configQueries.selectRecordingPronunciationEnabled +
        database.configQueries.selectFormId + database.configQueries.selectIsXmasEvePlanB +
        database.configQueries.selectEnableFacebookLogin +
        database.configQueries.selectFreeFormVerdictUpsellScenarioRedirect +
        database.configQueries.selectPremiumProductOrder + database.configQueries.selectKinderSingleScenarioId +
        database.configQueries.selectPromptMarketingEmail + database.configQueries.selectMumablueIds})
  }

  /**
   * Changes only the appLanguage column of row id 1 and leaves the others as insertConfig or
   * updateConfig last wrote them; passing null clears the column.
   */
  override fun updateAppLanguage(appLanguage: Locale?) {
    driver.execute(359184552, """
        |UPDATE config
        |SET appLanguage = ?
        |WHERE id = 1
        """.trimMargin(), 1) {
          // A null Locale skips the adapter and binds NULL. A non-null Locale is encoded to text
          // by appLanguageAdapter, whose decode getAppLanguage and selectConfig use when reading.
          bindString(1, appLanguage?.let { database.configAdapter.appLanguageAdapter.encode(it) })
        }
    // Notifies the full config listener set, although among this class's queries only
    // getAppLanguage and selectConfig read appLanguage. Every config observer therefore runs again
    // after a language change.
    notifyQueries(359184552, {database.configQueries.selectGiftTagScenarioId +
        database.configQueries.selectCountryCode + database.configQueries.selectChatIds +
        database.configQueries.selectFreeScenarioVerdictUpsell + database.configQueries.getAppLanguage +
        database.configQueries.selectPremiumTabStyle + database.configQueries.selectKinderBundleScenarioId +
        database.configQueries.selectShowBuyingButtons + database.configQueries.selectIsConfigInitialized +
        database.configQueries.selectChpConfig + database.configQueries.selectForceAcceptTos +
        database.recipientQueries.selectRecipientsWithDetails +
        database.configQueries.selectKinderDisabledConfig + database.configQueries.getEnvironment +
        database.configQueries.selectCHPAppointmentUrl + database.configQueries.selectIsBlackFriday +
        database.configQueries.selectBlackFridayDiscount + database.configQueries.selectOneSignalAppId +
        database.configQueries.selectConfig + database.configQueries.selectRecordingPronunciationEnabled +
        database.configQueries.selectFormId + database.configQueries.selectIsXmasEvePlanB +
        database.configQueries.selectEnableFacebookLogin +
        database.configQueries.selectFreeFormVerdictUpsellScenarioRedirect +
        database.configQueries.selectPremiumProductOrder + database.configQueries.selectKinderSingleScenarioId +
        database.configQueries.selectPromptMarketingEmail + database.configQueries.selectMumablueIds})
  }
}
