/*
 * Holds an immutable proto3 request with two strings, name and locale, and a companion
 * ProtoAdapter that sizes, encodes, decodes and redacts it. An empty string is the default and is
 * never written to the wire, so a field that is absent on decode comes back as "". Tags that
 * decode does not recognize are kept as unknownFields and are written back after the known fields,
 * so they survive a round trip. equals and hashCode include unknownFields, and copy is the way to
 * get a changed instance.
 */
package ugm.sdk.pnp.form.v1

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

/**
 * Request to match a first name.
 *
 * @param name The first name to match
 * @param locale The locale to use for the match
 */
public class MatchFirstNameRequest(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val name: String = "",
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val locale: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MatchFirstNameRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers must use copy to derive a modified request.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MatchFirstNameRequest) return false
    // Preserved unknown bytes take part in equality, so two requests with equal name and locale
    // but different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (locale != other.locale) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // value whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 + its hash; for example, if the unknownFields hash
      // is 1 and the name hash is 2, result becomes 1 * 37 + 2 = 39 before locale is added.
      result = result * 37 + name.hashCode()
      result = result * 37 + locale.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings pass through sanitize before being embedded, and both are listed even when
    // empty.
    result += """name=${sanitize(name)}"""
    result += """locale=${sanitize(locale)}"""
    return result.joinToString(prefix = "MatchFirstNameRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    name: String = this.name,
    locale: String = this.locale,
    unknownFields: ByteString = this.unknownFields,
  ): MatchFirstNameRequest = MatchFirstNameRequest(name, locale, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MatchFirstNameRequest> = object :
        ProtoAdapter<MatchFirstNameRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      MatchFirstNameRequest::class, 
      "type.googleapis.com/pnp.form.v1.MatchFirstNameRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/form/v1/first_name.proto"
    ) {
      // This must count exactly the bytes that both encode overloads emit, using the same rule
      // that an empty string is skipped.
      override fun encodedSize(`value`: MatchFirstNameRequest): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.locale)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MatchFirstNameRequest) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the fields are written here in the opposite
      // order to give the same wire layout as the forward encode: tag 1, then tag 2, then unknown
      // bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: MatchFirstNameRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): MatchFirstNameRequest {
        var name: String = ""
        var locale: String = ""
        // forEachTag returns the bytes that readUnknownField collected for tags other than 1 and
        // 2.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read overwrites the earlier ones.
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> locale = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MatchFirstNameRequest(
          name = name,
          locale = locale,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only unknownFields; name and locale are returned unchanged.
      override fun redact(`value`: MatchFirstNameRequest): MatchFirstNameRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
