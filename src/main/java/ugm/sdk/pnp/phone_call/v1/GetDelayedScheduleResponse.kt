/*
 * Holds a protobuf message with an optional start instant (`from`) and an optional end instant
 * (`to`), along with the bytes of any fields this class does not know. The companion `ADAPTER`
 * converts it to and from the binary form, and the class methods give value equality, hashing and
 * copying. Decoding reads tags 1 and 2 as timestamps and keeps every other tag as raw unknown
 * bytes, so they survive a decode and re-encode. Encoding writes only the non-null fields, so a
 * null instant is absent on the wire.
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
import java.time.Instant
import okio.ByteString

class GetDelayedScheduleResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val from: Instant? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val to: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDelayedScheduleResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, so a changed message is built with `copy` instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDelayedScheduleResponse) return false
    // Unknown fields take part in equality, so two messages with the same instants but different
    // unknown tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (from != other.from) return false
    if (to != other.to) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means the hash is not computed yet. A hash that really comes out as 0 is
    // recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with a factor of 37, and a null field adds 0.
      result = result * 37 + (from?.hashCode() ?: 0)
      result = result * 37 + (to?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with only `from` set prints as
    // `GetDelayedScheduleResponse{from=...}`.
    if (from != null) result += """from=$from"""
    if (to != null) result += """to=$to"""
    return result.joinToString(prefix = "GetDelayedScheduleResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    from: Instant? = this.from,
    to: Instant? = this.to,
    unknownFields: ByteString = this.unknownFields,
  ): GetDelayedScheduleResponse = GetDelayedScheduleResponse(from, to, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetDelayedScheduleResponse> = object :
        ProtoAdapter<GetDelayedScheduleResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDelayedScheduleResponse::class, 
      "type.googleapis.com/pnp.phone_call.v1.GetDelayedScheduleResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/phone_call/v1/phone_call.proto"
    ) {
      override fun encodedSize(`value`: GetDelayedScheduleResponse): Int {
        var size = value.unknownFields.size
        // This size must match what `encode` writes: the tag and length-prefixed timestamp for
        // each non-null field, plus the unknown bytes.
        if (value.from != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.from)
        if (value.to != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.to)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetDelayedScheduleResponse): Unit {
        if (value.from != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.from)
        if (value.to != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.to)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the unknown bytes, tag 2 and then tag 1
      // are written here, giving the same order as the forward `encode`.
      override fun encode(writer: ReverseProtoWriter, `value`: GetDelayedScheduleResponse): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.to != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.to)
        if (value.from != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.from)
      }

      override fun decode(reader: ProtoReader): GetDelayedScheduleResponse {
        var from: Instant? = null
        var to: Instant? = null
        // Returns the bytes of the unrecognised tags. If a tag is repeated, the later value
        // overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> from = ProtoAdapter.INSTANT.decode(reader)
            2 -> to = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetDelayedScheduleResponse(
          from = from,
          to = to,
          unknownFields = unknownFields
        )
      }

      // Each instant goes through the timestamp adapter's `redact`, and all unknown fields are
      // dropped.
      override fun redact(`value`: GetDelayedScheduleResponse): GetDelayedScheduleResponse =
          value.copy(
        from = value.from?.let(ProtoAdapter.INSTANT::redact),
        to = value.to?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
