/*
 * Carries one unsubscribe token as an immutable proto3 message. The companion ADAPTER sizes,
 * encodes and decodes it, and the class gives value equality, cached hashing and copying.
 * Unrecognised fields read during decode are held in unknownFields and written back on encode, so
 * fields this message does not know about pass through unchanged.
 */
package ugm.sdk.pnp.user.v1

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

class UnsubscribeEmailRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "unsubscribeToken",
    schemaIndex = 0,
  )
  val unsubscribe_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnsubscribeEmailRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so build instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnsubscribeEmailRequest) return false
    // Two messages are equal only when both the raw unknown bytes and the token match.
    if (unknownFields != other.unknownFields) return false
    if (unsubscribe_token != other.unsubscribe_token) return false
    return true
  }

  /**
   * The hash is computed once and cached in the inherited field. A result of 0 counts as not
   * computed, so it is worked out again on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + unsubscribe_token.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """unsubscribe_token=${sanitize(unsubscribe_token)}"""
    return result.joinToString(prefix = "UnsubscribeEmailRequest{", separator = ", ", postfix = "}")
  }

  fun copy(unsubscribe_token: String = this.unsubscribe_token, unknownFields: ByteString =
      this.unknownFields): UnsubscribeEmailRequest = UnsubscribeEmailRequest(unsubscribe_token,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnsubscribeEmailRequest> = object :
        ProtoAdapter<UnsubscribeEmailRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnsubscribeEmailRequest::class, 
      "type.googleapis.com/pnp.user.v1.UnsubscribeEmailRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/user/v1/email.proto"
    ) {
      // An empty token is left out entirely, so a default message encodes to just its unknown
      // bytes, which may be zero bytes.
      override fun encodedSize(`value`: UnsubscribeEmailRequest): Int {
        var size = value.unknownFields.size
        if (value.unsubscribe_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.unsubscribe_token)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UnsubscribeEmailRequest) {
        if (value.unsubscribe_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.unsubscribe_token)
        writer.writeBytes(value.unknownFields)
      }

      // This writer prepends, so the unknown bytes are written first to end up after the token,
      // matching the byte order of the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UnsubscribeEmailRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.unsubscribe_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.unsubscribe_token)
      }

      override fun decode(reader: ProtoReader): UnsubscribeEmailRequest {
        var unsubscribe_token: String = ""
        // A repeated tag 1 overwrites earlier values, so the last one wins. If tag 1 never
        // appears, the token stays "".
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> unsubscribe_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnsubscribeEmailRequest(
          unsubscribe_token = unsubscribe_token,
          unknownFields = unknownFields
        )
      }

      // The token is kept and only the unknown bytes are removed.
      override fun redact(`value`: UnsubscribeEmailRequest): UnsubscribeEmailRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
