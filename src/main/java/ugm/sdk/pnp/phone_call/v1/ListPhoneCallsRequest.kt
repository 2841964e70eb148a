/*
 * Wraps one unsigned 32-bit perso_item_id as an immutable protobuf message and converts it to and
 * from the proto3 wire form through the companion ADAPTER given to the Message base class.
 * Decoding builds a new instance from the tag stream. Both encode paths skip the field when it is
 * zero. Bytes for unrecognised tags are kept in unknownFields and emitted again on encode. equals,
 * hashCode and copy all treat perso_item_id and unknownFields as the full state.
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
 * UINT32 values are held in a signed Int, so wire values above 2,147,483,647 appear negative.
 * OMIT_IDENTITY means 0 is treated as unset and never written. jsonName gives the key used in JSON
 * form instead of the snake_case property name.
 */
class ListPhoneCallsRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "persoItemId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val perso_item_id: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListPhoneCallsRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws because the message has no builder; copy is the way to derive a changed
     * instance.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListPhoneCallsRequest) return false
        // Unknown fields count toward equality, so equal ids with different leftover bytes compare
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (perso_item_id != other.perso_item_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, with 0 meaning "not yet computed".
        // A real hash of 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + perso_item_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """perso_item_id=$perso_item_id"""
        return result.joinToString(prefix = "ListPhoneCallsRequest{", separator = ", ", postfix =
                "}")
    }

    /**
     * Keeps unknownFields unless replaced, so a copy re-encodes any unrecognised bytes the
     * original carried.
     */
    fun copy(perso_item_id: Int = this.perso_item_id, unknownFields: ByteString =
            this.unknownFields): ListPhoneCallsRequest = ListPhoneCallsRequest(perso_item_id,
            unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListPhoneCallsRequest> = object : ProtoAdapter<ListPhoneCallsRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListPhoneCallsRequest::class, 
            "type.googleapis.com/pnp.phone_call.v1.ListPhoneCallsRequest", 
            Syntax.PROTO_3, 
            null, 
            "pnp/phone_call/v1/phone_call.proto"
        ) {
            override fun encodedSize(value: ListPhoneCallsRequest): Int {
                var size = value.unknownFields.size
                // Must match encode. Only a non-zero value costs bytes: one tag byte plus a
                // varint, e.g. 300 gives 1 + 2 = 3 bytes.
                if (value.perso_item_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
                        value.perso_item_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListPhoneCallsRequest) {
                if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
                        value.perso_item_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ListPhoneCallsRequest) {
                // ReverseProtoWriter builds output from the end, so unknown fields go first here
                // to end up after field 1, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
                        value.perso_item_id)
            }

            override fun decode(reader: ProtoReader): ListPhoneCallsRequest {
                var perso_item_id: Int = 0
                // Reads until the message ends and collects unmatched tags through
                // readUnknownField. A missing tag 1 leaves 0, and a repeated tag 1 keeps the last
                // value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> perso_item_id = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListPhoneCallsRequest(
                    perso_item_id = perso_item_id,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps perso_item_id and clears only unknown fields.
            override fun redact(value: ListPhoneCallsRequest): ListPhoneCallsRequest =
                    value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
