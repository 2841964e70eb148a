/*
 * Holds a two-field protobuf message, a uint32 item id and a day-segment enum, and binds it to the
 * Wire runtime for binary encoding and decoding. The companion ADAPTER is passed to the Message
 * base class and handles sizing, encoding, decoding and redaction, while the nested DaySegment
 * ADAPTER handles field 2. Fields equal to their defaults (0 and MORNING) are left off the wire,
 * and decode restores those defaults when a tag is absent. Unrecognized tags are kept in
 * unknownFields, so they take part in equality and hashing and are written back out on
 * re-encoding.
 */
package ugm.sdk.pnp.talk_with_santa.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

class StartConversationRequest(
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
    adapter = "ugm.sdk.pnp.talk_with_santa.v2.StartConversationRequest${'$'}DaySegment#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "daySegment",
    schemaIndex = 1,
  )
  val day_segment: DaySegment = DaySegment.MORNING,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartConversationRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so new instances with changed fields are made with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartConversationRequest) return false
    // Messages that differ only in unrecognized wire data are unequal.
    if (unknownFields != other.unknownFields) return false
    if (perso_item_id != other.perso_item_id) return false
    if (day_segment != other.day_segment) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means not yet computed. A hash that really comes
    // out as 0 is therefore recomputed on every call. Caching is valid because every field is a
    // val.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + perso_item_id.hashCode()
      result = result * 37 + day_segment.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """perso_item_id=$perso_item_id"""
    result += """day_segment=$day_segment"""
    // Produces, for example, StartConversationRequest{perso_item_id=5, day_segment=EVENING}.
    // Unknown fields are never shown.
    return result.joinToString(prefix = "StartConversationRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    perso_item_id: Int = this.perso_item_id,
    day_segment: DaySegment = this.day_segment,
    unknownFields: ByteString = this.unknownFields,
  ): StartConversationRequest = StartConversationRequest(perso_item_id, day_segment, unknownFields)

  enum class DaySegment(
    override val `value`: Int,
  ) : WireEnum {
    MORNING(0),

    DAY_SEGMENT_UNSPECIFIED(0),

    AFTERNOON(1),

    EVENING(2),

    NIGHT(3),
    ;

    companion object {
      /**
       * MORNING is passed as the identity value, so a message without field 2 decodes to MORNING.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<DaySegment> = object : EnumAdapter<DaySegment>(
        DaySegment::class,
        Syntax.PROTO_3,
        MORNING
      ) {
        override fun fromValue(`value`: Int): DaySegment? = DaySegment.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): DaySegment? = when (value) {
        // Value 0 maps only to MORNING, so decoding never yields DAY_SEGMENT_UNSPECIFIED. Any
        // value outside 0 to 3 returns null.
        0 -> MORNING
        1 -> AFTERNOON
        2 -> EVENING
        3 -> NIGHT
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StartConversationRequest> = object : ProtoAdapter<StartConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      StartConversationRequest::class, 
      "type.googleapis.com/pnp.talk_with_santa.v2.StartConversationRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/talk_with_santa/v2/talk_with_santa.proto"
    ) {
      override fun encodedSize(`value`: StartConversationRequest): Int {
        var size = value.unknownFields.size
        // For example, id 5 with EVENING gives 1 key byte plus 1 varint byte for each field, so 4
        // bytes plus the size of unknownFields.
        if (value.perso_item_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.perso_item_id)
        if (value.day_segment != StartConversationRequest.DaySegment.MORNING) size += StartConversationRequest.DaySegment.ADAPTER.encodedSizeWithTag(2, value.day_segment)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StartConversationRequest) {
        if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.perso_item_id)
        if (value.day_segment != StartConversationRequest.DaySegment.MORNING) StartConversationRequest.DaySegment.ADAPTER.encodeWithTag(writer, 2, value.day_segment)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits its parts last-to-first, so writing unknownFields, then field 2,
      // then field 1 gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: StartConversationRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.day_segment != StartConversationRequest.DaySegment.MORNING) StartConversationRequest.DaySegment.ADAPTER.encodeWithTag(writer, 2, value.day_segment)
        if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.perso_item_id)
      }

      override fun decode(reader: ProtoReader): StartConversationRequest {
        var perso_item_id: Int = 0
        var day_segment: StartConversationRequest.DaySegment = StartConversationRequest.DaySegment.MORNING
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> perso_item_id = ProtoAdapter.UINT32.decode(reader)
            // An enum number this code does not know is kept as a varint unknown field rather than
            // failing the decode, and day_segment stays MORNING.
            2 -> try {
              day_segment = StartConversationRequest.DaySegment.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return StartConversationRequest(
          perso_item_id = perso_item_id,
          day_segment = day_segment,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped, and both declared fields are kept unchanged.
      override fun redact(`value`: StartConversationRequest): StartConversationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
