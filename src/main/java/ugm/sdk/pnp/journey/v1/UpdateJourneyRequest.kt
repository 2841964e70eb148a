/*
 * Represents a proto3 update message with two unsigned 32-bit ids and a string-to-string data_
 * map, and moves it to and from wire bytes through the companion ADAPTER. Ids equal to 0 are left
 * out when writing, and data_ is written as repeated tag-3 map entries through one shared map
 * adapter. On reading, entries are merged into one map, and tags the decoder does not know are
 * kept in unknownFields so they are written out again. Equality, hashing, toString and copy all
 * read the same four values: both ids, data_ and unknownFields.
 */
package ugm.sdk.pnp.journey.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class UpdateJourneyRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "recipientId",
  )
  val recipient_id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "journeyId",
  )
  val journey_id: Int = 0,
  data_: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateJourneyRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "data",
    schemaIndex = 2,
  )
  /**
   * The constructor argument is passed through immutableCopyOf, and the property holds its result
   * rather than the caller's map object.
   */
  val data_: Map<String, String> = immutableCopyOf("data_", data_)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; copy is the way to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateJourneyRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (recipient_id != other.recipient_id) return false
    if (journey_id != other.journey_id) return false
    // Map equality compares entries, not insertion order, so {a=1, b=2} equals {b=2, a=1}.
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + recipient_id.hashCode()
      result = result * 37 + journey_id.hashCode()
      // This cache has the same rule as the other message: a hash of 0 is computed again on each
      // call.
      result = result * 37 + data_.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """recipient_id=$recipient_id"""
    result += """journey_id=$journey_id"""
    // The ids are always printed, but data_ only when it has entries, so an empty map leaves it
    // out of the string completely.
    if (data_.isNotEmpty()) result += """data_=$data_"""
    return result.joinToString(prefix = "UpdateJourneyRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    recipient_id: Int = this.recipient_id,
    journey_id: Int = this.journey_id,
    data_: Map<String, String> = this.data_,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateJourneyRequest = UpdateJourneyRequest(recipient_id, journey_id, data_,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateJourneyRequest> = object :
        ProtoAdapter<UpdateJourneyRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateJourneyRequest::class, 
      "type.googleapis.com/pnp.journey.v1.UpdateJourneyRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/journey/v1/journey.proto"
    ) {
      // This adapter is built once, on first use, and then shared by encodedSize, both encode
      // methods and decode.
      private val data_Adapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      override fun encodedSize(`value`: UpdateJourneyRequest): Int {
        var size = value.unknownFields.size
        if (value.recipient_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.recipient_id)
        if (value.journey_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.journey_id)
        // No zero check is needed here, unlike the ids: the size comes from the map adapter for
        // the whole map.
        size += data_Adapter.encodedSizeWithTag(3, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdateJourneyRequest) {
        if (value.recipient_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.recipient_id)
        if (value.journey_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.journey_id)
        // The map is written after field 2 and before the unknown bytes, and encodedSize above
        // must count the same fields.
        data_Adapter.encodeWithTag(writer, 3, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UpdateJourneyRequest) {
        writer.writeBytes(value.unknownFields)
        // In reverse order, the map goes in after the unknown bytes and before the ids, so the
        // output order is the same as the forward encode.
        data_Adapter.encodeWithTag(writer, 3, value.data_)
        if (value.journey_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.journey_id)
        if (value.recipient_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.recipient_id)
      }

      override fun decode(reader: ProtoReader): UpdateJourneyRequest {
        var recipient_id: Int = 0
        var journey_id: Int = 0
        val data_ = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> recipient_id = ProtoAdapter.UINT32.decode(reader)
            2 -> journey_id = ProtoAdapter.UINT32.decode(reader)
            // Each tag-3 record decodes to a small map that is merged with putAll, so a repeated
            // key keeps its last value: ("a","1") then ("a","2") gives {a=2}.
            3 -> data_.putAll(data_Adapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateJourneyRequest(
          recipient_id = recipient_id,
          journey_id = journey_id,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps both ids and every data_ entry, and clears only unknownFields.
      override fun redact(`value`: UpdateJourneyRequest): UpdateJourneyRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
