/*
 * Carries a response that is a list of asset URL strings, sent as repeated field tag 1, and turns
 * it into protobuf bytes and back through the companion ADAPTER. The constructor stores an
 * immutable copy of the list it is given, so later changes to the caller's list do not reach the
 * message. Decoding appends one string for each tag-1 entry, in wire order. Other tags are kept in
 * unknownFields and written back on encode; redact drops them.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetPreloadAssetsResponse(
  asset_url: List<String> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPreloadAssetsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "assetUrl",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The copy is made in the constructor, so copy() and decode, which both pass a list to the
   * constructor, also get a fresh immutable list.
   */
  val asset_url: List<String> = immutableCopyOf("asset_url", asset_url)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPreloadAssetsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality goes element by element, so the same URLs in a different order make two
    // responses unequal.
    if (asset_url != other.asset_url) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + asset_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a default response prints as GetPreloadAssetsResponse{}.
    if (asset_url.isNotEmpty()) result += """asset_url=${sanitize(asset_url)}"""
    return result.joinToString(prefix = "GetPreloadAssetsResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    asset_url: List<String> = this.asset_url,
    unknownFields: ByteString = this.unknownFields,
  ): GetPreloadAssetsResponse = GetPreloadAssetsResponse(asset_url, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetPreloadAssetsResponse> = object :
        ProtoAdapter<GetPreloadAssetsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPreloadAssetsResponse::class, 
      "type.googleapis.com/pnp.perso_item.v1.GetPreloadAssetsResponse", 
      PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      override fun encodedSize(value: GetPreloadAssetsResponse): Int {
        var size = value.unknownFields.size
        // Each string is written as its own tag, length and bytes, and an empty list adds nothing;
        // for example a list holding "ab" adds 1 tag byte, 1 length byte and 2 data bytes, so 4.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.asset_url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetPreloadAssetsResponse) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.asset_url)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetPreloadAssetsResponse) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer fills from the back, so unknownFields goes first here and the URLs
        // still end up in list order ahead of it.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.asset_url)
      }

      override fun decode(reader: ProtoReader): GetPreloadAssetsResponse {
        val asset_url = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 adds one element, so repeated tags build up the list
            // instead of replacing it.
            1 -> asset_url.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPreloadAssetsResponse(
          asset_url = asset_url,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: GetPreloadAssetsResponse): GetPreloadAssetsResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
