/*
 * Holds a proto3 request that pairs a numeric id with a string-to-string map stored under the
 * schema name data, and converts it to and from protobuf bytes through the companion ADAPTER. The
 * constructor passes the given map through immutableCopyOf before storing it. The map is written
 * as one tag-2 record per entry through a lazily built map adapter, and decoding merges every
 * tag-2 record into one map before the message is built. Unknown tags are kept, compared by equals
 * and hashCode, and written back on encode.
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
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class UpdatePersoDataRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Int = 0,
    data_: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdatePersoDataRequest, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        declaredName = "data",
        schemaIndex = 1,
    )
    /**
     * The property is named data_ in Kotlin, while declaredName keeps the schema name data for
     * field 2.
     */
    val data_: Map<String, String> = immutableCopyOf("data_", data_)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdatePersoDataRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        // Map equality compares entries, not order, so two requests built from the same pairs in
        // different orders are equal.
        if (data_ != other.data_) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + data_.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        // An empty map is left out of the text, while id is printed even when 0.
        if (data_.isNotEmpty()) result += """data_=$data_"""
        return result.joinToString(prefix = "UpdatePersoDataRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: Int = this.id,
        data_: Map<String, String> = this.data_,
        unknownFields: ByteString = this.unknownFields,
    ): UpdatePersoDataRequest = UpdatePersoDataRequest(id, data_, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdatePersoDataRequest> = object : ProtoAdapter<UpdatePersoDataRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            UpdatePersoDataRequest::class, 
            "type.googleapis.com/pnp.perso_item.v1.UpdatePersoDataRequest", 
            Syntax.PROTO_3, 
            null, 
            "pnp/perso_item/v1/perso_item.proto"
        ) {
            // by lazy builds the map adapter on first use and then reuses that one instance for
            // size, encode and decode.
            private val data_ByEntryAdapter: ProtoAdapter<Map<String, String>> by lazy {
              ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            override fun encodedSize(value: UpdatePersoDataRequest): Int {
                var size = value.unknownFields.size
                if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
                // No emptiness check is needed here, because the map adapter sizes one tag-2
                // record per entry, so an empty map adds 0 bytes.
                size += data_ByEntryAdapter.encodedSizeWithTag(2, value.data_)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UpdatePersoDataRequest) {
                // A uint32 above Int.MAX_VALUE is held as a negative Int, which is still non-zero
                // and so is written.
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
                data_ByEntryAdapter.encodeWithTag(writer, 2, value.data_)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UpdatePersoDataRequest) {
                writer.writeBytes(value.unknownFields)
                // Reversed order for the back-to-front writer: unknown fields end up last and tag
                // 1 ends up before the map records.
                data_ByEntryAdapter.encodeWithTag(writer, 2, value.data_)
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): UpdatePersoDataRequest {
                var id: Int = 0
                // This mutable map collects entries across tags, because each tag-2 record decodes
                // to a map holding one entry.
                val data_ = mutableMapOf<String, String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.UINT32.decode(reader)!!
                        // putAll merges entries, so records a=1 then a=2 leave the map with a=2.
                        2 -> data_.putAll(data_ByEntryAdapter.decode(reader)!!)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdatePersoDataRequest(
                    id = id,
                    data_ = data_,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are cleared; the id and every map entry are kept.
            override fun redact(value: UpdatePersoDataRequest): UpdatePersoDataRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
