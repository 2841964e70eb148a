/*
 * Represents the response carrying a bar message as an immutable protobuf message. Field 1 holds
 * an optional nested BarMessage, and unrecognised fields are preserved as raw bytes. Construction,
 * copy, equality and hashing live on the class. All encoding, decoding and redaction go through
 * the companion ADAPTER, which delegates the nested value to BarMessage.ADAPTER. A null
 * bar_message is never written and decodes back as null.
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
import okio.ByteString

/**
 * The Kotlin property keeps the snake_case name bar_message, while jsonName maps it to barMessage
 * for JSON.
 */
class GetBarMessageResponse(
  @WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.catalog.v1.BarMessage#ADAPTER",
    jsonName = "barMessage",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val bar_message: BarMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetBarMessageResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBarMessageResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (bar_message != other.bar_message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The result combines unknownFields and bar_message with multiplier 37, and it is cached in
      // super.hashCode only when it comes out non-zero.
      result = result * 37 + (bar_message?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a non-null bar_message appears in the text form, using the snake_case name.
    if (bar_message != null) result += """bar_message=$bar_message"""
    return result.joinToString(prefix = "GetBarMessageResponse{", separator = ", ", postfix = "}")
  }

  fun copy(bar_message: BarMessage? = this.bar_message, unknownFields: ByteString =
      this.unknownFields): GetBarMessageResponse = GetBarMessageResponse(bar_message,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBarMessageResponse> = object : ProtoAdapter<GetBarMessageResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBarMessageResponse::class, 
      "type.googleapis.com/pnp.catalog.v1.GetBarMessageResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      override fun encodedSize(value: GetBarMessageResponse): Int {
        var size = value.unknownFields.size
        // The size counts the nested message with its tag and length prefix, plus the raw unknown
        // bytes, and must match what encode writes.
        if (value.bar_message != null) size += BarMessage.ADAPTER.encodedSizeWithTag(1, value.bar_message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBarMessageResponse) {
        if (value.bar_message != null) BarMessage.ADAPTER.encodeWithTag(writer, 1, value.bar_message)
        writer.writeBytes(value.unknownFields)
      }

      // The write order is reversed because the reverse writer prepends, so the final layout is
      // field 1 followed by unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: GetBarMessageResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.bar_message != null) BarMessage.ADAPTER.encodeWithTag(writer, 1, value.bar_message)
      }

      override fun decode(reader: ProtoReader): GetBarMessageResponse {
        var bar_message: BarMessage? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier value rather than merging into it.
            1 -> bar_message = BarMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBarMessageResponse(
          bar_message = bar_message,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into a present BarMessage and discards every unknown field.
      override fun redact(value: GetBarMessageResponse): GetBarMessageResponse = value.copy(
        bar_message = value.bar_message?.let(BarMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
