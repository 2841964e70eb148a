/*
 * Holds one bar message (icon and message strings, an optional expiration instant, a list of
 * upgrade codes and an optional icon list) and converts it to and from protobuf binary through the
 * companion ADAPTER. The constructor, copy and decode all build instances through the constructor,
 * so upgrade codes are always stored as an immutable copy. encodedSize and both encode methods
 * must skip the same default values, or the size will not match the bytes written. Unknown tags
 * met in decode are kept in unknownFields and written back on encode, so they survive a round
 * trip.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import java.time.Instant
import okio.ByteString
import ugm.sdk.pnp.common.v1.IconList

class BarMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val icon: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val message: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "productExpiration",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val product_expiration: Instant? = null,
  upgrade_codes: List<String> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "ugm.sdk.pnp.common.v1.IconList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val icons: IconList? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BarMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor argument is replaced by an immutable copy, so later changes to the caller's
   * list do not show here; each element is written under tag 4, and an empty list writes nothing.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "upgradeCodes",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  val upgrade_codes: List<String> = immutableCopyOf("upgrade_codes", upgrade_codes)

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
   * Messages that differ only in unknown fields are unequal, because unknownFields is compared as
   * well.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BarMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (icon != other.icon) return false
    if (message != other.message) return false
    if (product_expiration != other.product_expiration) return false
    if (upgrade_codes != other.upgrade_codes) return false
    if (icons != other.icons) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * message whose hash works out to 0 is recomputed on every call. Each field is folded in as
   * result * 37 + its hash, and null optionals count as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + (product_expiration?.hashCode() ?: 0)
      result = result * 37 + upgrade_codes.hashCode()
      result = result * 37 + (icons?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * icon and message always appear, even when empty; expiration and icons appear only when
   * non-null, and upgrade codes only when the list is non-empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """icon=${sanitize(icon)}"""
    result += """message=${sanitize(message)}"""
    if (product_expiration != null) result += """product_expiration=$product_expiration"""
    if (upgrade_codes.isNotEmpty()) result += """upgrade_codes=${sanitize(upgrade_codes)}"""
    if (icons != null) result += """icons=$icons"""
    return result.joinToString(prefix = "BarMessage{", separator = ", ", postfix = "}")
  }

  fun copy(
    icon: String = this.icon,
    message: String = this.message,
    product_expiration: Instant? = this.product_expiration,
    upgrade_codes: List<String> = this.upgrade_codes,
    icons: IconList? = this.icons,
    unknownFields: ByteString = this.unknownFields,
  ): BarMessage = BarMessage(icon, message, product_expiration, upgrade_codes, icons, unknownFields)

  companion object {
    // Length-delimited encoding applies when this message is nested; the type URL identifies it
    // when packed into Any.
    @JvmField
    val ADAPTER: ProtoAdapter<BarMessage> = object : ProtoAdapter<BarMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      BarMessage::class, 
      "type.googleapis.com/pnp.catalog.v1.BarMessage", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      // Must count exactly the bytes that encode writes. For example, icon = "ab" adds one tag
      // byte, one length byte and two data bytes, 4 in all; an all-default message with no unknown
      // fields has size 0.
      override fun encodedSize(`value`: BarMessage): Int {
        var size = value.unknownFields.size
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        if (value.product_expiration != null) size +=
            ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.product_expiration)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.upgrade_codes)
        if (value.icons != null) size += IconList.ADAPTER.encodedSizeWithTag(5, value.icons)
        return size
      }

      // Writes fields in ascending tag order, skipping empty strings and nulls, then appends the
      // preserved unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: BarMessage) {
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.product_expiration != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.product_expiration)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.upgrade_codes)
        if (value.icons != null) IconList.ADAPTER.encodeWithTag(writer, 5, value.icons)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so the steps run opposite to
      // the forward encode and the bytes come out the same.
      override fun encode(writer: ReverseProtoWriter, `value`: BarMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.icons != null) IconList.ADAPTER.encodeWithTag(writer, 5, value.icons)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.upgrade_codes)
        if (value.product_expiration != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.product_expiration)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
      }

      // Every local starts at the default the encoder skips, so an absent tag reads back as that
      // default. Tag 4 appends on each occurrence, while a repeated tag 1, 2, 3 or 5 replaces the
      // earlier value.
      override fun decode(reader: ProtoReader): BarMessage {
        var icon: String = ""
        var message: String = ""
        var product_expiration: Instant? = null
        val upgrade_codes = mutableListOf<String>()
        var icons: IconList? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> icon = ProtoAdapter.STRING.decode(reader)
            2 -> message = ProtoAdapter.STRING.decode(reader)
            3 -> product_expiration = ProtoAdapter.INSTANT.decode(reader)
            4 -> upgrade_codes.add(ProtoAdapter.STRING.decode(reader))
            5 -> icons = IconList.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BarMessage(
          icon = icon,
          message = message,
          product_expiration = product_expiration,
          upgrade_codes = upgrade_codes,
          icons = icons,
          unknownFields = unknownFields
        )
      }

      // Clears unknown fields and passes the expiration and icons, when present, through their own
      // adapters' redact; the other fields are copied unchanged.
      override fun redact(`value`: BarMessage): BarMessage = value.copy(
        product_expiration = value.product_expiration?.let(ProtoAdapter.INSTANT::redact),
        icons = value.icons?.let(IconList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
