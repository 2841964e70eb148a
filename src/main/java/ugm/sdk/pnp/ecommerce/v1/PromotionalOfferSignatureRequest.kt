/*
 * Carries two string identifiers, product and offer, as an immutable proto3 message, with a
 * companion ADAPTER for protobuf encoding and decoding. Both fields default to "", are skipped on
 * encode when empty and come back as "" on decode, so an unset identifier and an empty one cannot
 * be told apart. Tags the decoder does not recognize are kept in unknownFields, re-emitted after
 * the known fields on encode, and included in equals and hashCode. New values come from the
 * constructor or copy.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class PromotionalOfferSignatureRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productIdentifier",
    schemaIndex = 0,
  )
  val product_identifier: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "offerIdentifier",
    schemaIndex = 1,
  )
  val offer_identifier: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PromotionalOfferSignatureRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so changed values must be made with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PromotionalOfferSignatureRequest) return false
    // Preserved unknown bytes count toward equality, so messages that differ only there compare
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (product_identifier != other.product_identifier) return false
    if (offer_identifier != other.offer_identifier) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the inherited hashCode field as a cache where 0 means not yet computed. A true hash of
    // 0 is simply recomputed each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + product_identifier.hashCode()
      result = result * 37 + offer_identifier.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both identifiers are always printed, even when empty, after passing through sanitize.
    result += """product_identifier=${sanitize(product_identifier)}"""
    result += """offer_identifier=${sanitize(offer_identifier)}"""
    return result.joinToString(prefix = "PromotionalOfferSignatureRequest{", separator = ", ",
        postfix = "}")
  }

  fun copy(
    product_identifier: String = this.product_identifier,
    offer_identifier: String = this.offer_identifier,
    unknownFields: ByteString = this.unknownFields,
  ): PromotionalOfferSignatureRequest =
      PromotionalOfferSignatureRequest(product_identifier, offer_identifier, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PromotionalOfferSignatureRequest> = object :
        ProtoAdapter<PromotionalOfferSignatureRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      PromotionalOfferSignatureRequest::class, 
      "type.googleapis.com/pnp.ecommerce.v1.PromotionalOfferSignatureRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v1/app_store.proto"
    ) {
      // Must keep the same empty-string checks as the encoders so the computed size matches the
      // written bytes. Example: product_identifier "sku1" with an empty offer_identifier gives 1
      // key byte + 1 length byte + 4 data bytes = 6, plus the unknown field size. Tag 2 adds
      // nothing.
      override fun encodedSize(`value`: PromotionalOfferSignatureRequest): Int {
        var size = value.unknownFields.size
        if (value.product_identifier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.product_identifier)
        if (value.offer_identifier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.offer_identifier)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PromotionalOfferSignatureRequest) {
        if (value.product_identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_identifier)
        if (value.offer_identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.offer_identifier)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front because ReverseProtoWriter prepends. The final bytes therefore match
      // the forward encoder: tag 1, then tag 2, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: PromotionalOfferSignatureRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.offer_identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.offer_identifier)
        if (value.product_identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.product_identifier)
      }

      override fun decode(reader: ProtoReader): PromotionalOfferSignatureRequest {
        var product_identifier: String = ""
        var offer_identifier: String = ""
        // Unrecognized tags are captured into the returned unknown field bytes. If a known tag
        // repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_identifier = ProtoAdapter.STRING.decode(reader)
            2 -> offer_identifier = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PromotionalOfferSignatureRequest(
          product_identifier = product_identifier,
          offer_identifier = offer_identifier,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only unknownFields. Both identifiers are returned unchanged and stay
      // visible in redacted output.
      override fun redact(`value`: PromotionalOfferSignatureRequest): PromotionalOfferSignatureRequest = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
