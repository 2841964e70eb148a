/*
 * Carries the single unsigned id of a perso item to delete and serializes it as a proto3 message
 * through the companion ADAPTER. An id of 0 is the default and is left off the wire, so a default
 * instance encodes to only the unknown bytes it holds. Any tag other than 1 met while decoding is
 * kept in unknownFields, emitted again on encode and compared in equals and hashCode.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class DeletePersoItemRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0)
    val id: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeletePersoItemRequest, Nothing>(ADAPTER, unknownFields) {

  /**
   * Always throws, so build values with the constructor or copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    return result.joinToString(prefix = "DeletePersoItemRequest{", separator = ", ", postfix = "}")
  }

  override fun equals(other: Any?): Boolean {
    if (other is DeletePersoItemRequest) {
      return unknownFields == other.unknownFields
          && id == other.id
    }
    return false
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field. A true hash of 0 cannot be told apart
    // from "not cached", so it is recomputed each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      hashCode = result
    }
    return result
  }

  fun copy(
    id: Int = this.id,
    unknownFields: ByteString = this.unknownFields,
  ): DeletePersoItemRequest = DeletePersoItemRequest(id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeletePersoItemRequest> = object : ProtoAdapter<DeletePersoItemRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeletePersoItemRequest::class, 
      "type.googleapis.com/pnp.perso_item.v1.DeletePersoItemRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      // For id = 300 the size is 3: one tag byte plus a two-byte varint, since 300 needs more than
      // seven bits.
      override fun encodedSize(`value`: DeletePersoItemRequest): Int {
        var size = value.unknownFields.size
        if (value.id != 0) size += UINT32.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeletePersoItemRequest) {
        if (value.id != 0) UINT32.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // Writing back to front, the unknown bytes go first so that the final output matches the
      // forward encode: field 1, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: DeletePersoItemRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.id != 0) UINT32.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): DeletePersoItemRequest {
        var id: Int = 0
        // A repeated tag 1 overwrites the earlier value. Every other tag is collected into the
        // returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeletePersoItemRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes. The id stays as it is.
      override fun redact(`value`: DeletePersoItemRequest): DeletePersoItemRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
