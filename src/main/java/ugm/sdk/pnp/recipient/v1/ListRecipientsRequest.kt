/*
 * Carries a recipient listing query (page size, locale, page token and a list of Recipient.Type
 * filters) as an immutable proto3 message that the companion ADAPTER reads from and writes to
 * protobuf bytes. Scalars are encoded only when they differ from 0 or the empty string. types is
 * written as a repeated enum field under tag 2. Decoding keeps unrecognised tags, and enum numbers
 * with no Recipient.Type constant, in unknownFields so they survive a re-encode. Tag numbers do
 * not follow declaration order: page_size is 1, types 2, page_token 4 and locale 5.
 */
package ugm.sdk.pnp.recipient.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class ListRecipientsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    jsonName = "pageSize",
  )
  public val page_size: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val locale: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
    jsonName = "pageToken",
  )
  public val page_token: String = "",
  types: List<Recipient.Type> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListRecipientsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter =
        "ugm.sdk.pnp.recipient.v1.Recipient${'$'}Type#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * The stored list is an immutable copy, so later changes to the list passed in do not show up in
   * this message.
   */
  public val types: List<Recipient.Type> = immutableCopyOf("types", types)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListRecipientsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (page_size != other.page_size) return false
    if (locale != other.locale) return false
    if (page_token != other.page_token) return false
    if (types != other.types) return false
    return true
  }

  /**
   * Uses the same lazy caching as the other messages: it is computed once and stored in the base
   * field, and 0 means not yet cached.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + page_size.hashCode()
      result = result * 37 + locale.hashCode()
      result = result * 37 + page_token.hashCode()
      result = result * 37 + types.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Strings pass through sanitize before printing; types appears only when non-empty, and
   * unknownFields never appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """page_size=$page_size"""
    result += """locale=${sanitize(locale)}"""
    result += """page_token=${sanitize(page_token)}"""
    if (types.isNotEmpty()) result += """types=$types"""
    return result.joinToString(prefix = "ListRecipientsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * A types argument goes back through the constructor, so it is copied into a new immutable list
   * again.
   */
  public fun copy(
    page_size: Int = this.page_size,
    locale: String = this.locale,
    page_token: String = this.page_token,
    types: List<Recipient.Type> = this.types,
    unknownFields: ByteString = this.unknownFields,
  ): ListRecipientsRequest = ListRecipientsRequest(page_size, locale, page_token, types,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListRecipientsRequest> = object :
        ProtoAdapter<ListRecipientsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListRecipientsRequest::class, 
      "type.googleapis.com/pnp.recipient.v1.ListRecipientsRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/recipient/v1/recipient.proto"
    ) {
      // Must agree byte for byte with encode. For example, page_size = 10 costs 2 bytes and locale
      // = "en" costs 4 (key, length, two bytes), giving 6 plus unknownFields.size. A negative
      // page_size becomes a 10-byte varint, or 11 bytes with its key.
      override fun encodedSize(`value`: ListRecipientsRequest): Int {
        var size = value.unknownFields.size
        if (value.page_size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.page_size)
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.locale)
        if (value.page_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.page_token)
        // For an empty list this adds nothing; otherwise each enum value is counted as its own
        // tag-2 entry.
        size += Recipient.Type.ADAPTER.asRepeated().encodedSizeWithTag(2, value.types)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListRecipientsRequest) {
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.locale)
        if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.page_token)
        Recipient.Type.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.types)
        writer.writeBytes(value.unknownFields)
      }

      // Writes the forward order backwards, because ReverseProtoWriter prepends each field.
      override fun encode(writer: ReverseProtoWriter, `value`: ListRecipientsRequest) {
        writer.writeBytes(value.unknownFields)
        Recipient.Type.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.types)
        if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.page_token)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.locale)
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
      }

      override fun decode(reader: ProtoReader): ListRecipientsRequest {
        var page_size: Int = 0
        var locale: String = ""
        var page_token: String = ""
        val types = mutableListOf<Recipient.Type>()
        // For repeated scalar tags the last value wins; tags not listed below are kept as unknown
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page_size = ProtoAdapter.INT32.decode(reader)
            5 -> locale = ProtoAdapter.STRING.decode(reader)
            4 -> page_token = ProtoAdapter.STRING.decode(reader)
            // tryDecode appends a known enum value to types. An unknown number throws instead and
            // is stored as a tag-2 varint in unknownFields, so it is not lost on re-encode.
            2 -> try {
              Recipient.Type.ADAPTER.tryDecode(reader, types)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ListRecipientsRequest(
          page_size = page_size,
          locale = locale,
          page_token = page_token,
          types = types,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; all four declared fields are kept.
      override fun redact(`value`: ListRecipientsRequest): ListRecipientsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
