/*
 * Models a proto3 message carrying one boolean, create_birthday_video, with the ProtoAdapter that
 * sizes, writes, reads and redacts it. A false flag is never written, so a message with no unknown
 * fields encodes to zero bytes, and an empty input decodes to false. Unknown tags read during
 * decode are kept in unknownFields, written back on encode and compared in equals and hashCode.
 */
package ugm.sdk.pnp.recipient.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

class ToggleBirthdayVideoResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "createBirthdayVideo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val create_birthday_video: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleBirthdayVideoResponse, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ToggleBirthdayVideoResponse> =
        object : ProtoAdapter<ToggleBirthdayVideoResponse>(
          FieldEncoding.LENGTH_DELIMITED, 
          ToggleBirthdayVideoResponse::class, 
          "type.googleapis.com/pnp.recipient.v1.ToggleBirthdayVideoResponse", 
          Syntax.PROTO_3, 
          null, 
          "pnp/recipient/v1/recipient.proto"
        ) {
          override fun encodedSize(value: ToggleBirthdayVideoResponse): Int {
            var size = value.unknownFields.size
            // Only a true flag adds bytes: one key byte for tag 1 plus one value byte, so the size
            // is 2 plus the unknown bytes.
            if (value.create_birthday_video) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.create_birthday_video)
            return size
          }

          override fun encode(writer: ProtoWriter, value: ToggleBirthdayVideoResponse) {
            if (value.create_birthday_video) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.create_birthday_video)
            writer.writeBytes(value.unknownFields)
          }

          // Unknown bytes go first here because the reverse writer builds from the end, which
          // leaves them after the field, as in the forward encode.
          override fun encode(writer: ReverseProtoWriter, value: ToggleBirthdayVideoResponse) {
            writer.writeBytes(value.unknownFields)
            if (value.create_birthday_video) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.create_birthday_video)
          }

          override fun decode(reader: ProtoReader): ToggleBirthdayVideoResponse {
            var create_birthday_video = false
            // forEachTag returns the bytes of every tag routed to readUnknownField; a repeated tag
            // 1 leaves the last value read.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> create_birthday_video = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ToggleBirthdayVideoResponse(
              create_birthday_video = create_birthday_video, 
              unknownFields = unknownFields
            )
          }

          // Drops the unknown bytes but keeps the flag, which is not marked redacted.
          override fun redact(value: ToggleBirthdayVideoResponse): ToggleBirthdayVideoResponse = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

      private const val serialVersionUID: Long = 0L
  }

  /**
   * Always throws AssertionError; use copy to change values.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToggleBirthdayVideoResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (create_birthday_video != other.create_birthday_video) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field; a computed 0 looks uncached, so it is worked out again
   * on the next call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + create_birthday_video.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Always prints the flag and never the unknown fields.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """create_birthday_video=$create_birthday_video"""
    return result.joinToString(prefix = "ToggleBirthdayVideoResponse{", separator = ", ", postfix = "}")
  }

  fun copy(create_birthday_video: Boolean = this.create_birthday_video, unknownFields: ByteString =
      this.unknownFields): ToggleBirthdayVideoResponse = ToggleBirthdayVideoResponse(create_birthday_video, unknownFields)
}
