/*
 * Defines a proto3 message that carries one unsigned 32-bit id, and the Wire adapter that sizes,
 * writes, reads and redacts it. Values enter through the constructor or decode. They leave through
 * encodedSize followed by either encode overload. Bytes under tags the message does not recognise
 * are kept in unknownFields, so a decode followed by an encode carries them through. Instances are
 * immutable: copy builds changed ones, and hashCode caches its result in the base class field.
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
 * An id of 0 is the proto3 default and is never written, and a message without tag 1 decodes back
 * to 0, so 0 and absent cannot be told apart.
 */
class DeletePersoItemDraftRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val id: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeletePersoItemDraftRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so callers must build instances through the constructor or copy.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    public fun copy(id: Int = this.id, unknownFields: ByteString = this.unknownFields): DeletePersoItemDraftRequest = DeletePersoItemDraftRequest(id, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeletePersoItemDraftRequest) return false
        // Unrecognised bytes take part in equality, so two messages with the same id differ if
        // only one carries extra unknown fields.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero in the cached field means not yet computed, so a hash that itself comes out as 0 is
        // recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        return result.joinToString(prefix = "DeletePersoItemDraftRequest{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DeletePersoItemDraftRequest> = object : ProtoAdapter<DeletePersoItemDraftRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            DeletePersoItemDraftRequest::class, 
            "type.googleapis.com/pnp.perso_item.v1.DeletePersoItemDraftRequest", 
            Syntax.PROTO_3, 
            null, 
            "pnp/perso_item/v1/perso_item_draft.proto"
        ) {
            override fun encodedSize(value: DeletePersoItemDraftRequest): Int {
                var size = value.unknownFields.size
                // Example: id 5 costs one key byte plus one varint byte, 2 bytes in all; id 300
                // costs 1 + 2 = 3 bytes, on top of the length of unknownFields.
                if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeletePersoItemDraftRequest) {
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first
            // places them after field 1, the same layout the forward encode produces.
            override fun encode(writer: ReverseProtoWriter, value: DeletePersoItemDraftRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): DeletePersoItemDraftRequest {
                var id: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each read overwrites the last, so the
                        // final occurrence wins.
                        1 -> id = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeletePersoItemDraftRequest(
                    id = id,
                    unknownFields = unknownFields
                )
            }

            // Only the unrecognised bytes are dropped; id is kept as it is.
            override fun redact(value: DeletePersoItemDraftRequest): DeletePersoItemDraftRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
