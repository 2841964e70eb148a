/*
 * Holds a refund request made of an unsigned 32-bit user pass id and an optional idempotency key,
 * and converts it to and from protocol buffer bytes through the companion ADAPTER. The instance is
 * handed to the Message base class together with ADAPTER and any unrecognised field bytes.
 * Encoding goes through encodedSize and encode, and decoding goes through decode. equals, hashCode
 * and toString all work from the two fields plus those preserved bytes. Instances never change
 * after construction, so copy is the only way to get a changed request, and decode starts from the
 * defaults 0 and null for any field missing from the input.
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
 * user_pass_id is a Kotlin Int holding an unsigned value, so ids of 2^31 or more show up here as
 * negative numbers.
 */
class RefundUserPassRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userPassId",
    schemaIndex = 0,
  )
  val user_pass_id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "idempotencyKey",
    schemaIndex = 1,
  )
  val idempotency_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RefundUserPassRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so requests must be built with the constructor or with copy.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RefundUserPassRequest) return false
    // Unrecognised bytes take part in equality, so two requests with the same id and key are
    // unequal if one carries extra fields the other lacks.
    if (unknownFields != other.unknownFields) return false
    if (user_pass_id != other.user_pass_id) return false
    if (idempotency_key != other.idempotency_key) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hashCode from Message uses 0 to mean not yet computed, so a hash that really
    // comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + user_pass_id.hashCode()
      // A null key adds 0, so a null key and a key whose own hash is 0 give the same result.
      result = result * 37 + (idempotency_key?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is printed even when it is 0, but the key is only printed when it is non-null, and
    // only after going through sanitize.
    result += "user_pass_id=$user_pass_id"
    if (idempotency_key != null) result += "idempotency_key=${sanitize(idempotency_key)}"
    return result.joinToString(prefix = "RefundUserPassRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    user_pass_id: Int = this.user_pass_id,
    idempotency_key: String? = this.idempotency_key,
    unknownFields: ByteString = this.unknownFields,
  ): RefundUserPassRequest = RefundUserPassRequest(user_pass_id, idempotency_key, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RefundUserPassRequest> = object :
        ProtoAdapter<RefundUserPassRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RefundUserPassRequest::class, 
      "type.googleapis.com/pnp.ecommerce.v2.RefundUserPassRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v2/subscription.proto"
    ) {
      override fun encodedSize(value: RefundUserPassRequest): Int {
        var size = value.unknownFields.size
        // 0 is the identity value for this field, so it is left out of the output, matching
        // OMIT_IDENTITY; decode restores it because its local default is 0.
        if (value.user_pass_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
            value.user_pass_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.idempotency_key)
        return size
      }

      // Must write the same fields as encodedSize counts, or the length written ahead of a nested
      // message would not match the bytes that follow it.
      override fun encode(writer: ProtoWriter, value: RefundUserPassRequest) {
        if (value.user_pass_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.user_pass_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.idempotency_key)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end backward, so the steps run in the
      // opposite order to the forward encode and still yield bytes in the order tag 1, tag 2,
      // unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: RefundUserPassRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.idempotency_key)
        if (value.user_pass_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.user_pass_id)
      }

      override fun decode(reader: ProtoReader): RefundUserPassRequest {
        var user_pass_id: Int = 0
        var idempotency_key: String? = null
        // forEachTag visits every tag in the input and returns the bytes of the tags that were
        // handed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, each occurrence overwrites the last, so the final
            // one wins; tag 2 behaves the same way.
            1 -> user_pass_id = ProtoAdapter.UINT32.decode(reader)
            2 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RefundUserPassRequest(
          user_pass_id = user_pass_id,
          idempotency_key = idempotency_key,
          unknownFields = unknownFields
        )
      }

      // Keeps both the id and the key, and drops only the unrecognised bytes.
      override fun redact(value: RefundUserPassRequest): RefundUserPassRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
