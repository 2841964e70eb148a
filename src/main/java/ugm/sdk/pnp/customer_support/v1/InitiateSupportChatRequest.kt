/*
 * Models the request that opens a support chat as an immutable proto3 message, with its binary
 * codec in ADAPTER. Values go through encodedSize and encode, which skip fields still at their
 * proto3 defaults, and come back through decode, which rebuilds an instance and keeps unrecognised
 * tags in unknownFields. equals, hashCode and copy all carry unknownFields, so bytes from a newer
 * schema survive a decode, copy and re-encode round trip.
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
 * Request for initiating a new support chat session.
 */
class InitiateSupportChatRequest(
    /**
     * Platform of the app
     */
    @field:WireField(
        tag = 1,
        adapter = "ugm.sdk.pnp.customer_support.v1.Platform#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val platform: Platform = Platform.PLATFORM_UNSPECIFIED,
    /**
     * App version
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "appVersion",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val app_version: String = "",
    /**
     * Initial message
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "initialMessage",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val initial_message: String = "",
    /**
     * Idempotency key
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "idempotencyKey",
        schemaIndex = 3,
    )
    val idempotency_key: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<InitiateSupportChatRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; make modified instances with copy instead.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal only when every field and the preserved unknown bytes match, so otherwise identical
     * messages with different unknown tags compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InitiateSupportChatRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (platform != other.platform) return false
        if (app_version != other.app_version) return false
        if (initial_message != other.initial_message) return false
        if (idempotency_key != other.idempotency_key) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
     * hash that really is 0 is simply recomputed on each call, which gives the same value because
     * the fields never change.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + platform.hashCode()
            result = result * 37 + app_version.hashCode()
            result = result * 37 + initial_message.hashCode()
            // A null key contributes 0, as Kotlin's hashCode on a null reference returns 0.
            result = result * 37 + idempotency_key.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Every field except idempotency_key is printed even at its default; the key appears only when
     * non-null.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """platform=$platform"""
        result += """app_version=${sanitize(app_version)}"""
        result += """initial_message=${sanitize(initial_message)}"""
        if (idempotency_key != null) result += """idempotency_key=${sanitize(idempotency_key)}"""
        return result.joinToString(prefix = "InitiateSupportChatRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so callers name only the fields to change and
     * get a new instance.
     */
    fun copy(
        platform: Platform = this.platform,
        app_version: String = this.app_version,
        initial_message: String = this.initial_message,
        idempotency_key: String? = this.idempotency_key,
        unknownFields: ByteString = this.unknownFields,
    ): InitiateSupportChatRequest = InitiateSupportChatRequest(platform, app_version, initial_message,
        idempotency_key, unknownFields)

    companion object {
        // Codec shared by Message and by callers; @JvmField exposes it to Java as a plain static
        // field.
        @JvmField
        public val ADAPTER: ProtoAdapter<InitiateSupportChatRequest> = object : ProtoAdapter<InitiateSupportChatRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            InitiateSupportChatRequest::class, 
            "type.googleapis.com/pnp.customer_support.v1.InitiateSupportChatRequest", 
            Syntax.PROTO_3, 
            null, 
            "pnp/customer_support/v1/support_chat.proto"
        ) {
            // Must agree byte for byte with both encode methods, since length prefixes rely on it.
            // Example: platform unspecified, app_version "1.2", initial_message empty, key null
            // gives 5 bytes: one tag byte, one length byte and three characters.
            override fun encodedSize(`value`: InitiateSupportChatRequest): Int {
                var size = value.unknownFields.size
                if (value.platform != Platform.PLATFORM_UNSPECIFIED) size += Platform.ADAPTER.encodedSizeWithTag(1, value.platform)
                if (value.app_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_version)
                if (value.initial_message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.initial_message)
                // No default check here: a null key adds nothing, but an empty key still costs 2
                // bytes (tag and zero length), so null and empty stay distinct on the wire.
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.idempotency_key)
                return size
            }

            // Known fields go out in ascending tag order, with the preserved unknown bytes
            // appended last.
            override fun encode(writer: ProtoWriter, `value`: InitiateSupportChatRequest) {
                if (value.platform != Platform.PLATFORM_UNSPECIFIED) Platform.ADAPTER.encodeWithTag(writer, 1, value.platform)
                if (value.app_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_version)
                if (value.initial_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.initial_message)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.idempotency_key)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields are written in
            // descending order with unknown bytes first; the finished output matches the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, `value`: InitiateSupportChatRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.idempotency_key)
                if (value.initial_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.initial_message)
                if (value.app_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_version)
                if (value.platform != Platform.PLATFORM_UNSPECIFIED) Platform.ADAPTER.encodeWithTag(writer, 1, value.platform)
            }

            // Each field starts at its proto3 default, so a tag missing from the input leaves the
            // default; a tag seen twice keeps the last value.
            override fun decode(reader: ProtoReader): InitiateSupportChatRequest {
                var platform: Platform = Platform.PLATFORM_UNSPECIFIED
                var app_version: String = ""
                var initial_message: String = ""
                var idempotency_key: String? = null
                // forEachTag returns everything sent to readUnknownField or addUnknownField as the
                // unknownFields bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unknown enum number is not an error: platform stays
                        // PLATFORM_UNSPECIFIED and the raw number is kept as an unknown varint
                        // field, so an incoming 99 is written back on re-encode.
                        1 -> try {
                            platform = Platform.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> app_version = ProtoAdapter.STRING.decode(reader)
                        3 -> initial_message = ProtoAdapter.STRING.decode(reader)
                        4 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InitiateSupportChatRequest(
                    platform = platform,
                    app_version = app_version,
                    initial_message = initial_message,
                    idempotency_key = idempotency_key,
                    unknownFields = unknownFields,
                )
            }

            // Redaction only drops unknownFields; initial_message and idempotency_key are copied
            // through unchanged.
            override fun redact(`value`: InitiateSupportChatRequest): InitiateSupportChatRequest = value.copy(unknownFields = ByteString.EMPTY)
        }

        // Fixed version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
