/*
 * Defines an immutable protocol-buffer response message with a token, limits on interactions and
 * duration, an optional conversation, a voice server, two string fields and a repeated list of
 * prompts. A nested ProtoAdapter converts it to and from proto3 wire bytes. encodedSize and both
 * encode methods skip the same default values, so the size they report matches the bytes written.
 * Decode rebuilds an instance from tags in whatever order they arrive and keeps unrecognized tags
 * as raw bytes, so a round trip through this type does not lose them.
 */
package ugm.sdk.pnp.talk_with_santa.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.time.Duration
import okio.ByteString
import ugm.sdk.pnp.microsoft.v2.VoiceServer

/**
 * Each constructor default is the proto3 identity value for its field (empty string, 0 or null),
 * and the adapter omits fields holding that value from the encoded output.
 */
class StartConversationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val token: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "maxInteraction",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val max_interaction: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DURATION",
    jsonName = "maxDuration",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val max_duration: Duration? = null,
  @field:WireField(
    tag = 4,
    adapter = "ugm.sdk.pnp.talk_with_santa.v2.Conversation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val conversation: Conversation? = null,
  @field:WireField(
    tag = 5,
    adapter = "ugm.sdk.pnp.microsoft.v2.VoiceServer#ADAPTER",
    jsonName = "voiceServer",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val voice_server: VoiceServer? = null,
  @Deprecated(message = "turn_prefix is deprecated")
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "turnPrefix",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val turn_prefix: String = "",
  @Deprecated(message = "final_turn is deprecated")
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "finalTurn",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val final_turn: String = "",
  prompts: List<Prompt> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartConversationResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 12,
    adapter = "ugm.sdk.pnp.talk_with_santa.v2.Prompt#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 7,
  )
  // Holds an immutable copy of the caller's list, so changing that list after construction does
  // not change this message.
  val prompts: List<Prompt> = immutableCopyOf("prompts", prompts)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws; build modified instances with copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields takes part in equality, so two messages with the same known fields but different
  // unrecognized bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartConversationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    if (max_interaction != other.max_interaction) return false
    if (max_duration != other.max_duration) return false
    if (conversation != other.conversation) return false
    if (voice_server != other.voice_server) return false
    if (turn_prefix != other.turn_prefix) return false
    if (final_turn != other.final_turn) return false
    if (prompts != other.prompts) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
  // message whose combined hash really is 0 is recomputed on each call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + max_interaction.hashCode()
      result = result * 37 + (max_duration?.hashCode() ?: 0)
      result = result * 37 + (conversation?.hashCode() ?: 0)
      result = result * 37 + (voice_server?.hashCode() ?: 0)
      result = result * 37 + turn_prefix.hashCode()
      result = result * 37 + final_turn.hashCode()
      result = result * 37 + prompts.hashCode()
      hashCode = result
    }
    return result
  }

  // Null nested messages and an empty prompts list are left out, while the string and int fields
  // always appear, even at their defaults; string values go through sanitize before printing.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """token=${sanitize(token)}"""
    result += """max_interaction=$max_interaction"""
    if (max_duration != null) result += """max_duration=$max_duration"""
    if (conversation != null) result += """conversation=$conversation"""
    if (voice_server != null) result += """voice_server=$voice_server"""
    result += """turn_prefix=${sanitize(turn_prefix)}"""
    result += """final_turn=${sanitize(final_turn)}"""
    if (prompts.isNotEmpty()) result += """prompts=$prompts"""
    return result.joinToString(prefix = "StartConversationResponse{", separator = ", ", postfix = "}")
  }

  // Returns a new instance and leaves this one unchanged; any argument left out keeps the current
  // value, including unknownFields.
  fun copy(
    token: String = this.token,
    max_interaction: Int = this.max_interaction,
    max_duration: Duration? = this.max_duration,
    conversation: Conversation? = this.conversation,
    voice_server: VoiceServer? = this.voice_server,
    turn_prefix: String = this.turn_prefix,
    final_turn: String = this.final_turn,
    prompts: List<Prompt> = this.prompts,
    unknownFields: ByteString = this.unknownFields,
  ): StartConversationResponse = StartConversationResponse(token, max_interaction, max_duration,
      conversation, voice_server, turn_prefix, final_turn, prompts, unknownFields)

  companion object {
    // Shared adapter used by the message's constructor and by the companion's encode, decode and
    // redact; it uses length-delimited encoding and proto3 rules.
    @JvmField
    val ADAPTER: ProtoAdapter<StartConversationResponse> = object : ProtoAdapter<StartConversationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      StartConversationResponse::class, 
      "type.googleapis.com/pnp.talk_with_santa.v2.StartConversationResponse", 
      PROTO_3, 
      null, 
      "pnp/talk_with_santa/v2/talk_with_santa.proto"
    ) {
      // Must apply the same skip conditions as encode, or the reported length will not match the
      // bytes written. For example, a token of "ab" adds 4 bytes: one key byte, one length byte
      // and two data bytes.
      override fun encodedSize(`value`: StartConversationResponse): Int {
        var size = value.unknownFields.size
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        if (value.max_interaction != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(2, value.max_interaction)
        if (value.max_duration != null) size +=
            ProtoAdapter.DURATION.encodedSizeWithTag(3, value.max_duration)
        if (value.conversation != null) size +=
            Conversation.ADAPTER.encodedSizeWithTag(4, value.conversation)
        if (value.voice_server != null) size +=
            VoiceServer.ADAPTER.encodedSizeWithTag(5, value.voice_server)
        if (value.turn_prefix != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(10, value.turn_prefix)
        if (value.final_turn != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(11, value.final_turn)
        // Runs with no presence check; an empty list adds 0 bytes.
        size += Prompt.ADAPTER.asRepeated().encodedSizeWithTag(12, value.prompts)
        return size
      }

      // Writes known fields in ascending tag order and appends the unrecognized bytes at the end.
      override fun encode(writer: ProtoWriter, `value`: StartConversationResponse) {
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        if (value.max_interaction != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
            value.max_interaction)
        if (value.max_duration != null)
            ProtoAdapter.DURATION.encodeWithTag(writer, 3, value.max_duration)
        if (value.conversation != null)
            Conversation.ADAPTER.encodeWithTag(writer, 4, value.conversation)
        if (value.voice_server != null)
            VoiceServer.ADAPTER.encodeWithTag(writer, 5, value.voice_server)
        if (value.turn_prefix != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.turn_prefix)
        if (value.final_turn != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.final_turn)
        Prompt.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.prompts)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode and produce the same byte layout.
      override fun encode(writer: ReverseProtoWriter, `value`: StartConversationResponse) {
        writer.writeBytes(value.unknownFields)
        Prompt.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.prompts)
        if (value.final_turn != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.final_turn)
        if (value.turn_prefix != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.turn_prefix)
        if (value.voice_server != null)
            VoiceServer.ADAPTER.encodeWithTag(writer, 5, value.voice_server)
        if (value.conversation != null)
            Conversation.ADAPTER.encodeWithTag(writer, 4, value.conversation)
        if (value.max_duration != null)
            ProtoAdapter.DURATION.encodeWithTag(writer, 3, value.max_duration)
        if (value.max_interaction != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
            value.max_interaction)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
      }

      // Each local starts at its default, so a field missing from the input keeps its identity
      // value, and an empty input decodes to a default instance.
      override fun decode(reader: ProtoReader): StartConversationResponse {
        var token: String = ""
        var max_interaction: Int = 0
        var max_duration: Duration? = null
        var conversation: Conversation? = null
        var voice_server: VoiceServer? = null
        var turn_prefix: String = ""
        var final_turn: String = ""
        val prompts = mutableListOf<Prompt>()
        // forEachTag returns the raw bytes of every tag that the when block passes to
        // readUnknownField, and they are stored so that re-encoding writes them back.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a single-valued tag appears more than once, each read overwrites the previous
            // one, so the last value wins.
            1 -> token = ProtoAdapter.STRING.decode(reader)
            // The unsigned value is stored in a signed Int, so wire values above 2147483647 become
            // negative; for example, 4294967295 decodes as -1.
            2 -> max_interaction = ProtoAdapter.UINT32.decode(reader)
            3 -> max_duration = ProtoAdapter.DURATION.decode(reader)
            4 -> conversation = Conversation.ADAPTER.decode(reader)
            5 -> voice_server = VoiceServer.ADAPTER.decode(reader)
            10 -> turn_prefix = ProtoAdapter.STRING.decode(reader)
            11 -> final_turn = ProtoAdapter.STRING.decode(reader)
            // Each tag-12 entry is appended, so prompts keep the order in which they appear in the
            // input.
            12 -> prompts.add(Prompt.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return StartConversationResponse(
          token = token,
          max_interaction = max_interaction,
          max_duration = max_duration,
          conversation = conversation,
          voice_server = voice_server,
          turn_prefix = turn_prefix,
          final_turn = final_turn,
          prompts = prompts,
          unknownFields = unknownFields
        )
      }

      // Nested messages and each prompt go through their own adapters' redact, the scalar strings
      // and the int are kept unchanged, and unknown bytes are dropped.
      override fun redact(`value`: StartConversationResponse): StartConversationResponse = value.copy(
        max_duration = value.max_duration?.let(ProtoAdapter.DURATION::redact),
        conversation = value.conversation?.let(Conversation.ADAPTER::redact),
        voice_server = value.voice_server?.let(VoiceServer.ADAPTER::redact),
        prompts = value.prompts.redactElements(Prompt.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // The serialized form of this class is pinned to version 0.
    private const val serialVersionUID: Long = 0L
  }
}
