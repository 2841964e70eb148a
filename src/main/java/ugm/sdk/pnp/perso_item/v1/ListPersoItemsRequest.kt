/*
 * Describes a request for a page of PersoItem entries as an immutable proto3 message: a page size,
 * a continuation token, an any_locale flag and a list of item types, serialized through the
 * companion ADAPTER. Scalar fields are left off the wire when they hold their defaults (0, empty
 * string, false), so after decoding a default and an absent field look the same. Types carry tag 1
 * even though they are declared last, and the encoder writes them after tags 2, 4 and 5, while
 * decode accepts any order. Enum numbers that PersoItem.Type does not recognize are kept in
 * unknownFields rather than failing the decode.
 */
package ugm.sdk.pnp.perso_item.v1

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

class ListPersoItemsRequest(
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pageSize",
    schemaIndex = 0,
  )
  val page_size: Int = 0,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pageToken",
    schemaIndex = 1,
  )
  val page_token: String = "",
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "anyLocale",
    schemaIndex = 2,
  )
  val any_locale: Boolean = false,
  types: List<PersoItem.Type> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListPersoItemsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.perso_item.v1.PersoItem${'$'}Type#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * The constructor argument is copied into an immutable list, so later changes to the caller's
   * list, such as the mutable list built in decode, do not change this message.
   */
  val types: List<PersoItem.Type> = immutableCopyOf("types", types)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListPersoItemsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (page_size != other.page_size) return false
    if (page_token != other.page_token) return false
    if (any_locale != other.any_locale) return false
    if (types != other.types) return false
    return true
  }

  /**
   * Fields are folded in declaration order with factor 37, starting from the unknownFields hash,
   * and the result is cached in the base class; a result of exactly 0 is treated as not cached and
   * recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + page_size.hashCode()
      result = result * 37 + page_token.hashCode()
      result = result * 37 + any_locale.hashCode()
      result = result * 37 + types.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """page_size=$page_size"""
    // page_token goes through sanitize before printing; the three scalars are always shown, while
    // types appears only when the list is non-empty.
    result += """page_token=${sanitize(page_token)}"""
    result += """any_locale=$any_locale"""
    if (types.isNotEmpty()) result += """types=$types"""
    return result.joinToString(prefix = "ListPersoItemsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    page_size: Int = this.page_size,
    page_token: String = this.page_token,
    any_locale: Boolean = this.any_locale,
    types: List<PersoItem.Type> = this.types,
    unknownFields: ByteString = this.unknownFields,
  ): ListPersoItemsRequest = ListPersoItemsRequest(page_size, page_token, any_locale, types,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListPersoItemsRequest> = object :
        ProtoAdapter<ListPersoItemsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListPersoItemsRequest::class, 
      "type.googleapis.com/pnp.perso_item.v1.ListPersoItemsRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      override fun encodedSize(`value`: ListPersoItemsRequest): Int {
        var size = value.unknownFields.size
        if (value.page_size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.page_size)
        if (value.page_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.page_token)
        if (value.any_locale) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.any_locale)
        // The repeated adapter contributes 0 for an empty list and otherwise a tag plus value for
        // each element, so two types with small enum numbers add 2 bytes each, 4 in all.
        size += PersoItem.Type.ADAPTER.asRepeated().encodedSizeWithTag(1, value.types)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListPersoItemsRequest) {
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page_size)
        if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.page_token)
        if (value.any_locale) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.any_locale)
        PersoItem.Type.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.types)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits unknownFields, types, tag 5, tag 4, then tag 2, so the finished
      // bytes read 2, 4, 5, 1, unknown, the same layout as the forward encode above.
      override fun encode(writer: ReverseProtoWriter, `value`: ListPersoItemsRequest) {
        writer.writeBytes(value.unknownFields)
        PersoItem.Type.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.types)
        if (value.any_locale) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.any_locale)
        if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.page_token)
        if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page_size)
      }

      override fun decode(reader: ProtoReader): ListPersoItemsRequest {
        var page_size: Int = 0
        var page_token: String = ""
        var any_locale: Boolean = false
        val types = mutableListOf<PersoItem.Type>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A recognized enum value is appended to types; for an unknown number the exception
            // carries that number, which is stored as a varint unknown field under tag 1, so
            // re-encoding writes it out again instead of dropping it.
            1 -> try {
              PersoItem.Type.ADAPTER.tryDecode(reader, types)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // INT32 accepts negative values, and no range check is applied to page_size here or in
            // the constructor.
            2 -> page_size = ProtoAdapter.INT32.decode(reader)
            4 -> page_token = ProtoAdapter.STRING.decode(reader)
            5 -> any_locale = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListPersoItemsRequest(
          page_size = page_size,
          page_token = page_token,
          any_locale = any_locale,
          types = types,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps all four declared fields, page_token included, and clears only
      // unknownFields.
      override fun redact(`value`: ListPersoItemsRequest): ListPersoItemsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
