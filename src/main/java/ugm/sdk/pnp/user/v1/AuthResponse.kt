/*
 * Returns two credentials from an auth call as a proto3 message: a bearer token in field 1 and a
 * refresh token in field 2, with camelCase JSON names. The companion ADAPTER drops empty strings
 * on the wire and reads absent fields back as empty, so an absent token and an empty one cannot be
 * told apart. Instances are immutable and rebuilt through copy.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AuthResponse(
  /**
   * 用于鉴权的 token
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bearerToken",
    schemaIndex = 0
  )
  val bearer_token: String = "",
  /**
   * 用于刷新 token
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "refreshToken",
    schemaIndex = 1
  )
  val refresh_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AuthResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws because there is no builder, so use the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AuthResponse) return false
    // Unknown bytes are compared first, then both tokens.
    if (unknownFields != other.unknownFields) return false
    if (bearer_token != other.bearer_token) return false
    if (refresh_token != other.refresh_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached. With unknownFields hashing to h, the result is (h*37 + bearer hash)*37 +
    // refresh hash, and it is stored unless it comes out as 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + bearer_token.hashCode()
      result = result * 37 + refresh_token.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both tokens are listed in full, even when empty, and each is passed through sanitize.
    result += """bearer_token=${sanitize(bearer_token)}"""
    result += """refresh_token=${sanitize(refresh_token)}"""
    return result.joinToString(prefix = "AuthResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    bearer_token: String = this.bearer_token,
    refresh_token: String = this.refresh_token,
    unknownFields: ByteString = this.unknownFields
  ): AuthResponse = AuthResponse(bearer_token, refresh_token, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AuthResponse> = object : ProtoAdapter<AuthResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      AuthResponse::class, 
      "type.googleapis.com/pnp.user.v1.AuthResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/user/v1/auth.proto"
    ) {
      override fun encodedSize(value: AuthResponse): Int {
        var size = value.unknownFields.size
        // Each token is counted only when it is non-empty, which matches the checks in both encode
        // overloads.
        if (value.bearer_token != "") size += STRING.encodedSizeWithTag(1, value.bearer_token)
        if (value.refresh_token != "") size += STRING.encodedSizeWithTag(2, value.refresh_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AuthResponse) {
        if (value.bearer_token != "") STRING.encodeWithTag(writer, 1, value.bearer_token)
        if (value.refresh_token != "") STRING.encodeWithTag(writer, 2, value.refresh_token)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front: unknown bytes first, then field 2, then field 1. The finished bytes
      // therefore read field 1, field 2, then unknown bytes, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: AuthResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.refresh_token != "") STRING.encodeWithTag(writer, 2, value.refresh_token)
        if (value.bearer_token != "") STRING.encodeWithTag(writer, 1, value.bearer_token)
      }

      override fun decode(reader: ProtoReader): AuthResponse {
        var bearer_token: String = ""
        var refresh_token: String = ""
        // Tokens start empty, so a missing field decodes to an empty string. A repeated tag keeps
        // its last value, and other tags go to unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> bearer_token = STRING.decode(reader)
            2 -> refresh_token = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AuthResponse(
          bearer_token = bearer_token,
          refresh_token = refresh_token,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are removed, and redact leaves both tokens unchanged.
      override fun redact(value: AuthResponse): AuthResponse = value.copy(
          unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
