/*
 * Holds two proto3 string fields, a recipient template and another email template, as an immutable
 * message that Wire's ProtoAdapter reads from and writes to the protobuf binary format. The
 * companion ADAPTER does all of the serialization. Its encodedSize and both encode methods skip
 * any field equal to the empty string, so a default value is never written. Its decode starts both
 * fields empty and fills them as tags 1 and 2 arrive. Any other tags are kept as unknownFields
 * bytes and written back out, so they survive a decode and re-encode round trip.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Response message for getting email templates
 */
class GetEmailTemplatesResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "recipientTemplate",
        schemaIndex = 0,
    )
    val recipient_template: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "otherEmailTemplate",
        schemaIndex = 1,
    )
    val other_email_template: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetEmailTemplatesResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances have to be made through the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two messages are equal only when both strings and the preserved unknown bytes all match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetEmailTemplatesResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (recipient_template != other.recipient_template) return false
        if (other_email_template != other.other_email_template) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
     * message whose hash really is 0 gets recomputed on every call, but the value is the same
     * because every field is immutable.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + recipient_template.hashCode()
            result = result * 37 + other_email_template.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Each string goes through Wire's sanitize before being joined into the output. The unknown
     * bytes are not printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """recipient_template=${sanitize(recipient_template)}"""
        result += """other_email_template=${sanitize(other_email_template)}"""
        return result.joinToString(prefix = "GetEmailTemplatesResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, including unknownFields.
     */
    fun copy(
        recipient_template: String = this.recipient_template,
        other_email_template: String = this.other_email_template,
        unknownFields: ByteString = this.unknownFields,
    ): GetEmailTemplatesResponse = GetEmailTemplatesResponse(
        recipient_template = recipient_template,
        other_email_template = other_email_template,
        unknownFields = unknownFields,
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetEmailTemplatesResponse> = object :
            ProtoAdapter<GetEmailTemplatesResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                GetEmailTemplatesResponse::class,
                "type.googleapis.com/pnp.perso_item.v1.GetEmailTemplatesResponse",
                Syntax.PROTO_3,
                null,
                "pnp/perso_item/v1/perso_item.proto"
            ) {
            // This must match exactly what encode writes: the unknown bytes plus each non-empty
            // field with its tag and length prefix. For example, a 5-character ASCII
            // recipient_template alone adds 1 tag byte, 1 length byte and 5 data bytes, for 7
            // bytes.
            override fun encodedSize(value: GetEmailTemplatesResponse): Int {
                var size = value.unknownFields.size
                if (value.recipient_template != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.recipient_template)
                if (value.other_email_template != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.other_email_template)
                return size
            }

            // Writes the fields in tag order and appends the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: GetEmailTemplatesResponse) {
                if (value.recipient_template != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.recipient_template)
                if (value.other_email_template != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.other_email_template)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so the steps run in reverse:
            // unknown bytes, then tag 2, then tag 1. The result is the same byte order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetEmailTemplatesResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.other_email_template != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.other_email_template)
                if (value.recipient_template != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.recipient_template)
            }

            // A tag that is absent leaves its field empty. If a tag appears more than once, the
            // last value read wins.
            override fun decode(reader: ProtoReader): GetEmailTemplatesResponse {
                var recipient_template: String = ""
                var other_email_template: String = ""
                // forEachTag visits every field in the input and returns the bytes of the fields
                // passed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> recipient_template = ProtoAdapter.STRING.decode(reader)
                        2 -> other_email_template = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetEmailTemplatesResponse(
                    recipient_template = recipient_template,
                    other_email_template = other_email_template,
                    unknownFields = unknownFields
                )
            }

            // Neither string is marked as redacted, so redaction only drops the unknown bytes.
            override fun redact(value: GetEmailTemplatesResponse): GetEmailTemplatesResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
