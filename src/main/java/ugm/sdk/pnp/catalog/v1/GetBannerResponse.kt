/*
 * Represents the response carrying a banner as an immutable protobuf message. Field 1 holds an
 * optional nested Banner, and any unrecognised fields are kept as raw bytes. The companion ADAPTER
 * does all the wire work. Sizing and both encode paths skip field 1 when banner is null. Decoding
 * walks the tags and collects unknown ones, and redaction rebuilds the message through copy.
 * Equality and hashing cover both banner and unknownFields, so two messages that differ only in
 * unknown bytes are not equal.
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
import okio.ByteString

class GetBannerResponse(
  @WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.catalog.v1.Banner#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val banner: Banner? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetBannerResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers change a value through copy rather than a builder.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBannerResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (banner != other.banner) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash, and 0 means not yet computed, so a hash that really works
    // out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds in the banner with multiplier 37, and a null banner contributes 0.
      result = result * 37 + (banner?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null banner is left out entirely, so an empty message prints as GetBannerResponse{}.
    if (banner != null) result += """banner=$banner"""
    return result.joinToString(prefix = "GetBannerResponse{", separator = ", ", postfix = "}")
  }

  fun copy(banner: Banner? = this.banner, unknownFields: ByteString = this.unknownFields):
      GetBannerResponse = GetBannerResponse(banner, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBannerResponse> = object : ProtoAdapter<GetBannerResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBannerResponse::class, 
      "type.googleapis.com/pnp.catalog.v1.GetBannerResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      override fun encodedSize(value: GetBannerResponse): Int {
        var size = value.unknownFields.size
        if (value.banner != null) size += Banner.ADAPTER.encodedSizeWithTag(1, value.banner)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBannerResponse) {
        if (value.banner != null) Banner.ADAPTER.encodeWithTag(writer, 1, value.banner)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills output from the end, so unknown bytes go first here to land after
      // field 1, giving the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetBannerResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.banner != null) Banner.ADAPTER.encodeWithTag(writer, 1, value.banner)
      }

      override fun decode(reader: ProtoReader): GetBannerResponse {
        var banner: Banner? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode overwrites banner, so the last
            // occurrence wins.
            1 -> banner = Banner.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBannerResponse(
          banner = banner,
          unknownFields = unknownFields
        )
      }

      // Drops unknown bytes and passes a non-null banner through its own adapter's redact, while a
      // null banner stays null.
      override fun redact(value: GetBannerResponse): GetBannerResponse = value.copy(
        banner = value.banner?.let(Banner.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
