/*
 * Models a proto3 response holding a repeated list of LiveStreamInfo entries plus any unrecognised
 * field bytes, and supplies the companion ADAPTER that sizes, encodes, decodes and redacts it.
 * Encoding writes the tag 1 entries in list order and then the retained unknown bytes. Decoding
 * rebuilds both, so unknown fields survive a round trip.
 */
package ugm.sdk.pnp.application.v1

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

class ListLiveStreamResponse(
        live_stream_infos: List<LiveStreamInfo> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ListLiveStreamResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
          tag = 1,
          adapter = "ugm.sdk.pnp.application.v1.LiveStreamInfo#ADAPTER",
          label = WireField.Label.REPEATED,
          jsonName = "liveStreamInfos",
          schemaIndex = 0
  )
  /**
   * The list is held as the result of immutableCopyOf. An empty input gives an empty list, which
   * is neither encoded nor printed.
   */
  val live_stream_infos: List<LiveStreamInfo> = immutableCopyOf("live_stream_infos", live_stream_infos)

  /**
   * Calling this throws AssertionError, so build changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListLiveStreamResponse) return false
    // Unknown bytes count toward equality, so the same entries with different unrecognised fields
    // are unequal.
    if (unknownFields != other.unknownFields) return false
    if (live_stream_infos != other.live_stream_infos) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed, so a hash that is really 0
    // is recomputed on every call. Example: an unknown-field hash of 2 and a list hash of 5 give
    // 2*37+5 = 79.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_stream_infos.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty response prints ListLiveStreamResponse{}.
    if (live_stream_infos.isNotEmpty()) result += """live_stream_infos=$live_stream_infos"""
    return result.joinToString(prefix = "ListLiveStreamResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(live_stream_infos: List<LiveStreamInfo> = this.live_stream_infos, unknownFields: ByteString
      = this.unknownFields): ListLiveStreamResponse = ListLiveStreamResponse(live_stream_infos,
      unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ListLiveStreamResponse> = object : ProtoAdapter<ListLiveStreamResponse>(
        FieldEncoding.LENGTH_DELIMITED, 
        ListLiveStreamResponse::class, 
        "type.googleapis.com/pnp.application.v1.ListLiveStreamResponse", 
        Syntax.PROTO_3, 
        null, 
        "pnp/application/v1/live_stream.proto"
    ) {
      override fun encodedSize(value: ListLiveStreamResponse): Int {
        var size = value.unknownFields.size
        // Each element adds a key byte, a length prefix and its own size. An empty list adds 0.
        size += LiveStreamInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.live_stream_infos)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListLiveStreamResponse) {
        LiveStreamInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.live_stream_infos)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the unknown bytes are written first and land
      // after the tag 1 entries.
      override fun encode(writer: ReverseProtoWriter, value: ListLiveStreamResponse) {
        writer.writeBytes(value.unknownFields)
        LiveStreamInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.live_stream_infos)
      }

      override fun decode(reader: ProtoReader): ListLiveStreamResponse {
        val live_stream_infos = mutableListOf<LiveStreamInfo>()
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          // Each tag 1 decodes one element and appends it, which keeps wire order. Any other tag
          // is kept in unknownFields.
          1 -> live_stream_infos.add(LiveStreamInfo.ADAPTER.decode(reader))
          else -> reader.readUnknownField(tag)
        } }
        return ListLiveStreamResponse(
          live_stream_infos = live_stream_infos,
          unknownFields = unknownFields
        )
      }

      // Each entry is redacted through LiveStreamInfo.ADAPTER, and all unknown bytes are dropped.
      override fun redact(value: ListLiveStreamResponse): ListLiveStreamResponse = value.copy(
        live_stream_infos = value.live_stream_infos.redactElements(LiveStreamInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
