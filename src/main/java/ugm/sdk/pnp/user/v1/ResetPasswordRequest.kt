/*
 * Holds one email string as a proto3 message and turns it to and from protobuf bytes through the
 * companion's ADAPTER. Decoding reads tag 1 into email and keeps every other tag as raw
 * unknown-field bytes, which encoding writes back out, so unrecognized data survives a round trip.
 * Equality, hashing and copy all cover both email and those bytes.
 */
package ugm.sdk.pnp.user.v1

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

class ResetPasswordRequest(
    email: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResetPasswordRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * With OMIT_IDENTITY, an empty string is the default and is never written to the wire.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val email: String = email

    /**
     * Always throws; build instances with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResetPasswordRequest) return false
        if (unknownFields != other.unknownFields) return false
        return email == other.email
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The hash is cached in the inherited hashCode field, where zero means "not yet computed",
        // so a message whose hash works out to zero is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + email.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString() = ArrayList<String>().apply {
        // Email passes through sanitize before it is printed.
        add("email=${sanitize(email)}")
    }.joinToString(prefix = "ResetPasswordRequest{", separator = ", ", postfix = "}")

    fun copy(
        email: String = this.email,
        unknownFields: ByteString = this.unknownFields,
    ): ResetPasswordRequest = ResetPasswordRequest(email, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ResetPasswordRequest> = object :
            ProtoAdapter<ResetPasswordRequest>(
                FieldEncoding.LENGTH_DELIMITED, 
                ResetPasswordRequest::class, 
                "type.googleapis.com/pnp.user.v1.ResetPasswordRequest", 
                Syntax.PROTO_3, 
                null, 
                "pnp/user/v1/auth.proto"
            ) {
            override fun encodedSize(value: ResetPasswordRequest): Int {
                var size = value.unknownFields.size
                // An empty email adds nothing, so an empty message with no unknown fields has size
                // 0.
                if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ResetPasswordRequest) {
                if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so writing unknownFields first still yields
            // email bytes before unknown bytes, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ResetPasswordRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
            }

            override fun decode(reader: ProtoReader): ResetPasswordRequest {
                var email: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each decode overwrites email and the
                        // last value wins.
                        1 -> email = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ResetPasswordRequest(
                    email = email,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops only the unknown fields; email is kept as is.
            override fun redact(value: ResetPasswordRequest): ResetPasswordRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
