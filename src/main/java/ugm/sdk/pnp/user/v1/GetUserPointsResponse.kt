/*
 * Wraps a user's point total as a one-field proto3 message and moves it to and from the wire
 * format through the companion ADAPTER. encodedSize and encode must agree: both skip points when
 * it is zero, and both add the kept unknown bytes, which encode writes after the known field.
 * decode gathers tag 1 and any other tags into a new immutable instance. redact returns a copy
 * with only the unknown bytes cleared.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * GetUserPointsResponse contains the result of getting user points
 */
class GetUserPointsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY
  )
  val points: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUserPointsResponse, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUserPointsResponse) return false
    if (unknownFields != other.unknownFields) return false
    return points == other.points
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + points.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """points=$points"""
    return result.joinToString(prefix = "GetUserPointsResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Fields left out keep their current values, so copy(points = 5) changes only the total.
   */
  fun copy(points: Int = this.points, unknownFields: ByteString = this.unknownFields):
      GetUserPointsResponse = GetUserPointsResponse(points, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetUserPointsResponse> = object :
        ProtoAdapter<GetUserPointsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUserPointsResponse::class, 
      "type.googleapis.com/pnp.user.v1.GetUserPointsResponse", 
      Syntax.PROTO_3, 
      null
    ) {
      override fun encodedSize(value: GetUserPointsResponse): Int {
        var size = value.unknownFields.size
        // For points = 300 the tag takes one byte and the varint two, so size becomes
        // unknownFields.size + 3.
        if (value.points != 0) size += UINT32.encodedSizeWithTag(1, value.points)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetUserPointsResponse) {
        if (value.points != 0) UINT32.encodeWithTag(writer, 1, value.points)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetUserPointsResponse {
        var points: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the last, so the final
            // occurrence wins.
            1 -> points = UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUserPointsResponse(
          points = points,
          unknownFields = unknownFields
        )
      }

      // points is kept because its field carries no redaction mark; only the unknown bytes are
      // dropped.
      override fun redact(value: GetUserPointsResponse): GetUserPointsResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
