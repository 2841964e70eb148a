/*
 * Holds a request to delete a recipient by an unsigned 32-bit id and converts it to and from
 * proto3 binary through the companion ADAPTER. An id of 0 is never written and a missing tag
 * decodes to 0, so the two look the same on the wire. Unknown tags read during decode are kept in
 * unknownFields, written back after the id, and counted in equals and hashCode.
 */
package ugm.sdk.pnp.recipient.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

// Source: pnp/recipient/v1/recipient.proto
class DeleteRecipientRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteRecipientRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteRecipientRequest) return false
    // Preserved unknown bytes take part in equality, so requests with the same id can still
    // differ.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  /**
   * Combines the unknownFields hash and id with factor 37 and caches the value in the base class,
   * where 0 means not yet cached.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    return result.joinToString(prefix = "DeleteRecipientRequest{", separator = ", ", postfix = "}")
  }

  fun copy(id: Int = this.id, unknownFields: ByteString = this.unknownFields):
      DeleteRecipientRequest = DeleteRecipientRequest(id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeleteRecipientRequest> = object :
        ProtoAdapter<DeleteRecipientRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteRecipientRequest::class, 
      "type.googleapis.com/pnp.recipient.v1.DeleteRecipientRequest", 
      PROTO_3, 
      null, 
      "pnp/recipient/v1/recipient.proto"
    ) {
      // For example, id 5 takes one tag byte and one varint byte, 2 in total, while id 300 needs a
      // two-byte varint, so 3, and id 0 adds nothing.
      override fun encodedSize(`value`: DeleteRecipientRequest): Int {
        var size = value.unknownFields.size
        if (value.id != 0)
            size += UINT32.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeleteRecipientRequest) {
        if (value.id != 0)
            UINT32.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields go into the reverse buffer first so they land after the id in the final
      // bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: DeleteRecipientRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.id != 0)
            UINT32.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): DeleteRecipientRequest {
        var id: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read is kept.
            1 -> id = UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteRecipientRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes and keeps the id.
      override fun redact(`value`: DeleteRecipientRequest): DeleteRecipientRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
