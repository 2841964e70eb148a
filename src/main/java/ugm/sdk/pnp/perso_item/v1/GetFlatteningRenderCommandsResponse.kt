/*
 * Holds a proto3 response carrying an ordered list of RenderCommand messages and converts it to
 * and from wire bytes through the companion ADAPTER. Every list element travels as its own tag 1
 * record and is sized, encoded, decoded and redacted by RenderCommand.ADAPTER. Decoding appends
 * commands in wire order and collects unknown fields, which encode writes back after the list.
 * Instances are immutable, and copy builds changed ones.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements

import okio.ByteString

public class GetFlatteningRenderCommandsResponse(
  render_commands: List<RenderCommand> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFlatteningRenderCommandsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.perso_item.v1.RenderCommand#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.REPEATED,
    jsonName = "renderCommands",
  )
  /**
   * The constructor argument is passed through immutableCopyOf before it is exposed here, so this
   * property is the one the other members read.
   */
  public val render_commands: List<RenderCommand> = immutableCopyOf("render_commands",
      render_commands)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; use copy to derive a modified response.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFlatteningRenderCommandsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares element by element in order, so the same commands in a different
    // order are not equal.
    if (render_commands != other.render_commands) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Cached like other messages: 0 in super.hashCode means not yet computed, so a real hash of
      // 0 is recomputed on each call.
      result = result * 37 + render_commands.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a default response prints as
    // GetFlatteningRenderCommandsResponse{}.
    if (render_commands.isNotEmpty()) result += """render_commands=$render_commands"""
    return result.joinToString(prefix = "GetFlatteningRenderCommandsResponse{", separator = ", ",
        postfix = "}")
  }

  public fun copy(render_commands: List<RenderCommand> = this.render_commands,
      unknownFields: ByteString = this.unknownFields):
      GetFlatteningRenderCommandsResponse = GetFlatteningRenderCommandsResponse(render_commands,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetFlatteningRenderCommandsResponse> = object :
        ProtoAdapter<GetFlatteningRenderCommandsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFlatteningRenderCommandsResponse::class, 
      "type.googleapis.com/pnp.perso_item.v1.GetFlatteningRenderCommandsResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      override fun encodedSize(`value`: GetFlatteningRenderCommandsResponse): Int {
        var size = value.unknownFields.size
        // Each element costs one key byte, a length varint and its own size; two 3-byte commands
        // give 2 × (1 + 1 + 3) = 10 bytes, and an empty list adds 0.
        size += RenderCommand.ADAPTER.asRepeated().encodedSizeWithTag(1, value.render_commands)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetFlatteningRenderCommandsResponse) {
        RenderCommand.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.render_commands)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          `value`: GetFlatteningRenderCommandsResponse) {
        // Unknown fields go first because the reverse writer builds output back to front, leaving
        // them after the commands as in the forward encode.
        writer.writeBytes(value.unknownFields)
        RenderCommand.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.render_commands)
      }

      override fun decode(reader: ProtoReader): GetFlatteningRenderCommandsResponse {
        // Each tag 1 record adds one command, even when the records are interleaved with unknown
        // tags, so the decoded order is the order on the wire.
        val render_commands = mutableListOf<RenderCommand>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> render_commands.add(RenderCommand.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFlatteningRenderCommandsResponse(
          render_commands = render_commands,
          unknownFields = unknownFields
        )
      }

      // Redaction applies RenderCommand.ADAPTER's redact to every element and drops the unknown
      // fields; the number and order of commands stay the same.
      override fun redact(`value`: GetFlatteningRenderCommandsResponse):
          GetFlatteningRenderCommandsResponse = value.copy(
        render_commands = value.render_commands.redactElements(RenderCommand.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
