/*
 * Holds one application configuration as an immutable Kotlin value and converts it to and from the
 * protobuf wire format through the Wire library. The Config class carries 28 typed fields plus the
 * raw bytes of any tags it does not recognise, and equals, hashCode, toString and copy all walk
 * that same field list. The companion ADAPTER does the wire work. encodedSize and both encode
 * methods skip every field that still holds its default, decode rebuilds a Config from tagged
 * input, and redact returns a trimmed copy. The size path and the two encode paths must keep the
 * same fields and the same skip tests, or the reported sizes will not match the bytes written.
 */
package ugm.sdk.pnp.application.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString
import ugm.sdk.pnp.ecommerce.v1.Order
import ugm.sdk.pnp.ecommerce.v1.Order.PaymentGateway

/**
 * Every field is declared with proto3 identity semantics (OMIT_IDENTITY): an empty string, false,
 * 0, a null Instant or the gateway constant used as the default is never written and reads back as
 * that same default. Field tags are not contiguous and do not follow declaration order: tag 102
 * comes before tag 64, and 96 and 99 come after 101. schemaIndex, not the tag, gives the
 * declaration position. unknownFields keeps bytes from tags this class does not know, so a decode
 * and re-encode round trip can carry them forward.
 */
class Config(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 0,
  )
  val country: String = "",
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 1,
  )
  val region: String = "",
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 2,
  )
  val environment: String = "",
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "currencyCode",
      label = OMIT_IDENTITY,
      schemaIndex = 3,
  )
  val currency_code: String = "",
  @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
      jsonName = "latestTermsDate",
      label = OMIT_IDENTITY,
      schemaIndex = 4,
  )
  val latest_terms_date: Instant? = null,
  @field:WireField(
      tag = 18,
      adapter = "ugm.sdk.pnp.ecommerce.v1.Order${'$'}PaymentGateway#ADAPTER",
      jsonName = "creditCardGateway",
      label = OMIT_IDENTITY,
      schemaIndex = 5,
  )
  val credit_card_gateway: PaymentGateway = PaymentGateway.APPLE,
  @field:WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "promptAcceptTerms",
      label = OMIT_IDENTITY,
      schemaIndex = 6,
  )
  val prompt_accept_terms: Boolean = false,
  @field:WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "promptMarketingEmail",
      label = OMIT_IDENTITY,
      schemaIndex = 7,
  )
  val prompt_marketing_email: Boolean = false,
  @field:WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "enableNameSuggestion",
      label = OMIT_IDENTITY,
      schemaIndex = 8,
  )
  val enable_name_suggestion: Boolean = false,
  @field:WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "enableHomePageEmailCapture",
      label = OMIT_IDENTITY,
      schemaIndex = 9,
  )
  val enable_home_page_email_capture: Boolean = false,
  @field:WireField(
      tag = 36,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "enableHomePageFreeVideo",
      label = OMIT_IDENTITY,
      schemaIndex = 10,
  )
  val enable_home_page_free_video: Boolean = false,
  @field:WireField(
      tag = 37,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "enableHomePageCountdown",
      label = OMIT_IDENTITY,
      schemaIndex = 11,
  )
  val enable_home_page_countdown: Boolean = false,
  @field:WireField(
      tag = 72,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "captureVisitorEmails",
      label = OMIT_IDENTITY,
      schemaIndex = 12,
  )
  val capture_visitor_emails: Boolean = false,
  @field:WireField(
      tag = 73,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "enableBlackFriday",
      label = OMIT_IDENTITY,
      schemaIndex = 13,
  )
  val enable_black_friday: Boolean = false,
  @field:WireField(
      tag = 74,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "enableMasquerade",
      label = OMIT_IDENTITY,
      schemaIndex = 14,
  )
  val enable_masquerade: Boolean = false,
  @field:WireField(
      tag = 102,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "xmasEvePlanB",
      label = OMIT_IDENTITY,
      schemaIndex = 15,
  )
  val xmas_eve_plan_b: Boolean = false,
  @field:WireField(
      tag = 64,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "liveChatIdEn",
      label = OMIT_IDENTITY,
      schemaIndex = 16,
  )
  val live_chat_id_en: Int = 0,
  @field:WireField(
      tag = 65,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "liveChatIdEs",
      label = OMIT_IDENTITY,
      schemaIndex = 17,
  )
  val live_chat_id_es: Int = 0,
  @field:WireField(
      tag = 66,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "liveChatIdFr",
      label = OMIT_IDENTITY,
      schemaIndex = 18,
  )
  val live_chat_id_fr: Int = 0,
  @field:WireField(
      tag = 67,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "liveChatIdIt",
      label = OMIT_IDENTITY,
      schemaIndex = 19,
  )
  val live_chat_id_it: Int = 0,
  @field:WireField(
      tag = 68,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "singleRecipientFormId",
      label = OMIT_IDENTITY,
      schemaIndex = 20,
  )
  val single_recipient_form_id: Int = 0,
  @field:WireField(
      tag = 69,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "groupRecipientFormId",
      label = OMIT_IDENTITY,
      schemaIndex = 21,
  )
  val group_recipient_form_id: Int = 0,
  @field:WireField(
      tag = 70,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "freeVideoScenarioId",
      label = OMIT_IDENTITY,
      schemaIndex = 22,
  )
  val free_video_scenario_id: Int = 0,
  @field:WireField(
      tag = 71,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "freeVideoFormId",
      label = OMIT_IDENTITY,
      schemaIndex = 23,
  )
  val free_video_form_id: Int = 0,
  @field:WireField(
      tag = 100,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "mumablueScenarioId",
      label = OMIT_IDENTITY,
      schemaIndex = 24,
  )
  val mumablue_scenario_id: Int = 0,
  @field:WireField(
      tag = 101,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "mumablueFormId",
      label = OMIT_IDENTITY,
      schemaIndex = 25,
  )
  val mumablue_form_id: Int = 0,
  @field:WireField(
      tag = 96,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "recipientCertificateName",
      label = OMIT_IDENTITY,
      schemaIndex = 26,
  )
  val recipient_certificate_name: String = "",
  @field:WireField(
      tag = 99,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 27,
  )
  val premiumTabStyle: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Config, Nothing>(ADAPTER, unknownFields) {
  // Builders are not available here, and any call throws AssertionError at runtime. To change
  // fields, callers build a modified instance with copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages are equal only when every declared field and the preserved unknown bytes all
  // match. A Config decoded from input that had an extra unknown tag is therefore not equal to one
  // built directly with the same field values.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Config) return false
    // The unknown bytes are compared first, as a whole ByteString. Two otherwise identical
    // messages whose unknown tags appeared in a different order compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (country != other.country) return false
    if (region != other.region) return false
    if (environment != other.environment) return false
    if (currency_code != other.currency_code) return false
    if (latest_terms_date != other.latest_terms_date) return false
    if (credit_card_gateway != other.credit_card_gateway) return false
    if (prompt_accept_terms != other.prompt_accept_terms) return false
    if (prompt_marketing_email != other.prompt_marketing_email) return false
    if (enable_name_suggestion != other.enable_name_suggestion) return false
    if (enable_home_page_email_capture != other.enable_home_page_email_capture) return false
    if (enable_home_page_free_video != other.enable_home_page_free_video) return false
    if (enable_home_page_countdown != other.enable_home_page_countdown) return false
    if (capture_visitor_emails != other.capture_visitor_emails) return false
    if (enable_black_friday != other.enable_black_friday) return false
    if (enable_masquerade != other.enable_masquerade) return false
    if (xmas_eve_plan_b != other.xmas_eve_plan_b) return false
    if (live_chat_id_en != other.live_chat_id_en) return false
    if (live_chat_id_es != other.live_chat_id_es) return false
    if (live_chat_id_fr != other.live_chat_id_fr) return false
    if (live_chat_id_it != other.live_chat_id_it) return false
    if (single_recipient_form_id != other.single_recipient_form_id) return false
    if (group_recipient_form_id != other.group_recipient_form_id) return false
    if (free_video_scenario_id != other.free_video_scenario_id) return false
    if (free_video_form_id != other.free_video_form_id) return false
    if (mumablue_scenario_id != other.mumablue_scenario_id) return false
    if (mumablue_form_id != other.mumablue_form_id) return false
    if (recipient_certificate_name != other.recipient_certificate_name) return false
    if (premiumTabStyle != other.premiumTabStyle) return false
    return true
  }

  // Computes a 37-based polynomial over unknownFields and then each field in declaration order,
  // and caches the result in the hashCode property inherited from Message. Any field added to
  // equals must also be added here in the same spirit, or equal objects could hash differently.
  override fun hashCode(): Int {
    // A zero in the cache means "not yet computed". A message whose hash genuinely works out to 0
    // is therefore recomputed on every call. The result is still correct, just not cached.
    var result = hashCode
    if (result == 0) {
      // Seeding with the unknown bytes keeps the hash consistent with equals, which also compares
      // them.
      result = unknownFields.hashCode()
      // Int arithmetic wraps silently on overflow, which is harmless for a hash. For example, 29
      // fields times a factor of 37 overflow almost at once, and the low 32 bits are kept.
      result = result * 37 + country.hashCode()
      result = result * 37 + region.hashCode()
      result = result * 37 + environment.hashCode()
      result = result * 37 + currency_code.hashCode()
      // A null timestamp contributes 0, so an unset latest_terms_date and a message without that
      // field hash alike.
      result = result * 37 + (latest_terms_date?.hashCode() ?: 0)
      result = result * 37 + credit_card_gateway.hashCode()
      result = result * 37 + prompt_accept_terms.hashCode()
      result = result * 37 + prompt_marketing_email.hashCode()
      result = result * 37 + enable_name_suggestion.hashCode()
      result = result * 37 + enable_home_page_email_capture.hashCode()
      result = result * 37 + enable_home_page_free_video.hashCode()
      result = result * 37 + enable_home_page_countdown.hashCode()
      result = result * 37 + capture_visitor_emails.hashCode()
      result = result * 37 + enable_black_friday.hashCode()
      result = result * 37 + enable_masquerade.hashCode()
      result = result * 37 + xmas_eve_plan_b.hashCode()
      result = result * 37 + live_chat_id_en.hashCode()
      result = result * 37 + live_chat_id_es.hashCode()
      result = result * 37 + live_chat_id_fr.hashCode()
      result = result * 37 + live_chat_id_it.hashCode()
      result = result * 37 + single_recipient_form_id.hashCode()
      result = result * 37 + group_recipient_form_id.hashCode()
      result = result * 37 + free_video_scenario_id.hashCode()
      result = result * 37 + free_video_form_id.hashCode()
      result = result * 37 + mumablue_scenario_id.hashCode()
      result = result * 37 + mumablue_form_id.hashCode()
      result = result * 37 + recipient_certificate_name.hashCode()
      result = result * 37 + premiumTabStyle.hashCode()
      // This is safe to write without locking because every thread computes the same value from
      // immutable fields. At worst two threads both compute it once.
      hashCode = result
    }
    return result
  }

  // Builds "Config{name=value, ...}" from every field in declaration order. Defaults are printed
  // too, so the output shows the full configuration and not just what would go on the wire.
  // Unknown bytes are never included.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // String values pass through Wire's sanitize so that commas or braces inside a value cannot be
    // confused with the separators of this listing.
    result += """country=${sanitize(country)}"""
    result += """region=${sanitize(region)}"""
    result += """environment=${sanitize(environment)}"""
    result += """currency_code=${sanitize(currency_code)}"""
    // latest_terms_date is the only field left out when unset. It is the only nullable one, and
    // printing "null" would add nothing.
    if (latest_terms_date != null) result += """latest_terms_date=$latest_terms_date"""
    result += """credit_card_gateway=$credit_card_gateway"""
    result += """prompt_accept_terms=$prompt_accept_terms"""
    result += """prompt_marketing_email=$prompt_marketing_email"""
    result += """enable_name_suggestion=$enable_name_suggestion"""
    result += """enable_home_page_email_capture=$enable_home_page_email_capture"""
    result += """enable_home_page_free_video=$enable_home_page_free_video"""
    result += """enable_home_page_countdown=$enable_home_page_countdown"""
    result += """capture_visitor_emails=$capture_visitor_emails"""
    result += """enable_black_friday=$enable_black_friday"""
    result += """enable_masquerade=$enable_masquerade"""
    result += """xmas_eve_plan_b=$xmas_eve_plan_b"""
    result += """live_chat_id_en=$live_chat_id_en"""
    result += """live_chat_id_es=$live_chat_id_es"""
    result += """live_chat_id_fr=$live_chat_id_fr"""
    result += """live_chat_id_it=$live_chat_id_it"""
    result += """single_recipient_form_id=$single_recipient_form_id"""
    result += """group_recipient_form_id=$group_recipient_form_id"""
    result += """free_video_scenario_id=$free_video_scenario_id"""
    result += """free_video_form_id=$free_video_form_id"""
    result += """mumablue_scenario_id=$mumablue_scenario_id"""
    result += """mumablue_form_id=$mumablue_form_id"""
    result += """recipient_certificate_name=${sanitize(recipient_certificate_name)}"""
    result += """premiumTabStyle=${sanitize(premiumTabStyle)}"""
    // For a default instance this yields a string beginning "Config{country=, region=, ...". Empty
    // strings show as nothing after the equals sign.
    return result.joinToString(prefix = "Config{", separator = ", ", postfix = "}")
  }

  // This is the only supported way to derive a changed Config, since newBuilder throws. Each
  // parameter defaults to the current value, so copy(region = "x") changes only region and keeps
  // the rest, including unknownFields. The constructor arguments are positional and must stay in
  // declaration order.
  fun copy(
    country: String = this.country,
    region: String = this.region,
    environment: String = this.environment,
    currency_code: String = this.currency_code,
    latest_terms_date: Instant? = this.latest_terms_date,
    credit_card_gateway: PaymentGateway = this.credit_card_gateway,
    prompt_accept_terms: Boolean = this.prompt_accept_terms,
    prompt_marketing_email: Boolean = this.prompt_marketing_email,
    enable_name_suggestion: Boolean = this.enable_name_suggestion,
    enable_home_page_email_capture: Boolean = this.enable_home_page_email_capture,
    enable_home_page_free_video: Boolean = this.enable_home_page_free_video,
    enable_home_page_countdown: Boolean = this.enable_home_page_countdown,
    capture_visitor_emails: Boolean = this.capture_visitor_emails,
    enable_black_friday: Boolean = this.enable_black_friday,
    enable_masquerade: Boolean = this.enable_masquerade,
    xmas_eve_plan_b: Boolean = this.xmas_eve_plan_b,
    live_chat_id_en: Int = this.live_chat_id_en,
    live_chat_id_es: Int = this.live_chat_id_es,
    live_chat_id_fr: Int = this.live_chat_id_fr,
    live_chat_id_it: Int = this.live_chat_id_it,
    single_recipient_form_id: Int = this.single_recipient_form_id,
    group_recipient_form_id: Int = this.group_recipient_form_id,
    free_video_scenario_id: Int = this.free_video_scenario_id,
    free_video_form_id: Int = this.free_video_form_id,
    mumablue_scenario_id: Int = this.mumablue_scenario_id,
    mumablue_form_id: Int = this.mumablue_form_id,
    recipient_certificate_name: String = this.recipient_certificate_name,
    premiumTabStyle: String = this.premiumTabStyle,
    unknownFields: ByteString = this.unknownFields,
  ): Config = Config(country, region, environment, currency_code, latest_terms_date,
      credit_card_gateway, prompt_accept_terms, prompt_marketing_email, enable_name_suggestion,
      enable_home_page_email_capture, enable_home_page_free_video, enable_home_page_countdown,
      capture_visitor_emails, enable_black_friday, enable_masquerade, xmas_eve_plan_b,
      live_chat_id_en, live_chat_id_es, live_chat_id_fr, live_chat_id_it, single_recipient_form_id,
      group_recipient_form_id, free_video_scenario_id, free_video_form_id, mumablue_scenario_id,
      mumablue_form_id, recipient_certificate_name, premiumTabStyle, unknownFields)

  // The companion owns the single ProtoAdapter for this type. Message receives it through the
  // constructor, so encoding helpers on the base class route through these overrides.
  companion object {
    // Exposes ADAPTER as a static Java field, so Java callers and Wire's reflective lookup can
    // reach Config.ADAPTER directly.
    @JvmField
    val ADAPTER: ProtoAdapter<Config> = object : ProtoAdapter<Config>(
      FieldEncoding.LENGTH_DELIMITED, 
      Config::class, 
      "type.googleapis.com/pnp.application.v1.Config", 
      Syntax.PROTO_3, 
      null, 
      "pnp/application/v1/config.proto"
    ) {
      // Returns the exact byte count that encode will write, which length-delimited embedding and
      // buffer sizing rely on. It starts from the raw unknown bytes and adds the tag-plus-value
      // size of each non-default field, using the same tests as encode.
      override fun encodedSize(value: Config): Int {
        // Unknown bytes are stored already encoded with their own tags, so their length adds as
        // is.
        var size = value.unknownFields.size
        // Key size depends on the tag number. Tags 1 to 15 need a one-byte key and tags 16 to 2047
        // need two. For country = "ES" at tag 1 the size is one key byte, one length byte and two
        // data bytes, giving 4.
        if (value.country != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.country)
        if (value.region != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.region)
        if (value.environment != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.environment)
        if (value.currency_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.currency_code)
        // An Instant is written as a nested timestamp message, so its size includes the nested
        // length prefix. The field is only counted when it is non-null.
        if (value.latest_terms_date != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(16,
            value.latest_terms_date)
        // The gateway is skipped only when it equals the constant used as its default. Any other
        // constant is sized as an enum varint under tag 18.
        if (value.credit_card_gateway != Order.PaymentGateway.APPLE) size +=
            PaymentGateway.ADAPTER.encodedSizeWithTag(18, value.credit_card_gateway)
        if (value.prompt_accept_terms != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(32, value.prompt_accept_terms)
        if (value.prompt_marketing_email != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(33, value.prompt_marketing_email)
        if (value.enable_name_suggestion != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(34, value.enable_name_suggestion)
        if (value.enable_home_page_email_capture != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(35, value.enable_home_page_email_capture)
        if (value.enable_home_page_free_video != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(36, value.enable_home_page_free_video)
        if (value.enable_home_page_countdown != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(37, value.enable_home_page_countdown)
        if (value.capture_visitor_emails != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(72, value.capture_visitor_emails)
        if (value.enable_black_friday != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(73, value.enable_black_friday)
        if (value.enable_masquerade != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(74, value.enable_masquerade)
        if (value.xmas_eve_plan_b != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(102, value.xmas_eve_plan_b)
        // UINT32 fields hold Kotlin Int. For live_chat_id_en = 300 at tag 64 the key is 64 shifted
        // left 3, which is 512 and fits in two varint bytes, and 300 also takes two, so the field
        // adds 4 bytes.
        if (value.live_chat_id_en != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(64, value.live_chat_id_en)
        if (value.live_chat_id_es != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(65, value.live_chat_id_es)
        if (value.live_chat_id_fr != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(66, value.live_chat_id_fr)
        if (value.live_chat_id_it != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(67, value.live_chat_id_it)
        if (value.single_recipient_form_id != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(68, value.single_recipient_form_id)
        if (value.group_recipient_form_id != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(69, value.group_recipient_form_id)
        if (value.free_video_scenario_id != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(70, value.free_video_scenario_id)
        if (value.free_video_form_id != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(71, value.free_video_form_id)
        if (value.mumablue_scenario_id != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(100, value.mumablue_scenario_id)
        if (value.mumablue_form_id != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(101, value.mumablue_form_id)
        if (value.recipient_certificate_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(96, value.recipient_certificate_name)
        if (value.premiumTabStyle != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(99, value.premiumTabStyle)
        // This sum must match the bytes encode writes exactly. If one method gained a field or
        // changed a skip test without the other, framed output would be truncated or padded.
        return size
      }

      // Forward encoder. It writes each non-default field in declaration order under its own tag,
      // then appends the unknown bytes last, so they follow all known fields in the output.
      override fun encode(writer: ProtoWriter, value: Config) {
        // Each guard mirrors the same test in encodedSize and keeps proto3 defaults off the wire.
        // A default-valued message with no unknown bytes encodes to zero bytes.
        if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country)
        if (value.region != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.region)
        if (value.environment != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.environment)
        if (value.currency_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.currency_code)
        if (value.latest_terms_date != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 16,
            value.latest_terms_date)
        // This is the same default-gateway test as in encodedSize. If the default ever changes, it
        // must change here, in encodedSize, in the reverse encoder and in decode together.
        if (value.credit_card_gateway != Order.PaymentGateway.APPLE)
            PaymentGateway.ADAPTER.encodeWithTag(writer, 18, value.credit_card_gateway)
        if (value.prompt_accept_terms != false) ProtoAdapter.BOOL.encodeWithTag(writer, 32,
            value.prompt_accept_terms)
        if (value.prompt_marketing_email != false) ProtoAdapter.BOOL.encodeWithTag(writer, 33,
            value.prompt_marketing_email)
        if (value.enable_name_suggestion != false) ProtoAdapter.BOOL.encodeWithTag(writer, 34,
            value.enable_name_suggestion)
        if (value.enable_home_page_email_capture != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 35, value.enable_home_page_email_capture)
        if (value.enable_home_page_free_video != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.enable_home_page_free_video)
        if (value.enable_home_page_countdown != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 37, value.enable_home_page_countdown)
        if (value.capture_visitor_emails != false) ProtoAdapter.BOOL.encodeWithTag(writer, 72,
            value.capture_visitor_emails)
        if (value.enable_black_friday != false) ProtoAdapter.BOOL.encodeWithTag(writer, 73,
            value.enable_black_friday)
        if (value.enable_masquerade != false) ProtoAdapter.BOOL.encodeWithTag(writer, 74,
            value.enable_masquerade)
        if (value.xmas_eve_plan_b != false) ProtoAdapter.BOOL.encodeWithTag(writer, 102,
            value.xmas_eve_plan_b)
        if (value.live_chat_id_en != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 64,
            value.live_chat_id_en)
        if (value.live_chat_id_es != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 65,
            value.live_chat_id_es)
        if (value.live_chat_id_fr != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 66,
            value.live_chat_id_fr)
        if (value.live_chat_id_it != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 67,
            value.live_chat_id_it)
        if (value.single_recipient_form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 68,
            value.single_recipient_form_id)
        if (value.group_recipient_form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 69,
            value.group_recipient_form_id)
        if (value.free_video_scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 70,
            value.free_video_scenario_id)
        if (value.free_video_form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 71,
            value.free_video_form_id)
        if (value.mumablue_scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 100,
            value.mumablue_scenario_id)
        if (value.mumablue_form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 101,
            value.mumablue_form_id)
        if (value.recipient_certificate_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 96,
            value.recipient_certificate_name)
        if (value.premiumTabStyle != "") ProtoAdapter.STRING.encodeWithTag(writer, 99,
            value.premiumTabStyle)
        // Unknown bytes are copied verbatim, tags included. Nothing is re-parsed, so fields added
        // by a newer schema survive a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // Reverse encoder. ReverseProtoWriter fills its buffer from the end backwards, so the steps
      // run in the exact opposite order of the forward encoder. The final byte order then matches
      // the forward path: declared fields first, unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, value: Config) {
        // This is written first here so that it ends up last in the output, after every known
        // field, just as in the forward encoder.
        writer.writeBytes(value.unknownFields)
        // Fields are listed in reverse declaration order, not reverse tag order. Reordering any
        // line here changes the output bytes relative to the forward encoder.
        if (value.premiumTabStyle != "") ProtoAdapter.STRING.encodeWithTag(writer, 99,
            value.premiumTabStyle)
        if (value.recipient_certificate_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 96,
            value.recipient_certificate_name)
        if (value.mumablue_form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 101,
            value.mumablue_form_id)
        if (value.mumablue_scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 100,
            value.mumablue_scenario_id)
        if (value.free_video_form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 71,
            value.free_video_form_id)
        if (value.free_video_scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 70,
            value.free_video_scenario_id)
        if (value.group_recipient_form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 69,
            value.group_recipient_form_id)
        if (value.single_recipient_form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 68,
            value.single_recipient_form_id)
        if (value.live_chat_id_it != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 67,
            value.live_chat_id_it)
        if (value.live_chat_id_fr != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 66,
            value.live_chat_id_fr)
        if (value.live_chat_id_es != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 65,
            value.live_chat_id_es)
        if (value.live_chat_id_en != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 64,
            value.live_chat_id_en)
        if (value.xmas_eve_plan_b != false) ProtoAdapter.BOOL.encodeWithTag(writer, 102,
            value.xmas_eve_plan_b)
        if (value.enable_masquerade != false) ProtoAdapter.BOOL.encodeWithTag(writer, 74,
            value.enable_masquerade)
        if (value.enable_black_friday != false) ProtoAdapter.BOOL.encodeWithTag(writer, 73,
            value.enable_black_friday)
        if (value.capture_visitor_emails != false) ProtoAdapter.BOOL.encodeWithTag(writer, 72,
            value.capture_visitor_emails)
        if (value.enable_home_page_countdown != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 37, value.enable_home_page_countdown)
        if (value.enable_home_page_free_video != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.enable_home_page_free_video)
        if (value.enable_home_page_email_capture != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 35, value.enable_home_page_email_capture)
        if (value.enable_name_suggestion != false) ProtoAdapter.BOOL.encodeWithTag(writer, 34,
            value.enable_name_suggestion)
        if (value.prompt_marketing_email != false) ProtoAdapter.BOOL.encodeWithTag(writer, 33,
            value.prompt_marketing_email)
        if (value.prompt_accept_terms != false) ProtoAdapter.BOOL.encodeWithTag(writer, 32,
            value.prompt_accept_terms)
        if (value.credit_card_gateway != Order.PaymentGateway.APPLE)
            PaymentGateway.ADAPTER.encodeWithTag(writer, 18, value.credit_card_gateway)
        if (value.latest_terms_date != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 16,
            value.latest_terms_date)
        if (value.currency_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.currency_code)
        if (value.environment != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.environment)
        if (value.region != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.region)
        // country is written last here and therefore lands first in the output, matching the first
        // write of the forward encoder.
        if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country)
      }

      // Starts every field at its proto3 default and then overwrites whatever the input supplies.
      // Absent fields keep their defaults, and empty input yields a default Config. Tags may
      // arrive in any order. For repeated scalar tags the last occurrence wins, because each case
      // simply reassigns.
      override fun decode(reader: ProtoReader): Config {
        // These locals must start at the same defaults the constructor and the encoders use.
        // Otherwise an omitted field would decode to a value that encode would then write.
        var country: String = ""
        var region: String = ""
        var environment: String = ""
        var currency_code: String = ""
        var latest_terms_date: Instant? = null
        // This default also survives when the input carries a gateway number with no matching
        // constant, because the catch below leaves this variable untouched.
        var credit_card_gateway: PaymentGateway = Order.PaymentGateway.APPLE
        var prompt_accept_terms: Boolean = false
        var prompt_marketing_email: Boolean = false
        var enable_name_suggestion: Boolean = false
        var enable_home_page_email_capture: Boolean = false
        var enable_home_page_free_video: Boolean = false
        var enable_home_page_countdown: Boolean = false
        var capture_visitor_emails: Boolean = false
        var enable_black_friday: Boolean = false
        var enable_masquerade: Boolean = false
        var xmas_eve_plan_b: Boolean = false
        var live_chat_id_en: Int = 0
        var live_chat_id_es: Int = 0
        var live_chat_id_fr: Int = 0
        var live_chat_id_it: Int = 0
        var single_recipient_form_id: Int = 0
        var group_recipient_form_id: Int = 0
        var free_video_scenario_id: Int = 0
        var free_video_form_id: Int = 0
        var mumablue_scenario_id: Int = 0
        var mumablue_form_id: Int = 0
        var recipient_certificate_name: String = ""
        var premiumTabStyle: String = ""
        // forEachTag reads tag after tag until the message ends and returns a ByteString of
        // everything routed to readUnknownField or addUnknownField. That ByteString becomes the
        // new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> country = ProtoAdapter.STRING.decode(reader)
            2 -> region = ProtoAdapter.STRING.decode(reader)
            5 -> environment = ProtoAdapter.STRING.decode(reader)
            6 -> currency_code = ProtoAdapter.STRING.decode(reader)
            // This decodes a nested timestamp message into an Instant. Only an occurrence of tag
            // 16 sets it, so it stays null when the field is absent.
            16 -> latest_terms_date = ProtoAdapter.INSTANT.decode(reader)
            // An enum number with no matching constant raises EnumConstantNotFoundException rather
            // than failing the whole decode.
            18 -> try {
              credit_card_gateway = PaymentGateway.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The raw number is kept as a VARINT unknown field under tag 18, so re-encoding
              // writes it back. For example, an unknown value 9 leaves credit_card_gateway at its
              // previous value and puts tag 18 with value 9 into unknownFields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            32 -> prompt_accept_terms = ProtoAdapter.BOOL.decode(reader)
            33 -> prompt_marketing_email = ProtoAdapter.BOOL.decode(reader)
            34 -> enable_name_suggestion = ProtoAdapter.BOOL.decode(reader)
            35 -> enable_home_page_email_capture = ProtoAdapter.BOOL.decode(reader)
            36 -> enable_home_page_free_video = ProtoAdapter.BOOL.decode(reader)
            37 -> enable_home_page_countdown = ProtoAdapter.BOOL.decode(reader)
            72 -> capture_visitor_emails = ProtoAdapter.BOOL.decode(reader)
            73 -> enable_black_friday = ProtoAdapter.BOOL.decode(reader)
            74 -> enable_masquerade = ProtoAdapter.BOOL.decode(reader)
            102 -> xmas_eve_plan_b = ProtoAdapter.BOOL.decode(reader)
            // A wire value above Int.MAX_VALUE fits in a uint32 but not in a signed Int. It comes
            // back as a negative Int with the same 32 bits, and encoding it again restores the
            // original unsigned value.
            64 -> live_chat_id_en = ProtoAdapter.UINT32.decode(reader)
            65 -> live_chat_id_es = ProtoAdapter.UINT32.decode(reader)
            66 -> live_chat_id_fr = ProtoAdapter.UINT32.decode(reader)
            67 -> live_chat_id_it = ProtoAdapter.UINT32.decode(reader)
            68 -> single_recipient_form_id = ProtoAdapter.UINT32.decode(reader)
            69 -> group_recipient_form_id = ProtoAdapter.UINT32.decode(reader)
            70 -> free_video_scenario_id = ProtoAdapter.UINT32.decode(reader)
            71 -> free_video_form_id = ProtoAdapter.UINT32.decode(reader)
            100 -> mumablue_scenario_id = ProtoAdapter.UINT32.decode(reader)
            101 -> mumablue_form_id = ProtoAdapter.UINT32.decode(reader)
            96 -> recipient_certificate_name = ProtoAdapter.STRING.decode(reader)
            99 -> premiumTabStyle = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments here protect against the positional mix-ups that copy and the
        // constructor would otherwise allow among the many same-typed Boolean and Int fields.
        return Config(
          country = country,
          region = region,
          environment = environment,
          currency_code = currency_code,
          latest_terms_date = latest_terms_date,
          credit_card_gateway = credit_card_gateway,
          prompt_accept_terms = prompt_accept_terms,
          prompt_marketing_email = prompt_marketing_email,
          enable_name_suggestion = enable_name_suggestion,
          enable_home_page_email_capture = enable_home_page_email_capture,
          enable_home_page_free_video = enable_home_page_free_video,
          enable_home_page_countdown = enable_home_page_countdown,
          capture_visitor_emails = capture_visitor_emails,
          enable_black_friday = enable_black_friday,
          enable_masquerade = enable_masquerade,
          xmas_eve_plan_b = xmas_eve_plan_b,
          live_chat_id_en = live_chat_id_en,
          live_chat_id_es = live_chat_id_es,
          live_chat_id_fr = live_chat_id_fr,
          live_chat_id_it = live_chat_id_it,
          single_recipient_form_id = single_recipient_form_id,
          group_recipient_form_id = group_recipient_form_id,
          free_video_scenario_id = free_video_scenario_id,
          free_video_form_id = free_video_form_id,
          mumablue_scenario_id = mumablue_scenario_id,
          mumablue_form_id = mumablue_form_id,
          recipient_certificate_name = recipient_certificate_name,
          premiumTabStyle = premiumTabStyle,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the timestamp passed through the INSTANT adapter's redact and the
      // unknown bytes dropped. Those bytes cannot be inspected, so they are removed entirely. No
      // other field is marked for redaction, so every string, flag and id is kept as is.
      override fun redact(value: Config): Config = value.copy(
        latest_terms_date = value.latest_terms_date?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is Serializable, and this fixed ID keeps the Java serialization form of the class
    // stable as long as the class stays compatible.
    private const val serialVersionUID: Long = 0L
  }
}
