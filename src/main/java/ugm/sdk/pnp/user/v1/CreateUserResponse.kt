/*
 * Holds the optional results of creating a user, an AuthResponse and a User, as an immutable
 * proto3 message, and converts it to and from protobuf bytes. Instances come from the constructor
 * or copy, because newBuilder always throws. The companion ADAPTER does all the wire work. Encode
 * writes field 1, then field 2, then any unknown bytes. Decode fills the fields tag by tag and
 * keeps tags it does not recognise as unknownFields. Redact drops those unknown bytes and redacts
 * both nested messages.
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
import okio.ByteString

/**
 * Both fields use OMIT_IDENTITY, so a null field is left out of the encoded bytes entirely.
 * unknownFields keeps unrecognised tags so they survive a decode followed by a re-encode.
 */
class CreateUserResponse(
    @field:WireField(
        tag = 1,
        adapter = "ugm.sdk.pnp.user.v1.AuthResponse#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "authResponse",
        schemaIndex = 0,
    )
    val auth_response: AuthResponse? = null,
    @field:WireField(
        tag = 2,
        adapter = "ugm.sdk.pnp.user.v1.User#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val user: User? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateUserResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateUserResponse) return false
        // Unknown bytes count toward equality, so two responses with the same auth_response and
        // user but different unrecognised fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (auth_response != other.auth_response) return false
        if (user != other.user) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and zero means not yet computed. With both fields null
        // the value is the unknownFields hash times 37 times 37, that is times 1369. A result that
        // happens to be zero is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (auth_response?.hashCode() ?: 0)
            result = result * 37 + (user?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are skipped, so a response with only user set prints as
        // CreateUserResponse{user=...}.
        if (auth_response != null) result += """auth_response=$auth_response"""
        if (user != null) result += """user=$user"""
        return result.joinToString(prefix = "CreateUserResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        auth_response: AuthResponse? = this.auth_response,
        user: User? = this.user,
        unknownFields: ByteString = this.unknownFields,
    ): CreateUserResponse = CreateUserResponse(auth_response, user, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CreateUserResponse> = object :
            ProtoAdapter<CreateUserResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                CreateUserResponse::class,
                "type.googleapis.com/pnp.user.v1.CreateUserResponse",
                Syntax.PROTO_3,
                null,
                "pnp/user/v1/user.proto"
            ) {
            // This size must agree byte for byte with both encode overrides: the unknown bytes
            // plus each present field's tagged size, with null fields adding nothing.
            override fun encodedSize(value: CreateUserResponse): Int {
                var size = value.unknownFields.size
                if (value.auth_response != null) size += AuthResponse.ADAPTER.encodedSizeWithTag(1, value.auth_response)
                if (value.user != null) size += User.ADAPTER.encodedSizeWithTag(2, value.user)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CreateUserResponse) {
                if (value.auth_response != null) AuthResponse.ADAPTER.encodeWithTag(writer, 1, value.auth_response)
                if (value.user != null) User.ADAPTER.encodeWithTag(writer, 2, value.user)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer back to front, so the parts are written in the
            // opposite order. The finished bytes still read field 1, field 2, then unknown fields,
            // the same as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: CreateUserResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.user != null) User.ADAPTER.encodeWithTag(writer, 2, value.user)
                if (value.auth_response != null) AuthResponse.ADAPTER.encodeWithTag(writer, 1, value.auth_response)
            }

            override fun decode(reader: ProtoReader): CreateUserResponse {
                var auth_response: AuthResponse? = null
                var user: User? = null
                // forEachTag returns the bytes of every tag sent to readUnknownField. If a known
                // tag appears twice, the later decoded value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> auth_response = AuthResponse.ADAPTER.decode(reader)
                        2 -> user = User.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateUserResponse(
                    auth_response = auth_response,
                    user = user,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are redacted by their own adapters, and unknown bytes are dropped
            // because nothing is known about their content.
            override fun redact(value: CreateUserResponse): CreateUserResponse = value.copy(
                auth_response = value.auth_response?.let(AuthResponse.ADAPTER::redact),
                user = value.user?.let(User.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
