/*
 * Holds a recipient update as a proto3 message: an unsigned id in field 1 and a string map in
 * field 3, with unrecognised bytes kept in unknownFields. The companion ADAPTER decodes tags into
 * locals before it builds an instance, and its size and encode methods must skip the same default
 * values. Changes go through copy, which rebuilds the message through the constructor.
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
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * 更新接收方
 */
class UpdateRecipientRequest(
  /**
   * 接收方的识别号码
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val id: Int = 0,
  data_: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateRecipientRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * 元数据
   */
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "data",
    schemaIndex = 1
  )
  /**
   * Copied into an immutable map, so later changes to the caller's map cannot alter this message.
   * This includes the mutable map built in decode.
   */
  val data_: Map<String, String> = immutableCopyOf("data_", data_)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateRecipientRequest) return false
    // Unknown fields count toward equality, so two messages with the same id and map but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A value
    // that truly hashes to 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + data_.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    if (data_.isNotEmpty()) result += """data_=$data_"""
    return result.joinToString(prefix = "UpdateRecipientRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: Int = this.id,
    data_: Map<String, String> = this.data_,
    unknownFields: ByteString = this.unknownFields
  ): UpdateRecipientRequest = UpdateRecipientRequest(id, data_, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateRecipientRequest> = object :
        ProtoAdapter<UpdateRecipientRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateRecipientRequest::class, 
      "type.googleapis.com/pnp.recipient.v1.UpdateRecipientRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/recipient/v1/recipient.proto"
    ) {
      private val dataAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(STRING, STRING)
      }

      override fun encodedSize(value: UpdateRecipientRequest): Int {
        var size = value.unknownFields.size
        // UINT32 carries the Int bit pattern, so an id of -1 goes out as 4294967295. Only 0, the
        // proto3 default, is left off.
        if (value.id != 0) size += UINT32.encodedSizeWithTag(1, value.id)
        size += dataAdapter.encodedSizeWithTag(3, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateRecipientRequest) {
        if (value.id != 0) UINT32.encodeWithTag(writer, 1, value.id)
        dataAdapter.encodeWithTag(writer, 3, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits fields back to front, so writing unknownFields first and id last
      // yields the forward byte order.
      override fun encode(writer: ReverseProtoWriter, value: UpdateRecipientRequest) {
        writer.writeBytes(value.unknownFields)
        dataAdapter.encodeWithTag(writer, 3, value.data_)
        if (value.id != 0) UINT32.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): UpdateRecipientRequest {
        var id: Int = 0
        val data_ = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = UINT32.decode(reader)
            // Map entries may arrive as separate field-3 records, so they are merged, and a
            // repeated key overwrites the earlier value. A repeated field 1 keeps the last id.
            3 -> data_.putAll(dataAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateRecipientRequest(
          id = id,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped, and id and the map are kept as they are.
      override fun redact(value: UpdateRecipientRequest): UpdateRecipientRequest = value.copy(
          unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
