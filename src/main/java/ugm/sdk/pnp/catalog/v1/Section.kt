/*
 * Section is an immutable proto3 message with five string fields and an optional nested IconList.
 * Its companion ADAPTER measures, encodes, decodes and redacts it. Strings equal to "" and a null
 * icons are left off the wire, and decoding starts from those same defaults, so a round trip
 * restores them. Tags the decoder does not recognise are kept as raw bytes in unknownFields and
 * written out again on encode. equals, hashCode and copy all carry unknownFields along with the
 * declared fields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ugm.sdk.pnp.common.v1.IconList

/**
 * OMIT_IDENTITY on each field means the adapter writes it only when it differs from its default,
 * so an empty string and an absent field decode to the same value.
 */
public class Section(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "folderSlug",
    schemaIndex = 0,
  )
  public val folder_slug: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val label: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val icon: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bgColor",
    schemaIndex = 3,
  )
  public val bg_color: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "fgColor",
    schemaIndex = 4,
  )
  public val fg_color: String = "",
  @field:WireField(
    tag = 6,
    adapter = "ugm.sdk.pnp.common.v1.IconList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val icons: IconList? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Section, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so there is no builder path here; use copy to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared too, so two Sections with equal declared fields but different
   * retained unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Section) return false
    if (unknownFields != other.unknownFields) return false
    if (folder_slug != other.folder_slug) return false
    if (label != other.label) return false
    if (icon != other.icon) return false
    if (bg_color != other.bg_color) return false
    if (fg_color != other.fg_color) return false
    if (icons != other.icons) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
   * Section whose hash really is 0 is recomputed on every call. Fields are folded in declaration
   * order with multiplier 37, so reordering them changes every hash.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + folder_slug.hashCode()
      result = result * 37 + label.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + bg_color.hashCode()
      result = result * 37 + fg_color.hashCode()
      result = result * 37 + (icons?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Strings pass through sanitize. icons appears only when non-null, and unknownFields is never
   * printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """folder_slug=${sanitize(folder_slug)}"""
    result += """label=${sanitize(label)}"""
    result += """icon=${sanitize(icon)}"""
    result += """bg_color=${sanitize(bg_color)}"""
    result += """fg_color=${sanitize(fg_color)}"""
    if (icons != null) result += """icons=$icons"""
    return result.joinToString(prefix = "Section{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including the retained unknownFields bytes.
   */
  public fun copy(
    folder_slug: String = this.folder_slug,
    label: String = this.label,
    icon: String = this.icon,
    bg_color: String = this.bg_color,
    fg_color: String = this.fg_color,
    icons: IconList? = this.icons,
    unknownFields: ByteString = this.unknownFields,
  ): Section = Section(folder_slug, label, icon, bg_color, fg_color, icons, unknownFields)

  public companion object {
    // Messages are length-delimited when nested, and the string is the type URL this message is
    // registered under.
    @JvmField
    public val ADAPTER: ProtoAdapter<Section> = object : ProtoAdapter<Section>(
      FieldEncoding.LENGTH_DELIMITED, 
      Section::class, 
      "type.googleapis.com/pnp.catalog.v1.Section", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      // This must count exactly the fields that encode writes, or a length prefix written from it
      // will not match the bytes. For example, label = "ab" adds one key byte for tag 2, one
      // length byte and two data bytes, which is 4 in total.
      public override fun encodedSize(`value`: Section): Int {
        var size = value.unknownFields.size
        if (value.folder_slug != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.folder_slug)
        if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon)
        if (value.bg_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.bg_color)
        if (value.fg_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.fg_color)
        if (value.icons != null) size += IconList.ADAPTER.encodedSizeWithTag(6, value.icons)
        return size
      }

      // Known fields go out in ascending tag order and the retained unknown bytes go last, each
      // under the same non-default test used in encodedSize.
      public override fun encode(writer: ProtoWriter, `value`: Section) {
        if (value.folder_slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.folder_slug)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
        if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bg_color)
        if (value.fg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.fg_color)
        if (value.icons != null) IconList.ADAPTER.encodeWithTag(writer, 6, value.icons)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so fields are written in descending tag
      // order with unknownFields first. The finished bytes then match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: Section) {
        writer.writeBytes(value.unknownFields)
        if (value.icons != null) IconList.ADAPTER.encodeWithTag(writer, 6, value.icons)
        if (value.fg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.fg_color)
        if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bg_color)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        if (value.folder_slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.folder_slug)
      }

      // Each local starts at its default, so absent tags keep "" or null. If a tag repeats, the
      // later occurrence overwrites the earlier one, and that includes icons, which is replaced
      // rather than merged. Tags outside 1 to 6 are read by readUnknownField and gathered into the
      // ByteString that forEachTag returns.
      public override fun decode(reader: ProtoReader): Section {
        var folder_slug: String = ""
        var label: String = ""
        var icon: String = ""
        var bg_color: String = ""
        var fg_color: String = ""
        var icons: IconList? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> folder_slug = ProtoAdapter.STRING.decode(reader)
            2 -> label = ProtoAdapter.STRING.decode(reader)
            3 -> icon = ProtoAdapter.STRING.decode(reader)
            4 -> bg_color = ProtoAdapter.STRING.decode(reader)
            5 -> fg_color = ProtoAdapter.STRING.decode(reader)
            6 -> icons = IconList.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Section(
          folder_slug = folder_slug,
          label = label,
          icon = icon,
          bg_color = bg_color,
          fg_color = fg_color,
          icons = icons,
          unknownFields = unknownFields
        )
      }

      // Strings are kept as they are, icons is passed through IconList's own redaction, and
      // retained unknown bytes are dropped.
      public override fun redact(`value`: Section): Section = value.copy(
        icons = value.icons?.let(IconList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // This is the fixed serialization version for Section.
    private const val serialVersionUID: Long = 0L
  }
}
