/*
 * Holds one page of recipient results: a list of Recipient messages plus a token for fetching the
 * next page, as a proto3 message. The companion ADAPTER turns bytes into an instance and back.
 * decode collects fields into locals before building an immutable object, and encode and
 * encodedSize must skip the same empty token so sizes match the written bytes. Equality, hashing
 * and copy all include unknownFields, so bytes from unrecognized tags survive a decode, copy and
 * encode round trip.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ListRecipientsResponse(
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "nextPageToken",
        schemaIndex = 0,
    )
    val next_page_token: String = "",
    recipients: List<Recipient> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListRecipientsResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "ugm.sdk.pnp.recipient.v1.Recipient#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * The repeated field is declared in the class body so the constructor argument goes through
     * immutableCopyOf before it is stored.
     */
    val recipients: List<Recipient> = immutableCopyOf("recipients", recipients)

    /**
     * Always throws, so new values must come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListRecipientsResponse) return false
        // Unknown fields count toward equality, so two messages with the same token and recipients
        // but different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (next_page_token != other.next_page_token) return false
        if (recipients != other.recipients) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, and 0 means not yet computed, so a message whose
        // real hash is 0 recomputes it on every call.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + next_page_token.hashCode()
        result = result * 37 + recipients.hashCode()
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The token is always printed, even when empty, but recipients appear only when the list
        // is non-empty.
        result += """next_page_token=${sanitize(next_page_token)}"""
        if (recipients.isNotEmpty()) result += """recipients=$recipients"""
        return result.joinToString(prefix = "ListRecipientsResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        next_page_token: String = this.next_page_token,
        recipients: List<Recipient> = this.recipients,
        unknownFields: ByteString = this.unknownFields,
    ): ListRecipientsResponse = ListRecipientsResponse(next_page_token, recipients, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListRecipientsResponse> = object : ProtoAdapter<ListRecipientsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListRecipientsResponse::class, 
            "type.googleapis.com/pnp.recipient.v1.ListRecipientsResponse", 
            Syntax.PROTO_3, 
            null, 
            "pnp/recipient/v1/recipient.proto"
        ) {
            override fun encodedSize(value: ListRecipientsResponse): Int {
                var size = value.unknownFields.size
                // Under proto3 an empty token is the default and is not written, so this check
                // must match the one in both encode methods.
                if (value.next_page_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.next_page_token)
                size += Recipient.ADAPTER.asRepeated().encodedSizeWithTag(1, value.recipients)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListRecipientsResponse) {
                if (value.next_page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.next_page_token)
                Recipient.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.recipients)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields go in reverse. The final
            // bytes then read token, recipients, unknown fields, the same as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ListRecipientsResponse) {
                writer.writeBytes(value.unknownFields)
                Recipient.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.recipients)
                if (value.next_page_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.next_page_token)
            }

            override fun decode(reader: ProtoReader): ListRecipientsResponse {
                var next_page_token: String = ""
                val recipients = mutableListOf<Recipient>()
                // forEachTag returns the bytes of any tags that readUnknownField keeps. A repeated
                // tag 4 overwrites the token, so the last value wins, while each tag 1 appends one
                // recipient.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  4 -> next_page_token = ProtoAdapter.STRING.decode(reader)
                  1 -> recipients.add(Recipient.ADAPTER.decode(reader))
                  else -> reader.readUnknownField(tag)
                }
                }
                return ListRecipientsResponse(
                  next_page_token = next_page_token,
                  recipients = recipients,
                  unknownFields = unknownFields
                )
            }

            // Redaction keeps the token, redacts each recipient through its own adapter, and drops
            // unknown fields.
            override fun redact(value: ListRecipientsResponse): ListRecipientsResponse = value.copy(
                recipients = value.recipients.redactElements(Recipient.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
