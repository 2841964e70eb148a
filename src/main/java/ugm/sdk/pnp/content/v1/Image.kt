/*
 * Holds a proto3 message with two string fields, use_for and url, plus the bytes of any tags this
 * code does not know. The companion ADAPTER moves it to and from the wire. The encode and
 * encodedSize methods skip fields equal to the empty default. The decode method fills fields by
 * tag and keeps the rest as unknownFields, and redact drops those unknown bytes. Equality and the
 * hash cover both fields and the unknown bytes.
 */
package ugm.sdk.pnp.content.v1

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

class Image(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "useFor",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val use_for: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Image, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Image) return false
    if (unknownFields != other.unknownFields) return false
    if (use_for != other.use_for) return false
    if (url != other.url) return false
    return true
  }

  /**
   * The hash is computed once and cached in the inherited hashCode field; zero means not yet
   * computed, so a result that truly equals zero is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + use_for.hashCode()
      result = result * 37 + url.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """use_for=${sanitize(use_for)}"""
    result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = "Image{", separator = ", ", postfix = "}")
  }

  fun copy(
    use_for: String = this.use_for,
    url: String = this.url,
    unknownFields: ByteString = this.unknownFields,
  ): Image = Image(use_for, url, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Image> = object : ProtoAdapter<Image>(
      FieldEncoding.LENGTH_DELIMITED, 
      Image::class, 
      "type.googleapis.com/pnp.content.v1.Image", 
      Syntax.PROTO_3, 
      null, 
      "pnp/content/v1/widget.proto"
    ) {
      override fun encodedSize(value: Image): Int {
        var size = value.unknownFields.size
        // Worked example: url "ab" costs one tag byte, one length byte and two data bytes, four in
        // all; an empty string adds nothing.
        if (value.use_for != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.use_for)
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Image) {
        if (value.use_for != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.use_for)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown bytes go in first and fields
      // in descending tag order, giving the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Image) {
        writer.writeBytes(value.unknownFields)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        if (value.use_for != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.use_for)
      }

      // A tag that appears more than once keeps its last value; absent tags leave the empty-string
      // default, so an empty field and a missing field decode the same.
      override fun decode(reader: ProtoReader): Image {
        var use_for: String = ""
        var url: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> use_for = ProtoAdapter.STRING.decode(reader)
            2 -> url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Image(
          use_for = use_for,
          url = url,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknownFields; both string fields are kept as they are.
      override fun redact(value: Image): Image = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
