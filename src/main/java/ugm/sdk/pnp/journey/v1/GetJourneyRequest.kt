/*
 * Holds a request that names a recipient and a journey by two unsigned 32-bit ids, and converts it
 * to and from the protobuf wire format through the Wire runtime. The companion ADAPTER does all
 * encoding and decoding. encodedSize and both encode methods skip any id equal to zero, so a
 * default value never reaches the wire. decode rebuilds the object and keeps unrecognised tags as
 * unknownFields. equals, hashCode and copy cover the same three values, so a decoded request that
 * is encoded again keeps its unknown bytes.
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
 * Both ids default to 0, and an id absent from the input also decodes to 0, so an unset id and an
 * explicit zero look the same once encoded.
 */
class GetJourneyRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "recipientId", schemaIndex = 0)
    val recipient_id: Int = 0,

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "journeyId", schemaIndex = 1)
    val journey_id: Int = 0,

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetJourneyRequest, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetJourneyRequest> = object : ProtoAdapter<GetJourneyRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetJourneyRequest::class,
            "type.googleapis.com/pnp.journey.v1.GetJourneyRequest",
            Syntax.PROTO_3,
            null,
            "pnp/journey/v1/journey.proto"
        ) {
            // Starts from the kept unknown bytes and adds a tag plus a varint for each non-zero
            // id. For example, recipient_id 5 adds 2 bytes (one tag byte and one value byte),
            // while journey_id 300 adds 3 because 300 needs two varint bytes.
            override fun encodedSize(value: GetJourneyRequest): Int {
                var size = value.unknownFields.size
                if (value.recipient_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.recipient_id)
                if (value.journey_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.journey_id)
                return size
            }

            // Writes the ids in ascending tag order and appends the unknown bytes last. The zero
            // checks must match encodedSize, or the length prefix that an enclosing message writes
            // would be wrong.
            override fun encode(writer: ProtoWriter, value: GetJourneyRequest) {
                if (value.recipient_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.recipient_id)
                if (value.journey_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.journey_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. It emits the unknown bytes first
            // and the tags in descending order, so the finished bytes match the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: GetJourneyRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.journey_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.journey_id)
                if (value.recipient_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.recipient_id)
            }

            // Reads tags until nextTag returns -1 at the end of the message. If a tag repeats, the
            // later value overwrites the earlier one, and an id that never appears stays 0.
            override fun decode(reader: ProtoReader): GetJourneyRequest {
                var recipient_id = 0
                var journey_id = 0
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> recipient_id = ProtoAdapter.UINT32.decode(reader)
                        2 -> journey_id = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetJourneyRequest(
                    recipient_id = recipient_id,
                    journey_id = journey_id,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Neither id is treated as sensitive, so redaction only drops the unknown bytes.
            override fun redact(value: GetJourneyRequest): GetJourneyRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetJourneyRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (recipient_id != other.recipient_id) return false
        if (journey_id != other.journey_id) return false
        return true
    }

    /**
     * The hash is cached in the base-class field, where 0 means not yet computed. A message whose
     * hash really is 0 is therefore recomputed on every call, but it still returns the same value.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + recipient_id.hashCode()
            result = result * 37 + journey_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both ids are always printed, even when they are zero.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """recipient_id=$recipient_id"""
        result += """journey_id=$journey_id"""
        return result.joinToString(prefix = "GetJourneyRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        recipient_id: Int = this.recipient_id,
        journey_id: Int = this.journey_id,
        unknownFields: ByteString = this.unknownFields,
    ): GetJourneyRequest = GetJourneyRequest(recipient_id, journey_id, unknownFields)
}
