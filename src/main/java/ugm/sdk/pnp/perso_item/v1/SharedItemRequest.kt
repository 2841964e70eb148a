/*
 * Defines a proto3 message that carries a single string token, with a Wire adapter to size, write,
 * read and redact it. An empty token is the default, so it is left off the wire and decodes back
 * to "". Any other tag read during decode is kept in unknownFields and written back after the
 * token.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * unknownFields keeps the bytes of unrecognised tags so that re-encoding passes them through.
 */
class SharedItemRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SharedItemRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages with equal tokens are still unequal if their retained unknown bytes differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SharedItemRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed, so a true hash of 0 is
   * recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + token.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The token is passed through sanitize before it is printed, and it is printed even when empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """token=${sanitize(token)}"""
    return result.joinToString(prefix = "SharedItemRequest{", separator = ", ", postfix = "}")
  }

  fun copy(token: String = this.token, unknownFields: ByteString = this.unknownFields):
      SharedItemRequest = SharedItemRequest(token, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SharedItemRequest> = object : ProtoAdapter<SharedItemRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SharedItemRequest::class, 
      "type.googleapis.com/pnp.perso_item.v1.SharedItemRequest", 
      PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      // This applies the same empty-token check as both encode methods, so the size matches the
      // bytes written.
      override fun encodedSize(value: SharedItemRequest): Int {
        var size = value.unknownFields.size
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SharedItemRequest) {
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields go in first because a reverse writer builds output back to front. Read
      // forward, the token comes before them, as in the ProtoWriter encode.
      override fun encode(writer: ReverseProtoWriter, value: SharedItemRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
      }

      // Repeated tag-1 occurrences overwrite each other, so the last token read wins.
      override fun decode(reader: ProtoReader): SharedItemRequest {
        var token: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SharedItemRequest(
          token = token,
          unknownFields = unknownFields
        )
      }

      // The token is kept unchanged; only the retained unknown bytes are removed.
      override fun redact(value: SharedItemRequest): SharedItemRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
