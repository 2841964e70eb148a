/*
 * Holds a proto3 message made of four string settings and converts it to and from bytes through
 * the companion ADAPTER. Every field defaults to the empty string, and the adapter leaves out any
 * field that is empty, so decoding a message without that field gives back the same empty value.
 * The size calculation, the forward encoder and the reverse encoder all apply the same emptiness
 * tests, which keeps the reported size equal to the bytes written. Tags the decoder does not know
 * are kept and written back after the known fields.
 */
package ugm.sdk.pnp.microsoft.v2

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
 * OMIT_IDENTITY on each field marks the empty string as the proto3 default that is never written.
 * Three fields declare camelCase JSON names, while region keeps its own name.
 */
class VoiceServer(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "apiKey",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val api_key: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val region: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "voiceName",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val voice_name: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "endpointId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val endpoint_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VoiceServer, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Kotlin callers cannot use a builder here and change a message through copy instead; this
     * method always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VoiceServer) return false
        if (unknownFields != other.unknownFields) return false
        if (api_key != other.api_key) return false
        if (region != other.region) return false
        if (voice_name != other.voice_name) return false
        if (endpoint_id != other.endpoint_id) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the inherited slot with zero meaning not yet computed, and it
        // folds unknown fields and then each string in turn with the multiplier 37.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + api_key.hashCode()
            result = result * 37 + region.hashCode()
            result = result * 37 + voice_name.hashCode()
            result = result * 37 + endpoint_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Unlike UserConsents, this prints every field even when it is empty, passing each value
     * through sanitize first.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """api_key=${sanitize(api_key)}"""
        result += """region=${sanitize(region)}"""
        result += """voice_name=${sanitize(voice_name)}"""
        result += """endpoint_id=${sanitize(endpoint_id)}"""
        return result.joinToString(prefix = "VoiceServer{", separator = ", ", postfix = "}")
    }

    public fun copy(
        api_key: String = this.api_key,
        region: String = this.region,
        voice_name: String = this.voice_name,
        endpoint_id: String = this.endpoint_id,
        unknownFields: ByteString = this.unknownFields
    ): VoiceServer = VoiceServer(api_key, region, voice_name, endpoint_id, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<VoiceServer> = object : ProtoAdapter<VoiceServer>(
            FieldEncoding.LENGTH_DELIMITED, 
            VoiceServer::class, 
            "type.googleapis.com/pnp.microsoft.v2.VoiceServer", 
            Syntax.PROTO_3, 
            null, 
            "pnp/microsoft/v2/text_to_speech.proto"
        ) {
            public override fun encodedSize(`value`: VoiceServer): Int {
                var size = value.unknownFields.size
                // Example: an api_key of "ab" adds one tag byte, one length byte and two data
                // bytes, four in all, while an empty value adds nothing.
                if (value.api_key != "") size += STRING.encodedSizeWithTag(1, value.api_key)
                if (value.region != "") size += STRING.encodedSizeWithTag(2, value.region)
                if (value.voice_name != "") size += STRING.encodedSizeWithTag(3, value.voice_name)
                if (value.endpoint_id != "") size += STRING.encodedSizeWithTag(4, value.endpoint_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: VoiceServer) {
                if (value.api_key != "") STRING.encodeWithTag(writer, 1, value.api_key)
                if (value.region != "") STRING.encodeWithTag(writer, 2, value.region)
                if (value.voice_name != "") STRING.encodeWithTag(writer, 3, value.voice_name)
                if (value.endpoint_id != "") STRING.encodeWithTag(writer, 4, value.endpoint_id)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: VoiceServer) {
                // The reverse writer builds its output from the end, so unknown fields go first
                // and the tags follow in descending order. The result has the same layout as the
                // forward encoder: tags 1 to 4, then unknown fields.
                writer.writeBytes(value.unknownFields)
                if (value.endpoint_id != "") STRING.encodeWithTag(writer, 4, value.endpoint_id)
                if (value.voice_name != "") STRING.encodeWithTag(writer, 3, value.voice_name)
                if (value.region != "") STRING.encodeWithTag(writer, 2, value.region)
                if (value.api_key != "") STRING.encodeWithTag(writer, 1, value.api_key)
            }

            public override fun decode(reader: ProtoReader): VoiceServer {
                // These start at the field defaults, so any tag absent from the input leaves its
                // field empty.
                var api_key: String = ""
                var region: String = ""
                var voice_name: String = ""
                var endpoint_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one, which is the proto3 rule for singular fields.
                        1 -> api_key = STRING.decode(reader)
                        2 -> region = STRING.decode(reader)
                        3 -> voice_name = STRING.decode(reader)
                        4 -> endpoint_id = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VoiceServer(
                    api_key = api_key,
                    region = region,
                    voice_name = voice_name,
                    endpoint_id = endpoint_id,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only the unknown fields and leaves all four string fields
            // unchanged.
            public override fun redact(`value`: VoiceServer): VoiceServer = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
