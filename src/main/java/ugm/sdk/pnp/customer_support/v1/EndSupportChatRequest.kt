/*
 * Holds the request to end a support chat, a single chat_id string, and turns it into protobuf
 * bytes and back through the companion ADAPTER. An empty chat_id is the proto3 default and is
 * never written, so decoding empty input gives chat_id "". Unrecognised tags are kept as raw bytes
 * in unknownFields and written back on encode. Instances are immutable; copy makes a changed
 * instance.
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

public class EndSupportChatRequest(
  chat_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EndSupportChatRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "chatId",
    schemaIndex = 0,
  )
  public val chat_id: String = chat_id

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; use copy to derive a changed request.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EndSupportChatRequest) return false
    // Unknown bytes count toward equality, so otherwise identical requests decoded from different
    // inputs may differ.
    if (unknownFields != other.unknownFields) return false
    if (chat_id != other.chat_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited hashCode field; 0 marks "not yet computed".
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + chat_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """chat_id=${sanitize(chat_id)}"""
    return result.joinToString(prefix = "EndSupportChatRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(chat_id: String = this.chat_id, unknownFields: ByteString = this.unknownFields):
      EndSupportChatRequest = EndSupportChatRequest(chat_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EndSupportChatRequest> = object :
        ProtoAdapter<EndSupportChatRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      EndSupportChatRequest::class, 
      "type.googleapis.com/pnp.customer_support.v1.EndSupportChatRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/customer_support/v1/support_chat.proto"
    ) {
      override fun encodedSize(value: EndSupportChatRequest): Int {
        var size = value.unknownFields.size
        // Example: chat_id "abc" adds one key byte, one length byte and three data bytes, 5 in
        // total; "" adds nothing.
        if (value.chat_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.chat_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EndSupportChatRequest) {
        if (value.chat_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.chat_id)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer builds output back to front, so
      // they end up after chat_id as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: EndSupportChatRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.chat_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.chat_id)
      }

      override fun decode(reader: ProtoReader): EndSupportChatRequest {
        var chat_id: String = ""
        // If tag 1 repeats, the last value wins; other tags go to unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> chat_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EndSupportChatRequest(
          chat_id = chat_id,
          unknownFields = unknownFields
        )
      }

      // Keeps chat_id as is and only clears unknownFields.
      override fun redact(value: EndSupportChatRequest): EndSupportChatRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
