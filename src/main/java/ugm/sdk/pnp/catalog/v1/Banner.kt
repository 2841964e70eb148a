/*
 * Holds the display assets of a catalog banner as an immutable protobuf message and converts it to
 * and from the proto3 wire format through Wire. Each visual asset (wide and narrow background,
 * wide and narrow sprite, video) comes as a pair: an optional UrlFragment message and a full URL
 * string. Two more strings hold the message text and the video title. The companion ADAPTER
 * handles sizing, writing, reading and redacting, while the class supplies value equality, a
 * cached hash, a readable toString and copy. Empty strings and null fragments are the defaults and
 * are never written, so decoding bytes that lack those fields gives the same values as building
 * with defaults.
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
import ugm.sdk.pnp.common.v1.UrlFragment

/**
 * Tag numbers do not follow declaration order: the fragments use 1 to 4 and 6, message uses 5,
 * video_title uses 7, and the full URLs use 8 to 12, while schemaIndex follows declaration order.
 * Bytes for tags this class does not declare arrive as unknownFields and are handed to Message,
 * which keeps them for re-encoding.
 */
public class Banner(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
    jsonName = "backgroundWideUrlFragment",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val background_wide_url_fragment: UrlFragment? = null,
  /**
   * Full URL used to display the background of the banner.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "backgroundWideUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val background_wide_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
    jsonName = "backgroundNarrowUrlFragment",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val background_narrow_url_fragment: UrlFragment? = null,
  /**
   * Full URL used to display the narrow background of the banner.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "backgroundNarrowUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val background_narrow_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
    jsonName = "spriteWideUrlFragment",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val sprite_wide_url_fragment: UrlFragment? = null,
  /**
   * Full URL used to display the wide sprite of the banner.
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "spriteWideUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val sprite_wide_url: String = "",
  @field:WireField(
    tag = 6,
    adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
    jsonName = "spriteNarrowUrlFragment",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val sprite_narrow_url_fragment: UrlFragment? = null,
  /**
   * Full URL used to display the narrow sprite of the banner.
   */
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "spriteNarrowUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val sprite_narrow_url: String = "",
  @field:WireField(
    tag = 4,
    adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
    jsonName = "videoUrlFragment",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val video_url_fragment: UrlFragment? = null,
  /**
   * Full URL used to display the video of the banner.
   */
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "videoUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  public val video_url: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  public val message: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "videoTitle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  public val video_title: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Banner, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers, so copy is the way to derive a changed instance.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Any call that still reaches this, for example from Java, fails at once with AssertionError,
  // because no builder exists in this build.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two banners are equal only if every declared field and the retained unknown bytes all match. A
  // banner decoded from bytes that carry an extra undeclared tag therefore differs from one built
  // with the same declared fields.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Banner) return false
    if (unknownFields != other.unknownFields) return false
    // Fragment comparisons use UrlFragment's own equals, and null equals only null.
    if (background_wide_url_fragment != other.background_wide_url_fragment) return false
    if (background_wide_url != other.background_wide_url) return false
    if (background_narrow_url_fragment != other.background_narrow_url_fragment) return false
    if (background_narrow_url != other.background_narrow_url) return false
    if (sprite_wide_url_fragment != other.sprite_wide_url_fragment) return false
    if (sprite_wide_url != other.sprite_wide_url) return false
    if (sprite_narrow_url_fragment != other.sprite_narrow_url_fragment) return false
    if (sprite_narrow_url != other.sprite_narrow_url) return false
    if (video_url_fragment != other.video_url_fragment) return false
    if (video_url != other.video_url) return false
    if (message != other.message) return false
    if (video_title != other.video_title) return false
    return true
  }

  // The hash is computed once and stored in Message's hashCode field, where 0 means not yet
  // computed. If the full calculation itself comes out as 0, it is redone on every call, with the
  // same result. Fields are combined in declaration order by multiplying the running value by 37
  // and adding each field's hash. For example, a running value of 2 followed by a field hash of 5
  // gives 79.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null fragment contributes 0, so it hashes the same as a fragment whose own hash is 0.
      result = result * 37 + (background_wide_url_fragment?.hashCode() ?: 0)
      result = result * 37 + background_wide_url.hashCode()
      result = result * 37 + (background_narrow_url_fragment?.hashCode() ?: 0)
      result = result * 37 + background_narrow_url.hashCode()
      result = result * 37 + (sprite_wide_url_fragment?.hashCode() ?: 0)
      result = result * 37 + sprite_wide_url.hashCode()
      result = result * 37 + (sprite_narrow_url_fragment?.hashCode() ?: 0)
      result = result * 37 + sprite_narrow_url.hashCode()
      result = result * 37 + (video_url_fragment?.hashCode() ?: 0)
      result = result * 37 + video_url.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + video_title.hashCode()
      // Storing the result is valid because every property of this class is a val and cannot
      // change after construction.
      super.hashCode = result
    }
    return result
  }

  // Builds "Banner{...}" with entries joined by ", ". Null fragments are left out entirely, while
  // every string field is always listed, even when empty, after passing through sanitize.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (background_wide_url_fragment != null) result += """background_wide_url_fragment=$background_wide_url_fragment"""
    result += """background_wide_url=${sanitize(background_wide_url)}"""
    if (background_narrow_url_fragment != null) result += """background_narrow_url_fragment=$background_narrow_url_fragment"""
    result += """background_narrow_url=${sanitize(background_narrow_url)}"""
    if (sprite_wide_url_fragment != null) result += """sprite_wide_url_fragment=$sprite_wide_url_fragment"""
    result += """sprite_wide_url=${sanitize(sprite_wide_url)}"""
    if (sprite_narrow_url_fragment != null) result += """sprite_narrow_url_fragment=$sprite_narrow_url_fragment"""
    result += """sprite_narrow_url=${sanitize(sprite_narrow_url)}"""
    if (video_url_fragment != null) result += """video_url_fragment=$video_url_fragment"""
    result += """video_url=${sanitize(video_url)}"""
    result += """message=${sanitize(message)}"""
    result += """video_title=${sanitize(video_title)}"""
    // For example, a banner with only video_url set still lists all seven string fields and no
    // fragment entries.
    return result.joinToString(prefix = "Banner{", separator = ", ", postfix = "}")
  }

  // Returns a new Banner with the given fields replaced and the rest taken from this one. That
  // includes unknownFields unless a new value is passed, and redact relies on this to clear them.
  public fun copy(
    background_wide_url_fragment: UrlFragment? = this.background_wide_url_fragment,
    background_wide_url: String = this.background_wide_url,
    background_narrow_url_fragment: UrlFragment? = this.background_narrow_url_fragment,
    background_narrow_url: String = this.background_narrow_url,
    sprite_wide_url_fragment: UrlFragment? = this.sprite_wide_url_fragment,
    sprite_wide_url: String = this.sprite_wide_url,
    sprite_narrow_url_fragment: UrlFragment? = this.sprite_narrow_url_fragment,
    sprite_narrow_url: String = this.sprite_narrow_url,
    video_url_fragment: UrlFragment? = this.video_url_fragment,
    video_url: String = this.video_url,
    message: String = this.message,
    video_title: String = this.video_title,
    unknownFields: ByteString = this.unknownFields,
  ): Banner = Banner(background_wide_url_fragment, background_wide_url,
      background_narrow_url_fragment, background_narrow_url, sprite_wide_url_fragment,
      sprite_wide_url, sprite_narrow_url_fragment, sprite_narrow_url, video_url_fragment,
      video_url, message, video_title, unknownFields)

  public companion object {
    // Exposes ADAPTER to Java as a static field. LENGTH_DELIMITED matters because a Banner nested
    // in another message is written as length-prefixed bytes. The type URL is the name used when a
    // Banner is packed into an Any, and PROTO_3 matches the OMIT_IDENTITY labels above.
    @JvmField
    public val ADAPTER: ProtoAdapter<Banner> = object : ProtoAdapter<Banner>(
      FieldEncoding.LENGTH_DELIMITED, 
      Banner::class, 
      "type.googleapis.com/pnp.catalog.v1.Banner", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      // This must skip exactly the same fields that both encode methods skip. A parent message
      // uses this size as the length prefix, so any mismatch would break its framing. For example,
      // a background_wide_url of "ab" costs 4 bytes: one tag byte (8 shl 3 or 2 = 66, below 128),
      // one length byte and two data bytes.
      public override fun encodedSize(`value`: Banner): Int {
        // Unknown bytes are counted as they are, because they are stored already encoded with
        // their own tags.
        var size = value.unknownFields.size
        // A fragment is counted even when it is empty inside, since only null is skipped; an empty
        // one still costs a tag byte and a zero length byte.
        if (value.background_wide_url_fragment != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(1, value.background_wide_url_fragment)
        if (value.background_wide_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.background_wide_url)
        if (value.background_narrow_url_fragment != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(2, value.background_narrow_url_fragment)
        if (value.background_narrow_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.background_narrow_url)
        if (value.sprite_wide_url_fragment != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(3, value.sprite_wide_url_fragment)
        if (value.sprite_wide_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.sprite_wide_url)
        if (value.sprite_narrow_url_fragment != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(6, value.sprite_narrow_url_fragment)
        if (value.sprite_narrow_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.sprite_narrow_url)
        if (value.video_url_fragment != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(4, value.video_url_fragment)
        if (value.video_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.video_url)
        // message and video_title have no fragment partner and, like the URLs, are left out when
        // empty.
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.message)
        if (value.video_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.video_title)
        return size
      }

      // The forward writer emits fields in declaration order rather than tag order, each only when
      // it differs from its default, and appends the raw unknown bytes last. Decoders accept tags
      // in any order, so this order only affects byte layout.
      public override fun encode(writer: ProtoWriter, `value`: Banner) {
        if (value.background_wide_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 1,
            value.background_wide_url_fragment)
        if (value.background_wide_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.background_wide_url)
        if (value.background_narrow_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 2,
            value.background_narrow_url_fragment)
        if (value.background_narrow_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.background_narrow_url)
        if (value.sprite_wide_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 3,
            value.sprite_wide_url_fragment)
        if (value.sprite_wide_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.sprite_wide_url)
        if (value.sprite_narrow_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 6,
            value.sprite_narrow_url_fragment)
        if (value.sprite_narrow_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.sprite_narrow_url)
        if (value.video_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 4,
            value.video_url_fragment)
        if (value.video_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.video_url)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.message)
        if (value.video_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.video_title)
        // Appending the unknown bytes unchanged lets tags this class does not declare survive a
        // decode and re-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the start, so these steps are the
      // forward encoder's steps in reverse. Unknown bytes go first here so that they land last,
      // and the finished output matches the forward encoder byte for byte. Writing backwards means
      // a nested fragment's length is already known once its body has been written.
      public override fun encode(writer: ReverseProtoWriter, `value`: Banner) {
        writer.writeBytes(value.unknownFields)
        if (value.video_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.video_title)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.message)
        if (value.video_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.video_url)
        if (value.video_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 4,
            value.video_url_fragment)
        if (value.sprite_narrow_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
            value.sprite_narrow_url)
        if (value.sprite_narrow_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 6,
            value.sprite_narrow_url_fragment)
        if (value.sprite_wide_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.sprite_wide_url)
        if (value.sprite_wide_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 3,
            value.sprite_wide_url_fragment)
        if (value.background_narrow_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.background_narrow_url)
        if (value.background_narrow_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 2,
            value.background_narrow_url_fragment)
        if (value.background_wide_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.background_wide_url)
        if (value.background_wide_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 1,
            value.background_wide_url_fragment)
      }

      // Each field starts at its default and is overwritten as its tag arrives. Absent fields
      // therefore keep "" or null, and a repeated tag ends with its last value. forEachTag stops
      // at the end of this message's bytes.
      public override fun decode(reader: ProtoReader): Banner {
        var background_wide_url_fragment: UrlFragment? = null
        var background_wide_url: String = ""
        var background_narrow_url_fragment: UrlFragment? = null
        var background_narrow_url: String = ""
        var sprite_wide_url_fragment: UrlFragment? = null
        var sprite_wide_url: String = ""
        var sprite_narrow_url_fragment: UrlFragment? = null
        var sprite_narrow_url: String = ""
        var video_url_fragment: UrlFragment? = null
        var video_url: String = ""
        var message: String = ""
        var video_title: String = ""
        // Tags not listed are passed to readUnknownField, which records them into the ByteString
        // returned here instead of dropping them.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second occurrence of tag 1 replaces the earlier fragment with the newly decoded
            // one rather than combining the two.
            1 -> background_wide_url_fragment = UrlFragment.ADAPTER.decode(reader)
            8 -> background_wide_url = ProtoAdapter.STRING.decode(reader)
            2 -> background_narrow_url_fragment = UrlFragment.ADAPTER.decode(reader)
            9 -> background_narrow_url = ProtoAdapter.STRING.decode(reader)
            3 -> sprite_wide_url_fragment = UrlFragment.ADAPTER.decode(reader)
            10 -> sprite_wide_url = ProtoAdapter.STRING.decode(reader)
            6 -> sprite_narrow_url_fragment = UrlFragment.ADAPTER.decode(reader)
            11 -> sprite_narrow_url = ProtoAdapter.STRING.decode(reader)
            4 -> video_url_fragment = UrlFragment.ADAPTER.decode(reader)
            12 -> video_url = ProtoAdapter.STRING.decode(reader)
            5 -> message = ProtoAdapter.STRING.decode(reader)
            7 -> video_title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each local tied to its property even though tags are read in wire
        // order.
        return Banner(
          background_wide_url_fragment = background_wide_url_fragment,
          background_wide_url = background_wide_url,
          background_narrow_url_fragment = background_narrow_url_fragment,
          background_narrow_url = background_narrow_url,
          sprite_wide_url_fragment = sprite_wide_url_fragment,
          sprite_wide_url = sprite_wide_url,
          sprite_narrow_url_fragment = sprite_narrow_url_fragment,
          sprite_narrow_url = sprite_narrow_url,
          video_url_fragment = video_url_fragment,
          video_url = video_url,
          message = message,
          video_title = video_title,
          unknownFields = unknownFields
        )
      }

      // Keeps every string as it is, including the URLs and message text, since none of them is
      // marked as redacted. Each non-null fragment goes through UrlFragment's own redact, and
      // unknownFields is cleared, so undeclared bytes never survive redaction.
      public override fun redact(`value`: Banner): Banner = value.copy(
        background_wide_url_fragment = value.background_wide_url_fragment?.let(UrlFragment.ADAPTER::redact),
        background_narrow_url_fragment = value.background_narrow_url_fragment?.let(UrlFragment.ADAPTER::redact),
        sprite_wide_url_fragment = value.sprite_wide_url_fragment?.let(UrlFragment.ADAPTER::redact),
        sprite_narrow_url_fragment = value.sprite_narrow_url_fragment?.let(UrlFragment.ADAPTER::redact),
        video_url_fragment = value.video_url_fragment?.let(UrlFragment.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version of Banner at 0.
    private const val serialVersionUID: Long = 0L
  }
}
