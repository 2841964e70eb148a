/*
 * Holds one proto3 string, ticket_id, as an immutable Wire message and converts it to and from
 * protobuf bytes. The companion ADAPTER does the sizing, encoding and decoding, and the class adds
 * value equality, a cached hash and copy. Bytes for tags other than 1 are kept in unknownFields
 * when decoding and written back when encoding, so they survive a round trip.
 */
package ugm.sdk.pnp.customer_support.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * ticket_id defaults to the empty string, which the adapter treats as absent and never writes.
 */
class EscalationInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ticketId",
    schemaIndex = 0,
  )
  val ticket_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EscalationInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EscalationInfo) return false
    // Unknown bytes count toward equality, so two messages with the same ticket_id but different
    // unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (ticket_id != other.ticket_id) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means the hash is not yet computed, so a hash that really is 0 gets
    // recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ticket_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """ticket_id=${sanitize(ticket_id)}"""
    return result.joinToString(prefix = "EscalationInfo{", separator = ", ", postfix = "}")
  }

  fun copy(ticket_id: String = this.ticket_id, unknownFields: ByteString = this.unknownFields): EscalationInfo =
      EscalationInfo(ticket_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EscalationInfo> = object : ProtoAdapter<EscalationInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      EscalationInfo::class, 
      "type.googleapis.com/pnp.customer_support.v1.EscalationInfo", 
      Syntax.PROTO_3, 
      null, 
      "pnp/customer_support/v1/support_chat.proto"
    ) {
      override fun encodedSize(value: EscalationInfo): Int {
        var size = value.unknownFields.size
        // For ticket_id "abc" this adds 5: one tag byte, one length byte and three bytes of text.
        if (value.ticket_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ticket_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EscalationInfo) {
        if (value.ticket_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ticket_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown fields go first and the field
      // last, giving the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: EscalationInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.ticket_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ticket_id)
      }

      override fun decode(reader: ProtoReader): EscalationInfo {
        var ticket_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins.
            1 -> ticket_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EscalationInfo(
          ticket_id = ticket_id,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are dropped and ticket_id is
      // kept.
      override fun redact(value: EscalationInfo): EscalationInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
