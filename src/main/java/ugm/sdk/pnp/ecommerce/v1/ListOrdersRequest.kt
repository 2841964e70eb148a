/*
 * Carries paging parameters for an order listing and serializes them as a proto3 message through
 * the companion ADAPTER. page_size and page_token at their defaults (0 and "") are skipped when
 * encoding and filled back in when decoding, so a request with both unset encodes to just its
 * unknown fields. Unknown tags read during decoding survive in unknownFields and are written out
 * again when encoding. Use copy to derive changed requests.
 */
package ugm.sdk.pnp.ecommerce.v1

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
 * Request list of orders
 */
class ListOrdersRequest(
    @field:WireField(
        tag = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pageSize",
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
    )
    val page_size: Int = 0,
    @field:WireField(
        tag = 2,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pageToken",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    val page_token: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListOrdersRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws and is hidden from Kotlin callers; use copy instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListOrdersRequest) return false
        // Retained unknown bytes count toward equality, so requests that differ only there compare
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (page_size != other.page_size) return false
        if (page_token != other.page_token) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the hash cached in Message. A computed value of 0 is not kept and gets recomputed
        // on each call, which only costs time since the fields are immutable.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + page_size.hashCode()
            result = result * 37 + page_token.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """page_size=$page_size"""
        result += """page_token=${sanitize(page_token)}"""
        return result.joinToString(prefix = "ListOrdersRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        page_size: Int = this.page_size,
        page_token: String = this.page_token,
        unknownFields: ByteString = this.unknownFields,
    ): ListOrdersRequest = ListOrdersRequest(page_size, page_token, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListOrdersRequest> = object :
            ProtoAdapter<ListOrdersRequest>(
                FieldEncoding.LENGTH_DELIMITED, 
                ListOrdersRequest::class, 
                "type.googleapis.com/pnp.ecommerce.v1.ListOrdersRequest", 
                Syntax.PROTO_3, 
                null, 
                "pnp/ecommerce/v1/ecommerce.proto"
            ) {
            override fun encodedSize(value: ListOrdersRequest): Int {
                var size = value.unknownFields.size
                // INT32 encodes a negative page_size as a sign-extended 10-byte varint: page_size
                // -1 costs 11 bytes with its tag, while 50 costs 2.
                if (value.page_size != 0) size +=
                        ProtoAdapter.INT32.encodedSizeWithTag(1, value.page_size)
                if (value.page_token != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_token)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListOrdersRequest) {
                if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
                        value.page_size)
                if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.page_token)
                // Unknown bytes are written after the known fields, the same position the reverse
                // encoder produces.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ListOrdersRequest) {
                // With the reverse writer the last bytes written come first in the output. Unknown
                // fields are therefore added first and page_size last, giving the order tag 1, tag
                // 2, unknown bytes.
                writer.writeBytes(value.unknownFields)
                if (value.page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.page_token)
                if (value.page_size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_size)
            }

            override fun decode(reader: ProtoReader): ListOrdersRequest {
                var page_size: Int = 0
                var page_token: String = ""
                // If a tag appears more than once, the later value replaces the earlier one; other
                // tags are kept in the returned unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> page_size = ProtoAdapter.INT32.decode(reader)
                        2 -> page_token = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListOrdersRequest(
                    page_size = page_size,
                    page_token = page_token,
                    unknownFields = unknownFields
                )
            }

            // Clears only unknownFields; page_size and page_token are kept because neither field
            // is marked as redacted.
            override fun redact(value: ListOrdersRequest): ListOrdersRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
