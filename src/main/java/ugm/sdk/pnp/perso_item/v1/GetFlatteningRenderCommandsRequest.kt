/*
 * Holds a proto3 request with one unsigned 32-bit flattening id and converts it to and from
 * protobuf wire bytes through the companion ADAPTER. Instances are immutable, and copy builds
 * changed ones. Unknown fields read during decode are kept on the message and written back on
 * encode, so a decode-then-encode round trip preserves them. The adapter's size, both encode paths
 * and decode all follow the proto3 rule that a zero id is absent from the wire.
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

import okio.ByteString

/**
 * flattening_id holds a uint32 in a Kotlin Int, so wire values of 2^31 and above read back as
 * negative numbers; 0 means unset.
 */
public class GetFlatteningRenderCommandsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "flatteningId",
  )
  public val flattening_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFlatteningRenderCommandsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; build changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFlatteningRenderCommandsRequest) return false
    // Retained unknown bytes count toward equality, so two requests with the same id but different
    // unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (flattening_id != other.flattening_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode with 0 meaning "not yet computed", so a message whose
    // hash really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + flattening_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is printed even when it is 0, so a default request renders as
    // GetFlatteningRenderCommandsRequest{flattening_id=0}.
    result += """flattening_id=$flattening_id"""
    return result.joinToString(prefix = "GetFlatteningRenderCommandsRequest{", separator = ", ",
        postfix = "}")
  }

  public fun copy(flattening_id: Int = this.flattening_id, unknownFields: ByteString =
      this.unknownFields): GetFlatteningRenderCommandsRequest =
      GetFlatteningRenderCommandsRequest(flattening_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetFlatteningRenderCommandsRequest> = object :
        ProtoAdapter<GetFlatteningRenderCommandsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFlatteningRenderCommandsRequest::class, 
      "type.googleapis.com/pnp.perso_item.v1.GetFlatteningRenderCommandsRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      override fun encodedSize(`value`: GetFlatteningRenderCommandsRequest): Int {
        var size = value.unknownFields.size
        // For id 5 this adds one key byte plus one varint byte, 2 in total; id 0 adds nothing,
        // matching encode, which also skips it.
        if (value.flattening_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
            value.flattening_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetFlatteningRenderCommandsRequest) {
        if (value.flattening_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.flattening_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          `value`: GetFlatteningRenderCommandsRequest) {
        // The reverse writer fills its buffer from the end, so writing unknown fields first puts
        // them after field 1 in the output, the same order the forward encode produces.
        writer.writeBytes(value.unknownFields)
        if (value.flattening_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.flattening_id)
      }

      override fun decode(reader: ProtoReader): GetFlatteningRenderCommandsRequest {
        // Starts at 0 so a message without tag 1 decodes to the default; if tag 1 appears more
        // than once, the last value wins.
        var flattening_id: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> flattening_id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFlatteningRenderCommandsRequest(
          flattening_id = flattening_id,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the id and clears only the retained unknown fields.
      override fun redact(`value`: GetFlatteningRenderCommandsRequest):
          GetFlatteningRenderCommandsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
