/*
 * Wraps at most one Subscription message as a proto3 response, with a companion adapter that
 * handles wire conversion. A null subscription means the field is absent, and the encoders and
 * encodedSize then write nothing for it. When it is present, size, bytes and decoding are all
 * delegated to Subscription.ADAPTER, so the nested layout is handled there. Unknown tags are
 * gathered on decode and written back on encode. redact both clears the unknown bytes and redacts
 * the nested subscription through its own adapter.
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

/**
 * For this message-typed field, null is the absent state. A non-null but empty Subscription is
 * still written, as tag 1 followed by a zero length, which is 2 bytes.
 */
class SuspendSubscriptionResponse(
    @field:WireField(
        tag = 1,
        adapter = "ugm.sdk.pnp.ecommerce.v1.Subscription#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val subscription: Subscription? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SuspendSubscriptionResponse, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SuspendSubscriptionResponse> = object : ProtoAdapter<SuspendSubscriptionResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            SuspendSubscriptionResponse::class, 
            "type.googleapis.com/pnp.ecommerce.v1.SuspendSubscriptionResponse", 
            Syntax.PROTO_3, 
            null, 
            "pnp/ecommerce/v1/ecommerce.proto"
        ) {
            override fun encodedSize(value: SuspendSubscriptionResponse): Int {
                var size = value.unknownFields.size
                // For a nested message the size counts the tag, the length prefix and
                // Subscription's own encoded size.
                if (value.subscription != null) size += Subscription.ADAPTER.encodedSizeWithTag(1, value.subscription)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SuspendSubscriptionResponse) {
                if (value.subscription != null) Subscription.ADAPTER.encodeWithTag(writer, 1, value.subscription)
                writer.writeBytes(value.unknownFields)
            }

            // The steps run in mirror order of the forward encode because ReverseProtoWriter
            // prepends, so both writers produce the same byte order.
            override fun encode(writer: ReverseProtoWriter, value: SuspendSubscriptionResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.subscription != null) Subscription.ADAPTER.encodeWithTag(writer, 1, value.subscription)
            }

            override fun decode(reader: ProtoReader): SuspendSubscriptionResponse {
                var subscription: Subscription? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier decoded Subscription instead of
                        // merging with it.
                        1 -> subscription = Subscription.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SuspendSubscriptionResponse(subscription, unknownFields)
            }

            // The subscription is passed through Subscription.ADAPTER.redact only when present, so
            // a null stays null.
            override fun redact(value: SuspendSubscriptionResponse): SuspendSubscriptionResponse = value.copy(
                subscription = value.subscription?.let(Subscription.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SuspendSubscriptionResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (subscription != other.subscription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            // A null subscription contributes 0 to the hash. As with every cached hash here, a
            // computed value of 0 is recomputed on each call.
            result = unknownFields.hashCode() * 37 + (subscription?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null subscription is left out entirely, so such a response prints as empty braces.
        if (subscription != null) result += "subscription=$subscription"
        return result.joinToString(prefix = "SuspendSubscriptionResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        subscription: Subscription? = this.subscription,
        unknownFields: ByteString = this.unknownFields,
    ): SuspendSubscriptionResponse = SuspendSubscriptionResponse(subscription, unknownFields)
}
