/*
 * Defines an immutable proto3 message for an info notice, with two nested enums for its kind and
 * placement and a companion ProtoAdapter that sizes, writes, reads and redacts it. Encoding skips
 * every field still at its default (0, the first enum constant, an empty string or null), so an
 * all-default instance writes only its unknown fields. Decoding starts from those same defaults
 * and fills fields by tag. Unrecognized tags and unknown enum numbers are kept as unknown fields,
 * so re-encoding preserves them. Equality and hashing cover every field plus unknownFields, and
 * the hash is cached after its first computation.
 */
package ugm.sdk.pnp.application.v1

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
import com.squareup.wire.internal.sanitize

import okio.ByteString

import ugm.sdk.pnp.common.v1.IconList

/**
 * InfoMessage message
 *
 * @param id message id
 * @param type info message type
 * @param location where the message is shown
 * @param color message color
 * @param title info message title
 * @param body info message body
 * @param icon an icon name
 * @param icons icon list
 */
public class InfoMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.application.v1.InfoMessage${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val type: Type = Type.INFO,
  @field:WireField(
    tag = 4,
    adapter = "ugm.sdk.pnp.application.v1.InfoMessage${'$'}Location#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val location: Location = Location.EVERYWHERE,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val color: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val title: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val body: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val icon: String = "",
  @field:WireField(
    tag = 12,
    adapter = "ugm.sdk.pnp.common.v1.IconList#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val icons: IconList? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InfoMessage, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers, and calling it always throws; use copy to derive a changed
  // instance.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first and then each field in declaration order, so two messages that
  // differ only in unrecognized tags are unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InfoMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (type != other.type) return false
    if (location != other.location) return false
    if (color != other.color) return false
    if (title != other.title) return false
    if (body != other.body) return false
    if (icon != other.icon) return false
    if (icons != other.icons) return false
    return true
  }

  // Uses the hash slot inherited from Message as a cache, where 0 means not yet computed; a
  // message whose real hash is 0 is therefore recomputed on every call.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + location.hashCode()
      result = result * 37 + color.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + body.hashCode()
      result = result * 37 + icon.hashCode()
      // A null icons contributes 0; every earlier term is folded with multiplier 37, starting from
      // the hash of unknownFields.
      result = result * 37 + (icons?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Always lists the seven scalar fields even when they hold defaults, and passes string fields
  // through sanitize; icons appears only when set, and unknownFields are never printed.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """type=$type"""
    result += """location=$location"""
    result += """color=${sanitize(color)}"""
    result += """title=${sanitize(title)}"""
    result += """body=${sanitize(body)}"""
    result += """icon=${sanitize(icon)}"""
    if (icons != null) result += """icons=$icons"""
    return result.joinToString(prefix = "InfoMessage{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, so only the named arguments change; the result is
  // a new instance.
  public fun copy(
    id: Int = this.id,
    type: Type = this.type,
    location: Location = this.location,
    color: String = this.color,
    title: String = this.title,
    body: String = this.body,
    icon: String = this.icon,
    icons: IconList? = this.icons,
    unknownFields: ByteString = this.unknownFields,
  ): InfoMessage = InfoMessage(id, type, location, color, title, body, icon, icons, unknownFields)

  // Wire numbers for the notice kind; INFO (0) is the proto3 default, so it is never written to
  // the encoded form.
  public enum class Type(
    override val `value`: Int,
  ) : WireEnum {
    INFO(0),
    WARNING(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_3,
        Type.INFO
      ) {
        // Lets EnumAdapter map a decoded number; a null result makes decoding raise
        // EnumConstantNotFoundException, which decode catches.
        protected override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      /**
       * Returns null for any number other than 0 and 1; for example, 5 yields null rather than
       * failing.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Type? = when (value) {
        0 -> INFO
        1 -> WARNING
        else -> null
      }
    }
  }

  // Placement values carried under tag 4; EVERYWHERE (0) is the default and is omitted from
  // encoded output.
  public enum class Location(
    override val `value`: Int,
  ) : WireEnum {
    EVERYWHERE(0),
    CATALOGS(1),
    MY_CREATION(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Location> = object : EnumAdapter<Location>(
        Location::class,
        Syntax.PROTO_3,
        Location.EVERYWHERE
      ) {
        protected override fun fromValue(`value`: Int): Location? = Location.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Location? = when (value) {
        0 -> EVERYWHERE
        1 -> CATALOGS
        2 -> MY_CREATION
        else -> null
      }
    }
  }

  // Holds the single shared adapter used for serialization; its type URL and proto path identify
  // the schema.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InfoMessage> = object : ProtoAdapter<InfoMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      InfoMessage::class, 
      "type.googleapis.com/pnp.application.v1.InfoMessage", 
      Syntax.PROTO_3, 
      null, 
      "pnp/application/v1/info_message.proto"
    ) {
      // Must agree byte for byte with both encode methods. It starts from the raw unknownFields
      // length and adds each non-default field's tag-plus-payload size under the same conditions.
      // For example, id = 300 with nothing else gives a 1-byte tag plus a 2-byte varint, 3 in
      // total.
      public override fun encodedSize(`value`: InfoMessage): Int {
        var size = value.unknownFields.size
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        // Enums are compared with their default constant, so WARNING adds a 1-byte tag plus a
        // 1-byte value, 2 bytes.
        if (value.type != Type.INFO) size += Type.ADAPTER.encodedSizeWithTag(2, value.type)
        if (value.location != Location.EVERYWHERE) size +=
            Location.ADAPTER.encodedSizeWithTag(4, value.location)
        if (value.color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.color)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.title)
        if (value.body != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.body)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.icon)
        if (value.icons != null) size += IconList.ADAPTER.encodedSizeWithTag(12, value.icons)
        return size
      }

      // Writes fields in ascending tag order, skips defaults and appends unknownFields last. The
      // id is written as an unsigned 32-bit varint, so a negative Int takes five bytes.
      public override fun encode(writer: ProtoWriter, `value`: InfoMessage) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.type != Type.INFO) Type.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.location != Location.EVERYWHERE) Location.ADAPTER.encodeWithTag(writer, 4,
            value.location)
        if (value.color != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.color)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.title)
        if (value.body != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.body)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.icon)
        if (value.icons != null) IconList.ADAPTER.encodeWithTag(writer, 12, value.icons)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so the calls run in exactly the reverse order
      // of the forward encode; the resulting bytes match it, with unknownFields still last.
      public override fun encode(writer: ReverseProtoWriter, `value`: InfoMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.icons != null) IconList.ADAPTER.encodeWithTag(writer, 12, value.icons)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.icon)
        if (value.body != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.body)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.title)
        if (value.color != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.color)
        if (value.location != Location.EVERYWHERE) Location.ADAPTER.encodeWithTag(writer, 4,
            value.location)
        if (value.type != Type.INFO) Type.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      // Locals start at the proto3 defaults, so absent tags keep their defaults; if a tag repeats,
      // the later value wins because each branch overwrites.
      public override fun decode(reader: ProtoReader): InfoMessage {
        var id: Int = 0
        var type: Type = Type.INFO
        var location: Location = Location.EVERYWHERE
        var color: String = ""
        var title: String = ""
        var body: String = ""
        var icon: String = ""
        var icons: IconList? = null
        // forEachTag runs the lambda once per field and returns the bytes gathered by
        // readUnknownField and addUnknownField, which become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            // An enum number with no constant, such as 7, leaves type at INFO and stores 7 under
            // tag 2 as a varint unknown field, so it survives re-encoding.
            2 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            4 -> try {
              location = Location.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            8 -> color = ProtoAdapter.STRING.decode(reader)
            9 -> title = ProtoAdapter.STRING.decode(reader)
            10 -> body = ProtoAdapter.STRING.decode(reader)
            11 -> icon = ProtoAdapter.STRING.decode(reader)
            // A repeated tag 12 replaces the earlier IconList rather than merging into it.
            12 -> icons = IconList.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InfoMessage(
          id = id,
          type = type,
          location = location,
          color = color,
          title = title,
          body = body,
          icon = icon,
          icons = icons,
          unknownFields = unknownFields
        )
      }

      // Clears unknownFields and redacts the nested IconList when present; other fields are copied
      // unchanged.
      public override fun redact(`value`: InfoMessage): InfoMessage = value.copy(
        icons = value.icons?.let(IconList.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
