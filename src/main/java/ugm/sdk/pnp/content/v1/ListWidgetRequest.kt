/*
 * Carries a single proto3 string field, context, along with the bytes of any tags this code cannot
 * read. Its companion ADAPTER encodes the field under tag 1 only when it is non-empty, decodes tag
 * 1 back into context and collects all other tags into unknownFields. The value is immutable; copy
 * makes a changed instance, and equals and hashCode compare context together with the unknown
 * bytes.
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

class ListWidgetRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val context: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListWidgetRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListWidgetRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    return true
  }

  /**
   * The cached value is reused after the first call; zero marks it as unset, so a real result of
   * zero is recomputed each time.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + context.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """context=${sanitize(context)}"""
    return result.joinToString(prefix = "ListWidgetRequest{", separator = ", ", postfix = "}")
  }

  fun copy(context: String = this.context, unknownFields: ByteString = this.unknownFields):
      ListWidgetRequest = ListWidgetRequest(context, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListWidgetRequest> = object : ProtoAdapter<ListWidgetRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListWidgetRequest::class, 
      "type.googleapis.com/pnp.content.v1.ListWidgetRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/content/v1/widget.proto"
    ) {
      override fun encodedSize(value: ListWidgetRequest): Int {
        var size = value.unknownFields.size
        // Worked example: context "abc" adds one tag byte, one length byte and three bytes of
        // text, so five bytes beyond any unknown ones.
        if (value.context != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.context)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListWidgetRequest) {
        if (value.context != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.context)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse encoding writes back to front, so unknown bytes are written first to end up after
      // tag 1 in the finished output.
      override fun encode(writer: ReverseProtoWriter, value: ListWidgetRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.context != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.context)
      }

      // When tag 1 repeats, the last value wins; a missing tag leaves context empty.
      override fun decode(reader: ProtoReader): ListWidgetRequest {
        var context: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> context = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListWidgetRequest(
          context = context,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; context is kept unchanged.
      override fun redact(value: ListWidgetRequest): ListWidgetRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
