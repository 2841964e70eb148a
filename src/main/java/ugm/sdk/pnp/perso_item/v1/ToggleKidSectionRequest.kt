/*
 * Holds a proto3 request with a numeric id and a flag for showing a kid section, and converts it
 * to and from protobuf bytes through the companion ADAPTER. Encoding skips each field at its
 * default (0 or false), so an all-default request with no unknown fields encodes to zero bytes.
 * Decoding keeps unrecognized tags as unknownFields. equals and hashCode compare those bytes, and
 * encode writes them back, so they survive a decode-then-encode round trip.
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

class ToggleKidSectionRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showKidSection",
        schemaIndex = 1,
    )
    val show_kid_section: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleKidSectionRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances can only be changed by building a new one, usually through copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ToggleKidSectionRequest) return false
        // Unknown fields are part of equality, so two requests with the same id and flag but
        // different extra bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (show_kid_section != other.show_kid_section) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is a cache field inherited from Message, where 0 means not yet computed,
        // so a message whose real hash is 0 recomputes it on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + show_kid_section.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        result += """show_kid_section=$show_kid_section"""
        return result.joinToString(prefix = "ToggleKidSectionRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: Int = this.id,
        show_kid_section: Boolean = this.show_kid_section,
        unknownFields: ByteString = this.unknownFields,
    ): ToggleKidSectionRequest = ToggleKidSectionRequest(id, show_kid_section, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ToggleKidSectionRequest> = object : ProtoAdapter<ToggleKidSectionRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ToggleKidSectionRequest::class, 
            "type.googleapis.com/pnp.perso_item.v1.ToggleKidSectionRequest", 
            Syntax.PROTO_3, 
            null, 
            "pnp/perso_item/v1/perso_item.proto"
        ) {
            override fun encodedSize(value: ToggleKidSectionRequest): Int {
                var size = value.unknownFields.size
                // Each present field costs one tag byte plus its varint: for id=5 and
                // show_kid_section=true that is 2 + 2 = 4 bytes, plus the unknown bytes.
                if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
                if (value.show_kid_section) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.show_kid_section)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ToggleKidSectionRequest) {
                // id holds a uint32 in an Int, so a value above Int.MAX_VALUE arrives as a
                // negative Int, which is still non-zero and is written.
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
                if (value.show_kid_section) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.show_kid_section)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run backwards:
            // unknown fields written first end up last, and tag 1 ends up before tag 2, matching
            // the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ToggleKidSectionRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.show_kid_section) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.show_kid_section)
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): ToggleKidSectionRequest {
                var id: Int = 0
                var show_kid_section: Boolean = false
                // forEachTag returns the bytes of every tag passed to readUnknownField; if a known
                // tag repeats, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.UINT32.decode(reader)!!
                        2 -> show_kid_section = ProtoAdapter.BOOL.decode(reader)!!
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ToggleKidSectionRequest(
                    id = id,
                    show_kid_section = show_kid_section,
                    unknownFields = unknownFields
                )
            }

            // Neither field is marked redacted, so only the unknown fields are dropped and id and
            // the flag are kept.
            override fun redact(value: ToggleKidSectionRequest): ToggleKidSectionRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
