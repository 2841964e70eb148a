/*
 * Holds the reply of the social-proof call as two repeated lists, reviews and press articles, plus
 * the raw bytes of any fields whose tags it does not recognize. The companion ADAPTER converts it
 * to and from protobuf wire bytes, and hands each list element to CustomerReview.ADAPTER or
 * PressArticle.ADAPTER. equals, hashCode and toString all read the same two lists, and equals and
 * hashCode also read unknownFields. Instances are not changed after construction: copy and redact
 * build new messages instead.
 */
package ugm.sdk.pnp.social_proof.v1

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

/**
 * Returned by SocialProofService.GetSocialProof. Carries customer reviews
 * and press articles.
 */
public class GetSocialProofResponse(
  reviews: List<CustomerReview> = emptyList(),
  press_articles: List<PressArticle> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetSocialProofResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.social_proof.v1.CustomerReview#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Tag 1, repeated. decode appends each occurrence in arrival order, so element order on the wire
   * is the list order.
   */
  public val reviews: List<CustomerReview> = immutableCopyOf("reviews", reviews)

  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.social_proof.v1.PressArticle#ADAPTER",
    jsonName = "pressArticles",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The jsonName gives the JSON key pressArticles, while Kotlin code and toString keep the name
   * press_articles.
   */
  public val press_articles: List<PressArticle> = immutableCopyOf("press_articles", press_articles)

  @Deprecated(
    message = """ Builders are deprecated and only available in a javaInterop build; see
          https://square.github.io/wire/wire_compiler/#kotlin""",
  )
  /**
   * Always throws AssertionError, so build new values with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSocialProofResponse) return false
    // unknownFields takes part in equality, so two responses with equal lists but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (reviews != other.reviews) return false
    if (press_articles != other.press_articles) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, and 0 means "not computed". A message
    // whose hash really comes out as 0 is recomputed on every call, with the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reviews.hashCode()
      result = result * 37 + press_articles.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out of the text, so a response with no items prints as
    // GetSocialProofResponse{}.
    if (reviews.isNotEmpty()) result += """reviews=$reviews"""
    if (press_articles.isNotEmpty()) result += """press_articles=$press_articles"""
    return result.joinToString(prefix = "GetSocialProofResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    reviews: List<CustomerReview> = this.reviews,
    press_articles: List<PressArticle> = this.press_articles,
    unknownFields: ByteString = this.unknownFields,
  ): GetSocialProofResponse = GetSocialProofResponse(reviews, press_articles, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSocialProofResponse> = object :
        ProtoAdapter<GetSocialProofResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSocialProofResponse::class, 
      "type.googleapis.com/pnp.social_proof.v1.GetSocialProofResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/social_proof/v1/social_proof.proto"
    ) {
      // The sum is the unknown bytes plus, for every element, its tag, length prefix and body. An
      // empty list adds nothing.
      override fun encodedSize(`value`: GetSocialProofResponse): Int {
        var size = value.unknownFields.size
        size += CustomerReview.ADAPTER.asRepeated().encodedSizeWithTag(1, value.reviews)
        size += PressArticle.ADAPTER.asRepeated().encodedSizeWithTag(2, value.press_articles)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetSocialProofResponse) {
        CustomerReview.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reviews)
        PressArticle.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.press_articles)
        // Unrecognized bytes are re-emitted after the known fields, so a decode/encode round trip
        // keeps them.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output back to front, so these steps run in the opposite
      // order to the forward encode. The resulting bytes have tag 1, then tag 2, then the unknown
      // bytes, the same order the forward encode gives.
      override fun encode(writer: ReverseProtoWriter, `value`: GetSocialProofResponse) {
        writer.writeBytes(value.unknownFields)
        PressArticle.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.press_articles)
        CustomerReview.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reviews)
      }

      override fun decode(reader: ProtoReader): GetSocialProofResponse {
        val reviews = mutableListOf<CustomerReview>()
        val press_articles = mutableListOf<PressArticle>()
        // forEachTag visits each field in the input and returns the bytes collected by
        // readUnknownField. Interleaved tag 1 and tag 2 entries are still appended to their own
        // lists in order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reviews.add(CustomerReview.ADAPTER.decode(reader))
            2 -> press_articles.add(PressArticle.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSocialProofResponse(
          reviews = reviews,
          press_articles = press_articles,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through its own adapter, list lengths stay the same, and all
      // unknown bytes are dropped.
      override fun redact(`value`: GetSocialProofResponse): GetSocialProofResponse = value.copy(
        reviews = value.reviews.redactElements(CustomerReview.ADAPTER),
        press_articles = value.press_articles.redactElements(PressArticle.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
