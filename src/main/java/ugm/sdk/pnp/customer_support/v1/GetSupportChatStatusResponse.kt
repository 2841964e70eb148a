/*
 * Holds a proto3 message reporting whether support chat is enabled and how many chats remain out
 * of a maximum, plus the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Fields
 * equal to their defaults (false or 0) are skipped on the wire, so a default value and an absent
 * field decode the same. Tags the decoder does not recognise are kept as raw bytes in
 * unknownFields and written back on encode, so they survive a round trip. equals and hashCode also
 * take those bytes into account, and the hash is cached after its first computation.
 */
package ugm.sdk.pnp.customer_support.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

/**
 * Response with support chat status
 */
public class GetSupportChatStatusResponse(
  /**
   * Whether the support chat is enabled
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val enabled: Boolean = false,
  /**
   * Remaining number of chats
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = OMIT_IDENTITY,
    jsonName = "remainingChats",
    schemaIndex = 1,
  )
  public val remaining_chats: Int = 0,
  /**
   * Maximum number of chats
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = OMIT_IDENTITY,
    jsonName = "maxChats",
    schemaIndex = 2,
  )
  public val max_chats: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSupportChatStatusResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so changed instances must come from copy or the constructor.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared first, so two responses with the same three values but different
   * preserved unknown tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSupportChatStatusResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (enabled != other.enabled) return false
    if (remaining_chats != other.remaining_chats) return false
    if (max_chats != other.max_chats) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero in the cached field means not yet computed, so an object whose hash really is zero
    // recomputes it on each call; the result stays stable because every field is immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Multiplying by 37 before each addition makes the hash depend on field order, not only on
      // the set of values.
      result = result * 37 + enabled.hashCode()
      result = result * 37 + remaining_chats.hashCode()
      result = result * 37 + max_chats.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Every field is printed, even at its default, but unknownFields is left out.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """enabled=$enabled"""
    result += """remaining_chats=$remaining_chats"""
    result += """max_chats=$max_chats"""
    return result.joinToString(prefix = "GetSupportChatStatusResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Keeps the preserved unknown bytes unless a new ByteString is passed in.
   */
  public fun copy(
    enabled: Boolean = this.enabled,
    remaining_chats: Int = this.remaining_chats,
    max_chats: Int = this.max_chats,
    unknownFields: ByteString = this.unknownFields,
  ): GetSupportChatStatusResponse = GetSupportChatStatusResponse(enabled, remaining_chats, max_chats,
      unknownFields)

  public companion object {
    // JvmField exposes the adapter as a static field, so Java callers can reach it without going
    // through Companion.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSupportChatStatusResponse> = object :
        ProtoAdapter<GetSupportChatStatusResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSupportChatStatusResponse::class, 
      "type.googleapis.com/pnp.customer_support.v1.GetSupportChatStatusResponse", 
      PROTO_3, 
      null, 
      "pnp/customer_support/v1/support_chat.proto"
    ) {
      // Example with no unknown bytes, enabled=true, remaining_chats=3 and max_chats=5: each field
      // takes one key byte and one varint byte, so the size is 6. A negative count is
      // sign-extended and takes ten value bytes.
      public override fun encodedSize(`value`: GetSupportChatStatusResponse): Int {
        var size = value.unknownFields.size
        if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enabled)
        if (value.remaining_chats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
            value.remaining_chats)
        if (value.max_chats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.max_chats)
        return size
      }

      // Writes the fields in ascending tag order, then appends the unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: GetSupportChatStatusResponse):
          Unit {
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
        if (value.remaining_chats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.remaining_chats)
        if (value.max_chats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.max_chats)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so the steps run backwards (unknown bytes, then
      // tags 3, 2, 1) to give the same byte order as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetSupportChatStatusResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.max_chats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.max_chats)
        if (value.remaining_chats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.remaining_chats)
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enabled)
      }

      // Locals start at the proto3 defaults, so absent tags yield false or 0. If a tag appears
      // more than once, the last value wins.
      public override fun decode(reader: ProtoReader): GetSupportChatStatusResponse {
        var enabled: Boolean = false
        var remaining_chats: Int = 0
        var max_chats: Int = 0
        // forEachTag returns the bytes that readUnknownField captured for any tag other than 1, 2
        // or 3.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> enabled = ProtoAdapter.BOOL.decode(reader)
            2 -> remaining_chats = ProtoAdapter.INT32.decode(reader)
            3 -> max_chats = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSupportChatStatusResponse(
          enabled = enabled,
          remaining_chats = remaining_chats,
          max_chats = max_chats,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; none of the three known fields is marked for
      // redaction, so their values are kept.
      public override fun redact(`value`: GetSupportChatStatusResponse):
          GetSupportChatStatusResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Zero serialVersionUID, fixed so the Java serialization identity does not depend on the class
    // shape.
    private const val serialVersionUID: Long = 0L
  }
}
