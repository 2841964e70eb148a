/*
 * Carries the data for creating a user (email, password, first and last name, and an optional date
 * of birth) as a proto3 message, with ADAPTER in the companion handling its wire format. The four
 * strings default to "" and are left off the wire when empty. date_of_birth is nullable, is
 * omitted only when null, and is encoded through ProtoAdapter.INSTANT. Decoding starts from these
 * defaults and overwrites whichever tags appear, so an absent field decodes back to its default.
 * Unrecognised tags are kept in unknownFields for re-encoding.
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
import java.time.Instant
import okio.ByteString

class CreateUserRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val email: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val password: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "firstName",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val first_name: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "lastName",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val last_name: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "dateOfBirth",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val date_of_birth: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateUserRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws on every call; derive changed instances with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateUserRequest) return false
        // Compares unknownFields first, then each field in declaration order. date_of_birth
        // compares Instant values, and two nulls count as equal.
        if (unknownFields != other.unknownFields) return false
        if (email != other.email) return false
        if (password != other.password) return false
        if (first_name != other.first_name) return false
        if (last_name != other.last_name) return false
        if (date_of_birth != other.date_of_birth) return false
        return true
    }

    /**
     * Cached in super.hashCode, with 0 as the "not computed" marker. Each field folds in as result
     * * 37 + its hash, and a null date_of_birth contributes 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + email.hashCode()
            result = result * 37 + password.hashCode()
            result = result * 37 + first_name.hashCode()
            result = result * 37 + last_name.hashCode()
            result = result * 37 + (date_of_birth?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """email=${sanitize(email)}"""
        result += """password=${sanitize(password)}"""
        result += """first_name=${sanitize(first_name)}"""
        result += """last_name=${sanitize(last_name)}"""
        // Unlike the strings, which always appear even when empty, a null date_of_birth is left
        // out of the text instead of printing null.
        if (date_of_birth != null) result += """date_of_birth=$date_of_birth"""
        return result.joinToString(prefix = "CreateUserRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so copy(email = x) changes only email and
     * keeps the other fields and unknownFields.
     */
    fun copy(
        email: String = this.email,
        password: String = this.password,
        first_name: String = this.first_name,
        last_name: String = this.last_name,
        date_of_birth: Instant? = this.date_of_birth,
        unknownFields: ByteString = this.unknownFields
    ): CreateUserRequest = CreateUserRequest(
        email,
        password,
        first_name,
        last_name,
        date_of_birth,
        unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CreateUserRequest> = object : ProtoAdapter<CreateUserRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            CreateUserRequest::class,
            "type.googleapis.com/pnp.user.v1.CreateUserRequest",
            Syntax.PROTO_3,
            null,
            "pnp/user/v1/user.proto"
        ) {
            override fun encodedSize(value: CreateUserRequest): Int {
                var size = value.unknownFields.size
                if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
                if (value.password != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.password)
                if (value.first_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.first_name)
                if (value.last_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.last_name)
                // INSTANT encodes as an embedded timestamp message of seconds and nanos, so its
                // size depends on the value rather than being fixed.
                if (value.date_of_birth != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5, value.date_of_birth)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CreateUserRequest) {
                if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
                if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password)
                if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.first_name)
                if (value.last_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.last_name)
                if (value.date_of_birth != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.date_of_birth)
                writer.writeBytes(value.unknownFields)
            }

            // Fields run from tag 5 down to tag 1, with unknownFields first, because the reverse
            // writer prepends. The finished bytes come out as tags 1 to 5 in ascending order
            // followed by unknownFields, identical to the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CreateUserRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.date_of_birth != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.date_of_birth)
                if (value.last_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.last_name)
                if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.first_name)
                if (value.password != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.password)
                if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
            }

            override fun decode(reader: ProtoReader): CreateUserRequest {
                var email: String = ""
                var password: String = ""
                var first_name: String = ""
                var last_name: String = ""
                var date_of_birth: Instant? = null
                // A tag seen twice keeps its last value. Any tag outside 1 to 5 is read by
                // readUnknownField, and its bytes are collected into the returned unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> email = ProtoAdapter.STRING.decode(reader)
                        2 -> password = ProtoAdapter.STRING.decode(reader)
                        3 -> first_name = ProtoAdapter.STRING.decode(reader)
                        4 -> last_name = ProtoAdapter.STRING.decode(reader)
                        5 -> date_of_birth = ProtoAdapter.INSTANT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateUserRequest(
                    email = email,
                    password = password,
                    first_name = first_name,
                    last_name = last_name,
                    date_of_birth = date_of_birth,
                    unknownFields = unknownFields
                )
            }

            // Clears unknownFields and passes a non-null date_of_birth through INSTANT's redact.
            // email, password and the two name strings are copied unchanged.
            override fun redact(value: CreateUserRequest): CreateUserRequest = value.copy(
                date_of_birth = value.date_of_birth?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
