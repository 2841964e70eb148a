/*
 * Holds a chat id, message text and an optional idempotency key as an immutable proto3 message,
 * and its companion ADAPTER encodes it to and decodes it from the protobuf wire format. chat_id
 * and message follow the default-omission rule: empty strings are not written and decode back as
 * empty. idempotency_key instead tracks presence through null, so an empty key is still sent and
 * stays distinct from no key. Tags that decode does not recognise are kept in unknownFields and
 * written back on encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class SendSupportChatMessageRequest(
  chat_id: String = "",
  message: String = "",
  idempotency_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendSupportChatMessageRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "chatId",
    schemaIndex = 0,
  )
  public val chat_id: String = chat_id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val message: String = message

  /**
   * This field has no OMIT_IDENTITY label because it is nullable: null, not the empty string,
   * marks it as absent.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "idempotencyKey",
    schemaIndex = 2,
  )
  public val idempotency_key: String? = idempotency_key

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * A null key and an empty key compare as different here, so a request with key "" is not equal
   * to one with no key.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendSupportChatMessageRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (chat_id != other.chat_id) return false
    if (message != other.message) return false
    if (idempotency_key != other.idempotency_key) return false
    return true
  }

  override fun hashCode(): Int {
    // Kotlin's hashCode on a null String? returns 0, so a missing key adds nothing beyond the
    // multiply by 37; the result is cached the same way, with 0 meaning not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + chat_id.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + idempotency_key.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """chat_id=${sanitize(chat_id)}"""
    result += """message=${sanitize(message)}"""
    // When the key is null it is left out of the text entirely rather than printed as null.
    if (idempotency_key != null) result += """idempotency_key=${sanitize(idempotency_key)}"""
    return result.joinToString(prefix = "SendSupportChatMessageRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    chat_id: String = this.chat_id,
    message: String = this.message,
    idempotency_key: String? = this.idempotency_key,
    unknownFields: ByteString = this.unknownFields,
  ): SendSupportChatMessageRequest = SendSupportChatMessageRequest(chat_id, message, idempotency_key, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SendSupportChatMessageRequest> = object : ProtoAdapter<SendSupportChatMessageRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendSupportChatMessageRequest::class, 
      "type.googleapis.com/pnp.customer_support.v1.SendSupportChatMessageRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/customer_support/v1/support_chat.proto"
    ) {
      // Unlike the other two fields, idempotency_key is counted without an empty check:
      // encodedSizeWithTag returns 0 for null, while an empty key still costs 2 bytes (tag plus
      // zero length).
      override fun encodedSize(value: SendSupportChatMessageRequest): Int {
        var size = value.unknownFields.size
        if (value.chat_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.chat_id)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.idempotency_key)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SendSupportChatMessageRequest) {
        if (value.chat_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.chat_id)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        // The key is written whenever it is non-null, including the empty string, so its presence
        // survives a round trip.
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.idempotency_key)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode for a writer that fills from the end: unknown fields first,
      // then tags 3, 2, 1.
      override fun encode(writer: ReverseProtoWriter, value: SendSupportChatMessageRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.idempotency_key)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.chat_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.chat_id)
      }

      // A key absent from the input stays null, while tag 3 with an empty payload decodes as "",
      // keeping the distinction that encode made.
      override fun decode(reader: ProtoReader): SendSupportChatMessageRequest {
        var chat_id: String = ""
        var message: String = ""
        var idempotency_key: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> chat_id = ProtoAdapter.STRING.decode(reader)
            2 -> message = ProtoAdapter.STRING.decode(reader)
            3 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendSupportChatMessageRequest(
          chat_id = chat_id,
          message = message,
          idempotency_key = idempotency_key,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields; chat_id, message and idempotency_key are kept as they are.
      override fun redact(value: SendSupportChatMessageRequest): SendSupportChatMessageRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
