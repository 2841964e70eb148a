/*
 * Wraps a list of Subscription messages for a protobuf response and moves it to and from the wire
 * format. The companion ADAPTER sizes, encodes, decodes and redacts the message. Its only field is
 * tag 1, written once per subscription. Bytes under any other tag survive a decode and encode
 * round trip in unknownFields, which also take part in equality and hashing.
 */
package ugm.sdk.pnp.ecommerce.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class ListSubscriptionsResponse(
  subscriptions: List<Subscription> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListSubscriptionsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.ecommerce.v1.Subscription#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Repeated fields have no omitted default beyond emptiness, so an empty list writes no bytes and
   * decodes back to an empty list.
   */
  public val subscriptions: List<Subscription> = immutableCopyOf("subscriptions", subscriptions)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin, and reaching it any other way always throws an AssertionError.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSubscriptionsResponse) return false
    // Retained unknown bytes are compared too, so equal subscription lists alone do not make two
    // responses equal.
    if (unknownFields != other.unknownFields) return false
    if (subscriptions != other.subscriptions) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is computed once and stored in the shared hashCode slot, where 0 stands for not
    // cached, so a true hash of 0 is recomputed every time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + subscriptions.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // With no subscriptions the output is just "ListSubscriptionsResponse{}".
    if (subscriptions.isNotEmpty()) result += """subscriptions=$subscriptions"""
    return result.joinToString(prefix = "ListSubscriptionsResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(subscriptions: List<Subscription> = this.subscriptions, unknownFields: ByteString
      = this.unknownFields): ListSubscriptionsResponse = ListSubscriptionsResponse(subscriptions,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListSubscriptionsResponse> =
        object : ProtoAdapter<ListSubscriptionsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListSubscriptionsResponse::class, 
      "type.googleapis.com/pnp.ecommerce.v1.ListSubscriptionsResponse", 
      PROTO_3, 
      null, 
      "pnp/ecommerce/v1/ecommerce.proto"
    ) {
      public override fun encodedSize(`value`: ListSubscriptionsResponse): Int {
        var size = value.unknownFields.size
        // Adds one tag and one length prefix per subscription to the unknown byte count, giving 0
        // extra for an empty list.
        size += Subscription.ADAPTER.asRepeated().encodedSizeWithTag(1, value.subscriptions)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ListSubscriptionsResponse) {
        Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.subscriptions)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ListSubscriptionsResponse) {
        // Unknown bytes are written first here because the reverse writer prepends, so they still
        // end up after the tag 1 entries.
        writer.writeBytes(value.unknownFields)
        Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.subscriptions)
      }

      public override fun decode(reader: ProtoReader): ListSubscriptionsResponse {
        // Kept null until the first tag 1, so orEmpty supplies the empty list when no subscription
        // was read.
        var subscriptions: MutableList<Subscription>? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> {
              if (subscriptions == null) {
                subscriptions = mutableListOf<  Subscription>()
              }
              // Each tag 1 occurrence decodes exactly one Subscription, and entries keep the order
              // in which they appear in the stream.
              subscriptions.add(Subscription.ADAPTER.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknown fields returned here are whatever readUnknownField buffered for tags other
        // than 1.
        return ListSubscriptionsResponse(
          subscriptions = subscriptions.orEmpty(),
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Each subscription goes through Subscription's own redaction, and the unknown bytes are
      // cleared, since their content cannot be checked.
      public override fun redact(`value`: ListSubscriptionsResponse): ListSubscriptionsResponse =
          value.copy(
        subscriptions = value.subscriptions.redactElements(Subscription.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
