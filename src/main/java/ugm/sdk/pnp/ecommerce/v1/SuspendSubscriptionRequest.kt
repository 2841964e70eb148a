/*
 * Represents a proto3 request that carries a numeric id and a free-text reason, and supplies the
 * companion adapter that converts it to and from protobuf wire bytes. Each field is skipped on
 * encode while it holds its default (0 or the empty string). Decoding starts from those defaults
 * and overwrites them as tags 1 and 2 arrive. Any other tag is kept as raw unknown bytes and
 * written back out on encode. Equality, hashing and copy all include those unknown bytes, so two
 * requests with the same id and reason but different unknown bytes are not equal.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * id is declared UINT32 on the wire but held in a Kotlin Int, so wire values above Int.MAX_VALUE
 * decode as negative Ints. OMIT_IDENTITY marks both fields as left off the wire when they hold 0
 * or "".
 */
class SuspendSubscriptionRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val reason: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SuspendSubscriptionRequest, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SuspendSubscriptionRequest> = object : ProtoAdapter<SuspendSubscriptionRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            SuspendSubscriptionRequest::class, 
            "type.googleapis.com/pnp.ecommerce.v1.SuspendSubscriptionRequest", 
            Syntax.PROTO_3, 
            null, 
            "pnp/ecommerce/v1/ecommerce.proto"
        ) {
            override fun encodedSize(value: SuspendSubscriptionRequest): Int {
                var size = value.unknownFields.size
                // A UINT32 field costs one tag byte plus a 1–5 byte varint. For example, id 300
                // adds 1 + 2 = 3 bytes.
                if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
                // A string costs its tag, a varint length and its UTF-8 bytes. For example, reason
                // "late" adds 1 + 1 + 4 = 6 bytes. This size must match exactly what the forward
                // encode writes.
                if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SuspendSubscriptionRequest) {
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in
            // mirror order. The result is the same layout as the forward encoder: tag 1, then tag
            // 2, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: SuspendSubscriptionRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): SuspendSubscriptionRequest {
                var id = 0
                var reason = ""
                // forEachTag returns the bytes of every tag handed to readUnknownField. If a known
                // tag repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.UINT32.decode(reader)
                        2 -> reason = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SuspendSubscriptionRequest(id, reason, unknownFields)
            }

            // Only the unknown bytes are dropped; id and reason pass through redaction unchanged.
            override fun redact(value: SuspendSubscriptionRequest): SuspendSubscriptionRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Always throws, so new values are made with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SuspendSubscriptionRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false

        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // message whose real hash is 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode() * 37 + id.hashCode()
            result = result * 37 + reason.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "id=$id"
        // Both fields are printed even at their defaults; only reason goes through sanitize.
        result += "reason=${sanitize(reason)}"
        return result.joinToString(prefix = "SuspendSubscriptionRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: Int = this.id,
        reason: String = this.reason,
        unknownFields: ByteString = this.unknownFields,
    ): SuspendSubscriptionRequest = SuspendSubscriptionRequest(id, reason, unknownFields)
}
