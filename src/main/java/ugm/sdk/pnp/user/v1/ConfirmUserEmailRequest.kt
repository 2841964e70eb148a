/*
 * Wraps one email-confirmation token string as a proto3 message and moves it to and from protobuf
 * bytes through the ADAPTER object in the companion. equals, hashCode, toString and copy work only
 * from the token and the unknownFields bytes. ADAPTER sizes, writes and reads the token under tag
 * 1, and keeps any unrecognised tags in unknownFields so they survive a decode followed by an
 * encode. An empty token is the proto3 default and neither encode path writes it.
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

class ConfirmUserEmailRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "emailConfirmationToken",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val email_confirmation_token: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ConfirmUserEmailRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws on every call, so there is no builder; use copy to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConfirmUserEmailRequest) return false
        // unknownFields count toward equality, so two requests with the same token but different
        // retained unknown tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (email_confirmation_token != other.email_confirmation_token) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning "not computed yet". A message whose
        // real hash is 0 is recomputed on each call, which gives the same answer because both
        // inputs are immutable vals.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + email_confirmation_token.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """email_confirmation_token=${sanitize(email_confirmation_token)}"""
        return result.joinToString(prefix = "ConfirmUserEmailRequest{", separator = ", ", postfix = "}")
    }

    fun copy(email_confirmation_token: String = this.email_confirmation_token, unknownFields: ByteString =
            this.unknownFields): ConfirmUserEmailRequest = ConfirmUserEmailRequest(email_confirmation_token,
            unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ConfirmUserEmailRequest> = object : ProtoAdapter<ConfirmUserEmailRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            ConfirmUserEmailRequest::class, 
            "type.googleapis.com/pnp.user.v1.ConfirmUserEmailRequest", 
            Syntax.PROTO_3, 
            null, 
            "pnp/user/v1/user.proto"
        ) {
            // Must match exactly what encode writes: the unknown bytes plus the tagged token,
            // counted only when the token is non-empty. For a 5-byte token this is 1 key byte + 1
            // length byte + 5 = 7, plus unknownFields.size.
            override fun encodedSize(value: ConfirmUserEmailRequest): Int {
                var size = value.unknownFields.size
                if (value.email_confirmation_token != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.email_confirmation_token)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ConfirmUserEmailRequest) {
                if (value.email_confirmation_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.email_confirmation_token)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. Writing unknownFields first
            // therefore places them after the token in the finished bytes, which gives the same
            // layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ConfirmUserEmailRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.email_confirmation_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.email_confirmation_token)
            }

            override fun decode(reader: ProtoReader): ConfirmUserEmailRequest {
                var email_confirmation_token: String = ""
                // forEachTag visits each tag and returns the bytes of those handed to
                // readUnknownField. If tag 1 appears twice, the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> email_confirmation_token = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ConfirmUserEmailRequest(
                    email_confirmation_token = email_confirmation_token,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; the token is copied through unchanged.
            override fun redact(value: ConfirmUserEmailRequest): ConfirmUserEmailRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
