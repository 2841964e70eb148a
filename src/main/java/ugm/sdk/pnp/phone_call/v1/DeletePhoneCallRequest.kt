/*
 * Immutable proto3 message holding a single uint32 id, with the companion ADAPTER handling its
 * size, encoding, decoding and redaction. An id of 0 is the identity value: it is never written,
 * and a message with no tag 1 decodes back to 0. Unrecognised tags are collected into
 * unknownFields and written back out after the id.
 */
package ugm.sdk.pnp.phone_call.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class DeletePhoneCallRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeletePhoneCallRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; instances come from the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeletePhoneCallRequest) return false
    // Preserved unknown bytes count toward equality, not only the id.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  public override fun hashCode(): Int {
    // Computed once and cached in the inherited field, where 0 doubles as the not-yet-computed
    // marker.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += "id=$id"
    return result.joinToString(prefix = "DeletePhoneCallRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(id: Int = this.id, unknownFields: ByteString = this.unknownFields):
      DeletePhoneCallRequest = DeletePhoneCallRequest(id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeletePhoneCallRequest> = object :
        ProtoAdapter<DeletePhoneCallRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeletePhoneCallRequest::class, 
      "type.googleapis.com/pnp.phone_call.v1.DeletePhoneCallRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/phone_call/v1/phone_call.proto"
    ) {
      public override fun encodedSize(`value`: DeletePhoneCallRequest): Int {
        var size = value.unknownFields.size
        // Id 0 adds no bytes; id 300 adds 3, one for the key and two for the varint value.
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DeletePhoneCallRequest): Unit {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: DeletePhoneCallRequest): Unit
          {
        // Unknown bytes go first because the reverse writer prepends, which leaves the id ahead of
        // them in the output.
        writer.writeBytes(value.unknownFields)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): DeletePhoneCallRequest {
        var id: Int = 0
        // The last tag-1 value read wins; other tags are kept as unknown bytes rather than
        // rejected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeletePhoneCallRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // The id is kept as is; only the unknown bytes are cleared.
      public override fun redact(`value`: DeletePhoneCallRequest): DeletePhoneCallRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
