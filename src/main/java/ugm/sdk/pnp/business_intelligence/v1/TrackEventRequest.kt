/*
 * Models a proto3 tracking request with a Wire ProtoAdapter that sizes, encodes, decodes and
 * redacts it. Instances are immutable, so copy() derives modified instances, and hashCode caches
 * its value. The size and both encoders write uuid, event_name, user_id and when_ only when they
 * differ from their defaults. The map is always handed to its map adapter. The decoder starts from
 * those same defaults and keeps bytes from unrecognised tags in unknownFields, so re-encoding
 * writes them back out.
 */
package ugm.sdk.pnp.business_intelligence.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

public class TrackEventRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  public val uuid: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "eventName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  public val event_name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "userId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  public val user_id: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    declaredName = "when",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  public val when_: Instant? = null,
  data_: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrackEventRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "data",
    schemaIndex = 4,
  )
  @JvmField
  public val data_: Map<String, String> = immutableCopyOf("data_", data_)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so Kotlin callers must use copy() to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackEventRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (uuid != other.uuid) return false
    if (event_name != other.event_name) return false
    if (user_id != other.user_id) return false
    if (when_ != other.when_) return false
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero means not yet computed. The first call stores the result, which is sound only because
    // every field is a val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uuid.hashCode()
      result = result * 37 + event_name.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + (when_?.hashCode() ?: 0)
      result = result * 37 + data_.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings go through sanitize. user_id is always shown, while when_ and data_ appear only when
    // set or non-empty. For example: TrackEventRequest{uuid=a, event_name=b, user_id=0}.
    result += """uuid=${sanitize(uuid)}"""
    result += """event_name=${sanitize(event_name)}"""
    result += """user_id=$user_id"""
    if (when_ != null) result += """when_=$when_"""
    if (data_.isNotEmpty()) result += """data_=$data_"""
    return result.joinToString(prefix = "TrackEventRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    uuid: String = this.uuid,
    event_name: String = this.event_name,
    user_id: Int = this.user_id,
    when_: Instant? = this.when_,
    data_: Map<String, String> = this.data_,
    unknownFields: ByteString = this.unknownFields,
  ): TrackEventRequest = TrackEventRequest(uuid, event_name, user_id, when_, data_, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TrackEventRequest> = object :
        ProtoAdapter<TrackEventRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackEventRequest::class, 
      "type.googleapis.com/pnp.business_intelligence.v1.TrackEventRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/business_intelligence/v1/tracking.proto"
    ) {
      private val dataAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(STRING, STRING) }

      // Must apply exactly the same skip conditions as encode; otherwise the computed size would
      // not match the written bytes.
      override fun encodedSize(value: TrackEventRequest): Int {
        var size = value.unknownFields.size
        if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
        if (value.event_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.event_name)
        // Only zero is skipped. A UINT32 above 2147483647 is held as a negative Int here and is
        // still written.
        if (value.user_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.user_id)
        if (value.when_ != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.when_)
        size += dataAdapter.encodedSizeWithTag(5, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TrackEventRequest) {
        if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
        if (value.event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event_name)
        if (value.user_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.user_id)
        if (value.when_ != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.when_)
        dataAdapter.encodeWithTag(writer, 5, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields go in descending tag order with the
      // unknown bytes first. The output then matches the forward encoder's order.
      override fun encode(writer: ReverseProtoWriter, value: TrackEventRequest) {
        writer.writeBytes(value.unknownFields)
        dataAdapter.encodeWithTag(writer, 5, value.data_)
        if (value.when_ != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.when_)
        if (value.user_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.user_id)
        if (value.event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event_name)
        if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
      }

      // The starting values equal the identity values the encoder skips, so any absent field
      // decodes back to the default it stood for.
      override fun decode(reader: ProtoReader): TrackEventRequest {
        var uuid: String = ""
        var event_name: String = ""
        var user_id: Int = 0
        var when_: Instant? = null
        val data_ = mutableMapOf<String, String>()
        // Called once per tag read. The returned ByteString holds the raw bytes of every tag
        // routed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uuid = ProtoAdapter.STRING.decode(reader)
            2 -> event_name = ProtoAdapter.STRING.decode(reader)
            3 -> user_id = ProtoAdapter.UINT32.decode(reader)
            4 -> when_ = ProtoAdapter.INSTANT.decode(reader)
            // Each tag-5 record carries one entry and is merged in. If a key repeats, the later
            // value replaces the earlier one.
            5 -> data_ += dataAdapter.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackEventRequest(
          uuid = uuid,
          event_name = event_name,
          user_id = user_id,
          when_ = when_,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Only when_ is passed through INSTANT's redact, and unknownFields are cleared. uuid,
      // event_name, user_id and data_ are kept unchanged.
      override fun redact(value: TrackEventRequest): TrackEventRequest = value.copy(
        when_ = value.when_?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
