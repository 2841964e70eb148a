/*
 * Holds a request for the delayed schedule of one perso item, given by a single uint32 field, and
 * serializes it as a proto3 message. The companion ADAPTER handles sizes, both write directions
 * and decoding. equals, hashCode and copy include the unknown field bytes kept from decoding, so
 * those bytes survive a decode-then-encode round trip.
 */
package ugm.sdk.pnp.phone_call.v1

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
 * Gets the delayed schedule of a perso item
 */
public class GetDelayedScheduleRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "persoItemId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val perso_item_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDelayedScheduleRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers cannot see this method, and any call from Java throws AssertionError instead of
   * returning a builder.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDelayedScheduleRequest) return false
    // Unknown bytes take part in equality, so two requests with the same perso_item_id but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (perso_item_id != other.perso_item_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // Computed on first use and stored in the base class; a stored 0 counts as not yet cached.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + perso_item_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """perso_item_id=$perso_item_id"""
    return result.joinToString(prefix = "GetDelayedScheduleRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(perso_item_id: Int = this.perso_item_id, unknownFields: ByteString =
      this.unknownFields): GetDelayedScheduleRequest = GetDelayedScheduleRequest(perso_item_id,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetDelayedScheduleRequest> = object :
        ProtoAdapter<GetDelayedScheduleRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDelayedScheduleRequest::class, 
      "type.googleapis.com/pnp.phone_call.v1.GetDelayedScheduleRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/phone_call/v1/phone_call.proto"
    ) {
      public override fun encodedSize(`value`: GetDelayedScheduleRequest): Int {
        var size = value.unknownFields.size
        // An id of 0 is the proto3 default and is left out. A perso_item_id of 5 costs 2 bytes:
        // one for the tag-1 key and one for the varint.
        if (value.perso_item_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
            value.perso_item_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetDelayedScheduleRequest) {
        if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.perso_item_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetDelayedScheduleRequest) {
        // Unknown bytes are written first here because the reverse writer builds from the end,
        // which leaves them last in the output, just as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.perso_item_id)
      }

      public override fun decode(reader: ProtoReader): GetDelayedScheduleRequest {
        var perso_item_id: Int = 0
        // forEachTag walks every tag and returns the unknown bytes it collected. If tag 1 repeats,
        // the last value wins, and a missing tag leaves the id at 0.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> perso_item_id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetDelayedScheduleRequest(
          perso_item_id = perso_item_id,
          unknownFields = unknownFields
        )
      }

      // Keeps perso_item_id and discards only the unknown field bytes.
      public override fun redact(`value`: GetDelayedScheduleRequest): GetDelayedScheduleRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
