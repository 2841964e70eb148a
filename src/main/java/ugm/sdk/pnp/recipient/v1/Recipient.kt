/*
 * Recipient is an immutable proto3 message, read and written with Wire, that carries a recipient's
 * type, locale, numeric id, birthday-video flag, birth date, name, age and two image references.
 * The companion ADAPTER does all of the binary work: it sizes, encodes, decodes and redacts the
 * message. A field that holds its default value is never written, and decoding starts from those
 * same defaults, so a default field and a missing field read back the same. Tags the adapter does
 * not recognize are kept in unknownFields and written out again. encodedSize must stay in step
 * with both encode overloads, field for field.
 */
package ugm.sdk.pnp.recipient.v1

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
import com.squareup.wire.`internal`.sanitize
import java.time.Instant
import okio.ByteString
import ugm.sdk.pnp.common.v1.UrlFragment

/**
 * The default for type is SINGLE because proto3 treats enum value 0 as the identity, so SINGLE is
 * never put on the wire.
 */
class Recipient(
  @field:WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.recipient.v1.Recipient${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val type: Recipient.Type = Recipient.Type.SINGLE,
  locale: String = "",
  id: Int = 0,
  create_birthday_video: Boolean = false,
  birth_date: Instant? = null,
  name: String = "",
  age: String = "",
  image_url_fragment: UrlFragment? = null,
  image_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Recipient, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag numbers do not follow declaration order, since locale is tag 17 but schemaIndex 1. Wire
   * matches fields by tag, so a tag must never be renumbered.
   */
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val locale: String = locale

  /**
   * UINT32 is kept in a signed Int, so wire values above Int.MAX_VALUE come back negative. For
   * example, 4294967295 decodes as -1 and encodes back to the same bytes.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val id: Int = id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "createBirthdayVideo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val create_birthday_video: Boolean = create_birthday_video

  /**
   * A null birth_date means the timestamp is absent. The INSTANT adapter writes it as a nested
   * seconds-and-nanos timestamp.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "birthDate",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val birth_date: Instant? = birth_date

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val name: String = name

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val age: String = age

  /**
   * A null image_url_fragment means absent. Unlike the string fields, it has no empty default to
   * compare against.
   */
  @field:WireField(
    tag = 16,
    adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
    jsonName = "imageUrlFragment",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val image_url_fragment: UrlFragment? = image_url_fragment

  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val image_url: String = image_url

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This method always throws, and the HIDDEN level keeps it out of Kotlin callers' reach. Use
   * copy to derive changed instances.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in equality. Two messages with identical known fields but different
   * preserved unknown bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Recipient) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (locale != other.locale) return false
    if (id != other.id) return false
    if (create_birthday_video != other.create_birthday_video) return false
    if (birth_date != other.birth_date) return false
    if (name != other.name) return false
    if (age != other.age) return false
    if (image_url_fragment != other.image_url_fragment) return false
    if (image_url != other.image_url) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means "not yet computed", so a
   * true hash of 0 is recomputed on every call. The nullable fields hash to 0 when null, through
   * Kotlin's Any?.hashCode().
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + locale.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + create_birthday_video.hashCode()
      result = result * 37 + birth_date.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + age.hashCode()
      result = result * 37 + image_url_fragment.hashCode()
      result = result * 37 + image_url.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * String fields pass through sanitize before they are joined. Null birth_date and
   * image_url_fragment are left out entirely rather than printed as null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """locale=${sanitize(locale)}"""
    result += """id=$id"""
    result += """create_birthday_video=$create_birthday_video"""
    if (birth_date != null) result += """birth_date=$birth_date"""
    result += """name=${sanitize(name)}"""
    result += """age=${sanitize(age)}"""
    if (image_url_fragment != null) result += """image_url_fragment=$image_url_fragment"""
    result += """image_url=${sanitize(image_url)}"""
    return result.joinToString(prefix = "Recipient{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields is carried over unless it is passed in, so a copy still re-encodes any tags it
   * did not recognize.
   */
  fun copy(
    type: Recipient.Type = this.type,
    locale: String = this.locale,
    id: Int = this.id,
    create_birthday_video: Boolean = this.create_birthday_video,
    birth_date: Instant? = this.birth_date,
    name: String = this.name,
    age: String = this.age,
    image_url_fragment: UrlFragment? = this.image_url_fragment,
    image_url: String = this.image_url,
    unknownFields: ByteString = this.unknownFields,
  ): Recipient = Recipient(type, locale, id, create_birthday_video, birth_date, name, age,
      image_url_fragment, image_url, unknownFields)

  /**
   * Each constant's value is its proto enum number, and that number is what goes on the wire.
   */
  enum class Type(
    override val value: Int,
  ) : WireEnum {
    SINGLE(0),
    GROUP(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_3,
        SINGLE
      ) {
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Type? = when (value) {
        0 -> SINGLE
        1 -> GROUP
        else -> null
      }
    }
  }

  companion object {
    /**
     * The type URL and proto path identify this message to Wire's schema and Any-packing support.
     * They do not affect the bytes of an encoding.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Recipient> = object : ProtoAdapter<Recipient>(
      FieldEncoding.LENGTH_DELIMITED, 
      Recipient::class, 
      "type.googleapis.com/pnp.recipient.v1.Recipient", 
      Syntax.PROTO_3, 
      null, 
      "pnp/recipient/v1/recipient.proto"
    ) {
      // Each field adds the size of its key plus its payload. For example, locale "en" costs 5
      // bytes: tag 17 with wire type 2 gives key 138, which takes a two-byte varint, then one byte
      // of length and two bytes of text. An id of 5 alone costs 2 bytes.
      override fun encodedSize(value: Recipient): Int {
        var size = value.unknownFields.size
        if (value.type != Recipient.Type.SINGLE) size += Recipient.Type.ADAPTER.encodedSizeWithTag(3, value.type)
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.locale)
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        if (value.create_birthday_video != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.create_birthday_video)
        if (value.birth_date != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5, value.birth_date)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.name)
        if (value.age != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.age)
        if (value.image_url_fragment != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(16, value.image_url_fragment)
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.image_url)
        return size
      }

      // The skip conditions must match encodedSize exactly, or the length prefix written for this
      // message would be wrong. Unknown bytes go last.
      override fun encode(writer: ProtoWriter, value: Recipient) {
        if (value.type != Recipient.Type.SINGLE) Recipient.Type.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.locale)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.create_birthday_video != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.create_birthday_video)
        if (value.birth_date != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.birth_date)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.name)
        if (value.age != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.age)
        if (value.image_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 16, value.image_url_fragment)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 18, value.image_url)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds the output from back to front, so the fields are written in the
      // reverse order of the forward encode. Writing unknownFields first here puts them at the end
      // of the bytes, which gives the same layout as the forward path.
      override fun encode(writer: ReverseProtoWriter, value: Recipient) {
        writer.writeBytes(value.unknownFields)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 18, value.image_url)
        if (value.image_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 16, value.image_url_fragment)
        if (value.age != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.age)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.name)
        if (value.birth_date != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.birth_date)
        if (value.create_birthday_video != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.create_birthday_video)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.locale)
        if (value.type != Recipient.Type.SINGLE) Recipient.Type.ADAPTER.encodeWithTag(writer, 3, value.type)
      }

      // Locals start at the proto3 defaults, so any tag that is absent leaves its field at the
      // value the constructor would use. Each case assigns its variable, so when a tag appears
      // more than once its last occurrence is kept.
      override fun decode(reader: ProtoReader): Recipient {
        var type: Recipient.Type = Recipient.Type.SINGLE
        var locale: String = ""
        var id: Int = 0
        var create_birthday_video: Boolean = false
        var birth_date: Instant? = null
        var name: String = ""
        var age: String = ""
        var image_url_fragment: UrlFragment? = null
        var image_url: String = ""
        // forEachTag collects every byte that readUnknownField or addUnknownField records and
        // returns them as the unknownFields of the new message.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant, such as 7, leaves type at SINGLE and is
            // stored as a varint unknown field under tag 3. Re-encoding the message therefore
            // still emits the 7.
            3 -> try {
              type = Recipient.Type.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            17 -> locale = ProtoAdapter.STRING.decode(reader)
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            2 -> create_birthday_video = ProtoAdapter.BOOL.decode(reader)
            5 -> birth_date = ProtoAdapter.INSTANT.decode(reader)
            8 -> name = ProtoAdapter.STRING.decode(reader)
            9 -> age = ProtoAdapter.STRING.decode(reader)
            16 -> image_url_fragment = UrlFragment.ADAPTER.decode(reader)
            18 -> image_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Recipient(
          type = type,
          locale = locale,
          id = id,
          create_birthday_video = create_birthday_video,
          birth_date = birth_date,
          name = name,
          age = age,
          image_url_fragment = image_url_fragment,
          image_url = image_url,
          unknownFields = unknownFields
        )
      }

      // Only the nested timestamp and fragment are passed through their own redact calls. All
      // other fields are copied as they are, and unknownFields is dropped because its contents are
      // unknown.
      override fun redact(value: Recipient): Recipient = value.copy(
        birth_date = value.birth_date?.let(ProtoAdapter.INSTANT::redact),
        image_url_fragment = value.image_url_fragment?.let(UrlFragment.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed value keeps the serialized form of this class stable across rebuilds.
     */
    private const val serialVersionUID: Long = 0L
  }
}
