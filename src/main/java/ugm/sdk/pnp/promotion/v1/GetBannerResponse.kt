/*
 * Holds the reply to a banner request as an immutable protobuf message with one optional nested
 * Banner at tag 1, and turns it into and out of wire bytes through the companion ADAPTER.
 * Equality, hashing and copy all cover both the banner and any unknown fields kept from decoding,
 * so two replies that differ only in unrecognised bytes are unequal. The adapter's size count and
 * its forward and reverse encoders must agree on which fields they write. Redaction clears the
 * unknown bytes and passes the banner to its own adapter.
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
import okio.ByteString

/**
 * banner is null when tag 1 was missing from the decoded bytes, and because of the OMIT_IDENTITY
 * label a null banner is never written out.
 */
public class GetBannerResponse(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.promotion.v1.Banner#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val banner: Banner? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBannerResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, so Kotlin callers must use the constructor or copy to build values.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBannerResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (banner != other.banner) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and zero means it has not been computed yet, so a hash
    // that itself works out to zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The multiplier 37 folds in each field in turn: if unknownFields hashes to 1 and banner is
      // null, the result is 1*37+0 = 37.
      result = result * 37 + (banner?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (banner != null) result += """banner=$banner"""
    return result.joinToString(prefix = "GetBannerResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(banner: Banner? = this.banner, unknownFields: ByteString = this.unknownFields):
      GetBannerResponse = GetBannerResponse(banner, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBannerResponse> = object : ProtoAdapter<GetBannerResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBannerResponse::class, 
      "type.googleapis.com/pnp.promotion.v1.GetBannerResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/promotion/v1/promotion.proto"
    ) {
      public override fun encodedSize(`value`: GetBannerResponse): Int {
        var size = value.unknownFields.size
        // This has to count exactly what encode writes: nothing for a null banner, otherwise the
        // tag, the length prefix and the body.
        size += value.banner?.let { Banner.ADAPTER.encodedSizeWithTag(1, it) } ?: 0
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetBannerResponse) {
        value.banner?.also { Banner.ADAPTER.encodeWithTag(writer, 1, it) }
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing unknown bytes first here places them
      // after the banner in the output, which is the same order the forward encoder produces.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetBannerResponse) {
        writer.writeBytes(value.unknownFields)
        value.banner?.also { Banner.ADAPTER.encodeWithTag(writer, 1, it) }
      }

      public override fun decode(reader: ProtoReader): GetBannerResponse {
        var banner: Banner? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier banner instead of merging with it.
            1 -> banner = Banner.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBannerResponse(
          banner = banner,
          unknownFields = unknownFields
        )
      }

      // A null banner stays null, and unknown bytes are emptied.
      public override fun redact(`value`: GetBannerResponse): GetBannerResponse = value.copy(
        banner = value.banner?.let(Banner.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
