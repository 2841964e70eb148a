/*
 * Holds a protobuf response with one repeated field of InfoMessage values under tag 1, and
 * converts it to and from bytes through the companion ADAPTER. Decoding reads tags in order,
 * appends one InfoMessage per tag-1 record and keeps all other tags as unknownFields bytes. The
 * constructor then freezes the list. Writing, sizing and redacting all start from that frozen list
 * and those bytes, so unrecognised data is carried through a round trip unchanged.
 */
package ugm.sdk.pnp.application.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ListInfoMessagesResponse(
  info_messages: List<InfoMessage> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ListInfoMessagesResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * In JSON the field is named infoMessages, while the Kotlin property and toString keep
   * info_messages.
   */
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.application.v1.InfoMessage#ADAPTER",
    jsonName = "infoMessages",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument is copied into an immutable list, so mutating the original afterwards
   * has no effect here.
   */
  val info_messages: List<InfoMessage> = immutableCopyOf("info_messages", info_messages)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListInfoMessagesResponse) return false
    // Two responses with the same messages but different unrecognised bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (info_messages != other.info_messages) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A cached value of zero means the hash is not yet stored, so a true hash of zero is
    // recomputed each time. For example, hashes of 4 for the unknown bytes and 1 for the list give
    // 4*37+1 = 149.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + info_messages.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nothing is printed for an empty list, so such a response shows as
    // ListInfoMessagesResponse{}.
    if (info_messages.isNotEmpty()) result += """info_messages=$info_messages"""
    return result.joinToString(prefix =
        "ListInfoMessagesResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's current value, including its unknown bytes.
   */
  fun copy(info_messages: List<InfoMessage> = this.info_messages, unknownFields: ByteString =
      this.unknownFields): ListInfoMessagesResponse = ListInfoMessagesResponse(info_messages,
      unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ListInfoMessagesResponse> = object :
        ProtoAdapter<ListInfoMessagesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListInfoMessagesResponse::class, 
      "type.googleapis.com/pnp.application.v1.ListInfoMessagesResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/application/v1/info_message.proto"
    ) {
      override fun encodedSize(`value`: ListInfoMessagesResponse): Int {
        var size = value.unknownFields.size
        // An empty list contributes zero bytes, so the total is then just the unknown-field
        // length.
        size += InfoMessage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.info_messages)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListInfoMessagesResponse) {
        // Each InfoMessage becomes its own length-delimited tag-1 record, in list order, followed
        // by the preserved unknown bytes.
        InfoMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.info_messages)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListInfoMessagesResponse) {
        // The reverse writer fills its buffer from the end, so unknown bytes are written first to
        // end up after the messages, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        InfoMessage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.info_messages)
      }

      override fun decode(reader: ProtoReader): ListInfoMessagesResponse {
        val info_messages = mutableListOf<InfoMessage>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record decodes to a single InfoMessage, which is appended to keep the
            // order read.
            1 -> info_messages.add(InfoMessage.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListInfoMessagesResponse(
          info_messages = info_messages,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted by InfoMessage's adapter, and all unknown field bytes are removed
      // from the copy.
      override fun redact(`value`: ListInfoMessagesResponse): ListInfoMessagesResponse =
          value.copy(
        info_messages = value.info_messages.redactElements(InfoMessage.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
