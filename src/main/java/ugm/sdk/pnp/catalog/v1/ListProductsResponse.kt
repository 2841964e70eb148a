/*
 * Defines an immutable proto3 message that carries a repeated list of ProductDetails under tag 1,
 * plus any bytes it could not recognise. The companion ADAPTER handles wire sizing, forward and
 * reverse encoding, decoding and redaction, and the message methods build on it. Both equality and
 * the cached hash include unknownFields, so two decoded messages with the same products can still
 * differ. New values come from the constructor or copy, because newBuilder is not supported.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * Unknown fields captured during decoding are passed through here, so re-encoding the message
 * reproduces them.
 */
public class ListProductsResponse(
  product_details: List<ProductDetails> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListProductsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * The field is repeated under tag 1, and its JSON name is given as productDetails instead of the
   * snake_case property name.
   */
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.catalog.v1.ProductDetails#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "productDetails",
    schemaIndex = 0,
  )
  /**
   * Stores an immutable copy, so later changes to the list the caller passed in do not alter this
   * message.
   */
  public val product_details: List<ProductDetails> = immutableCopyOf("product_details",
      product_details)

  /**
   * Always throws AssertionError; use copy to derive modified instances.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListProductsResponse) return false
    // Unknown fields take part in equality, so identical product lists with different unrecognised
    // bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (product_details != other.product_details) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class with 0 meaning not yet computed. A hash that really is
    // 0 is recomputed on every call; otherwise the result is unknownFields.hashCode() * 37 +
    // product_details.hashCode().
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + product_details.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as ListProductsResponse{}.
    if (product_details.isNotEmpty()) result += """product_details=$product_details"""
    return result.joinToString(prefix = "ListProductsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(product_details: List<ProductDetails> = this.product_details,
      unknownFields: ByteString = this.unknownFields): ListProductsResponse =
      ListProductsResponse(product_details, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ListProductsResponse> = object :
        ProtoAdapter<ListProductsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListProductsResponse::class, 
      "type.googleapis.com/pnp.catalog.v1.ListProductsResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      // For each element, the repeated adapter counts the tag, the length prefix and the element's
      // bytes, then the raw unknown bytes are added.
      public override fun encodedSize(`value`: ListProductsResponse): Int = 
        ProductDetails.ADAPTER.asRepeated().encodedSizeWithTag(1, value.product_details) +
        value.unknownFields.size

      public override fun encode(writer: ProtoWriter, `value`: ListProductsResponse) {
        ProductDetails.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.product_details)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards, so writing unknownFields first
      // yields the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ListProductsResponse) {
        writer.writeBytes(value.unknownFields)
        ProductDetails.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.product_details)
      }

      public override fun decode(reader: ProtoReader): ListProductsResponse {
        val product_details = mutableListOf<ProductDetails>()
        // forEachTag returns the unrecognised fields it collected. Each occurrence of tag 1
        // appends one element, so the wire order is kept and repeated tags accumulate instead of
        // replacing earlier values.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_details.add(ProductDetails.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListProductsResponse(
          product_details = product_details,
          unknownFields = unknownFields
        )
      }

      // Redacts each element through its own adapter and drops the unknown fields, because their
      // contents cannot be checked for sensitive data.
      public override fun redact(`value`: ListProductsResponse): ListProductsResponse =
          value.copy(
        product_details = value.product_details.redactElements(ProductDetails.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
