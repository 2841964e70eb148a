/*
 * Carries a single unsigned 32-bit id in a proto3 message and serializes it through the companion
 * ADAPTER. An id of 0 is the default and is never written. So an empty input decodes to id 0, and
 * a zero id encodes to nothing beyond the preserved unknown bytes. Unrecognized tags read by
 * decode are kept in unknownFields and written back on encode. equals, hashCode and copy all take
 * these bytes into account.
 */
package ugm.sdk.pnp.perso_item.v1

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
 * The uint32 value is held in a signed Int, so values above Int.MAX_VALUE show up as negative
 * numbers. For example, 4294967295 reads back as -1.
 */
class GetPersoDataRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPersoDataRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so callers must use the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal only when the id and the preserved unknown bytes both match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetPersoDataRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, with 0 meaning not yet computed.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Prints id as a signed Int and leaves out the unknown bytes.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        return result.joinToString(prefix = "GetPersoDataRequest{", separator = ", ", postfix = "}")
    }

    fun copy(id: Int = this.id, unknownFields: ByteString = this.unknownFields): GetPersoDataRequest =
            GetPersoDataRequest(id = id, unknownFields = unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetPersoDataRequest> = object : ProtoAdapter<GetPersoDataRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetPersoDataRequest::class,
            "type.googleapis.com/pnp.perso_item.v1.GetPersoDataRequest",
            Syntax.PROTO_3,
            null,
            "pnp/perso_item/v1/perso_item.proto"
        ) {
            // The size is the varint length of id plus a one-byte tag. For example, id 300 needs 2
            // varint bytes, so 3 bytes in total. A negative Int takes 5 varint bytes.
            override fun encodedSize(value: GetPersoDataRequest): Int {
                var size = value.unknownFields.size
                if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetPersoDataRequest) {
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end, so the unknown bytes are written
            // first and end up after the id.
            override fun encode(writer: ReverseProtoWriter, value: GetPersoDataRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
            }

            // If tag 1 appears more than once, the last value wins. If it is absent, id stays 0.
            override fun decode(reader: ProtoReader): GetPersoDataRequest {
                var id: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetPersoDataRequest(
                    id = id,
                    unknownFields = unknownFields
                )
            }

            // id is not marked as redacted, so only the unknown bytes are dropped.
            override fun redact(value: GetPersoDataRequest): GetPersoDataRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
