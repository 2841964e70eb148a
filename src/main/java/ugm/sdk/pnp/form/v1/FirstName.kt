/*
 * Holds an immutable proto3 message with two string fields, code and name, an optional
 * UrlFragment, a preview URL string, and any unrecognized bytes, and converts it to and from the
 * wire format through the companion ADAPTER. Decoding reads each tag into a local variable and
 * then builds one instance. Encoding writes only fields that differ from their defaults, so empty
 * strings and a null fragment take no bytes. equals, hashCode and toString cover every field, and
 * changes go through copy because newBuilder only throws.
 */
package ugm.sdk.pnp.form.v1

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

class FirstName(
  code: String = "",
  name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
    jsonName = "previewUrlFragment",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val preview_url_fragment: UrlFragment? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "previewUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val preview_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FirstName, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val code: String = code

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val name: String = name

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * This always throws AssertionError and is hidden from Kotlin callers, so a modified instance
   * has to come from copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FirstName) return false
    // Preserved unknown bytes count toward equality, so two messages with identical known fields
    // but different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (name != other.name) return false
    if (preview_url_fragment != other.preview_url_fragment) return false
    if (preview_url != other.preview_url) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet. A message whose hash is actually 0 is therefore recomputed on every call, which still
    // gives the right value because all fields are immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + (preview_url_fragment?.hashCode() ?: 0)
      result = result * 37 + preview_url.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=${sanitize(code)}"""
    result += """name=${sanitize(name)}"""
    // A null fragment is left out of the text. The string fields are always shown, passed through
    // sanitize.
    if (preview_url_fragment != null) result += """preview_url_fragment=$preview_url_fragment"""
    result += """preview_url=${sanitize(preview_url)}"""
    return result.joinToString(prefix = "FirstName{", separator = ", ", postfix = "}")
  }

  fun copy(
    code: String = this.code,
    name: String = this.name,
    preview_url_fragment: UrlFragment? = this.preview_url_fragment,
    preview_url: String = this.preview_url,
    unknownFields: ByteString = this.unknownFields
  ): FirstName = FirstName(code, name, preview_url_fragment, preview_url, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FirstName> = object : ProtoAdapter<FirstName>(
      FieldEncoding.LENGTH_DELIMITED, 
      FirstName::class, 
      "type.googleapis.com/pnp.form.v1.FirstName", 
      Syntax.PROTO_3, 
      null, 
      "pnp/form/v1/first_name.proto"
    ) {
      // This must mirror encode's default checks exactly, or writers that rely on the size will
      // produce broken output. For example, code "ab" with every other field at its default costs
      // 1 byte for the tag, 1 byte for the length and 2 bytes of data, 4 bytes in total plus
      // unknownFields.size.
      override fun encodedSize(`value`: FirstName): Int {
        var size = value.unknownFields.size
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.preview_url_fragment != null) size +=
            UrlFragment.ADAPTER.encodedSizeWithTag(3, value.preview_url_fragment)
        if (value.preview_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.preview_url)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FirstName) {
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.preview_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 3,
            value.preview_url_fragment)
        if (value.preview_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.preview_url)
        // Unknown fields go after the known ones, so a decoded message re-encodes with its
        // unrecognized data kept.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so unknown fields come first and the
      // tags run 4 down to 1. This yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: FirstName) {
        writer.writeBytes(value.unknownFields)
        if (value.preview_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.preview_url)
        if (value.preview_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 3,
            value.preview_url_fragment)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): FirstName {
        var code: String = ""
        var name: String = ""
        var preview_url_fragment: UrlFragment? = null
        var preview_url: String = ""
        // The loop returns the bytes gathered by readUnknownField for unrecognized tags. If a tag
        // repeats, the later value replaces the earlier one, and absent tags keep the defaults set
        // above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> preview_url_fragment = UrlFragment.ADAPTER.decode(reader)
            4 -> preview_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FirstName(
          code = code,
          name = name,
          preview_url_fragment = preview_url_fragment,
          preview_url = preview_url,
          unknownFields = unknownFields
        )
      }

      // Only the fragment is redacted, by delegating to its own adapter. Unknown fields are
      // dropped, and the three string fields pass through unchanged.
      override fun redact(`value`: FirstName): FirstName = value.copy(
        preview_url_fragment = value.preview_url_fragment?.let(UrlFragment.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
