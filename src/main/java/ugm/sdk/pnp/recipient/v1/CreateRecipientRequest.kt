/*
 * Holds a request to create a recipient and converts it to and from proto3 binary through the
 * companion ADAPTER. The request carries a recipient Type, a string-to-string data map, an
 * unsigned form id and a locale. Encoding skips any scalar field equal to its default (SINGLE, 0,
 * empty string), and decoding starts each field at that same default, so a missing field and a
 * default one read back the same. Bytes for tags the adapter does not know are kept in
 * unknownFields. They are appended after the known fields on write and count in equals and
 * hashCode, and redact clears only them.
 */
package ugm.sdk.pnp.recipient.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import ugm.sdk.pnp.recipient.v1.Recipient.Type
import ugm.sdk.pnp.recipient.v1.Recipient.Type.SINGLE

// Source: pnp/recipient/v1/recipient.proto
class CreateRecipientRequest(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.recipient.v1.Recipient${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val type: Type = SINGLE,
  data_: Map<String, String> = emptyMap(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "formId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val form_id: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val locale: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateRecipientRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than the constructor so the incoming map is passed through
   * immutableCopyOf, while declaredName keeps the schema name "data". It has no OMIT_IDENTITY
   * label because a map has no single default value to skip.
   */
  @field:WireField(
    tag = 2,
    declaredName = "data",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  val data_: Map<String, String> = immutableCopyOf("data_", data_)

  /**
   * Always throws, so instances are built only through the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateRecipientRequest) return false
    // Unknown fields count toward equality, so two requests with the same known values but
    // different preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (data_ != other.data_) return false
    if (form_id != other.form_id) return false
    if (locale != other.locale) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches hashCode and treats 0 as not yet computed, so a combined result that
    // is itself 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + data_.hashCode()
      result = result * 37 + form_id.hashCode()
      result = result * 37 + locale.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    // An empty map is left out of the text, while the scalar fields are always listed even at
    // their defaults. Locale goes through sanitize before printing.
    if (data_.isNotEmpty()) result += """data_=$data_"""
    result += """form_id=$form_id"""
    result += """locale=${sanitize(locale)}"""
    return result.joinToString(prefix = "CreateRecipientRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value. The result goes through the constructor
   * again, so data_ passes through immutableCopyOf once more.
   */
  fun copy(
    type: Type = this.type,
    data_: Map<String, String> = this.data_,
    form_id: Int = this.form_id,
    locale: String = this.locale,
    unknownFields: ByteString = this.unknownFields,
  ): CreateRecipientRequest = CreateRecipientRequest(type, data_, form_id, locale, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateRecipientRequest> = object :
        ProtoAdapter<CreateRecipientRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateRecipientRequest::class, 
      "type.googleapis.com/pnp.recipient.v1.CreateRecipientRequest", 
      PROTO_3, 
      null, 
      "pnp/recipient/v1/recipient.proto"
    ) {
      // Built on first use and shared by the size, encode and decode methods below. It handles tag
      // 2 as map entries with STRING keys and STRING values.
      private val dataAdapter: ProtoAdapter<Map<String, String>> by lazy {
        newMapAdapter(STRING, STRING) }
      

      // Must match both encode methods byte for byte, so it uses the same default checks to decide
      // which fields count. The map is always measured and adds nothing when it is empty.
      override fun encodedSize(`value`: CreateRecipientRequest): Int {
        var size = value.unknownFields.size
        if (value.type != SINGLE)
            size += Recipient.Type.ADAPTER.encodedSizeWithTag(1, value.type)
        size += dataAdapter.encodedSizeWithTag(2, value.data_)
        if (value.form_id != 0)
            size += UINT32.encodedSizeWithTag(3, value.form_id)
        if (value.locale != "")
            size += STRING.encodedSizeWithTag(4, value.locale)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateRecipientRequest) {
        if (value.type != SINGLE)
            Recipient.Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        dataAdapter.encodeWithTag(writer, 2, value.data_)
        if (value.form_id != 0)
            UINT32.encodeWithTag(writer, 3, value.form_id)
        if (value.locale != "")
            STRING.encodeWithTag(writer, 4, value.locale)
        // Unknown fields are written last, after the known tags.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are emitted in descending tag
      // order with unknown fields first. This gives the same final byte order as the forward
      // encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateRecipientRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.locale != "")
            STRING.encodeWithTag(writer, 4, value.locale)
        if (value.form_id != 0)
            UINT32.encodeWithTag(writer, 3, value.form_id)
        dataAdapter.encodeWithTag(writer, 2, value.data_)
        if (value.type != SINGLE)
            Recipient.Type.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): CreateRecipientRequest {
        var type: Type = SINGLE
        var form_id: Int = 0
        var locale: String = ""
        val data_ = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A type number that is not in the enum is not dropped but stored as a VARINT unknown
            // field, so re-encoding keeps it while type keeps its earlier value.
            1 -> try {
              type = Recipient.Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag-2 record adds entries to the map, and a key seen again replaces the earlier
            // value.
            2 -> data_.putAll(dataAdapter.decode(reader))
            // A repeated scalar tag overwrites the earlier value, so the last one read wins.
            3 -> form_id = UINT32.decode(reader)
            4 -> locale = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateRecipientRequest(
          type = type,
          data_ = data_,
          form_id = form_id,
          locale = locale,
          unknownFields = unknownFields
        )
      }

      // Removes only the unknown bytes; data_ and locale are kept unchanged.
      override fun redact(`value`: CreateRecipientRequest): CreateRecipientRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
