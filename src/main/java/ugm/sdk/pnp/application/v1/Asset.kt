/*
 * Models a proto3 media asset with Wire: an Asset holds a Type enum, an optional UrlFragment, a
 * url string, and at most one of three nested payloads (Audio, Image or Video) that make up the
 * type_data oneof. Each message class pairs immutable fields with a companion ProtoAdapter that
 * sizes, encodes (forward or reverse), decodes tag by tag and redacts instances. A field holding
 * its proto3 default (IMAGE, "", false, null) is left off the wire, and decoding restores that
 * default when the tag is absent. Tags the decoder does not recognise are kept in unknownFields
 * and written after the known fields, so they survive a decode and re-encode round trip.
 */
package ugm.sdk.pnp.application.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.FieldEncoding.LENGTH_DELIMITED
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ugm.sdk.pnp.common.v1.UrlFragment

/**
 * audio, image and video are plain parameters, not properties; they are assigned to the annotated
 * body properties below, which carry oneofName = "type_data". Nothing ties type to the payload
 * present, so type = VIDEO with an image set is accepted.
 */
public class Asset(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.application.v1.Asset${'$'}Type#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val type: Type = Type.IMAGE,
  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
    jsonName = "urlFragment",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val url_fragment: UrlFragment? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val url: String = "",
  audio: Audio? = null,
  image: Image? = null,
  video: Video? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Asset, Nothing>(ADAPTER, unknownFields) {
  /**
   * The oneof members have no OMIT_IDENTITY label, so presence is decided only by null: an empty
   * Audio is still written as tag 16 with length 0.
   */
  @field:WireField(
    tag = 16,
    adapter = "ugm.sdk.pnp.application.v1.Asset${'$'}Audio#ADAPTER",
    oneofName = "type_data",
    schemaIndex = 3,
  )
  public val audio: Audio? = audio

  @field:WireField(
    tag = 17,
    adapter = "ugm.sdk.pnp.application.v1.Asset${'$'}Image#ADAPTER",
    oneofName = "type_data",
    schemaIndex = 4,
  )
  public val image: Image? = image

  @field:WireField(
    tag = 18,
    adapter = "ugm.sdk.pnp.application.v1.Asset${'$'}Video#ADAPTER",
    oneofName = "type_data",
    schemaIndex = 5,
  )
  public val video: Video? = video

  init {
    // countNonNull counts the non-null payloads, and require throws IllegalArgumentException when
    // two or more are set. This check runs for direct construction, for copy and for decode, so
    // input carrying both tags 16 and 17 fails to decode instead of keeping one payload.
    require(countNonNull(audio, image, video) <= 1) {
      "At most one of audio, image, video may be non-null"
    }
  }

  /**
   * newBuilder always throws AssertionError; build changed instances with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in equality, so two assets with the same known fields but different
   * retained unknown bytes are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Asset) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (url_fragment != other.url_fragment) return false
    if (url != other.url) return false
    if (audio != other.audio) return false
    if (image != other.image) return false
    if (video != other.video) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode slot, and 0 means not yet computed. A message
    // whose real hash is 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 + fieldHash, in declaration order, with null
      // counting as 0.
      result = result * 37 + type.hashCode()
      result = result * 37 + (url_fragment?.hashCode() ?: 0)
      result = result * 37 + url.hashCode()
      result = result * 37 + (audio?.hashCode() ?: 0)
      result = result * 37 + (image?.hashCode() ?: 0)
      result = result * 37 + (video?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * type and url are always listed, while the nullable fields appear only when set. unknownFields
   * is never printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    if (url_fragment != null) result += """url_fragment=$url_fragment"""
    result += """url=${sanitize(url)}"""
    if (audio != null) result += """audio=$audio"""
    if (image != null) result += """image=$image"""
    if (video != null) result += """video=$video"""
    return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
  }

  /**
   * copy goes through the constructor, so the oneof check runs again: copying an asset that has
   * audio with image = x throws unless audio = null is also passed.
   */
  public fun copy(
    type: Type = this.type,
    url_fragment: UrlFragment? = this.url_fragment,
    url: String = this.url,
    audio: Audio? = this.audio,
    image: Image? = this.image,
    video: Video? = this.video,
    unknownFields: ByteString = this.unknownFields,
  ): Asset = Asset(type, url_fragment, url, audio, image, video, unknownFields)

  public companion object {
    // ADAPTER is the single serializer passed to Message and used by the nested adapters' callers.
    // It is length-delimited because Asset is a message type.
    @JvmField
    public val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(LENGTH_DELIMITED,
        Asset::class, "type.googleapis.com/pnp.application.v1.Asset", PROTO_3, null,
        "pnp/application/v1/asset.proto") {
      // Must skip exactly the fields that encode skips, or the length prefix written for an
      // enclosing message will not match the bytes. Example: url = "ab" adds 1 tag byte + 1 length
      // byte + 2 data bytes = 4.
      public override fun encodedSize(`value`: Asset): Int {
        var size = value.unknownFields.size
        // IMAGE is the identity value and is not sized. VIDEO costs 2 bytes: the key for tag 1 and
        // the varint 1.
        if (value.type != Type.IMAGE) size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.url_fragment != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(2,
            value.url_fragment)
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
        // The oneof members are passed even when null, because encodedSizeWithTag returns 0 for a
        // null value.
        size += Audio.ADAPTER.encodedSizeWithTag(16, value.audio)
        size += Image.ADAPTER.encodedSizeWithTag(17, value.image)
        size += Video.ADAPTER.encodedSizeWithTag(18, value.video)
        return size
      }

      // Writes known fields in ascending tag order and appends the retained unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: Asset) {
        if (value.type != Type.IMAGE) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 2,
            value.url_fragment)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        Audio.ADAPTER.encodeWithTag(writer, 16, value.audio)
        Image.ADAPTER.encodeWithTag(writer, 17, value.image)
        Video.ADAPTER.encodeWithTag(writer, 18, value.video)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite order
      // to produce the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: Asset) {
        writer.writeBytes(value.unknownFields)
        Video.ADAPTER.encodeWithTag(writer, 18, value.video)
        Image.ADAPTER.encodeWithTag(writer, 17, value.image)
        Audio.ADAPTER.encodeWithTag(writer, 16, value.audio)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        if (value.url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 2,
            value.url_fragment)
        if (value.type != Type.IMAGE) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // Each local starts at its proto3 default. A repeated tag overwrites the earlier value, and
      // a repeated tag 2 replaces url_fragment rather than merging into it.
      public override fun decode(reader: ProtoReader): Asset {
        var type: Type = Type.IMAGE
        var url_fragment: UrlFragment? = null
        var url: String = ""
        var audio: Audio? = null
        var image: Image? = null
        var video: Video? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no constant, such as 7, makes the adapter throw
            // EnumConstantNotFoundException. The raw number is then stored as an unknown varint
            // under tag 1 while type stays IMAGE, so re-encoding writes the 7 back from
            // unknownFields.
            1 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> url_fragment = UrlFragment.ADAPTER.decode(reader)
            3 -> url = ProtoAdapter.STRING.decode(reader)
            16 -> audio = Audio.ADAPTER.decode(reader)
            17 -> image = Image.ADAPTER.decode(reader)
            18 -> video = Video.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Construction happens after the whole stream is read, so the oneof check sees every
        // payload tag that appeared.
        return Asset(
          type = type,
          url_fragment = url_fragment,
          url = url,
          audio = audio,
          image = image,
          video = video,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each present nested message and drops the unknown bytes. type and
      // url are copied unchanged.
      public override fun redact(`value`: Asset): Asset = value.copy(
        url_fragment = value.url_fragment?.let(UrlFragment.ADAPTER::redact),
        audio = value.audio?.let(Audio.ADAPTER::redact),
        image = value.image?.let(Image.ADAPTER::redact),
        video = value.video?.let(Video.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Each constant carries its wire number in value, which EnumAdapter writes as a varint.
   */
  public enum class Type(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Number 0 is the proto3 default, which is why encode and encodedSize skip IMAGE.
     */
    IMAGE(0),
    VIDEO(1),
    AUDIO(2);

    public companion object {
      /**
       * IMAGE is passed as the identity value for proto3. fromValue routes the number lookup to
       * the companion function below.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        PROTO_3,
        IMAGE
      ) {
        protected override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Type? = when (value) {
        0 -> IMAGE
        1 -> VIDEO
        2 -> AUDIO
        else -> null
      }
    }
  }

  /**
   * Audio declares no fields, so its only state is unknownFields. An instance set on an Asset
   * still marks the oneof case through its tag.
   */
  public class Audio(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Audio, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Audio) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * The hash is not cached here; it is just the hash of the retained bytes.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    public fun copy(unknownFields: ByteString = this.unknownFields): Audio = Audio(unknownFields)

    /**
     * Prints nothing of unknownFields, so two unequal Audio values print the same.
     */
    public override fun toString(): String = "Audio{}"

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Audio> = object : ProtoAdapter<Audio>(LENGTH_DELIMITED,
          Audio::class, "type.googleapis.com/pnp.application.v1.Asset.Audio", PROTO_3, null,
          "pnp/application/v1/asset.proto") {
        public override fun encodedSize(`value`: Audio): Int {
          var size = value.unknownFields.size
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Audio) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: Audio) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun decode(reader: ProtoReader): Audio {
          // Every tag is read as unknown, so any fields a newer schema adds to Audio are retained
          // byte for byte.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return Audio(
            unknownFields = unknownFields
          )
        }

        // Redaction discards the only state an Audio has, leaving an empty instance.
        public override fun redact(`value`: Audio): Audio = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Both fields use OMIT_IDENTITY, so false and "" are not written and come back as the same
   * defaults.
   */
  public class Image(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "preserveAlpha",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val preserve_alpha: Boolean = false,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val alt: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Image, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Image) return false
      if (unknownFields != other.unknownFields) return false
      if (preserve_alpha != other.preserve_alpha) return false
      if (alt != other.alt) return false
      return true
    }

    /**
     * Uses the same cached fold as Asset: (unknownHash * 37 + preserve_alpha hash) * 37 + alt
     * hash.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + preserve_alpha.hashCode()
        result = result * 37 + alt.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """preserve_alpha=$preserve_alpha"""
      // alt is always listed through sanitize, even when empty.
      result += """alt=${sanitize(alt)}"""
      return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
    }

    public fun copy(
      preserve_alpha: Boolean = this.preserve_alpha,
      alt: String = this.alt,
      unknownFields: ByteString = this.unknownFields,
    ): Image = Image(preserve_alpha, alt, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Image> = object : ProtoAdapter<Image>(LENGTH_DELIMITED,
          Image::class, "type.googleapis.com/pnp.application.v1.Asset.Image", PROTO_3, null,
          "pnp/application/v1/asset.proto") {
        public override fun encodedSize(`value`: Image): Int {
          var size = value.unknownFields.size
          // true costs 2 bytes: one key byte for tag 1 and one varint byte for the value.
          if (value.preserve_alpha != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
              value.preserve_alpha)
          if (value.alt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.alt)
          return size
        }

        // The tag 1 then tag 2 order here must match the reversed order in the ReverseProtoWriter
        // overload below.
        public override fun encode(writer: ProtoWriter, `value`: Image) {
          if (value.preserve_alpha != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
              value.preserve_alpha)
          if (value.alt != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.alt)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: Image) {
          writer.writeBytes(value.unknownFields)
          if (value.alt != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.alt)
          if (value.preserve_alpha != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
              value.preserve_alpha)
        }

        // A field that is missing from the input keeps its default, so an empty payload decodes to
        // Image(false, "").
        public override fun decode(reader: ProtoReader): Image {
          var preserve_alpha: Boolean = false
          var alt: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> preserve_alpha = ProtoAdapter.BOOL.decode(reader)
              2 -> alt = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Image(
            preserve_alpha = preserve_alpha,
            alt = alt,
            unknownFields = unknownFields
          )
        }

        // preserve_alpha and alt are kept as is; only the retained unknown bytes are removed.
        public override fun redact(`value`: Image): Image = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * poster_url_fragment and poster_url are independent fields: both, either or neither may be set.
   */
  public class Video(
    @field:WireField(
      tag = 1,
      adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
      jsonName = "posterUrlFragment",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val poster_url_fragment: UrlFragment? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "posterUrl",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
    )
    public val poster_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Video, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Video) return false
      if (unknownFields != other.unknownFields) return false
      if (poster_url_fragment != other.poster_url_fragment) return false
      if (poster_url != other.poster_url) return false
      return true
    }

    /**
     * As in Asset, a null fragment contributes 0 to the fold, and a computed hash of 0 is never
     * cached.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (poster_url_fragment?.hashCode() ?: 0)
        result = result * 37 + poster_url.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (poster_url_fragment != null) result += """poster_url_fragment=$poster_url_fragment"""
      result += """poster_url=${sanitize(poster_url)}"""
      return result.joinToString(prefix = "Video{", separator = ", ", postfix = "}")
    }

    public fun copy(
      poster_url_fragment: UrlFragment? = this.poster_url_fragment,
      poster_url: String = this.poster_url,
      unknownFields: ByteString = this.unknownFields,
    ): Video = Video(poster_url_fragment, poster_url, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Video> = object : ProtoAdapter<Video>(LENGTH_DELIMITED,
          Video::class, "type.googleapis.com/pnp.application.v1.Asset.Video", PROTO_3, null,
          "pnp/application/v1/asset.proto") {
        // The order in which the adapter methods are declared does not matter; the decoded result
        // depends only on the tags read.
        public override fun decode(reader: ProtoReader): Video {
          var poster_url_fragment: UrlFragment? = null
          var poster_url: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A second tag 1 replaces the earlier fragment rather than merging into it.
              1 -> poster_url_fragment = UrlFragment.ADAPTER.decode(reader)
              2 -> poster_url = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Video(
            poster_url_fragment = poster_url_fragment,
            poster_url = poster_url,
            unknownFields = unknownFields
          )
        }

        // Uses the same skip conditions as both encode overloads, so the size matches the bytes
        // written.
        public override fun encodedSize(`value`: Video): Int {
          var size = value.unknownFields.size
          if (value.poster_url_fragment != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(1,
              value.poster_url_fragment)
          if (value.poster_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.poster_url)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Video) {
          if (value.poster_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 1,
              value.poster_url_fragment)
          if (value.poster_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.poster_url)
          writer.writeBytes(value.unknownFields)
        }

        // poster_url goes before the fragment so that the reversed output lists tag 1 first, as
        // the forward encode does.
        public override fun encode(writer: ReverseProtoWriter, `value`: Video) {
          writer.writeBytes(value.unknownFields)
          if (value.poster_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.poster_url)
          if (value.poster_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 1,
              value.poster_url_fragment)
        }

        // The nested fragment is redacted by its own adapter, and poster_url is kept unchanged.
        public override fun redact(`value`: Video): Video = value.copy(
          poster_url_fragment = value.poster_url_fragment?.let(UrlFragment.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}
