/*
 * Holds a protobuf response whose only field is a string-keyed map of Asset messages, and converts
 * it to and from bytes through the companion ADAPTER. Decoding collects tag-1 entries into a
 * mutable map and keeps every other tag as raw unknownFields bytes. The constructor then freezes
 * the map. Encoding, sizing and redaction all read that frozen map and those bytes, so
 * unrecognised fields survive a decode followed by an encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ListAssetsResponse(
  assets: Map<String, Asset> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ListAssetsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "ugm.sdk.pnp.application.v1.Asset#ADAPTER",
    schemaIndex = 0,
  )
  /**
   * The caller's map is copied into an immutable one, so changing the argument afterwards does not
   * change this message.
   */
  val assets: Map<String, Asset> = immutableCopyOf("assets", assets)

  /**
   * Calling this always throws, so new values must come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListAssetsResponse) return false
    // Unknown field bytes count toward equality, so two responses with equal assets but different
    // unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (assets != other.assets) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero means the cached hash has not been computed yet, so a hash that really works out to
    // zero is computed again on every call. For example, an unknown-fields hash of 5 and an assets
    // hash of 2 give 5*37+2 = 187.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + assets.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty map is left out, so an empty response prints as ListAssetsResponse{}.
    if (assets.isNotEmpty()) result += """assets=$assets"""
    return result.joinToString(prefix = "ListAssetsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(assets: Map<String, Asset> = this.assets, unknownFields: ByteString = this.unknownFields):
      ListAssetsResponse = ListAssetsResponse(assets, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ListAssetsResponse> = object :
        ProtoAdapter<ListAssetsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListAssetsResponse::class, 
      "type.googleapis.com/pnp.application.v1.ListAssetsResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/application/v1/asset.proto"
    ) {
      // The adapter is built on first use. It writes each map entry as its own tag-1 entry
      // message, with a string key and an Asset value.
      private val assetsAdapter: ProtoAdapter<Map<String, Asset>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Asset.ADAPTER) }

      override fun encodedSize(`value`: ListAssetsResponse): Int {
        var size = value.unknownFields.size
        size += assetsAdapter.encodedSizeWithTag(1, value.assets)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListAssetsResponse) {
        assetsAdapter.encodeWithTag(writer, 1, value.assets)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListAssetsResponse) {
        // The reverse writer fills its buffer from the end, so writing unknown fields first puts
        // them after field 1. This gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        assetsAdapter.encodeWithTag(writer, 1, value.assets)
      }

      override fun decode(reader: ProtoReader): ListAssetsResponse {
        val assets = mutableMapOf<String, Asset>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record holds one entry, and putAll merges it into the map, so a repeated
            // key keeps the last value read.
            1 -> assets.putAll(assetsAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListAssetsResponse(
          assets = assets,
          unknownFields = unknownFields
        )
      }

      // Each Asset value is redacted by its own adapter, and all unknown bytes are dropped.
      override fun redact(`value`: ListAssetsResponse): ListAssetsResponse = value.copy(
        assets = value.assets.redactElements(Asset.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
