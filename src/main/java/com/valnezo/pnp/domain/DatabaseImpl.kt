/*
 * Builds the app's local SQLDelight database. The class holds one column adapter for each
 * persisted table type and exposes one query object per table group, all built over the same
 * driver and this transacter. The nested Schema reports version 64 and lays down every current
 * table in one pass for a fresh database. For an existing database it runs, in ascending order,
 * each numbered step between the stored version and the target version. Most upgrade steps drop
 * and recreate a table, so its rows are gone afterwards. The profile steps instead carry rows
 * through a temporary backup table.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.valnezo.pnp.Database
import com.valnezo.pnp.persistence.AmazonPayment
import com.valnezo.pnp.persistence.BarMessage
import com.valnezo.pnp.persistence.Config
import com.valnezo.pnp.persistence.ContextUpsell
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.persistence.GooglePayment
import com.valnezo.pnp.persistence.HuaweiPayment
import com.valnezo.pnp.persistence.Pagination
import com.valnezo.pnp.persistence.PremiumFeature
import com.valnezo.pnp.persistence.Profile
import com.valnezo.pnp.persistence.Recipient
import com.valnezo.pnp.persistence.StoreFolder
import com.valnezo.pnp.persistence.perso.Perso
import com.valnezo.pnp.persistence.perso.PersoMultiVideoChoice
import com.valnezo.pnp.persistence.perso.PersoSingleVideo
import com.valnezo.pnp.persistence.perso.WatchReported

/**
 * Takes a driver and sixteen adapters, one for each table type imported above. The adapters stay
 * as internal fields so the query classes, which receive this instance, can read them. Extending
 * TransacterImpl with the same driver gives the Database interface its transaction support.
 */
internal class DatabaseImpl(
  driver: SqlDriver,
  internal val amazonPaymentAdapter: AmazonPayment.Adapter,
  internal val barMessageAdapter: BarMessage.Adapter,
  internal val configAdapter: Config.Adapter,
  internal val contextUpsellAdapter: ContextUpsell.Adapter,
  internal val ecomProductAdapter: EcomProduct.Adapter,
  internal val googlePaymentAdapter: GooglePayment.Adapter,
  internal val huaweiPaymentAdapter: HuaweiPayment.Adapter,
  internal val paginationAdapter: Pagination.Adapter,
  internal val persoAdapter: Perso.Adapter,
  internal val persoMultiVideoChoiceAdapter: PersoMultiVideoChoice.Adapter,
  internal val persoSingleVideoAdapter: PersoSingleVideo.Adapter,
  internal val premiumFeatureAdapter: PremiumFeature.Adapter,
  internal val profileAdapter: Profile.Adapter,
  internal val recipientAdapter: Recipient.Adapter,
  internal val storeFolderAdapter: StoreFolder.Adapter,
  internal val watchReportedAdapter: WatchReported.Adapter
) : TransacterImpl(driver), Database {
  /**
   * Kotlin runs property initializers in declaration order while the constructor runs. So every
   * query object below is created eagerly, and each receives this instance before construction has
   * finished. All of them get the same driver, so they read and write through one connection
   * source.
   */
  public override val adventCalendarQueries: AdventCalendarQueriesImpl = AdventCalendarQueriesImpl(this,
      driver)

  /**
   * Each query object takes this database as its first argument, so code in those classes can
   * reach the internal adapter fields declared in the constructor.
   */
  public override val amazonPaymentQueries: AmazonPaymentQueriesImpl = AmazonPaymentQueriesImpl(this,
      driver)

  /**
   * barMessage rows keep their payload in the nullable data BLOB defined by the schema below, next
   * to a required isValid flag.
   */
  public override val barMessageQueries: BarMessageQueriesImpl = BarMessageQueriesImpl(this,
      driver)

  /**
   * No constructor adapter carries the name of commonQueries or adventCalendarQueries, so the only
   * state they get is this database and the driver.
   */
  public override val commonQueries: CommonQueriesImpl = CommonQueriesImpl(this, driver)

  /**
   * The config table's id is the primary key and defaults to 1. An insert that omits id therefore
   * always targets row 1, and a second such insert collides with the first.
   */
  public override val configQueries: ConfigQueriesImpl = ConfigQueriesImpl(this, driver)

  /**
   * contextUpsell rows pair an integer id with optional product text and a required isValid flag.
   */
  public override val contextUpsellQueries: ContextUpsellQueriesImpl =
      ContextUpsellQueriesImpl(this, driver)

  /**
   * ecomProduct is keyed by a text id. Its price columns are all nullable, while type, status,
   * externalCode, data and isValid are required.
   */
  public override val ecomProductQueries: EcomProductQueriesImpl = EcomProductQueriesImpl(this,
      driver)

  /**
   * googlePaymentQueries and the two payment query objects around it each work on their own table,
   * and each table is keyed by a text id.
   */
  public override val googlePaymentQueries: GooglePaymentQueriesImpl =
      GooglePaymentQueriesImpl(this, driver)

  /**
   * huaweiPayment stores exactly two required text values next to the id: the purchase data and
   * its signature.
   */
  public override val huaweiPaymentQueries: HuaweiPaymentQueriesImpl =
      HuaweiPaymentQueriesImpl(this, driver)

  /**
   * No adapter exists for myCreationsUpSell. Its table is seeded with one default row by create
   * and by migration steps 6 and 32.
   */
  public override val myCreationsUpSellQueries: MyCreationsUpSellQueriesImpl =
      MyCreationsUpSellQueriesImpl(this, driver)

  /**
   * pagination rows have an integer primary key. type is required and nextToken may be NULL.
   */
  public override val paginationQueries: PaginationQueriesImpl = PaginationQueriesImpl(this,
      driver)

  /**
   * persoQueries serves the widest table in the schema. The tables persoMultiVideoChoice and
   * persoSingleVideo declare ON DELETE CASCADE references to perso(id).
   */
  public override val persoQueries: PersoQueriesImpl = PersoQueriesImpl(this, driver)

  /**
   * persoMultiVideoChoice has no primary key, so one perso can own any number of choice rows. Each
   * row holds a targetVideo and four integer edges named left, top, right and bottom.
   */
  public override val persoMultiVideoChoiceQueries: PersoMultiVideoChoiceQueriesImpl =
      PersoMultiVideoChoiceQueriesImpl(this, driver)

  /**
   * persoSingleVideo uses persoId as its primary key, which allows at most one video row per
   * perso.
   */
  public override val persoSingleVideoQueries: PersoSingleVideoQueriesImpl =
      PersoSingleVideoQueriesImpl(this, driver)

  /**
   * premiumFeature rows hold an optional data BLOB keyed by an integer id, with an isValid flag.
   */
  public override val premiumFeatureQueries: PremiumFeatureQueriesImpl =
      PremiumFeatureQueriesImpl(this, driver)

  /**
   * profileQueries works on a single-row table. create inserts row 1 with every column NULL, and
   * migration step 5 puts that row back after step 4 empties the table.
   */
  public override val profileQueries: ProfileQueriesImpl = ProfileQueriesImpl(this, driver)

  /**
   * recipient rows require name, birthdayVideoAllowed, isGroup and certificateUrl. picture and
   * birthday may be NULL.
   */
  public override val recipientQueries: RecipientQueriesImpl = RecipientQueriesImpl(this, driver)

  /**
   * storeFolder starts with three fixed ids. They are inserted by create and again by migration
   * steps 10 and 26, with every other column left NULL until written.
   */
  public override val storeFolderQueries: StoreFolderQueriesImpl = StoreFolderQueriesImpl(this,
      driver)

  /**
   * videoWatchedQueries is built like the others, from this database and the driver. No
   * constructor adapter carries its name.
   */
  public override val videoWatchedQueries: VideoWatchedQueriesImpl = VideoWatchedQueriesImpl(this,
      driver)

  /**
   * Schema is the SqlDriver.Schema for this database: version states the target, create builds a
   * fresh database, and migrate carries an older one forward. A fresh install and an upgraded
   * install end with the same tables only if create and the last migrate step that touches each
   * table agree.
   */
  public object Schema : SqlDriver.Schema {
    // Each migrate block N handles the move from version N to N+1. The last block is 63, which
    // matches this value of 64.
    public override val version: Int
      get() = 64

    // Issues every CREATE TABLE without IF NOT EXISTS, so running it on a database that already
    // has these tables fails at the first statement. The seed rows go in last, after every table
    // exists.
    public override fun create(driver: SqlDriver) {
      // Each statement is passed with a null identifier, so the driver keeps no cached statement,
      // and with 0 bound parameters. trimMargin removes everything up to and including each line's
      // leading bar and drops the blank first and last lines. In config, every column except id,
      // countryCode, appLanguage and oneSignalAppId is NOT NULL with no default, so an insert must
      // supply all the others.
      driver.execute(null, """
          |CREATE TABLE config (
          |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
          |    environment TEXT NOT NULL,
          |    countryCode TEXT,
          |    singleRecipientForm INTEGER NOT NULL,
          |    groupRecipientForm INTEGER NOT NULL,
          |    certificateName TEXT NOT NULL,
          |    liveChatEN INTEGER NOT NULL,
          |    liveChatES INTEGER NOT NULL,
          |    liveChatFR INTEGER NOT NULL,
          |    liveChatIT INTEGER NOT NULL,
          |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
          |    freeVideoScenarioId INTEGER NOT NULL,
          |    freeVideoFormId INTEGER NOT NULL,
          |    mumablueFormId INTEGER NOT NULL,
          |    mumableScenarioId INTEGER NOT NULL,
          |    chpSantavisit2SingleScenarioId INTEGER NOT NULL,
          |    chpSantavisit2PluralScenarioId INTEGER NOT NULL,
          |    chpSantavisitSingleScenarioId INTEGER NOT NULL,
          |    chpSantavisitPluralScenarioId INTEGER NOT NULL,
          |    chpSingleRecipientFormId INTEGER NOT NULL,
          |    chpGroupRecipientFormId INTEGER NOT NULL,
          |    chpAppointmentUrl TEXT NOT NULL,
          |    oneSignalAppId TEXT NOT NULL DEFAULT "ONESIGNAL_APP_ID",
          |    kinderSingleScenarioId INTEGER NOT NULL ,
          |    kinderBundleScenarioId INTEGER NOT NULL,
          |    recordingNamePronunciationEnabled INTEGER NOT NULL,
          |    isBlackFriday INTEGER NOT NULL,
          |    xmasEvePlanB INTEGER NOT NULL,
          |    premiumTabStyle TEXT NOT NULL,
          |    premiumProductOrder TEXT NOT NULL,
          |    promptMarketingEmail INTEGER NOT NULL,
          |    forceAcceptTos INTEGER NOT NULL,
          |    enableFacebookLogin INTEGER NOT NULL,
          |    showBuyingButtons INTEGER NOT NULL,
          |    freeScenarioVerdictUpsell TEXT NOT NULL,
          |    freeFormVerdictUpsellScenarioRedirect INTEGER NOT NULL,
          |    giftTagScenarioId INTEGER NOT NULL,
          |    blackFridayDiscount TEXT NOT NULL,
          |    kinderFormActive INTEGER NOT NULL,
          |    kinderInactiveRedirectScenarioId INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // This ecomProduct has the columns produced by migration step 43: productType is nullable
      // and there is no skuDetailsJson column. All the price columns are nullable, so a product
      // row can exist without any price.
      driver.execute(null, """
          |CREATE TABLE ecomProduct(
          |    id TEXT PRIMARY KEY NOT NULL,
          |    productType TEXT,
          |    type TEXT NOT NULL,
          |    status TEXT NOT NULL,
          |    externalCode TEXT NOT NULL,
          |    data BLOB NOT NULL,
          |    isValid INTEGER NOT NULL,
          |    freeTrialPeriod TEXT,
          |    priceBeforeDiscount TEXT,
          |    priceCents INTEGER,
          |    discountPercentage INTEGER,
          |    currencyCode TEXT,
          |    priceLocalized TEXT
          |)
          """.trimMargin(), 0)
      // myCreationsUpSell declares a default for every column. That is what lets the DEFAULT
      // VALUES insert near the end of create produce a complete row with id 1, both flags 0 and
      // promptCount 0.
      driver.execute(null, """
          |CREATE TABLE myCreationsUpSell (
          |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
          |    isRateTurn INTEGER NOT NULL DEFAULT 0,
          |    wasRateAdded INTEGER NOT NULL DEFAULT 0,
          |    firstPrompt TEXT NOT NULL DEFAULT "",
          |    lastPrompt TEXT NOT NULL DEFAULT "",
          |    lastVersionPrompt TEXT NOT NULL DEFAULT "",
          |    promptCount INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      // profile has the seventeen columns reached by migration step 52. Every column except id
      // defaults to NULL, so the DEFAULT VALUES insert below yields row 1 with all fields NULL.
      driver.execute(null, """
          |CREATE TABLE profile (
          |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
          |    token TEXT DEFAULT NULL,
          |    refresh_token TEXT DEFAULT NULL,
          |    first_name TEXT DEFAULT NULL,
          |    last_name TEXT DEFAULT NULL,
          |    email TEXT DEFAULT NULL,
          |    birthday INTEGER DEFAULT NULL,
          |    marketing_push_accepted INTEGER DEFAULT NULL,
          |    marketing_email_accepted INTEGER DEFAULT NULL,
          |    contact_language TEXT DEFAULT NULL,
          |    parental_code TEXT DEFAULT NULL,
          |    user_id INTEGER DEFAULT NULL,
          |    upsellCode TEXT DEFAULT NULL,
          |    trialExpires INTEGER DEFAULT NULL,
          |    gamification_interface INTEGER DEFAULT NULL,
          |    termsOfUseAccepted INTEGER DEFAULT NULL,
          |    isAnonymous INTEGER DEFAULT NULL
          |)
          """.trimMargin(), 0)
      // recipient uses its id as the primary key with no default, so every insert has to supply an
      // id. picture and birthday are the only nullable columns.
      driver.execute(null, """
          |CREATE TABLE recipient (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    name TEXT NOT NULL,
          |    picture BLOB,
          |    birthdayVideoAllowed INTEGER NOT NULL,
          |    birthday INTEGER,
          |    isGroup INTEGER NOT NULL,
          |    certificateUrl BLOB NOT NULL
          |)
          """.trimMargin(), 0)
      // huaweiPayment matches the definition from migration step 24, and all three of its columns
      // are required text.
      driver.execute(null, """
          |CREATE TABLE huaweiPayment (
          |    id TEXT PRIMARY KEY NOT NULL,
          |    inAppPurchaseData TEXT NOT NULL,
          |    inAppDataSignature TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // amazonPayment matches step 38. dateFrom and dateTo are stored as integers, and
      // isSubscription and isCanceled as integer flags.
      driver.execute(null, """
          |CREATE TABLE amazonPayment (
          |    id TEXT PRIMARY KEY NOT NULL,
          |    amazonUserId TEXT NOT NULL,
          |    isSubscription INTEGER NOT NULL,
          |    isCanceled INTEGER NOT NULL,
          |    dateFrom INTEGER NOT NULL,
          |    dateTo INTEGER NOT NULL,
          |    sku TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // contextUpsell matches step 16. product is optional text, so a row can record validity with
      // no product set.
      driver.execute(null, """
          |CREATE TABLE contextUpsell (
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    product TEXT,
          |    isValid INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // adventCalendar matches step 4. Each ON CONFLICT REPLACE clause is attached to that
      // column's NOT NULL constraint, so it governs writes of NULL into yearClicked or
      // monthClicked, not collisions on id.
      driver.execute(null, """
          |CREATE TABLE adventCalendar (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    yearClicked INTEGER NOT NULL ON CONFLICT REPLACE,
          |    monthClicked INTEGER NOT NULL ON CONFLICT REPLACE
          |)
          """.trimMargin(), 0)
      // This table has no primary key and no uniqueness constraint, so duplicate rows for the same
      // persoId and targetVideo are accepted. The blank lines inside the column list survive
      // trimMargin and the SQL parser ignores them.
      driver.execute(null, """
          |CREATE TABLE persoMultiVideoChoice (
          |    persoId INTEGER NOT NULL,
          |    targetVideo TEXT NOT NULL,
          |
          |    left INTEGER NOT NULL,
          |    top INTEGER NOT NULL,
          |    right INTEGER NOT NULL,
          |    bottom INTEGER NOT NULL,
          |
          |    FOREIGN KEY(persoId) REFERENCES perso(id) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
      // persoId is both the primary key and the foreign key, giving at most one row per perso. ON
      // DELETE CASCADE ties the row's lifetime to its perso row.
      driver.execute(null, """
          |CREATE TABLE persoSingleVideo (
          |    persoId INTEGER PRIMARY KEY NOT NULL,
          |    video BLOB NOT NULL,
          |    FOREIGN KEY(persoId) REFERENCES perso(id) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
      // This perso table equals the one built by migration step 63, with archivedAt as the final
      // column. Required columns: id, scenarioId, formId, recipient, title, createdAt, canUse,
      // canEdit, canDownload, showDownloadIcon and type. suggestReactionRecorder is the only
      // column with a default, which is 1.
      driver.execute(null, """
          |CREATE TABLE perso(
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    scenarioId INTEGER NOT NULL,
          |    formId INTEGER NOT NULL,
          |    recipient TEXT NOT NULL,
          |    title TEXT NOT NULL,
          |    createdAt INTEGER NOT NULL,
          |    lockedUntil INTEGER,
          |    preview BLOB,
          |    shareUrl TEXT,
          |    canUse INTEGER NOT NULL,
          |    canEdit INTEGER NOT NULL,
          |    canDownload INTEGER NOT NULL,
          |    showDownloadIcon INTEGER NOT NULL,
          |    scheduledCallId INTEGER,
          |    scheduledCallTime INTEGER,
          |    scheduledCallCountryCode TEXT,
          |    scheduledCallCode TEXT,
          |    scheduledCallPhoneNumber TEXT,
          |    showKidsCorner INTEGER, -- Null if kids corner is not supported for certaint perso type.
          |    type TEXT NOT NULL,
          |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
          |    canRecordReaction INTEGER, -- Always null for call, never null for video.
          |    startUrl TEXT,
          |    answeredUrl TEXT,
          |    incompleteUrl TEXT,
          |    initiateCallTime INTEGER,
          |    initiateIncompleteVideoTime INTEGER,
          |    latestPhoneNumberCountryCode TEXT,
          |    latestPhoneNumberCountryCallingCode TEXT,
          |    latestPhoneNumberBaseNumber TEXT,
          |    videoStreamingFlattening BLOB, -- Always null for MultiVideo and Call, never null for other types.
          |    callStreamingFlattening BLOB, -- Never null for Call, always null for other types.
          |    downloadFlattening BLOB, -- Always null for call, never null for video.
          |    -- Multi video
          |    multiVideoIntroOutroVideos BLOB,
          |    multiVideoDownloadFlattening BLOB,
          |    multiVideoMenuVideo TEXT,
          |    flatteningTimeEstimate INTEGER ,
          |    upsellFlow TEXT,
          |    isKinderPerso INTEGER,
          |    viewCount INTEGER,
          |    persoLanguage TEXT,
          |    supportQrCode INTEGER,
          |    qrCodeUrl TEXT,
          |    startedAt INTEGER,
          |    recipientPicture TEXT,
          |    archivedAt INTEGER
          |)
          """.trimMargin(), 0)
      // watchReported matches step 14. It stores one date per integer id, so writing the same id
      // twice collides on the primary key unless the insert names a conflict action.
      driver.execute(null, """
          |CREATE TABLE watchReported (
          |    id INTEGER PRIMARY KEY NOT NULL,
          |    date INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // pagination matches step 30. id is an INTEGER PRIMARY KEY declared without NOT NULL, so an
      // insert may leave it out and receive an assigned rowid.
      driver.execute(null, """
          |CREATE TABLE pagination (
          | id INTEGER PRIMARY KEY,
          | type TEXT NOT NULL,
          | nextToken TEXT
          |)
          """.trimMargin(), 0)
      // googlePayment matches step 24, and every column is required, token and packageName
      // included.
      driver.execute(null, """
          |CREATE TABLE googlePayment(
          |    id TEXT PRIMARY KEY NOT NULL,
          |    isSubscription INTEGER NOT NULL,
          |    externalCode TEXT NOT NULL,
          |    packageName TEXT NOT NULL,
          |    token TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // barMessage matches step 25: only id, isValid and an optional data BLOB remain of the icon,
      // message, upgradeCodes and expiration layout from step 19.
      driver.execute(null, """
          |CREATE TABLE barMessage (
          |    id INTEGER PRIMARY KEY,
          |    isValid INTEGER NOT NULL,
          |    data BLOB
          |)
          """.trimMargin(), 0)
      // premiumFeature matches step 26, which replaced step 17's feature/isEnabled layout with an
      // integer id and a data BLOB.
      driver.execute(null, """
          |CREATE TABLE premiumFeature (
          |    id INTEGER PRIMARY KEY,
          |    isValid INTEGER NOT NULL,
          |    data BLOB
          |)
          """.trimMargin(), 0)
      // storeFolder matches step 26: a text id plus two optional BLOBs. The three seed inserts
      // below rely on both BLOB columns being nullable.
      driver.execute(null, """
          |CREATE TABLE storeFolder (
          |    id TEXT PRIMARY KEY NOT NULL,
          |    folderData BLOB,
          |    bannerData BLOB
          |)
          """.trimMargin(), 0)
      // Seeds myCreationsUpSell with its single default row. On the upgrade path, this row comes
      // from step 6's INSERT OR IGNORE or from step 32's DEFAULT VALUES insert.
      driver.execute(null, "INSERT INTO myCreationsUpSell DEFAULT VALUES", 0)
      // Seeds profile so the table holds exactly one row from the start. Its id is 1, taken from
      // the column default.
      driver.execute(null, "INSERT INTO profile DEFAULT VALUES", 0)
      // Seeds the storeFolder rows with ids video, call and videocall, written in double quotes.
      // Migration steps 10 and 26 repeat these same three inserts after recreating storeFolder.
      driver.execute(null, """INSERT INTO storeFolder (id) VALUES ("video")""", 0)
      // id is the primary key, so running these seed inserts a second time on the same table would
      // fail on the duplicate id.
      driver.execute(null, """INSERT INTO storeFolder (id) VALUES ("call")""", 0)
      // Last seed. After it, the table set matches what migrate reaches after its final step.
      driver.execute(null, """INSERT INTO storeFolder (id) VALUES ("videocall")""", 0)
    }

    // Walks the numbered blocks from top to bottom. Block N runs only when oldVersion <= N and
    // newVersion > N, that is, when the move from N to N+1 lies inside the requested range.
    // Example: oldVersion 60 and newVersion 64 runs blocks 60, 61, 62 and 63, each rebuilding
    // perso, and skips every earlier block. A call with oldVersion equal to newVersion runs no
    // block.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
      // Step 1→2 creates myCreationsUpSell with only the two rating flags. It inserts no row; step
      // 6 adds that row later.
      if (oldVersion <= 1 && newVersion > 1) {
        // id already defaults to 1 in this early layout, the same single-row convention that
        // create keeps.
        driver.execute(null, """
            |CREATE TABLE myCreationsUpSell(
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    isRateTurn INTEGER NOT NULL DEFAULT 0,
            |    wasRateAdded INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
      }
      // Step 2→3 rebuilds profile while keeping its rows. It copies eleven columns into a
      // temporary backup, drops profile, recreates it with DEFAULT NULL on every column and copies
      // the rows back. The column set is unchanged; only the defaults differ.
      if (oldVersion <= 2 && newVersion > 2) {
        // The explicit BEGIN here and the COMMIT at the end of this block group the backup, drop,
        // recreate and copy-back so they are committed together.
        driver.execute(null, "BEGIN TRANSACTION", 0)
        // A TEMPORARY table belongs to the current connection only. It is dropped explicitly below
        // once its rows have been copied back.
        driver.execute(null, """
            |CREATE TEMPORARY TABLE profile_backup (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    token TEXT,
            |    refresh_token TEXT,
            |    first_name TEXT,
            |    email TEXT,
            |    marketing_push_accepted INTEGER,
            |    marketing_email_accepted INTEGER,
            |    contact_language TEXT,
            |    parental_code TEXT,
            |    user_id INTEGER,
            |    hasCertificatePermission INTEGER
            |)
            """.trimMargin(), 0)
        // INSERT ... SELECT without a column list copies by position, so the SELECT order must
        // match the backup's column order exactly.
        driver.execute(null, """
            |INSERT INTO profile_backup
            |    SELECT
            |        id,
            |        token,
            |        refresh_token,
            |        first_name,
            |        email,
            |        marketing_push_accepted,
            |        marketing_email_accepted,
            |        contact_language,
            |        parental_code,
            |        user_id,
            |        hasCertificatePermission
            |    FROM profile
            """.trimMargin(), 0)
        // The backup is taken first because of this drop. From here until the copy-back, the rows
        // exist only in profile_backup.
        driver.execute(null, "DROP TABLE profile", 0)
        // id keeps DEFAULT 1, so later inserts that omit id still target the single profile row.
        driver.execute(null, """
            |CREATE TABLE profile (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    token TEXT DEFAULT NULL,
            |    refresh_token TEXT DEFAULT NULL,
            |    first_name TEXT DEFAULT NULL,
            |    email TEXT DEFAULT NULL,
            |    marketing_push_accepted INTEGER DEFAULT NULL,
            |    marketing_email_accepted INTEGER DEFAULT NULL,
            |    contact_language TEXT DEFAULT NULL,
            |    parental_code TEXT DEFAULT NULL,
            |    user_id INTEGER DEFAULT NULL,
            |    hasCertificatePermission INTEGER DEFAULT NULL
            |)
            """.trimMargin(), 0)
        // Copies rows back by position. The new table has the same eleven columns in the same
        // order, so each value lands in its original column.
        driver.execute(null, """
            |INSERT INTO profile
            |    SELECT
            |        id,
            |        token,
            |        refresh_token,
            |        first_name,
            |        email,
            |        marketing_push_accepted,
            |        marketing_email_accepted,
            |        contact_language,
            |        parental_code,
            |        user_id,
            |        hasCertificatePermission
            |    FROM profile_backup
            """.trimMargin(), 0)
        // Dropping the temporary table before COMMIT matters because steps 17, 34, 41, 50 and 52
        // create profile_backup again, and their CREATE would otherwise collide with a leftover
        // table.
        driver.execute(null, "DROP TABLE profile_backup", 0)
        driver.execute(null, "COMMIT", 0)
      }
      // Step 3→4 drops and recreates storeProduct, storeFolder, perso and persoSingleVideo, so all
      // four tables start empty afterwards.
      if (oldVersion <= 3 && newVersion > 3) {
        // storeProduct is dropped and recreated before storeFolder, the table its parentFolderId
        // refers to.
        driver.execute(null, "DROP TABLE storeProduct", 0)
        // parentFolderId is NOT NULL and cascades from storeFolder(id), so each product belongs to
        // exactly one folder and is declared to go away with it.
        driver.execute(null, """
            |CREATE TABLE storeProduct (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    position INTEGER NOT NULL,
            |    name TEXT NOT NULL,
            |    type TEXT NOT NULL,
            |    parentFolderId TEXT NOT NULL,
            |    preview BLOB NOT NULL,
            |    formId INTEGER NOT NULL,
            |    directBuyCode TEXT,
            |    allBuyCodes BLOB,
            |    creatingPersoWillConsumeToken INTEGER NOT NULL,
            |    action BLOB,
            |    blockerIcon BLOB,
            |    blockerLabel TEXT,
            |    tag TEXT,
            |    label TEXT,
            |    icon BLOB,
            |    buttonAction BLOB,
            |    duration INTEGER,
            |    callPreview TEXT,
            |    FOREIGN KEY(parentFolderId) REFERENCES storeFolder(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        // This storeFolder layout refers to itself through parentFolder. parentFolder is nullable,
        // so a folder may have no parent, and deleting a folder is declared to cascade to the
        // folders that name it.
        driver.execute(null, "DROP TABLE storeFolder", 0)
        driver.execute(null, """
            |CREATE TABLE storeFolder (
            |    id TEXT PRIMARY KEY NOT NULL,
            |    position INTEGER NOT NULL,
            |    name TEXT NOT NULL,
            |    directBuyCode TEXT DEFAULT NULL,
            |    allBuyCodes BLOB,
            |    isCreateAction INTEGER,
            |    bannerMessage TEXT DEFAULT NULL,
            |    bannerBackground BLOB DEFAULT NULL,
            |    bannerSprite BLOB DEFAULT NULL,
            |    bannerVideo TEXT DEFAULT NULL,
            |    parentFolder TEXT,
            |    FOREIGN KEY(parentFolder) REFERENCES storeFolder(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        // perso at this step has a single streamingFlattening column and a multiVideoIntroVideo
        // column. Step 4 splits and renames them.
        driver.execute(null, "DROP TABLE perso", 0)
        driver.execute(null, """
            |CREATE TABLE perso(
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    formId INTEGER NOT NULL,
            |    recipient TEXT NOT NULL,
            |    title TEXT NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    preview BLOB,
            |    shareUrl TEXT,
            |    canUse INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    scheduledCallId INTEGER,
            |    scheduledCallTime INTEGER,
            |    scheduledCallCountryCode TEXT,
            |    scheduledCallCode TEXT,
            |    scheduledCallPhoneNumber TEXT,
            |    showKidsCorner INTEGER NOT NULL,
            |    type TEXT NOT NULL,
            |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
            |    canRecordReaction INTEGER,
            |    startUrl TEXT,
            |    answeredUrl TEXT,
            |    incompleteUrl TEXT,
            |    initiateCallTime INTEGER,
            |    initiateIncompleteVideoTime INTEGER,
            |    streamingFlattening BLOB,
            |    downloadFlattening BLOB,
            |    multiVideoIntroVideo BLOB,
            |    multiVideoMenuVideo TEXT
            |)
            """.trimMargin(), 0)
        // persoSingleVideo is dropped and recreated right after perso. It keeps one row per
        // persoId, with a cascading reference to perso(id).
        driver.execute(null, "DROP TABLE persoSingleVideo", 0)
        driver.execute(null, """
            |CREATE TABLE persoSingleVideo (
            |    persoId INTEGER PRIMARY KEY NOT NULL,
            |    video BLOB NOT NULL,
            |    FOREIGN KEY(persoId) REFERENCES perso(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
      }
      // Step 4→5 rebuilds perso with videoStreamingFlattening, callStreamingFlattening and
      // multiVideoIntroOutroVideos. It also recreates profile with an upsellCode column and
      // creates adventCalendar.
      if (oldVersion <= 4 && newVersion > 4) {
        driver.execute(null, "DROP TABLE perso", 0)
        driver.execute(null, """
            |CREATE TABLE perso(
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    formId INTEGER NOT NULL,
            |    recipient TEXT NOT NULL,
            |    title TEXT NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    preview BLOB,
            |    shareUrl TEXT,
            |    canUse INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    scheduledCallId INTEGER,
            |    scheduledCallTime INTEGER,
            |    scheduledCallCountryCode TEXT,
            |    scheduledCallCode TEXT,
            |    scheduledCallPhoneNumber TEXT,
            |    showKidsCorner INTEGER NOT NULL,
            |    type TEXT NOT NULL,
            |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
            |    canRecordReaction INTEGER,
            |    startUrl TEXT,
            |    answeredUrl TEXT,
            |    incompleteUrl TEXT,
            |    initiateCallTime INTEGER,
            |    initiateIncompleteVideoTime INTEGER,
            |    videoStreamingFlattening BLOB,
            |    callStreamingFlattening BLOB,
            |    downloadFlattening BLOB,
            |    multiVideoIntroOutroVideos BLOB,
            |    multiVideoMenuVideo TEXT
            |)
            """.trimMargin(), 0)
        // Unlike step 2, profile is dropped here without a backup. After this drop and the CREATE
        // below, profile is empty until step 5 inserts row 1.
        driver.execute(null, "DROP TABLE profile", 0)
        driver.execute(null, """
            |CREATE TABLE profile (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    token TEXT DEFAULT NULL,
            |    refresh_token TEXT DEFAULT NULL,
            |    first_name TEXT DEFAULT NULL,
            |    email TEXT DEFAULT NULL,
            |    marketing_push_accepted INTEGER DEFAULT NULL,
            |    marketing_email_accepted INTEGER DEFAULT NULL,
            |    contact_language TEXT DEFAULT NULL,
            |    parental_code TEXT DEFAULT NULL,
            |    user_id INTEGER DEFAULT NULL,
            |    hasCertificatePermission INTEGER DEFAULT NULL,
            |    upsellCode TEXT DEFAULT NULL
            |)
            """.trimMargin(), 0)
        // Introduces adventCalendar with the same definition create uses.
        driver.execute(null, """
            |CREATE TABLE adventCalendar (
            |    id INTEGER NOT NULL PRIMARY KEY,
            |    yearClicked INTEGER NOT NULL ON CONFLICT REPLACE,
            |    monthClicked INTEGER NOT NULL ON CONFLICT REPLACE
            |)
            """.trimMargin(), 0)
      }
      // Step 5→6 makes sure profile row 1 exists. When id 1 is missing, INSERT OR IGNORE adds it
      // with every other column at its NULL default; when id 1 is already present, it does
      // nothing.
      if (oldVersion <= 5 && newVersion > 5) {
        driver.execute(null, "INSERT OR IGNORE INTO profile (id) VALUES (1)", 0)
      }
      // Step 6→7 gives myCreationsUpSell its single row the same way. Under step 1's defaults, the
      // row gets isRateTurn 0 and wasRateAdded 0.
      if (oldVersion <= 6 && newVersion > 6) {
        driver.execute(null, "INSERT OR IGNORE INTO myCreationsUpSell (id) VALUES (1)", 0)
      }
      // Step 7→8 recreates perso with showKidsCorner nullable, where step 4's layout had it NOT
      // NULL. Existing perso rows are discarded.
      if (oldVersion <= 7 && newVersion > 7) {
        driver.execute(null, "DROP TABLE perso", 0)
        driver.execute(null, """
            |CREATE TABLE perso(
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    formId INTEGER NOT NULL,
            |    recipient TEXT NOT NULL,
            |    title TEXT NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    preview BLOB,
            |    shareUrl TEXT,
            |    canUse INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    scheduledCallId INTEGER,
            |    scheduledCallTime INTEGER,
            |    scheduledCallCountryCode TEXT,
            |    scheduledCallCode TEXT,
            |    scheduledCallPhoneNumber TEXT,
            |    showKidsCorner INTEGER,
            |    type TEXT NOT NULL,
            |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
            |    canRecordReaction INTEGER,
            |    startUrl TEXT,
            |    answeredUrl TEXT,
            |    incompleteUrl TEXT,
            |    initiateCallTime INTEGER,
            |    initiateIncompleteVideoTime INTEGER,
            |    videoStreamingFlattening BLOB,
            |    callStreamingFlattening BLOB,
            |    downloadFlattening BLOB,
            |    multiVideoIntroOutroVideos BLOB,
            |    multiVideoMenuVideo TEXT
            |)
            """.trimMargin(), 0)
      }
      // Step 8→9 adds the three latestPhoneNumber columns to perso by rebuilding it, which again
      // discards existing rows.
      if (oldVersion <= 8 && newVersion > 8) {
        driver.execute(null, "DROP TABLE perso", 0)
        driver.execute(null, """
            |CREATE TABLE perso(
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    formId INTEGER NOT NULL,
            |    recipient TEXT NOT NULL,
            |    title TEXT NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    preview BLOB,
            |    shareUrl TEXT,
            |    canUse INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    scheduledCallId INTEGER,
            |    scheduledCallTime INTEGER,
            |    scheduledCallCountryCode TEXT,
            |    scheduledCallCode TEXT,
            |    scheduledCallPhoneNumber TEXT,
            |    showKidsCorner INTEGER,
            |    type TEXT NOT NULL,
            |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
            |    canRecordReaction INTEGER,
            |    startUrl TEXT,
            |    answeredUrl TEXT,
            |    incompleteUrl TEXT,
            |    initiateCallTime INTEGER,
            |    initiateIncompleteVideoTime INTEGER,
            |    latestPhoneNumberCountryCode TEXT,
            |    latestPhoneNumberCountryCallingCode TEXT,
            |    latestPhoneNumberBaseNumber TEXT,
            |    videoStreamingFlattening BLOB,
            |    callStreamingFlattening BLOB,
            |    downloadFlattening BLOB,
            |    multiVideoIntroOutroVideos BLOB,
            |    multiVideoMenuVideo TEXT
            |)
            """.trimMargin(), 0)
      }
      // Step 9→10 is the first step to use ALTER TABLE ADD COLUMN. profile keeps its rows, and
      // each row gets trialExpires as NULL, appended after upsellCode.
      if (oldVersion <= 9 && newVersion > 9) {
        driver.execute(null, """
            |ALTER TABLE profile
            |ADD COLUMN trialExpires INTEGER DEFAULT NULL
            """.trimMargin(), 0)
      }
      // Step 10→11 replaces the store tables. It drops storeSection and the old storeFolder,
      // creates storeFolderNested, then creates and seeds a new storeFolder.
      if (oldVersion <= 10 && newVersion > 10) {
        driver.execute(null, "DROP TABLE storeSection", 0)
        driver.execute(null, "DROP TABLE storeFolder", 0)
        // storeFolderNested refers to storeFolder(id), and the new storeFolder refers back through
        // nestedId, so the two tables point at each other. nestedId is nullable, which lets the
        // seed rows below go in without any nested folder.
        driver.execute(null, """
            |CREATE TABLE storeFolderNested (
            |    id TEXT PRIMARY KEY NOT NULL,
            |    position INTEGER NOT NULL,
            |    name TEXT NOT NULL,
            |    parentFolder TEXT NOT NULL,
            |    FOREIGN KEY(parentFolder) REFERENCES storeFolder(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE storeFolder (
            |    id TEXT PRIMARY KEY NOT NULL,
            |    nestedId TEXT DEFAULT NULL,
            |    directBuyCode TEXT DEFAULT NULL,
            |    allBuyCodes BLOB,
            |    isCreateAction INTEGER,
            |    bannerMessage TEXT DEFAULT NULL,
            |    bannerBackground BLOB DEFAULT NULL,
            |    bannerSprite BLOB DEFAULT NULL,
            |    bannerVideo TEXT DEFAULT NULL,
            |    FOREIGN KEY(nestedId) REFERENCES storeFolderNested(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        // Seeds the same three ids that create inserts; every other column takes its default or
        // NULL.
        driver.execute(null, """INSERT INTO storeFolder (id) VALUES ("video")""", 0)
        driver.execute(null, """INSERT INTO storeFolder (id) VALUES ("call")""", 0)
        driver.execute(null, """INSERT INTO storeFolder (id) VALUES ("videocall")""", 0)
      }
      // Step 11→12 rebuilds storeProduct, adding videoPreview between icon and buttonAction.
      // Existing products are discarded.
      if (oldVersion <= 11 && newVersion > 11) {
        driver.execute(null, "DROP TABLE storeProduct", 0)
        driver.execute(null, """
            |CREATE TABLE storeProduct (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    position INTEGER NOT NULL,
            |    name TEXT NOT NULL,
            |    type TEXT NOT NULL,
            |    parentFolderId TEXT NOT NULL,
            |    preview BLOB NOT NULL,
            |    formId INTEGER NOT NULL,
            |    directBuyCode TEXT,
            |    allBuyCodes BLOB,
            |    creatingPersoWillConsumeToken INTEGER NOT NULL,
            |    action BLOB,
            |    blockerIcon BLOB,
            |    blockerLabel TEXT,
            |    tag TEXT,
            |    label TEXT,
            |    icon BLOB,
            |    videoPreview TEXT,
            |    buttonAction BLOB,
            |    duration INTEGER,
            |    callPreview TEXT,
            |    FOREIGN KEY(parentFolderId) REFERENCES storeFolder(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
      }
      // Step 12→13 rebuilds ecomProduct with position, the isSubscription, isRecommended and
      // isUpgrade flags, title, legalTerms and a required expirationDate. Earlier product rows are
      // dropped with the table.
      if (oldVersion <= 12 && newVersion > 12) {
        driver.execute(null, "DROP TABLE ecomProduct", 0)
        driver.execute(null, """
            |CREATE TABLE ecomProduct(
            |    position INTEGER NOT NULL,
            |    id TEXT PRIMARY KEY NOT NULL,
            |    status TEXT NOT NULL,
            |    isSubscription INTEGER NOT NULL,
            |    isRecommended INTEGER NOT NULL,
            |    isUpgrade INTEGER NOT NULL,
            |    title TEXT NOT NULL,
            |    legalTerms TEXT NOT NULL,
            |    priceBeforeDiscount TEXT,
            |    priceCents INTEGER,
            |    discountPercentage INTEGER,
            |    currencyCode TEXT,
            |    priceLocalized TEXT,
            |    externalCode TEXT NOT NULL,
            |    skuDetailsJson TEXT,
            |    expirationDate INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 13→14 only empties ecomProductDescription; the table itself stays.
      if (oldVersion <= 13 && newVersion > 13) {
        driver.execute(null, "DELETE FROM ecomProductDescription", 0)
      }
      // Step 14→15 creates watchReported. The extra spaces in the definition leave it identical to
      // create's version.
      if (oldVersion <= 14 && newVersion > 14) {
        driver.execute(null, """
            |CREATE TABLE watchReported (
            |     id INTEGER  PRIMARY KEY NOT NULL,
            |     date INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 15→16 empties ecomProductDescription, drops ecomProduct, and recreates it with a new
      // required type column after id.
      if (oldVersion <= 15 && newVersion > 15) {
        driver.execute(null, "DELETE FROM ecomProductDescription", 0)
        driver.execute(null, "DROP TABLE ecomProduct", 0)
        driver.execute(null, """
            |CREATE TABLE ecomProduct(
            |    position INTEGER NOT NULL,
            |    id TEXT PRIMARY KEY NOT NULL,
            |    type TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    isSubscription INTEGER NOT NULL,
            |    isRecommended INTEGER NOT NULL,
            |    isUpgrade INTEGER NOT NULL,
            |    title TEXT NOT NULL,
            |    legalTerms TEXT NOT NULL,
            |    priceBeforeDiscount TEXT,
            |    priceCents INTEGER,
            |    discountPercentage INTEGER,
            |    currencyCode TEXT,
            |    priceLocalized TEXT,
            |    externalCode TEXT NOT NULL,
            |    skuDetailsJson TEXT,
            |    expirationDate INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 16→17 introduces contextUpsell in the form create still uses.
      if (oldVersion <= 16 && newVersion > 16) {
        driver.execute(null, """
            |CREATE TABLE contextUpsell (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    product TEXT,
            |    isValid INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 17→18 adds premiumFeature, keyed by feature text. It then rebuilds profile through a
      // twelve-column backup: id through user_id, plus upsellCode and trialExpires.
      // hasCertificatePermission is not copied, so that column and its values disappear from
      // profile.
      if (oldVersion <= 17 && newVersion > 17) {
        driver.execute(null, """
            |CREATE TABLE premiumFeature (
            |    feature TEXT PRIMARY KEY NOT NULL,
            |    isEnabled INTEGER NOT NULL,
            |    isValid INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        // The transaction wraps only the profile rebuild; premiumFeature is created just before
        // it, outside BEGIN and COMMIT.
        driver.execute(null, "BEGIN TRANSACTION", 0)
        driver.execute(null, """
            |CREATE TEMPORARY TABLE profile_backup (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    token TEXT,
            |    refresh_token TEXT,
            |    first_name TEXT,
            |    email TEXT,
            |    marketing_push_accepted INTEGER,
            |    marketing_email_accepted INTEGER,
            |    contact_language TEXT,
            |    parental_code TEXT,
            |    user_id INTEGER,
            |    upsellCode TEXT,
            |    trialExpires INTEGER
            |)
            """.trimMargin(), 0)
        // Columns are selected by name, so the dropped hasCertificatePermission column is simply
        // left out of the SELECT.
        driver.execute(null, """
            |INSERT INTO profile_backup
            |    SELECT
            |        id,
            |        token,
            |        refresh_token,
            |        first_name,
            |        email,
            |        marketing_push_accepted,
            |        marketing_email_accepted,
            |        contact_language,
            |        parental_code,
            |        user_id,
            |        upsellCode,
            |        trialExpires
            |    FROM profile
            """.trimMargin(), 0)
        // From this drop until the copy-back, profile rows live only in the backup.
        driver.execute(null, "DROP TABLE profile", 0)
        driver.execute(null, """
            |CREATE TABLE profile (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    token TEXT DEFAULT NULL,
            |    refresh_token TEXT DEFAULT NULL,
            |    first_name TEXT DEFAULT NULL,
            |    email TEXT DEFAULT NULL,
            |    marketing_push_accepted INTEGER DEFAULT NULL,
            |    marketing_email_accepted INTEGER DEFAULT NULL,
            |    contact_language TEXT DEFAULT NULL,
            |    parental_code TEXT DEFAULT NULL,
            |    user_id INTEGER DEFAULT NULL,
            |    upsellCode TEXT DEFAULT NULL,
            |    trialExpires INTEGER DEFAULT NULL
            |)
            """.trimMargin(), 0)
        // Twelve values go in, filling the twelve columns of the new profile in matching order.
        driver.execute(null, """
            |INSERT INTO profile
            |    SELECT
            |        id,
            |        token,
            |        refresh_token,
            |        first_name,
            |        email,
            |        marketing_push_accepted,
            |        marketing_email_accepted,
            |        contact_language,
            |        parental_code,
            |        user_id,
            |        upsellCode,
            |        trialExpires
            |    FROM profile_backup
            """.trimMargin(), 0)
        // Removing the backup lets step 34 create profile_backup afresh.
        driver.execute(null, "DROP TABLE profile_backup", 0)
        driver.execute(null, "COMMIT", 0)
      }
      // Step 18→19 creates ecomProductFeature with a composite primary key, so each (product,
      // feature) pair appears once and inserting the same pair twice collides. Its rows are
      // declared to cascade away when their ecomProduct row is deleted.
      if (oldVersion <= 18 && newVersion > 18) {
        driver.execute(null, """
            |CREATE TABLE ecomProductFeature(
            |    product TEXT NOT NULL,
            |    feature TEXT NOT NULL,
            |
            |    PRIMARY KEY (product, feature),
            |    FOREIGN KEY(product) REFERENCES ecomProduct(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
      }
      // Step 19→20 creates barMessage with icon, message, upgradeCodes and expiration columns;
      // step 25 later replaces these with a single data BLOB.
      if (oldVersion <= 19 && newVersion > 19) {
        driver.execute(null, """
            |CREATE TABLE barMessage (
            |    id INTEGER PRIMARY KEY,
            |    icon TEXT,
            |    message TEXT,
            |    upgradeCodes BLOB,
            |    expiration INTEGER,
            |    isValid INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 20→21 rebuilds ecomProduct with displayPriceCents and retailPriceCents appended.
      if (oldVersion <= 20 && newVersion > 20) {
        // The two dependent tables are emptied first, so none of their rows are left naming
        // products that the drop below removes.
        driver.execute(null, "DELETE FROM ecomProductDescription", 0)
        driver.execute(null, "DELETE FROM ecomProductFeature", 0)
        driver.execute(null, "DROP TABLE ecomProduct", 0)
        driver.execute(null, """
            |CREATE TABLE ecomProduct(
            |    position INTEGER NOT NULL,
            |    id TEXT PRIMARY KEY NOT NULL,
            |    type TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    isSubscription INTEGER NOT NULL,
            |    isRecommended INTEGER NOT NULL,
            |    isUpgrade INTEGER NOT NULL,
            |    title TEXT NOT NULL,
            |    legalTerms TEXT NOT NULL,
            |    priceBeforeDiscount TEXT,
            |    priceCents INTEGER,
            |    discountPercentage INTEGER,
            |    currencyCode TEXT,
            |    priceLocalized TEXT,
            |    externalCode TEXT NOT NULL,
            |    skuDetailsJson TEXT,
            |    expirationDate INTEGER NOT NULL,
            |    displayPriceCents INTEGER,
            |    retailPriceCents INTEGER
            |)
            """.trimMargin(), 0)
      }
      // Step 21→22 repeats the same clear-and-rebuild and appends a required isValid column.
      // isValid has no default, so every later insert into ecomProduct must supply it.
      if (oldVersion <= 21 && newVersion > 21) {
        driver.execute(null, "DELETE FROM ecomProductDescription", 0)
        driver.execute(null, "DELETE FROM ecomProductFeature", 0)
        driver.execute(null, "DROP TABLE ecomProduct", 0)
        driver.execute(null, """
            |CREATE TABLE ecomProduct(
            |    position INTEGER NOT NULL,
            |    id TEXT PRIMARY KEY NOT NULL,
            |    type TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    isSubscription INTEGER NOT NULL,
            |    isRecommended INTEGER NOT NULL,
            |    isUpgrade INTEGER NOT NULL,
            |    title TEXT NOT NULL,
            |    legalTerms TEXT NOT NULL,
            |    priceBeforeDiscount TEXT,
            |    priceCents INTEGER,
            |    discountPercentage INTEGER,
            |    currencyCode TEXT,
            |    priceLocalized TEXT,
            |    externalCode TEXT NOT NULL,
            |    skuDetailsJson TEXT,
            |    expirationDate INTEGER NOT NULL,
            |    displayPriceCents INTEGER,
            |    retailPriceCents INTEGER,
            |    isValid INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 22→23 recreates storeProductVideo keyed by scenarioId, which also references
      // storeProduct(id) with cascade. That gives at most one video description per store product.
      if (oldVersion <= 22 && newVersion > 22) {
        driver.execute(null, "DROP TABLE storeProductVideo", 0)
        driver.execute(null, """
            |CREATE TABLE storeProductVideo (
            |    scenarioId INTEGER PRIMARY KEY NOT NULL,
            |
            |    description TEXT NOT NULL,
            |    personalizationAmounts TEXT NOT NULL,
            |    personalizationIcons TEXT NOT NULL,
            |    personalizationNames TEXT NOT NULL,
            |    duration INTEGER NOT NULL,
            |
            |    FOREIGN KEY(scenarioId) REFERENCES storeProduct(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
      }
      // Step 23→24 drops storeProductVideo entirely. An upgrade that starts at or below 22 creates
      // the table in step 22 and drops it again here.
      if (oldVersion <= 23 && newVersion > 23) {
        driver.execute(null, "DROP TABLE storeProductVideo", 0)
      }
      // Step 24→25 drops ecomPayment and creates googlePayment and huaweiPayment in their current
      // form.
      if (oldVersion <= 24 && newVersion > 24) {
        driver.execute(null, "DROP TABLE ecomPayment", 0)
        driver.execute(null, """
            |CREATE TABLE googlePayment(
            |    id TEXT PRIMARY KEY NOT NULL,
            |    isSubscription INTEGER NOT NULL,
            |    externalCode TEXT NOT NULL,
            |    packageName TEXT NOT NULL,
            |    token TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE huaweiPayment (
            |    id TEXT PRIMARY KEY NOT NULL,
            |    inAppPurchaseData TEXT NOT NULL,
            |    inAppDataSignature TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 25→26 replaces barMessage with the id/isValid/data layout create uses. Messages
      // stored under step 19's layout are dropped.
      if (oldVersion <= 25 && newVersion > 25) {
        driver.execute(null, "DROP TABLE barMessage", 0)
        driver.execute(null, """
            |CREATE TABLE barMessage (
            |    id INTEGER PRIMARY KEY,
            |    isValid INTEGER NOT NULL,
            |    data BLOB
            |)
            """.trimMargin(), 0)
      }
      // Step 26→27 resets product, feature and store data. It drops dependent tables before the
      // tables they reference, then creates new ecomProduct, premiumFeature and storeFolder
      // layouts and seeds storeFolder. Finally it clears trialExpires on every profile row and
      // deletes all perso and recipient rows.
      if (oldVersion <= 26 && newVersion > 26) {
        // ecomProductFeature, which references ecomProduct, is dropped before ecomProduct is.
        driver.execute(null, "DROP TABLE ecomProductFeature", 0)
        driver.execute(null, "DROP TABLE ecomProductDescription", 0)
        driver.execute(null, "DROP TABLE ecomProduct", 0)
        // This ecomProduct keeps the product details in a required data BLOB, in place of the
        // separate position, title, legalTerms and flag columns of the previous layout.
        driver.execute(null, """
            |CREATE TABLE ecomProduct(
            |    id TEXT PRIMARY KEY NOT NULL,
            |    type TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    externalCode TEXT NOT NULL,
            |    data BLOB NOT NULL,
            |    isValid INTEGER NOT NULL,
            |    priceBeforeDiscount TEXT,
            |    priceCents INTEGER,
            |    discountPercentage INTEGER,
            |    currencyCode TEXT,
            |    priceLocalized TEXT,
            |    skuDetailsJson TEXT
            |)
            """.trimMargin(), 0)
        // premiumFeature switches from feature/isEnabled rows to id/isValid/data, matching create.
        driver.execute(null, "DROP TABLE premiumFeature", 0)
        driver.execute(null, """
            |CREATE TABLE premiumFeature (
            |    id INTEGER PRIMARY KEY,
            |    isValid INTEGER NOT NULL,
            |    data BLOB
            |)
            """.trimMargin(), 0)
        // storeProduct, storeGroup and storeFolderNested are dropped before storeFolder, so the
        // storeProduct and storeFolderNested tables that name storeFolder are gone before it is.
        driver.execute(null, "DROP TABLE storeProduct", 0)
        driver.execute(null, "DROP TABLE storeGroup", 0)
        driver.execute(null, "DROP TABLE storeFolderNested", 0)
        driver.execute(null, "DROP TABLE storeFolder", 0)
        // The new storeFolder has no parent or nested reference; a folder's contents and banner
        // are held in the two BLOBs.
        driver.execute(null, """
            |CREATE TABLE storeFolder (
            |    id TEXT PRIMARY KEY NOT NULL,
            |    folderData BLOB,
            |    bannerData BLOB
            |)
            """.trimMargin(), 0)
        // Reseeds the three fixed folder ids on the new table.
        driver.execute(null, """INSERT INTO storeFolder (id) VALUES ("video")""", 0)
        driver.execute(null, """INSERT INTO storeFolder (id) VALUES ("call")""", 0)
        driver.execute(null, """INSERT INTO storeFolder (id) VALUES ("videocall")""", 0)
        // Clears trialExpires for every profile row and leaves the rest of each row as it was.
        driver.execute(null, "UPDATE profile SET trialExpires = NULL", 0)
        // Deletes every perso row; persoSingleVideo declares its rows to cascade from these.
        driver.execute(null, "DELETE FROM perso", 0)
        // Empties recipient as well, without changing its columns.
        driver.execute(null, "DELETE FROM recipient", 0)
      }
      // Step 27→28 creates pagination with defaults on type and nextToken and no primary key. Step
      // 30 later replaces it with an id-keyed layout.
      if (oldVersion <= 27 && newVersion > 27) {
        driver.execute(null, """
            |CREATE TABLE pagination (
            | type TEXT NOT NULL DEFAULT 0,
            | nextToken TEXT DEFAULT ""
            |)
            """.trimMargin(), 0)
      }
      // Step 28→29 adds multiVideoDownloadFlattening to perso by drop and recreate.
      if (oldVersion <= 28 && newVersion > 28) {
        driver.execute(null, "DROP TABLE perso", 0)
        driver.execute(null, """
            |CREATE TABLE perso(
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    formId INTEGER NOT NULL,
            |    recipient TEXT NOT NULL,
            |    title TEXT NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    preview BLOB,
            |    shareUrl TEXT,
            |    canUse INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    scheduledCallId INTEGER,
            |    scheduledCallTime INTEGER,
            |    scheduledCallCountryCode TEXT,
            |    scheduledCallCode TEXT,
            |    scheduledCallPhoneNumber TEXT,
            |    showKidsCorner INTEGER,
            |    type TEXT NOT NULL,
            |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
            |    canRecordReaction INTEGER,
            |    startUrl TEXT,
            |    answeredUrl TEXT,
            |    incompleteUrl TEXT,
            |    initiateCallTime INTEGER,
            |    initiateIncompleteVideoTime INTEGER,
            |    latestPhoneNumberCountryCode TEXT,
            |    latestPhoneNumberCountryCallingCode TEXT,
            |    latestPhoneNumberBaseNumber TEXT,
            |    videoStreamingFlattening BLOB,
            |    callStreamingFlattening BLOB,
            |    downloadFlattening BLOB,
            |    multiVideoIntroOutroVideos BLOB,
            |    multiVideoDownloadFlattening BLOB,
            |    multiVideoMenuVideo TEXT
            |)
            """.trimMargin(), 0)
      }
      // Step 29→30 adds the required canDownload and showDownloadIcon columns to perso, again by
      // rebuild.
      if (oldVersion <= 29 && newVersion > 29) {
        driver.execute(null, "DROP TABLE perso", 0)
        driver.execute(null, """
            |CREATE TABLE perso(
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    formId INTEGER NOT NULL,
            |    recipient TEXT NOT NULL,
            |    title TEXT NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    preview BLOB,
            |    shareUrl TEXT,
            |    canUse INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    canDownload INTEGER NOT NULL,
            |    showDownloadIcon INTEGER NOT NULL,
            |    scheduledCallId INTEGER,
            |    scheduledCallTime INTEGER,
            |    scheduledCallCountryCode TEXT,
            |    scheduledCallCode TEXT,
            |    scheduledCallPhoneNumber TEXT,
            |    showKidsCorner INTEGER,
            |    type TEXT NOT NULL,
            |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
            |    canRecordReaction INTEGER,
            |    startUrl TEXT,
            |    answeredUrl TEXT,
            |    incompleteUrl TEXT,
            |    initiateCallTime INTEGER,
            |    initiateIncompleteVideoTime INTEGER,
            |    latestPhoneNumberCountryCode TEXT,
            |    latestPhoneNumberCountryCallingCode TEXT,
            |    latestPhoneNumberBaseNumber TEXT,
            |    videoStreamingFlattening BLOB,
            |    callStreamingFlattening BLOB,
            |    downloadFlattening BLOB,
            |    multiVideoIntroOutroVideos BLOB,
            |    multiVideoDownloadFlattening BLOB,
            |    multiVideoMenuVideo TEXT
            |)
            """.trimMargin(), 0)
      }
      // Step 30→31 rebuilds pagination with an integer id primary key, a required type and a
      // nullable nextToken, dropping step 27's defaults.
      if (oldVersion <= 30 && newVersion > 30) {
        driver.execute(null, "DROP TABLE pagination", 0)
        driver.execute(null, """
            |CREATE TABLE pagination (
            | id INTEGER PRIMARY KEY,
            | type TEXT NOT NULL,
            | nextToken TEXT
            |)
            """.trimMargin(), 0)
      }
      // Step 31→32 adds upsellFlow to perso; the column notes that create still shows first appear
      // in this layout.
      if (oldVersion <= 31 && newVersion > 31) {
        driver.execute(null, "DROP TABLE perso", 0)
        driver.execute(null, """
            |CREATE TABLE perso(
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    formId INTEGER NOT NULL,
            |    recipient TEXT NOT NULL,
            |    title TEXT NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    preview BLOB,
            |    shareUrl TEXT,
            |    canUse INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    canDownload INTEGER NOT NULL,
            |    showDownloadIcon INTEGER NOT NULL,
            |    scheduledCallId INTEGER,
            |    scheduledCallTime INTEGER,
            |    scheduledCallCountryCode TEXT,
            |    scheduledCallCode TEXT,
            |    scheduledCallPhoneNumber TEXT,
            |    showKidsCorner INTEGER, -- Null if kids corner is not supported for certaint perso type.
            |    type TEXT NOT NULL,
            |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
            |    canRecordReaction INTEGER, -- Always null for call, never null for video.
            |    startUrl TEXT,
            |    answeredUrl TEXT,
            |    incompleteUrl TEXT,
            |    initiateCallTime INTEGER,
            |    initiateIncompleteVideoTime INTEGER,
            |    latestPhoneNumberCountryCode TEXT,
            |    latestPhoneNumberCountryCallingCode TEXT,
            |    latestPhoneNumberBaseNumber TEXT,
            |    videoStreamingFlattening BLOB, -- Always null for MultiVideo and Call, never null for other types.
            |    callStreamingFlattening BLOB, -- Never null for Call, always null for other types.
            |    downloadFlattening BLOB, -- Always null for call, never null for video.
            |    -- Multi video
            |    multiVideoIntroOutroVideos BLOB,
            |    multiVideoDownloadFlattening BLOB,
            |    multiVideoMenuVideo TEXT,
            |    upsellFlow TEXT
            |)
            """.trimMargin(), 0)
      }
      // Step 32→33 rebuilds myCreationsUpSell with the prompt-tracking columns firstPrompt,
      // lastPrompt, lastVersionPrompt and promptCount. The earlier row is lost with the drop.
      if (oldVersion <= 32 && newVersion > 32) {
        driver.execute(null, "DROP TABLE myCreationsUpSell", 0)
        driver.execute(null, """
            |CREATE TABLE myCreationsUpSell (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    isRateTurn INTEGER NOT NULL DEFAULT 0,
            |    wasRateAdded INTEGER NOT NULL DEFAULT 0,
            |    firstPrompt TEXT NOT NULL DEFAULT "",
            |    lastPrompt TEXT NOT NULL DEFAULT "",
            |    lastVersionPrompt TEXT NOT NULL DEFAULT "",
            |    promptCount INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
        // Reinserts the single row from column defaults, so the table is not left empty after this
        // step: id 1, both flags 0 and promptCount 0.
        driver.execute(null, "INSERT INTO myCreationsUpSell DEFAULT VALUES", 0)
      }
      // Step 33→34 adds the required scenarioId to perso, right after id.
      if (oldVersion <= 33 && newVersion > 33) {
        driver.execute(null, "DROP TABLE perso", 0)
        driver.execute(null, """
            |CREATE TABLE perso(
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    scenarioId INTEGER NOT NULL,
            |    formId INTEGER NOT NULL,
            |    recipient TEXT NOT NULL,
            |    title TEXT NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    preview BLOB,
            |    shareUrl TEXT,
            |    canUse INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    canDownload INTEGER NOT NULL,
            |    showDownloadIcon INTEGER NOT NULL,
            |    scheduledCallId INTEGER,
            |    scheduledCallTime INTEGER,
            |    scheduledCallCountryCode TEXT,
            |    scheduledCallCode TEXT,
            |    scheduledCallPhoneNumber TEXT,
            |    showKidsCorner INTEGER, -- Null if kids corner is not supported for certaint perso type.
            |    type TEXT NOT NULL,
            |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
            |    canRecordReaction INTEGER, -- Always null for call, never null for video.
            |    startUrl TEXT,
            |    answeredUrl TEXT,
            |    incompleteUrl TEXT,
            |    initiateCallTime INTEGER,
            |    initiateIncompleteVideoTime INTEGER,
            |    latestPhoneNumberCountryCode TEXT,
            |    latestPhoneNumberCountryCallingCode TEXT,
            |    latestPhoneNumberBaseNumber TEXT,
            |    videoStreamingFlattening BLOB, -- Always null for MultiVideo and Call, never null for other types.
            |    callStreamingFlattening BLOB, -- Never null for Call, always null for other types.
            |    downloadFlattening BLOB, -- Always null for call, never null for video.
            |    -- Multi video
            |    multiVideoIntroOutroVideos BLOB,
            |    multiVideoDownloadFlattening BLOB,
            |    multiVideoMenuVideo TEXT,
            |    upsellFlow TEXT
            |)
            """.trimMargin(), 0)
      }
      // Step 34→35 rebuilds profile to add gamification_interface. Twelve columns go through the
      // backup, and the new thirteenth column is filled with NULL on the way back.
      if (oldVersion <= 34 && newVersion > 34) {
        // Opens the transaction that the COMMIT at the end of this block closes; the backup, drop,
        // recreate and copy-back all sit between them.
        driver.execute(null, "BEGIN TRANSACTION", 0)
        driver.execute(null, """
            |CREATE TEMPORARY TABLE profile_backup (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    token TEXT,
            |    refresh_token TEXT,
            |    first_name TEXT,
            |    email TEXT,
            |    marketing_push_accepted INTEGER,
            |    marketing_email_accepted INTEGER,
            |    contact_language TEXT,
            |    parental_code TEXT,
            |    user_id INTEGER,
            |    upsellCode TEXT,
            |    trialExpires INTEGER
            |)
            """.trimMargin(), 0)
        // The copy into the backup selects the twelve columns by name, in the backup's declared
        // order.
        driver.execute(null, """
            |INSERT INTO profile_backup
            |    SELECT
            |        id,
            |        token,
            |        refresh_token,
            |        first_name,
            |        email,
            |        marketing_push_accepted,
            |        marketing_email_accepted,
            |        contact_language,
            |        parental_code,
            |        user_id,
            |        upsellCode,
            |        trialExpires
            |    FROM profile
            """.trimMargin(), 0)
        // Drops the live table only after its rows are in the backup.
        driver.execute(null, "DROP TABLE profile", 0)
        driver.execute(null, """
            |CREATE TABLE profile (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    token TEXT DEFAULT NULL,
            |    refresh_token TEXT DEFAULT NULL,
            |    first_name TEXT DEFAULT NULL,
            |    email TEXT DEFAULT NULL,
            |    marketing_push_accepted INTEGER DEFAULT NULL,
            |    marketing_email_accepted INTEGER DEFAULT NULL,
            |    contact_language TEXT DEFAULT NULL,
            |    parental_code TEXT DEFAULT NULL,
            |    user_id INTEGER DEFAULT NULL,
            |    upsellCode TEXT DEFAULT NULL,
            |    trialExpires INTEGER DEFAULT NULL,
            |    gamification_interface INTEGER DEFAULT NULL
            |)
            """.trimMargin(), 0)
        // The trailing NULL supplies the thirteenth value, for gamification_interface, so the
        // positional copy lines up twelve plus one values with thirteen columns.
        driver.execute(null, """
            |INSERT INTO profile
            |    SELECT
            |        id,
            |        token,
            |        refresh_token,
            |        first_name,
            |        email,
            |        marketing_push_accepted,
            |        marketing_email_accepted,
            |        contact_language,
            |        parental_code,
            |        user_id,
            |        upsellCode,
            |        trialExpires,
            |        NULL
            |    FROM profile_backup
            """.trimMargin(), 0)
        // Removes the backup so step 41 can create it again.
        driver.execute(null, "DROP TABLE profile_backup", 0)
        driver.execute(null, "COMMIT", 0)
      }
      // Step 35→36 is the first config rebuild in migrate. config is dropped and recreated empty,
      // now with recordingNamePronunciationEnabled and isBlackFriday. config is rebuilt sixteen
      // times in all, at steps 35, 37, 40, 42, 44 to 49, 51, 54 to 57 and 59, and each rebuild
      // discards the stored row.
      if (oldVersion <= 35 && newVersion > 35) {
        driver.execute(null, "DROP TABLE config", 0)
        driver.execute(null, """
            |CREATE TABLE config (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    environment TEXT NOT NULL,
            |    countryCode TEXT,
            |    singleRecipientForm INTEGER NOT NULL,
            |    groupRecipientForm INTEGER NOT NULL,
            |    certificateName TEXT NOT NULL,
            |    liveChatEN INTEGER NOT NULL,
            |    liveChatES INTEGER NOT NULL,
            |    liveChatFR INTEGER NOT NULL,
            |    liveChatIT INTEGER NOT NULL,
            |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
            |    freeVideoScenarioId INTEGER NOT NULL,
            |    freeVideoFormId INTEGER NOT NULL,
            |    recordingNamePronunciationEnabled INTEGER NOT NULL,
            |    isBlackFriday INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 36→37 adds flatteningTimeEstimate to perso. The stray spaces before commas have no
      // effect on the definition.
      if (oldVersion <= 36 && newVersion > 36) {
        driver.execute(null, "DROP TABLE perso", 0)
        driver.execute(null, """
            |CREATE TABLE perso(
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    scenarioId INTEGER NOT NULL,
            |    formId INTEGER NOT NULL,
            |    recipient TEXT NOT NULL,
            |    title TEXT NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    preview BLOB ,
            |    shareUrl TEXT ,
            |    canUse INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    canDownload INTEGER NOT NULL,
            |    showDownloadIcon INTEGER NOT NULL,
            |    scheduledCallId INTEGER ,
            |    scheduledCallTime INTEGER ,
            |    scheduledCallCountryCode TEXT,
            |    scheduledCallCode TEXT,
            |    scheduledCallPhoneNumber TEXT,
            |    showKidsCorner INTEGER , -- Null if kids corner is not supported for certaint perso type.
            |    type TEXT NOT NULL,
            |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
            |    canRecordReaction INTEGER , -- Always null for call, never null for video.
            |    startUrl TEXT ,
            |    answeredUrl TEXT ,
            |    incompleteUrl TEXT ,
            |    initiateCallTime INTEGER,
            |    initiateIncompleteVideoTime INTEGER,
            |    latestPhoneNumberCountryCode TEXT,
            |    latestPhoneNumberCountryCallingCode TEXT,
            |    latestPhoneNumberBaseNumber TEXT,
            |    videoStreamingFlattening BLOB , -- Always null for MultiVideo and Call, never null for other types.
            |    callStreamingFlattening BLOB , -- Never null for Call, always null for other types.
            |    downloadFlattening BLOB , -- Always null for call, never null for video.
            |    -- Multi video
            |    multiVideoIntroOutroVideos BLOB ,
            |    multiVideoDownloadFlattening BLOB ,
            |    multiVideoMenuVideo TEXT ,
            |    flatteningTimeEstimate INTEGER ,
            |    upsellFlow TEXT
            |)
            """.trimMargin(), 0)
      }
      // Step 37→38 adds premiumTabStyle to config as NOT NULL with no default.
      if (oldVersion <= 37 && newVersion > 37) {
        driver.execute(null, "DROP TABLE config", 0)
        driver.execute(null, """
            |CREATE TABLE config (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    environment TEXT NOT NULL,
            |    countryCode TEXT,
            |    singleRecipientForm INTEGER NOT NULL,
            |    groupRecipientForm INTEGER NOT NULL,
            |    certificateName TEXT NOT NULL,
            |    liveChatEN INTEGER NOT NULL,
            |    liveChatES INTEGER NOT NULL,
            |    liveChatFR INTEGER NOT NULL,
            |    liveChatIT INTEGER NOT NULL,
            |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
            |    freeVideoScenarioId INTEGER NOT NULL,
            |    freeVideoFormId INTEGER NOT NULL,
            |    recordingNamePronunciationEnabled INTEGER NOT NULL,
            |    isBlackFriday INTEGER NOT NULL,
            |    premiumTabStyle TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 38→39 creates amazonPayment in the form create uses.
      if (oldVersion <= 38 && newVersion > 38) {
        driver.execute(null, """
            |CREATE TABLE amazonPayment (
            |    id TEXT PRIMARY KEY NOT NULL,
            |    amazonUserId TEXT NOT NULL,
            |    isSubscription INTEGER NOT NULL,
            |    isCanceled INTEGER NOT NULL,
            |    dateFrom INTEGER NOT NULL,
            |    dateTo INTEGER NOT NULL,
            |    sku TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 39→40 adds freeTrialPeriod to ecomProduct after isValid; existing products are
      // discarded.
      if (oldVersion <= 39 && newVersion > 39) {
        driver.execute(null, "DROP TABLE ecomProduct", 0)
        driver.execute(null, """
            |CREATE TABLE ecomProduct(
            |    id TEXT PRIMARY KEY NOT NULL,
            |    type TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    externalCode TEXT NOT NULL,
            |    data BLOB NOT NULL,
            |    isValid INTEGER NOT NULL,
            |    freeTrialPeriod TEXT,
            |    priceBeforeDiscount TEXT,
            |    priceCents INTEGER,
            |    discountPercentage INTEGER,
            |    currencyCode TEXT,
            |    priceLocalized TEXT,
            |    skuDetailsJson TEXT
            |)
            """.trimMargin(), 0)
      }
      // Step 40→41 adds mumablueFormId and mumableScenarioId to config.
      if (oldVersion <= 40 && newVersion > 40) {
        driver.execute(null, "DROP TABLE config", 0)
        driver.execute(null, """
            |CREATE TABLE config (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    environment TEXT NOT NULL,
            |    countryCode TEXT,
            |    singleRecipientForm INTEGER NOT NULL,
            |    groupRecipientForm INTEGER NOT NULL,
            |    certificateName TEXT NOT NULL,
            |    liveChatEN INTEGER NOT NULL,
            |    liveChatES INTEGER NOT NULL,
            |    liveChatFR INTEGER NOT NULL,
            |    liveChatIT INTEGER NOT NULL,
            |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
            |    freeVideoScenarioId INTEGER NOT NULL,
            |    freeVideoFormId INTEGER NOT NULL,
            |    mumablueFormId INTEGER NOT NULL,
            |    mumableScenarioId INTEGER NOT NULL,
            |    recordingNamePronunciationEnabled INTEGER NOT NULL,
            |    isBlackFriday INTEGER NOT NULL,
            |    premiumTabStyle TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 41→42 adds termsOfUseAccepted to profile by the backup route. The backup now declares
      // DEFAULT NULL on its columns, though the copy supplies every value explicitly.
      if (oldVersion <= 41 && newVersion > 41) {
        // Same transaction bracket as the earlier profile rebuilds, closed by the COMMIT at the
        // end of this block.
        driver.execute(null, "BEGIN TRANSACTION", 0)
        driver.execute(null, """
            |CREATE TEMPORARY TABLE profile_backup (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |        token TEXT DEFAULT NULL,
            |        refresh_token TEXT DEFAULT NULL,
            |        first_name TEXT DEFAULT NULL,
            |        email TEXT DEFAULT NULL,
            |        marketing_push_accepted INTEGER DEFAULT NULL,
            |        marketing_email_accepted INTEGER DEFAULT NULL,
            |        contact_language TEXT DEFAULT NULL,
            |        parental_code TEXT DEFAULT NULL,
            |        user_id INTEGER DEFAULT NULL,
            |        upsellCode TEXT DEFAULT NULL,
            |        trialExpires INTEGER DEFAULT NULL,
            |        gamification_interface INTEGER DEFAULT NULL
            |)
            """.trimMargin(), 0)
        // Thirteen columns are read by name from the current profile, gamification_interface being
        // the last.
        driver.execute(null, """
            |INSERT INTO profile_backup
            |    SELECT
            |        id,
            |        token ,
            |        refresh_token,
            |        first_name ,
            |        email ,
            |        marketing_push_accepted ,
            |        marketing_email_accepted ,
            |        contact_language ,
            |        parental_code ,
            |        user_id ,
            |        upsellCode ,
            |        trialExpires ,
            |        gamification_interface
            |    FROM profile
            """.trimMargin(), 0)
        // profile is dropped only after the backup is filled.
        driver.execute(null, "DROP TABLE profile", 0)
        driver.execute(null, """
            |CREATE TABLE profile (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |        token TEXT DEFAULT NULL,
            |        refresh_token TEXT DEFAULT NULL,
            |        first_name TEXT DEFAULT NULL,
            |        email TEXT DEFAULT NULL,
            |        marketing_push_accepted INTEGER DEFAULT NULL,
            |        marketing_email_accepted INTEGER DEFAULT NULL,
            |        contact_language TEXT DEFAULT NULL,
            |        parental_code TEXT DEFAULT NULL,
            |        user_id INTEGER  DEFAULT NULL,
            |        upsellCode TEXT DEFAULT NULL,
            |        trialExpires INTEGER DEFAULT NULL,
            |        gamification_interface INTEGER DEFAULT NULL,
            |        termsOfUseAccepted INTEGER DEFAULT NULL
            |)
            """.trimMargin(), 0)
        // The final NULL fills termsOfUseAccepted: thirteen copied values plus one, for fourteen
        // columns.
        driver.execute(null, """
            |INSERT INTO profile
            |    SELECT
            |        id,
            |        token,
            |        refresh_token,
            |        first_name,
            |        email,
            |        marketing_push_accepted,
            |        marketing_email_accepted,
            |        contact_language,
            |        parental_code,
            |        user_id,
            |        upsellCode,
            |        trialExpires,
            |        gamification_interface,
            |        NULL
            |
            |    FROM profile_backup
            """.trimMargin(), 0)
        // Drops the backup before COMMIT so step 50 can create it again.
        driver.execute(null, "DROP TABLE profile_backup", 0)
        driver.execute(null, "COMMIT", 0)
      }
      // Step 42→43 adds xmasEvePlanB to config.
      if (oldVersion <= 42 && newVersion > 42) {
        driver.execute(null, "DROP TABLE config", 0)
        driver.execute(null, """
            |CREATE TABLE config (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    environment TEXT NOT NULL,
            |    countryCode TEXT,
            |    singleRecipientForm INTEGER NOT NULL,
            |    groupRecipientForm INTEGER NOT NULL,
            |    certificateName TEXT NOT NULL,
            |    liveChatEN INTEGER NOT NULL,
            |    liveChatES INTEGER NOT NULL,
            |    liveChatFR INTEGER NOT NULL,
            |    liveChatIT INTEGER NOT NULL,
            |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
            |    freeVideoScenarioId INTEGER NOT NULL,
            |    freeVideoFormId INTEGER NOT NULL,
            |    mumablueFormId INTEGER NOT NULL,
            |    mumableScenarioId INTEGER NOT NULL,
            |    recordingNamePronunciationEnabled INTEGER NOT NULL,
            |    isBlackFriday INTEGER NOT NULL,
            |    xmasEvePlanB INTEGER NOT NULL,
            |    premiumTabStyle TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 43→44 gives ecomProduct its current form: productType becomes nullable text after id,
      // and skuDetailsJson is gone.
      if (oldVersion <= 43 && newVersion > 43) {
        driver.execute(null, "DROP TABLE ecomProduct", 0)
        driver.execute(null, """
            |CREATE TABLE ecomProduct(
            |    id TEXT PRIMARY KEY NOT NULL,
            |    productType TEXT,
            |    type TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    externalCode TEXT NOT NULL,
            |    data BLOB NOT NULL,
            |    isValid INTEGER NOT NULL,
            |    freeTrialPeriod TEXT,
            |    priceBeforeDiscount TEXT,
            |    priceCents INTEGER,
            |    discountPercentage INTEGER,
            |    currencyCode TEXT,
            |    priceLocalized TEXT
            |)
            """.trimMargin(), 0)
      }
      // Step 44→45 adds oneSignalAppId to config with a text default. It is the only column in
      // this layout, apart from id and appLanguage, that declares a default.
      if (oldVersion <= 44 && newVersion > 44) {
        driver.execute(null, "DROP TABLE config", 0)
        driver.execute(null, """
            |CREATE TABLE config (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    environment TEXT NOT NULL,
            |    countryCode TEXT,
            |    singleRecipientForm INTEGER NOT NULL,
            |    groupRecipientForm INTEGER NOT NULL,
            |    certificateName TEXT NOT NULL,
            |    liveChatEN INTEGER NOT NULL,
            |    liveChatES INTEGER NOT NULL,
            |    liveChatFR INTEGER NOT NULL,
            |    liveChatIT INTEGER NOT NULL,
            |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
            |    freeVideoScenarioId INTEGER NOT NULL,
            |    freeVideoFormId INTEGER NOT NULL,
            |    mumablueFormId INTEGER NOT NULL,
            |    mumableScenarioId INTEGER NOT NULL,
            |    oneSignalAppId TEXT NOT NULL DEFAULT "LEGACY_ONESIGNAL_APP_ID",
            |    recordingNamePronunciationEnabled INTEGER NOT NULL,
            |    isBlackFriday INTEGER NOT NULL,
            |    xmasEvePlanB INTEGER NOT NULL,
            |    premiumTabStyle TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 45→46 adds the required chpSantavisit2ScenarioId and chpSantavisit2FormId columns.
      if (oldVersion <= 45 && newVersion > 45) {
        driver.execute(null, "DROP TABLE config", 0)
        driver.execute(null, """
            |CREATE TABLE config (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    environment TEXT NOT NULL,
            |    countryCode TEXT,
            |    singleRecipientForm INTEGER NOT NULL,
            |    groupRecipientForm INTEGER NOT NULL,
            |    certificateName TEXT NOT NULL,
            |    liveChatEN INTEGER NOT NULL,
            |    liveChatES INTEGER NOT NULL,
            |    liveChatFR INTEGER NOT NULL,
            |    liveChatIT INTEGER NOT NULL,
            |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
            |    freeVideoScenarioId INTEGER NOT NULL,
            |    freeVideoFormId INTEGER NOT NULL,
            |    mumablueFormId INTEGER NOT NULL,
            |    mumableScenarioId INTEGER NOT NULL,
            |    chpSantavisit2ScenarioId INTEGER NOT NULL ,
            |    chpSantavisit2FormId INTEGER NOT NULL ,
            |    oneSignalAppId TEXT NOT NULL DEFAULT "LEGACY_ONESIGNAL_APP_ID",
            |    recordingNamePronunciationEnabled INTEGER NOT NULL,
            |    isBlackFriday INTEGER NOT NULL,
            |    xmasEvePlanB INTEGER NOT NULL,
            |    premiumTabStyle TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 46→47 adds kinderSingleScenarioId and kinderBundleScenarioId.
      if (oldVersion <= 46 && newVersion > 46) {
        driver.execute(null, "DROP TABLE config", 0)
        driver.execute(null, """
            |CREATE TABLE config (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    environment TEXT NOT NULL,
            |    countryCode TEXT,
            |    singleRecipientForm INTEGER NOT NULL,
            |    groupRecipientForm INTEGER NOT NULL,
            |    certificateName TEXT NOT NULL,
            |    liveChatEN INTEGER NOT NULL,
            |    liveChatES INTEGER NOT NULL,
            |    liveChatFR INTEGER NOT NULL,
            |    liveChatIT INTEGER NOT NULL,
            |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
            |    freeVideoScenarioId INTEGER NOT NULL,
            |    freeVideoFormId INTEGER NOT NULL,
            |    mumablueFormId INTEGER NOT NULL,
            |    mumableScenarioId INTEGER NOT NULL,
            |    chpSantavisit2ScenarioId INTEGER NOT NULL ,
            |    chpSantavisit2FormId INTEGER NOT NULL ,
            |    oneSignalAppId TEXT NOT NULL DEFAULT "LEGACY_ONESIGNAL_APP_ID",
            |    kinderSingleScenarioId INTEGER NOT NULL,
            |    kinderBundleScenarioId INTEGER NOT NULL,
            |    recordingNamePronunciationEnabled INTEGER NOT NULL,
            |    isBlackFriday INTEGER NOT NULL,
            |    xmasEvePlanB INTEGER NOT NULL,
            |    premiumTabStyle TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 47→48 adds promptMarketingEmail and forceAcceptTos to config. In the same step it
      // adds lockedUntil to perso, after createdAt.
      if (oldVersion <= 47 && newVersion > 47) {
        driver.execute(null, "DROP TABLE config", 0)
        driver.execute(null, """
            |CREATE TABLE config (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    environment TEXT NOT NULL,
            |    countryCode TEXT,
            |    singleRecipientForm INTEGER NOT NULL,
            |    groupRecipientForm INTEGER NOT NULL,
            |    certificateName TEXT NOT NULL,
            |    liveChatEN INTEGER NOT NULL,
            |    liveChatES INTEGER NOT NULL,
            |    liveChatFR INTEGER NOT NULL,
            |    liveChatIT INTEGER NOT NULL,
            |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
            |    freeVideoScenarioId INTEGER NOT NULL,
            |    freeVideoFormId INTEGER NOT NULL,
            |    mumablueFormId INTEGER NOT NULL,
            |    mumableScenarioId INTEGER NOT NULL,
            |    chpSantavisit2ScenarioId INTEGER NOT NULL ,
            |    chpSantavisit2FormId INTEGER NOT NULL ,
            |    oneSignalAppId TEXT NOT NULL DEFAULT "LEGACY_ONESIGNAL_APP_ID",
            |    kinderSingleScenarioId INTEGER NOT NULL ,
            |    kinderBundleScenarioId INTEGER NOT NULL,
            |    recordingNamePronunciationEnabled INTEGER NOT NULL,
            |    isBlackFriday INTEGER NOT NULL,
            |    xmasEvePlanB INTEGER NOT NULL,
            |    premiumTabStyle TEXT NOT NULL,
            |    promptMarketingEmail INTEGER NOT NULL,
            |    forceAcceptTos INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        // This is the second table rebuilt in the step; both config and perso are empty after it.
        driver.execute(null, "DROP TABLE perso", 0)
        driver.execute(null, """
            |CREATE TABLE perso(
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    scenarioId INTEGER NOT NULL,
            |    formId INTEGER NOT NULL,
            |    recipient TEXT NOT NULL,
            |    title TEXT NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    lockedUntil INTEGER ,
            |    preview BLOB ,
            |    shareUrl TEXT ,
            |    canUse INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    canDownload INTEGER NOT NULL,
            |    showDownloadIcon INTEGER NOT NULL,
            |    scheduledCallId INTEGER ,
            |    scheduledCallTime INTEGER ,
            |    scheduledCallCountryCode TEXT,
            |    scheduledCallCode TEXT,
            |    scheduledCallPhoneNumber TEXT,
            |    showKidsCorner INTEGER, -- Null if kids corner is not supported for certaint perso type.
            |    type TEXT NOT NULL,
            |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
            |    canRecordReaction INTEGER , -- Always null for call, never null for video.
            |    startUrl TEXT ,
            |    answeredUrl TEXT ,
            |    incompleteUrl TEXT ,
            |    initiateCallTime INTEGER,
            |    initiateIncompleteVideoTime INTEGER,
            |    latestPhoneNumberCountryCode TEXT,
            |    latestPhoneNumberCountryCallingCode TEXT,
            |    latestPhoneNumberBaseNumber TEXT,
            |    videoStreamingFlattening BLOB, -- Always null for MultiVideo and Call, never null for other types.
            |    callStreamingFlattening BLOB, -- Never null for Call, always null for other types.
            |    downloadFlattening BLOB, -- Always null for call, never null for video.
            |    -- Multi video
            |    multiVideoIntroOutroVideos BLOB,
            |    multiVideoDownloadFlattening BLOB,
            |    multiVideoMenuVideo TEXT ,
            |    flatteningTimeEstimate INTEGER ,
            |    upsellFlow TEXT
            |)
            """.trimMargin(), 0)
      }
      // Step 48→49 recreates config with the same column list the step above produced, so its net
      // effect is to empty config once more.
      if (oldVersion <= 48 && newVersion > 48) {
        driver.execute(null, "DROP TABLE config", 0)
        driver.execute(null, """
            |CREATE TABLE config (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    environment TEXT NOT NULL,
            |    countryCode TEXT,
            |    singleRecipientForm INTEGER NOT NULL,
            |    groupRecipientForm INTEGER NOT NULL,
            |    certificateName TEXT NOT NULL,
            |    liveChatEN INTEGER NOT NULL,
            |    liveChatES INTEGER NOT NULL,
            |    liveChatFR INTEGER NOT NULL,
            |    liveChatIT INTEGER NOT NULL,
            |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
            |    freeVideoScenarioId INTEGER NOT NULL,
            |    freeVideoFormId INTEGER NOT NULL,
            |    mumablueFormId INTEGER NOT NULL,
            |    mumableScenarioId INTEGER NOT NULL,
            |    chpSantavisit2ScenarioId INTEGER NOT NULL ,
            |    chpSantavisit2FormId INTEGER NOT NULL ,
            |    oneSignalAppId TEXT NOT NULL DEFAULT "LEGACY_ONESIGNAL_APP_ID",
            |    kinderSingleScenarioId INTEGER NOT NULL ,
            |    kinderBundleScenarioId INTEGER NOT NULL,
            |    recordingNamePronunciationEnabled INTEGER NOT NULL,
            |    isBlackFriday INTEGER NOT NULL,
            |    xmasEvePlanB INTEGER NOT NULL,
            |    premiumTabStyle TEXT NOT NULL,
            |    promptMarketingEmail INTEGER NOT NULL,
            |    forceAcceptTos INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 49→50 replaces the two chpSantavisit2 columns with four scenario ids, two chp form
      // ids and a required chpAppointmentUrl text.
      if (oldVersion <= 49 && newVersion > 49) {
        driver.execute(null, "DROP TABLE config", 0)
        driver.execute(null, """
            |CREATE TABLE config (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    environment TEXT NOT NULL,
            |    countryCode TEXT,
            |    singleRecipientForm INTEGER NOT NULL,
            |    groupRecipientForm INTEGER NOT NULL,
            |    certificateName TEXT NOT NULL,
            |    liveChatEN INTEGER NOT NULL,
            |    liveChatES INTEGER NOT NULL,
            |    liveChatFR INTEGER NOT NULL,
            |    liveChatIT INTEGER NOT NULL,
            |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
            |    freeVideoScenarioId INTEGER NOT NULL,
            |    freeVideoFormId INTEGER NOT NULL,
            |    mumablueFormId INTEGER NOT NULL,
            |    mumableScenarioId INTEGER NOT NULL,
            |    chpSantavisit2SingleScenarioId INTEGER NOT NULL ,
            |    chpSantavisit2PluralScenarioId INTEGER NOT NULL ,
            |    chpSantavisitSingleScenarioId INTEGER NOT NULL ,
            |    chpSantavisitPluralScenarioId INTEGER NOT NULL ,
            |    chpSingleRecipientFormId INTEGER NOT NULL,
            |    chpGroupRecipientFormId INTEGER NOT NULL,
            |    chpAppointmentUrl TEXT NOT NULL,
            |    oneSignalAppId TEXT NOT NULL DEFAULT "LEGACY_ONESIGNAL_APP_ID",
            |    kinderSingleScenarioId INTEGER NOT NULL ,
            |    kinderBundleScenarioId INTEGER NOT NULL,
            |    recordingNamePronunciationEnabled INTEGER NOT NULL,
            |    isBlackFriday INTEGER NOT NULL,
            |    xmasEvePlanB INTEGER NOT NULL,
            |    premiumTabStyle TEXT NOT NULL,
            |    promptMarketingEmail INTEGER NOT NULL,
            |    forceAcceptTos INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 50→51 adds isAnonymous to profile. Fourteen columns are backed up, and a trailing
      // NULL fills the new fifteenth column.
      if (oldVersion <= 50 && newVersion > 50) {
        // Same transaction bracket, closed by the COMMIT at the end of this block.
        driver.execute(null, "BEGIN TRANSACTION", 0)
        driver.execute(null, """
            |CREATE TEMPORARY TABLE profile_backup (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |        token TEXT DEFAULT NULL,
            |        refresh_token TEXT DEFAULT NULL,
            |        first_name TEXT DEFAULT NULL,
            |        email TEXT DEFAULT NULL,
            |        marketing_push_accepted INTEGER DEFAULT NULL,
            |        marketing_email_accepted INTEGER DEFAULT NULL,
            |        contact_language TEXT DEFAULT NULL,
            |        parental_code TEXT DEFAULT NULL,
            |        user_id INTEGER DEFAULT NULL,
            |        upsellCode TEXT DEFAULT NULL,
            |        trialExpires INTEGER DEFAULT NULL,
            |        gamification_interface INTEGER DEFAULT NULL,
            |        termsOfUseAccepted INTEGER DEFAULT NULL
            |)
            """.trimMargin(), 0)
        // Fourteen columns are copied by name, ending with termsOfUseAccepted.
        driver.execute(null, """
            |INSERT INTO profile_backup
            |    SELECT
            |        id,
            |        token ,
            |        refresh_token,
            |        first_name ,
            |        email ,
            |        marketing_push_accepted ,
            |        marketing_email_accepted ,
            |        contact_language ,
            |        parental_code ,
            |        user_id ,
            |        upsellCode ,
            |        trialExpires ,
            |        gamification_interface,
            |        termsOfUseAccepted
            |    FROM profile
            """.trimMargin(), 0)
        // The drop follows the backup so no row is lost.
        driver.execute(null, "DROP TABLE profile", 0)
        driver.execute(null, """
            |CREATE TABLE profile (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |        token TEXT DEFAULT NULL,
            |        refresh_token TEXT DEFAULT NULL,
            |        first_name TEXT DEFAULT NULL,
            |        email TEXT DEFAULT NULL,
            |        marketing_push_accepted INTEGER DEFAULT NULL,
            |        marketing_email_accepted INTEGER DEFAULT NULL,
            |        contact_language TEXT DEFAULT NULL,
            |        parental_code TEXT DEFAULT NULL,
            |        user_id INTEGER  DEFAULT NULL,
            |        upsellCode TEXT DEFAULT NULL,
            |        trialExpires INTEGER DEFAULT NULL,
            |        gamification_interface INTEGER DEFAULT NULL,
            |        termsOfUseAccepted INTEGER DEFAULT NULL,
            |        isAnonymous INTEGER DEFAULT NULL
            |)
            """.trimMargin(), 0)
        // Fourteen copied values plus the trailing NULL for isAnonymous fill the fifteen columns
        // in order.
        driver.execute(null, """
            |INSERT INTO profile
            |    SELECT
            |        id,
            |        token,
            |        refresh_token,
            |        first_name,
            |        email,
            |        marketing_push_accepted,
            |        marketing_email_accepted,
            |        contact_language,
            |        parental_code,
            |        user_id,
            |        upsellCode,
            |        trialExpires,
            |        gamification_interface,
            |        termsOfUseAccepted,
            |        NULL
            |
            |    FROM profile_backup
            """.trimMargin(), 0)
        // Drops the backup so step 52 can create it again.
        driver.execute(null, "DROP TABLE profile_backup", 0)
        driver.execute(null, "COMMIT", 0)
      }
      // Step 51→52 adds showBuyingButtons to config.
      if (oldVersion <= 51 && newVersion > 51) {
        driver.execute(null, "DROP TABLE config", 0)
        driver.execute(null, """
            |CREATE TABLE config (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    environment TEXT NOT NULL,
            |    countryCode TEXT,
            |    singleRecipientForm INTEGER NOT NULL,
            |    groupRecipientForm INTEGER NOT NULL,
            |    certificateName TEXT NOT NULL,
            |    liveChatEN INTEGER NOT NULL,
            |    liveChatES INTEGER NOT NULL,
            |    liveChatFR INTEGER NOT NULL,
            |    liveChatIT INTEGER NOT NULL,
            |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
            |    freeVideoScenarioId INTEGER NOT NULL,
            |    freeVideoFormId INTEGER NOT NULL,
            |    mumablueFormId INTEGER NOT NULL,
            |    mumableScenarioId INTEGER NOT NULL,
            |    chpSantavisit2SingleScenarioId INTEGER NOT NULL ,
            |    chpSantavisit2PluralScenarioId INTEGER NOT NULL ,
            |    chpSantavisitSingleScenarioId INTEGER NOT NULL ,
            |    chpSantavisitPluralScenarioId INTEGER NOT NULL ,
            |    chpSingleRecipientFormId INTEGER NOT NULL,
            |    chpGroupRecipientFormId INTEGER NOT NULL,
            |    chpAppointmentUrl TEXT NOT NULL,
            |    oneSignalAppId TEXT NOT NULL DEFAULT "LEGACY_ONESIGNAL_APP_ID",
            |    kinderSingleScenarioId INTEGER NOT NULL ,
            |    kinderBundleScenarioId INTEGER NOT NULL,
            |    recordingNamePronunciationEnabled INTEGER NOT NULL,
            |    isBlackFriday INTEGER NOT NULL,
            |    xmasEvePlanB INTEGER NOT NULL,
            |    premiumTabStyle TEXT NOT NULL,
            |    promptMarketingEmail INTEGER NOT NULL,
            |    forceAcceptTos INTEGER NOT NULL,
            |    showBuyingButtons INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 52→53 adds last_name and birthday to profile, giving the seventeen-column layout
      // create uses. Fifteen columns go through the backup.
      if (oldVersion <= 52 && newVersion > 52) {
        // Same transaction bracket, closed by the COMMIT at the end of this block.
        driver.execute(null, "BEGIN TRANSACTION", 0)
        driver.execute(null, """
            |CREATE TEMPORARY TABLE profile_backup (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |        token TEXT DEFAULT NULL,
            |        refresh_token TEXT DEFAULT NULL,
            |        first_name TEXT DEFAULT NULL,
            |        email TEXT DEFAULT NULL,
            |        marketing_push_accepted INTEGER DEFAULT NULL,
            |        marketing_email_accepted INTEGER DEFAULT NULL,
            |        contact_language TEXT DEFAULT NULL,
            |        parental_code TEXT DEFAULT NULL,
            |        user_id INTEGER DEFAULT NULL,
            |        upsellCode TEXT DEFAULT NULL,
            |        trialExpires INTEGER DEFAULT NULL,
            |        gamification_interface INTEGER DEFAULT NULL,
            |        termsOfUseAccepted INTEGER DEFAULT NULL,
            |        isAnonymous INTEGER DEFAULT NULL
            |)
            """.trimMargin(), 0)
        // All fifteen current columns are copied by name, isAnonymous last.
        driver.execute(null, """
            |INSERT INTO profile_backup
            |    SELECT
            |        id,
            |        token ,
            |        refresh_token,
            |        first_name ,
            |        email ,
            |        marketing_push_accepted ,
            |        marketing_email_accepted ,
            |        contact_language ,
            |        parental_code ,
            |        user_id ,
            |        upsellCode ,
            |        trialExpires ,
            |        gamification_interface,
            |        termsOfUseAccepted,
            |        isAnonymous
            |    FROM profile
            """.trimMargin(), 0)
        // From here until the copy-back, the rows live only in profile_backup.
        driver.execute(null, "DROP TABLE profile", 0)
        driver.execute(null, """
            |CREATE TABLE profile (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |        token TEXT DEFAULT NULL,
            |        refresh_token TEXT DEFAULT NULL,
            |        first_name TEXT DEFAULT NULL,
            |        last_name TEXT DEFAULT NULL,
            |        email TEXT DEFAULT NULL,
            |        birthday INTEGER DEFAULT NULL,
            |        marketing_push_accepted INTEGER DEFAULT NULL,
            |        marketing_email_accepted INTEGER DEFAULT NULL,
            |        contact_language TEXT DEFAULT NULL,
            |        parental_code TEXT DEFAULT NULL,
            |        user_id INTEGER  DEFAULT NULL,
            |        upsellCode TEXT DEFAULT NULL,
            |        trialExpires INTEGER DEFAULT NULL,
            |        gamification_interface INTEGER DEFAULT NULL,
            |        termsOfUseAccepted INTEGER DEFAULT NULL,
            |        isAnonymous INTEGER DEFAULT NULL
            |)
            """.trimMargin(), 0)
        // The copy is positional, so each NULL sits where a new column is: after first_name for
        // last_name, and after email for birthday. That gives fifteen copied values plus two NULLs
        // for seventeen columns.
        driver.execute(null, """
            |INSERT INTO profile
            |    SELECT
            |        id,
            |        token,
            |        refresh_token,
            |        first_name,
            |        NULL,
            |        email,
            |        NULL,
            |        marketing_push_accepted,
            |        marketing_email_accepted,
            |        contact_language,
            |        parental_code,
            |        user_id,
            |        upsellCode,
            |        trialExpires,
            |        gamification_interface,
            |        termsOfUseAccepted,
            |        isAnonymous
            |
            |    FROM profile_backup
            """.trimMargin(), 0)
        // This is the last profile_backup in migrate, dropped before the final COMMIT.
        driver.execute(null, "DROP TABLE profile_backup", 0)
        driver.execute(null, "COMMIT", 0)
      }
      // Step 53→54 adds isKinderPerso to perso.
      if (oldVersion <= 53 && newVersion > 53) {
        driver.execute(null, "DROP TABLE perso", 0)
        driver.execute(null, """
            |CREATE TABLE perso(
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    scenarioId INTEGER NOT NULL,
            |    formId INTEGER NOT NULL,
            |    recipient TEXT NOT NULL,
            |    title TEXT  NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    lockedUntil INTEGER,
            |    preview BLOB,
            |    shareUrl TEXT,
            |    canUse INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    canDownload INTEGER NOT NULL,
            |    showDownloadIcon INTEGER NOT NULL,
            |    scheduledCallId INTEGER,
            |    scheduledCallTime INTEGER,
            |    scheduledCallCountryCode TEXT,
            |    scheduledCallCode TEXT,
            |    scheduledCallPhoneNumber TEXT,
            |    showKidsCorner INTEGER, -- Null if kids corner is not supported for certaint perso type.
            |    type TEXT NOT NULL,
            |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
            |    canRecordReaction INTEGER, -- Always null for call, never null for video.
            |    startUrl TEXT,
            |    answeredUrl TEXT,
            |    incompleteUrl TEXT,
            |    initiateCallTime INTEGER,
            |    initiateIncompleteVideoTime INTEGER,
            |    latestPhoneNumberCountryCode TEXT,
            |    latestPhoneNumberCountryCallingCode TEXT,
            |    latestPhoneNumberBaseNumber TEXT,
            |    videoStreamingFlattening BLOB, -- Always null for MultiVideo and Call, never null for other types.
            |    callStreamingFlattening BLOB, -- Never null for Call, always null for other types.
            |    downloadFlattening BLOB, -- Always null for call, never null for video.
            |    -- Multi video
            |    multiVideoIntroOutroVideos BLOB,
            |    multiVideoDownloadFlattening BLOB,
            |    multiVideoMenuVideo TEXT,
            |    flatteningTimeEstimate INTEGER ,
            |    upsellFlow TEXT,
            |    isKinderPerso INTEGER
            |)
            """.trimMargin(), 0)
      }
      // Step 54→55 adds enableFacebookLogin to config, before showBuyingButtons.
      if (oldVersion <= 54 && newVersion > 54) {
        driver.execute(null, "DROP TABLE config", 0)
        driver.execute(null, """
            |CREATE TABLE config (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    environment TEXT NOT NULL,
            |    countryCode TEXT,
            |    singleRecipientForm INTEGER NOT NULL,
            |    groupRecipientForm INTEGER NOT NULL,
            |    certificateName TEXT NOT NULL,
            |    liveChatEN INTEGER NOT NULL,
            |    liveChatES INTEGER NOT NULL,
            |    liveChatFR INTEGER NOT NULL,
            |    liveChatIT INTEGER NOT NULL,
            |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
            |    freeVideoScenarioId INTEGER NOT NULL,
            |    freeVideoFormId INTEGER NOT NULL,
            |    mumablueFormId INTEGER NOT NULL,
            |    mumableScenarioId INTEGER NOT NULL,
            |    chpSantavisit2SingleScenarioId INTEGER NOT NULL ,
            |    chpSantavisit2PluralScenarioId INTEGER NOT NULL ,
            |    chpSantavisitSingleScenarioId INTEGER NOT NULL ,
            |    chpSantavisitPluralScenarioId INTEGER NOT NULL ,
            |    chpSingleRecipientFormId INTEGER NOT NULL,
            |    chpGroupRecipientFormId INTEGER NOT NULL,
            |    chpAppointmentUrl TEXT NOT NULL,
            |    oneSignalAppId TEXT NOT NULL DEFAULT "LEGACY_ONESIGNAL_APP_ID",
            |    kinderSingleScenarioId INTEGER NOT NULL ,
            |    kinderBundleScenarioId INTEGER NOT NULL,
            |    recordingNamePronunciationEnabled INTEGER NOT NULL,
            |    isBlackFriday INTEGER NOT NULL,
            |    xmasEvePlanB INTEGER NOT NULL,
            |    premiumTabStyle TEXT NOT NULL,
            |    promptMarketingEmail INTEGER NOT NULL,
            |    forceAcceptTos INTEGER NOT NULL,
            |    enableFacebookLogin INTEGER NOT NULL,
            |    showBuyingButtons INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 55→56 adds freeScenarioVerdictUpsell, freeFormVerdictUpsellScenarioRedirect and
      // giftTagScenarioId, all required.
      if (oldVersion <= 55 && newVersion > 55) {
        driver.execute(null, "DROP TABLE config", 0)
        driver.execute(null, """
            |CREATE TABLE config (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    environment TEXT NOT NULL,
            |    countryCode TEXT,
            |    singleRecipientForm INTEGER NOT NULL,
            |    groupRecipientForm INTEGER NOT NULL,
            |    certificateName TEXT NOT NULL,
            |    liveChatEN INTEGER NOT NULL,
            |    liveChatES INTEGER NOT NULL,
            |    liveChatFR INTEGER NOT NULL,
            |    liveChatIT INTEGER NOT NULL,
            |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
            |    freeVideoScenarioId INTEGER NOT NULL,
            |    freeVideoFormId INTEGER NOT NULL,
            |    mumablueFormId INTEGER NOT NULL,
            |    mumableScenarioId INTEGER NOT NULL,
            |    chpSantavisit2SingleScenarioId INTEGER NOT NULL ,
            |    chpSantavisit2PluralScenarioId INTEGER NOT NULL ,
            |    chpSantavisitSingleScenarioId INTEGER NOT NULL ,
            |    chpSantavisitPluralScenarioId INTEGER NOT NULL ,
            |    chpSingleRecipientFormId INTEGER NOT NULL,
            |    chpGroupRecipientFormId INTEGER NOT NULL,
            |    chpAppointmentUrl TEXT NOT NULL,
            |    oneSignalAppId TEXT NOT NULL DEFAULT "LEGACY_ONESIGNAL_APP_ID",
            |    kinderSingleScenarioId INTEGER NOT NULL ,
            |    kinderBundleScenarioId INTEGER NOT NULL,
            |    recordingNamePronunciationEnabled INTEGER NOT NULL,
            |    isBlackFriday INTEGER NOT NULL,
            |    xmasEvePlanB INTEGER NOT NULL,
            |    premiumTabStyle TEXT NOT NULL,
            |    promptMarketingEmail INTEGER NOT NULL,
            |    forceAcceptTos INTEGER NOT NULL,
            |    enableFacebookLogin INTEGER NOT NULL,
            |    showBuyingButtons INTEGER NOT NULL,
            |    freeScenarioVerdictUpsell TEXT NOT NULL,
            |    freeFormVerdictUpsellScenarioRedirect INTEGER NOT NULL,
            |    giftTagScenarioId INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 56→57 adds blackFridayDiscount as required text.
      if (oldVersion <= 56 && newVersion > 56) {
        driver.execute(null, "DROP TABLE config", 0)
        driver.execute(null, """
            |CREATE TABLE config (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    environment TEXT NOT NULL,
            |    countryCode TEXT,
            |    singleRecipientForm INTEGER NOT NULL,
            |    groupRecipientForm INTEGER NOT NULL,
            |    certificateName TEXT NOT NULL,
            |    liveChatEN INTEGER NOT NULL,
            |    liveChatES INTEGER NOT NULL,
            |    liveChatFR INTEGER NOT NULL,
            |    liveChatIT INTEGER NOT NULL,
            |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
            |    freeVideoScenarioId INTEGER NOT NULL,
            |    freeVideoFormId INTEGER NOT NULL,
            |    mumablueFormId INTEGER NOT NULL,
            |    mumableScenarioId INTEGER NOT NULL,
            |    chpSantavisit2SingleScenarioId INTEGER NOT NULL ,
            |    chpSantavisit2PluralScenarioId INTEGER NOT NULL ,
            |    chpSantavisitSingleScenarioId INTEGER NOT NULL ,
            |    chpSantavisitPluralScenarioId INTEGER NOT NULL ,
            |    chpSingleRecipientFormId INTEGER NOT NULL,
            |    chpGroupRecipientFormId INTEGER NOT NULL,
            |    chpAppointmentUrl TEXT NOT NULL,
            |    oneSignalAppId TEXT NOT NULL DEFAULT "LEGACY_ONESIGNAL_APP_ID",
            |    kinderSingleScenarioId INTEGER NOT NULL ,
            |    kinderBundleScenarioId INTEGER NOT NULL,
            |    recordingNamePronunciationEnabled INTEGER NOT NULL,
            |    isBlackFriday INTEGER NOT NULL,
            |    xmasEvePlanB INTEGER NOT NULL,
            |    premiumTabStyle TEXT NOT NULL,
            |    promptMarketingEmail INTEGER NOT NULL,
            |    forceAcceptTos INTEGER NOT NULL,
            |    enableFacebookLogin INTEGER NOT NULL,
            |    showBuyingButtons INTEGER NOT NULL,
            |    freeScenarioVerdictUpsell TEXT NOT NULL,
            |    freeFormVerdictUpsellScenarioRedirect INTEGER NOT NULL,
            |    giftTagScenarioId INTEGER NOT NULL,
            |    blackFridayDiscount TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 57→58 adds premiumProductOrder after premiumTabStyle.
      if (oldVersion <= 57 && newVersion > 57) {
        driver.execute(null, "DROP TABLE config", 0)
        driver.execute(null, """
            |CREATE TABLE config (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    environment TEXT NOT NULL,
            |    countryCode TEXT,
            |    singleRecipientForm INTEGER NOT NULL,
            |    groupRecipientForm INTEGER NOT NULL,
            |    certificateName TEXT NOT NULL,
            |    liveChatEN INTEGER NOT NULL,
            |    liveChatES INTEGER NOT NULL,
            |    liveChatFR INTEGER NOT NULL,
            |    liveChatIT INTEGER NOT NULL,
            |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
            |    freeVideoScenarioId INTEGER NOT NULL,
            |    freeVideoFormId INTEGER NOT NULL,
            |    mumablueFormId INTEGER NOT NULL,
            |    mumableScenarioId INTEGER NOT NULL,
            |    chpSantavisit2SingleScenarioId INTEGER NOT NULL ,
            |    chpSantavisit2PluralScenarioId INTEGER NOT NULL ,
            |    chpSantavisitSingleScenarioId INTEGER NOT NULL ,
            |    chpSantavisitPluralScenarioId INTEGER NOT NULL ,
            |    chpSingleRecipientFormId INTEGER NOT NULL,
            |    chpGroupRecipientFormId INTEGER NOT NULL,
            |    chpAppointmentUrl TEXT NOT NULL,
            |    oneSignalAppId TEXT NOT NULL DEFAULT "LEGACY_ONESIGNAL_APP_ID",
            |    kinderSingleScenarioId INTEGER NOT NULL ,
            |    kinderBundleScenarioId INTEGER NOT NULL,
            |    recordingNamePronunciationEnabled INTEGER NOT NULL,
            |    isBlackFriday INTEGER NOT NULL,
            |    xmasEvePlanB INTEGER NOT NULL,
            |    premiumTabStyle TEXT NOT NULL,
            |    premiumProductOrder TEXT NOT NULL,
            |    promptMarketingEmail INTEGER NOT NULL,
            |    forceAcceptTos INTEGER NOT NULL,
            |    enableFacebookLogin INTEGER NOT NULL,
            |    showBuyingButtons INTEGER NOT NULL,
            |    freeScenarioVerdictUpsell TEXT NOT NULL,
            |    freeFormVerdictUpsellScenarioRedirect INTEGER NOT NULL,
            |    giftTagScenarioId INTEGER NOT NULL,
            |    blackFridayDiscount TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 58→59 adds viewCount to perso.
      if (oldVersion <= 58 && newVersion > 58) {
        driver.execute(null, "DROP TABLE perso", 0)
        driver.execute(null, """
            |CREATE TABLE perso(
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    scenarioId INTEGER NOT NULL,
            |    formId INTEGER NOT NULL,
            |    recipient TEXT NOT NULL,
            |    title TEXT  NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    lockedUntil INTEGER,
            |    preview BLOB,
            |    shareUrl TEXT,
            |    canUse INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    canDownload INTEGER NOT NULL,
            |    showDownloadIcon INTEGER NOT NULL,
            |    scheduledCallId INTEGER,
            |    scheduledCallTime INTEGER,
            |    scheduledCallCountryCode TEXT,
            |    scheduledCallCode TEXT,
            |    scheduledCallPhoneNumber TEXT,
            |    showKidsCorner INTEGER, -- Null if kids corner is not supported for certaint perso type.
            |    type TEXT NOT NULL,
            |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
            |    canRecordReaction INTEGER, -- Always null for call, never null for video.
            |    startUrl TEXT,
            |    answeredUrl TEXT,
            |    incompleteUrl TEXT,
            |    initiateCallTime INTEGER,
            |    initiateIncompleteVideoTime INTEGER,
            |    latestPhoneNumberCountryCode TEXT,
            |    latestPhoneNumberCountryCallingCode TEXT,
            |    latestPhoneNumberBaseNumber TEXT,
            |    videoStreamingFlattening BLOB, -- Always null for MultiVideo and Call, never null for other types.
            |    callStreamingFlattening BLOB, -- Never null for Call, always null for other types.
            |    downloadFlattening BLOB, -- Always null for call, never null for video.
            |    -- Multi video
            |    multiVideoIntroOutroVideos BLOB,
            |    multiVideoDownloadFlattening BLOB,
            |    multiVideoMenuVideo TEXT,
            |    flatteningTimeEstimate INTEGER ,
            |    upsellFlow TEXT,
            |    isKinderPerso INTEGER,
            |    viewCount INTEGER
            |)
            """.trimMargin(), 0)
      }
      // Step 59→60 gives config its current form. It adds kinderFormActive and
      // kinderInactiveRedirectScenarioId and changes oneSignalAppId's default text to the one
      // create uses.
      if (oldVersion <= 59 && newVersion > 59) {
        driver.execute(null, "DROP TABLE config", 0)
        driver.execute(null, """
            |CREATE TABLE config (
            |    id INTEGER PRIMARY KEY NOT NULL DEFAULT 1,
            |    environment TEXT NOT NULL,
            |    countryCode TEXT,
            |    singleRecipientForm INTEGER NOT NULL,
            |    groupRecipientForm INTEGER NOT NULL,
            |    certificateName TEXT NOT NULL,
            |    liveChatEN INTEGER NOT NULL,
            |    liveChatES INTEGER NOT NULL,
            |    liveChatFR INTEGER NOT NULL,
            |    liveChatIT INTEGER NOT NULL,
            |    appLanguage TEXT DEFAULT NULL, -- NULL means not set in app - using system default
            |    freeVideoScenarioId INTEGER NOT NULL,
            |    freeVideoFormId INTEGER NOT NULL,
            |    mumablueFormId INTEGER NOT NULL,
            |    mumableScenarioId INTEGER NOT NULL,
            |    chpSantavisit2SingleScenarioId INTEGER NOT NULL ,
            |    chpSantavisit2PluralScenarioId INTEGER NOT NULL ,
            |    chpSantavisitSingleScenarioId INTEGER NOT NULL ,
            |    chpSantavisitPluralScenarioId INTEGER NOT NULL ,
            |    chpSingleRecipientFormId INTEGER NOT NULL,
            |    chpGroupRecipientFormId INTEGER NOT NULL,
            |    chpAppointmentUrl TEXT NOT NULL,
            |    oneSignalAppId TEXT NOT NULL DEFAULT "ONESIGNAL_APP_ID",
            |    kinderSingleScenarioId INTEGER NOT NULL ,
            |    kinderBundleScenarioId INTEGER NOT NULL,
            |    recordingNamePronunciationEnabled INTEGER NOT NULL,
            |    isBlackFriday INTEGER NOT NULL,
            |    xmasEvePlanB INTEGER NOT NULL,
            |    premiumTabStyle TEXT NOT NULL,
            |    premiumProductOrder TEXT NOT NULL,
            |    promptMarketingEmail INTEGER NOT NULL,
            |    forceAcceptTos INTEGER NOT NULL,
            |    enableFacebookLogin INTEGER NOT NULL,
            |    showBuyingButtons INTEGER NOT NULL,
            |    freeScenarioVerdictUpsell TEXT NOT NULL,
            |    freeFormVerdictUpsellScenarioRedirect INTEGER NOT NULL,
            |    giftTagScenarioId INTEGER NOT NULL,
            |    blackFridayDiscount TEXT NOT NULL,
            |    kinderFormActive INTEGER NOT NULL,
            |    kinderInactiveRedirectScenarioId INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 60→61 adds persoLanguage to perso.
      if (oldVersion <= 60 && newVersion > 60) {
        driver.execute(null, "DROP TABLE perso", 0)
        driver.execute(null, """
            |CREATE TABLE perso(
            |    id INTEGER  PRIMARY KEY NOT NULL,
            |    scenarioId INTEGER  NOT NULL,
            |    formId INTEGER NOT NULL,
            |    recipient TEXT NOT NULL,
            |    title TEXT NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    lockedUntil INTEGER,
            |    preview BLOB,
            |    shareUrl TEXT,
            |    canUse INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    canDownload INTEGER NOT NULL,
            |    showDownloadIcon INTEGER NOT NULL,
            |    scheduledCallId INTEGER,
            |    scheduledCallTime INTEGER,
            |    scheduledCallCountryCode TEXT,
            |    scheduledCallCode TEXT,
            |    scheduledCallPhoneNumber TEXT,
            |    showKidsCorner INTEGER, -- Null if kids corner is not supported for certaint perso type.
            |    type TEXT NOT NULL,
            |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
            |    canRecordReaction INTEGER, -- Always null for call, never null for video.
            |    startUrl TEXT,
            |    answeredUrl TEXT,
            |    incompleteUrl TEXT,
            |    initiateCallTime INTEGER,
            |    initiateIncompleteVideoTime INTEGER,
            |    latestPhoneNumberCountryCode TEXT,
            |    latestPhoneNumberCountryCallingCode TEXT,
            |    latestPhoneNumberBaseNumber TEXT,
            |    videoStreamingFlattening BLOB, -- Always null for MultiVideo and Call, never null for other types.
            |    callStreamingFlattening BLOB, -- Never null for Call, always null for other types.
            |    downloadFlattening BLOB, -- Always null for call, never null for video.
            |    -- Multi video
            |    multiVideoIntroOutroVideos BLOB,
            |    multiVideoDownloadFlattening BLOB,
            |    multiVideoMenuVideo TEXT,
            |    flatteningTimeEstimate INTEGER ,
            |    upsellFlow TEXT,
            |    isKinderPerso INTEGER,
            |    viewCount INTEGER,
            |    persoLanguage TEXT
            |)
            """.trimMargin(), 0)
      }
      // Step 61→62 adds supportQrCode, qrCodeUrl and startedAt to perso.
      if (oldVersion <= 61 && newVersion > 61) {
        driver.execute(null, "DROP TABLE perso", 0)
        driver.execute(null, """
            |CREATE TABLE perso(
            |    id INTEGER  PRIMARY KEY NOT NULL,
            |    scenarioId INTEGER  NOT NULL,
            |    formId INTEGER NOT NULL,
            |    recipient TEXT NOT NULL,
            |    title TEXT NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    lockedUntil INTEGER,
            |    preview BLOB,
            |    shareUrl TEXT,
            |    canUse INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    canDownload INTEGER NOT NULL,
            |    showDownloadIcon INTEGER NOT NULL,
            |    scheduledCallId INTEGER,
            |    scheduledCallTime INTEGER,
            |    scheduledCallCountryCode TEXT,
            |    scheduledCallCode TEXT,
            |    scheduledCallPhoneNumber TEXT,
            |    showKidsCorner INTEGER, -- Null if kids corner is not supported for certaint perso type.
            |    type TEXT NOT NULL,
            |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
            |    canRecordReaction INTEGER, -- Always null for call, never null for video.
            |    startUrl TEXT,
            |    answeredUrl TEXT,
            |    incompleteUrl TEXT,
            |    initiateCallTime INTEGER,
            |    initiateIncompleteVideoTime INTEGER,
            |    latestPhoneNumberCountryCode TEXT,
            |    latestPhoneNumberCountryCallingCode TEXT,
            |    latestPhoneNumberBaseNumber TEXT,
            |    videoStreamingFlattening BLOB, -- Always null for MultiVideo and Call, never null for other types.
            |    callStreamingFlattening BLOB, -- Never null for Call, always null for other types.
            |    downloadFlattening BLOB, -- Always null for call, never null for video.
            |    -- Multi video
            |    multiVideoIntroOutroVideos BLOB,
            |    multiVideoDownloadFlattening BLOB,
            |    multiVideoMenuVideo TEXT,
            |    flatteningTimeEstimate INTEGER ,
            |    upsellFlow TEXT,
            |    isKinderPerso INTEGER,
            |    viewCount INTEGER,
            |    persoLanguage TEXT,
            |    supportQrCode INTEGER,
            |    qrCodeUrl TEXT,
            |    startedAt INTEGER
            |)
            """.trimMargin(), 0)
      }
      // Step 62→63 adds recipientPicture to perso as text.
      if (oldVersion <= 62 && newVersion > 62) {
        driver.execute(null, "DROP TABLE perso", 0)
        driver.execute(null, """
            |CREATE TABLE perso(
            |    id INTEGER  PRIMARY KEY NOT NULL,
            |    scenarioId INTEGER  NOT NULL,
            |    formId INTEGER NOT NULL,
            |    recipient TEXT NOT NULL,
            |    title TEXT NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    lockedUntil INTEGER,
            |    preview BLOB,
            |    shareUrl TEXT,
            |    canUse INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    canDownload INTEGER NOT NULL,
            |    showDownloadIcon INTEGER NOT NULL,
            |    scheduledCallId INTEGER,
            |    scheduledCallTime INTEGER,
            |    scheduledCallCountryCode TEXT,
            |    scheduledCallCode TEXT,
            |    scheduledCallPhoneNumber TEXT,
            |    showKidsCorner INTEGER, -- Null if kids corner is not supported for certaint perso type.
            |    type TEXT NOT NULL,
            |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
            |    canRecordReaction INTEGER, -- Always null for call, never null for video.
            |    startUrl TEXT,
            |    answeredUrl TEXT,
            |    incompleteUrl TEXT,
            |    initiateCallTime INTEGER,
            |    initiateIncompleteVideoTime INTEGER,
            |    latestPhoneNumberCountryCode TEXT,
            |    latestPhoneNumberCountryCallingCode TEXT,
            |    latestPhoneNumberBaseNumber TEXT,
            |    videoStreamingFlattening BLOB, -- Always null for MultiVideo and Call, never null for other types.
            |    callStreamingFlattening BLOB, -- Never null for Call, always null for other types.
            |    downloadFlattening BLOB, -- Always null for call, never null for video.
            |    -- Multi video
            |    multiVideoIntroOutroVideos BLOB,
            |    multiVideoDownloadFlattening BLOB,
            |    multiVideoMenuVideo TEXT,
            |    flatteningTimeEstimate INTEGER ,
            |    upsellFlow TEXT,
            |    isKinderPerso INTEGER,
            |    viewCount INTEGER,
            |    persoLanguage TEXT,
            |    supportQrCode INTEGER,
            |    qrCodeUrl TEXT,
            |    startedAt INTEGER,
            |    recipientPicture TEXT
            |)
            """.trimMargin(), 0)
      }
      // Step 63→64 adds archivedAt and is the final block. Its perso definition matches create, so
      // both paths end at the same perso layout for version 64.
      if (oldVersion <= 63 && newVersion > 63) {
        driver.execute(null, "DROP TABLE perso", 0)
        driver.execute(null, """
            |CREATE TABLE perso(
            |    id INTEGER  PRIMARY KEY NOT NULL,
            |    scenarioId INTEGER  NOT NULL,
            |    formId INTEGER NOT NULL,
            |    recipient TEXT NOT NULL,
            |    title TEXT NOT NULL,
            |    createdAt INTEGER NOT NULL,
            |    lockedUntil INTEGER,
            |    preview BLOB,
            |    shareUrl TEXT,
            |    canUse INTEGER NOT NULL,
            |    canEdit INTEGER NOT NULL,
            |    canDownload INTEGER NOT NULL,
            |    showDownloadIcon INTEGER NOT NULL,
            |    scheduledCallId INTEGER,
            |    scheduledCallTime INTEGER,
            |    scheduledCallCountryCode TEXT,
            |    scheduledCallCode TEXT,
            |    scheduledCallPhoneNumber TEXT,
            |    showKidsCorner INTEGER, -- Null if kids corner is not supported for certaint perso type.
            |    type TEXT NOT NULL,
            |    suggestReactionRecorder INTEGER NOT NULL DEFAULT 1,
            |    canRecordReaction INTEGER, -- Always null for call, never null for video.
            |    startUrl TEXT,
            |    answeredUrl TEXT,
            |    incompleteUrl TEXT,
            |    initiateCallTime INTEGER,
            |    initiateIncompleteVideoTime INTEGER,
            |    latestPhoneNumberCountryCode TEXT,
            |    latestPhoneNumberCountryCallingCode TEXT,
            |    latestPhoneNumberBaseNumber TEXT,
            |    videoStreamingFlattening BLOB, -- Always null for MultiVideo and Call, never null for other types.
            |    callStreamingFlattening BLOB, -- Never null for Call, always null for other types.
            |    downloadFlattening BLOB, -- Always null for call, never null for video.
            |    -- Multi video
            |    multiVideoIntroOutroVideos BLOB,
            |    multiVideoDownloadFlattening BLOB,
            |    multiVideoMenuVideo TEXT,
            |    flatteningTimeEstimate INTEGER ,
            |    upsellFlow TEXT,
            |    isKinderPerso INTEGER,
            |    viewCount INTEGER,
            |    persoLanguage TEXT,
            |    supportQrCode INTEGER,
            |    qrCodeUrl TEXT,
            |    startedAt INTEGER,
            |    recipientPicture TEXT,
            |    archivedAt INTEGER
            |)
            """.trimMargin(), 0)
      }
    }
  }
}
