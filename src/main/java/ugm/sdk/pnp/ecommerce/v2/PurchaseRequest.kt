/*
 * Wraps an optional Purchase and a uint32 scenario_id as a proto3 message, with ADAPTER handling
 * size, encoding, decoding and redaction. The nested Purchase is sized, written, read and redacted
 * by delegating to Purchase.ADAPTER, so any change to that message's wire form carries through
 * here. Unknown tags are kept in unknownFields and written back on encode.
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
 * purchase uses null for absent, and scenario_id holds a uint32 in an Int, so values above
 * Int.MAX_VALUE show up as negative numbers.
 */
class PurchaseRequest(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.ecommerce.v2.Purchase#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val purchase: Purchase? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scenarioId",
    schemaIndex = 1,
  )
  val scenario_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PurchaseRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PurchaseRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (purchase != other.purchase) return false
    if (scenario_id != other.scenario_id) return false
    return true
  }

  /**
   * A null purchase contributes 0, and the result is cached the same way as in Purchase.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (purchase?.hashCode() ?: 0)
      result = result * 37 + scenario_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * purchase is left out of the text when null, while scenario_id is always shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (purchase != null) result += """purchase=$purchase"""
    result += """scenario_id=$scenario_id"""
    return result.joinToString(prefix = "PurchaseRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    purchase: Purchase? = this.purchase,
    scenario_id: Int = this.scenario_id,
    unknownFields: ByteString = this.unknownFields,
  ): PurchaseRequest = PurchaseRequest(purchase, scenario_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PurchaseRequest> = object : ProtoAdapter<PurchaseRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      PurchaseRequest::class, 
      "type.googleapis.com/pnp.ecommerce.v2.PurchaseRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v2/play_store.proto"
    ) {
      // A non-null but empty Purchase still counts: 1 tag byte plus a zero length byte, 2 bytes,
      // which is how its presence survives a round trip. A scenario_id of 300 adds 1 tag byte plus
      // 2 varint bytes.
      override fun encodedSize(value: PurchaseRequest): Int {
        var size = value.unknownFields.size
        if (value.purchase != null) size += Purchase.ADAPTER.encodedSizeWithTag(1, value.purchase)
        if (value.scenario_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.scenario_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PurchaseRequest) {
        if (value.purchase != null) Purchase.ADAPTER.encodeWithTag(writer, 1, value.purchase)
        if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.scenario_id)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in the reverse order of the forward encode, for the back-to-front writer.
      override fun encode(writer: ReverseProtoWriter, value: PurchaseRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.scenario_id)
        if (value.purchase != null) Purchase.ADAPTER.encodeWithTag(writer, 1, value.purchase)
      }

      override fun decode(reader: ProtoReader): PurchaseRequest {
        var purchase: Purchase? = null
        var scenario_id: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second occurrence of tag 1 replaces the earlier Purchase rather than merging into
            // it.
            1 -> purchase = Purchase.ADAPTER.decode(reader)
            2 -> scenario_id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PurchaseRequest(
          purchase = purchase,
          scenario_id = scenario_id,
          unknownFields = unknownFields
        )
      }

      // The nested Purchase is redacted too, so its unknown bytes are dropped along with this
      // message's own.
      override fun redact(value: PurchaseRequest): PurchaseRequest = value.copy(
        purchase = value.purchase?.let(Purchase.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
