/*
 * Models a proto3 message carrying a uint32 id and a boolean create_birthday_video flag, together
 * with the ProtoAdapter that sizes, writes, reads and redacts it. Writing skips any field still at
 * its default (0 or false), so such a field costs no bytes and decodes back to the same default.
 * Tags the adapter does not know are kept as raw bytes in unknownFields and written out again.
 * Those bytes also take part in equals and hashCode, and hashCode caches its result on the
 * instance.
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

/**
 * Immutable: change a value through copy, since newBuilder always throws.
 */
class ToggleBirthdayVideoRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "createBirthdayVideo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val create_birthday_video: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleBirthdayVideoRequest, Nothing>(ADAPTER, unknownFields) {
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ToggleBirthdayVideoRequest> =
        object : ProtoAdapter<ToggleBirthdayVideoRequest>(
          FieldEncoding.LENGTH_DELIMITED, 
          ToggleBirthdayVideoRequest::class, 
          "type.googleapis.com/pnp.recipient.v1.ToggleBirthdayVideoRequest", 
          Syntax.PROTO_3, 
          null, 
          "pnp/recipient/v1/recipient.proto"
        ) {
          // Adds the unknown bytes to the key-plus-value size of each non-default field; e.g. id =
          // 5 with the flag true gives 2 + 2 = 4 bytes, plus the unknown bytes.
          override fun encodedSize(value: ToggleBirthdayVideoRequest): Int {
            var size = value.unknownFields.size
            if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
            if (value.create_birthday_video) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.create_birthday_video)
            return size
          }

          override fun encode(writer: ProtoWriter, value: ToggleBirthdayVideoRequest) {
            if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
            if (value.create_birthday_video) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.create_birthday_video)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer fills its buffer from the end, so the fields go in the opposite
          // order to give the same bytes as the forward encode above.
          override fun encode(writer: ReverseProtoWriter, value: ToggleBirthdayVideoRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.create_birthday_video) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.create_birthday_video)
            if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
          }

          // Starts from the defaults, so absent tags leave 0 or false; if a tag repeats, the later
          // value overwrites the earlier one.
          override fun decode(reader: ProtoReader): ToggleBirthdayVideoRequest {
            var id = 0
            var create_birthday_video = false
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.UINT32.decode(reader)
                2 -> create_birthday_video = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ToggleBirthdayVideoRequest(
              id = id, 
              create_birthday_video = create_birthday_video, 
              unknownFields = unknownFields
            )
          }

          // Clears only unknownFields; id and the flag are kept because neither field is marked
          // redacted.
          override fun redact(value: ToggleBirthdayVideoRequest): ToggleBirthdayVideoRequest = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

      private const val serialVersionUID: Long = 0L
  }
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToggleBirthdayVideoRequest) return false
    // Unknown bytes count here, so two messages with equal id and flag but different unknown
    // fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (create_birthday_video != other.create_birthday_video) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that works out to 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + create_birthday_video.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists both fields even at their defaults and leaves unknownFields out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """create_birthday_video=$create_birthday_video"""
    return result.joinToString(prefix = "ToggleBirthdayVideoRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: Int = this.id,
    create_birthday_video: Boolean = this.create_birthday_video,
    unknownFields: ByteString = this.unknownFields,
  ): ToggleBirthdayVideoRequest = ToggleBirthdayVideoRequest(
    id = id,
    create_birthday_video = create_birthday_video,
    unknownFields = unknownFields
  )
}
