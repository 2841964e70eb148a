/*
 * Wraps a single reset-token string as a proto3 message, and the companion ADAPTER converts it to
 * and from wire bytes. An empty token is the proto3 default, so it is left out on encode and comes
 * back as "" when tag 1 is absent on decode. Tags the decoder does not recognise are kept in
 * unknownFields and written out again on encode. Equality and hashing cover both the token and
 * those kept bytes.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ValidateResetTokenRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "resetToken",
    schemaIndex = 0,
  )
  val reset_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ValidateResetTokenRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed request can only be made with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ValidateResetTokenRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (reset_token != other.reset_token) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, and 0 means it has not been computed yet, so a message
   * whose real hash is 0 recomputes it on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reset_token.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """reset_token=${sanitize(reset_token)}"""
    return result.joinToString(prefix = "ValidateResetTokenRequest{", separator = ", ", postfix = "}")
  }

  fun copy(reset_token: String = this.reset_token, unknownFields: ByteString = this.unknownFields):
      ValidateResetTokenRequest = ValidateResetTokenRequest(reset_token, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ValidateResetTokenRequest> = object :
        ProtoAdapter<ValidateResetTokenRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ValidateResetTokenRequest::class, 
      "type.googleapis.com/pnp.user.v1.ValidateResetTokenRequest", 
      PROTO_3, 
      null, 
      "pnp/user/v1/auth.proto"
    ) {
      // Counts the kept unknown bytes, plus tag 1 only when the token is non-empty, which matches
      // exactly what both encode methods write. For example, the token "abc" adds 1 key byte, 1
      // length byte and 3 data bytes, which is 5.
      override fun encodedSize(`value`: ValidateResetTokenRequest): Int {
        var size = value.unknownFields.size
        if (value.reset_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.reset_token)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ValidateResetTokenRequest) {
        if (value.reset_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reset_token)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing the unknown bytes first here
      // places them last, the same layout the forward encode produces.
      override fun encode(writer: ReverseProtoWriter, `value`: ValidateResetTokenRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.reset_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reset_token)
      }

      override fun decode(reader: ProtoReader): ValidateResetTokenRequest {
        var reset_token: String = ""
        // forEachTag reads to the end of the message and returns the bytes collected by
        // readUnknownField. If tag 1 appears twice, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reset_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ValidateResetTokenRequest(
          reset_token = reset_token,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. The token field carries no redacted flag, so it stays in
      // the redacted copy.
      override fun redact(`value`: ValidateResetTokenRequest): ValidateResetTokenRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
