/*
 * Wraps the reply to a bar message request as an immutable protobuf message with a single optional
 * BarMessage field at tag 1, encoded and decoded by the companion ADAPTER. Decoding gathers the
 * field and keeps every unrecognised tag as raw bytes, and those bytes are written back out
 * unchanged on encode. Equality and the cached hash take both the field and those bytes into
 * account. Redaction produces a copy with no unknown bytes and with the nested message passed
 * through BarMessage's own redaction.
 */
package ugm.sdk.pnp.promotion.v1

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
 * In JSON the field appears as barMessage, while the Kotlin property keeps its snake_case name. A
 * null value means the field is absent and nothing is written for it.
 */
public class GetBarMessageResponse(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.promotion.v1.BarMessage#ADAPTER",
    jsonName = "barMessage",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val bar_message: BarMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBarMessageResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, and Kotlin code creates instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBarMessageResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (bar_message != other.bar_message) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached zero is treated as "not computed", so the hash is worked out once and reused on
    // later calls, unless the result is itself zero.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (bar_message?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // toString leaves out a null field, so an empty reply prints as GetBarMessageResponse{}.
    if (bar_message != null) result += """bar_message=$bar_message"""
    return result.joinToString(prefix = "GetBarMessageResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(bar_message: BarMessage? = this.bar_message, unknownFields: ByteString =
      this.unknownFields): GetBarMessageResponse = GetBarMessageResponse(bar_message, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBarMessageResponse> = object :
        ProtoAdapter<GetBarMessageResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBarMessageResponse::class, 
      "type.googleapis.com/pnp.promotion.v1.GetBarMessageResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/promotion/v1/promotion.proto"
    ) {
      public override fun encodedSize(`value`: GetBarMessageResponse): Int {
        var size = value.unknownFields.size
        // For a null field this adds 0, and this size must match the bytes the encode methods
        // write.
        size += value.bar_message?.let { BarMessage.ADAPTER.encodedSizeWithTag(1, it) } ?: 0
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetBarMessageResponse) {
        value.bar_message?.also { BarMessage.ADAPTER.encodeWithTag(writer, 1, it) }
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because ReverseProtoWriter builds the output back to
      // front, which leaves them after field 1 in the final bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetBarMessageResponse) {
        writer.writeBytes(value.unknownFields)
        value.bar_message?.also { BarMessage.ADAPTER.encodeWithTag(writer, 1, it) }
      }

      public override fun decode(reader: ProtoReader): GetBarMessageResponse {
        var bar_message: BarMessage? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last occurrence wins.
            1 -> bar_message = BarMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBarMessageResponse(
          bar_message = bar_message,
          unknownFields = unknownFields
        )
      }

      // Unknown fields are cleared because they cannot be redacted field by field, and the nested
      // message is redacted by its own adapter.
      public override fun redact(`value`: GetBarMessageResponse): GetBarMessageResponse =
          value.copy(
        bar_message = value.bar_message?.let(BarMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
