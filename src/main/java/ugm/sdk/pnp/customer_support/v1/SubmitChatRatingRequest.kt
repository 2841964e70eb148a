/*
 * Holds a chat rating request's four fields plus any unrecognized wire bytes, and converts it to
 * and from protobuf binary through the companion ADAPTER, which is passed to the Message base
 * class at construction. Encoding skips chat_id when empty and rating when zero, while comment and
 * idempotency_key are written only when non-null. Decoding starts from those same defaults, so
 * absent tags leave them in place, and it keeps unknown tags in unknownFields. Equality, hashing
 * and copy cover all five values, and the hash is cached in the base class after it is first
 * computed.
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

class SubmitChatRatingRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "chatId",
    schemaIndex = 0,
  )
  val chat_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val rating: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  val comment: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "idempotencyKey",
    schemaIndex = 3,
  )
  val idempotency_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitChatRatingRequest, Nothing>(ADAPTER, unknownFields) {
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitChatRatingRequest> = object : ProtoAdapter<SubmitChatRatingRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitChatRatingRequest::class, 
      "type.googleapis.com/pnp.customer_support.v1.SubmitChatRatingRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/customer_support/v1/support_chat.proto"
    ) {
      // The total must match what encode writes byte for byte; for example, chat_id "ab" adds one
      // key byte, one length byte and two content bytes, 4 in all, while a null comment or key
      // adds nothing.
      override fun encodedSize(value: SubmitChatRatingRequest): Int {
        var size = value.unknownFields.size
        if (value.chat_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.chat_id)
        if (value.rating != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.rating)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.comment)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.idempotency_key)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubmitChatRatingRequest) {
        // The forward writer emits fields in ascending tag order, then appends the preserved
        // unknown bytes last.
        if (value.chat_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.chat_id)
        if (value.rating != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rating)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.comment)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.idempotency_key)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards, so fields go in descending tag
      // order and unknown bytes first, giving the same final layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SubmitChatRatingRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.idempotency_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.comment)
        if (value.rating != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rating)
        if (value.chat_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.chat_id)
      }

      override fun decode(reader: ProtoReader): SubmitChatRatingRequest {
        var chat_id: String = ""
        var rating: Int = 0
        var comment: String? = null
        var idempotency_key: String? = null
        // forEachTag reads tags until the message ends and returns the bytes collected by
        // readUnknownField; if a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> chat_id = ProtoAdapter.STRING.decode(reader)
            2 -> rating = ProtoAdapter.INT32.decode(reader)
            3 -> comment = ProtoAdapter.STRING.decode(reader)
            4 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitChatRatingRequest(
          chat_id = chat_id,
          rating = rating,
          comment = comment,
          idempotency_key = idempotency_key,
          unknownFields = unknownFields
        )
      }

      // Redaction only strips unknown bytes; no field is marked redacted, so chat_id, rating,
      // comment and idempotency_key all survive.
      override fun redact(value: SubmitChatRatingRequest): SubmitChatRatingRequest = value.copy(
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

  /**
   * unknownFields takes part in the comparison, so two requests with identical fields but
   * different unrecognized bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitChatRatingRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (chat_id != other.chat_id) return false
    if (rating != other.rating) return false
    if (comment != other.comment) return false
    if (idempotency_key != other.idempotency_key) return false
    return true
  }

  public override fun hashCode(): Int {
    // A stored 0 means not yet computed, so a message whose combined hash happens to be 0 is
    // recomputed on every call rather than read from the cache.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + chat_id.hashCode()
      result = result * 37 + rating.hashCode()
      result = result * 37 + (comment?.hashCode() ?: 0)
      result = result * 37 + (idempotency_key?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // chat_id and rating always print, even at their defaults, while the nullable fields appear
    // only when set; sanitize escapes the string values.
    result += """chat_id=${sanitize(chat_id)}"""
    result += """rating=$rating"""
    if (comment != null) result += """comment=${sanitize(comment)}"""
    if (idempotency_key != null) result += """idempotency_key=${sanitize(idempotency_key)}"""
    return result.joinToString(prefix = "SubmitChatRatingRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new instance with the chosen values replaced and the rest carried over; the original
   * is left unchanged because every property is a val.
   */
  public fun copy(
    chat_id: String = this.chat_id,
    rating: Int = this.rating,
    comment: String? = this.comment,
    idempotency_key: String? = this.idempotency_key,
    unknownFields: ByteString = this.unknownFields,
  ): SubmitChatRatingRequest = SubmitChatRatingRequest(chat_id, rating, comment, idempotency_key,
      unknownFields)
}
