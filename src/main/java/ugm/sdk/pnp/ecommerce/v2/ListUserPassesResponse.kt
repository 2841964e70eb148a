/*
 * Carries a repeated list of UserPass messages under tag 1 and converts it to and from protobuf
 * bytes through the companion ADAPTER. Decoding appends each tag-1 entry in wire order and keeps
 * other tags as unknownFields, and encoding writes those bytes back out. redact rebuilds the list
 * with each UserPass redacted by its own adapter, and drops unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ListUserPassesResponse(
  user_passes: List<UserPass> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListUserPassesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.ecommerce.v2.UserPass#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "userPasses",
    schemaIndex = 0,
  )
  /**
   * The constructor's list passes through immutableCopyOf before it is stored. The list's order is
   * significant: equals compares element by element, so the same passes in a different order are
   * unequal.
   */
  val user_passes: List<UserPass> = immutableCopyOf("user_passes", user_passes)

  /**
   * Always throws; use copy to get a changed instance.
   */
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListUserPassesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (user_passes != other.user_passes) return false
    return true
  }

  /**
   * The hash is cached, and zero means "not computed yet". For example, an unknownFields hash of 3
   * and a list hash of 10 give 3 * 37 + 10 = 121.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + user_passes.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty response prints as ListUserPassesResponse{}.
    if (user_passes.isNotEmpty()) result += """user_passes=$user_passes"""
    return result.joinToString(prefix = "ListUserPassesResponse{", separator = ", ", postfix = "}")
  }

  fun copy(user_passes: List<UserPass> = this.user_passes, unknownFields: ByteString = this.unknownFields): ListUserPassesResponse =
      ListUserPassesResponse(user_passes, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListUserPassesResponse> = object : ProtoAdapter<ListUserPassesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListUserPassesResponse::class, 
      "type.googleapis.com/pnp.ecommerce.v2.ListUserPassesResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v2/subscription.proto"
    ) {
      override fun encodedSize(value: ListUserPassesResponse): Int {
        var size = value.unknownFields.size
        // Each pass is sized with its own tag and length prefix, and an empty list adds nothing to
        // the size.
        size += UserPass.ADAPTER.asRepeated().encodedSizeWithTag(1, value.user_passes)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListUserPassesResponse) {
        // Each pass is written as a separate tag-1 record, in list order.
        UserPass.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.user_passes)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the unknown bytes go first here and come out
      // after the list.
      override fun encode(writer: ReverseProtoWriter, value: ListUserPassesResponse) {
        writer.writeBytes(value.unknownFields)
        UserPass.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.user_passes)
      }

      override fun decode(reader: ProtoReader): ListUserPassesResponse {
        // This mutable list is filled during decoding and then handed to the constructor.
        val user_passes = mutableListOf<UserPass>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 adds one UserPass, so repeated entries build up in order
            // instead of replacing one another.
            1 -> user_passes.add(UserPass.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListUserPassesResponse(
          user_passes = user_passes,
          unknownFields = unknownFields
        )
      }

      // redactElements runs UserPass.ADAPTER's redaction on every element of the list.
      override fun redact(value: ListUserPassesResponse): ListUserPassesResponse = value.copy(
        user_passes = value.user_passes.redactElements(UserPass.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
