/*
 * Holds three immutable lists as a proto3 message: FaqArticle elements, FaqTopicGroup elements and
 * hot topic code strings. The message comes with an adapter that sizes, encodes, decodes and
 * redacts it. The constructor copies each list into an immutable one, and copy builds a new
 * instance instead of changing the current one. On decode, each record of a tag appends one
 * element, so list order follows record order on the wire, and unknown tags are collected into
 * unknownFields. Element work is delegated to FaqArticle.ADAPTER, FaqTopicGroup.ADAPTER and the
 * built-in string adapter.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ListFaqArticlesResponse(
  articles: List<FaqArticle> = emptyList(),
  groups: List<FaqTopicGroup> = emptyList(),
  hot_topic_codes: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListFaqArticlesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.customer_support.v1.FaqArticle#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Repeated fields need no identity check, because an empty list simply writes nothing.
   */
  val articles: List<FaqArticle> = immutableCopyOf("articles", articles)

  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.customer_support.v1.FaqTopicGroup#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  val groups: List<FaqTopicGroup> = immutableCopyOf("groups", groups)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "hotTopicCodes",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * The property keeps its proto name, and jsonName maps it to hotTopicCodes in JSON.
   */
  val hot_topic_codes: List<String> = immutableCopyOf("hot_topic_codes", hot_topic_codes)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * List equality is checked element by element and depends on order, so the same articles in a
   * different order make two responses unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListFaqArticlesResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (articles != other.articles) return false
    if (groups != other.groups) return false
    if (hot_topic_codes != other.hot_topic_codes) return false
    return true
  }

  /**
   * The hash is cached in the same way as for the request: 0 means not computed, so a real zero
   * total is recomputed on each call. Each step multiplies by 37 and adds the next hash, in the
   * order unknownFields, articles, groups, hot_topic_codes.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + articles.hashCode()
      result = result * 37 + groups.hashCode()
      result = result * 37 + hot_topic_codes.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (articles.isNotEmpty()) result += """articles=$articles"""
    if (groups.isNotEmpty()) result += """groups=$groups"""
    // The codes pass through sanitize before joining, and empty lists are left out, so an empty
    // response prints as ListFaqArticlesResponse{}.
    if (hot_topic_codes.isNotEmpty()) result += """hot_topic_codes=${sanitize(hot_topic_codes)}"""
    return result.joinToString(prefix = "ListFaqArticlesResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    articles: List<FaqArticle> = this.articles,
    groups: List<FaqTopicGroup> = this.groups,
    hot_topic_codes: List<String> = this.hot_topic_codes,
    unknownFields: ByteString = this.unknownFields,
  ): ListFaqArticlesResponse = ListFaqArticlesResponse(articles, groups, hot_topic_codes,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListFaqArticlesResponse> = object :
        ProtoAdapter<ListFaqArticlesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListFaqArticlesResponse::class, 
      "type.googleapis.com/pnp.customer_support.v1.ListFaqArticlesResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/customer_support/v1/faq.proto"
    ) {
      override fun encodedSize(`value`: ListFaqArticlesResponse): Int {
        var size = value.unknownFields.size
        // Every element carries its own tag and length prefix, and strings are never packed, so
        // three codes make three separate tag-3 records.
        size += FaqArticle.ADAPTER.asRepeated().encodedSizeWithTag(1, value.articles)
        size += FaqTopicGroup.ADAPTER.asRepeated().encodedSizeWithTag(2, value.groups)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.hot_topic_codes)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListFaqArticlesResponse) {
        FaqArticle.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.articles)
        FaqTopicGroup.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.groups)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.hot_topic_codes)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so tags go in descending order here to produce the
      // same bytes as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: ListFaqArticlesResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.hot_topic_codes)
        FaqTopicGroup.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.groups)
        FaqArticle.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.articles)
      }

      override fun decode(reader: ProtoReader): ListFaqArticlesResponse {
        val articles = mutableListOf<FaqArticle>()
        val groups = mutableListOf<FaqTopicGroup>()
        val hot_topic_codes = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A message element arrives whole in one record, so each tag-1 record becomes exactly
            // one list entry.
            1 -> articles.add(FaqArticle.ADAPTER.decode(reader))
            2 -> groups.add(FaqTopicGroup.ADAPTER.decode(reader))
            3 -> hot_topic_codes.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListFaqArticlesResponse(
          articles = articles,
          groups = groups,
          hot_topic_codes = hot_topic_codes,
          unknownFields = unknownFields
        )
      }

      // Articles and groups are redacted one element at a time through their own adapters.
      // hot_topic_codes are kept as they are, and the unknown bytes are dropped.
      override fun redact(`value`: ListFaqArticlesResponse): ListFaqArticlesResponse = value.copy(
        articles = value.articles.redactElements(FaqArticle.ADAPTER),
        groups = value.groups.redactElements(FaqTopicGroup.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
