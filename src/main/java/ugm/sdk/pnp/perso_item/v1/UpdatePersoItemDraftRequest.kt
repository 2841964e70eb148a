/*
 * Holds a request to change a draft perso item, made of a uint32 id and a string-to-string map,
 * and serializes it as a proto3 message. The companion ADAPTER does all encoding and decoding.
 * equals, hashCode, toString and copy work on those two fields plus any unknown field bytes kept
 * from decoding. Encoding can go forward through ProtoWriter or backward through
 * ReverseProtoWriter, and both give the same byte order: id, then the map entries, then the
 * unknown bytes.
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

/**
 * Updates a draft perso item
 *
 * @param id Target draft perso item ID
 * @param data_ Data to be updated
 */
public class UpdatePersoItemDraftRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Int = 0,
  data_: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdatePersoItemDraftRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "data",
    schemaIndex = 1,
  )
  /**
   * Proto field 3, declared as data in the schema. Every member below reads this stored map rather
   * than the constructor parameter.
   */
  public val data_: Map<String, String> = immutableCopyOf("data_", data_)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdatePersoItemDraftRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (data_ != other.data_) return false
    return true
  }

  public override fun hashCode(): Int {
    // Caches the hash in the base class. A 0 there means it has not been computed yet, so a hash
    // that really comes out as 0 is recomputed on each call.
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
    // id is printed even when it is 0, but the map only when it has entries, for example
    // UpdatePersoItemDraftRequest{id=0}.
    if (data_.isNotEmpty()) result += """data_=$data_"""
    return result.joinToString(prefix = "UpdatePersoItemDraftRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(id: Int = this.id, data_: Map<String, String> = this.data_,
      unknownFields: ByteString = this.unknownFields): UpdatePersoItemDraftRequest =
      UpdatePersoItemDraftRequest(id, data_, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdatePersoItemDraftRequest> = object :
        ProtoAdapter<UpdatePersoItemDraftRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdatePersoItemDraftRequest::class, 
      "type.googleapis.com/pnp.perso_item.v1.UpdatePersoItemDraftRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item_draft.proto"
    ) {
      // Built on first use and then reused. The map adapter writes each entry as its own
      // length-delimited record under the given tag.
      private val dataAdapter: ProtoAdapter<Map<String, String>> by lazy {
              val keyAdapter = ProtoAdapter.STRING
              val valueAdapter = ProtoAdapter.STRING
              ProtoAdapter.newMapAdapter(keyAdapter, valueAdapter)
          }

      public override fun encodedSize(`value`: UpdatePersoItemDraftRequest): Int {
        var size = value.unknownFields.size
        // proto3 leaves out the identity value, so an id of 0 adds nothing, while an id of 300
        // adds one key byte plus a two-byte varint, 3 bytes in all. An empty map also adds 0.
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        size += dataAdapter.encodedSizeWithTag(3, value.data_)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdatePersoItemDraftRequest) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        dataAdapter.encodeWithTag(writer, 3, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UpdatePersoItemDraftRequest)
          {
        // The reverse writer fills its buffer from the end, so the fields go in the opposite order
        // to produce the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        dataAdapter.encodeWithTag(writer, 3, value.data_)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): UpdatePersoItemDraftRequest {
        var id: Int = 0
        val data_ = mutableMapOf<String, String>()
        // Tag 3 can appear once per map entry, and each decoded entry is merged with putAll, so a
        // repeated key keeps the last value read. Tags that are not recognised are kept as bytes
        // and returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            3 -> data_.putAll(dataAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdatePersoItemDraftRequest(
          id = id,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Returns a copy that keeps the id and every map entry but drops the unknown field bytes.
      public override fun redact(`value`: UpdatePersoItemDraftRequest): UpdatePersoItemDraftRequest =
          value.copy(
        data_ = value.data_,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
