/*
 * Immutable proto3 message carrying a uint32 item id, an optional Instant and an optional
 * PhoneNumber. The companion ADAPTER does all sizing, encoding, decoding and redaction, while the
 * class itself supplies value equality, a cached hash, text output and copy. A field left at its
 * identity value (0 or null) is skipped on the wire and comes back as that value on decode.
 * Unrecognised tags are kept in unknownFields, so they survive a decode and re-encode.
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
import java.time.Instant
import okio.ByteString

public class CreatePhoneCallRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "persoItemId",
    schemaIndex = 0,
  )
  public val perso_item_id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "delayedAt",
    schemaIndex = 1,
  )
  public val delayed_at: Instant? = null,
  @field:WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.phone_call.v1.PhoneNumber#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "phoneNumber",
    schemaIndex = 2,
  )
  public val phone_number: PhoneNumber? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreatePhoneCallRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported here, so this always throws; new instances come from the
   * constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePhoneCallRequest) return false
    // Unknown field bytes count toward equality, so two requests with the same fields but
    // different preserved unknown tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (perso_item_id != other.perso_item_id) return false
    if (delayed_at != other.delayed_at) return false
    if (phone_number != other.phone_number) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a result
    // that happens to be 0 is simply recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + perso_item_id.hashCode()
      result = result * 37 + (delayed_at?.hashCode() ?: 0)
      result = result * 37 + (phone_number?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // perso_item_id is always printed, even when 0, while the nullable fields appear only when
    // set.
    result += "perso_item_id=$perso_item_id"
    if (delayed_at != null) result += "delayed_at=$delayed_at"
    if (phone_number != null) result += "phone_number=$phone_number"
    return result.joinToString(prefix = "CreatePhoneCallRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    perso_item_id: Int = this.perso_item_id,
    delayed_at: Instant? = this.delayed_at,
    phone_number: PhoneNumber? = this.phone_number,
    unknownFields: ByteString = this.unknownFields,
  ): CreatePhoneCallRequest = CreatePhoneCallRequest(perso_item_id, delayed_at, phone_number,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreatePhoneCallRequest> = object :
        ProtoAdapter<CreatePhoneCallRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreatePhoneCallRequest::class, 
      "type.googleapis.com/pnp.phone_call.v1.CreatePhoneCallRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/phone_call/v1/phone_call.proto"
    ) {
      public override fun encodedSize(`value`: CreatePhoneCallRequest): Int {
        var size = value.unknownFields.size
        // A zero id adds nothing; for example id 5 adds 2 bytes, one for the tag-1 varint key and
        // one for the value.
        if (value.perso_item_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
            value.perso_item_id)
        if (value.delayed_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2,
            value.delayed_at)
        if (value.phone_number != null) size +=
            PhoneNumber.ADAPTER.encodedSizeWithTag(3, value.phone_number)
        return size
      }

      // Writes fields in ascending tag order, then appends the preserved unknown bytes, so the
      // byte count matches encodedSize.
      public override fun encode(writer: ProtoWriter, `value`: CreatePhoneCallRequest): Unit {
        if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.perso_item_id)
        if (value.delayed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.delayed_at)
        if (value.phone_number != null) PhoneNumber.ADAPTER.encodeWithTag(writer, 3,
            value.phone_number)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the end backwards, so the steps run in opposite
      // order to produce the same bytes: tags 1, 2, 3 followed by unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: CreatePhoneCallRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.phone_number != null) PhoneNumber.ADAPTER.encodeWithTag(writer, 3,
            value.phone_number)
        if (value.delayed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.delayed_at)
        if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.perso_item_id)
      }

      public override fun decode(reader: ProtoReader): CreatePhoneCallRequest {
        var perso_item_id: Int = 0
        var delayed_at: Instant? = null
        var phone_number: PhoneNumber? = null
        // forEachTag hands each tag to this block and returns the bytes gathered by
        // readUnknownField; a tag seen twice keeps its last value, and absent tags leave the
        // defaults.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The uint32 value is held in a signed Int, so values above 2147483647 come back
            // negative.
            1 -> perso_item_id = ProtoAdapter.UINT32.decode(reader)
            2 -> delayed_at = ProtoAdapter.INSTANT.decode(reader)
            3 -> phone_number = PhoneNumber.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreatePhoneCallRequest(
          perso_item_id = perso_item_id,
          delayed_at = delayed_at,
          phone_number = phone_number,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the id, runs the optional fields through their own adapters' redact and
      // drops all unknown bytes.
      public override fun redact(`value`: CreatePhoneCallRequest): CreatePhoneCallRequest =
          value.copy(
        delayed_at = value.delayed_at?.let(ProtoAdapter.INSTANT::redact),
        phone_number = value.phone_number?.let(PhoneNumber.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
