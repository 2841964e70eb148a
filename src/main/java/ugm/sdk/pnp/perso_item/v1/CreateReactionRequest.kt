/*
 * Holds a request that pairs a perso item id with a file id, and converts it to and from protobuf
 * binary form through the ADAPTER in its companion. Both fields are proto3 unsigned 32-bit scalars
 * held in Int. A value of 0 is never written, so a field missing from the input reads back as 0.
 * Tags the decoder does not handle, including the unused tag 2, are kept in unknownFields. They
 * are written back out on encode and count in equals and hashCode.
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

class CreateReactionRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY,
            jsonName = "persoItemId", schemaIndex = 0)
    val perso_item_id: Int = 0,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY,
            jsonName = "fileId", schemaIndex = 1)
    val file_id: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateReactionRequest, Nothing>(ADAPTER, unknownFields) {

  /**
   * Always throws, so new values must come from the constructor or from copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """perso_item_id=$perso_item_id"""
    result += """file_id=$file_id"""
    return result.joinToString(prefix = "CreateReactionRequest{", separator = ", ", postfix = "}")
  }

  override fun equals(other: Any?): Boolean {
    if (other is CreateReactionRequest) {
      // Two messages with the same ids but different kept unknown bytes are not equal.
      return unknownFields == other.unknownFields
          && perso_item_id == other.perso_item_id
          && file_id == other.file_id
    }
    return false
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field. If the computed hash is exactly 0, it
    // looks the same as "not yet computed" and is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + perso_item_id.hashCode()
      result = result * 37 + file_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Returns a new instance and leaves this one unchanged. Fields not passed keep their current
   * values, including the kept unknown bytes.
   */
  fun copy(
    perso_item_id: Int = this.perso_item_id,
    file_id: Int = this.file_id,
    unknownFields: ByteString = this.unknownFields,
  ): CreateReactionRequest = CreateReactionRequest(perso_item_id, file_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateReactionRequest> = object : ProtoAdapter<CreateReactionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateReactionRequest::class, 
      "type.googleapis.com/pnp.perso_item.v1.CreateReactionRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      // This must agree byte for byte with encode. For perso_item_id = 5 and file_id = 0 the size
      // is 2: one tag byte for field 1 plus one varint byte, and file_id adds nothing.
      override fun encodedSize(`value`: CreateReactionRequest): Int {
        var size = value.unknownFields.size
        if (value.perso_item_id != 0) size += UINT32.encodedSizeWithTag(1, value.perso_item_id)
        if (value.file_id != 0) size += UINT32.encodedSizeWithTag(3, value.file_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateReactionRequest) {
        if (value.perso_item_id != 0) UINT32.encodeWithTag(writer, 1, value.perso_item_id)
        if (value.file_id != 0) UINT32.encodeWithTag(writer, 3, value.file_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the back, so the unknown bytes go first and tag 1 goes last.
      // This gives the same byte order as the forward encode above.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateReactionRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.file_id != 0) UINT32.encodeWithTag(writer, 3, value.file_id)
        if (value.perso_item_id != 0) UINT32.encodeWithTag(writer, 1, value.perso_item_id)
      }

      override fun decode(reader: ProtoReader): CreateReactionRequest {
        var perso_item_id: Int = 0
        var file_id: Int = 0
        // forEachTag reads to the end of the message and returns the bytes of every tag it does
        // not handle. If a tag appears twice, its last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> perso_item_id = UINT32.decode(reader)
            3 -> file_id = UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateReactionRequest(
          perso_item_id = perso_item_id,
          file_id = file_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. Both ids are kept because neither is marked for
      // redaction.
      override fun redact(`value`: CreateReactionRequest): CreateReactionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
