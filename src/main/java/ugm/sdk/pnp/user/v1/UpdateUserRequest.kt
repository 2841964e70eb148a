/*
 * Models a proto3 user-update request as an immutable Kotlin message, with a companion ADAPTER
 * that sizes, encodes, decodes and redacts it in the protobuf wire format. Each field has an
 * identity value: LOCALE_EN, an empty string, false, null or NullableBoolean.NULL. The
 * constructor, decode and both encoders share these values, so a field at its identity is never
 * written and is restored on read. The two encoders must agree with encodedSize field for field,
 * and the reverse encoder must mirror the forward one so that both emit identical bytes. Bytes for
 * tags the code does not recognise travel in unknownFields from decode, through copy, to
 * re-encoding.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import java.time.Instant
import okio.ByteString
import ugm.sdk.pnp.common.v1.Locale
import ugm.sdk.pnp.common.v1.NullableBoolean

/**
 * Every parameter defaults to its proto3 identity value, so an instance built with no arguments
 * encodes to zero bytes. Tags do not follow declaration order: preferred_communication_locale is
 * tag 22 but is declared second. Only schemaIndex follows the declaration order.
 */
public class UpdateUserRequest(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.common.v1.Locale#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "communicationLocale",
    schemaIndex = 0,
  )
  public val communication_locale: Locale = Locale.LOCALE_EN,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "preferredCommunicationLocale",
    schemaIndex = 1,
  )
  public val preferred_communication_locale: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "marketingPushAccepted",
    schemaIndex = 2,
  )
  public val marketing_push_accepted: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "marketingEmailAccepted",
    schemaIndex = 3,
  )
  public val marketing_email_accepted: Boolean = false,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "firstName",
    schemaIndex = 4,
  )
  public val first_name: String = "",
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "termsOfUseAcceptancePhrase",
    schemaIndex = 5,
  )
  public val terms_of_use_acceptance_phrase: String = "",
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lastName",
    schemaIndex = 6,
  )
  public val last_name: String = "",
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "dateOfBirth",
    schemaIndex = 7,
  )
  public val date_of_birth: Instant? = null,
  @field:WireField(
    tag = 20,
    adapter = "ugm.sdk.pnp.common.v1.NullableBoolean#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isMarketingPushAccepted",
    schemaIndex = 8,
  )
  public val is_marketing_push_accepted: NullableBoolean = NullableBoolean.NULL,
  @field:WireField(
    tag = 21,
    adapter = "ugm.sdk.pnp.common.v1.NullableBoolean#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isMarketingEmailAccepted",
    schemaIndex = 9,
  )
  public val is_marketing_email_accepted: NullableBoolean = NullableBoolean.NULL,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateUserRequest, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so instances have no builder; use copy to derive a changed instance.
  public override fun newBuilder(): Nothing =
      throw AssertionError("""Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin""")

  // Compares every field plus unknownFields. Two requests with the same visible fields but
  // different retained unknown bytes are therefore not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateUserRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (communication_locale != other.communication_locale) return false
    if (preferred_communication_locale != other.preferred_communication_locale) return false
    if (marketing_push_accepted != other.marketing_push_accepted) return false
    if (marketing_email_accepted != other.marketing_email_accepted) return false
    if (first_name != other.first_name) return false
    if (terms_of_use_acceptance_phrase != other.terms_of_use_acceptance_phrase) return false
    if (last_name != other.last_name) return false
    if (date_of_birth != other.date_of_birth) return false
    if (is_marketing_push_accepted != other.is_marketing_push_accepted) return false
    if (is_marketing_email_accepted != other.is_marketing_email_accepted) return false
    return true
  }

  // Computes the hash once and caches it in the inherited hashCode field, with 0 meaning "not yet
  // computed". An instance whose hash really is 0 recomputes it on each call and gets the same
  // result, since the fields never change. Fields are mixed in the same order that equals checks
  // them, multiplying by 37 at each step and letting Int overflow wrap.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + communication_locale.hashCode()
      result = result * 37 + preferred_communication_locale.hashCode()
      result = result * 37 + marketing_push_accepted.hashCode()
      result = result * 37 + marketing_email_accepted.hashCode()
      result = result * 37 + first_name.hashCode()
      result = result * 37 + terms_of_use_acceptance_phrase.hashCode()
      result = result * 37 + last_name.hashCode()
      // A null date_of_birth contributes 0 instead of throwing.
      result = result * 37 + (date_of_birth?.hashCode() ?: 0)
      result = result * 37 + is_marketing_push_accepted.hashCode()
      result = result * 37 + is_marketing_email_accepted.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds "UpdateUserRequest{name=value, ...}". String fields pass through sanitize, and a null
  // date_of_birth is left out rather than printed, so the output has 9 or 10 entries. Names and
  // the terms phrase appear in the result.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """communication_locale=$communication_locale"""
    result += """preferred_communication_locale=${sanitize(preferred_communication_locale)}"""
    result += """marketing_push_accepted=$marketing_push_accepted"""
    result += """marketing_email_accepted=$marketing_email_accepted"""
    result += """first_name=${sanitize(first_name)}"""
    result += """terms_of_use_acceptance_phrase=${sanitize(terms_of_use_acceptance_phrase)}"""
    result += """last_name=${sanitize(last_name)}"""
    if (date_of_birth != null) result += """date_of_birth=$date_of_birth"""
    result += """is_marketing_push_accepted=$is_marketing_push_accepted"""
    result += """is_marketing_email_accepted=$is_marketing_email_accepted"""
    return result.joinToString(prefix = "UpdateUserRequest{", separator = ", ", postfix = "}")
  }

  // Returns a new instance in which omitted arguments keep their current values. This includes
  // unknownFields, so a copy re-emits whatever unknown bytes the original carried.
  public fun copy(
    communication_locale: Locale = this.communication_locale,
    preferred_communication_locale: String = this.preferred_communication_locale,
    marketing_push_accepted: Boolean = this.marketing_push_accepted,
    marketing_email_accepted: Boolean = this.marketing_email_accepted,
    first_name: String = this.first_name,
    terms_of_use_acceptance_phrase: String = this.terms_of_use_acceptance_phrase,
    last_name: String = this.last_name,
    date_of_birth: Instant? = this.date_of_birth,
    is_marketing_push_accepted: NullableBoolean = this.is_marketing_push_accepted,
    is_marketing_email_accepted: NullableBoolean = this.is_marketing_email_accepted,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateUserRequest = UpdateUserRequest(communication_locale, preferred_communication_locale,
      marketing_push_accepted, marketing_email_accepted, first_name,
      terms_of_use_acceptance_phrase, last_name, date_of_birth, is_marketing_push_accepted,
      is_marketing_email_accepted, unknownFields)

  public companion object {
    // The one codec for this type, passed to the Message super constructor; JvmField exposes it to
    // Java as a static field. Its arguments are length-delimited encoding when nested, the type
    // URL, proto3 syntax, no identity instance, and the source .proto path.
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateUserRequest> = object :
        ProtoAdapter<UpdateUserRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateUserRequest::class, 
      "type.googleapis.com/pnp.user.v1.UpdateUserRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/user/v1/user.proto"
    ) {
      // Must return exactly the number of bytes that encode writes, and a field counts only when
      // it differs from its identity. Example: first_name "Ann" with everything else at default
      // has key (16<<3)|2 = 130, a two-byte varint, plus one length byte and three payload bytes,
      // for 6. Setting marketing_push_accepted to true adds key 16 (one byte) and one value byte,
      // for a total of 8.
      public override fun encodedSize(`value`: UpdateUserRequest): Int {
        var size = value.unknownFields.size
        // Tag 1 fits in a one-byte key, while tags 16 and above, including 22, need a two-byte
        // key.
        if (value.communication_locale != Locale.LOCALE_EN) size +=
            Locale.ADAPTER.encodedSizeWithTag(1, value.communication_locale)
        if (value.preferred_communication_locale != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(22, value.preferred_communication_locale)
        if (value.marketing_push_accepted) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(2, value.marketing_push_accepted)
        if (value.marketing_email_accepted) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(3, value.marketing_email_accepted)
        if (value.first_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(16, value.first_name)
        if (value.terms_of_use_acceptance_phrase != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(17, value.terms_of_use_acceptance_phrase)
        if (value.last_name != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(18, value.last_name)
        if (value.date_of_birth != null) size +=
            ProtoAdapter.INSTANT.encodedSizeWithTag(19, value.date_of_birth)
        if (value.is_marketing_push_accepted != NullableBoolean.NULL) size +=
            NullableBoolean.ADAPTER.encodedSizeWithTag(20, value.is_marketing_push_accepted)
        if (value.is_marketing_email_accepted != NullableBoolean.NULL) size +=
            NullableBoolean.ADAPTER.encodedSizeWithTag(21, value.is_marketing_email_accepted)
        return size
      }

      // Writes the known fields in declaration order (tags 1, 22, 2, 3, then 16 to 21), skipping
      // identity values. Unknown bytes go last, so retained fields survive a decode and re-encode
      // round trip.
      public override fun encode(writer: ProtoWriter, `value`: UpdateUserRequest): Unit {
        if (value.communication_locale != Locale.LOCALE_EN)
            Locale.ADAPTER.encodeWithTag(writer, 1, value.communication_locale)
        if (value.preferred_communication_locale != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 22, value.preferred_communication_locale)
        if (value.marketing_push_accepted)
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.marketing_push_accepted)
        if (value.marketing_email_accepted)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.marketing_email_accepted)
        if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.first_name)
        if (value.terms_of_use_acceptance_phrase != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 17, value.terms_of_use_acceptance_phrase)
        if (value.last_name != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 18, value.last_name)
        if (value.date_of_birth != null)
            ProtoAdapter.INSTANT.encodeWithTag(writer, 19, value.date_of_birth)
        if (value.is_marketing_push_accepted != NullableBoolean.NULL)
            NullableBoolean.ADAPTER.encodeWithTag(writer, 20, value.is_marketing_push_accepted)
        if (value.is_marketing_email_accepted != NullableBoolean.NULL)
            NullableBoolean.ADAPTER.encodeWithTag(writer, 21, value.is_marketing_email_accepted)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the exact reverse of
      // the forward encode: unknownFields first, then tag 21 back to tag 1. Keeping this order
      // mirrored makes both encoders produce the same bytes. A field added to one encoder must be
      // added to the other at the matching position.
      public override fun encode(writer: ReverseProtoWriter, `value`: UpdateUserRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.is_marketing_email_accepted != NullableBoolean.NULL)
            NullableBoolean.ADAPTER.encodeWithTag(writer, 21, value.is_marketing_email_accepted)
        if (value.is_marketing_push_accepted != NullableBoolean.NULL)
            NullableBoolean.ADAPTER.encodeWithTag(writer, 20, value.is_marketing_push_accepted)
        if (value.date_of_birth != null)
            ProtoAdapter.INSTANT.encodeWithTag(writer, 19, value.date_of_birth)
        if (value.last_name != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 18, value.last_name)
        if (value.terms_of_use_acceptance_phrase != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 17, value.terms_of_use_acceptance_phrase)
        if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.first_name)
        if (value.marketing_email_accepted)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.marketing_email_accepted)
        if (value.marketing_push_accepted)
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.marketing_push_accepted)
        if (value.preferred_communication_locale != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 22, value.preferred_communication_locale)
        if (value.communication_locale != Locale.LOCALE_EN)
            Locale.ADAPTER.encodeWithTag(writer, 1, value.communication_locale)
      }

      // Every local starts at its identity value, so absent tags decode to the same defaults the
      // constructor uses. If a tag appears twice, the later value overwrites the earlier one.
      public override fun decode(reader: ProtoReader): UpdateUserRequest {
        var communication_locale: Locale = Locale.LOCALE_EN
        var preferred_communication_locale: String = ""
        var marketing_push_accepted: Boolean = false
        var marketing_email_accepted: Boolean = false
        var first_name: String = ""
        var terms_of_use_acceptance_phrase: String = ""
        var last_name: String = ""
        var date_of_birth: Instant? = null
        var is_marketing_push_accepted: NullableBoolean = NullableBoolean.NULL
        var is_marketing_email_accepted: NullableBoolean = NullableBoolean.NULL
        // forEachTag loops to the end of the message and returns the bytes collected through
        // addUnknownField and readUnknownField, which become the result's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A Locale number with no known constant throws here. The number is kept as a varint
            // unknown field under tag 1 while the field stays LOCALE_EN, so re-encoding still
            // carries it.
            1 -> try {
              communication_locale = Locale.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            22 -> preferred_communication_locale = ProtoAdapter.STRING.decode(reader)
            2 -> marketing_push_accepted = ProtoAdapter.BOOL.decode(reader)
            3 -> marketing_email_accepted = ProtoAdapter.BOOL.decode(reader)
            16 -> first_name = ProtoAdapter.STRING.decode(reader)
            17 -> terms_of_use_acceptance_phrase = ProtoAdapter.STRING.decode(reader)
            18 -> last_name = ProtoAdapter.STRING.decode(reader)
            19 -> date_of_birth = ProtoAdapter.INSTANT.decode(reader)
            // Same rule as tag 1: an unrecognised NullableBoolean number leaves the field at NULL
            // and is kept in unknownFields under its own tag, 20 here and 21 below.
            20 -> try {
              is_marketing_push_accepted = NullableBoolean.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            21 -> try {
              is_marketing_email_accepted = NullableBoolean.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep construction independent of the order of the when branches above.
        return UpdateUserRequest(
          communication_locale = communication_locale,
          preferred_communication_locale = preferred_communication_locale,
          marketing_push_accepted = marketing_push_accepted,
          marketing_email_accepted = marketing_email_accepted,
          first_name = first_name,
          terms_of_use_acceptance_phrase = terms_of_use_acceptance_phrase,
          last_name = last_name,
          date_of_birth = date_of_birth,
          is_marketing_push_accepted = is_marketing_push_accepted,
          is_marketing_email_accepted = is_marketing_email_accepted,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which date_of_birth, when present, goes through INSTANT's redact and all
      // unknown bytes are dropped. Every other field, names included, is copied unchanged.
      public override fun redact(`value`: UpdateUserRequest): UpdateUserRequest = value.copy(
        date_of_birth = value.date_of_birth?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed Java serialization version id for this class.
    private const val serialVersionUID: Long = 0L
  }
}
