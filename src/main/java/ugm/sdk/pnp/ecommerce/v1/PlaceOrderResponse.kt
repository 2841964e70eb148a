/*
 * An immutable proto3 message holding an optional Order under tag 1 and an optional PostRedeem
 * under tag 4, together with the adapter that sizes, encodes, decodes and redacts it. Tags the
 * decoder does not recognise are kept as raw unknownFields bytes and written back out on encode,
 * so they survive a round trip. Use copy or the constructor to build variants.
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

/**
 * Response from order placement. Contains the order and
 * an optional PostRedeem.
 */
class PlaceOrderResponse(
  @WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.ecommerce.v1.Order#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val order: Order? = null,
  @WireField(
    tag = 4,
    adapter = "ugm.sdk.pnp.ecommerce.v1.PostRedeem#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "postRedeem",
    schemaIndex = 1,
  )
  val post_redeem: PostRedeem? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PlaceOrderResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so callers must use the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PlaceOrderResponse) return false
    // Unknown bytes count toward equality, so two messages with equal known fields but different
    // unrecognised tags compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (order != other.order) return false
    if (post_redeem != other.post_redeem) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // happens to be 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, with an unknownFields hash of 5 and a null order, this gives 5 * 37 + 0 =
      // 185.
      result = result * 37 + (order?.hashCode() ?: 0)
      result = result * 37 + (post_redeem?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out of the text, and unknownFields is never printed.
    if (order != null) result += """order=$order"""
    if (post_redeem != null) result += """post_redeem=$post_redeem"""
    return result.joinToString(prefix = "PlaceOrderResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    order: Order? = this.order,
    post_redeem: PostRedeem? = this.post_redeem,
    unknownFields: ByteString = this.unknownFields,
  ): PlaceOrderResponse = PlaceOrderResponse(order, post_redeem, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PlaceOrderResponse> = object : ProtoAdapter<PlaceOrderResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      PlaceOrderResponse::class,
      "type.googleapis.com/pnp.ecommerce.v1.PlaceOrderResponse",
      Syntax.PROTO_3,
      null,
      "pnp/ecommerce/v1/ecommerce.proto"
    ) {
      override fun encodedSize(`value`: PlaceOrderResponse): Int {
        // The size starts from the raw unknown bytes because they are appended verbatim.
        var size = value.unknownFields.size
        if (value.order != null) size += Order.ADAPTER.encodedSizeWithTag(1, value.order)
        if (value.post_redeem != null) size += PostRedeem.ADAPTER.encodedSizeWithTag(4, value.post_redeem)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PlaceOrderResponse) {
        if (value.order != null) Order.ADAPTER.encodeWithTag(writer, 1, value.order)
        if (value.post_redeem != null) PostRedeem.ADAPTER.encodeWithTag(writer, 4, value.post_redeem)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so fields are written in reverse to yield the
      // same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: PlaceOrderResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.post_redeem != null) PostRedeem.ADAPTER.encodeWithTag(writer, 4, value.post_redeem)
        if (value.order != null) Order.ADAPTER.encodeWithTag(writer, 1, value.order)
      }

      override fun decode(reader: ProtoReader): PlaceOrderResponse {
        var order: Order? = null
        var post_redeem: PostRedeem? = null
        // If a tag appears more than once, the later value replaces the earlier one instead of
        // merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order = Order.ADAPTER.decode(reader)
            4 -> post_redeem = PostRedeem.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PlaceOrderResponse(
          order = order,
          post_redeem = post_redeem,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted recursively, and unrecognised bytes are discarded.
      override fun redact(`value`: PlaceOrderResponse): PlaceOrderResponse = value.copy(
        order = value.order?.let(Order.ADAPTER::redact),
        post_redeem = value.post_redeem?.let(PostRedeem.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
