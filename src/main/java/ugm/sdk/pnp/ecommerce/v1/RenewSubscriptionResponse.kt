/*
 * Wraps an optional Subscription returned after a renewal and converts it to and from protobuf
 * binary through the companion ADAPTER. That adapter hands the nested message to
 * Subscription.ADAPTER for sizing, encoding, decoding and redaction. A null subscription means
 * field 1 is absent, so it is neither written nor printed. Unrecognized tags are kept in
 * unknownFields and emitted again on encode.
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
 * Response to a renew subscription request.
 */
class RenewSubscriptionResponse(
  subscription: Subscription? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RenewSubscriptionResponse, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.ecommerce.v1.Subscription#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * Null is the absent state, and nothing is written for it on the wire.
   */
  val subscription: Subscription? = subscription

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RenewSubscriptionResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Uses Subscription's own equality, and two null values count as equal.
    if (subscription != other.subscription) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null subscription adds 0, so the hash then depends on unknownFields alone; the result is
      // cached, with 0 meaning not yet computed.
      result = result * 37 + (subscription?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String = buildList {
    // With a null subscription this prints RenewSubscriptionResponse{}.
    if (subscription != null) add("subscription=$subscription")
  }.joinToString(prefix = "RenewSubscriptionResponse{", separator = ", ", postfix = "}")

  fun copy(subscription: Subscription? = this.subscription, unknownFields: ByteString =
      this.unknownFields): RenewSubscriptionResponse = RenewSubscriptionResponse(subscription,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RenewSubscriptionResponse> = object :
        ProtoAdapter<RenewSubscriptionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RenewSubscriptionResponse::class, 
      "type.googleapis.com/pnp.ecommerce.v1.RenewSubscriptionResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v1/ecommerce.proto"
    ) {
      override fun encodedSize(value: RenewSubscriptionResponse): Int {
        var size = value.unknownFields.size
        // The size counts the tag, the length prefix and the Subscription's own encoded bytes.
        if (value.subscription != null) size +=
            Subscription.ADAPTER.encodedSizeWithTag(1, value.subscription)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RenewSubscriptionResponse) {
        if (value.subscription != null) Subscription.ADAPTER.encodeWithTag(writer, 1,
            value.subscription)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RenewSubscriptionResponse) {
        // The reverse writer builds its output back to front, so writing unknown fields first
        // leaves them after field 1, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.subscription != null) Subscription.ADAPTER.encodeWithTag(writer, 1,
            value.subscription)
      }

      override fun decode(reader: ProtoReader): RenewSubscriptionResponse {
        var subscription: Subscription? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier Subscription with the last one decoded and
            // does not combine them; without tag 1 the field stays null.
            1 -> subscription = Subscription.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RenewSubscriptionResponse(
          subscription = subscription,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: RenewSubscriptionResponse): RenewSubscriptionResponse =
          value.copy(
        subscription = value.subscription?.let(Subscription.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
