/*
 * Holds an immutable proto3 locale message with a code, a flag URL, a limited-offer flag and any
 * unknown fields read from the wire. The companion ADAPTER converts it to and from protobuf bytes.
 * Fields still at their default value ("" or false) are left out of the output, so encodedSize and
 * both encode paths must use the same checks. Equality and hashing include the unknown fields.
 * Changes go through copy, because builders throw.
 */
package ugm.sdk.pnp.application.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class LocaleInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "flagUrl",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val flag_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "limitedOffer",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val limited_offer: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocaleInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Throws instead of returning a builder; use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocaleInfo) return false
    // Unknown fields count toward equality, so two messages with the same three known values but
    // different unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (flag_url != other.flag_url) return false
    if (limited_offer != other.limited_offer) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the Message slot, with 0 meaning not yet computed. A hash that really
    // is 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + flag_url.hashCode()
      // On the JVM, Boolean hash codes are 1231 for true and 1237 for false.
      result = result * 37 + limited_offer.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The strings pass through sanitize before being joined; the Boolean is printed as is.
    result += """code=${sanitize(code)}"""
    result += """flag_url=${sanitize(flag_url)}"""
    result += """limited_offer=$limited_offer"""
    return result.joinToString(prefix = "LocaleInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    code: String = this.code,
    flag_url: String = this.flag_url,
    limited_offer: Boolean = this.limited_offer,
    unknownFields: ByteString = this.unknownFields,
  ): LocaleInfo = LocaleInfo(code, flag_url, limited_offer, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LocaleInfo> = object : ProtoAdapter<LocaleInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocaleInfo::class, 
      "type.googleapis.com/pnp.application.v2.LocaleInfo", 
      Syntax.PROTO_3, 
      null, 
      "pnp/application/v2/locale_info.proto"
    ) {
      // The size must match what encode writes. For example, code "en" adds 1 tag byte, 1 length
      // byte and 2 data bytes, which makes 4.
      override fun encodedSize(`value`: LocaleInfo): Int {
        var size = value.unknownFields.size
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        if (value.flag_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.flag_url)
        if (value.limited_offer != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.limited_offer)
        return size
      }

      // Known fields are written in tag order and the unknown bytes are written last, so they are
      // passed through when the message is re-encoded.
      override fun encode(writer: ProtoWriter, `value`: LocaleInfo) {
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        if (value.flag_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.flag_url)
        if (value.limited_offer != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.limited_offer)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the steps run in the opposite order to produce the same
      // byte layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: LocaleInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.limited_offer != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.limited_offer)
        if (value.flag_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.flag_url)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): LocaleInfo {
        var code: String = ""
        var flag_url: String = ""
        var limited_offer: Boolean = false
        // Absent tags keep their defaults. A repeated tag overwrites the earlier value, so the
        // last one wins. Unrecognized tags are collected into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.STRING.decode(reader)
            2 -> flag_url = ProtoAdapter.STRING.decode(reader)
            3 -> limited_offer = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocaleInfo(
          code = code,
          flag_url = flag_url,
          limited_offer = limited_offer,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the unknown fields are dropped and all three known
      // values are kept.
      override fun redact(`value`: LocaleInfo): LocaleInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
