/*
 * Wraps a single string, folder_slug, as a proto3 message and moves it to and from the protobuf
 * wire format through the companion ADAPTER. The string defaults to empty and is written only when
 * non-empty. Decoding keeps unrecognised fields in unknownFields, and both encoders write those
 * bytes back.
 */
package ugm.sdk.pnp.catalog.v1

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

// Source: pnp/catalog/v1/catalog.proto
data class GetBannerRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "folderSlug",
    schemaIndex = 0,
  )
  val folder_slug: String = "",
  override val unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBannerRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBannerRequest) return false
    // A difference in retained unknown bytes alone makes two requests unequal.
    if (unknownFields != other.unknownFields) return false
    if (folder_slug != other.folder_slug) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + folder_slug.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The slug is passed through sanitize before it is embedded in the text.
    result += """folder_slug=${sanitize(folder_slug)}"""
    return result.joinToString(prefix = "GetBannerRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBannerRequest> = object : ProtoAdapter<GetBannerRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBannerRequest::class, 
      "type.googleapis.com/pnp.catalog.v1.GetBannerRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      // An empty slug adds nothing. Otherwise the field adds a key byte, a length prefix and the
      // UTF-8 bytes, so "abc" gives 1 + 1 + 3 = 5.
      override fun encodedSize(value: GetBannerRequest): Int {
        var size = value.unknownFields.size
        if (value.folder_slug != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.folder_slug)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBannerRequest) {
        if (value.folder_slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.folder_slug)
        writer.writeBytes(value.unknownFields)
      }

      // Writes the unknown bytes first because the reverse writer fills from the end. They
      // therefore land after field 1 in the output, as in the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: GetBannerRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.folder_slug != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.folder_slug)
      }

      override fun decode(reader: ProtoReader): GetBannerRequest {
        var folder_slug: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, and a missing tag leaves the slug
            // empty.
            1 -> folder_slug = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBannerRequest(
          folder_slug = folder_slug,
          unknownFields = unknownFields
        )
      }

      // The slug is not marked redacted, so only the unknown bytes are dropped.
      override fun redact(value: GetBannerRequest): GetBannerRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
