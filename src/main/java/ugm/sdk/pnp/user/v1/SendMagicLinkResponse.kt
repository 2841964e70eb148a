/*
 * Holds the reply to a magic-link send: a pusher_channel string, an email_status_invalid flag and
 * any unknown field bytes, serialized through the companion ADAPTER. Writers size the message with
 * encodedSize before calling the forward or reverse encode. decode starts from the proto3 defaults
 * and overwrites them tag by tag. Instances are immutable, and changed values come only from copy.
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

public class SendMagicLinkResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pusherChannel",
        schemaIndex = 0,
    )
    public val pusher_channel: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "emailStatusInvalid",
        schemaIndex = 1,
    )
    public val email_status_invalid: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendMagicLinkResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and cannot be called from Kotlin; copy gives a modified instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendMagicLinkResponse) return false
    // Unknown bytes are compared as well as the two declared fields, so a response decoded with
    // extra tags differs from one built with the same values.
    if (unknownFields != other.unknownFields) return false
    if (pusher_channel != other.pusher_channel) return false
    if (email_status_invalid != other.email_status_invalid) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Computed once and stored in the base class field; since 0 marks an empty cache, a result of
    // exactly 0 is recalculated each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + pusher_channel.hashCode()
      result = result * 37 + email_status_invalid.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The channel string goes through sanitize before joining, and the flag prints as is, giving
    // text like SendMagicLinkResponse{pusher_channel=..., email_status_invalid=true}.
    result += """pusher_channel=${sanitize(pusher_channel)}"""
    result += """email_status_invalid=$email_status_invalid"""
    return result.joinToString(prefix = "SendMagicLinkResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including its unknown bytes.
   */
  public fun copy(
    pusher_channel: String = this.pusher_channel,
    email_status_invalid: Boolean = this.email_status_invalid,
    unknownFields: ByteString = this.unknownFields,
  ): SendMagicLinkResponse = SendMagicLinkResponse(pusher_channel, email_status_invalid,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SendMagicLinkResponse> = object :
        ProtoAdapter<SendMagicLinkResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendMagicLinkResponse::class, 
      "type.googleapis.com/pnp.user.v1.SendMagicLinkResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/user/v1/magic_link.proto"
    ) {
      override fun encodedSize(value: SendMagicLinkResponse): Int {
        var size = value.unknownFields.size
        // Only non-default fields add to the size. For example, with an empty channel and the flag
        // true, only tag 2 counts: one key byte plus one varint byte, so the size is 2 plus the
        // unknown byte count.
        if (value.pusher_channel != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.pusher_channel)
        if (value.email_status_invalid != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(2, value.email_status_invalid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SendMagicLinkResponse) {
        if (value.pusher_channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.pusher_channel)
        if (value.email_status_invalid != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.email_status_invalid)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in reverse tag order because this writer prepends, so the finished bytes read
      // tag 1, tag 2 and then the unknown bytes, as the forward encode writes them.
      override fun encode(writer: ReverseProtoWriter, value: SendMagicLinkResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.email_status_invalid != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.email_status_invalid)
        if (value.pusher_channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.pusher_channel)
      }

      override fun decode(reader: ProtoReader): SendMagicLinkResponse {
        var pusher_channel: String = ""
        var email_status_invalid: Boolean = false
        // Tags 1 and 2 overwrite the defaults, with the last occurrence winning. Other tags are
        // kept as unknown bytes, which forEachTag returns once the message ends.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> pusher_channel = ProtoAdapter.STRING.decode(reader)
            2 -> email_status_invalid = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendMagicLinkResponse(
          pusher_channel = pusher_channel,
          email_status_invalid = email_status_invalid,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes; pusher_channel and email_status_invalid are copied
      // unchanged.
      override fun redact(value: SendMagicLinkResponse): SendMagicLinkResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
