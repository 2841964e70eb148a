/*
 * Defines a proto3 message with six string fields and one optional IconList, along with its
 * ProtoAdapter, which measures, writes, reads and redacts the message. Decoding reads tags into
 * local variables set to their defaults and then calls the constructor once. Both encoders skip
 * fields that hold their default value (an empty string or a null icons), so those fields never
 * reach the wire. Bytes under unrecognised tags are kept in unknownFields and written back out, so
 * a decode-then-encode round trip preserves them.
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
import ugm.sdk.pnp.common.v1.IconList

/**
 * Properties map to tags 1 through 7. Under OMIT_IDENTITY, an empty string or a null icons is
 * treated as "absent", so an instance built with "" and one decoded from bytes that lack that tag
 * compare equal.
 */
public class ScenarioInformation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val type: String = "",
  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.common.v1.IconList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val icons: IconList? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "iconColor",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  public val icon_color: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  public val label: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  public val title: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  @JvmField
  public val description: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "iconStyle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  @JvmField
  public val icon_style: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ScenarioInformation, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers; copy is the way to derive a changed instance.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so any Java caller that reaches this gets an AssertionError rather than a
  // builder.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields take part in equality, so two messages with identical known fields but different
  // unrecognised bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScenarioInformation) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (icons != other.icons) return false
    if (icon_color != other.icon_color) return false
    if (label != other.label) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (icon_style != other.icon_style) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means "not yet computed". A hash
  // that really comes out to 0 is therefore recomputed on every call. Each step multiplies by 37
  // and adds the next field's hash; Int overflow simply wraps. Example: with unknown hash 1 and
  // type hash 2, the step gives 1*37+2 = 39.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      // A null icons contributes 0, matching how equals treats null.
      result = result * 37 + (icons?.hashCode() ?: 0)
      result = result * 37 + icon_color.hashCode()
      result = result * 37 + label.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + icon_style.hashCode()
      hashCode = result
    }
    return result
  }

  // sanitize is applied to each string before it is printed. Strings appear even when empty, while
  // icons is shown only when it is non-null; unknownFields are never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=${sanitize(type)}"""
    if (icons != null) result += """icons=$icons"""
    result += """icon_color=${sanitize(icon_color)}"""
    result += """label=${sanitize(label)}"""
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    result += """icon_style=${sanitize(icon_style)}"""
    return result.joinToString(prefix = "ScenarioInformation{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, including unknownFields, so changing one field
  // keeps any unrecognised bytes unless new ones are passed.
  public fun copy(
    type: String = this.type,
    icons: IconList? = this.icons,
    icon_color: String = this.icon_color,
    label: String = this.label,
    title: String = this.title,
    description: String = this.description,
    icon_style: String = this.icon_style,
    unknownFields: ByteString = this.unknownFields,
  ): ScenarioInformation = ScenarioInformation(type, icons, icon_color, label, title, description,
      icon_style, unknownFields)

  public companion object {
    // Registered as length-delimited under the type URL and proto path given, which lets this
    // message be nested inside others or packed into Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<ScenarioInformation> = object :
        ProtoAdapter<ScenarioInformation>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScenarioInformation::class, 
      "type.googleapis.com/pnp.catalog.v1.ScenarioInformation", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      // Must apply exactly the same skip conditions as encode; otherwise the length prefix written
      // for an enclosing message would not match the bytes. Example: type = "ab" costs 1 tag byte,
      // 1 length byte and 2 data bytes, for a total of 4.
      override fun encodedSize(value: ScenarioInformation): Int {
        var size = value.unknownFields.size
        if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
        if (value.icons != null) size += IconList.ADAPTER.encodedSizeWithTag(2, value.icons)
        if (value.icon_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.icon_color)
        if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.label)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.description)
        if (value.icon_style != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.icon_style)
        return size
      }

      // Writes tags in ascending order, then appends the raw unknown bytes last.
      override fun encode(writer: ProtoWriter, value: ScenarioInformation) {
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
        if (value.icons != null) IconList.ADAPTER.encodeWithTag(writer, 2, value.icons)
        if (value.icon_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon_color)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.label)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.description)
        if (value.icon_style != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.icon_style)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so calls run in the opposite order:
      // unknown bytes first, then tags 7 down to 1. The finished bytes match the forward encoder's
      // layout.
      override fun encode(writer: ReverseProtoWriter, value: ScenarioInformation) {
        writer.writeBytes(value.unknownFields)
        if (value.icon_style != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.icon_style)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.title)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.label)
        if (value.icon_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon_color)
        if (value.icons != null) IconList.ADAPTER.encodeWithTag(writer, 2, value.icons)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
      }

      // Locals start at the defaults, so any tag missing from the input leaves its field at "" or
      // null.
      override fun decode(reader: ProtoReader): ScenarioInformation {
        var type: String = ""
        var icons: IconList? = null
        var icon_color: String = ""
        var label: String = ""
        var title: String = ""
        var description: String = ""
        var icon_style: String = ""
        // A tag seen twice simply overwrites the earlier value; for tag 2 the later IconList
        // replaces the earlier one rather than being merged with it. forEachTag returns the bytes
        // collected for every unrecognised tag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = ProtoAdapter.STRING.decode(reader)
            2 -> icons = IconList.ADAPTER.decode(reader)
            3 -> icon_color = ProtoAdapter.STRING.decode(reader)
            4 -> label = ProtoAdapter.STRING.decode(reader)
            5 -> title = ProtoAdapter.STRING.decode(reader)
            6 -> description = ProtoAdapter.STRING.decode(reader)
            7 -> icon_style = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ScenarioInformation(
          type = type,
          icons = icons,
          icon_color = icon_color,
          label = label,
          title = title,
          description = description,
          icon_style = icon_style,
          unknownFields = unknownFields
        )
      }

      // Icons are redacted through IconList's own adapter, and unknownFields are dropped. The
      // string fields pass through unchanged.
      override fun redact(value: ScenarioInformation): ScenarioInformation = value.copy(
        icons = value.icons?.let(IconList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
