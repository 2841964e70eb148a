/*
 * Holds one unsigned 32-bit id as an immutable proto3 message and converts it to and from protobuf
 * bytes through the companion ADAPTER, which the base Message class receives at construction.
 * Decoding keeps any unrecognised tags in unknownFields, so re-encoding carries them through
 * unchanged. Encoding skips the id when it is 0, so a default message encodes to just its unknown
 * bytes. Equality, the cached hash and copy all cover both id and unknownFields.
 */
package ugm.sdk.pnp.recipient.v1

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
 * id is a Kotlin Int but travels as UINT32, so ids above Int.MAX_VALUE show up here as negative
 * numbers.
 */
public class GetRecipientRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRecipientRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; make changed values with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRecipientRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  /**
   * The hash is computed once and cached in the base class field; 0 means not yet computed, so a
   * message whose real hash is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * unknownFields are left out of the text form, so two unequal messages can print the same.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    return result.joinToString(prefix = "GetRecipientRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(id: Int = this.id, unknownFields: ByteString = this.unknownFields):
      GetRecipientRequest = GetRecipientRequest(id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetRecipientRequest> = object :
        ProtoAdapter<GetRecipientRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRecipientRequest::class, 
      "type.googleapis.com/pnp.recipient.v1.GetRecipientRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/recipient/v1/recipient.proto"
    ) {
      // Must match what encode writes. For example, id = 5 takes one key byte plus one varint
      // byte, giving 2 bytes plus unknownFields.size.
      override fun encodedSize(`value`: GetRecipientRequest): Int {
        var size = value.unknownFields.size
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetRecipientRequest) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so fields are written in the opposite order to the
      // forward encode to give the same bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: GetRecipientRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      // If tag 1 appears more than once, the last value wins; every other tag is collected as
      // unknown bytes returned by forEachTag.
      override fun decode(reader: ProtoReader): GetRecipientRequest {
        var id: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetRecipientRequest(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; id is kept as it is.
      override fun redact(`value`: GetRecipientRequest): GetRecipientRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
