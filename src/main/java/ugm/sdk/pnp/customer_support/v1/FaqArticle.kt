/*
 * Carries a FAQ entry's five proto3 strings as an immutable Wire message and converts it to and
 * from protobuf bytes. The companion ADAPTER sizes, encodes and decodes it, writing tags 1 to 5 in
 * order and skipping any empty string. Decoding fills each field by its tag and collects the bytes
 * for other tags into unknownFields. Encoding writes those bytes back after the known fields, so a
 * round trip keeps them. Equality, the cached hash and copy all include unknownFields.
 */
package ugm.sdk.pnp.customer_support.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field defaults to the empty string, which encoding omits, so an empty field and an absent
 * one decode to the same value.
 */
class FaqArticle(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val label: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val body: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val excerpt: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "groupCode",
    schemaIndex = 4,
  )
  val group_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FaqArticle, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FaqArticle) return false
    // Unknown fields are compared first, and any difference there makes the messages unequal even
    // when all five strings match.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (label != other.label) return false
    if (body != other.body) return false
    if (excerpt != other.excerpt) return false
    if (group_code != other.group_code) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means the hash is not yet computed. The hash starts from unknownFields and folds
    // in each field in tag order as result * 37 + that field's hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + label.hashCode()
      result = result * 37 + body.hashCode()
      result = result * 37 + excerpt.hashCode()
      result = result * 37 + group_code.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each value is passed through Wire's sanitize before the entries are joined as
    // FaqArticle{code=..., label=..., ...}.
    result += """code=${sanitize(code)}"""
    result += """label=${sanitize(label)}"""
    result += """body=${sanitize(body)}"""
    result += """excerpt=${sanitize(excerpt)}"""
    result += """group_code=${sanitize(group_code)}"""
    return result.joinToString(prefix = "FaqArticle{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep their current values, unknownFields included, so a copy still carries
   * the unrecognized bytes.
   */
  fun copy(
    code: String = this.code,
    label: String = this.label,
    body: String = this.body,
    excerpt: String = this.excerpt,
    group_code: String = this.group_code,
    unknownFields: ByteString = this.unknownFields,
  ): FaqArticle = FaqArticle(code, label, body, excerpt, group_code, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FaqArticle> = object : ProtoAdapter<FaqArticle>(
      FieldEncoding.LENGTH_DELIMITED, 
      FaqArticle::class, 
      "type.googleapis.com/pnp.customer_support.v1.FaqArticle", 
      Syntax.PROTO_3, 
      null, 
      "pnp/customer_support/v1/faq.proto"
    ) {
      override fun encodedSize(value: FaqArticle): Int {
        // The size starts from the raw unknown bytes and adds each non-empty field. For label
        // "Hi", tag 2 adds 4: one tag byte, one length byte and two bytes of text.
        var size = value.unknownFields.size
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
        if (value.body != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.body)
        if (value.excerpt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.excerpt)
        if (value.group_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.group_code)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FaqArticle) {
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        if (value.body != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.body)
        if (value.excerpt != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.excerpt)
        if (value.group_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.group_code)
        // Unknown bytes go after the known fields, so re-encoding a decoded message puts them at
        // the end wherever they first appeared.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the calls run in the opposite order: unknown fields, then
      // tags 5 down to 1. This yields the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: FaqArticle) {
        writer.writeBytes(value.unknownFields)
        if (value.group_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.group_code)
        if (value.excerpt != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.excerpt)
        if (value.body != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.body)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): FaqArticle {
        var code: String = ""
        var label: String = ""
        var body: String = ""
        var excerpt: String = ""
        var group_code: String = ""
        // forEachTag reads until the message ends and returns the bytes that readUnknownField
        // gathered. A repeated tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.STRING.decode(reader)
            2 -> label = ProtoAdapter.STRING.decode(reader)
            3 -> body = ProtoAdapter.STRING.decode(reader)
            4 -> excerpt = ProtoAdapter.STRING.decode(reader)
            5 -> group_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FaqArticle(
          code = code,
          label = label,
          body = body,
          excerpt = excerpt,
          group_code = group_code,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; body and the other strings stay, since no field is flagged
      // for redaction.
      override fun redact(value: FaqArticle): FaqArticle = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
