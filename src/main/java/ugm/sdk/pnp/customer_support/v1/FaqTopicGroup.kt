/*
 * Holds one FAQ topic group (a code, a label, a numeric position and an optional icon list) as an
 * immutable proto3 message, and converts it to and from the protobuf wire format through the
 * companion ADAPTER. encodedSize, both encode methods and decode all use tags 1 to 4. code, label
 * and position are skipped when they hold their defaults, so an instance with defaults, no icons
 * and no unknown bytes encodes to zero bytes. Tags outside 1 to 4 are kept in unknownFields and
 * written back out, so equals, hashCode and re-encoding preserve them.
 */
package ugm.sdk.pnp.customer_support.v1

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

class FaqTopicGroup(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val code: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val label: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val position: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "ugm.sdk.pnp.common.v1.IconList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val icons: IconList? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FaqTopicGroup, Nothing>(ADAPTER, unknownFields) {

  /**
   * Calling newBuilder always throws AssertionError; copy with named arguments is the way to
   * derive a changed instance.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  /**
   * Unknown bytes count too, so a group decoded from input with extra tags differs from one built
   * with the same four values.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FaqTopicGroup) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (label != other.label) return false
    if (position != other.position) return false
    if (icons != other.icons) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks a hash not yet cached in the base class, so a combination that really comes to 0
    // is recomputed on each call, with the same result.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + label.hashCode()
      result = result * 37 + position.hashCode()
      result = result * 37 + (icons?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=${sanitize(code)}"""
    result += """label=${sanitize(label)}"""
    result += """position=$position"""
    if (icons != null) result += """icons=$icons"""
    return result.joinToString(prefix = "FaqTopicGroup{", separator = ", ", postfix = "}")
  }

  public fun copy(
    code: String = this.code,
    label: String = this.label,
    position: Int = this.position,
    icons: IconList? = this.icons,
    unknownFields: ByteString = this.unknownFields,
  ): FaqTopicGroup = FaqTopicGroup(code, label, position, icons, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FaqTopicGroup> = object : ProtoAdapter<FaqTopicGroup>(
      FieldEncoding.LENGTH_DELIMITED, 
      FaqTopicGroup::class, 
      "type.googleapis.com/pnp.customer_support.v1.FaqTopicGroup", 
      Syntax.PROTO_3, 
      null, 
      "pnp/customer_support/v1/faq.proto"
    ) {
      // This must match what encode writes: for code "ab" and position 300 it gives 4 bytes for
      // field 1 (tag, length, two chars) plus 3 for field 3 (tag and a two-byte varint), 7 in all.
      public override fun encodedSize(`value`: FaqTopicGroup): Int {
        var size = value.unknownFields.size
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
        if (value.position != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.position)
        // There is no default check here: a null icons adds nothing, while a non-null one is
        // counted even when empty.
        size += IconList.ADAPTER.encodedSizeWithTag(4, value.icons)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FaqTopicGroup) {
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        if (value.position != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.position)
        IconList.ADAPTER.encodeWithTag(writer, 4, value.icons)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields go in opposite order, unknown bytes first
      // and tag 1 last, giving the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: FaqTopicGroup) {
        writer.writeBytes(value.unknownFields)
        IconList.ADAPTER.encodeWithTag(writer, 4, value.icons)
        if (value.position != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.position)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
      }

      public override fun decode(reader: ProtoReader): FaqTopicGroup {
        var code: String = ""
        var label: String = ""
        var position: Int = 0
        var icons: IconList? = null
        // forEachTag reads to the end of the message and returns the bytes of tags sent to
        // readUnknownField; a repeated tag keeps the last value, and icons is replaced, not
        // merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.STRING.decode(reader)
            2 -> label = ProtoAdapter.STRING.decode(reader)
            3 -> position = ProtoAdapter.UINT32.decode(reader)
            4 -> icons = IconList.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FaqTopicGroup(
          code = code,
          label = label,
          position = position,
          icons = icons,
          unknownFields = unknownFields
        )
      }

      // Only the nested icons are redacted and unknown bytes dropped; code, label and position
      // stay as they are.
      public override fun redact(`value`: FaqTopicGroup): FaqTopicGroup = value.copy(
        icons = value.icons?.let(IconList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
