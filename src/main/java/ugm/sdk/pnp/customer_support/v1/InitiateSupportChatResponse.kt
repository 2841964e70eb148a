/*
 * Models the reply to a chat-opening request as an immutable proto3 message, with its binary codec
 * in ADAPTER. encodedSize and both encode methods write only fields that differ from their
 * defaults, or are non-null for the timestamp, while decode fills defaults for absent tags and
 * gathers unrecognised ones into unknownFields. equals, hashCode and copy include unknownFields,
 * so unknown data survives decode, copy and re-encode; redact is the one path that removes it.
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
import java.time.Instant
import okio.ByteString

/**
 * Response with initial chat details
 */
class InitiateSupportChatResponse(
    /**
     * Chat session ID
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "chatId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val chat_id: String = "",
    /**
     * Initial message
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val message: String = "",
    /**
     * Initial chat status
     */
    @field:WireField(
        tag = 3,
        adapter = "ugm.sdk.pnp.customer_support.v1.ChatStatus#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val status: ChatStatus = ChatStatus.CHAT_STATUS_UNSPECIFIED,
    /**
     * Timestamp when chat was created
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "createdAt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val created_at: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<InitiateSupportChatResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use copy to derive changed instances.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes take part in equality, so two responses with the same chat details but
     * different unknown tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InitiateSupportChatResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (chat_id != other.chat_id) return false
        if (message != other.message) return false
        if (status != other.status) return false
        if (created_at != other.created_at) return false
        return true
    }

    /**
     * Computed once and cached in the inherited hashCode field; 0 marks not yet computed, so a
     * true hash of 0 is recomputed each time with the same result.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + chat_id.hashCode()
            result = result * 37 + message.hashCode()
            result = result * 37 + status.hashCode()
            // A null created_at contributes 0 to the hash.
            result = result * 37 + created_at.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * chat_id and message go through sanitize; created_at is listed only when set, status always.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """chat_id=${sanitize(chat_id)}"""
        result += """message=${sanitize(message)}"""
        result += """status=$status"""
        if (created_at != null) result += """created_at=$created_at"""
        return result.joinToString(prefix = "InitiateSupportChatResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep this instance's values; the original is left as is.
     */
    fun copy(
        chat_id: String = this.chat_id,
        message: String = this.message,
        status: ChatStatus = this.status,
        created_at: Instant? = this.created_at,
        unknownFields: ByteString = this.unknownFields,
    ): InitiateSupportChatResponse = InitiateSupportChatResponse(chat_id, message, status, created_at, unknownFields)

    companion object {
        // Codec shared by Message and callers; @JvmField makes it a static field for Java.
        @JvmField
        public val ADAPTER: ProtoAdapter<InitiateSupportChatResponse> = object : ProtoAdapter<InitiateSupportChatResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            InitiateSupportChatResponse::class, 
            "type.googleapis.com/pnp.customer_support.v1.InitiateSupportChatResponse", 
            Syntax.PROTO_3, 
            null, 
            "pnp/customer_support/v1/support_chat.proto"
        ) {
            // Has to match the bytes both encode methods produce. Example: chat_id "c1" with every
            // other field at its default gives 4 bytes: tag byte, length byte and two characters.
            override fun encodedSize(`value`: InitiateSupportChatResponse): Int {
                var size = value.unknownFields.size
                if (value.chat_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.chat_id)
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                if (value.status != ChatStatus.CHAT_STATUS_UNSPECIFIED) size += ChatStatus.ADAPTER.encodedSizeWithTag(3, value.status)
                // created_at is nullable rather than defaulted, so null adds nothing and any
                // non-null Instant, even the epoch, is counted as a Timestamp field.
                size += ProtoAdapter.INSTANT.encodedSizeWithTag(4, value.created_at)
                return size
            }

            // Ascending tag order, with the kept unknown bytes last.
            override fun encode(writer: ProtoWriter, `value`: InitiateSupportChatResponse) {
                if (value.chat_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.chat_id)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                if (value.status != ChatStatus.CHAT_STATUS_UNSPECIFIED) ChatStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
                ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.created_at)
                writer.writeBytes(value.unknownFields)
            }

            // Writes in reverse because ReverseProtoWriter builds output from the end; the
            // resulting bytes equal the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: InitiateSupportChatResponse) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.created_at)
                if (value.status != ChatStatus.CHAT_STATUS_UNSPECIFIED) ChatStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                if (value.chat_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.chat_id)
            }

            // Absent tags leave defaults: empty strings, CHAT_STATUS_UNSPECIFIED and a null
            // created_at; a repeated tag keeps its last value.
            override fun decode(reader: ProtoReader): InitiateSupportChatResponse {
                var chat_id: String = ""
                var message: String = ""
                var status: ChatStatus = ChatStatus.CHAT_STATUS_UNSPECIFIED
                var created_at: Instant? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> chat_id = ProtoAdapter.STRING.decode(reader)
                        2 -> message = ProtoAdapter.STRING.decode(reader)
                        // A status number missing from ChatStatus keeps status at
                        // CHAT_STATUS_UNSPECIFIED and stores the raw number as an unknown varint,
                        // so it is written back on re-encode.
                        3 -> try {
                            status = ChatStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> created_at = ProtoAdapter.INSTANT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InitiateSupportChatResponse(
                    chat_id = chat_id,
                    message = message,
                    status = status,
                    created_at = created_at,
                    unknownFields = unknownFields,
                )
            }

            // Drops unknownFields and passes created_at through INSTANT's redact, leaving null as
            // null; chat_id, message and status are kept.
            override fun redact(`value`: InitiateSupportChatResponse): InitiateSupportChatResponse = value.copy(
                created_at = value.created_at?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
