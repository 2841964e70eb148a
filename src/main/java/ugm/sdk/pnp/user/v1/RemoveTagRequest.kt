/*
 * Holds an immutable protocol buffer message carrying a single tag string and converts it to and
 * from the wire format through the companion ADAPTER. The string travels as field 1 and is left
 * out when empty, so an empty tag adds no bytes beyond any preserved unknown fields. Bytes under
 * unrecognized input tags are kept in unknownFields, written back on encode, and counted in
 * equality and hashing.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class RemoveTagRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val tag: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemoveTagRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; derive a changed instance with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemoveTagRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (tag != other.tag) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field and recomputes it only while that field is 0;
   * the result is the unknownFields hash times 37 plus the hash of tag.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tag.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * tag is passed through sanitize, and unknownFields is not printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """tag=${sanitize(tag)}"""
    return result.joinToString(prefix = "RemoveTagRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(tag: String = this.tag, unknownFields: ByteString = this.unknownFields):
      RemoveTagRequest = RemoveTagRequest(tag, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RemoveTagRequest> = object : ProtoAdapter<RemoveTagRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemoveTagRequest::class, 
      "type.googleapis.com/pnp.user.v1.RemoveTagRequest", 
      PROTO_3, 
      null, 
      "pnp/user/v1/user.proto"
    ) {
      // For tag "vip", the field costs one key byte, one length byte and three content bytes, 5 in
      // total, and any unknown bytes are added on top.
      public override fun encodedSize(`value`: RemoveTagRequest): Int {
        var size = value.unknownFields.size
        if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RemoveTagRequest) {
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so unknown bytes are written first here and still end up
      // after field 1, matching the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: RemoveTagRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
      }

      // The lambda parameter is named fieldTag so it does not shadow the local tag that holds the
      // decoded string; if field 1 repeats, the last value wins.
      public override fun decode(reader: ProtoReader): RemoveTagRequest {
        var tag: String = ""
        val unknownFields = reader.forEachTag { fieldTag ->
          when (fieldTag) {
            1 -> tag = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(fieldTag)
          }
        }
        return RemoveTagRequest(
          tag = tag,
          unknownFields = unknownFields
        )
      }

      // The tag string is kept as it is; only the unknown bytes are removed.
      public override fun redact(`value`: RemoveTagRequest): RemoveTagRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
