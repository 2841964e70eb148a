/*
 * Holds a request that carries an ordered list of Purchase messages as repeated field 1, and
 * converts it to and from protocol buffer bytes through the companion ADAPTER. Every list element
 * is sized, written, read and redacted by Purchase.ADAPTER, so this class only handles the list
 * itself and the unrecognised field bytes it passes to Message. The list property is built by
 * immutableCopyOf rather than kept exactly as the caller passed it.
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

class RestorePurchasesRequest(
  purchases: List<Purchase> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RestorePurchasesRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.ecommerce.v2.Purchase#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The field is declared in the class body rather than in the constructor so that the constructor
   * argument can pass through immutableCopyOf first; the name "purchases" is passed along with the
   * list.
   */
  val purchases: List<Purchase> = immutableCopyOf("purchases", purchases)

  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RestorePurchasesRequest) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares elements in order, so the same purchases in a different order make
    // two requests unequal.
    if (purchases != other.purchases) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + purchases.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, so a request with no purchases and no other content
    // prints as RestorePurchasesRequest{}.
    if (purchases.isNotEmpty()) result += "purchases=$purchases"
    return result.joinToString(prefix = "RestorePurchasesRequest{", separator = ", ", postfix = "}")
  }

  fun copy(purchases: List<Purchase> = this.purchases, unknownFields: ByteString =
      this.unknownFields): RestorePurchasesRequest = RestorePurchasesRequest(purchases,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RestorePurchasesRequest> = object :
        ProtoAdapter<RestorePurchasesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RestorePurchasesRequest::class, 
      "type.googleapis.com/pnp.ecommerce.v2.RestorePurchasesRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v2/play_store.proto"
    ) {
      override fun encodedSize(value: RestorePurchasesRequest): Int {
        var size = value.unknownFields.size
        // As a repeated (not packed) field, each purchase is written as its own tag-1 record, so
        // the size grows by one tag and one length prefix per element.
        size += Purchase.ADAPTER.asRepeated().encodedSizeWithTag(1, value.purchases)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RestorePurchasesRequest) {
        Purchase.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.purchases)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RestorePurchasesRequest) {
        writer.writeBytes(value.unknownFields)
        // Reverse writing means the unknown bytes go in first so that they end up last, after the
        // purchase records.
        Purchase.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.purchases)
      }

      override fun decode(reader: ProtoReader): RestorePurchasesRequest {
        // decode appends one Purchase each time tag 1 appears, keeping input order; if tag 1 never
        // appears, the result has an empty list.
        val purchases = mutableListOf<Purchase>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> purchases.add(Purchase.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RestorePurchasesRequest(
          purchases = purchases,
          unknownFields = unknownFields
        )
      }

      // Unlike the other two messages here, redaction also reaches into each element, applying
      // Purchase.ADAPTER's redact to every purchase as well as dropping the unrecognised bytes.
      override fun redact(value: RestorePurchasesRequest): RestorePurchasesRequest = value.copy(
        purchases = value.purchases.redactElements(Purchase.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
