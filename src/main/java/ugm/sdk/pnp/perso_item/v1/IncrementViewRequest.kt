/*
 * Holds one unsigned 32-bit id as an immutable proto3 message and converts it to and from protobuf
 * wire bytes through the companion ADAPTER, which the Message base class receives at construction.
 * Encoding skips the id when it is 0, so a default id and a missing one decode to the same value.
 * Tags other than 1 are kept as raw unknownFields and written back out, so they survive a decode
 * and encode round trip.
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

class IncrementViewRequest(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IncrementViewRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builder access is hidden from Kotlin and always throws, so new instances come only from the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IncrementViewRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning "not computed yet"; if the combined
   * value itself is 0 it is simply recomputed on the next call, giving the same result.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    return result.joinToString(prefix = "IncrementViewRequest{", separator = ", ", postfix = "}")
  }

  fun copy(id: Int = this.id, unknownFields: ByteString = this.unknownFields):
      IncrementViewRequest = IncrementViewRequest(id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IncrementViewRequest> = object :
        ProtoAdapter<IncrementViewRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      IncrementViewRequest::class, 
      "type.googleapis.com/pnp.perso_item.v1.IncrementViewRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      override fun encodedSize(`value`: IncrementViewRequest): Int {
        var size = value.unknownFields.size
        // Example: id 300 adds 1 tag byte plus 2 varint bytes, 3 bytes in all, on top of the
        // unknownFields length.
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IncrementViewRequest) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknownFields are written first here
      // to land after the id in the output, matching the forward encode layout.
      override fun encode(writer: ReverseProtoWriter, `value`: IncrementViewRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): IncrementViewRequest {
        var id: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the last, so the final id on
            // the wire wins.
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IncrementViewRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknownFields and keeps id unchanged.
      override fun redact(`value`: IncrementViewRequest): IncrementViewRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
