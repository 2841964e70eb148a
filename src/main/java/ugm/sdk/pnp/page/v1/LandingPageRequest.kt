/*
 * Defines the proto3 request for landing page data, with one string field, code, plus any unknown
 * fields kept from decoding. The companion ADAPTER serializes it. Encoding leaves code out when it
 * is empty. Decoding reads tag 1 and keeps other tags as unknown fields, so they survive a decode
 * and encode round trip. Equality and the cached hash cover both the code and the unknown fields.
 */
package ugm.sdk.pnp.page.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Request for getting landing page data
 */
public class LandingPageRequest(
  code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LandingPageRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means an empty string is never written, which matches the checks in the adapter.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val code: String = code

  /**
   * Builders are not supported, so use copy to make a changed request.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LandingPageRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    return true
  }

  /**
   * The hash is computed once and cached in the inherited field. Zero means not yet computed, so a
   * real hash of zero is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=${sanitize(code)}"""
    return result.joinToString(prefix = "LandingPageRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(code: String = this.code, unknownFields: ByteString = this.unknownFields):
      LandingPageRequest = LandingPageRequest(code, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LandingPageRequest> = object :
        ProtoAdapter<LandingPageRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LandingPageRequest::class, 
      "type.googleapis.com/pnp.page.v1.LandingPageRequest", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: LandingPageRequest): Int {
        var size = value.unknownFields.size
        // For example, code "ab" adds one tag byte, one length byte and two data bytes, which is 4
        // bytes in all.
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LandingPageRequest) {
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LandingPageRequest {
        var code: String = ""
        // If tag 1 repeats, the last value wins. Other tags are read as raw unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LandingPageRequest(
          code = code,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields and leaves code unchanged.
      override fun redact(value: LandingPageRequest): LandingPageRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
