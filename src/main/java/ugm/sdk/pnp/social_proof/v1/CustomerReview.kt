/*
 * Models one customer review as an immutable proto3 message and converts it to and from the
 * protobuf wire format. The companion ADAPTER does all sizing, encoding, decoding and redaction.
 * It writes a field only when its value differs from the proto3 default: UNSPECIFIED, an empty
 * string, zero or null. Source is a nested enum whose own adapter handles tag 1. Bytes under tags
 * this code does not know are kept in unknownFields and written back out, so decoding and then
 * re-encoding preserves them.
 */
package ugm.sdk.pnp.social_proof.v1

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
import java.time.Instant
import okio.ByteString

/**
 * OMIT_IDENTITY means a field holding its default is not written, so an empty author and an absent
 * author decode alike. reviewed_at is nullable, so a missing timestamp stays distinct from the
 * epoch. rating is carried as UINT32 in a Kotlin Int, so wire values of 2^31 and above read back
 * as negative numbers.
 */
class CustomerReview(
  @WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.social_proof.v1.CustomerReview${'$'}Source#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val source: Source = Source.UNSPECIFIED,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val author: String = "",
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val title: String = "",
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val body: String = "",
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val rating: Int = 0,
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "reviewedAt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val reviewed_at: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CustomerReview, Nothing>(ADAPTER, unknownFields) {
  /**
   * value is the number written on the wire for each constant.
   */
  enum class Source(
    override val value: Int,
  ) : WireEnum {
    UNSPECIFIED(0),
    APP_STORE(1),
    GOOGLE_PLAY(2),
    ;

    companion object {
      /**
       * Uses UNSPECIFIED as the identity value. Because fromValue returns null for unlisted
       * numbers, decoding such a number throws EnumConstantNotFoundException, which the message
       * decoder catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Source> =
        object : EnumAdapter<Source>(
          Source::class,
          Syntax.PROTO_3,
          UNSPECIFIED,
        ) {
          override fun fromValue(value: Int): Source? = Source.fromValue(value)
        }

      /**
       * For example, 2 gives GOOGLE_PLAY and 7 gives null.
       */
      @JvmStatic
      fun fromValue(value: Int): Source? =
        when (value) {
          0 -> UNSPECIFIED
          1 -> APP_STORE
          2 -> GOOGLE_PLAY
          else -> null
        }
    }
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so callers change a value through copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields carries over by default, so a copied review still re-encodes any tags it did not
   * understand.
   */
  fun copy(
    source: Source = this.source,
    author: String = this.author,
    title: String = this.title,
    body: String = this.body,
    rating: Int = this.rating,
    reviewed_at: Instant? = this.reviewed_at,
    unknownFields: ByteString = this.unknownFields,
  ): CustomerReview = CustomerReview(source, author, title, body, rating, reviewed_at, unknownFields)

  /**
   * unknownFields takes part in the comparison, so two reviews with equal known fields but
   * different unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomerReview) return false
    if (unknownFields != other.unknownFields) return false
    if (source != other.source) return false
    if (author != other.author) return false
    if (title != other.title) return false
    if (body != other.body) return false
    if (rating != other.rating) return false
    if (reviewed_at != other.reviewed_at) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, with 0 standing for "not yet computed". A message
   * whose hash really is 0 is therefore recomputed on every call, and the 37-multiplier chain may
   * overflow and wrap.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + source.hashCode()
      result = result * 37 + author.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + body.hashCode()
      result = result * 37 + rating.hashCode()
      result = result * 37 + (reviewed_at?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Text fields pass through sanitize, reviewed_at is printed only when set, and unknownFields
   * never appears.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """source=$source"""
    result += """author=${sanitize(author)}"""
    result += """title=${sanitize(title)}"""
    result += """body=${sanitize(body)}"""
    result += """rating=$rating"""
    if (reviewed_at != null) result += """reviewed_at=$reviewed_at"""
    return result.joinToString(prefix = "CustomerReview{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CustomerReview> = object : ProtoAdapter<CustomerReview>(
      FieldEncoding.LENGTH_DELIMITED,
      CustomerReview::class,
      "type.googleapis.com/pnp.social_proof.v1.CustomerReview",
      Syntax.PROTO_3,
      null,
      "pnp/social_proof/v1/social_proof.proto"
    ) {
      // Must agree byte for byte with both encode methods. The count starts from the length of the
      // unknown bytes and adds each non-default field with its tag. For example, with only rating
      // = 5 set and no unknown bytes, the size is one tag byte plus one varint byte, so 2.
      override fun encodedSize(`value`: CustomerReview): Int {
        var size = value.unknownFields.size
        if (value.source != CustomerReview.Source.UNSPECIFIED) size += CustomerReview.Source.ADAPTER.encodedSizeWithTag(1, value.source)
        if (value.author != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.author)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
        if (value.body != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.body)
        if (value.rating != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.rating)
        if (value.reviewed_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.reviewed_at)
        return size
      }

      // Writes known fields in ascending tag order, followed by the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: CustomerReview) {
        if (value.source != CustomerReview.Source.UNSPECIFIED) CustomerReview.Source.ADAPTER.encodeWithTag(writer, 1, value.source)
        if (value.author != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.author)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.body != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.body)
        if (value.rating != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.rating)
        if (value.reviewed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.reviewed_at)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds output from the end backward. Writing unknown bytes first and
      // then tags from 6 down to 1 yields the same byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: CustomerReview) {
        writer.writeBytes(value.unknownFields)
        if (value.reviewed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.reviewed_at)
        if (value.rating != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.rating)
        if (value.body != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.body)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.author != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.author)
        if (value.source != CustomerReview.Source.UNSPECIFIED) CustomerReview.Source.ADAPTER.encodeWithTag(writer, 1, value.source)
      }

      // Each local starts at its proto3 default, so a tag missing from the input leaves that
      // default in place. If a tag repeats, the last occurrence wins.
      override fun decode(reader: ProtoReader): CustomerReview {
        var source: CustomerReview.Source = CustomerReview.Source.UNSPECIFIED
        var author: String = ""
        var title: String = ""
        var body: String = ""
        var rating: Int = 0
        var reviewed_at: Instant? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number not listed in Source, such as 5, is recorded as an unknown varint
            // field instead of failing the decode. source then keeps its earlier value, and the
            // number survives re-encoding.
            1 -> try {
              source = CustomerReview.Source.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> author = ProtoAdapter.STRING.decode(reader)
            3 -> title = ProtoAdapter.STRING.decode(reader)
            4 -> body = ProtoAdapter.STRING.decode(reader)
            5 -> rating = ProtoAdapter.UINT32.decode(reader)
            6 -> reviewed_at = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CustomerReview(
          source = source,
          author = author,
          title = title,
          body = body,
          rating = rating,
          reviewed_at = reviewed_at,
          unknownFields = unknownFields
        )
      }

      // Strips every unknown byte and passes reviewed_at through the instant adapter's own redact.
      // Author, title, body, rating and source are returned unchanged.
      override fun redact(`value`: CustomerReview): CustomerReview = value.copy(
        reviewed_at = value.reviewed_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
