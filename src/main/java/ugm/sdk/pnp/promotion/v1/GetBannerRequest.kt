/*
 * Carries a folder slug as an immutable request value and converts it to and from protobuf bytes
 * through the ADAPTER in the companion object. An empty slug is the proto3 default: encode writes
 * nothing for it, and decode returns it when tag 1 is absent. A request with an empty slug
 * therefore encodes to only its unknown bytes. Tags other than 1 survive a decode and re-encode in
 * unknownFields.
 */
package ugm.sdk.pnp.promotion.v1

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
 * Requests the banners for the folder identified by a folder slug.
 */
class GetBannerRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "folderSlug",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val folder_slug: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBannerRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; use copy to get a request with a changed slug.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two requests are equal only if both the slug and the preserved unknown bytes match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBannerRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (folder_slug != other.folder_slug) return false
    return true
  }

  /**
   * The hash is computed once as unknownFields.hashCode() * 37 + folder_slug.hashCode() and cached
   * in super.hashCode. A result of 0 is treated as not cached and recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + folder_slug.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The slug is always shown, even when empty; unknownFields are left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """folder_slug=${sanitize(folder_slug)}"""
    return result.joinToString(prefix = "GetBannerRequest{", separator = ", ", postfix = "}")
  }

  fun copy(folder_slug: String = this.folder_slug, unknownFields: ByteString = this.unknownFields):
      GetBannerRequest = GetBannerRequest(folder_slug, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBannerRequest> = object : ProtoAdapter<GetBannerRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBannerRequest::class, 
      "type.googleapis.com/pnp.promotion.v1.GetBannerRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/promotion/v1/promotion.proto"
    ) {
      // With an empty slug and no unknown bytes the size is 0, matching the empty output of
      // encode.
      override fun encodedSize(`value`: GetBannerRequest): Int {
        var size = value.unknownFields.size
        if (value.folder_slug != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.folder_slug)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetBannerRequest) {
        if (value.folder_slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.folder_slug)
        writer.writeBytes(value.unknownFields)
      }

      // Writes unknownFields before the slug because this writer prepends, giving the same byte
      // order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GetBannerRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.folder_slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.folder_slug)
      }

      // If tag 1 appears more than once, the last value wins; every other tag goes to
      // unknownFields.
      override fun decode(reader: ProtoReader): GetBannerRequest {
        var folder_slug: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> folder_slug = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBannerRequest(
          folder_slug = folder_slug,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; the slug is kept as it is.
      override fun redact(`value`: GetBannerRequest): GetBannerRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
