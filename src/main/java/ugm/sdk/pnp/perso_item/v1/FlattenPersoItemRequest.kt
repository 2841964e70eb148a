/*
 * Describes a request to flatten a perso item, made of an unsigned id, a string token and a
 * FlatteningType, and serializes it as a proto3 message through the companion ADAPTER. Each field
 * is left off the wire when it holds its identity value (0, empty string, STREAMING), so an
 * explicit STREAMING cannot be told from an absent type. Constructor order (id, token, type)
 * differs from tag order (1, 3, 2). Encode follows constructor order, while decode accepts tags in
 * any order. Unhandled tags and enum numbers with no constant end up in unknownFields, which are
 * emitted again and take part in equals and hashCode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class FlattenPersoItemRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0)
    val id: Int = 0,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1)
    val token: String = "",
    @field:WireField(tag = 2, adapter = "ugm.sdk.pnp.perso_item.v1.FlatteningType#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val type: FlatteningType = FlatteningType.STREAMING,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FlattenPersoItemRequest, Nothing>(ADAPTER, unknownFields) {

  /**
   * Always throws, so new values come from the constructor or copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    // token goes through sanitize rather than being printed raw. id and type are printed as they
    // are.
    result += """token=${sanitize(token)}"""
    result += """type=$type"""
    return result.joinToString(prefix = "FlattenPersoItemRequest{", separator = ", ", postfix = "}")
  }

  override fun equals(other: Any?): Boolean {
    if (other is FlattenPersoItemRequest) {
      return unknownFields == other.unknownFields
          && id == other.id
          && token == other.token
          && type == other.type
    }
    return false
  }

  override fun hashCode(): Int {
    // The cached hash is kept in the inherited hashCode field. A computed value of 0 is recomputed
    // on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + type.hashCode()
      hashCode = result
    }
    return result
  }

  fun copy(
    id: Int = this.id,
    token: String = this.token,
    type: FlatteningType = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): FlattenPersoItemRequest = FlattenPersoItemRequest(id, token, type, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FlattenPersoItemRequest> = object : ProtoAdapter<FlattenPersoItemRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      FlattenPersoItemRequest::class, 
      "type.googleapis.com/pnp.perso_item.v1.FlattenPersoItemRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      // For id = 1, token = "ab" and type STREAMING the size is 6. Field 1 takes a tag byte and
      // one varint byte. Field 3 takes a tag byte, a length byte and two UTF-8 bytes. type adds
      // nothing.
      override fun encodedSize(`value`: FlattenPersoItemRequest): Int {
        var size = value.unknownFields.size
        if (value.id != 0) size += UINT32.encodedSizeWithTag(1, value.id)
        if (value.token != "") size += STRING.encodedSizeWithTag(3, value.token)
        if (value.type != FlatteningType.STREAMING) size +=
            FlatteningType.ADAPTER.encodedSizeWithTag(2, value.type)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FlattenPersoItemRequest) {
        if (value.id != 0) UINT32.encodeWithTag(writer, 1, value.id)
        if (value.token != "") STRING.encodeWithTag(writer, 3, value.token)
        if (value.type != FlatteningType.STREAMING) FlatteningType.ADAPTER.encodeWithTag(writer, 2, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits unknown bytes, then tags 2, 3 and 1. The final bytes therefore
      // read 1, 3, 2, then unknown bytes, the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: FlattenPersoItemRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.type != FlatteningType.STREAMING) FlatteningType.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.token != "") STRING.encodeWithTag(writer, 3, value.token)
        if (value.id != 0) UINT32.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): FlattenPersoItemRequest {
        var id: Int = 0
        var token: String = ""
        // These start values match the constructor defaults, so fields absent from the input
        // decode as identity values.
        var type: FlatteningType = FlatteningType.STREAMING
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = UINT32.decode(reader)
            3 -> token = STRING.decode(reader)
            // A number with no FlatteningType constant leaves type at STREAMING. The number is
            // stored as a varint unknown field under tag 2, so encoding the message again still
            // carries the original number.
            2 -> try {
              type = FlatteningType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return FlattenPersoItemRequest(
          id = id,
          token = token,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed. The token is kept, because no field here is marked for
      // redaction.
      override fun redact(`value`: FlattenPersoItemRequest): FlattenPersoItemRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 for Java serialization of this message.
    private const val serialVersionUID: Long = 0L
  }
}
