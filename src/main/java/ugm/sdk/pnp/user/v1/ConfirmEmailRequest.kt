/*
 * Carries one proto3 string used to confirm an email and converts it to and from protobuf bytes
 * through the companion ADAPTER passed to the Message base. The token is tag 1 and is omitted from
 * the wire when empty, so an empty token and an absent one decode the same way. Tags other than 1
 * survive decoding as raw unknownFields, are written back after the token and take part in equals,
 * hashCode and copy.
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

/**
 * The request message containing the confirmation.
 */
public class ConfirmEmailRequest(
  /**
   * This string being used for email confirmation.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "emailConfirmationToken",
    schemaIndex = 0,
  )
  public val email_confirmation_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfirmEmailRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers build instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConfirmEmailRequest) return false
    // Unknown bytes are compared first, so two requests with the same token but different unknown
    // fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (email_confirmation_token != other.email_confirmation_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // 0 means not yet computed; the value is cached in the base class, and a result of exactly 0
    // is computed again on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + email_confirmation_token.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The token passes through sanitize before it is joined into the text.
    result += """email_confirmation_token=${sanitize(email_confirmation_token)}"""
    return result.joinToString(prefix = "ConfirmEmailRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(email_confirmation_token: String = this.email_confirmation_token,
      unknownFields: ByteString = this.unknownFields): ConfirmEmailRequest =
      ConfirmEmailRequest(email_confirmation_token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConfirmEmailRequest> = object :
        ProtoAdapter<ConfirmEmailRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConfirmEmailRequest::class, 
      "type.googleapis.com/pnp.user.v1.ConfirmEmailRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/user/v1/email.proto"
    ) {
      // For the token "abc" with no unknown bytes this returns 5: one tag byte, one length byte
      // and three UTF-8 bytes.
      override fun encodedSize(`value`: ConfirmEmailRequest): Int {
        var size = value.unknownFields.size
        if (value.email_confirmation_token != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.email_confirmation_token)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ConfirmEmailRequest): Unit {
        if (value.email_confirmation_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.email_confirmation_token)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go in first because this writer works back to front, which puts them after
      // the token in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: ConfirmEmailRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.email_confirmation_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.email_confirmation_token)
      }

      override fun decode(reader: ProtoReader): ConfirmEmailRequest {
        var email_confirmation_token: String = ""
        // A repeated tag 1 keeps the last value read, and a token that never appears stays empty.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> email_confirmation_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConfirmEmailRequest(
          email_confirmation_token = email_confirmation_token,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are removed; the token is copied unchanged.
      override fun redact(`value`: ConfirmEmailRequest): ConfirmEmailRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
