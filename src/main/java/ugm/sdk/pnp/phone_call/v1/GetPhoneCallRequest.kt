/*
 * Holds one unsigned 32-bit id as an immutable protobuf message and converts it to and from the
 * proto3 wire form through the companion ADAPTER, which is handed to the Message base class when
 * the object is built. Decoding rebuilds an instance from the tag stream. Encoding writes the id
 * only when it is non-zero. Fields the decoder does not recognise are kept in unknownFields and
 * written back unchanged. Equality, hashing and copy treat id and unknownFields together as the
 * whole state of the message.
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
import kotlin.collections.joinToString

/**
 * The id is declared UINT32 but stored in a signed Int, so wire values above 2,147,483,647 read as
 * negative numbers here. OMIT_IDENTITY makes zero mean "unset", so an id of 0 is never put on the
 * wire.
 */
class GetPhoneCallRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPhoneCallRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, because this message has no builder; use copy instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetPhoneCallRequest) return false
        // Unknown fields take part in equality, so two requests with the same id but different
        // extra wire bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and zero means "not yet computed". A
        // hash that really comes out as zero is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        return result.joinToString(prefix = "GetPhoneCallRequest{", separator = ", ", postfix = "}")
    }

    fun copy(id: Int = this.id, unknownFields: ByteString = this.unknownFields): GetPhoneCallRequest =
            GetPhoneCallRequest(id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetPhoneCallRequest> = object : ProtoAdapter<GetPhoneCallRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetPhoneCallRequest::class, 
            "type.googleapis.com/pnp.phone_call.v1.GetPhoneCallRequest", 
            Syntax.PROTO_3, 
            null, 
            "pnp/phone_call/v1/phone_call.proto"
        ) {
            override fun encodedSize(value: GetPhoneCallRequest): Int {
                var size = value.unknownFields.size
                // Must agree with encode, so the id's bytes are counted only when it is non-zero.
                // For example, id 5 adds 2 bytes: one tag byte for field 1 and one varint byte.
                if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetPhoneCallRequest) {
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetPhoneCallRequest) {
                // ReverseProtoWriter fills its buffer from the end backwards, so writing the
                // unknown fields first places them after the id in the final bytes, the same
                // layout the forward encode produces.
                writer.writeBytes(value.unknownFields)
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): GetPhoneCallRequest {
                var id: Int = 0
                // forEachTag reads until the message ends and returns whatever readUnknownField
                // collected. If tag 1 is absent, id stays 0. If tag 1 repeats, each value
                // overwrites the last.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetPhoneCallRequest(
                    id = id,
                    unknownFields = unknownFields
                )
            }

            // Only unknown fields are dropped; the id is kept.
            override fun redact(value: GetPhoneCallRequest): GetPhoneCallRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
