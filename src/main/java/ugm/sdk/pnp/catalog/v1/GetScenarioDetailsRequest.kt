/*
 * Carries one unsigned 32-bit id under tag 1 in a proto3 request and converts it to and from bytes
 * through the companion ADAPTER. An id of 0 is never written, and a missing tag 1 decodes back to
 * 0, so the two cases cannot be told apart after a round trip. Bytes under any other tag are kept
 * as raw unknown fields and written after the id.
 */
package ugm.sdk.pnp.catalog.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetScenarioDetailsRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetScenarioDetailsRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so new values come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetScenarioDetailsRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // This is a lazily filled cache in which 0 means not computed. A hash that really equals 0
        // is simply recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Int.hashCode is the value itself, so with no unknown bytes an id of 5 gives 37 times
            // the empty-bytes hash plus 5.
            result = result * 37 + id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike nullable fields, id is always printed, even at 0, as in
        // GetScenarioDetailsRequest{id=0}.
        result += """id=$id"""
        return result.joinToString(prefix = "GetScenarioDetailsRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: Int = this.id,
        unknownFields: ByteString = this.unknownFields
    ): GetScenarioDetailsRequest = GetScenarioDetailsRequest(id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetScenarioDetailsRequest> = object : ProtoAdapter<GetScenarioDetailsRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetScenarioDetailsRequest::class,
            "type.googleapis.com/pnp.catalog.v1.GetScenarioDetailsRequest",
            Syntax.PROTO_3,
            null,
            "pnp/catalog/v1/catalog.proto"
        ) {
            override fun encodedSize(`value`: GetScenarioDetailsRequest): Int {
                var size = value.unknownFields.size
                // Only a nonzero id adds to the size, matching the skip in both encode methods. An
                // id of 5 costs two bytes: one for the tag key and one for the varint.
                if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetScenarioDetailsRequest) {
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: GetScenarioDetailsRequest) {
                // The reverse writer emits the unknown bytes first so they end up after tag 1, as
                // in the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): GetScenarioDetailsRequest {
                var id: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites id, so the last value read is kept.
                        1 -> id = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetScenarioDetailsRequest(
                    id = id,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared, and id passes through unchanged.
            override fun redact(`value`: GetScenarioDetailsRequest): GetScenarioDetailsRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
