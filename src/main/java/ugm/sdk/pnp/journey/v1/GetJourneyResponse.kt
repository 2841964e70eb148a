/*
 * Carries the reply for one journey: an optional JourneyInfo, the recipient id, an ordered list of
 * JourneyStep entries, a completion percentage, an updating flag, a channel string and a
 * string-to-string map. It converts all of these to and from protobuf through the Wire runtime.
 * The companion ADAPTER does all wire work. encodedSize, both encode methods and decode must agree
 * on the same seven tags and on one rule: a scalar field equal to its default is not written.
 * Nested messages are sized, written, decoded and redacted through JourneyInfo.ADAPTER and
 * JourneyStep.ADAPTER. The list and map built by decode are handed to immutableCopyOf before they
 * become the steps and data_ properties.
 */
package ugm.sdk.pnp.journey.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * journey_info marks absence with null rather than with a default instance. steps and data_ are
 * plain constructor parameters here because the stored properties of those names are declared in
 * the class body.
 */
class GetJourneyResponse(
    @field:WireField(tag = 1, adapter = "ugm.sdk.pnp.journey.v1.JourneyInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "journeyInfo", schemaIndex = 0)
    val journey_info: JourneyInfo? = null,

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "recipientId", schemaIndex = 1)
    val recipient_id: Int = 0,

    steps: List<JourneyStep> = emptyList(),

    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "completionPercentage", schemaIndex = 3)
    val completion_percentage: Int = 0,

    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val updating: Boolean = false,

    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "pusherChannel", schemaIndex = 5)
    val pusher_channel: String = "",

    data_: Map<String, String> = emptyMap(),

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetJourneyResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * Tag 3 is repeated: each element is written as its own length-delimited entry, and decode
     * appends entries in wire order, so the order of steps is kept.
     */
    @field:WireField(tag = 3, adapter = "ugm.sdk.pnp.journey.v1.JourneyStep#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 2)
    val steps: List<JourneyStep> = immutableCopyOf("steps", steps)

    /**
     * Tag 7 is a proto map whose key and value are both strings. The schema field name is data,
     * while the Kotlin property is data_.
     */
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", declaredName = "data", schemaIndex = 6)
    val data_: Map<String, String> = immutableCopyOf("data_", data_)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetJourneyResponse> = object : ProtoAdapter<GetJourneyResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GetJourneyResponse::class,
            "type.googleapis.com/pnp.journey.v1.GetJourneyResponse",
            Syntax.PROTO_3,
            null,
            "pnp/journey/v1/journey.proto"
        ) {
            // Built on first use and then shared by every call on this adapter. It writes each map
            // entry as a nested message with the key at field 1 and the value at field 2.
            private val data_Adapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            // Unlike the scalars, steps and data_ are added without a check, because the repeated
            // and map adapters add nothing for an empty list or map. For example, updating set to
            // true adds 2 bytes (a tag byte and one value byte), and pusher_channel "ab" adds 4
            // bytes (tag, length and two characters).
            override fun encodedSize(value: GetJourneyResponse): Int {
                var size = value.unknownFields.size
                if (value.journey_info != null) size += JourneyInfo.ADAPTER.encodedSizeWithTag(1, value.journey_info)
                if (value.recipient_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.recipient_id)
                size += JourneyStep.ADAPTER.asRepeated().encodedSizeWithTag(3, value.steps)
                if (value.completion_percentage != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.completion_percentage)
                if (value.updating) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.updating)
                if (value.pusher_channel != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.pusher_channel)
                size += data_Adapter.encodedSizeWithTag(7, value.data_)
                return size
            }

            // Writes fields in ascending tag order with the unknown bytes last. Each skip
            // condition here mirrors encodedSize exactly.
            override fun encode(writer: ProtoWriter, value: GetJourneyResponse) {
                if (value.journey_info != null) JourneyInfo.ADAPTER.encodeWithTag(writer, 1, value.journey_info)
                if (value.recipient_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.recipient_id)
                JourneyStep.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.steps)
                if (value.completion_percentage != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.completion_percentage)
                if (value.updating) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.updating)
                if (value.pusher_channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.pusher_channel)
                data_Adapter.encodeWithTag(writer, 7, value.data_)
                writer.writeBytes(value.unknownFields)
            }

            // Mirror image of the forward encoder: the unknown bytes come first and the tags run
            // from 7 down to 1. Because the reverse writer prepends, the final bytes come out in
            // the same order as on the forward path.
            override fun encode(writer: ReverseProtoWriter, value: GetJourneyResponse) {
                writer.writeBytes(value.unknownFields)
                data_Adapter.encodeWithTag(writer, 7, value.data_)
                if (value.pusher_channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.pusher_channel)
                if (value.updating) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.updating)
                if (value.completion_percentage != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.completion_percentage)
                JourneyStep.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.steps)
                if (value.recipient_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.recipient_id)
                if (value.journey_info != null) JourneyInfo.ADAPTER.encodeWithTag(writer, 1, value.journey_info)
            }

            // Each scalar starts at its proto3 default, so a field missing from the input keeps 0,
            // false or the empty string.
            override fun decode(reader: ProtoReader): GetJourneyResponse {
                var journey_info: JourneyInfo? = null
                var recipient_id = 0
                val steps = mutableListOf<JourneyStep>()
                var completion_percentage = 0
                var updating = false
                var pusher_channel = ""
                val data_ = mutableMapOf<String, String>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A second tag-1 occurrence replaces the earlier JourneyInfo; the two are
                        // not merged.
                        1 -> journey_info = JourneyInfo.ADAPTER.decode(reader)
                        2 -> recipient_id = ProtoAdapter.UINT32.decode(reader)
                        // Each tag-3 occurrence decodes one step and appends it to the list.
                        3 -> steps += JourneyStep.ADAPTER.decode(reader)
                        4 -> completion_percentage = ProtoAdapter.UINT32.decode(reader)
                        5 -> updating = ProtoAdapter.BOOL.decode(reader)
                        6 -> pusher_channel = ProtoAdapter.STRING.decode(reader)
                        // Each tag-7 occurrence carries one entry. With putAll, a later entry with
                        // the same key overwrites the earlier value.
                        7 -> data_.putAll(data_Adapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetJourneyResponse(
                    journey_info = journey_info,
                    recipient_id = recipient_id,
                    steps = steps,
                    completion_percentage = completion_percentage,
                    updating = updating,
                    pusher_channel = pusher_channel,
                    data_ = data_,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction goes into the nested JourneyInfo and into each step, and it clears the
            // unknown bytes. recipient_id, the percentage, the flag, the channel string and the
            // map keep their values.
            override fun redact(value: GetJourneyResponse): GetJourneyResponse = value.copy(
                journey_info = value.journey_info?.let(JourneyInfo.ADAPTER::redact),
                steps = value.steps.redactElements(JourneyStep.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetJourneyResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (journey_info != other.journey_info) return false
        if (recipient_id != other.recipient_id) return false
        if (steps != other.steps) return false
        if (completion_percentage != other.completion_percentage) return false
        if (updating != other.updating) return false
        if (pusher_channel != other.pusher_channel) return false
        if (data_ != other.data_) return false
        return true
    }

    /**
     * Uses the same caching as the request, with 0 meaning not yet computed. Calling hashCode on
     * the nullable journey_info yields 0 when it is null, so no null check is needed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + journey_info.hashCode()
            result = result * 37 + recipient_id.hashCode()
            result = result * 37 + steps.hashCode()
            result = result * 37 + completion_percentage.hashCode()
            result = result * 37 + updating.hashCode()
            result = result * 37 + pusher_channel.hashCode()
            result = result * 37 + data_.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * An unset journey_info and empty collections are left out, while the scalar fields are always
     * listed. The channel string goes through sanitize before it is added.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (journey_info != null) result += """journey_info=$journey_info"""
        result += """recipient_id=$recipient_id"""
        if (steps.isNotEmpty()) result += """steps=$steps"""
        result += """completion_percentage=$completion_percentage"""
        result += """updating=$updating"""
        result += """pusher_channel=${sanitize(pusher_channel)}"""
        if (data_.isNotEmpty()) result += """data_=$data_"""
        return result.joinToString(prefix = "GetJourneyResponse{", separator = ", ", postfix = "}")
    }

    /**
     * New steps or data_ values passed here go back through the constructor, so they are again
     * handed to immutableCopyOf.
     */
    fun copy(
        journey_info: JourneyInfo? = this.journey_info,
        recipient_id: Int = this.recipient_id,
        steps: List<JourneyStep> = this.steps,
        completion_percentage: Int = this.completion_percentage,
        updating: Boolean = this.updating,
        pusher_channel: String = this.pusher_channel,
        data_: Map<String, String> = this.data_,
        unknownFields: ByteString = this.unknownFields,
    ): GetJourneyResponse = GetJourneyResponse(journey_info, recipient_id, steps, completion_percentage, updating,
        pusher_channel, data_, unknownFields)
}
