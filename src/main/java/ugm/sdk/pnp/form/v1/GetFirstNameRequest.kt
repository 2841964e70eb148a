/*
 * Holds a two-string proto3 message and converts it to and from protobuf bytes through the
 * companion ADAPTER. Both fields are written only when non-empty, and any unrecognised fields read
 * during decoding are kept as unknownFields. Those bytes are written back on encode and take part
 * in equality.
 */
package ugm.sdk.pnp.form.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Without a builder, new values come from the constructor or copy.
 */
class GetFirstNameRequest(
    code: String = "",
    locale: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetFirstNameRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * An empty code is omitted on the wire and decodes back as an empty string.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val code: String = code

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val locale: String = locale

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Matching code and locale are not enough; preserved unknown bytes must also be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetFirstNameRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (locale != other.locale) return false
        return true
    }

    override fun hashCode(): Int {
        // 0 marks the cached hash as not yet computed, so the value is built once as
        // unknownFields' hash times 37 plus code's, then times 37 plus locale's.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + code.hashCode()
            result = result * 37 + locale.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are always shown, passed through sanitize first.
        result += """code=${sanitize(code)}"""
        result += """locale=${sanitize(locale)}"""
        return result.joinToString(prefix = "GetFirstNameRequest{", separator = ", ", postfix = "}")
    }

    fun copy(code: String = this.code, locale: String = this.locale, unknownFields: ByteString =
            this.unknownFields): GetFirstNameRequest = GetFirstNameRequest(code, locale,
        unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetFirstNameRequest> = object : ProtoAdapter<GetFirstNameRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetFirstNameRequest::class, 
            "type.googleapis.com/pnp.form.v1.GetFirstNameRequest", 
            Syntax.PROTO_3, 
            null, 
            "pnp/form/v1/first_name.proto"
        ) {
            // With locale = "en", this adds 1 key byte, 1 length byte and 2 data bytes, so 4
            // beyond the unknown bytes.
            override fun encodedSize(value: GetFirstNameRequest): Int {
                var size = value.unknownFields.size
                if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
                if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.locale)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetFirstNameRequest) {
                if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
                if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
                writer.writeBytes(value.unknownFields)
            }

            // Writes locale before code because the reverse writer fills from the end, leaving
            // code first in the output.
            override fun encode(writer: ReverseProtoWriter, value: GetFirstNameRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
                if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
            }

            // A missing field stays empty, a repeated tag keeps its last value and any other tag
            // goes to the unknown bytes.
            override fun decode(reader: ProtoReader): GetFirstNameRequest {
                var code = ""
                var locale = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> code = ProtoAdapter.STRING.decode(reader)
                        2 -> locale = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetFirstNameRequest(
                    code = code,
                    locale = locale,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; code and locale are returned unchanged.
            override fun redact(value: GetFirstNameRequest): GetFirstNameRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
