/*
 * Describes one render step as an immutable proto3 message: a Tool enum choice, an ordered list of
 * string arguments and an asset key. The companion ADAPTER sizes, encodes and decodes it, calling
 * Tool's own EnumAdapter for tag 1. During decode, unrecognised enum numbers and unknown tags are
 * kept in unknownFields, so data this code does not recognise is written back on re-encode.
 */
package ugm.sdk.pnp.perso_item.v1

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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * A tool invocation (enum-selected) with arguments.
 */
class RenderCommand(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.perso_item.v1.RenderCommand${'$'}Tool#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val tool: Tool = Tool.TOOL_UNSPECIFIED,
  arguments: List<String> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "assetKey",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val asset_key: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RenderCommand, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Arguments keep their wire order and are stored as a read-only copy made by immutableCopyOf, so
   * the list built in decode is not shared.
   */
  val arguments: List<String> = immutableCopyOf("arguments", arguments)

  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RenderCommand) return false
    if (unknownFields != other.unknownFields) return false
    if (tool != other.tool) return false
    if (arguments != other.arguments) return false
    if (asset_key != other.asset_key) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, with 0 meaning not yet computed. Fields fold
   * in with factor 37 in the order equals checks them.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tool.hashCode()
      result = result * 37 + arguments.hashCode()
      result = result * 37 + asset_key.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """tool=$tool"""
    if (arguments.isNotEmpty()) result += """arguments=${sanitize(arguments)}"""
    result += """asset_key=${sanitize(asset_key)}"""
    return result.joinToString(prefix = "RenderCommand{", separator = ", ", postfix = "}")
  }

  fun copy(
    tool: Tool = this.tool,
    arguments: List<String> = this.arguments,
    asset_key: String = this.asset_key,
    unknownFields: ByteString = this.unknownFields,
  ): RenderCommand = RenderCommand(tool, arguments, asset_key, unknownFields)

  /**
   * Each constant's value is the number written on the wire. TOOL_UNSPECIFIED (0) is the default
   * and is never written, so an unset tool produces no tag 1 bytes.
   */
  enum class Tool(
    override val value: Int,
  ) : WireEnum {
    TOOL_UNSPECIFIED(0),
    FFMPEG(1),
    MELT(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Tool> = object : EnumAdapter<Tool>(
        Tool::class,
        Syntax.PROTO_3,
        TOOL_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): Tool? = Tool.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Tool? = when (value) {
        0 -> TOOL_UNSPECIFIED
        1 -> FFMPEG
        2 -> MELT
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RenderCommand> = object : ProtoAdapter<RenderCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      RenderCommand::class, 
      "type.googleapis.com/pnp.perso_item.v1.RenderCommand", 
      Syntax.PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      override fun encodedSize(`value`: RenderCommand): Int {
        var size = value.unknownFields.size
        // FFMPEG costs 2 bytes: a one-byte key for tag 1 varint plus a one-byte value. An empty
        // argument list and an empty asset key add nothing.
        if (value.tool != RenderCommand.Tool.TOOL_UNSPECIFIED) size +=
            RenderCommand.Tool.ADAPTER.encodedSizeWithTag(1, value.tool)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.arguments)
        if (value.asset_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.asset_key)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RenderCommand) {
        if (value.tool != RenderCommand.Tool.TOOL_UNSPECIFIED)
            RenderCommand.Tool.ADAPTER.encodeWithTag(writer, 1, value.tool)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.arguments)
        if (value.asset_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.asset_key)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in descending tag order with unknownFields first because the reverse
      // writer fills from the end; the bytes equal the forward encode's.
      override fun encode(writer: ReverseProtoWriter, `value`: RenderCommand) {
        writer.writeBytes(value.unknownFields)
        if (value.asset_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.asset_key)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.arguments)
        if (value.tool != RenderCommand.Tool.TOOL_UNSPECIFIED)
            RenderCommand.Tool.ADAPTER.encodeWithTag(writer, 1, value.tool)
      }

      override fun decode(reader: ProtoReader): RenderCommand {
        var tool: RenderCommand.Tool = RenderCommand.Tool.TOOL_UNSPECIFIED
        val arguments = mutableListOf<String>()
        var asset_key: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For an unknown number such as 7, the exception carries the raw value, which is saved
            // as an unknown varint on tag 1. tool keeps its prior value (TOOL_UNSPECIFIED if
            // none), and re-encoding writes the 7 back after the known fields.
            1 -> try {
              tool = RenderCommand.Tool.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> arguments.add(ProtoAdapter.STRING.decode(reader))
            // A repeated tag 3 keeps the last value read, while each tag 2 appends one argument.
            3 -> asset_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RenderCommand(
          tool = tool,
          arguments = arguments,
          asset_key = asset_key,
          unknownFields = unknownFields
        )
      }

      // Clears only unknown fields, including any unrecognised tool numbers saved there; tool,
      // arguments and asset_key are kept.
      override fun redact(`value`: RenderCommand): RenderCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
