/*
 * Holds a magic-link send request: an email string, a relay_to_pusher flag and any unknown field
 * bytes. The companion ADAPTER converts it to and from the proto3 wire format. Writers call
 * encodedSize and then one of the encode methods, and decode builds a new immutable instance from
 * a reader. Because newBuilder always throws, copy is how a changed instance is made.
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
 * Both fields default to their proto3 identity values, empty string and false, and the adapter
 * never writes those, so an unset field and a field set to its default read back the same.
 */
public class SendMagicLinkRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val email: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "relayToPusher",
        schemaIndex = 1,
    )
    public val relay_to_pusher: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendMagicLinkRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendMagicLinkRequest) return false
    // Unknown field bytes count toward equality, so two requests with the same email and flag but
    // different unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (email != other.email) return false
    if (relay_to_pusher != other.relay_to_pusher) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed; a hash that
    // works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + relay_to_pusher.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """email=${sanitize(email)}"""
    result += """relay_to_pusher=$relay_to_pusher"""
    return result.joinToString(prefix = "SendMagicLinkRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    email: String = this.email,
    relay_to_pusher: Boolean = this.relay_to_pusher,
    unknownFields: ByteString = this.unknownFields,
  ): SendMagicLinkRequest = SendMagicLinkRequest(email, relay_to_pusher, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SendMagicLinkRequest> = object :
        ProtoAdapter<SendMagicLinkRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendMagicLinkRequest::class, 
      "type.googleapis.com/pnp.user.v1.SendMagicLinkRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/user/v1/magic_link.proto"
    ) {
      override fun encodedSize(value: SendMagicLinkRequest): Int {
        var size = value.unknownFields.size
        // Default values are skipped, so a request with an empty email, a false flag and no
        // unknown bytes has an encoded size of 0.
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
        if (value.relay_to_pusher != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(2, value.relay_to_pusher)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SendMagicLinkRequest) {
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
        if (value.relay_to_pusher != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.relay_to_pusher)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknown bytes first and then
      // tag 2 and tag 1 gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SendMagicLinkRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.relay_to_pusher != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.relay_to_pusher)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
      }

      override fun decode(reader: ProtoReader): SendMagicLinkRequest {
        var email: String = ""
        var relay_to_pusher: Boolean = false
        // Reads tags until the message ends. A repeated tag keeps its last value, and any tag
        // other than 1 or 2 goes into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> email = ProtoAdapter.STRING.decode(reader)
            2 -> relay_to_pusher = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendMagicLinkRequest(
          email = email,
          relay_to_pusher = relay_to_pusher,
          unknownFields = unknownFields
        )
      }

      // Only the unknown field bytes are cleared; the email and flag are kept as they are.
      override fun redact(value: SendMagicLinkRequest): SendMagicLinkRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
