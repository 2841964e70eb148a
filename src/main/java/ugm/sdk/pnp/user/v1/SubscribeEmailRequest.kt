/*
 * Holds an email address and a first name as an immutable proto3 message and converts it to and
 * from wire bytes through the companion ADAPTER. Values are made with the constructor or copy,
 * compared and hashed on both strings plus any unrecognised bytes, and encoded or decoded only
 * through ADAPTER. Empty strings are treated as absent, so after a round trip an unset field and
 * "" cannot be told apart.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class SubscribeEmailRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val email: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "firstName",
    schemaIndex = 1,
  )
  val first_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubscribeEmailRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so the constructor or copy is the only way to make instances.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscribeEmailRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (email != other.email) return false
    if (first_name != other.first_name) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, and 0 means it has not been computed yet, so a
    // hash that really comes out as 0 is worked out again on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + first_name.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """email=${sanitize(email)}"""
    result += """first_name=${sanitize(first_name)}"""
    return result.joinToString(prefix = "SubscribeEmailRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    email: String = this.email,
    first_name: String = this.first_name,
    unknownFields: ByteString = this.unknownFields,
  ): SubscribeEmailRequest = SubscribeEmailRequest(email, first_name, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubscribeEmailRequest> = object :
        ProtoAdapter<SubscribeEmailRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscribeEmailRequest::class, 
      "type.googleapis.com/pnp.user.v1.SubscribeEmailRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/user/v1/email.proto"
    ) {
      override fun encodedSize(`value`: SubscribeEmailRequest): Int {
        var size = value.unknownFields.size
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
        if (value.first_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.first_name)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SubscribeEmailRequest) {
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
        if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run opposite to the forward
      // encode to give the same bytes: fields in tag order, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: SubscribeEmailRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
      }

      override fun decode(reader: ProtoReader): SubscribeEmailRequest {
        var email: String = ""
        var first_name: String = ""
        // If a tag appears more than once, the last value wins. Tags other than 1 and 2 are kept
        // as raw bytes and returned as unknownFields, so encoding again keeps them.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> email = ProtoAdapter.STRING.decode(reader)
            2 -> first_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscribeEmailRequest(
          email = email,
          first_name = first_name,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the email and the first name stay as they are.
      override fun redact(`value`: SubscribeEmailRequest): SubscribeEmailRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
