/*
 * Carries a proto3 pair of strings, a reset token at tag 1 and a new password at tag 2, and
 * converts it to and from protobuf bytes through the companion ADAPTER passed to the Message base.
 * Each string is omitted from the wire when empty, so empty and absent read back the same. On
 * output the fields come in tag order followed by the unknownFields kept from decoding, and both
 * writers produce that same order. equals, hashCode and copy cover both strings and unknownFields.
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
 * The request message containing the password reset token.
 */
public class ConfirmPasswordRequest(
  /**
   * This string being used to change the password.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "resetToken",
    schemaIndex = 0,
  )
  public val reset_token: String = "",
  /**
   * Update password for a user.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "newPassword",
    schemaIndex = 1,
  )
  public val new_password: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfirmPasswordRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConfirmPasswordRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (reset_token != other.reset_token) return false
    if (new_password != other.new_password) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Computed once and cached in the base class; fields are mixed in declaration order, so
    // swapping token and password changes the hash, and a result of exactly 0 is recomputed on
    // each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reset_token.hashCode()
      result = result * 37 + new_password.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings pass through sanitize before they are joined into the text.
    result += """reset_token=${sanitize(reset_token)}"""
    result += """new_password=${sanitize(new_password)}"""
    return result.joinToString(prefix = "ConfirmPasswordRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    reset_token: String = this.reset_token,
    new_password: String = this.new_password,
    unknownFields: ByteString = this.unknownFields,
  ): ConfirmPasswordRequest = ConfirmPasswordRequest(reset_token, new_password, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConfirmPasswordRequest> = object :
        ProtoAdapter<ConfirmPasswordRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConfirmPasswordRequest::class, 
      "type.googleapis.com/pnp.user.v1.ConfirmPasswordRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/user/v1/auth.proto"
    ) {
      // With reset_token "ab", new_password "xyz" and no unknown bytes this returns 4 + 5 = 9,
      // each field taking one tag byte, one length byte and its UTF-8 bytes.
      override fun encodedSize(`value`: ConfirmPasswordRequest): Int {
        var size = value.unknownFields.size
        if (value.reset_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.reset_token)
        if (value.new_password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.new_password)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ConfirmPasswordRequest): Unit {
        if (value.reset_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reset_token)
        if (value.new_password != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.new_password)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills back to front, so unknown bytes, then tag 2, then tag 1 come out as tag
      // 1, tag 2, unknown bytes, the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ConfirmPasswordRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.new_password != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.new_password)
        if (value.reset_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reset_token)
      }

      override fun decode(reader: ProtoReader): ConfirmPasswordRequest {
        var reset_token: String = ""
        var new_password: String = ""
        // Tags may arrive in any order; a repeated tag keeps its last value, and anything but tags
        // 1 and 2 goes into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reset_token = ProtoAdapter.STRING.decode(reader)
            2 -> new_password = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConfirmPasswordRequest(
          reset_token = reset_token,
          new_password = new_password,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; both strings are copied unchanged.
      override fun redact(`value`: ConfirmPasswordRequest): ConfirmPasswordRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
