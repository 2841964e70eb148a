/*
 * Holds one unsigned 32-bit id for a subscription renewal and converts it to and from protobuf
 * binary through the companion ADAPTER. Instances are immutable, so changes go through copy. Bytes
 * for tags the adapter does not recognize are kept in unknownFields and written back out, so a
 * round trip preserves them.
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
 * Request to renew a subscription.
 *
 * @see RenewSubscriptionResponse
 */
class RenewSubscriptionRequest(
  id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RenewSubscriptionRequest, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * The unsigned value sits in a signed Int, so values above Int.MAX_VALUE show up as negative; 0
   * is the proto3 default and is never written.
   */
  val id: Int = id

  /**
   * Always throws, so use copy to get a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RenewSubscriptionRequest) return false
    // Two requests with the same id but different unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, where 0 means not yet computed, so a hash that
    // works out to 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String = buildList {
    add("id=$id")
  }.joinToString(prefix = "RenewSubscriptionRequest{", separator = ", ", postfix = "}")

  fun copy(id: Int = this.id, unknownFields: ByteString = this.unknownFields): RenewSubscriptionRequest =
      RenewSubscriptionRequest(id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RenewSubscriptionRequest> = object :
        ProtoAdapter<RenewSubscriptionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RenewSubscriptionRequest::class, 
      "type.googleapis.com/pnp.ecommerce.v1.RenewSubscriptionRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v1/ecommerce.proto"
    ) {
      override fun encodedSize(value: RenewSubscriptionRequest): Int {
        var size = value.unknownFields.size
        // Id 5 adds one tag byte and one varint byte, 2 in total, while id 0 adds nothing.
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RenewSubscriptionRequest) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RenewSubscriptionRequest) {
        // The reverse writer fills back to front, so writing unknown fields first leaves them
        // after field 1, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): RenewSubscriptionRequest {
        var id: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the last value wins; a missing tag leaves id at 0.
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RenewSubscriptionRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped, and id is kept.
      override fun redact(value: RenewSubscriptionRequest): RenewSubscriptionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
