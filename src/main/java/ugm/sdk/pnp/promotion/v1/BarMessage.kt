/*
 * Holds one bar message as an immutable value and converts it to and from protobuf binary form.
 * Instances come from the constructor or copy, and the ADAPTER in the companion object turns bytes
 * into instances with decode and back with the two encode methods. encodedSize must agree byte for
 * byte with what encode writes. Fields at their proto3 default (empty string, null, empty list)
 * are left out of the bytes, so decoding yields those same defaults. Tags the adapter does not
 * know are kept in unknownFields and written back after the known fields.
 */
package ugm.sdk.pnp.promotion.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString
import ugm.sdk.pnp.common.v1.IconList

/**
 * Message bar shown to the user.
 *
 * icon is the text of the bar's icon.\
 * message is the text of the bar.\
 * product_expiration is the expiration date of the product, or null if there is none.\
 * upgrade_codes are the upgrade codes for the product.\
 * icons is an optional list of icons for the bar.
 */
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
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "upgradeCodes",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * Stored through immutableCopyOf, so neither the mutable list that decode fills nor a list a
   * caller passes can change this message afterward. It is declared in the body because the
   * constructor parameter only feeds this copy.
   */
  val upgrade_codes: List<String> = immutableCopyOf("upgrade_codes", upgrade_codes)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; Kotlin callers get a changed message through copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields first and then every field by value, so two messages decoded from bytes
   * that differ only in unknown tags are not equal.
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
   * Caches the hash in super.hashCode, where 0 means not yet computed. Each field folds in as
   * result * 37 + fieldHash, a null field counts as 0, and Int overflow wraps. A hash that happens
   * to come out as 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + (product_expiration?.hashCode() ?: 0)
      result = result * 37 + upgrade_codes.hashCode()
      result = result * 37 + (icons?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * icon and message are always listed, even when empty, while product_expiration, upgrade_codes
   * and icons appear only when set or non-empty; unknownFields are never shown.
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
  ): BarMessage = BarMessage(
    icon = icon,
    message = message,
    product_expiration = product_expiration,
    upgrade_codes = upgrade_codes,
    icons = icons,
    unknownFields = unknownFields
  )

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BarMessage> = object : ProtoAdapter<BarMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      BarMessage::class, 
      "type.googleapis.com/pnp.promotion.v1.BarMessage", 
      Syntax.PROTO_3, 
      null, 
      "pnp/promotion/v1/promotion.proto"
    ) {
      // Sums the tagged sizes of exactly the fields encode writes, plus the raw unknown bytes; an
      // empty upgrade_codes adds 0.
      override fun encodedSize(`value`: BarMessage): Int {
        var size = value.unknownFields.size
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        if (value.product_expiration != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.product_expiration)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.upgrade_codes)
        if (value.icons != null) size += IconList.ADAPTER.encodedSizeWithTag(5, value.icons)
        return size
      }

      // Writes tags 1 to 5 in ascending order, skipping empty strings and null values, then
      // appends unknownFields unchanged. Each code in upgrade_codes becomes its own tag-4 record.
      override fun encode(writer: ProtoWriter, `value`: BarMessage) {
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.product_expiration != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.product_expiration)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.upgrade_codes)
        if (value.icons != null) IconList.ADAPTER.encodeWithTag(writer, 5, value.icons)
        writer.writeBytes(value.unknownFields)
      }

      // Writes the same records as the forward encode but in reverse order, unknownFields first
      // and tag 1 last, because this writer prepends. The finished bytes therefore come out in the
      // forward order.
      override fun encode(writer: ReverseProtoWriter, `value`: BarMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.icons != null) IconList.ADAPTER.encodeWithTag(writer, 5, value.icons)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.upgrade_codes)
        if (value.product_expiration != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.product_expiration)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
      }

      // Accepts tags in any order. A repeated single-value tag keeps its last value. Each tag 4
      // appends one code, so two tag-4 records "a" and "b" give [a, b]. Any other tag, such as 9,
      // is stored in the unknownFields that forEachTag returns.
      override fun decode(reader: ProtoReader): BarMessage {
        var icon: String = ""
        var message: String = ""
        var product_expiration: Instant? = null
        var icons: IconList? = null
        val upgrade_codes = mutableListOf<String>()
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

      // Drops unknownFields and passes the expiration and icons through their adapters' redact;
      // icon, message and upgrade_codes are kept as they are.
      override fun redact(`value`: BarMessage): BarMessage = value.copy(
        product_expiration = value.product_expiration?.let(ProtoAdapter.INSTANT::redact),
        icons = value.icons?.let(IconList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
