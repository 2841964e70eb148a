/*
 * Holds one proto3 message: a conversation id, a success flag, an error reason, a repeated list of
 * Message, an end time, token usage, a model name, an outcome enum and a taxonomy version. Bytes
 * it does not recognise are kept as unknownFields so they survive a round trip. The companion
 * ADAPTER measures, writes (forward or in reverse), reads and redacts instances, and the Message
 * base class is given that adapter at construction. A field at its identity value (empty string,
 * false, zero, null or the unspecified enum) is left off the wire, and reading restores the same
 * default, so an absent field and a default one cannot be told apart.
 */
package ugm.sdk.pnp.talk_with_santa.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Tags run 1, 2 and 4 to 10. No field takes tag 3, so a tag-3 field read from the wire goes to
 * unknownFields. Each schemaIndex follows declaration order, not the tag, so messages with tag 5
 * has index 3.
 */
class StopConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "conversationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val conversation_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isSuccess",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val is_success: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "errorReason",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val error_reason: String = "",
  messages: List<Message> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "endedAt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val ended_at: Instant? = null,
  @field:WireField(
    tag = 7,
    adapter = "ugm.sdk.pnp.talk_with_santa.v2.RealtimeTokenUsage#ADAPTER",
    jsonName = "realtimeUsage",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val realtime_usage: RealtimeTokenUsage? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "realtimeModel",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val realtime_model: String = "",
  @field:WireField(
    tag = 9,
    adapter = "ugm.sdk.pnp.talk_with_santa.v2.ConversationOutcome#ADAPTER",
    jsonName = "outcomeCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val outcome_code: ConversationOutcome = ConversationOutcome.CONVERSATION_OUTCOME_UNSPECIFIED,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "taxonomyVersion",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val taxonomy_version: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : com.squareup.wire.Message<StopConversationRequest, Nothing>(ADAPTER, unknownFields) {
  // This is the only repeated field, so it is declared in the body and is not a constructor
  // property. Every element is written under the same tag 5.
  @field:WireField(
    tag = 5,
    adapter = "ugm.sdk.pnp.talk_with_santa.v2.Message#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  // The list passed to the constructor goes through immutableCopyOf before it is stored. Decode
  // passes its mutable working list to this step.
  val messages: List<Message> = immutableCopyOf("messages", messages)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // This always throws. Kotlin callers get changed instances through copy instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Unknown fields are compared first. Two messages with equal known fields but different
  // preserved unknown bytes are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StopConversationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_id != other.conversation_id) return false
    if (is_success != other.is_success) return false
    if (error_reason != other.error_reason) return false
    if (messages != other.messages) return false
    if (ended_at != other.ended_at) return false
    if (realtime_usage != other.realtime_usage) return false
    if (realtime_model != other.realtime_model) return false
    if (outcome_code != other.outcome_code) return false
    if (taxonomy_version != other.taxonomy_version) return false
    return true
  }

  // The hashCode field inherited from the base class is a cache, and 0 means not yet computed. A
  // hash that really works out to 0 is recomputed on every call. Each step multiplies by 37 and
  // adds the next field's hash, with null fields adding 0.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + conversation_id.hashCode()
      result = result * 37 + is_success.hashCode()
      result = result * 37 + error_reason.hashCode()
      result = result * 37 + messages.hashCode()
      result = result * 37 + (ended_at?.hashCode() ?: 0)
      result = result * 37 + (realtime_usage?.hashCode() ?: 0)
      result = result * 37 + realtime_model.hashCode()
      result = result * 37 + outcome_code.hashCode()
      result = result * 37 + taxonomy_version.hashCode()
      hashCode = result
    }
    return result
  }

  // String fields pass through sanitize before printing. Scalar and enum fields always print, even
  // at their defaults. messages prints only when it is non-empty, and ended_at and realtime_usage
  // only when they are non-null. Unknown fields never print.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """conversation_id=${sanitize(conversation_id)}"""
    result += """is_success=$is_success"""
    result += """error_reason=${sanitize(error_reason)}"""
    if (messages.isNotEmpty()) result += """messages=$messages"""
    if (ended_at != null) result += """ended_at=$ended_at"""
    if (realtime_usage != null) result += """realtime_usage=$realtime_usage"""
    result += """realtime_model=${sanitize(realtime_model)}"""
    result += """outcome_code=$outcome_code"""
    result += """taxonomy_version=$taxonomy_version"""
    return result.joinToString(prefix = "StopConversationRequest{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's value. Because the result is built through the
  // constructor, messages goes through immutableCopyOf again. Redact relies on this method to swap
  // only the fields it changes.
  fun copy(
    conversation_id: String = this.conversation_id,
    is_success: Boolean = this.is_success,
    error_reason: String = this.error_reason,
    messages: List<Message> = this.messages,
    ended_at: Instant? = this.ended_at,
    realtime_usage: RealtimeTokenUsage? = this.realtime_usage,
    realtime_model: String = this.realtime_model,
    outcome_code: ConversationOutcome = this.outcome_code,
    taxonomy_version: Int = this.taxonomy_version,
    unknownFields: ByteString = this.unknownFields,
  ): StopConversationRequest = StopConversationRequest(conversation_id, is_success, error_reason,
      messages, ended_at, realtime_usage, realtime_model, outcome_code, taxonomy_version,
      unknownFields)

  companion object {
    // One adapter per class is shared by every instance and passed to the base class. It writes
    // LENGTH_DELIMITED, carries the type URL and proto file path, and uses proto3 rules.
    @JvmField
    val ADAPTER: ProtoAdapter<StopConversationRequest> = object :
        ProtoAdapter<StopConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      StopConversationRequest::class, 
      "type.googleapis.com/pnp.talk_with_santa.v2.StopConversationRequest", 
      PROTO_3, 
      null, 
      "pnp/talk_with_santa/v2/talk_with_santa.proto"
    ) {
      // The result must equal the byte count that encode writes, so each condition here mirrors
      // the one in encode. The count starts from the stored unknown bytes. The repeated adapter
      // for messages is called without any check, so an empty list is handled inside that adapter.
      override fun encodedSize(value: StopConversationRequest): Int {
        var size = value.unknownFields.size
        if (value.conversation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id)
        if (value.is_success != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_success)
        if (value.error_reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_reason)
        size += Message.ADAPTER.asRepeated().encodedSizeWithTag(5, value.messages)
        if (value.ended_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.ended_at)
        if (value.realtime_usage != null) size += RealtimeTokenUsage.ADAPTER.encodedSizeWithTag(7, value.realtime_usage)
        if (value.realtime_model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.realtime_model)
        if (value.outcome_code != ConversationOutcome.CONVERSATION_OUTCOME_UNSPECIFIED) size += ConversationOutcome.ADAPTER.encodedSizeWithTag(9, value.outcome_code)
        if (value.taxonomy_version != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(10, value.taxonomy_version)
        return size
      }

      // Known fields are written in ascending tag order and the unknown bytes come last. For
      // example, conversation_id "a" with every other field at its default writes only tag 1 and
      // then any unknown bytes.
      override fun encode(writer: ProtoWriter, value: StopConversationRequest) {
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
        if (value.is_success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_success)
        if (value.error_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_reason)
        Message.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.messages)
        if (value.ended_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.ended_at)
        if (value.realtime_usage != null) RealtimeTokenUsage.ADAPTER.encodeWithTag(writer, 7, value.realtime_usage)
        if (value.realtime_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.realtime_model)
        if (value.outcome_code != ConversationOutcome.CONVERSATION_OUTCOME_UNSPECIFIED) ConversationOutcome.ADAPTER.encodeWithTag(writer, 9, value.outcome_code)
        if (value.taxonomy_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.taxonomy_version)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its output from the back. Fields are therefore written from tag
      // 10 down to tag 1, with the unknown bytes first. This gives the same layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: StopConversationRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.taxonomy_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.taxonomy_version)
        if (value.outcome_code != ConversationOutcome.CONVERSATION_OUTCOME_UNSPECIFIED) ConversationOutcome.ADAPTER.encodeWithTag(writer, 9, value.outcome_code)
        if (value.realtime_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.realtime_model)
        if (value.realtime_usage != null) RealtimeTokenUsage.ADAPTER.encodeWithTag(writer, 7, value.realtime_usage)
        if (value.ended_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.ended_at)
        Message.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.messages)
        if (value.error_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_reason)
        if (value.is_success != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_success)
        if (value.conversation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id)
      }

      // Every local starts at its field's default, so a tag that never appears leaves that default
      // in place. If a scalar tag appears twice, the later value overwrites the earlier one. Each
      // tag-5 occurrence appends one more Message. forEachTag returns the bytes of every unknown
      // field the reader collected.
      override fun decode(reader: ProtoReader): StopConversationRequest {
        var conversation_id: String = ""
        var is_success: Boolean = false
        var error_reason: String = ""
        val messages = mutableListOf<Message>()
        var ended_at: Instant? = null
        var realtime_usage: RealtimeTokenUsage? = null
        var realtime_model: String = ""
        var outcome_code: ConversationOutcome = ConversationOutcome.CONVERSATION_OUTCOME_UNSPECIFIED
        var taxonomy_version: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_id = ProtoAdapter.STRING.decode(reader)
            2 -> is_success = ProtoAdapter.BOOL.decode(reader)
            4 -> error_reason = ProtoAdapter.STRING.decode(reader)
            5 -> messages.add(Message.ADAPTER.decode(reader))
            6 -> ended_at = ProtoAdapter.INSTANT.decode(reader)
            7 -> realtime_usage = RealtimeTokenUsage.ADAPTER.decode(reader)
            8 -> realtime_model = ProtoAdapter.STRING.decode(reader)
            // An outcome number with no ConversationOutcome constant does not fail the decode. Its
            // number is stored as an unknown varint under tag 9, and outcome_code keeps its
            // earlier value, which is the unspecified default if no earlier tag 9 was read. Such a
            // number is written back after the known fields when the message is encoded again.
            9 -> try {
              outcome_code = ConversationOutcome.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> taxonomy_version = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Passing the mutable messages list here is acceptable because the constructor stores it
        // through immutableCopyOf.
        return StopConversationRequest(
          conversation_id = conversation_id,
          is_success = is_success,
          error_reason = error_reason,
          messages = messages,
          ended_at = ended_at,
          realtime_usage = realtime_usage,
          realtime_model = realtime_model,
          outcome_code = outcome_code,
          taxonomy_version = taxonomy_version,
          unknownFields = unknownFields
        )
      }

      // Nested values (each Message, the Instant and the token usage) go through their own
      // adapters' redact. The unknown bytes are dropped. The plain strings, the flag, the enum and
      // the integer are copied unchanged.
      override fun redact(value: StopConversationRequest): StopConversationRequest = value.copy(
        messages = value.messages.redactElements(Message.ADAPTER),
        ended_at = value.ended_at?.let(ProtoAdapter.INSTANT::redact),
        realtime_usage = value.realtime_usage?.let(RealtimeTokenUsage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
