/*
 * Holds a response listing order ids as a packed repeated unsigned 32-bit field, and converts it
 * to and from protocol buffer bytes through the companion ADAPTER. The ids are written as one
 * tag-1 record whose payload is the run of varint values, and that record is sized and written by
 * UINT32.asPacked(). decode collects the values into a list that is sized the first time tag 1 is
 * seen. The property is built through immutableCopyOf, and the unrecognised field bytes are kept
 * by Message for equality, hashing and re-encoding.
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
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class RestorePurchasesResponse(
  order_ids: List<Int> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RestorePurchasesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.PACKED,
    jsonName = "orderIds",
    schemaIndex = 0,
  )
  /**
   * Ids are Kotlin Ints holding unsigned values, so ids of 2^31 or more appear as negative
   * numbers.
   */
  val order_ids: List<Int> = immutableCopyOf("order_ids", order_ids)

  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RestorePurchasesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (order_ids != other.order_ids) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_ids.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty id list is left out, so an empty response prints as RestorePurchasesResponse{}.
    if (order_ids.isNotEmpty()) result += "order_ids=$order_ids"
    return result.joinToString(prefix = "RestorePurchasesResponse{", separator = ", ", postfix = "}")
  }

  fun copy(order_ids: List<Int> = this.order_ids, unknownFields: ByteString = this.unknownFields):
      RestorePurchasesResponse = RestorePurchasesResponse(order_ids, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RestorePurchasesResponse> = object :
        ProtoAdapter<RestorePurchasesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RestorePurchasesResponse::class, 
      "type.googleapis.com/pnp.ecommerce.v2.RestorePurchasesResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v2/play_store.proto"
    ) {
      override fun encodedSize(value: RestorePurchasesResponse): Int {
        var size = value.unknownFields.size
        // Packed encoding puts all ids behind a single tag and length. For example, ids 1 and 300
        // take one and two varint bytes, giving a 3-byte payload inside one record.
        size += ProtoAdapter.UINT32.asPacked().encodedSizeWithTag(1, value.order_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RestorePurchasesResponse) {
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 1, value.order_ids)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RestorePurchasesResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT32.asPacked().encodeWithTag(writer, 1, value.order_ids)
      }

      override fun decode(reader: ProtoReader): RestorePurchasesResponse {
        // The list stays null until the first tag-1 value, so that its capacity can be taken from
        // the reader at that point.
        var order_ids: MutableList<Int>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              if (order_ids == null) {
                // Pre-size from the remaining field bytes; each value takes at least one byte.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                // The capacity counts bytes, not values. For example, the 3-byte payload for ids 1
                // and 300 gives a capacity of 3 while only 2 ids are added; the /1 is the minimum
                // bytes per value.
                order_ids = ArrayList(initialCapacity)
              }
              // Each step through this branch adds one decoded value, and later tag-1 steps append
              // to the list created above.
              order_ids!!.add(ProtoAdapter.UINT32.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return RestorePurchasesResponse(
          order_ids = order_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Keeps every order id and drops only the unrecognised bytes.
      override fun redact(value: RestorePurchasesResponse): RestorePurchasesResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
