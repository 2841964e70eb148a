/*
 * Represents a request naming a folder by its slug as an immutable protobuf message. It has a
 * single string field 1 and keeps unrecognised fields as raw bytes. With proto3 identity omission,
 * an empty slug is never written. Decoding a message without field 1 therefore yields "", and
 * absent cannot be told apart from empty. The companion ADAPTER handles sizing, both encode
 * orders, decoding and redaction.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class GetFolderDetailsRequest(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val slug: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetFolderDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFolderDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (slug != other.slug) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + slug.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the nullable fields in the other messages, slug is always printed, even when empty,
    // and it passes through sanitize first.
    result += """slug=${sanitize(slug)}"""
    return result.joinToString(prefix = "GetFolderDetailsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(slug: String = this.slug, unknownFields: ByteString = this.unknownFields):
      GetFolderDetailsRequest = GetFolderDetailsRequest(slug, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetFolderDetailsRequest> = object :
        ProtoAdapter<GetFolderDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFolderDetailsRequest::class, 
      "type.googleapis.com/pnp.catalog.v1.GetFolderDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      override fun encodedSize(value: GetFolderDetailsRequest): Int {
        var size = value.unknownFields.size
        // For example, slug "ab" adds 4 bytes: one key byte for tag 1 length-delimited, one length
        // byte and two data bytes. An empty slug adds 0.
        if (value.slug != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.slug)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetFolderDetailsRequest) {
        if (value.slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.slug)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetFolderDetailsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.slug)
      }

      override fun decode(reader: ProtoReader): GetFolderDetailsRequest {
        // The default is "" so that a missing tag 1 decodes to the same value the constructor uses
        // by default.
        var slug = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> slug = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFolderDetailsRequest(
          slug = slug,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. The slug is kept as it is, because the field carries no
      // redaction marking.
      override fun redact(value: GetFolderDetailsRequest): GetFolderDetailsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
