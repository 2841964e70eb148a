/*
 * Defines a read-only protobuf message for a flattened personalisation item, with nested Asset,
 * ClickZone and Coordinate messages and two enums, each paired with a companion ADAPTER that
 * sizes, encodes, decodes and redacts it. Encoding runs top-down: Flattening's adapter hands each
 * asset map entry to a map adapter built on Asset.ADAPTER and each click zone to
 * ClickZone.ADAPTER, which in turn calls Coordinate.ADAPTER and UrlFragment.ADAPTER. Fields equal
 * to their proto3 default are left off the wire. Tags the decoder doesn't recognise are kept as
 * unknownFields bytes and written back out. A changed message is made with copy or the
 * constructor, since newBuilder always throws.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.time.Instant
import ugm.sdk.pnp.common.v1.UrlFragment

/**
 * An object that represents the flattened form of a personalisation item.
 *
 * @param asset_type Type of assets
 * @param status Flattening status
 * @param id Flattened Item ID
 * @param assets A map of assets
 * @param type Flattening type
 * @param average_flattening_time Average flattening time
 * @param click_zones Click zones
 * @param started_at Start time
 */
class Flattening(
  asset_type: AssetType = AssetType.DEFAULT,
  status: Status = Status.IN_PROGRESS,
  id: Int = 0,
  assets: Map<String, Asset> = emptyMap(),
  type: FlatteningType = FlatteningType.STREAMING,
  average_flattening_time: Int = 0,
  click_zones: List<ClickZone> = emptyList(),
  started_at: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Flattening, Nothing>(ADAPTER, unknownFields) {
  /**
   * Type of assets
   */
  @field:WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.perso_item.v1.Flattening${'$'}AssetType#ADAPTER",
    jsonName = "assetType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * Tag 3, yet declared first (schemaIndex 0). With OMIT_IDENTITY it is left off the wire when it
   * equals DEFAULT, so a decoded DEFAULT can't be told apart from an absent field.
   */
  val asset_type: AssetType = asset_type

  /**
   * Flattening status
   */
  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.perso_item.v1.Flattening${'$'}Status#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  /**
   * Omitted from the wire when IN_PROGRESS, so a reader sees in-progress both when the sender set
   * it and when the sender sent nothing for tag 2.
   */
  val status: Status = status

  /**
   * Flattened Item ID
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  /**
   * Holds a protobuf uint32 in a signed Int: values above 2147483647 show up negative, while the
   * adapter's non-zero checks still behave correctly.
   */
  val id: Int = id

  /**
   * Flattening type
   */
  @field:WireField(
    tag = 5,
    adapter = "ugm.sdk.pnp.perso_item.v1.FlatteningType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  /**
   * Its identity value is STREAMING, the constructor default, which the adapter treats as "not
   * written".
   */
  val type: FlatteningType = type

  /**
   * Average flattening time
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "averageFlatteningTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  /**
   * Also a uint32 in an Int; zero is never put on the wire.
   */
  val average_flattening_time: Int = average_flattening_time

  /**
   * Start time
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "startedAt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  /**
   * Nullable: null means absent and nothing is written, while any non-null Instant, even the
   * epoch, is encoded under tag 7.
   */
  val started_at: Instant? = started_at

  /**
   * A map of assets
   */
  @field:WireField(
    tag = 11,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "ugm.sdk.pnp.perso_item.v1.Flattening${'$'}Asset#ADAPTER",
    schemaIndex = 3,
  )
  /**
   * Map field under tag 11 with no OMIT_IDENTITY label; the empty map is its default and produces
   * no records on the wire.
   */
  val assets: Map<String, Asset> = immutableCopyOf("assets", assets)

  /**
   * Click zones
   */
  @field:WireField(
    tag = 4,
    adapter = "ugm.sdk.pnp.perso_item.v1.Flattening${'$'}ClickZone#ADAPTER",
    jsonName = "clickZones",
    label = WireField.Label.REPEATED,
    schemaIndex = 6,
  )
  /**
   * Repeated tag 4: list order survives encode and decode, and zones with equal content may appear
   * more than once.
   */
  val click_zones: List<ClickZone> = immutableCopyOf("click_zones", click_zones)

  /**
   * Always throws AssertionError because this message has no builder; callers use the constructor
   * or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields before the known fields, so two messages with identical known values
   * but different preserved unknown bytes are unequal; the map and list compare by content.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Flattening) return false
    if (unknownFields != other.unknownFields) return false
    if (asset_type != other.asset_type) return false
    if (status != other.status) return false
    if (id != other.id) return false
    if (assets != other.assets) return false
    if (type != other.type) return false
    if (average_flattening_time != other.average_flattening_time) return false
    if (click_zones != other.click_zones) return false
    if (started_at != other.started_at) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, using 0 to mean "not yet computed", so a
   * message whose hash really comes out as 0 is recomputed on every call. Each step is result * 37
   * + next field, wrapping silently on Int overflow, and a null started_at contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + asset_type.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + assets.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + average_flattening_time.hashCode()
      result = result * 37 + click_zones.hashCode()
      result = result * 37 + (started_at?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Always prints the scalar and enum fields, even at their defaults, but drops empty assets,
   * empty click_zones and a null started_at. For example, id=7 with everything else default yields
   * asset_type=DEFAULT, status=IN_PROGRESS, id=7, the type entry and average_flattening_time=0.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """asset_type=$asset_type"""
    result += """status=$status"""
    result += """id=$id"""
    if (assets.isNotEmpty()) result += """assets=$assets"""
    result += """type=$type"""
    result += """average_flattening_time=$average_flattening_time"""
    if (click_zones.isNotEmpty()) result += """click_zones=$click_zones"""
    if (started_at != null) result += """started_at=$started_at"""
    return result.joinToString(prefix = "Flattening{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so copy(status = Status.COMPLETED) changes only
   * status and keeps unknownFields; the result goes back through the constructor.
   */
  fun copy(
    asset_type: AssetType = this.asset_type,
    status: Status = this.status,
    id: Int = this.id,
    assets: Map<String, Asset> = this.assets,
    type: FlatteningType = this.type,
    average_flattening_time: Int = this.average_flattening_time,
    click_zones: List<ClickZone> = this.click_zones,
    started_at: Instant? = this.started_at,
    unknownFields: ByteString = this.unknownFields,
  ): Flattening = Flattening(asset_type, status, id, assets, type, average_flattening_time,
      click_zones, started_at, unknownFields)

  /**
   * Each constant's value is the number written on the wire; DEFAULT (0) is the proto3 identity
   * and is never encoded by Flattening's adapter.
   */
  enum class AssetType(
    override val value: Int,
  ) : WireEnum {
    DEFAULT(0),
    MULTI_DEVICE(1),
    MULTI_VIDEO(2),
    ;

    companion object {
      /**
       * Reads and writes AssetType as a varint, passes DEFAULT as the identity value and delegates
       * number lookup to fromValue.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<AssetType> = object : EnumAdapter<AssetType>(
        AssetType::class,
        Syntax.PROTO_3,
        DEFAULT
      ) {
        override fun fromValue(value: Int): AssetType? = AssetType.fromValue(value)
      }

      /**
       * Returns null for numbers outside 0..2, e.g. 3; the enum adapter then raises
       * EnumConstantNotFoundException, which Flattening's decoder catches.
       */
      @JvmStatic
      fun fromValue(value: Int): AssetType? = when (value) {
        0 -> DEFAULT
        1 -> MULTI_DEVICE
        2 -> MULTI_VIDEO
        else -> null
      }
    }
  }

  /**
   * IN_PROGRESS is 0 on the wire and is therefore also what an absent status decodes to.
   */
  enum class Status(
    override val value: Int,
  ) : WireEnum {
    /**
     * Flattening is in progress
     */
    IN_PROGRESS(0),
    /**
     * Flattening process is completed.
     */
    COMPLETED(1),
    /**
     * Flattening process returned error
     */
    ERROR(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
        Status::class,
        Syntax.PROTO_3,
        IN_PROGRESS
      ) {
        override fun fromValue(value: Int): Status? = Status.fromValue(value)
      }

      /**
       * Maps 0, 1 and 2 to the constants and anything else to null. A status number outside that
       * range is not lost, because Flattening's decoder keeps it among the unknown fields.
       */
      @JvmStatic
      fun fromValue(value: Int): Status? = when (value) {
        0 -> IN_PROGRESS
        1 -> COMPLETED
        2 -> ERROR
        else -> null
      }
    }
  }

  /**
   * Nested message describing a zone by two optional corner Coordinates plus a UrlFragment and a
   * string video_url. Nothing here checks how the two corners relate to each other or which video
   * fields are set.
   */
  class ClickZone(
    top_left: ClickZone.Coordinate? = null,
    bottom_right: ClickZone.Coordinate? = null,
    video: UrlFragment? = null,
    video_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ClickZone, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "ugm.sdk.pnp.perso_item.v1.Flattening${'$'}ClickZone${'$'}Coordinate#ADAPTER",
      jsonName = "topLeft",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    /**
     * Message-typed field: null means absent, while a non-null Coordinate is written even when
     * both of its numbers are zero.
     */
    val top_left: Coordinate? = top_left

    @field:WireField(
      tag = 2,
      adapter = "ugm.sdk.pnp.perso_item.v1.Flattening${'$'}ClickZone${'$'}Coordinate#ADAPTER",
      jsonName = "bottomRight",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val bottom_right: Coordinate? = bottom_right

    @field:WireField(
      tag = 3,
      adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val video: UrlFragment? = video

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "videoUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    /**
     * The empty string is the identity value and is not encoded.
     */
    val video_url: String = video_url

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ClickZone) return false
      if (unknownFields != other.unknownFields) return false
      if (top_left != other.top_left) return false
      if (bottom_right != other.bottom_right) return false
      if (video != other.video) return false
      if (video_url != other.video_url) return false
      return true
    }

    /**
     * Uses the same caching scheme as Flattening.hashCode; each null message field contributes 0
     * before the next multiply by 37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (top_left?.hashCode() ?: 0)
        result = result * 37 + (bottom_right?.hashCode() ?: 0)
        result = result * 37 + (video?.hashCode() ?: 0)
        result = result * 37 + video_url.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Omits null message fields but always prints video_url, passed through Wire's sanitize, even
     * when it is empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (top_left != null) result += """top_left=$top_left"""
      if (bottom_right != null) result += """bottom_right=$bottom_right"""
      if (video != null) result += """video=$video"""
      result += """video_url=${sanitize(video_url)}"""
      return result.joinToString(prefix = "ClickZone{", separator = ", ", postfix = "}")
    }

    fun copy(
      top_left: ClickZone.Coordinate? = this.top_left,
      bottom_right: ClickZone.Coordinate? = this.bottom_right,
      video: UrlFragment? = this.video,
      video_url: String = this.video_url,
      unknownFields: ByteString = this.unknownFields,
    ): ClickZone = ClickZone(top_left, bottom_right, video, video_url, unknownFields)

    /**
     * A point given by two uint32 values, both defaulting to 0. Zero coordinates are not written,
     * so Coordinate(0, 0) encodes to an empty body.
     */
    class Coordinate(
      x: Int = 0,
      y: Int = 0,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Coordinate, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      val x: Int = x

      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      val y: Int = y

      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Coordinate) return false
        if (unknownFields != other.unknownFields) return false
        if (x != other.x) return false
        if (y != other.y) return false
        return true
      }

      // With unknownFields hash u, the result is (u * 37 + x) * 37 + y; e.g. x=1, y=2 gives 1369u
      // + 39, cached unless it comes out 0.
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + x.hashCode()
          result = result * 37 + y.hashCode()
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """x=$x"""
        result += """y=$y"""
        return result.joinToString(prefix = "Coordinate{", separator = ", ", postfix = "}")
      }

      fun copy(
        x: Int = this.x,
        y: Int = this.y,
        unknownFields: ByteString = this.unknownFields,
      ): Coordinate = Coordinate(x, y, unknownFields)

      companion object {
        // A length-delimited message adapter; the type URL string names the message type and the
        // last argument names its schema file.
        @JvmField
        val ADAPTER: ProtoAdapter<Coordinate> = object : ProtoAdapter<Coordinate>(
          FieldEncoding.LENGTH_DELIMITED, 
          Coordinate::class, 
          "type.googleapis.com/pnp.perso_item.v1.Flattening.ClickZone.Coordinate", 
          PROTO_3, 
          null, 
          "pnp/perso_item/v1/perso_item.proto"
        ) {
          // Sums only the fields that will be encoded, plus the raw unknown bytes. For example,
          // x=5, y=0 costs 2 bytes (one key byte, one varint byte), while x=300 costs 3 because
          // 300 needs a two-byte varint.
          override fun encodedSize(`value`: Coordinate): Int {
            var size = value.unknownFields.size
            if (value.x != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.x)
            if (value.y != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.y)
            return size
          }

          // Writes x, then y, then appends the unknown bytes. encodedSize must count exactly these
          // same pieces, or a parent's length prefix will disagree with the bytes actually
          // written.
          override fun encode(writer: ProtoWriter, `value`: Coordinate) {
            if (value.x != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.x)
            if (value.y != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.y)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter builds output back to front, so the steps run opposite to
          // encode(ProtoWriter) and the final bytes come out identical: x, y, then unknown fields.
          override fun encode(writer: ReverseProtoWriter, `value`: Coordinate) {
            writer.writeBytes(value.unknownFields)
            if (value.y != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.y)
            if (value.x != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.x)
          }

          // Starts from zero so missing tags read as 0. A repeated tag overwrites the earlier
          // value, and any other tag is copied into the unknownFields that forEachTag returns.
          override fun decode(reader: ProtoReader): Coordinate {
            var x: Int = 0
            var y: Int = 0
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> x = ProtoAdapter.UINT32.decode(reader)
                2 -> y = ProtoAdapter.UINT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Coordinate(
              x = x,
              y = y,
              unknownFields = unknownFields
            )
          }

          // Drops unknown fields and keeps x and y unchanged.
          override fun redact(`value`: Coordinate): Coordinate = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Fixed Java serialization id for the Serializable message base.
        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ClickZone> = object : ProtoAdapter<ClickZone>(
        FieldEncoding.LENGTH_DELIMITED, 
        ClickZone::class, 
        "type.googleapis.com/pnp.perso_item.v1.Flattening.ClickZone", 
        PROTO_3, 
        null, 
        "pnp/perso_item/v1/perso_item.proto"
      ) {
        // Because the check is only for null, Coordinate(0, 0) still costs 2 bytes here (a key
        // byte and a zero length); video_url counts only when non-empty.
        override fun encodedSize(`value`: ClickZone): Int {
          var size = value.unknownFields.size
          if (value.top_left != null) size += Coordinate.ADAPTER.encodedSizeWithTag(1,
              value.top_left)
          if (value.bottom_right != null) size += Coordinate.ADAPTER.encodedSizeWithTag(2,
              value.bottom_right)
          if (value.video != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(3, value.video)
          if (value.video_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
              value.video_url)
          return size
        }

        // Writes tags 1 to 4 in order, each only when set, and then the unknown bytes, matching
        // encodedSize piece for piece.
        override fun encode(writer: ProtoWriter, `value`: ClickZone) {
          if (value.top_left != null) Coordinate.ADAPTER.encodeWithTag(writer, 1, value.top_left)
          if (value.bottom_right != null) Coordinate.ADAPTER.encodeWithTag(writer, 2,
              value.bottom_right)
          if (value.video != null) UrlFragment.ADAPTER.encodeWithTag(writer, 3, value.video)
          if (value.video_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.video_url)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encoder: unknown bytes first, then tags 4 down to 1, so the reversed
        // output reads tags 1 to 4 followed by the unknown bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: ClickZone) {
          writer.writeBytes(value.unknownFields)
          if (value.video_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.video_url)
          if (value.video != null) UrlFragment.ADAPTER.encodeWithTag(writer, 3, value.video)
          if (value.bottom_right != null) Coordinate.ADAPTER.encodeWithTag(writer, 2,
              value.bottom_right)
          if (value.top_left != null) Coordinate.ADAPTER.encodeWithTag(writer, 1, value.top_left)
        }

        // A second tag 1 or 2 replaces the earlier Coordinate rather than merging into it, and the
        // same holds for video; a repeated tag 4 keeps the last string.
        override fun decode(reader: ProtoReader): ClickZone {
          var top_left: Coordinate? = null
          var bottom_right: Coordinate? = null
          var video: UrlFragment? = null
          var video_url: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> top_left = Coordinate.ADAPTER.decode(reader)
              2 -> bottom_right = Coordinate.ADAPTER.decode(reader)
              3 -> video = UrlFragment.ADAPTER.decode(reader)
              4 -> video_url = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ClickZone(
            top_left = top_left,
            bottom_right = bottom_right,
            video = video,
            video_url = video_url,
            unknownFields = unknownFields
          )
        }

        // Redacts the nested messages through their own adapters and drops unknown fields;
        // video_url is a plain string and passes through unchanged.
        override fun redact(`value`: ClickZone): ClickZone = value.copy(
          top_left = value.top_left?.let(Coordinate.ADAPTER::redact),
          bottom_right = value.bottom_right?.let(Coordinate.ADAPTER::redact),
          video = value.video?.let(UrlFragment.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Nested message holding a UrlFragment plus three strings. asset_url sits at tag 11 though it is
   * declared second, and the adapters follow declaration order, not tag order.
   */
  class Asset(
    url: UrlFragment? = null,
    asset_url: String = "",
    file_name: String = "",
    title: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Asset, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val url: UrlFragment? = url

    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "assetUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val asset_url: String = asset_url

    /**
     * Asset file name
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "fileName",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val file_name: String = file_name

    /**
     * Asset title
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val title: String = title

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Asset) return false
      if (unknownFields != other.unknownFields) return false
      if (url != other.url) return false
      if (asset_url != other.asset_url) return false
      if (file_name != other.file_name) return false
      if (title != other.title) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (url?.hashCode() ?: 0)
        result = result * 37 + asset_url.hashCode()
        result = result * 37 + file_name.hashCode()
        result = result * 37 + title.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Always prints all three strings through sanitize, even when they are empty; url appears only
     * when non-null.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (url != null) result += """url=$url"""
      result += """asset_url=${sanitize(asset_url)}"""
      result += """file_name=${sanitize(file_name)}"""
      result += """title=${sanitize(title)}"""
      return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
    }

    fun copy(
      url: UrlFragment? = this.url,
      asset_url: String = this.asset_url,
      file_name: String = this.file_name,
      title: String = this.title,
      unknownFields: ByteString = this.unknownFields,
    ): Asset = Asset(url, asset_url, file_name, title, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Asset> = object : ProtoAdapter<Asset>(
        FieldEncoding.LENGTH_DELIMITED, 
        Asset::class, 
        "type.googleapis.com/pnp.perso_item.v1.Flattening.Asset", 
        PROTO_3, 
        null, 
        "pnp/perso_item/v1/perso_item.proto"
      ) {
        // Tag 11 still fits in a one-byte key (11 << 3 | 2 = 90), so an asset_url of "a.png" costs
        // 1 + 1 + 5 = 7 bytes.
        override fun encodedSize(`value`: Asset): Int {
          var size = value.unknownFields.size
          if (value.url != null) size += UrlFragment.ADAPTER.encodedSizeWithTag(1, value.url)
          if (value.asset_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11,
              value.asset_url)
          if (value.file_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.file_name)
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Asset) {
          if (value.url != null) UrlFragment.ADAPTER.encodeWithTag(writer, 1, value.url)
          if (value.asset_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.asset_url)
          if (value.file_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_name)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: Asset) {
          writer.writeBytes(value.unknownFields)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
          if (value.file_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_name)
          if (value.asset_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.asset_url)
          if (value.url != null) UrlFragment.ADAPTER.encodeWithTag(writer, 1, value.url)
        }

        // Tags may arrive in any order, and each string tag keeps its last occurrence.
        override fun decode(reader: ProtoReader): Asset {
          var url: UrlFragment? = null
          var asset_url: String = ""
          var file_name: String = ""
          var title: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> url = UrlFragment.ADAPTER.decode(reader)
              11 -> asset_url = ProtoAdapter.STRING.decode(reader)
              2 -> file_name = ProtoAdapter.STRING.decode(reader)
              3 -> title = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Asset(
            url = url,
            asset_url = asset_url,
            file_name = file_name,
            title = title,
            unknownFields = unknownFields
          )
        }

        // Only url is redacted recursively; the three strings are kept as they are.
        override fun redact(`value`: Asset): Asset = value.copy(
          url = value.url?.let(UrlFragment.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Flattening> = object : ProtoAdapter<Flattening>(
      FieldEncoding.LENGTH_DELIMITED, 
      Flattening::class, 
      "type.googleapis.com/pnp.perso_item.v1.Flattening", 
      PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      // A map adapter built on first use and reused afterwards. Each map entry travels as its own
      // tag-11 record holding a string key and an Asset value.
      private val assetsAdapter: ProtoAdapter<Map<String, Asset>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Asset.ADAPTER)
      }

      // Must match encode field for field. Enums and ints count only when not at their identity
      // value, the map and list are always passed (empty ones contribute nothing), and unknown
      // bytes are included. For example, only status=COMPLETED set gives 2 bytes.
      override fun encodedSize(`value`: Flattening): Int {
        var size = value.unknownFields.size
        if (value.asset_type != AssetType.DEFAULT) size += AssetType.ADAPTER.encodedSizeWithTag(3,
            value.asset_type)
        if (value.status != Status.IN_PROGRESS) size += Status.ADAPTER.encodedSizeWithTag(2,
            value.status)
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        size += assetsAdapter.encodedSizeWithTag(11, value.assets)
        if (value.type != FlatteningType.STREAMING) size +=
            FlatteningType.ADAPTER.encodedSizeWithTag(5, value.type)
        if (value.average_flattening_time != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(6, value.average_flattening_time)
        size += ClickZone.ADAPTER.asRepeated().encodedSizeWithTag(4, value.click_zones)
        if (value.started_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(7,
            value.started_at)
        return size
      }

      // Writes in schemaIndex order (tags 3, 2, 1, 11, 5, 6, 4, 7), not tag order. Protobuf
      // readers accept fields in any order, and decode below assumes none either.
      override fun encode(writer: ProtoWriter, `value`: Flattening) {
        if (value.asset_type != AssetType.DEFAULT) AssetType.ADAPTER.encodeWithTag(writer, 3,
            value.asset_type)
        if (value.status != Status.IN_PROGRESS) Status.ADAPTER.encodeWithTag(writer, 2,
            value.status)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        assetsAdapter.encodeWithTag(writer, 11, value.assets)
        if (value.type != FlatteningType.STREAMING) FlatteningType.ADAPTER.encodeWithTag(writer, 5,
            value.type)
        if (value.average_flattening_time != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6,
            value.average_flattening_time)
        // Each zone becomes its own tag-4 record, in list order.
        ClickZone.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.click_zones)
        if (value.started_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7,
            value.started_at)
        writer.writeBytes(value.unknownFields)
      }

      // The steps run exactly backwards from encode(ProtoWriter) because this writer prepends, so
      // both encoders yield the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, `value`: Flattening) {
        writer.writeBytes(value.unknownFields)
        if (value.started_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7,
            value.started_at)
        ClickZone.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.click_zones)
        if (value.average_flattening_time != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6,
            value.average_flattening_time)
        if (value.type != FlatteningType.STREAMING) FlatteningType.ADAPTER.encodeWithTag(writer, 5,
            value.type)
        assetsAdapter.encodeWithTag(writer, 11, value.assets)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.status != Status.IN_PROGRESS) Status.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.asset_type != AssetType.DEFAULT) AssetType.ADAPTER.encodeWithTag(writer, 3,
            value.asset_type)
      }

      // Gathers map entries and click zones into mutable collections across repeated tags, then
      // builds the message once forEachTag has consumed the input and returned the unknown bytes.
      override fun decode(reader: ProtoReader): Flattening {
        var asset_type: AssetType = AssetType.DEFAULT
        var status: Status = Status.IN_PROGRESS
        var id: Int = 0
        val assets = mutableMapOf<String, Asset>()
        var type: FlatteningType = FlatteningType.STREAMING
        var average_flattening_time: Int = 0
        val click_zones = mutableListOf<ClickZone>()
        var started_at: Instant? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An asset type number outside 0..2 is not dropped but re-added as a varint unknown
            // field. asset_type then stays DEFAULT, while encoding the message again writes the
            // original number back under tag 3.
            3 -> try {
              asset_type = AssetType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            // Each tag-11 record decodes to a one-entry map, and putAll merges them, so a key seen
            // twice keeps the later Asset.
            11 -> assets.putAll(assetsAdapter.decode(reader))
            // Uses the same fallback as tag 3 for an unrecognised type number; type then stays
            // STREAMING.
            5 -> try {
              type = FlatteningType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> average_flattening_time = ProtoAdapter.UINT32.decode(reader)
            // Appends, so zone order follows record order in the input.
            4 -> click_zones.add(ClickZone.ADAPTER.decode(reader))
            7 -> started_at = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Flattening(
          asset_type = asset_type,
          status = status,
          id = id,
          assets = assets,
          type = type,
          average_flattening_time = average_flattening_time,
          click_zones = click_zones,
          started_at = started_at,
          unknownFields = unknownFields
        )
      }

      // Redacts every asset value and click zone through their own adapters, passes started_at to
      // the INSTANT adapter's redact and clears unknownFields; ids, enums, times and map keys are
      // kept.
      override fun redact(`value`: Flattening): Flattening = value.copy(
        assets = value.assets.redactElements(Asset.ADAPTER),
        click_zones = value.click_zones.redactElements(ClickZone.ADAPTER),
        started_at = value.started_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization id, as in the nested messages.
     */
    private const val serialVersionUID: Long = 0L
  }
}
