/*
 * Carries a recipient id and a journey id for registering that recipient in a journey, as a proto3
 * message whose companion ProtoAdapter measures, writes, reads and redacts it. Both ids are UINT32
 * under tags 1 and 2; zero is the default, is never written, and comes back as zero when the tag
 * is absent. decode gathers every other tag into unknownFields, which encode appends after the
 * known fields and which equals and hashCode compare, so an unrecognised tag survives a read and
 * write. JourneyServiceClient takes this type as the input of RegisterJourney.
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

/**
 * Request to register a recipient in a journey.
 */
public class RegisterJourneyRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "recipientId",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val recipient_id: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "journeyId",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val journey_id: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RegisterJourneyRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; create requests with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RegisterJourneyRequest) return false
    // Unknown bytes count toward equality, so requests with equal ids can still differ.
    if (unknownFields != other.unknownFields) return false
    if (recipient_id != other.recipient_id) return false
    if (journey_id != other.journey_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the inherited hashCode field as a cache where 0 means unset, so a true hash of 0 is
    // recomputed on every call.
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
    result += """recipient_id=$recipient_id"""
    result += """journey_id=$journey_id"""
    return result.joinToString(prefix = "RegisterJourneyRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Request to register a recipient in a journey.
   */
  public fun copy(
    recipient_id: Int = this.recipient_id,
    journey_id: Int = this.journey_id,
    unknownFields: ByteString = this.unknownFields,
  ): RegisterJourneyRequest = RegisterJourneyRequest(recipient_id, journey_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RegisterJourneyRequest> = object :
        ProtoAdapter<RegisterJourneyRequest>(
          FieldEncoding.LENGTH_DELIMITED, 
          RegisterJourneyRequest::class, 
          "type.googleapis.com/pnp.journey.v1.RegisterJourneyRequest", 
          Syntax.PROTO_3, 
          null, 
          "pnp/journey/v1/journey.proto"
        ) {
      override fun encodedSize(`value`: RegisterJourneyRequest): Int {
        var size = value.unknownFields.size
        // For example recipient_id = 300 needs one key byte plus a two-byte varint, 3 bytes in
        // all, while journey_id = 0 adds nothing.
        if (value.recipient_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.recipient_id)
        if (value.journey_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.journey_id)
        return size
      }

      // Order is tag 1, tag 2, then unknown bytes, the same parts encodedSize counted.
      override fun encode(writer: ProtoWriter, `value`: RegisterJourneyRequest) {
        if (value.recipient_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.recipient_id)
        if (value.journey_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.journey_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so unknown bytes go first and tag 1 last to
      // produce the forward byte order.
      override fun encode(writer: ReverseProtoWriter, `value`: RegisterJourneyRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.journey_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.journey_id)
        if (value.recipient_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.recipient_id)
      }

      override fun decode(reader: ProtoReader): RegisterJourneyRequest {
        var recipient_id: Int = 0
        var journey_id: Int = 0
        // A repeated tag keeps its last value; any tag other than 1 or 2 is stored, not dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> recipient_id = ProtoAdapter.UINT32.decode(reader)
            2 -> journey_id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RegisterJourneyRequest(
          recipient_id = recipient_id,
          journey_id = journey_id,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only unknownFields and leaves both ids as they are.
      override fun redact(`value`: RegisterJourneyRequest): RegisterJourneyRequest =
          value.copy(
          unknownFields = ByteString.EMPTY
        )
    }

    private const val serialVersionUID: Long = 0L
  }
}
