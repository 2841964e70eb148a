/*
 * Represents one press article as four proto3 string fields (name, logo_url, url, alt) plus the
 * raw bytes of unrecognized fields. Its ADAPTER writes a string only when it is not empty, so an
 * empty field and a missing field decode to the same value. decode starts every field empty and
 * keeps the last value read for each tag. equals and hashCode cover all four strings and
 * unknownFields, and toString prints all four strings even when they are empty.
 */
package ugm.sdk.pnp.social_proof.v1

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
 * A press article: its name, logo, link and alt text.
 */
public class PressArticle(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "logoUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val logo_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val url: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val alt: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PressArticle, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = """ Builders are deprecated and only available in a javaInterop build; see
          https://square.github.io/wire/wire_compiler/#kotlin""",
  )
  /**
   * Always throws AssertionError, so use the constructor or copy to make changed values.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PressArticle) return false
    // Unrecognized bytes count toward equality, so articles with identical strings can still
    // differ.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (logo_url != other.logo_url) return false
    if (url != other.url) return false
    if (alt != other.alt) return false
    return true
  }

  override fun hashCode(): Int {
    // The value is cached in the inherited hashCode field, with 0 meaning "not yet computed". The
    // hash starts from unknownFields and folds in each string as result * 37 + hash, in
    // declaration order.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + logo_url.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + alt.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the response's toString, every field is printed whether empty or not, and each value
    // goes through sanitize before it is joined.
    result += """name=${sanitize(name)}"""
    result += """logo_url=${sanitize(logo_url)}"""
    result += """url=${sanitize(url)}"""
    result += """alt=${sanitize(alt)}"""
    return result.joinToString(prefix = "PressArticle{", separator = ", ", postfix = "}")
  }

  public fun copy(
    name: String = this.name,
    logo_url: String = this.logo_url,
    url: String = this.url,
    alt: String = this.alt,
    unknownFields: ByteString = this.unknownFields,
  ): PressArticle = PressArticle(name, logo_url, url, alt, unknownFields)

  public companion object {
    // With JvmField, Java callers see ADAPTER as a static field instead of through a getter.
    @JvmField
    public val ADAPTER: ProtoAdapter<PressArticle> = object : ProtoAdapter<PressArticle>(
      FieldEncoding.LENGTH_DELIMITED, 
      PressArticle::class, 
      "type.googleapis.com/pnp.social_proof.v1.PressArticle", 
      Syntax.PROTO_3, 
      null, 
      "pnp/social_proof/v1/social_proof.proto"
    ) {
      // Empty strings add 0 bytes. For example, name "abc" adds 5 bytes: 1 tag byte (field 1,
      // length-delimited), 1 length byte and 3 UTF-8 bytes.
      override fun encodedSize(`value`: PressArticle): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.logo_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.logo_url)
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
        if (value.alt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.alt)
        return size
      }

      // The skip conditions here must match encodedSize exactly. The repeated encoder in
      // GetSocialProofResponse writes each element's length prefix from encodedSize, so a mismatch
      // would corrupt the stream.
      override fun encode(writer: ProtoWriter, `value`: PressArticle) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.logo_url)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        if (value.alt != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.alt)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written 4, 3, 2, 1 after the unknown bytes, because the reverse writer
      // prepends. The output therefore matches the forward encode byte for byte.
      override fun encode(writer: ReverseProtoWriter, `value`: PressArticle) {
        writer.writeBytes(value.unknownFields)
        if (value.alt != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.alt)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        if (value.logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.logo_url)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): PressArticle {
        var name: String = ""
        var logo_url: String = ""
        var url: String = ""
        var alt: String = ""
        // If a tag appears more than once, the later value overwrites the earlier one. Tags other
        // than 1 to 4 are kept as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> logo_url = ProtoAdapter.STRING.decode(reader)
            3 -> url = ProtoAdapter.STRING.decode(reader)
            4 -> alt = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PressArticle(
          name = name,
          logo_url = logo_url,
          url = url,
          alt = alt,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed, and all four strings are returned unchanged.
      override fun redact(`value`: PressArticle): PressArticle = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
