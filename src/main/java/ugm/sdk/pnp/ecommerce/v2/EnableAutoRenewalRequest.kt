/*
 * Holds a proto3 request that carries a subscription id under tag 1 and an optional idempotency
 * key under tag 2, and serialises it with the Wire library. Callers build an instance, and the
 * companion ADAPTER sizes it and then writes it, or rebuilds it from bytes. Tags it does not
 * recognise are kept as raw bytes so they survive a decode and re-encode round trip. Value
 * equality, hashing and printing all cover both fields and those retained bytes.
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
 * With the defaults, the id is 0, there is no key and the unknown bytes are EMPTY. Because of
 * OMIT_IDENTITY, that id adds nothing to the encoded output.
 */
class EnableAutoRenewalRequest(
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
) : Message<EnableAutoRenewalRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Same-reference comparison returns early before any field is compared.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EnableAutoRenewalRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (subscription_id != other.subscription_id) return false
    if (idempotency_key != other.idempotency_key) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + subscription_id.hashCode()
      // The fields are folded in a fixed order, unknownFields then id then key, each step
      // multiplying by 37. A null key contributes 0.
      result = result * 37 + (idempotency_key?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """subscription_id=$subscription_id"""
    if (idempotency_key != null) result += """idempotency_key=${sanitize(idempotency_key)}"""
    return result.joinToString(prefix = "EnableAutoRenewalRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * unknownFields is kept by default, so a copy with a changed id still writes back the
   * unrecognised tags.
   */
  fun copy(
    subscription_id: Int = this.subscription_id,
    idempotency_key: String? = this.idempotency_key,
    unknownFields: ByteString = this.unknownFields,
  ): EnableAutoRenewalRequest = EnableAutoRenewalRequest(subscription_id, idempotency_key,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EnableAutoRenewalRequest> = object :
        ProtoAdapter<EnableAutoRenewalRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      EnableAutoRenewalRequest::class, 
      "type.googleapis.com/pnp.ecommerce.v2.EnableAutoRenewalRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v2/subscription.proto"
    ) {
      override fun encodedSize(value: EnableAutoRenewalRequest): Int {
        // The count starts from the retained unknown bytes because both encode methods write them
        // out verbatim.
        var size = value.unknownFields.size
        if (value.subscription_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
            value.subscription_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.idempotency_key)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EnableAutoRenewalRequest) {
        // This zero check must match the one in encodedSize. The two must agree, otherwise the
        // computed size would differ from the bytes actually written.
        if (value.subscription_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.subscription_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.idempotency_key)
        // Unknown bytes go after the known fields in the forward order.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EnableAutoRenewalRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.idempotency_key)
        if (value.subscription_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.subscription_id)
      }

      override fun decode(reader: ProtoReader): EnableAutoRenewalRequest {
        var subscription_id: Int = 0
        var idempotency_key: String? = null
        // forEachTag visits every field in the input and returns the bytes that readUnknownField
        // collected for tags other than 1 and 2.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> subscription_id = ProtoAdapter.UINT32.decode(reader)
            2 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Any field absent from the input keeps its local default: id 0 and a null key.
        return EnableAutoRenewalRequest(
          subscription_id = subscription_id,
          idempotency_key = idempotency_key,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unrecognised bytes and leaves the id and key visible.
      override fun redact(`value`: EnableAutoRenewalRequest): EnableAutoRenewalRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    // A fixed version number for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
