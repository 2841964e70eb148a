/*
 * Holds one conversation as an immutable protobuf message: an id, an item number, a status, an
 * error text, its list of messages, start and end times, an outcome code and a taxonomy version,
 * plus any wire bytes this type does not read, kept as unknownFields. The companion ADAPTER is the
 * single codec for these nine fields. encodedSize, both encode overloads and decode must agree on
 * tags 1 to 9, and on skipping each field whose value equals its default. The nested Status enum
 * has its own adapter for tag 3. equals, hashCode and toString read the same fields plus
 * unknownFields.
 */
package ugm.sdk.pnp.talk_with_santa.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Every constructor default equals the value the adapter skips, so Conversation() encodes to zero
 * bytes.
 */
class Conversation(
        id: String = "",
        perso_item_id: Int = 0,
        status: Status = Status.UNKNOWN,
        error_reason: String = "",
        messages: List<Message> = emptyList(),
        created_at: Instant? = null,
        ended_at: Instant? = null,
        outcome_code: ConversationOutcome = ConversationOutcome.CONVERSATION_OUTCOME_UNSPECIFIED,
        taxonomy_version: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY,
) : com.squareup.wire.Message<Conversation, Nothing>(ADAPTER, unknownFields) {
  @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
  )
  val id: String = id

  @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#UINT32",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "persoItemId",
          schemaIndex = 1,
  )
  /**
   * Tag 2 is read as UINT32 into a signed Int, so a wire value above 2147483647 reads back as a
   * negative number. A value of 0 is treated as absent and never written.
   */
  val perso_item_id: Int = perso_item_id

  @WireField(
          tag = 3,
          adapter = "ugm.sdk.pnp.talk_with_santa.v2.Conversation${'$'}Status#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 2,
  )
  /**
   * Only the identity value UNKNOWN is left off the wire; every other constant is written under
   * tag 3.
   */
  val status: Status = status

  @WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "errorReason",
          schemaIndex = 3,
  )
  val error_reason: String = error_reason

  @WireField(
          tag = 5,
          adapter = "ugm.sdk.pnp.talk_with_santa.v2.Message#ADAPTER",
          label = WireField.Label.REPEATED,
          schemaIndex = 4,
  )
  /**
   * Tag 5 is the only repeated field. An empty list writes no bytes at all, and decode returns an
   * empty list when the tag never appears.
   */
  val messages: List<Message> = immutableCopyOf("messages", messages)

  @WireField(
          tag = 6,
          adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "createdAt",
          schemaIndex = 5,
  )
  /**
   * Null means absent and is not written. Any non-null Instant is written under tag 6, even one
   * equal to the epoch.
   */
  val created_at: Instant? = created_at

  @WireField(
          tag = 7,
          adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "endedAt",
          schemaIndex = 6,
  )
  val ended_at: Instant? = ended_at

  @WireField(
          tag = 8,
          adapter = "ugm.sdk.pnp.talk_with_santa.v2.ConversationOutcome#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "outcomeCode",
          schemaIndex = 7,
  )
  val outcome_code: ConversationOutcome = outcome_code

  @WireField(
          tag = 9,
          adapter = "com.squareup.wire.ProtoAdapter#UINT32",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "taxonomyVersion",
          schemaIndex = 8,
  )
  val taxonomy_version: Int = taxonomy_version

  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument left out keeps this object's current value, including unknownFields. The new
   * instance goes back through the constructor, so messages passes through immutableCopyOf again.
   */
  fun copy(
          id: String = this.id,
          perso_item_id: Int = this.perso_item_id,
          status: Status = this.status,
          error_reason: String = this.error_reason,
          messages: List<Message> = this.messages,
          created_at: Instant? = this.created_at,
          ended_at: Instant? = this.ended_at,
          outcome_code: ConversationOutcome = this.outcome_code,
          taxonomy_version: Int = this.taxonomy_version,
          unknownFields: ByteString = this.unknownFields,
  ): Conversation = Conversation(id, perso_item_id, status, error_reason, messages, created_at,
          ended_at, outcome_code, taxonomy_version, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Conversation) return false
    // unknownFields is compared first. Two conversations that differ only in bytes this type does
    // not read are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (perso_item_id != other.perso_item_id) return false
    if (status != other.status) return false
    if (error_reason != other.error_reason) return false
    if (messages != other.messages) return false
    if (created_at != other.created_at) return false
    if (ended_at != other.ended_at) return false
    if (outcome_code != other.outcome_code) return false
    if (taxonomy_version != other.taxonomy_version) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field from the base Message class caches the result, and 0 means "not yet
    // computed". If the real hash happens to be 0, it is recomputed on every call. Each field
    // folds in as result * 37 + fieldHash, and a null timestamp contributes 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + perso_item_id.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + error_reason.hashCode()
      result = result * 37 + messages.hashCode()
      result = result * 37 + (created_at?.hashCode() ?: 0)
      result = result * 37 + (ended_at?.hashCode() ?: 0)
      result = result * 37 + outcome_code.hashCode()
      result = result * 37 + taxonomy_version.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both string fields go through sanitize. messages appears only when it is non-empty, and the
    // timestamps only when they are non-null. Every other field is always printed, even at its
    // default.
    result += """id=${sanitize(id)}"""
    result += """perso_item_id=$perso_item_id"""
    result += """status=$status"""
    result += """error_reason=${sanitize(error_reason)}"""
    if (messages.isNotEmpty()) result += """messages=$messages"""
    if (created_at != null) result += """created_at=$created_at"""
    if (ended_at != null) result += """ended_at=$ended_at"""
    result += """outcome_code=$outcome_code"""
    result += """taxonomy_version=$taxonomy_version"""
    return result.joinToString(prefix = "Conversation{", separator = ", ", postfix = "}")
  }

  @Suppress("DEPRECATION")
  enum class Status(
          override val value: Int,
  ) : WireEnum {
    /**
     * UNKNOWN and STATUS_UNSPECIFIED both carry the number 0. fromValue maps 0 to UNKNOWN, so
     * decoding never yields STATUS_UNSPECIFIED.
     */
    UNKNOWN(0),
    STATUS_UNSPECIFIED(0),
    IN_PROGRESS(1),
    COMPLETED(2),
    ERRORED(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(Status::class, Syntax.PROTO_3, UNKNOWN) {
        override fun fromValue(value: Int): Status? = Status.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Status? = when (value) {
        0 -> UNKNOWN
        1 -> IN_PROGRESS
        2 -> COMPLETED
        3 -> ERRORED
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Conversation> = object : ProtoAdapter<Conversation>(
            FieldEncoding.LENGTH_DELIMITED, 
            Conversation::class, 
            "type.googleapis.com/pnp.talk_with_santa.v2.Conversation", 
            Syntax.PROTO_3, 
            null, 
            "pnp/talk_with_santa/v2/talk_with_santa.proto"
        ) {
      // Returns the exact byte count that encode will write, so the size checks here must match
      // encode one for one. For example, id "abc" costs 1 tag byte, 1 length byte and 3 data
      // bytes, which is 5. perso_item_id 300 costs 1 tag byte plus a 2-byte varint, which is 3.
      // Together with defaults for everything else, that gives 8.
      override fun encodedSize(value: Conversation): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.perso_item_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.perso_item_id)
        if (value.status != Status.UNKNOWN) size += ugm.sdk.pnp.talk_with_santa.v2.Conversation.Status.ADAPTER.encodedSizeWithTag(3, value.status)
        if (value.error_reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_reason)
        size += ugm.sdk.pnp.talk_with_santa.v2.Message.ADAPTER.asRepeated().encodedSizeWithTag(5, value.messages)
        if (value.created_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.created_at)
        if (value.ended_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(7, value.ended_at)
        if (value.outcome_code != ConversationOutcome.CONVERSATION_OUTCOME_UNSPECIFIED) size += ugm.sdk.pnp.talk_with_santa.v2.ConversationOutcome.ADAPTER.encodedSizeWithTag(8, value.outcome_code)
        if (value.taxonomy_version != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(9, value.taxonomy_version)
        return size
      }

      // Writes fields in ascending tag order and appends unknownFields last. Fields at their
      // defaults are skipped, with the same checks as encodedSize.
      override fun encode(writer: ProtoWriter, value: Conversation) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.perso_item_id)
        if (value.status != Status.UNKNOWN) ugm.sdk.pnp.talk_with_santa.v2.Conversation.Status.ADAPTER.encodeWithTag(writer, 3, value.status)
        if (value.error_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_reason)
        ugm.sdk.pnp.talk_with_santa.v2.Message.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.messages)
        if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.created_at)
        if (value.ended_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.ended_at)
        if (value.outcome_code != ConversationOutcome.CONVERSATION_OUTCOME_UNSPECIFIED) ugm.sdk.pnp.talk_with_santa.v2.ConversationOutcome.ADAPTER.encodeWithTag(writer, 8, value.outcome_code)
        if (value.taxonomy_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.taxonomy_version)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end toward the start. The steps are
      // therefore mirrored, with unknownFields first and tag 1 last, so the result matches the
      // byte order of the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Conversation) {
        writer.writeBytes(value.unknownFields)
        if (value.taxonomy_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.taxonomy_version)
        if (value.outcome_code != ConversationOutcome.CONVERSATION_OUTCOME_UNSPECIFIED) ugm.sdk.pnp.talk_with_santa.v2.ConversationOutcome.ADAPTER.encodeWithTag(writer, 8, value.outcome_code)
        if (value.ended_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.ended_at)
        if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.created_at)
        ugm.sdk.pnp.talk_with_santa.v2.Message.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.messages)
        if (value.error_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_reason)
        if (value.status != Status.UNKNOWN) ugm.sdk.pnp.talk_with_santa.v2.Conversation.Status.ADAPTER.encodeWithTag(writer, 3, value.status)
        if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.perso_item_id)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): Conversation {
        var id: String = ""
        var perso_item_id: Int = 0
        var status: Status = Status.UNKNOWN
        var error_reason: String = ""
        val messages = mutableListOf<Message>()
        var created_at: Instant? = null
        var ended_at: Instant? = null
        var outcome_code: ConversationOutcome = ConversationOutcome.CONVERSATION_OUTCOME_UNSPECIFIED
        var taxonomy_version: Int = 0
        // Reads each field until the message ends. Tags handled below update the locals, and the
        // bytes of every other tag collect into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For a scalar tag that appears more than once, the last value read wins.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> perso_item_id = ProtoAdapter.UINT32.decode(reader)
            // An unrecognised status number, such as 7, leaves status at UNKNOWN. It is recorded
            // as an unknown varint under tag 3, so re-encoding still emits it. Tag 8 is handled
            // the same way.
            3 -> try { status = ugm.sdk.pnp.talk_with_santa.v2.Conversation.Status.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            4 -> error_reason = ProtoAdapter.STRING.decode(reader)
            // Each tag-5 occurrence is one message, appended in the order it appears on the wire.
            5 -> messages.add(ugm.sdk.pnp.talk_with_santa.v2.Message.ADAPTER.decode(reader))
            6 -> created_at = ProtoAdapter.INSTANT.decode(reader)
            7 -> ended_at = ProtoAdapter.INSTANT.decode(reader)
            8 -> try { outcome_code = ugm.sdk.pnp.talk_with_santa.v2.ConversationOutcome.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            9 -> taxonomy_version = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Conversation(
          id = id,
          perso_item_id = perso_item_id,
          status = status,
          error_reason = error_reason,
          messages = messages,
          created_at = created_at,
          ended_at = ended_at,
          outcome_code = outcome_code,
          taxonomy_version = taxonomy_version,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each message and each present timestamp has been passed through
      // its adapter's redact, and unknownFields is cleared. The scalar fields, status and
      // outcome_code are copied unchanged.
      override fun redact(value: Conversation): Conversation = value.copy(
        messages = value.messages.redactElements(ugm.sdk.pnp.talk_with_santa.v2.Message.ADAPTER),
        created_at = value.created_at?.let(ProtoAdapter.INSTANT::redact),
        ended_at = value.ended_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the version number of this class's Java serialized form at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
