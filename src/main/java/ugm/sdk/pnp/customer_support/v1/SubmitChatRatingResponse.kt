/*
 * Represents a rating reply that declares no fields, so the adapter's size, both encoders and
 * decode deal only with unrecognized bytes. Those bytes are kept whole, so decoding and
 * re-encoding reproduces them unchanged. Equality and hashing depend only on those bytes.
 */
package ugm.sdk.pnp.customer_support.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class SubmitChatRatingResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitChatRatingResponse, Nothing>(ADAPTER, unknownFields) {
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitChatRatingResponse> = object : ProtoAdapter<SubmitChatRatingResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitChatRatingResponse::class, 
      "type.googleapis.com/pnp.customer_support.v1.SubmitChatRatingResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/customer_support/v1/support_chat.proto"
    ) {
      // The size is just the preserved unknown bytes, so a freshly built response encodes to zero
      // bytes.
      override fun encodedSize(value: SubmitChatRatingResponse): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: SubmitChatRatingResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SubmitChatRatingResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SubmitChatRatingResponse {
        // Every tag is unknown to this message, so each one is passed straight to readUnknownField
        // and collected.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return SubmitChatRatingResponse(
          unknownFields = unknownFields
        )
      }

      // Because unknown bytes are the only content, redacting always yields an empty response.
      override fun redact(value: SubmitChatRatingResponse): SubmitChatRatingResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitChatRatingResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text omits unknownFields, so every instance prints the same string whatever bytes it
   * holds.
   */
  public override fun toString(): String = "SubmitChatRatingResponse{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): SubmitChatRatingResponse =
      SubmitChatRatingResponse(unknownFields)
}
