/*
 * Defines a proto3 response message whose only field is a string-to-string map under tag 1, along
 * with the ADAPTER that reads and writes it. Equality and hashing cover both the map and the
 * retained unknown bytes, and the hash is cached after its first computation. Encoding writes one
 * record per map entry, and decoding merges every tag-1 record into a single map. Unrecognised
 * tags are kept on decode and written back out on encode.
 */
package ugm.sdk.pnp.form.v1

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

class GenerateSystemInputDataResponse(
  data_: Map<kotlin.String, kotlin.String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GenerateSystemInputDataResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "data",
    schemaIndex = 0,
  )
  /**
   * Declared in the body so the annotated property holds the immutableCopyOf result rather than
   * the constructor argument.
   */
  val data_: Map<kotlin.String, kotlin.String> = immutableCopyOf("data_", data_)

  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenerateSystemInputDataResponse) return false
    // A response with unknown tags differs from one without, even when the maps are equal.
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the inherited cache, where 0 means not yet computed, so a hash that really is 0 is
    // recalculated each time; the result is unknown*37 + data_.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + data_.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty map prints just the class name inside braces.
    if (data_.isNotEmpty()) result += """data_=$data_"""
    return result.joinToString(prefix = "GenerateSystemInputDataResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    data_: Map<kotlin.String, kotlin.String> = this.data_,
    unknownFields: ByteString = this.unknownFields,
  ): GenerateSystemInputDataResponse = GenerateSystemInputDataResponse(data_, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GenerateSystemInputDataResponse> = object : ProtoAdapter<GenerateSystemInputDataResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GenerateSystemInputDataResponse::class, 
      "type.googleapis.com/pnp.form.v1.GenerateSystemInputDataResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/form/v1/form.proto"
    ) {
      /**
       * Holder Map Entry Adapter.
       */
      private val dataAdapter: ProtoAdapter<Map<kotlin.String, kotlin.String>> by lazy {
          val protoAdapter = ProtoAdapter.STRING
          // Created on first use; it encodes each key/value pair as a separate tag-1 entry.
          ProtoAdapter.newMapAdapter( protoAdapter, protoAdapter)
      }

      override fun encodedSize(value: GenerateSystemInputDataResponse): Int {
        var size = value.unknownFields.size
        // No default check is needed here, because an empty map adds no entry bytes.
        size += dataAdapter.encodedSizeWithTag(1, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GenerateSystemInputDataResponse) {
        dataAdapter.encodeWithTag(writer, 1, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GenerateSystemInputDataResponse) {
        // Written back to front to match the forward encode, which puts the map first and the
        // unknown bytes last.
        writer.writeBytes(value.unknownFields)
        dataAdapter.encodeWithTag(writer, 1, value.data_)
      }

      override fun decode(reader: ProtoReader): GenerateSystemInputDataResponse {
        val data_ = mutableMapOf<kotlin.String, kotlin.String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record decodes to a map that is merged in, so entries spread across many
            // records combine, and for a duplicate key the later value wins.
            1 -> data_.putAll(dataAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GenerateSystemInputDataResponse(
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is removed; the map is kept as is.
      override fun redact(value: GenerateSystemInputDataResponse): GenerateSystemInputDataResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
