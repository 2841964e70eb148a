/*
 * Holds a list of PersoItemDraft messages as a proto3 message and converts it to and from bytes
 * through the companion ADAPTER. Decoding gathers every tag-1 record, in the order it appears,
 * into that list and hands each element to PersoItemDraft.ADAPTER. Any other tag is kept as raw
 * unknown bytes, and encoding writes those bytes back out, so unrecognised fields survive a
 * decode/encode round trip. The list and the unknown bytes together decide equals, hashCode and
 * copy.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * パーソナライズされた下書きのリストのレスポンス
 */
public class ListPersoItemDraftsResponse(
    items: List<PersoItemDraft> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListPersoItemDraftsResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * 下書きのリスト
     */
    @field:WireField(
        tag = 1,
        adapter = "ugm.sdk.pnp.perso_item.v1.PersoItemDraft#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Copies the caller's list into a read-only list, so later changes to the list that was passed
     * in don't reach this message.
     */
    public val items: List<PersoItemDraft> = immutableCopyOf("items", items)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, and the hidden deprecation keeps Kotlin callers from reaching it; use copy to
     * derive a changed message instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListPersoItemDraftsResponse) return false
        // Unknown bytes count toward equality, so two responses with the same drafts but different
        // unrecognised fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        // The value is cached in the base class, with 0 meaning "not computed yet"; a message
        // whose real hash is 0 is recomputed on every call, which is correct but not cached.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so an empty response prints as ListPersoItemDraftsResponse{}.
        if (items.isNotEmpty()) result += """items=$items"""
        return result.joinToString(prefix = "ListPersoItemDraftsResponse{", separator = ", ", postfix = "}")
    }

    public fun copy(
        items: List<PersoItemDraft> = this.items,
        unknownFields: ByteString = this.unknownFields,
    ): ListPersoItemDraftsResponse = ListPersoItemDraftsResponse(items, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<ListPersoItemDraftsResponse> = object :
            ProtoAdapter<ListPersoItemDraftsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListPersoItemDraftsResponse::class, 
            "type.googleapis.com/pnp.perso_item.v1.ListPersoItemDraftsResponse", 
            Syntax.PROTO_3, 
            null, 
            "pnp/perso_item/v1/perso_item_draft.proto"
        ) {
            override fun encodedSize(`value`: ListPersoItemDraftsResponse): Int {
                var size = value.unknownFields.size
                // Each element is written as its own tag-1 record with a length prefix, so an
                // empty list adds 0 bytes.
                size += PersoItemDraft.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ListPersoItemDraftsResponse) {
                // Known fields are written first and the unknown bytes last; this must stay in
                // step with encodedSize, which supplies the length written ahead of this message
                // when it is nested.
                PersoItemDraft.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: ListPersoItemDraftsResponse) {
                // The reverse writer fills its buffer from the end, so the steps run in the
                // opposite order to produce the same bytes as the forward encode.
                writer.writeBytes(value.unknownFields)
                PersoItemDraft.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            }

            override fun decode(reader: ProtoReader): ListPersoItemDraftsResponse {
                val items = mutableListOf<PersoItemDraft>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record appends one draft, so repeated records build up the
                        // list rather than replacing it.
                        1 -> items.add(PersoItemDraft.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListPersoItemDraftsResponse(
                  items = items,
                  unknownFields = unknownFields
                )
            }

            // Drops the unknown bytes and redacts each draft through PersoItemDraft.ADAPTER.
            override fun redact(`value`: ListPersoItemDraftsResponse): ListPersoItemDraftsResponse = value.copy(
              items = value.items.redactElements(PersoItemDraft.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
        }
    }
}
