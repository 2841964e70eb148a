/*
 * Holds a proto3 response carrying a single flag for whether the kid section is shown, and
 * converts it to and from protobuf bytes through the companion ADAPTER. A false flag is never
 * written, and a reader that sees no tag 1 yields false, so false and absent cannot be told apart.
 * Unknown tags read during decode are kept. equals and hashCode compare them, and encode writes
 * them back after the known field.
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

class ToggleKidSectionResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showKidSection",
        schemaIndex = 0,
    )
    val show_kid_section: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleKidSectionResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ToggleKidSectionResponse) return false
        // Unknown bytes count toward equality, so two responses with the same flag can still be
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (show_kid_section != other.show_kid_section) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hash lives in the Message base; 0 means not yet computed, so it is filled on
        // the first call and reused after that.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + show_kid_section.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The flag is printed even when false, so the text always shows its value.
        result += """show_kid_section=$show_kid_section"""
        return result.joinToString(prefix = "ToggleKidSectionResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        show_kid_section: Boolean = this.show_kid_section,
        unknownFields: ByteString = this.unknownFields,
    ): ToggleKidSectionResponse = ToggleKidSectionResponse(show_kid_section, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ToggleKidSectionResponse> = object : ProtoAdapter<ToggleKidSectionResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            ToggleKidSectionResponse::class, 
            "type.googleapis.com/pnp.perso_item.v1.ToggleKidSectionResponse", 
            Syntax.PROTO_3, 
            null, 
            "pnp/perso_item/v1/perso_item.proto"
        ) {
            override fun encodedSize(value: ToggleKidSectionResponse): Int {
                var size = value.unknownFields.size
                // A true flag takes 2 bytes: one tag byte for field 1 with varint wire type, and
                // one byte for the value.
                if (value.show_kid_section) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_kid_section)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ToggleKidSectionResponse) {
                if (value.show_kid_section) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_kid_section)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds the output from the end, so the unknown fields written
            // here first come out after field 1, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ToggleKidSectionResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.show_kid_section) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_kid_section)
            }

            override fun decode(reader: ProtoReader): ToggleKidSectionResponse {
                var show_kid_section: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value read is kept.
                        1 -> show_kid_section = ProtoAdapter.BOOL.decode(reader)!!
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ToggleKidSectionResponse(
                    show_kid_section = show_kid_section,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are removed; the flag is not marked redacted and passes
            // through unchanged.
            override fun redact(value: ToggleKidSectionResponse): ToggleKidSectionResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
