/*
 * Holds one receipt string as a proto3 message and turns it into and out of protobuf bytes through
 * the ADAPTER in the companion object. Size calculation, both encoders and the decoder all treat
 * an empty receipt as absent, so it is never written and an input without tag 1 decodes back to
 * "". Fields with tags other than 1 are kept as raw bytes in unknownFields, written back out on
 * encode, and counted in equality and hashing.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class FindReceiptLinkedAccountsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val receipt: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FindReceiptLinkedAccountsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so callers that need a changed instance must use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FindReceiptLinkedAccountsRequest) return false
    // Preserved unknown bytes are part of identity, so two requests with the same receipt but
    // different extra fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (receipt != other.receipt) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means "not computed yet"; a message whose real
    // hash is 0 is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + receipt.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The receipt goes through sanitize before it is placed in the text, and it is listed even
    // when empty.
    result += """receipt=${sanitize(receipt)}"""
    return result.joinToString(prefix = "FindReceiptLinkedAccountsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(receipt: String = this.receipt, unknownFields: ByteString = this.unknownFields):
      FindReceiptLinkedAccountsRequest = FindReceiptLinkedAccountsRequest(receipt, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FindReceiptLinkedAccountsRequest> = object :
        ProtoAdapter<FindReceiptLinkedAccountsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      FindReceiptLinkedAccountsRequest::class, 
      "type.googleapis.com/pnp.ecommerce.v1.FindReceiptLinkedAccountsRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v1/app_store.proto"
    ) {
      override fun encodedSize(value: FindReceiptLinkedAccountsRequest): Int {
        var size = value.unknownFields.size
        // The empty check must match the one in both encoders, or the reported size would not
        // match the bytes actually written.
        if (value.receipt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.receipt)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FindReceiptLinkedAccountsRequest) {
        if (value.receipt != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.receipt)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: FindReceiptLinkedAccountsRequest) {
        // The reverse writer fills its buffer from the end, so unknown fields go first here to
        // land after field 1, giving the same byte order as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.receipt != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.receipt)
      }

      override fun decode(reader: ProtoReader): FindReceiptLinkedAccountsRequest {
        var receipt: String = ""
        // Bytes for tags other than 1 are collected and returned; if tag 1 appears twice, the
        // later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> receipt = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FindReceiptLinkedAccountsRequest(
          receipt = receipt,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; the receipt is kept unchanged.
      override fun redact(value: FindReceiptLinkedAccountsRequest): FindReceiptLinkedAccountsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
