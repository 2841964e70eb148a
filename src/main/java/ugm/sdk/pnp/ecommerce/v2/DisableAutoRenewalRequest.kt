/*
 * Holds a proto3 request that identifies a subscription by a uint32 id, with an optional
 * idempotency key, and converts it to and from protobuf bytes through the Wire library. The
 * companion ADAPTER does all the byte work. Its encodedSize, both encode methods and decode agree
 * on tag 1 for the id and tag 2 for the key, and they carry any unrecognised tags in
 * unknownFields. Instances are immutable, so changed versions come from copy, and equals, hashCode
 * and toString read the same two fields plus the unknown bytes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * An id of 0 is the proto3 default and is not written to the wire. A decoded message therefore
 * cannot tell an explicit 0 from a missing field.
 */
class DisableAutoRenewalRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "subscriptionId",
    schemaIndex = 0,
  )
  val subscription_id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "idempotencyKey",
    schemaIndex = 1,
  )
  val idempotency_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DisableAutoRenewalRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so create changed instances with copy instead.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisableAutoRenewalRequest) return false
    // Retained unknown bytes count toward equality, so two requests with the same id and key but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (subscription_id != other.subscription_id) return false
    if (idempotency_key != other.idempotency_key) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed. A hash that really works out
    // to 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + subscription_id.hashCode()
      result = result * 37 + (idempotency_key?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """subscription_id=$subscription_id"""
    // The key passes through sanitize and is omitted when null, but the id is printed even when 0.
    // For example, id 7 with no key gives DisableAutoRenewalRequest{subscription_id=7}.
    if (idempotency_key != null) result += """idempotency_key=${sanitize(idempotency_key)}"""
    return result.joinToString(prefix = "DisableAutoRenewalRequest{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    subscription_id: Int = this.subscription_id,
    idempotency_key: String? = this.idempotency_key,
    unknownFields: ByteString = this.unknownFields,
  ): DisableAutoRenewalRequest = DisableAutoRenewalRequest(subscription_id, idempotency_key,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DisableAutoRenewalRequest> = object :
        ProtoAdapter<DisableAutoRenewalRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DisableAutoRenewalRequest::class, 
      "type.googleapis.com/pnp.ecommerce.v2.DisableAutoRenewalRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v2/subscription.proto"
    ) {
      override fun encodedSize(value: DisableAutoRenewalRequest): Int {
        var size = value.unknownFields.size
        // Example: id 300 costs one tag byte plus two varint bytes, so 3 bytes in total.
        if (value.subscription_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
            value.subscription_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.idempotency_key)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DisableAutoRenewalRequest) {
        if (value.subscription_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.subscription_id)
        // The key has no zero-style check, so the STRING adapter receives it whether it is null,
        // empty or set.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.idempotency_key)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DisableAutoRenewalRequest) {
        // The reverse writer fills its buffer from the end. Writing unknown fields first and tag 1
        // last gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.idempotency_key)
        if (value.subscription_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.subscription_id)
      }

      override fun decode(reader: ProtoReader): DisableAutoRenewalRequest {
        var subscription_id: Int = 0
        var idempotency_key: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the previous one, so the last
            // value wins.
            1 -> subscription_id = ProtoAdapter.UINT32.decode(reader)
            2 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DisableAutoRenewalRequest(
          subscription_id = subscription_id,
          idempotency_key = idempotency_key,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the id and key are kept as they are.
      override fun redact(`value`: DisableAutoRenewalRequest): DisableAutoRenewalRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
