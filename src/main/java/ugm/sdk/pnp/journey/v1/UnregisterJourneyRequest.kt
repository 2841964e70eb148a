/*
 * Represents a proto3 message with two unsigned 32-bit ids, and converts it to and from protobuf
 * wire bytes through the companion ADAPTER. Ids equal to 0 are left out when writing and come back
 * as 0 when reading. Tags the decoder does not know are kept in unknownFields and written out
 * again, so a decode-then-encode round trip keeps them. Equality, hashing and copy all take both
 * ids and the retained unknownFields into account.
 */
package ugm.sdk.pnp.journey.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class UnregisterJourneyRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "recipientId",
  )
  val recipient_id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "journeyId",
  )
  val journey_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnregisterJourneyRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, so Kotlin callers change a message through copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnregisterJourneyRequest) return false
    // Retained unknown bytes count toward equality, so two messages with the same ids but
    // different unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (recipient_id != other.recipient_id) return false
    if (journey_id != other.journey_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hash uses 0 to mean not yet computed, so a hash that really is 0 is computed
    // again on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + recipient_id.hashCode()
      result = result * 37 + journey_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // unknownFields are never printed; recipient_id=5, journey_id=0 prints as
    // UnregisterJourneyRequest{recipient_id=5, journey_id=0}.
    result += """recipient_id=$recipient_id"""
    result += """journey_id=$journey_id"""
    return result.joinToString(prefix = "UnregisterJourneyRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    recipient_id: Int = this.recipient_id,
    journey_id: Int = this.journey_id,
    unknownFields: ByteString = this.unknownFields,
  ): UnregisterJourneyRequest = UnregisterJourneyRequest(recipient_id, journey_id,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnregisterJourneyRequest> = object :
        ProtoAdapter<UnregisterJourneyRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UnregisterJourneyRequest::class, 
      "type.googleapis.com/pnp.journey.v1.UnregisterJourneyRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/journey/v1/journey.proto"
    ) {
      override fun encodedSize(`value`: UnregisterJourneyRequest): Int {
        var size = value.unknownFields.size
        // This must agree byte for byte with encode: a zero id adds nothing, and recipient_id=1
        // adds 2 bytes, one key byte for tag 1 and one varint byte for the value.
        if (value.recipient_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.recipient_id)
        if (value.journey_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.journey_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UnregisterJourneyRequest) {
        if (value.recipient_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.recipient_id)
        if (value.journey_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.journey_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the back, so steps run in the opposite order to
      // the forward encode: the final bytes still read as field 1, field 2, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: UnregisterJourneyRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.journey_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.journey_id)
        if (value.recipient_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.recipient_id)
      }

      override fun decode(reader: ProtoReader): UnregisterJourneyRequest {
        var recipient_id: Int = 0
        var journey_id: Int = 0
        // forEachTag returns whatever readUnknownField collected; if a tag repeats, its last value
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> recipient_id = ProtoAdapter.UINT32.decode(reader)
            2 -> journey_id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnregisterJourneyRequest(
          recipient_id = recipient_id,
          journey_id = journey_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped, because neither id is marked as redacted.
      override fun redact(`value`: UnregisterJourneyRequest): UnregisterJourneyRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
