/*
 * Defines an immutable proto3 message made of a Source enum and a string-to-string context map,
 * along with the adapter that sizes, encodes, decodes and redacts it. Callers build values through
 * the constructor or copy. The constructor copies the map into an immutable form, so later changes
 * to the caller's map do not reach the message. encodedSize must agree byte for byte with both
 * encode paths. Unrecognized tags and unknown enum numbers are kept in unknownFields, so they
 * survive a decode followed by a re-encode.
 */
package ugm.sdk.pnp.customer_support.v1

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

class ListFaqArticlesRequest(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.customer_support.v1.Source#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val source: Source = Source.SOURCE_UNSPECIFIED,
  context: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListFaqArticlesRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each map entry goes on the wire as its own tag-2 record, with the key as field 1 and the value
   * as field 2. For example, {"a":"b"} costs 8 bytes: the tag byte, a length of 6, then 0A 01 'a'
   * 12 01 'b'.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  val context: Map<String, String> = immutableCopyOf("context", context)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared too, so two requests with the same source and context but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListFaqArticlesRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (source != other.source) return false
    if (context != other.context) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed; a
   * combination whose hash really is 0 is recomputed on every call. The fields fold as (unknown*37
   * + source)*37 + context.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + source.hashCode()
      result = result * 37 + context.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """source=$source"""
    // source is always printed, even at its default, while context appears only when it has
    // entries.
    if (context.isNotEmpty()) result += """context=$context"""
    return result.joinToString(prefix = "ListFaqArticlesRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    source: Source = this.source,
    context: Map<String, String> = this.context,
    unknownFields: ByteString = this.unknownFields,
  ): ListFaqArticlesRequest = ListFaqArticlesRequest(source, context, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListFaqArticlesRequest> = object :
        ProtoAdapter<ListFaqArticlesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListFaqArticlesRequest::class, 
      "type.googleapis.com/pnp.customer_support.v1.ListFaqArticlesRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/customer_support/v1/faq.proto"
    ) {
      // The adapter is built on first use and then shared by sizing, both encoders and decode.
      private val contextAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(
          ProtoAdapter.STRING, 
          ProtoAdapter.STRING
        )
      }

      override fun encodedSize(`value`: ListFaqArticlesRequest): Int {
        var size = value.unknownFields.size
        // Under OMIT_IDENTITY the default SOURCE_UNSPECIFIED is written as nothing at all, and a
        // proto3 reader turns the missing field back into that default.
        if (value.source != Source.SOURCE_UNSPECIFIED)
            size += Source.ADAPTER.encodedSizeWithTag(1, value.source)
        size += contextAdapter.encodedSizeWithTag(2, value.context)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListFaqArticlesRequest) {
        if (value.source != Source.SOURCE_UNSPECIFIED) Source.ADAPTER.encodeWithTag(writer, 1,
            value.source)
        contextAdapter.encodeWithTag(writer, 2, value.context)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in the opposite order to
      // the forward encoder, which leaves the same final byte layout.
      override fun encode(writer: ReverseProtoWriter, `value`: ListFaqArticlesRequest) {
        writer.writeBytes(value.unknownFields)
        contextAdapter.encodeWithTag(writer, 2, value.context)
        if (value.source != Source.SOURCE_UNSPECIFIED) Source.ADAPTER.encodeWithTag(writer, 1,
            value.source)
      }

      override fun decode(reader: ProtoReader): ListFaqArticlesRequest {
        var source: Source = Source.SOURCE_UNSPECIFIED
        val context = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number this build does not know is kept as a varint unknown field instead of
            // failing the whole decode. In that case source keeps its default or any value decoded
            // earlier.
            1 -> try {
              source = Source.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each map record decodes to a one-entry map, and putAll merges it in, so a repeated
            // key keeps the value seen last.
            2 -> context.putAll(contextAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListFaqArticlesRequest(
          source = source,
          context = context,
          unknownFields = unknownFields
        )
      }

      // Only the preserved unknown bytes are dropped; source and context pass through unchanged.
      override fun redact(`value`: ListFaqArticlesRequest): ListFaqArticlesRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
