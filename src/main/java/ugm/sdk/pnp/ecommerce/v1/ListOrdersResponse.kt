/*
 * Holds one page of order results, a list of Order messages plus a next_page_token string, and
 * converts it to and from the protobuf wire format. The ADAPTER in the companion object does all
 * encoding, decoding, sizing and redaction, and equals, hashCode and copy all treat the retained
 * unknownFields bytes as part of the value. Tag 1 carries repeated orders and tag 2 carries the
 * token. Any other tag read during decode is kept as unknown bytes and written back out unchanged
 * on encode.
 */
package ugm.sdk.pnp.ecommerce.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class ListOrdersResponse(
  orders: List<Order> = emptyList(),
  next_page_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListOrdersResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.ecommerce.v1.Order#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val orders: List<Order> = immutableCopyOf("orders", orders)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nextPageToken",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  /**
   * OMIT_IDENTITY means the empty string is never put on the wire, so a decoded message with no
   * tag 2 reads back as "".
   */
  public val next_page_token: String = next_page_token

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers, and any call through Java or reflection always ends in an
   * AssertionError.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListOrdersResponse) return false
    // Unknown field bytes count toward equality, so two responses with the same orders and token
    // still differ if they carried different unrecognised fields.
    if (unknownFields != other.unknownFields) return false
    if (orders != other.orders) return false
    if (next_page_token != other.next_page_token) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached on the message, with 0 meaning not yet computed, so a value whose hash
    // works out to exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + orders.hashCode()
      result = result * 37 + next_page_token.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (orders.isNotEmpty()) result += """orders=$orders"""
    // Unlike orders, which are left out when empty, the token is always shown, passed through
    // sanitize first.
    result += """next_page_token=${sanitize(next_page_token)}"""
    return result.joinToString(prefix = "ListOrdersResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    orders: List<Order> = this.orders,
    next_page_token: String = this.next_page_token,
    unknownFields: ByteString = this.unknownFields,
  ): ListOrdersResponse = ListOrdersResponse(orders, next_page_token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListOrdersResponse> = object : ProtoAdapter<ListOrdersResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListOrdersResponse::class, 
      "type.googleapis.com/pnp.ecommerce.v1.ListOrdersResponse", 
      PROTO_3, 
      null, 
      "pnp/ecommerce/v1/ecommerce.proto"
    ) {
      public override fun encodedSize(`value`: ListOrdersResponse): Int {
        var size = value.unknownFields.size
        // Each order is counted with its own tag and length prefix, and an empty list adds 0.
        size += Order.ADAPTER.asRepeated().encodedSizeWithTag(1, value.orders)
        // Mirrors the encode check, so the size stays equal to the bytes actually written, e.g. an
        // empty token adds nothing.
        if (value.next_page_token != "") size += STRING.encodedSizeWithTag(2, value.next_page_token)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ListOrdersResponse) {
        Order.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.orders)
        if (value.next_page_token != "") STRING.encodeWithTag(writer, 2, value.next_page_token)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ListOrdersResponse) {
        // The reverse writer fills from the end, so writing unknown bytes first, then tag 2, then
        // tag 1 yields the same order as the forward encode: orders, token, unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.next_page_token != "") STRING.encodeWithTag(writer, 2, value.next_page_token)
        Order.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.orders)
      }

      public override fun decode(reader: ProtoReader): ListOrdersResponse {
        // The list is made only when a tag 1 arrives, and a response with no orders falls back to
        // orEmpty.
        var orders: MutableList<Order>? = null
        var next_page_token: String = ""
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> {
              if (orders == null) {
                orders = mutableListOf<  Order>()
              }
              orders.add(Order.ADAPTER.decode(reader))
            }
            // If tag 2 appears more than once, the last value read wins.
            2 -> next_page_token = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Unknown fields are the bytes skipped by readUnknownField between beginMessage and this
        // call.
        return ListOrdersResponse(
          orders = orders.orEmpty(),
          next_page_token = next_page_token,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // The token is kept as is, each order goes through Order's redaction, and the unknown bytes
      // are dropped.
      public override fun redact(`value`: ListOrdersResponse): ListOrdersResponse = value.copy(
        orders = value.orders.redactElements(Order.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
