/*
 * Carries a single unsigned 32-bit value, named interface in the wire schema, as a proto3 message,
 * and converts it to and from bytes through the companion ADAPTER. Encoding writes the field under
 * tag 1 only when it is nonzero, then appends any unknown bytes kept from decoding. Decoding
 * rebuilds the same two parts, so a round trip keeps fields this class does not recognise.
 * Instances are immutable and are changed through copy.
 */
package ugm.sdk.pnp.gamification.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetGamificationInterfaceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "interface",
  )
  val interface_: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetGamificationInterfaceRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this message, so calling this always throws; new values come from the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGamificationInterfaceRequest) return false
    // Unknown fields count toward equality, so two requests with the same interface_ but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    return interface_ == other.interface_
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks the cached hash as not yet computed; the result is stored in the inherited field
    // and reused on later calls.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + interface_.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """interface_=$interface_"""
    return result.joinToString(prefix = "GetGamificationInterfaceRequest{", separator = ", ", postfix = "}")
  }

  fun copy(interface_: Int = this.interface_, unknownFields: ByteString = this.unknownFields):
      GetGamificationInterfaceRequest = GetGamificationInterfaceRequest(interface_, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetGamificationInterfaceRequest> = object :
        ProtoAdapter<GetGamificationInterfaceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGamificationInterfaceRequest::class, 
      "type.googleapis.com/pnp.user.v1.GetGamificationInterfaceRequest", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: GetGamificationInterfaceRequest): Int {
        var size = value.unknownFields.size
        // Under the proto3 identity rule a zero value is left out, so an encoded zero and an
        // absent field both decode to 0.
        if (value.interface_ != 0) size += UINT32.encodedSizeWithTag(1, value.interface_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetGamificationInterfaceRequest) {
        if (value.interface_ != 0) UINT32.encodeWithTag(writer, 1, value.interface_)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetGamificationInterfaceRequest {
        var interface_: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> interface_ = UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetGamificationInterfaceRequest(
          interface_ = interface_,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: GetGamificationInterfaceRequest): GetGamificationInterfaceRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
