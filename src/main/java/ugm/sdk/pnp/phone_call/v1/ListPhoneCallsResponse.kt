/*
 * Carries a list of PhoneCall messages as repeated field 1 and converts it to and from the proto3
 * wire form through the companion ADAPTER. Each element is encoded as its own tagged record by
 * PhoneCall.ADAPTER. Decoding gathers the elements into a mutable list and passes it to the
 * constructor, which stores it through immutableCopyOf. Unrecognised tags are kept in
 * unknownFields and written back on encode. equals, hashCode and copy work on the list and
 * unknownFields together.
 */
package ugm.sdk.pnp.phone_call.v1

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
import kotlin.collections.joinToString

/**
 * phone_calls here is a plain constructor parameter, not a property. The stored property is
 * declared below so the list can be passed through immutableCopyOf first.
 */
class ListPhoneCallsResponse(
    phone_calls: List<PhoneCall> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListPhoneCallsResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "ugm.sdk.pnp.phone_call.v1.PhoneCall#ADAPTER",
        jsonName = "phoneCalls",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The field name string is handed to immutableCopyOf along with the list, and what it returns
     * is what every other member reads.
     */
    val phone_calls: List<PhoneCall> = immutableCopyOf("phone_calls", phone_calls)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListPhoneCallsResponse) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares element by element in order, so the same calls in a different
        // order make the responses unequal.
        if (phone_calls != other.phone_calls) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed".
        // It folds in the list's hash, which depends on every PhoneCall's hash.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + phone_calls.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out entirely, so an empty response prints as
        // ListPhoneCallsResponse{}.
        if (phone_calls.isNotEmpty()) result += """phone_calls=$phone_calls"""
        return result.joinToString(prefix = "ListPhoneCallsResponse{", separator = ", ", postfix =
                "}")
    }

    fun copy(phone_calls: List<PhoneCall> = this.phone_calls, unknownFields: ByteString =
            this.unknownFields): ListPhoneCallsResponse = ListPhoneCallsResponse(phone_calls,
            unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListPhoneCallsResponse> = object : ProtoAdapter<ListPhoneCallsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListPhoneCallsResponse::class, 
            "type.googleapis.com/pnp.phone_call.v1.ListPhoneCallsResponse", 
            Syntax.PROTO_3, 
            null, 
            "pnp/phone_call/v1/phone_call.proto"
        ) {
            override fun encodedSize(value: ListPhoneCallsResponse): Int {
                var size = value.unknownFields.size
                // The repeated adapter sizes each element with its own tag, and an empty list adds
                // nothing. For example, two calls of 10 bytes each cost 1 tag + 1 length + 10 = 12
                // bytes apiece, 24 in all.
                size += PhoneCall.ADAPTER.asRepeated().encodedSizeWithTag(1, value.phone_calls)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListPhoneCallsResponse) {
                PhoneCall.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.phone_calls)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ListPhoneCallsResponse) {
                // ReverseProtoWriter writes from the end backwards, so unknown fields go first
                // here to land after the list, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                PhoneCall.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.phone_calls)
            }

            override fun decode(reader: ProtoReader): ListPhoneCallsResponse {
                // Must be mutable because each occurrence of tag 1 appends one element while the
                // stream is read.
                val phone_calls = mutableListOf<PhoneCall>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record decodes one PhoneCall and appends it, so list order
                        // follows wire order.
                        1 -> phone_calls.add(PhoneCall.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListPhoneCallsResponse(
                    phone_calls = phone_calls,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into every PhoneCall through its adapter and then drops this
            // message's unknown fields.
            override fun redact(value: ListPhoneCallsResponse): ListPhoneCallsResponse = value.copy(
                phone_calls = value.phone_calls.redactElements(PhoneCall.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
