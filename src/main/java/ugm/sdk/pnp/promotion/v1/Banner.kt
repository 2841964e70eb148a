/*
 * Holds a proto3 promotion banner made of seven string fields and converts it to and from the
 * protobuf wire format through Wire. The companion ADAPTER is handed to Message and does all the
 * byte work. encodedSize and the forward encode skip empty fields, write the rest in ascending tag
 * order and then append any preserved unknown bytes. The reverse encode writes the same pieces
 * back to front, so the output has the same layout. decode starts every field at "" and keeps
 * unrecognised tags as unknownFields. equals, hashCode and copy all include those unknown bytes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The tags are 5 and 7 through 12, so an incoming tag such as 6 lands in unknownFields. Each field
 * defaults to "" and is marked OMIT_IDENTITY, so an empty string is never written. After a round
 * trip, a field set to "" cannot be told apart from one that was never sent.
 */
public class Banner(
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val message: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "videoTitle",
    schemaIndex = 1,
  )
  public val video_title: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backgroundWideUrl",
    schemaIndex = 2,
  )
  public val background_wide_url: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backgroundNarrowUrl",
    schemaIndex = 3,
  )
  public val background_narrow_url: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "spriteWideUrl",
    schemaIndex = 4,
  )
  public val sprite_wide_url: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "spriteNarrowUrl",
    schemaIndex = 5,
  )
  public val sprite_narrow_url: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "videoUrl",
    schemaIndex = 6,
  )
  public val video_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Banner, Nothing>(ADAPTER, unknownFields) {
  // The HIDDEN level keeps Kotlin callers from seeing this method at all. Use copy to derive a
  // changed banner.
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so the Nothing return type never yields a value.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields before the named fields. Two banners with equal strings but different
  // unknown bytes (for example, one decoded from a payload carrying an extra tag 6) are therefore
  // not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Banner) return false
    if (unknownFields != other.unknownFields) return false
    if (message != other.message) return false
    if (video_title != other.video_title) return false
    if (background_wide_url != other.background_wide_url) return false
    if (background_narrow_url != other.background_narrow_url) return false
    if (sprite_wide_url != other.sprite_wide_url) return false
    if (sprite_narrow_url != other.sprite_narrow_url) return false
    if (video_url != other.video_url) return false
    return true
  }

  // Caches the result in super.hashCode and treats 0 as "not computed yet". A banner whose hash
  // truly works out to 0 is recomputed on every call, but it still gives the same answer.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so
      // swapping two field values changes the result. For example, with hashes a and b, the result
      // is a*37+b, which differs from b*37+a.
      result = result * 37 + message.hashCode()
      result = result * 37 + video_title.hashCode()
      result = result * 37 + background_wide_url.hashCode()
      result = result * 37 + background_narrow_url.hashCode()
      result = result * 37 + sprite_wide_url.hashCode()
      result = result * 37 + sprite_narrow_url.hashCode()
      result = result * 37 + video_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Lists all seven fields, even empty ones, through sanitize. unknownFields are left out, so two
  // unequal banners can print identically. The capacity of 8 leaves room for the seven entries.
  override fun toString(): String = buildList(8) {
    add("message=${sanitize(message)}")
    add("video_title=${sanitize(video_title)}")
    add("background_wide_url=${sanitize(background_wide_url)}")
    add("background_narrow_url=${sanitize(background_narrow_url)}")
    add("sprite_wide_url=${sanitize(sprite_wide_url)}")
    add("sprite_narrow_url=${sanitize(sprite_narrow_url)}")
    add("video_url=${sanitize(video_url)}")
  }.joinToString(", ", "Banner{", "}")

  // Each parameter defaults to the current value, including unknownFields, so copy(video_url = x)
  // keeps every other field and any unknown bytes.
  public fun copy(
    message: String = this.message,
    video_title: String = this.video_title,
    background_wide_url: String = this.background_wide_url,
    background_narrow_url: String = this.background_narrow_url,
    sprite_wide_url: String = this.sprite_wide_url,
    sprite_narrow_url: String = this.sprite_narrow_url,
    video_url: String = this.video_url,
    unknownFields: ByteString = this.unknownFields,
  ): Banner = Banner(message, video_title, background_wide_url, background_narrow_url,
      sprite_wide_url, sprite_narrow_url, video_url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Banner> = object : ProtoAdapter<Banner>(
      FieldEncoding.LENGTH_DELIMITED, 
      Banner::class, 
      "type.googleapis.com/pnp.promotion.v1.Banner", 
      Syntax.PROTO_3, 
      null, 
      "pnp/promotion/v1/promotion.proto"
    ) {
      // This size must match the byte count that encode writes, because the parent message uses it
      // for length prefixes. Only non-empty fields count. For example, message = "hi" adds one key
      // byte for tag 5, one length byte and two data bytes, which makes 4.
      override fun encodedSize(value: Banner): Int {
        var size = value.unknownFields.size
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.message)
        if (value.video_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.video_title)
        if (value.background_wide_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.background_wide_url)
        if (value.background_narrow_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.background_narrow_url)
        if (value.sprite_wide_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.sprite_wide_url)
        if (value.sprite_narrow_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11,
            value.sprite_narrow_url)
        if (value.video_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12,
            value.video_url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Banner) {
        // The same empty-string checks as in encodedSize keep the written bytes in step with the
        // computed size.
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.message)
        if (value.video_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.video_title)
        if (value.background_wide_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.background_wide_url)
        if (value.background_narrow_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.background_narrow_url)
        if (value.sprite_wide_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.sprite_wide_url)
        if (value.sprite_narrow_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.sprite_narrow_url)
        if (value.video_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.video_url)
        // Unknown bytes go after the known fields, as they are re-emitted unchanged from the last
        // decode.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Banner) {
        // A ReverseProtoWriter prepends each write. Writing unknownFields first and then tags from
        // 12 down to 5 yields tags 5 to 12 followed by the unknown bytes, the same layout the
        // forward encode produces.
        writer.writeBytes(value.unknownFields)
        if (value.video_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.video_url)
        if (value.sprite_narrow_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.sprite_narrow_url)
        if (value.sprite_wide_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.sprite_wide_url)
        if (value.background_narrow_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.background_narrow_url)
        if (value.background_wide_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.background_wide_url)
        if (value.video_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.video_title)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.message)
      }

      override fun decode(reader: ProtoReader): Banner {
        // These locals start at the proto3 defaults, so any field absent from the input decodes as
        // "".
        var message: String = ""
        var video_title: String = ""
        var background_wide_url: String = ""
        var background_narrow_url: String = ""
        var sprite_wide_url: String = ""
        var sprite_narrow_url: String = ""
        var video_url: String = ""
        // forEachTag reads tags until the end of this message and returns whatever
        // readUnknownField captured. If a tag appears more than once, each later value overwrites
        // the earlier one, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            5 -> message = ProtoAdapter.STRING.decode(reader)
            7 -> video_title = ProtoAdapter.STRING.decode(reader)
            8 -> background_wide_url = ProtoAdapter.STRING.decode(reader)
            9 -> background_narrow_url = ProtoAdapter.STRING.decode(reader)
            10 -> sprite_wide_url = ProtoAdapter.STRING.decode(reader)
            11 -> sprite_narrow_url = ProtoAdapter.STRING.decode(reader)
            12 -> video_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments bind each decoded local to its matching field. Reordering the
        // constructor parameters therefore cannot mix up the URLs.
        return Banner(
          message = message,
          video_title = video_title,
          background_wide_url = background_wide_url,
          background_narrow_url = background_narrow_url,
          sprite_wide_url = sprite_wide_url,
          sprite_narrow_url = sprite_narrow_url,
          video_url = video_url,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the unknown bytes dropped. All seven string fields, including the
      // URLs, are kept unchanged.
      override fun redact(value: Banner): Banner = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
