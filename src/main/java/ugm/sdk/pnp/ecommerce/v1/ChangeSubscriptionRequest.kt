/*
 * Holds two unsigned 32-bit protobuf fields, id under tag 1 and product_id under tag 2, as an
 * immutable Wire message. The companion ADAPTER converts it to and from the protobuf wire format.
 * A field equal to zero is left out on encode and read back as zero on decode, so zero and absent
 * cannot be told apart. Tags the decoder does not recognise are kept in unknownFields and written
 * out again after the known fields, so they survive a decode and re-encode round trip. Equality
 * and hashing cover both fields plus unknownFields.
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

class ChangeSubscriptionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productId",
    schemaIndex = 1
  )
  val product_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChangeSubscriptionRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so new instances must come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChangeSubscriptionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (product_id != other.product_id) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where zero means not yet computed; a
   * message whose hash really is 0 is recomputed on each call. Example: with unknownFields hash h,
   * id=1 and product_id=2, the result is (h*37+1)*37+2.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + product_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both fields are printed even when zero, while unknownFields never appear in the text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """product_id=$product_id"""
    return result.joinToString(prefix = "ChangeSubscriptionRequest{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    id: Int = this.id,
    product_id: Int = this.product_id,
    unknownFields: ByteString = this.unknownFields,
  ): ChangeSubscriptionRequest = ChangeSubscriptionRequest(id, product_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChangeSubscriptionRequest> = object :
        ProtoAdapter<ChangeSubscriptionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChangeSubscriptionRequest::class, 
      "type.googleapis.com/pnp.ecommerce.v1.ChangeSubscriptionRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v1/ecommerce.proto"
    ) {
      override fun encodedSize(value: ChangeSubscriptionRequest): Int {
        var size = value.unknownFields.size
        // These zero checks must match the ones in encode so the reported size equals the bytes
        // actually written.
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        if (value.product_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2,
            value.product_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ChangeSubscriptionRequest) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.product_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.product_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards
      // (unknownFields, tag 2, tag 1) to give the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ChangeSubscriptionRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.product_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.product_id)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      // If a tag appears more than once in the input, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): ChangeSubscriptionRequest {
        var id: Int = 0
        var product_id: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            2 -> product_id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChangeSubscriptionRequest(
          id = id,
          product_id = product_id,
          unknownFields = unknownFields
        )
      }

      // Keeps id and product_id as they are and only drops unknownFields, since neither field
      // carries a redacted flag.
      override fun redact(value: ChangeSubscriptionRequest): ChangeSubscriptionRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
