/*
 * Pairs an unsigned 32-bit id with an optional Instant and an optional PhoneNumber, and converts
 * them to and from protobuf bytes through ADAPTER. id follows the proto3 rule that 0 is not
 * written. The two message fields are instead null when absent, so only for them can an unset
 * value be told apart from a set one. Every ADAPTER method handles the nested PhoneNumber by
 * calling PhoneNumber.ADAPTER, which must size, write, read and redact it under the same tag 3.
 */
package ugm.sdk.pnp.phone_call.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.time.Instant

class UpdatePhoneCallRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "delayedAt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val delayed_at: Instant? = null,
  @field:WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.phone_call.v1.PhoneNumber#ADAPTER",
    jsonName = "phoneNumber",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val phone_number: PhoneNumber? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdatePhoneCallRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws AssertionError, so use copy to change a field.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdatePhoneCallRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (delayed_at != other.delayed_at) return false
    if (phone_number != other.phone_number) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      // A null field adds 0 here, the same as a field whose own hash is 0.
      result = result * 37 + (delayed_at?.hashCode() ?: 0)
      result = result * 37 + (phone_number?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    // id always appears while null fields are left out, so UpdatePhoneCallRequest() prints as
    // UpdatePhoneCallRequest{id=0}.
    if (delayed_at != null) result += """delayed_at=$delayed_at"""
    if (phone_number != null) result += """phone_number=$phone_number"""
    return result.joinToString(prefix = "UpdatePhoneCallRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: Int = this.id,
    delayed_at: Instant? = this.delayed_at,
    phone_number: PhoneNumber? = this.phone_number,
    unknownFields: ByteString = this.unknownFields,
  ): UpdatePhoneCallRequest = UpdatePhoneCallRequest(id, delayed_at, phone_number, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdatePhoneCallRequest> = object : ProtoAdapter<UpdatePhoneCallRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdatePhoneCallRequest::class,
      "type.googleapis.com/pnp.phone_call.v1.UpdatePhoneCallRequest",
      Syntax.PROTO_3,
      null,
      "pnp/phone_call/v1/phone_call.proto"
    ) {
      public override fun encodedSize(`value`: UpdatePhoneCallRequest): Int {
        var size = value.unknownFields.size
        // This must agree with encode. encodedSizeWithTag counts the nested tag and length prefix,
        // so even an empty PhoneNumber adds 2 bytes.
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        if (value.delayed_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.delayed_at)
        if (value.phone_number != null) size += PhoneNumber.ADAPTER.encodedSizeWithTag(3, value.phone_number)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdatePhoneCallRequest) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.delayed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.delayed_at)
        if (value.phone_number != null) PhoneNumber.ADAPTER.encodeWithTag(writer, 3, value.phone_number)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UpdatePhoneCallRequest) {
        // Writing in the reverse of the forward order makes the bytes come out the same: tag 1,
        // tag 2, tag 3, then unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.phone_number != null) PhoneNumber.ADAPTER.encodeWithTag(writer, 3, value.phone_number)
        if (value.delayed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.delayed_at)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): UpdatePhoneCallRequest {
        var id: Int = 0
        var delayed_at: Instant? = null
        var phone_number: PhoneNumber? = null
        // If tag 3 appears twice, the second PhoneNumber replaces the earlier one rather than
        // merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            2 -> delayed_at = ProtoAdapter.INSTANT.decode(reader)
            3 -> phone_number = PhoneNumber.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdatePhoneCallRequest(
          id = id,
          delayed_at = delayed_at,
          phone_number = phone_number,
          unknownFields = unknownFields
        )
      }

      // Redaction is recursive: the Instant and the nested PhoneNumber go through their own
      // adapters' redact. Unknown fields at this level are dropped, and id is kept as it is.
      public override fun redact(`value`: UpdatePhoneCallRequest): UpdatePhoneCallRequest = value.copy(
        delayed_at = value.delayed_at?.let(ProtoAdapter.INSTANT::redact),
        phone_number = value.phone_number?.let(PhoneNumber.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
