/*
 * Holds a chip's label, text colour and background colour strings and converts it to and from
 * protobuf binary through the companion ADAPTER. All three fields default to the empty string,
 * which the adapter leaves out when encoding and restores when a tag is absent on decode. Unknown
 * tags are kept in unknownFields so they survive a round trip, and they take part in equals and
 * hashCode.
 */
package ugm.sdk.pnp.catalog.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class Chip(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val label: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "textColor",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val text_color: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "bgColor",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val bg_color: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Chip, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; it is hidden from Kotlin callers, who use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Chips with the same three strings but different unknown fields are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Chip) return false
    if (unknownFields != other.unknownFields) return false
    if (label != other.label) return false
    if (text_color != other.text_color) return false
    if (bg_color != other.bg_color) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field with 0 meaning not yet computed, so a chip
   * whose hash is 0 is recomputed on each call; each string is folded in as result * 37 + its
   * hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + label.hashCode()
      result = result * 37 + text_color.hashCode()
      result = result * 37 + bg_color.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * All three fields are always listed, even when empty, after passing through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """label=${sanitize(label)}"""
    result += """text_color=${sanitize(text_color)}"""
    result += """bg_color=${sanitize(bg_color)}"""
    return result.joinToString(prefix = "Chip{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps any field not passed, including unknownFields.
   */
  fun copy(
    label: String = this.label,
    text_color: String = this.text_color,
    bg_color: String = this.bg_color,
    unknownFields: ByteString = this.unknownFields,
  ): Chip = Chip(label, text_color, bg_color, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Chip> = object : ProtoAdapter<Chip>(
      FieldEncoding.LENGTH_DELIMITED, 
      Chip::class, 
      "type.googleapis.com/pnp.catalog.v1.Chip", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      // Must match exactly what encode writes. For example, label = "New" with both colours empty
      // gives one tag byte, one length byte and three data bytes, so 5 plus the unknown field
      // bytes.
      override fun encodedSize(`value`: Chip): Int {
        var size = value.unknownFields.size
        if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
        if (value.text_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.text_color)
        if (value.bg_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bg_color)
        return size
      }

      // Writes tags 1 to 3 in order, skipping empty strings, then appends the preserved unknown
      // bytes.
      override fun encode(writer: ProtoWriter, `value`: Chip) {
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
        if (value.text_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text_color)
        if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bg_color)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse order because ReverseProtoWriter fills its output from the end, giving the
      // same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Chip) {
        writer.writeBytes(value.unknownFields)
        if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bg_color)
        if (value.text_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text_color)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
      }

      // A tag that appears more than once keeps its last value; any tag other than 1 to 3 is read
      // with readUnknownField and collected into the ByteString that forEachTag returns.
      override fun decode(reader: ProtoReader): Chip {
        var label: String = ""
        var text_color: String = ""
        var bg_color: String = ""
        val unknownFields: ByteString = reader.forEachTag { tag ->
          when (tag) {
            1 -> label = ProtoAdapter.STRING.decode(reader)
            2 -> text_color = ProtoAdapter.STRING.decode(reader)
            3 -> bg_color = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Chip(
          label = label,
          text_color = text_color,
          bg_color = bg_color,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are cleared; the three strings are copied unchanged.
      override fun redact(`value`: Chip): Chip = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
