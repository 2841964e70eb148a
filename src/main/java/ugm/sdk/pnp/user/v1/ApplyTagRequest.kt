/*
 * Wraps a single tag string as a proto3 message in field 1 and keeps unrecognised bytes in
 * unknownFields. The companion ADAPTER sizes, writes and reads it, and leaves out an empty tag
 * because that is the proto3 default. The immutable instance is changed only through copy.
 */
package ugm.sdk.pnp.user.v1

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

class ApplyTagRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val tag: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ApplyTagRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws an AssertionError, so new values are made with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApplyTagRequest) return false
    // Unrecognised bytes count toward equality, not only the tag.
    if (unknownFields != other.unknownFields) return false
    if (tag != other.tag) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // 0 marks the cached hash as unset, so the hash is computed on the first call and stored in
    // the inherited field.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tag.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The tag is always listed, even when it is empty, and it passes through sanitize before
    // joining.
    result += """tag=${sanitize(tag)}"""
    return result.joinToString(prefix = "ApplyTagRequest{", separator = ", ", postfix = "}")
  }

  fun copy(tag: String = this.tag, unknownFields: ByteString = this.unknownFields): ApplyTagRequest =
      ApplyTagRequest(tag, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApplyTagRequest> = object : ProtoAdapter<ApplyTagRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApplyTagRequest::class, 
      "type.googleapis.com/pnp.user.v1.ApplyTagRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/user/v1/user.proto"
    ) {
      override fun encodedSize(value: ApplyTagRequest): Int {
        var size = value.unknownFields.size
        // An empty tag adds nothing here and neither encode writes it, so the size matches what is
        // emitted.
        if (value.tag != "") size += STRING.encodedSizeWithTag(1, value.tag)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ApplyTagRequest) {
        if (value.tag != "") STRING.encodeWithTag(writer, 1, value.tag)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ApplyTagRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.tag != "") STRING.encodeWithTag(writer, 1, value.tag)
      }

      override fun decode(reader: ProtoReader): ApplyTagRequest {
        var tag: String = ""
        // The lambda parameter is tag1 because tag already names the field's local. If field 1
        // appears more than once, the last value wins.
        val unknownFields = reader.forEachTag { tag1 ->
          when (tag1) {
            1 -> tag = STRING.decode(reader)
            else -> reader.readUnknownField(tag1)
          }
        }
        return ApplyTagRequest(
          tag = tag,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared, and the tag is kept.
      override fun redact(value: ApplyTagRequest): ApplyTagRequest = value.copy(
          unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
