/*
 * Defines a proto3 request message carrying only a perso item id, encoded and decoded through the
 * companion ADAPTER. A zero id is never written, so an empty byte stream and an explicit zero
 * decode to the same request. Bytes under other tags are kept in unknownFields and written back
 * after the id.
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
 * perso_item_id is a uint32 read into an Int, so ids above Int.MAX_VALUE appear negative.
 */
class GetEmailTemplatesRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "persoItemId",
        schemaIndex = 0,
    )
    val perso_item_id: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetEmailTemplatesRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; build changed requests with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetEmailTemplatesRequest) return false
        // Unknown bytes take part in equality as well as the id.
        if (unknownFields != other.unknownFields) return false
        if (perso_item_id != other.perso_item_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // 0 marks the inherited cached hash as not yet computed, so a real hash of 0 is simply
        // recomputed each time.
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
        return result.joinToString(prefix = "GetEmailTemplatesRequest{", separator = ", ", postfix = "}")
    }

    fun copy(perso_item_id: Int = this.perso_item_id, unknownFields: ByteString = this.unknownFields): GetEmailTemplatesRequest =
            GetEmailTemplatesRequest(perso_item_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetEmailTemplatesRequest> = object : ProtoAdapter<GetEmailTemplatesRequest>(
                FieldEncoding.LENGTH_DELIMITED, 
                GetEmailTemplatesRequest::class, 
                "type.googleapis.com/pnp.perso_item.v1.GetEmailTemplatesRequest", 
                Syntax.PROTO_3, 
                null, 
                "pnp/perso_item/v1/perso_item.proto"
            ) {
            // Example: id 300 needs a 2-byte varint plus 1 tag byte, giving 3 plus the unknown
            // bytes; id 0 adds nothing.
            override fun encodedSize(value: GetEmailTemplatesRequest): Int {
                var size = value.unknownFields.size
                if (value.perso_item_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.perso_item_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetEmailTemplatesRequest) {
                if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.perso_item_id)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes go in first because the reverse writer prepends, so they still follow
            // the id in the final output.
            override fun encode(writer: ReverseProtoWriter, value: GetEmailTemplatesRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.perso_item_id)
            }

            override fun decode(reader: ProtoReader): GetEmailTemplatesRequest {
                var perso_item_id: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last one wins.
                        1 -> perso_item_id = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetEmailTemplatesRequest(perso_item_id, unknownFields)
            }

            // Unknown bytes are dropped while the id is kept unchanged.
            override fun redact(value: GetEmailTemplatesRequest): GetEmailTemplatesRequest = value.copy(
                perso_item_id = value.perso_item_id,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
