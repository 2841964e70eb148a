/*
 * Holds one proto3 string field, refresh_token, and converts it to and from protobuf bytes through
 * the companion ADAPTER. Decoding reads tag 1 into refresh_token and keeps every other tag as raw
 * unknownFields bytes. Encoding writes those bytes back out, so unrecognised data survives a round
 * trip. The empty string is the default and is never written, so an empty token and a missing one
 * decode the same way. equals and hashCode take unknownFields into account as well as the token.
 */
package ugm.sdk.pnp.ecommerce.v2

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

class FindAccountResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "refreshToken",
    schemaIndex = 0,
  )
  val refresh_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FindAccountResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; use copy to get a changed instance.
   */
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FindAccountResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (refresh_token != other.refresh_token) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, and zero means "not computed yet". A value whose
    // real hash is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, an unknownFields hash of 5 and a token hash of 2 give 5 * 37 + 2 = 187.
      result = result * 37 + refresh_token.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The token is always listed, even when it is empty.
    result += """refresh_token=${sanitize(refresh_token)}"""
    return result.joinToString(prefix = "FindAccountResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument that is left out keeps the current value.
   */
  fun copy(refresh_token: String = this.refresh_token, unknownFields: ByteString = this.unknownFields): FindAccountResponse =
      FindAccountResponse(refresh_token, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FindAccountResponse> = object : ProtoAdapter<FindAccountResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      FindAccountResponse::class, 
      "type.googleapis.com/pnp.ecommerce.v2.FindAccountResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v2/play_store.proto"
    ) {
      // This size must match what encode writes byte for byte, because writers use it as the
      // message's length prefix.
      override fun encodedSize(value: FindAccountResponse): Int {
        var size = value.unknownFields.size
        // An empty token is skipped here and in both encode overloads, which keeps the size and
        // the bytes in step.
        if (value.refresh_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.refresh_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FindAccountResponse) {
        if (value.refresh_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.refresh_token)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to produce the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: FindAccountResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.refresh_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.refresh_token)
      }

      override fun decode(reader: ProtoReader): FindAccountResponse {
        var refresh_token: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins because each read replaces the
            // variable.
            1 -> refresh_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FindAccountResponse(
          refresh_token = refresh_token,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; refresh_token is kept as it is.
      override fun redact(value: FindAccountResponse): FindAccountResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
