/*
 * Holds one unsigned 32-bit order id as a proto3 message, and its companion adapter measures,
 * writes and reads that message in protobuf wire format. Encoding skips the id when it is zero, so
 * a zero id and a missing field decode the same way. Tags the decoder does not know are kept as
 * raw bytes and written back after the known field.
 */
package ugm.sdk.pnp.ecommerce.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetOrderRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetOrderRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOrderRequest) return false
    // Unknown bytes count toward equality, so two requests with the same id but different
    // preserved unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means "not yet computed". A
    // message whose hash really is 0 is therefore recomputed on every call.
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
    return result.joinToString(prefix = "GetOrderRequest{", separator = ", ", postfix = "}")
  }

  fun copy(id: Int = this.id, unknownFields: ByteString = this.unknownFields): GetOrderRequest =
      GetOrderRequest(id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetOrderRequest> = object : ProtoAdapter<GetOrderRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOrderRequest::class, 
      "type.googleapis.com/pnp.ecommerce.v1.GetOrderRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v1/ecommerce.proto"
    ) {
      override fun encodedSize(value: GetOrderRequest): Int {
        var size = value.unknownFields.size
        // This must match exactly what encode writes. For example, id=5 costs one key byte plus
        // one varint byte, which is 2 bytes, plus any unknown bytes.
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetOrderRequest) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetOrderRequest) {
        // The reverse writer prepends, so writing unknown fields first puts them last in the
        // output, giving the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): GetOrderRequest {
        var id: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each occurrence overwrites the last, so the final
            // value wins.
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOrderRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes; the id is kept.
      override fun redact(value: GetOrderRequest): GetOrderRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
