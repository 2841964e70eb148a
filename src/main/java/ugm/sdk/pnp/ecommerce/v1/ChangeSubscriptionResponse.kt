/*
 * Wraps an optional Subscription message under tag 1 as an immutable Wire message. Its companion
 * ADAPTER hands the nested field to Subscription.ADAPTER for sizing, encoding, decoding and
 * redaction. A null subscription is left out of the output and decodes back to null. Tags the
 * decoder does not recognise are collected into unknownFields and written out again after the
 * known field.
 */
package ugm.sdk.pnp.ecommerce.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ChangeSubscriptionResponse(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.ecommerce.v1.Subscription#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val subscription: Subscription? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChangeSubscriptionResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so instances are built with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChangeSubscriptionResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (subscription != other.subscription) return false
    return true
  }

  /**
   * Cached the same way as in other messages, where zero means not yet computed; a null
   * subscription adds 0, so an empty message hashes to the hash of its unknownFields alone.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (subscription?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null subscription is skipped, so an empty message prints as ChangeSubscriptionResponse{}.
    if (subscription != null) result += """subscription=$subscription"""
    return result.joinToString(prefix = "ChangeSubscriptionResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    subscription: Subscription? = this.subscription,
    unknownFields: ByteString = this.unknownFields,
  ): ChangeSubscriptionResponse = ChangeSubscriptionResponse(subscription, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChangeSubscriptionResponse> = object :
        ProtoAdapter<ChangeSubscriptionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChangeSubscriptionResponse::class, 
      "type.googleapis.com/pnp.ecommerce.v1.ChangeSubscriptionResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v1/ecommerce.proto"
    ) {
      override fun encodedSize(value: ChangeSubscriptionResponse): Int {
        var size = value.unknownFields.size
        // The nested size includes the tag and the length prefix that a length-delimited field
        // needs, and it must use the same null check as encode.
        if (value.subscription != null) size += Subscription.ADAPTER.encodedSizeWithTag(1,
            value.subscription)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ChangeSubscriptionResponse) {
        if (value.subscription != null) Subscription.ADAPTER.encodeWithTag(writer, 1,
            value.subscription)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so unknownFields go in first to end up after the
      // subscription bytes, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ChangeSubscriptionResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.subscription != null) Subscription.ADAPTER.encodeWithTag(writer, 1,
            value.subscription)
      }

      override fun decode(reader: ProtoReader): ChangeSubscriptionResponse {
        var subscription: Subscription? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the later decoded Subscription replaces the earlier
            // one.
            1 -> subscription = Subscription.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChangeSubscriptionResponse(
          subscription = subscription,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested message through Subscription.ADAPTER.redact, so its own
      // redaction rules apply; a null subscription stays null and unknownFields are cleared.
      override fun redact(value: ChangeSubscriptionResponse): ChangeSubscriptionResponse =
          value.copy(
        subscription = value.subscription?.let(Subscription.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
