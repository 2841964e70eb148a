/*
 * Models a reply that carries an unsigned 32-bit id and a string-to-string map, and converts it to
 * protobuf bytes and back through the companion ADAPTER. Instances cannot be changed: the map is
 * stored through immutableCopyOf, and changes go through copy. equals and hashCode cover id, the
 * map and unknownFields. Encoding leaves out a zero id, writes each map entry under tag 2 and
 * writes unknown fields last. Decoding rebuilds the same three values, so unrecognised tags
 * survive a round trip.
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
import com.squareup.wire.internal.immutableCopyOf

import okio.ByteString

public class GetPersoDataResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Int = 0,
  data_: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPersoDataResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    declaredName = "data",
  )
  /**
   * The Kotlin name is data_, while declaredName keeps the schema name data. The stored value is
   * the result of immutableCopyOf, not the map that was passed in.
   */
  public val data_: Map<String, String> = immutableCopyOf("data_", data_)

  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPersoDataResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (data_ != other.data_) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class field also serves as a cache, where 0 means not yet computed. If the combined
    // hash really is 0, it is recomputed on every call and gives the same answer each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + data_.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    // An empty map is left out of the text, but id is always printed, even when it is 0.
    if (data_.isNotEmpty()) result += """data_=$data_"""
    return result.joinToString(prefix = "GetPersoDataResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: Int = this.id,
    data_: Map<String, String> = this.data_,
    unknownFields: ByteString = this.unknownFields,
  ): GetPersoDataResponse = GetPersoDataResponse(id, data_, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetPersoDataResponse> = object :
        ProtoAdapter<GetPersoDataResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPersoDataResponse::class, 
      "type.googleapis.com/pnp.perso_item.v1.GetPersoDataResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      // Created on first use. It reads and writes one tag-2 record for each map entry, with both
      // key and value as strings.
      private val dataAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      public override fun encodedSize(value: GetPersoDataResponse): Int {
        var size = value.unknownFields.size
        // Zero is the proto3 default and costs no bytes. UINT32 treats the Int as unsigned, so -1
        // is written as 4294967295.
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        size += dataAdapter.encodedSizeWithTag(2, value.data_)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetPersoDataResponse) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        dataAdapter.encodeWithTag(writer, 2, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are handed over last to first.
      // The bytes then come out in the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: GetPersoDataResponse) {
        writer.writeBytes(value.unknownFields)
        dataAdapter.encodeWithTag(writer, 2, value.data_)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): GetPersoDataResponse {
        var id: Int = 0
        val data__ = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            // A map can arrive as many tag-2 records, so each one is merged in; when a key
            // repeats, the value read last is kept.
            2 -> data__.putAll(dataAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPersoDataResponse(
          id = id,
          data_ = data__,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; id and the map are returned unchanged.
      public override fun redact(value: GetPersoDataResponse): GetPersoDataResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
