/*
 * Carries a single string code as a proto3 request message and converts it to and from the
 * protobuf wire format through the companion ADAPTER. An empty code is treated as unset:
 * encodedSize and both encode methods write nothing for it. decode leaves it empty when tag 1 is
 * absent, so after a round trip an empty code and a missing one look the same. Any other tags
 * survive decoding and re-encoding in unknownFields.
 */
package ugm.sdk.pnp.customer_support.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class GetFaqArticleRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFaqArticleRequest, Nothing>(ADAPTER, unknownFields) {

  /**
   * This always throws; copy is how a request with another code is made.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  /**
   * Retained unknown bytes are compared as well, so two requests with the same code but different
   * extra tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFaqArticleRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means no hash is cached yet; once computed, the value is stored in the base class and
    // reused.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=${sanitize(code)}"""
    return result.joinToString(prefix = "GetFaqArticleRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    code: String = this.code,
    unknownFields: ByteString = this.unknownFields,
  ): GetFaqArticleRequest = GetFaqArticleRequest(code, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetFaqArticleRequest> = object : ProtoAdapter<GetFaqArticleRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFaqArticleRequest::class, 
      "type.googleapis.com/pnp.customer_support.v1.GetFaqArticleRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/customer_support/v1/faq.proto"
    ) {
      // For code "abc" the size is 5 (one tag byte, one length byte and three UTF-8 bytes), plus
      // any retained unknown bytes.
      public override fun encodedSize(`value`: GetFaqArticleRequest): Int {
        var size = value.unknownFields.size
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetFaqArticleRequest) {
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first because this writer builds output back to front, which leaves them
      // after field 1 as in the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetFaqArticleRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
      }

      public override fun decode(reader: ProtoReader): GetFaqArticleRequest {
        var code: String = ""
        // Every tag other than 1 is kept as unknown bytes; if tag 1 repeats, the last value read
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFaqArticleRequest(
          code = code,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown bytes; the code stays visible both in the result and in its
      // toString.
      public override fun redact(`value`: GetFaqArticleRequest): GetFaqArticleRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
