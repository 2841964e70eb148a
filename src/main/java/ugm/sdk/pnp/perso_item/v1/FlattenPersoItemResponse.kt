/*
 * Defines an immutable proto3 message holding a perso item id, a flattening type and an optional
 * Flattening, and converts it to and from protobuf wire bytes through the companion ADAPTER.
 * Encoding writes only fields that differ from their defaults (0, STREAMING, null). Decoding
 * starts from those same defaults, so an absent field and a default field read back alike. Bytes
 * under tags this class does not know are kept in unknownFields, take part in equals and hashCode,
 * and are written back after the known fields.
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
 * Fields are read-only, so a changed value needs copy; perso_item_id holds a uint32, so values
 * above Int.MAX_VALUE show up as negative Ints.
 */
class FlattenPersoItemResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "persoItemId",
        schemaIndex = 0,
    )
    val perso_item_id: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "ugm.sdk.pnp.perso_item.v1.FlatteningType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val type: FlatteningType = FlatteningType.STREAMING,
    @field:WireField(
        tag = 3,
        adapter = "ugm.sdk.pnp.perso_item.v1.Flattening#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val flattening: Flattening? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FlattenPersoItemResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder is offered: this always throws AssertionError, so use copy or the constructor
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FlattenPersoItemResponse) return false
        // Unknown field bytes count toward equality, so two messages with the same known fields
        // but different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (perso_item_id != other.perso_item_id) return false
        if (type != other.type) return false
        if (flattening != other.flattening) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // hash that really is 0 is recomputed on every call, which gives the same result since the
        // fields never change.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + perso_item_id.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + (flattening?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """perso_item_id=$perso_item_id"""
        result += """type=$type"""
        // flattening is left out when null, so a default message prints as
        // FlattenPersoItemResponse{perso_item_id=0, type=STREAMING}.
        if (flattening != null) result += """flattening=$flattening"""
        return result.joinToString(prefix = "FlattenPersoItemResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        perso_item_id: Int = this.perso_item_id,
        type: FlatteningType = this.type,
        flattening: Flattening? = this.flattening,
        unknownFields: ByteString = this.unknownFields,
    ): FlattenPersoItemResponse = FlattenPersoItemResponse(perso_item_id, type, flattening, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FlattenPersoItemResponse> =
            object : ProtoAdapter<FlattenPersoItemResponse>(
                FieldEncoding.LENGTH_DELIMITED, 
                FlattenPersoItemResponse::class, 
                "type.googleapis.com/pnp.perso_item.v1.FlattenPersoItemResponse", 
                Syntax.PROTO_3, 
                null, 
                "pnp/perso_item/v1/perso_item.proto"
            ) {
                // Must stay in step with encode: each field is counted under the same default
                // check that decides whether it is written. Example: perso_item_id 5 with the
                // other fields at default gives 1 tag byte plus 1 varint byte, so 2 plus the
                // unknown bytes.
                override fun encodedSize(value: FlattenPersoItemResponse): Int {
                    var size = value.unknownFields.size
                    if (value.perso_item_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.perso_item_id)
                    if (value.type != FlatteningType.STREAMING) size += FlatteningType.ADAPTER.encodedSizeWithTag(2, value.type)
                    if (value.flattening != null) size += Flattening.ADAPTER.encodedSizeWithTag(3, value.flattening)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: FlattenPersoItemResponse) {
                    if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.perso_item_id)
                    if (value.type != FlatteningType.STREAMING) FlatteningType.ADAPTER.encodeWithTag(writer, 2, value.type)
                    if (value.flattening != null) Flattening.ADAPTER.encodeWithTag(writer, 3, value.flattening)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end, so fields go in by descending
                // tag with unknown bytes first, and come out in the same order as the forward
                // encode.
                override fun encode(writer: ReverseProtoWriter, value: FlattenPersoItemResponse) {
                    writer.writeBytes(value.unknownFields)
                    if (value.flattening != null) Flattening.ADAPTER.encodeWithTag(writer, 3, value.flattening)
                    if (value.type != FlatteningType.STREAMING) FlatteningType.ADAPTER.encodeWithTag(writer, 2, value.type)
                    if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.perso_item_id)
                }

                override fun decode(reader: ProtoReader): FlattenPersoItemResponse {
                    var perso_item_id: Int = 0
                    var type: FlatteningType = FlatteningType.STREAMING
                    var flattening: Flattening? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> perso_item_id = ProtoAdapter.UINT32.decode(reader)
                            // A type number FlatteningType does not know, such as 7, throws here;
                            // it is then kept as an unknown varint field so re-encoding keeps it,
                            // while type stays STREAMING.
                            2 -> try {
                                type = FlatteningType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            3 -> flattening = Flattening.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return FlattenPersoItemResponse(perso_item_id, type, flattening, unknownFields)
                }

                // Only flattening goes through its own redact and unknown bytes are dropped;
                // perso_item_id and type are kept as they are.
                override fun redact(value: FlattenPersoItemResponse): FlattenPersoItemResponse = value.copy(
                    flattening = value.flattening?.let(Flattening.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
    }
}
