/*
 * Holds one support chat reply as an immutable proto3 message: reply text, chat status, optional
 * refund and escalation details, a count of remaining messages and a resolution flag, plus any
 * bytes decode could not map to a field. The companion ADAPTER turns instances into bytes and
 * back. Its size and encode steps skip scalar fields that hold their default value and hand the
 * two nested messages to their own adapters. decode rebuilds an instance tag by tag. equals,
 * hashCode and toString cover every field, and copy is how a changed instance is made, because
 * newBuilder throws.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor default is the value the adapter leaves out when encoding and the value decode
 * starts from, so decoding zero bytes gives an instance equal to SendSupportChatMessageResponse().
 */
class SendSupportChatMessageResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val message: String = "",
    @field:WireField(
        tag = 2,
        adapter = "ugm.sdk.pnp.customer_support.v1.ChatStatus#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val status: ChatStatus = ChatStatus.CHAT_STATUS_UNSPECIFIED,
    @field:WireField(
        tag = 3,
        adapter = "ugm.sdk.pnp.customer_support.v1.RefundInfo#ADAPTER",
        jsonName = "refundInfo",
        schemaIndex = 2,
    )
    val refund_info: RefundInfo? = null,
    @field:WireField(
        tag = 4,
        adapter = "ugm.sdk.pnp.customer_support.v1.EscalationInfo#ADAPTER",
        jsonName = "escalationInfo",
        schemaIndex = 3,
    )
    val escalation_info: EscalationInfo? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "remainingMessages",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val remaining_messages: Int = 0,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "resolutionSuggested",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val resolution_suggested: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendSupportChatMessageResponse, Nothing>(ADAPTER, unknownFields) {
    // Hidden from Kotlin callers, and any call throws AssertionError, so use copy to change
    // fields.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    // unknownFields takes part in equality, so two replies with the same known fields but
    // different retained unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendSupportChatMessageResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (message != other.message) return false
        if (status != other.status) return false
        if (refund_info != other.refund_info) return false
        if (escalation_info != other.escalation_info) return false
        if (remaining_messages != other.remaining_messages) return false
        if (resolution_suggested != other.resolution_suggested) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means not yet computed. A combined
        // value that happens to be 0 is recomputed on every call, which still gives the same
        // answer.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + message.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + (refund_info?.hashCode() ?: 0)
            result = result * 37 + (escalation_info?.hashCode() ?: 0)
            result = result * 37 + remaining_messages.hashCode()
            result = result * 37 + resolution_suggested.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only message passes through sanitize. The enum, number and flag are printed with plain
        // string templates.
        result += """message=${sanitize(message)}"""
        result += """status=$status"""
        // A null nested message is left out of the text entirely, while scalar fields appear even
        // at their defaults.
        if (refund_info != null) result += """refund_info=$refund_info"""
        if (escalation_info != null) result += """escalation_info=$escalation_info"""
        result += """remaining_messages=$remaining_messages"""
        result += """resolution_suggested=$resolution_suggested"""
        return result.joinToString(prefix = "SendSupportChatMessageResponse{", separator = ", ",
            postfix = "}")
    }

    // Every parameter defaults to the current value, so retained unknownFields carry over unless a
    // caller passes a new ByteString.
    fun copy(
        message: String = this.message,
        status: ChatStatus = this.status,
        refund_info: RefundInfo? = this.refund_info,
        escalation_info: EscalationInfo? = this.escalation_info,
        remaining_messages: Int = this.remaining_messages,
        resolution_suggested: Boolean = this.resolution_suggested,
        unknownFields: ByteString = this.unknownFields,
    ): SendSupportChatMessageResponse = SendSupportChatMessageResponse(message, status, refund_info,
        escalation_info, remaining_messages, resolution_suggested, unknownFields)

    companion object {
        // @JvmField exposes the adapter to Java as a static field. The arguments give the
        // length-delimited wire type, the type URL, proto3 syntax and the schema file path.
        @JvmField
        val ADAPTER: ProtoAdapter<SendSupportChatMessageResponse> = object :
                ProtoAdapter<SendSupportChatMessageResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            SendSupportChatMessageResponse::class, 
            "type.googleapis.com/pnp.customer_support.v1.SendSupportChatMessageResponse", 
            Syntax.PROTO_3, 
            null, 
            "pnp/customer_support/v1/support_chat.proto"
        ) {
            override fun encodedSize(value: SendSupportChatMessageResponse): Int {
                // The size starts from the unknown bytes because both encode methods write them
                // verbatim. Each skip condition below must match encode exactly, or the declared
                // length will not match the bytes written.
                var size = value.unknownFields.size
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message)
                if (value.status != ChatStatus.CHAT_STATUS_UNSPECIFIED) size += ChatStatus.ADAPTER.encodedSizeWithTag(2, value.status)
                // The nested fields are not checked for null here. The nested adapter is relied on
                // to count nothing for a null value, and the same holds in both encode methods.
                size += RefundInfo.ADAPTER.encodedSizeWithTag(3, value.refund_info)
                size += EscalationInfo.ADAPTER.encodedSizeWithTag(4, value.escalation_info)
                if (value.remaining_messages != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.remaining_messages)
                if (value.resolution_suggested != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.resolution_suggested)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SendSupportChatMessageResponse) {
                // Fields are written in ascending tag order, and the retained unknown bytes come
                // last.
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
                if (value.status != ChatStatus.CHAT_STATUS_UNSPECIFIED) ChatStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
                RefundInfo.ADAPTER.encodeWithTag(writer, 3, value.refund_info)
                EscalationInfo.ADAPTER.encodeWithTag(writer, 4, value.escalation_info)
                if (value.remaining_messages != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.remaining_messages)
                if (value.resolution_suggested != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.resolution_suggested)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SendSupportChatMessageResponse) {
                // ReverseProtoWriter builds its output from the back, so the steps run in the
                // opposite order: unknown bytes first, then tags 6 down to 1. The resulting byte
                // layout is the same as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.resolution_suggested != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.resolution_suggested)
                if (value.remaining_messages != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.remaining_messages)
                EscalationInfo.ADAPTER.encodeWithTag(writer, 4, value.escalation_info)
                RefundInfo.ADAPTER.encodeWithTag(writer, 3, value.refund_info)
                if (value.status != ChatStatus.CHAT_STATUS_UNSPECIFIED) ChatStatus.ADAPTER.encodeWithTag(writer, 2, value.status)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
            }

            override fun decode(reader: ProtoReader): SendSupportChatMessageResponse {
                // The locals start at the constructor defaults, so a field absent from the input
                // keeps its default. A tag that appears twice keeps the later value.
                var message: String = ""
                var status: ChatStatus = ChatStatus.CHAT_STATUS_UNSPECIFIED
                var refund_info: RefundInfo? = null
                var escalation_info: EscalationInfo? = null
                var remaining_messages: Int = 0
                var resolution_suggested: Boolean = false
                // forEachTag calls the block once for each field in the message and returns the
                // unknown bytes gathered by readUnknownField and addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> message = ProtoAdapter.STRING.decode(reader)
                        // A status number with no ChatStatus constant does not fail the decode. It
                        // is kept as a varint unknown field under tag 2, status stays at its
                        // previous value, and the next encode writes the number back out through
                        // unknownFields.
                        2 -> try {
                            status = ChatStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> refund_info = RefundInfo.ADAPTER.decode(reader)
                        4 -> escalation_info = EscalationInfo.ADAPTER.decode(reader)
                        5 -> remaining_messages = ProtoAdapter.INT32.decode(reader)
                        6 -> resolution_suggested = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SendSupportChatMessageResponse(
                    message = message,
                    status = status,
                    refund_info = refund_info,
                    escalation_info = escalation_info,
                    remaining_messages = remaining_messages,
                    resolution_suggested = resolution_suggested,
                    unknownFields = unknownFields
                )
            }

            // Redaction runs each nested message through its own adapter's redact and drops all
            // unknown bytes. The scalar fields carry no redaction marking and are copied
            // unchanged.
            override fun redact(value: SendSupportChatMessageResponse): SendSupportChatMessageResponse = value.copy(
                refund_info = value.refund_info?.let(RefundInfo.ADAPTER::redact),
                escalation_info = value.escalation_info?.let(EscalationInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
