/*
 * Holds one rating submission (item id, numeric rating, comment, a list of tags and a system input
 * string) as an immutable proto3 message. The companion ADAPTER converts it to and from protobuf
 * bytes. Construction, copy and decode all pass through the primary constructor, so tags are
 * wrapped the same way on every path. encodedSize and both encode methods skip default-valued
 * fields and must agree byte for byte. decode keeps unrecognised tags in unknownFields so they are
 * written back on re-encode.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Fields equal to 0 or "" are treated as absent on the wire (OMIT_IDENTITY), so a decoded message
 * cannot tell an explicit zero rating from an unset one. UINT32 values live in a signed Int, so
 * wire values above 2147483647 read as negative.
 */
class RatePersoItemRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "persoItemId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val perso_item_id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val rating: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val comment: String = "",
  tags: List<String> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "systemInput",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val system_input: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RatePersoItemRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * Tag 4 is declared in the body so the incoming list can pass through immutableCopyOf and be
   * stored read-only; the mutable list built in decode is not exposed.
   */
  val tags: List<String> = immutableCopyOf("tags", tags)

  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RatePersoItemRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (perso_item_id != other.perso_item_id) return false
    if (rating != other.rating) return false
    if (comment != other.comment) return false
    if (tags != other.tags) return false
    if (system_input != other.system_input) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks the cached hash as not yet computed, so a message whose real hash is 0 recomputes
    // it on each call. Fields fold in with factor 37 in the same order equals compares them.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + perso_item_id.hashCode()
      result = result * 37 + rating.hashCode()
      result = result * 37 + comment.hashCode()
      result = result * 37 + tags.hashCode()
      result = result * 37 + system_input.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """perso_item_id=$perso_item_id"""
    result += """rating=$rating"""
    result += """comment=${sanitize(comment)}"""
    // Tags are omitted from the text only when empty, while zero and empty scalars are still
    // printed.
    if (tags.isNotEmpty()) result += """tags=${sanitize(tags)}"""
    result += """system_input=${sanitize(system_input)}"""
    return result.joinToString(prefix = "RatePersoItemRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(rating = 5) changes only the rating and
   * keeps unknownFields.
   */
  fun copy(
    perso_item_id: Int = this.perso_item_id,
    rating: Int = this.rating,
    comment: String = this.comment,
    tags: List<String> = this.tags,
    system_input: String = this.system_input,
    unknownFields: ByteString = this.unknownFields,
  ): RatePersoItemRequest = RatePersoItemRequest(perso_item_id, rating, comment, tags, system_input,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RatePersoItemRequest> = object :
        ProtoAdapter<RatePersoItemRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RatePersoItemRequest::class, 
      "type.googleapis.com/pnp.perso_item.v1.RatePersoItemRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      // Must equal the byte count encode writes. For example, perso_item_id = 5 alone costs a
      // one-byte key (tag 1, varint) plus a one-byte value, giving 2 bytes. A rating of 300 adds a
      // key byte and a two-byte varint, 3 more.
      override fun encodedSize(`value`: RatePersoItemRequest): Int {
        var size = value.unknownFields.size
        if (value.perso_item_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
            value.perso_item_id)
        if (value.rating != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.rating)
        if (value.comment != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.comment)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.tags)
        if (value.system_input != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.system_input)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RatePersoItemRequest) {
        if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.perso_item_id)
        if (value.rating != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.rating)
        if (value.comment != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.comment)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.tags)
        if (value.system_input != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.system_input)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in descending tag order
      // with unknownFields first; the finished bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RatePersoItemRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.system_input != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.system_input)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.tags)
        if (value.comment != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.comment)
        if (value.rating != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.rating)
        if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.perso_item_id)
      }

      override fun decode(reader: ProtoReader): RatePersoItemRequest {
        var perso_item_id: Int = 0
        var rating: Int = 0
        var comment: String = ""
        val tags = mutableListOf<String>()
        var system_input: String = ""
        // forEachTag reads to the end of the message and returns the bytes collected by
        // readUnknownField. A repeated scalar tag keeps its last value, each tag 4 appends in wire
        // order, and unseen fields keep the defaults above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> perso_item_id = ProtoAdapter.UINT32.decode(reader)
            2 -> rating = ProtoAdapter.UINT32.decode(reader)
            3 -> comment = ProtoAdapter.STRING.decode(reader)
            4 -> tags.add(ProtoAdapter.STRING.decode(reader))
            5 -> system_input = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RatePersoItemRequest(
          perso_item_id = perso_item_id,
          rating = rating,
          comment = comment,
          tags = tags,
          system_input = system_input,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; no field is marked for redaction, so every known value
      // survives unchanged.
      override fun redact(`value`: RatePersoItemRequest): RatePersoItemRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
