/*
 * Wraps a repeated list of Widget messages under tag 1, together with the bytes of any tags this
 * code cannot read. Its companion ADAPTER writes each widget as its own tag 1 entry through the
 * Widget adapter and rebuilds the list in order when decoding. It redacts by redacting every
 * widget and dropping the unknown bytes. Equality and hashing compare the list element by element
 * along with the unknown bytes.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ListWidgetResponse(
  widgets: List<Widget> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListWidgetResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.content.v1.Widget#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  val widgets: List<Widget> = immutableCopyOf("widgets", widgets)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListWidgetResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (widgets != other.widgets) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + widgets.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, so an empty response prints as ListWidgetResponse{}.
    if (widgets.isNotEmpty()) result += """widgets=$widgets"""
    return result.joinToString(prefix = "ListWidgetResponse{", separator = ", ", postfix = "}")
  }

  fun copy(widgets: List<Widget> = this.widgets, unknownFields: ByteString = this.unknownFields):
      ListWidgetResponse = ListWidgetResponse(widgets, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListWidgetResponse> = object : ProtoAdapter<ListWidgetResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListWidgetResponse::class, 
      "type.googleapis.com/pnp.content.v1.ListWidgetResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/content/v1/widget.proto"
    ) {
      override fun encodedSize(value: ListWidgetResponse): Int {
        var size = value.unknownFields.size
        // Every widget counts as its own tag 1 entry; an empty list adds zero bytes.
        size += Widget.ADAPTER.asRepeated().encodedSizeWithTag(1, value.widgets)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListWidgetResponse) {
        Widget.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.widgets)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ListWidgetResponse) {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes go in first because the reverse writer builds output from the end, leaving
        // them after the widgets.
        Widget.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.widgets)
      }

      // Each tag 1 occurrence appends one decoded widget, so wire order becomes list order, and
      // widgets split across several runs of the tag are all kept.
      override fun decode(reader: ProtoReader): ListWidgetResponse {
        val widgets = mutableListOf<Widget>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> widgets.add(Widget.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListWidgetResponse(
          widgets = widgets,
          unknownFields = unknownFields
        )
      }

      // Each widget is redacted through its own adapter before the list is rebuilt.
      override fun redact(value: ListWidgetResponse): ListWidgetResponse = value.copy(
        widgets = value.widgets.redactElements(Widget.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
