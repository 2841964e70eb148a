/*
 * Wraps an ordered list of Purchase messages, repeated under tag 1, as a proto3 request and
 * serialises it with the Wire library. The companion ADAPTER frames each list element as its own
 * tag-1 entry and hands the element body to Purchase.ADAPTER. Unrecognised tags are kept in
 * unknownFields and written back after the purchases.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The constructor parameter is separate from the property. Its contents reach the property through
 * immutableCopyOf.
 */
class FindAccountRequest(
  purchases: List<Purchase> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FindAccountRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.ecommerce.v2.Purchase#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stored via immutableCopyOf, with "purchases" passed as the field name.
   */
  val purchases: List<Purchase> = immutableCopyOf("purchases", purchases)

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FindAccountRequest) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares elements in order, so the same purchases in a different order do not
    // match.
    if (purchases != other.purchases) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + purchases.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a request with no purchases prints as FindAccountRequest{}.
    if (purchases.isNotEmpty()) result += """purchases=$purchases"""
    return result.joinToString(prefix = "FindAccountRequest{", separator = ", ", postfix = "}")
  }

  fun copy(purchases: List<Purchase> = this.purchases, unknownFields: ByteString =
      this.unknownFields): FindAccountRequest = FindAccountRequest(purchases, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FindAccountRequest> = object :
        ProtoAdapter<FindAccountRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      FindAccountRequest::class, 
      "type.googleapis.com/pnp.ecommerce.v2.FindAccountRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v2/play_store.proto"
    ) {
      override fun encodedSize(value: FindAccountRequest): Int {
        var size = value.unknownFields.size
        // asRepeated sizes every element with its own tag. For example, three purchases count as
        // three separate tag-1 entries.
        size += Purchase.ADAPTER.asRepeated().encodedSizeWithTag(1, value.purchases)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FindAccountRequest) {
        Purchase.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.purchases)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FindAccountRequest) {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes are written first here because the reverse writer builds the output back
        // to front.
        Purchase.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.purchases)
      }

      override fun decode(reader: ProtoReader): FindAccountRequest {
        val purchases = mutableListOf<Purchase>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry appends one Purchase, so the list keeps wire order and keeps
            // duplicates.
            1 -> purchases.add(Purchase.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FindAccountRequest(
          purchases = purchases,
          unknownFields = unknownFields
        )
      }

      // Each purchase goes through Purchase.ADAPTER redaction, and the unknown bytes are cleared.
      override fun redact(`value`: FindAccountRequest): FindAccountRequest = value.copy(
        purchases = value.purchases.redactElements(Purchase.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
