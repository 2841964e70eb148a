/*
 * Holds one page of PersoItem results and a next-page token, and converts that page to and from
 * protobuf wire bytes. The class keeps the two fields plus any bytes from unrecognized tags, and
 * its equals, hashCode, toString and copy all cover those three values. The companion ADAPTER does
 * the sizing, forward and reverse encoding, decoding and redaction. When decoding, it gathers
 * fields into locals and then calls the constructor.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ListPersoItemsResponse(
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nextPageToken",
    schemaIndex = 0,
  )
  val next_page_token: String = "",
  perso_items: List<PersoItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListPersoItemsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.perso_item.v1.PersoItem#ADAPTER",
    jsonName = "persoItems",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The list is declared in the body, not the constructor, so every construction, including the
   * decoder's, passes through immutableCopyOf with the field name.
   */
  val perso_items: List<PersoItem> = immutableCopyOf("perso_items", perso_items)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, because builders are not offered here; use copy or the constructor
   * instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListPersoItemsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (next_page_token != other.next_page_token) return false
    if (perso_items != other.perso_items) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means not yet computed. A message whose real
    // hash is 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // This is a running 37-based combination. For example, with unknown-field hash 1 and token
      // hash 2, the result after this line is 1*37+2 = 39.
      result = result * 37 + next_page_token.hashCode()
      result = result * 37 + perso_items.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """next_page_token=${sanitize(next_page_token)}"""
    // The token is always printed, even when empty, but an empty item list is left out entirely.
    if (perso_items.isNotEmpty()) result += """perso_items=$perso_items"""
    return result.joinToString(prefix = "ListPersoItemsResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    next_page_token: String = this.next_page_token,
    perso_items: List<PersoItem> = this.perso_items,
    unknownFields: ByteString = this.unknownFields,
  ): ListPersoItemsResponse = ListPersoItemsResponse(next_page_token, perso_items, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListPersoItemsResponse> = object :
        ProtoAdapter<ListPersoItemsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListPersoItemsResponse::class, 
      "type.googleapis.com/pnp.perso_item.v1.ListPersoItemsResponse", 
      PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      override fun encodedSize(`value`: ListPersoItemsResponse): Int {
        var size = value.unknownFields.size
        // Under proto3 rules an empty token is not written, so it adds nothing to the size.
        // Otherwise the size covers the tag, the length prefix and the bytes.
        if (value.next_page_token != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.next_page_token)
        // An empty list adds 0. Each item adds its own tag, length and body.
        size += PersoItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.perso_items)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListPersoItemsResponse) {
        if (value.next_page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.next_page_token)
        PersoItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.perso_items)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListPersoItemsResponse) {
        // The reverse writer builds output back to front. Writing unknown fields first and the
        // token last gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        PersoItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.perso_items)
        if (value.next_page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.next_page_token)
      }

      override fun decode(reader: ProtoReader): ListPersoItemsResponse {
        // These defaults remain when a tag is absent, so a missing token decodes as an empty
        // string.
        var next_page_token: String = ""
        val perso_items = mutableListOf<PersoItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 4 appears more than once, the last value wins.
            4 -> next_page_token = ProtoAdapter.STRING.decode(reader)
            // Each occurrence of tag 1 appends one item, keeping wire order.
            1 -> perso_items.add(PersoItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListPersoItemsResponse(
          next_page_token = next_page_token,
          perso_items = perso_items,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the token unchanged, redacts each item with its own adapter, and drops all
      // unknown fields.
      override fun redact(`value`: ListPersoItemsResponse): ListPersoItemsResponse = value.copy(
        perso_items = value.perso_items.redactElements(PersoItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
