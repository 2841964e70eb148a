/*
 * Carries a single uint32 field, order_id, as a proto3 message, with ADAPTER to size, write, read
 * and redact it. A zero order_id is never written and decodes back to zero. Unrecognized tags
 * survive a round trip through unknownFields.
 */
package ugm.sdk.pnp.ecommerce.v2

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
 * order_id holds a uint32 in an Int, so an order_id of 0 cannot be told apart from an order_id
 * that was never set.
 */
class PurchaseResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderId",
    schemaIndex = 0,
  )
  val order_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PurchaseResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PurchaseResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (order_id != other.order_id) return false
    return true
  }

  /**
   * The value is cached after the first call unless the computed hash is 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_id=$order_id"""
    return result.joinToString(prefix = "PurchaseResponse{", separator = ", ", postfix = "}")
  }

  fun copy(order_id: Int = this.order_id, unknownFields: ByteString = this.unknownFields):
      PurchaseResponse = PurchaseResponse(order_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PurchaseResponse> = object : ProtoAdapter<PurchaseResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      PurchaseResponse::class, 
      "type.googleapis.com/pnp.ecommerce.v2.PurchaseResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v2/play_store.proto"
    ) {
      // UINT32 sizes the value as unsigned: 300 takes 1 tag byte plus 2 varint bytes, while -1 is
      // treated as 4294967295 and takes 1 plus 5.
      override fun encodedSize(value: PurchaseResponse): Int {
        var size = value.unknownFields.size
        if (value.order_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.order_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PurchaseResponse) {
        if (value.order_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.order_id)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first here because this writer builds its output from the end.
      override fun encode(writer: ReverseProtoWriter, value: PurchaseResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.order_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.order_id)
      }

      // Repeated tag 1 values overwrite one another, and any other tag is kept as unknown bytes.
      override fun decode(reader: ProtoReader): PurchaseResponse {
        var order_id: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PurchaseResponse(
          order_id = order_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and order_id is kept.
      override fun redact(value: PurchaseResponse): PurchaseResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
