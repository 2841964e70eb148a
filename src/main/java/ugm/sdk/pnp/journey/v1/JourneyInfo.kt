/*
 * Defines an immutable proto3 message holding a journey id, a recipient Type and a form id, with a
 * Wire ProtoAdapter in its companion that measures, writes, reads and redacts it. Values leave
 * through encode and come back through decode, which rebuilds a JourneyInfo from tags 1 to 3 and
 * keeps the bytes of any other tag in unknownFields. A field at its default (0, or Type.SINGLE) is
 * never written and is restored to that default when absent on read, so an all-default message
 * encodes to just its unknown bytes. equals and hashCode cover the three fields plus
 * unknownFields, while toString shows only the three fields.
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
import okio.ByteString
import ugm.sdk.pnp.recipient.v1.Recipient.Type

/**
 * Describes a PnP journey.
 */
public class JourneyInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "journeyId",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val journey_id: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "ugm.sdk.pnp.recipient.v1.Recipient${'$'}Type#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val type: Type = Type.SINGLE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "formId",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val form_id: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<JourneyInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so the builder path cannot be used here; make values through the constructor or
   * copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is JourneyInfo) return false
    // Unknown bytes take part in equality, so two messages with the same three fields but
    // different unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (journey_id != other.journey_id) return false
    if (type != other.type) return false
    if (form_id != other.form_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // value whose hash really is 0 is recomputed on each call; fields are mixed with multiplier 37
    // in the same order equals checks them.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + journey_id.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + form_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """journey_id=$journey_id"""
    result += """type=$type"""
    result += """form_id=$form_id"""
    return result.joinToString(prefix = "JourneyInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Describes a PnP journey.
   */
  public fun copy(
    journey_id: Int = this.journey_id,
    type: Type = this.type,
    form_id: Int = this.form_id,
    unknownFields: ByteString = this.unknownFields,
  ): JourneyInfo = JourneyInfo(journey_id, type, form_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<JourneyInfo> = object :
        ProtoAdapter<JourneyInfo>(
          FieldEncoding.LENGTH_DELIMITED, 
          JourneyInfo::class, 
          "type.googleapis.com/pnp.journey.v1.JourneyInfo", 
          Syntax.PROTO_3, 
          null, 
          "pnp/journey/v1/journey.proto"
        ) {
      override fun encodedSize(`value`: JourneyInfo): Int {
        var size = value.unknownFields.size
        // Counts only what encode writes; for example journey_id = 5 adds one key byte for tag 1
        // plus one varint byte, so 2 bytes.
        if (value.journey_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.journey_id)
        if (value.type != Type.SINGLE) size += Type.ADAPTER.encodedSizeWithTag(2, value.type)
        if (value.form_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.form_id)
        return size
      }

      // Writes the known fields in tag order and then the preserved unknown bytes, matching the
      // total from encodedSize.
      override fun encode(writer: ProtoWriter, `value`: JourneyInfo) {
        if (value.journey_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.journey_id)
        if (value.type != Type.SINGLE) Type.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.form_id)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills from the end, so the steps run backwards (unknown bytes, then tags
      // 3, 2, 1) to give the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: JourneyInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.form_id)
        if (value.type != Type.SINGLE) Type.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.journey_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.journey_id)
      }

      override fun decode(reader: ProtoReader): JourneyInfo {
        var journey_id: Int = 0
        var type: Type = Type.SINGLE
        var form_id: Int = 0
        // Reads each tag until the message ends; if a tag repeats, the later value overwrites the
        // earlier one, and the result is the bytes kept for unmatched tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> journey_id = ProtoAdapter.UINT32.decode(reader)
            2 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no Type constant leaves type at its previous value and is kept
              // as an unknown varint under tag 2, so re-encoding still carries it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> form_id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return JourneyInfo(
          journey_id = journey_id,
          type = type,
          form_id = form_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; journey_id, type and form_id pass through unchanged.
      override fun redact(`value`: JourneyInfo): JourneyInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
