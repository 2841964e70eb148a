/*
 * Holds one form page as an immutable proto3 message: four label strings, a repeat flag, a
 * repeated list of Block messages and an optional IconList. The companion ProtoAdapter computes
 * the size, writes the message forward or in reverse, decodes it, and redacts it by delegating to
 * Block.ADAPTER and IconList.ADAPTER for the nested values. Scalars at their defaults ("" or
 * false) and a null icons are left out of the wire. Unknown tags are preserved in unknownFields
 * and written after the known fields. Fields are declared, and encoded, with tag 6 before tag 5,
 * so the wire order follows declaration order rather than tag number.
 */
package ugm.sdk.pnp.form.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ugm.sdk.pnp.common.v1.IconList

/**
 * One page of a form.
 *
 * @param label Label of the page
 * @param icon Icon id of the page
 * @param next_button Label for the 'Next' button
 * @param previous_button Label for the 'Previous' button
 * @param repeat_per_recipient Whether the page is repeated per recipient
 */
public class Page(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val label: String = "",
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val icon: String = "",
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nextButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val next_button: String = "",
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "previousButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val previous_button: String = "",
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "repeatPerRecipient",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val repeat_per_recipient: Boolean = false,
  blocks: List<Block> = emptyList(),
  @WireField(
    tag = 7,
    adapter = "ugm.sdk.pnp.common.v1.IconList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val icons: IconList? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Page, Nothing>(ADAPTER, unknownFields) {
  /**
   * The annotation is placed on the backing field because blocks is a body property built from the
   * constructor parameter rather than a constructor val.
   */
  @field:WireField(
    tag = 5,
    adapter = "ugm.sdk.pnp.form.v1.Block#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 5
  )
  /**
   * The caller's list is passed through immutableCopyOf, so the exposed list cannot be modified
   * through this message.
   */
  val blocks: List<Block> = immutableCopyOf("blocks", blocks)

  /**
   * Always throws AssertionError; use copy to build a changed page.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Page) return false
    if (unknownFields != other.unknownFields) return false
    if (label != other.label) return false
    if (icon != other.icon) return false
    if (next_button != other.next_button) return false
    if (previous_button != other.previous_button) return false
    if (repeat_per_recipient != other.repeat_per_recipient) return false
    // List equality is element by element, using Block.equals, and order matters.
    if (blocks != other.blocks) return false
    if (icons != other.icons) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + label.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + next_button.hashCode()
      result = result * 37 + previous_button.hashCode()
      result = result * 37 + repeat_per_recipient.hashCode()
      result = result * 37 + blocks.hashCode()
      // A null icons contributes 0, so a page without icons still hashes deterministically.
      result = result * 37 + (icons?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """label=${sanitize(label)}"""
    result += """icon=${sanitize(icon)}"""
    result += """next_button=${sanitize(next_button)}"""
    result += """previous_button=${sanitize(previous_button)}"""
    // The flag is always printed, while blocks and icons are listed only when non-empty or
    // non-null.
    result += """repeat_per_recipient=$repeat_per_recipient"""
    if (blocks.isNotEmpty()) result += """blocks=$blocks"""
    if (icons != null) result += """icons=$icons"""
    return result.joinToString(prefix = "Page{", separator = ", ", postfix = "}")
  }

  /**
   * copy goes through the constructor, so the blocks list passed in is copied again.
   */
  public fun copy(
    label: String = this.label,
    icon: String = this.icon,
    next_button: String = this.next_button,
    previous_button: String = this.previous_button,
    repeat_per_recipient: Boolean = this.repeat_per_recipient,
    blocks: List<Block> = this.blocks,
    icons: IconList? = this.icons,
    unknownFields: ByteString = this.unknownFields,
  ): Page = Page(label, icon, next_button, previous_button, repeat_per_recipient, blocks, icons,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Page> = object : ProtoAdapter<Page>(
      FieldEncoding.LENGTH_DELIMITED, 
      Page::class, 
      "type.googleapis.com/pnp.form.v1.Page", 
      Syntax.PROTO_3, 
      null, 
      "pnp/form/v1/form.proto"
    ) {
      override fun encodedSize(`value`: Page): Int {
        var size = value.unknownFields.size
        if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
        if (value.next_button != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.next_button)
        if (value.previous_button != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.previous_button)
        // A false flag is the proto3 default and adds no bytes.
        if (value.repeat_per_recipient) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(6, value.repeat_per_recipient)
        // The repeated adapter counts one tag 5 entry per Block, so an empty list adds 0 bytes.
        size += Block.ADAPTER.asRepeated().encodedSizeWithTag(5, value.blocks)
        if (value.icons != null) size += IconList.ADAPTER.encodedSizeWithTag(7, value.icons)
        return size
      }

      // The forward order is tags 1, 2, 3, 4, 6, 5, 7 and then the unknown bytes; encodedSize must
      // stay in step with this set of conditions.
      override fun encode(writer: ProtoWriter, `value`: Page) {
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.next_button != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.next_button)
        if (value.previous_button != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.previous_button)
        if (value.repeat_per_recipient) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.repeat_per_recipient)
        // Each block is written as its own length-delimited tag 5 record.
        Block.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.blocks)
        if (value.icons != null) IconList.ADAPTER.encodeWithTag(writer, 7, value.icons)
        writer.writeBytes(value.unknownFields)
      }

      // This mirrors the forward encode field for field in reverse, because the reverse writer
      // prepends; changing one order without the other makes the two encodings differ.
      override fun encode(writer: ReverseProtoWriter, `value`: Page) {
        writer.writeBytes(value.unknownFields)
        if (value.icons != null) IconList.ADAPTER.encodeWithTag(writer, 7, value.icons)
        Block.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.blocks)
        if (value.repeat_per_recipient) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.repeat_per_recipient)
        if (value.previous_button != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.previous_button)
        if (value.next_button != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.next_button)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
      }

      // Every field starts at its default, so tags that are absent yield "", false, an empty list
      // or null.
      override fun decode(reader: ProtoReader): Page {
        var label: String = ""
        var icon: String = ""
        var next_button: String = ""
        var previous_button: String = ""
        var repeat_per_recipient: Boolean = false
        val blocks = mutableListOf<Block>()
        var icons: IconList? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> label = ProtoAdapter.STRING.decode(reader)
            2 -> icon = ProtoAdapter.STRING.decode(reader)
            3 -> next_button = ProtoAdapter.STRING.decode(reader)
            4 -> previous_button = ProtoAdapter.STRING.decode(reader)
            // Each tag 5 occurrence appends, so repeated blocks accumulate in wire order.
            5 -> blocks.add(Block.ADAPTER.decode(reader))
            6 -> repeat_per_recipient = ProtoAdapter.BOOL.decode(reader)
            // A later tag 7 replaces any IconList decoded earlier rather than combining with it.
            7 -> icons = IconList.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable blocks list is handed to the constructor, which stores an immutable copy.
        return Page(
          label = label,
          icon = icon,
          next_button = next_button,
          previous_button = previous_button,
          repeat_per_recipient = repeat_per_recipient,
          blocks = blocks,
          icons = icons,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each Block and into icons when present, drops unknownFields, and
      // keeps the string fields and the flag unchanged.
      override fun redact(`value`: Page): Page = value.copy(
        blocks = value.blocks.redactElements(Block.ADAPTER),
        icons = value.icons?.let(IconList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
