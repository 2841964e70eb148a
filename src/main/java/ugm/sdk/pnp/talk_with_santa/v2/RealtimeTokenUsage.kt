/*
 * Holds ten unsigned 32-bit token counters as one immutable protobuf message, and supplies the
 * Wire adapter that sizes, writes, reads and redacts it. Values come in through the constructor or
 * through ADAPTER.decode. Decode keeps any tag it does not know in unknownFields, so those bytes
 * are written back out on re-encode. Encoding skips every counter equal to zero, so a message with
 * all zeros and no unknown fields encodes to zero bytes. equals, hashCode and copy cover the same
 * ten counters plus unknownFields, while toString lists only the counters.
 */
package ugm.sdk.pnp.talk_with_santa.v2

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
 * Each counter is a Kotlin Int carried as protobuf uint32. A wire value above Int.MAX_VALUE
 * therefore shows up here as a negative Int. OMIT_IDENTITY means zero is treated as absent and
 * never written. jsonName is the camelCase key used for JSON, and schemaIndex fixes the field
 * order from 0 to 9.
 */
class RealtimeTokenUsage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "inputTokens",
        schemaIndex = 0,
    )
    val input_tokens: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "outputTokens",
        schemaIndex = 1,
    )
    val output_tokens: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "totalTokens",
        schemaIndex = 2,
    )
    val total_tokens: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cachedInputTokens",
        schemaIndex = 3,
    )
    val cached_input_tokens: Int = 0,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "inputTextTokens",
        schemaIndex = 4,
    )
    val input_text_tokens: Int = 0,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "inputAudioTokens",
        schemaIndex = 5,
    )
    val input_audio_tokens: Int = 0,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "outputTextTokens",
        schemaIndex = 6,
    )
    val output_text_tokens: Int = 0,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "outputAudioTokens",
        schemaIndex = 7,
    )
    val output_audio_tokens: Int = 0,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cachedInputTextTokens",
        schemaIndex = 8,
    )
    val cached_input_text_tokens: Int = 0,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cachedInputAudioTokens",
        schemaIndex = 9,
    )
    val cached_input_audio_tokens: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RealtimeTokenUsage, Nothing>(ADAPTER, unknownFields) {
    // Hidden from Kotlin callers, so Kotlin code cannot call this; use copy to build a changed
    // instance.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Always throws AssertionError, so any Java caller that reaches this fails at runtime instead
    // of getting a builder.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equality needs identical unknownFields as well as identical counters, so two messages that
    // decode to the same counters but carried different unknown tags are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RealtimeTokenUsage) return false
        // unknownFields is checked first, before any of the ten counters.
        if (unknownFields != other.unknownFields) return false
        if (input_tokens != other.input_tokens) return false
        if (output_tokens != other.output_tokens) return false
        if (total_tokens != other.total_tokens) return false
        if (cached_input_tokens != other.cached_input_tokens) return false
        if (input_text_tokens != other.input_text_tokens) return false
        if (input_audio_tokens != other.input_audio_tokens) return false
        if (output_text_tokens != other.output_text_tokens) return false
        if (output_audio_tokens != other.output_audio_tokens) return false
        if (cached_input_text_tokens != other.cached_input_text_tokens) return false
        if (cached_input_audio_tokens != other.cached_input_audio_tokens) return false
        return true
    }

    // Memoizes into the inherited hashCode field, where 0 means "not yet computed". If the true
    // hash happens to be 0, it is recomputed on every call, which is harmless.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Int.hashCode() is the value itself, so each step is result*37 + counter.
            // Multiplication wraps silently on overflow, which is acceptable for a hash.
            result = result * 37 + input_tokens.hashCode()
            result = result * 37 + output_tokens.hashCode()
            result = result * 37 + total_tokens.hashCode()
            result = result * 37 + cached_input_tokens.hashCode()
            result = result * 37 + input_text_tokens.hashCode()
            result = result * 37 + input_audio_tokens.hashCode()
            result = result * 37 + output_text_tokens.hashCode()
            result = result * 37 + output_audio_tokens.hashCode()
            result = result * 37 + cached_input_text_tokens.hashCode()
            result = result * 37 + cached_input_audio_tokens.hashCode()
            hashCode = result
        }
        return result
    }

    // Prints all ten counters, zeros included, in tag order, for example
    // RealtimeTokenUsage{input_tokens=5, output_tokens=0, ...}. unknownFields is left out.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """input_tokens=$input_tokens"""
        result += """output_tokens=$output_tokens"""
        result += """total_tokens=$total_tokens"""
        result += """cached_input_tokens=$cached_input_tokens"""
        result += """input_text_tokens=$input_text_tokens"""
        result += """input_audio_tokens=$input_audio_tokens"""
        result += """output_text_tokens=$output_text_tokens"""
        result += """output_audio_tokens=$output_audio_tokens"""
        result += """cached_input_text_tokens=$cached_input_text_tokens"""
        result += """cached_input_audio_tokens=$cached_input_audio_tokens"""
        return result.joinToString(prefix = "RealtimeTokenUsage{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps its current value, unknownFields included. Nothing is
    // recomputed, so changing input_tokens does not update total_tokens; the caller must keep the
    // counters consistent.
    fun copy(
        input_tokens: Int = this.input_tokens,
        output_tokens: Int = this.output_tokens,
        total_tokens: Int = this.total_tokens,
        cached_input_tokens: Int = this.cached_input_tokens,
        input_text_tokens: Int = this.input_text_tokens,
        input_audio_tokens: Int = this.input_audio_tokens,
        output_text_tokens: Int = this.output_text_tokens,
        output_audio_tokens: Int = this.output_audio_tokens,
        cached_input_text_tokens: Int = this.cached_input_text_tokens,
        cached_input_audio_tokens: Int = this.cached_input_audio_tokens,
        unknownFields: ByteString = this.unknownFields,
    ) = RealtimeTokenUsage(input_tokens, output_tokens, total_tokens, cached_input_tokens,
            input_text_tokens, input_audio_tokens, output_text_tokens, output_audio_tokens,
            cached_input_text_tokens, cached_input_audio_tokens, unknownFields)

    // ADAPTER is passed to the Message superclass in the constructor above, so every instance
    // serializes through this single object.
    companion object {
        // @JvmField exposes ADAPTER to Java as a static field rather than through a getter.
        @JvmField
        val ADAPTER: ProtoAdapter<RealtimeTokenUsage> = object :
                ProtoAdapter<RealtimeTokenUsage>(
            FieldEncoding.LENGTH_DELIMITED, 
            RealtimeTokenUsage::class, 
            "type.googleapis.com/pnp.talk_with_santa.v2.RealtimeTokenUsage", 
            Syntax.PROTO_3, 
            null, 
            "pnp/talk_with_santa/v2/talk_with_santa.proto"
        ) {
            // Starts from the raw byte count of unknownFields, then adds the key plus varint
            // length for each nonzero counter. For example, input_tokens = 300 adds 3 bytes: 1
            // byte for the tag-1 varint key and 2 bytes for the varint 300. The skip conditions
            // must match both encode methods, or a length-prefixed outer message would get a wrong
            // length.
            override fun encodedSize(value: RealtimeTokenUsage): Int {
                var size = value.unknownFields.size
                if (value.input_tokens != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.input_tokens)
                if (value.output_tokens != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.output_tokens)
                if (value.total_tokens != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.total_tokens)
                if (value.cached_input_tokens != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.cached_input_tokens)
                if (value.input_text_tokens != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.input_text_tokens)
                if (value.input_audio_tokens != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.input_audio_tokens)
                if (value.output_text_tokens != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.output_text_tokens)
                if (value.output_audio_tokens != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.output_audio_tokens)
                if (value.cached_input_text_tokens != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(9, value.cached_input_text_tokens)
                if (value.cached_input_audio_tokens != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(10, value.cached_input_audio_tokens)
                return size
            }

            // Forward writer: writes nonzero counters in ascending tag order and appends the
            // preserved unknown bytes last.
            override fun encode(writer: ProtoWriter, value: RealtimeTokenUsage) {
                if (value.input_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.input_tokens)
                if (value.output_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.output_tokens)
                if (value.total_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.total_tokens)
                if (value.cached_input_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.cached_input_tokens)
                if (value.input_text_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.input_text_tokens)
                if (value.input_audio_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.input_audio_tokens)
                if (value.output_text_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.output_text_tokens)
                if (value.output_audio_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.output_audio_tokens)
                if (value.cached_input_text_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.cached_input_text_tokens)
                if (value.cached_input_audio_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.cached_input_audio_tokens)
                // Unknown bytes go out verbatim after the known fields, whatever tags they hold.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer back to front. Writing unknownFields first and
            // tags from 10 down to 1 therefore produces the same byte order as the forward encode
            // above.
            override fun encode(writer: ReverseProtoWriter, value: RealtimeTokenUsage) {
                writer.writeBytes(value.unknownFields)
                if (value.cached_input_audio_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.cached_input_audio_tokens)
                if (value.cached_input_text_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.cached_input_text_tokens)
                if (value.output_audio_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.output_audio_tokens)
                if (value.output_text_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.output_text_tokens)
                if (value.input_audio_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.input_audio_tokens)
                if (value.input_text_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.input_text_tokens)
                if (value.cached_input_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.cached_input_tokens)
                if (value.total_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.total_tokens)
                if (value.output_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.output_tokens)
                if (value.input_tokens != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.input_tokens)
            }

            override fun decode(reader: ProtoReader): RealtimeTokenUsage {
                // Each local starts at 0, so a field missing from the input decodes as zero,
                // matching the proto3 default that encode omits.
                var input_tokens: Int = 0
                var output_tokens: Int = 0
                var total_tokens: Int = 0
                var cached_input_tokens: Int = 0
                var input_text_tokens: Int = 0
                var input_audio_tokens: Int = 0
                var output_text_tokens: Int = 0
                var output_audio_tokens: Int = 0
                var cached_input_text_tokens: Int = 0
                var cached_input_audio_tokens: Int = 0
                // forEachTag calls the block once per field key and returns the bytes of every
                // field that was read with readUnknownField. Those bytes become unknownFields. If
                // a known tag appears more than once, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Only the UINT32 adapter is used here; a varint larger than Int.MAX_VALUE
                        // comes back as a negative Int.
                        1 -> input_tokens = ProtoAdapter.UINT32.decode(reader)
                        2 -> output_tokens = ProtoAdapter.UINT32.decode(reader)
                        3 -> total_tokens = ProtoAdapter.UINT32.decode(reader)
                        4 -> cached_input_tokens = ProtoAdapter.UINT32.decode(reader)
                        5 -> input_text_tokens = ProtoAdapter.UINT32.decode(reader)
                        6 -> input_audio_tokens = ProtoAdapter.UINT32.decode(reader)
                        7 -> output_text_tokens = ProtoAdapter.UINT32.decode(reader)
                        8 -> output_audio_tokens = ProtoAdapter.UINT32.decode(reader)
                        9 -> cached_input_text_tokens = ProtoAdapter.UINT32.decode(reader)
                        10 -> cached_input_audio_tokens = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The message is built only after the whole input has been consumed, so a
                // partially read message is never returned.
                return RealtimeTokenUsage(
                    input_tokens = input_tokens,
                    output_tokens = output_tokens,
                    total_tokens = total_tokens,
                    cached_input_tokens = cached_input_tokens,
                    input_text_tokens = input_text_tokens,
                    input_audio_tokens = input_audio_tokens,
                    output_text_tokens = output_text_tokens,
                    output_audio_tokens = output_audio_tokens,
                    cached_input_text_tokens = cached_input_text_tokens,
                    cached_input_audio_tokens = cached_input_audio_tokens,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with unknownFields cleared and all ten counters unchanged. None of
            // the counters is removed, so the copy is equal to the input only when the input had
            // no unknown fields.
            override fun redact(value: RealtimeTokenUsage): RealtimeTokenUsage = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed at 0 for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
