/*
 * Carries a single uint32 id for a scenario-card lookup and converts it to and from protobuf bytes
 * through the companion ADAPTER. An id of 0 is the default and is not written. A request with id 0
 * and no unknown fields therefore encodes to zero bytes, and decoding empty input gives id 0. Tags
 * other than 1 are kept in unknownFields, which equals, hashCode and copy carry along and redact
 * clears.
 */
package ugm.sdk.pnp.catalog.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetScenarioCardRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScenarioCardRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScenarioCardRequest) return false
    // Unparsed tags count toward equality, so equal ids alone do not make two requests equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the hash cached on Message, where 0 means not yet computed, so a real hash of 0 is
    // recomputed on each call.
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
    // Yields, for example, GetScenarioCardRequest{id=42}. The id is printed even when it is 0.
    return result.joinToString(prefix = "GetScenarioCardRequest{", separator = ", ", postfix = "}")
  }

  fun copy(id: Int = this.id, unknownFields: ByteString = this.unknownFields):
      GetScenarioCardRequest = GetScenarioCardRequest(id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetScenarioCardRequest> = object :
        ProtoAdapter<GetScenarioCardRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScenarioCardRequest::class, 
      "type.googleapis.com/pnp.catalog.v1.GetScenarioCardRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      override fun encodedSize(value: GetScenarioCardRequest): Int {
        var size = value.unknownFields.size
        // An id of 42 costs one key byte plus one varint byte, 2 in total. An id of 300 needs two
        // varint bytes, making 3.
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetScenarioCardRequest) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetScenarioCardRequest) {
        // Written in reverse because the writer fills from the back, so the unknown bytes still
        // end up after tag 1.
        writer.writeBytes(value.unknownFields)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): GetScenarioCardRequest {
        var id: Int = 0
        // Reads until the message ends. A repeated tag 1 leaves the last id read, and other tags
        // are collected as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScenarioCardRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes and keeps the id.
      override fun redact(value: GetScenarioCardRequest): GetScenarioCardRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
