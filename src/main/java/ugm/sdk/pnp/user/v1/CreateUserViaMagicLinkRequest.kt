/*
 * Holds the fields of a request that creates a user from a magic-link token, and converts it to
 * and from protobuf bytes through its companion ADAPTER. Decoding reads tags into local defaults
 * and builds an immutable instance. Encoding skips string fields that are empty and a date of
 * birth that is null, but writes the idempotency key whenever it is non-null, even when empty.
 * encodedSize and both encode methods must apply the same skip rules so the computed length
 * matches the bytes written. Tags the adapter does not know are kept in unknownFields, which copy
 * and equality carry, and are written back after the known fields.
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
import com.squareup.wire.`internal`.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Request for creating a user from a magic-link token.
 */
class CreateUserViaMagicLinkRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val token: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "firstName",
        schemaIndex = 1,
    )
    val first_name: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lastName",
        schemaIndex = 2,
    )
    val last_name: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "dateOfBirth",
        schemaIndex = 3,
    )
    val date_of_birth: Instant? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "ageRange",
        schemaIndex = 4,
    )
    val age_range: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "idempotencyKey",
        schemaIndex = 5,
    )
    val idempotency_key: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateUserViaMagicLinkRequest, Nothing>(ADAPTER, unknownFields) {
    // Hidden from Kotlin callers and always throws, so copy is the way to derive a changed
    // instance.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two requests are equal only when every field and the preserved unknown bytes match; a token
    // left at its default and one set to "" compare equal, since both are the empty string.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateUserViaMagicLinkRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        if (first_name != other.first_name) return false
        if (last_name != other.last_name) return false
        if (date_of_birth != other.date_of_birth) return false
        if (age_range != other.age_range) return false
        if (idempotency_key != other.idempotency_key) return false
        return true
    }

    // Caches the result in the inherited hashCode field, where 0 means not yet computed, so a hash
    // that really comes out as 0 is recomputed on every call. Each field is folded in with a
    // factor of 37, and null optional fields contribute 0.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + token.hashCode()
            result = result * 37 + first_name.hashCode()
            result = result * 37 + last_name.hashCode()
            result = result * 37 + (date_of_birth?.hashCode() ?: 0)
            result = result * 37 + age_range.hashCode()
            result = result * 37 + (idempotency_key?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Every string field is listed through sanitize even when empty, while the date of birth and
    // the idempotency key appear only when they are non-null.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """token=${sanitize(token)}"""
        result += """first_name=${sanitize(first_name)}"""
        result += """last_name=${sanitize(last_name)}"""
        if (date_of_birth != null) result += """date_of_birth=$date_of_birth"""
        result += """age_range=${sanitize(age_range)}"""
        if (idempotency_key != null) result += """idempotency_key=${sanitize(idempotency_key)}"""
        return result.joinToString(prefix = "CreateUserViaMagicLinkRequest{", separator = ", ", postfix = "}")
    }

    // Each argument defaults to this instance's value, so copy(age_range = x) changes one field
    // and keeps the rest, including the unknown bytes.
    fun copy(
        token: String = this.token,
        first_name: String = this.first_name,
        last_name: String = this.last_name,
        date_of_birth: Instant? = this.date_of_birth,
        age_range: String = this.age_range,
        idempotency_key: String? = this.idempotency_key,
        unknownFields: ByteString = this.unknownFields,
    ): CreateUserViaMagicLinkRequest = CreateUserViaMagicLinkRequest(token, first_name, last_name, date_of_birth,
        age_range, idempotency_key, unknownFields)

    companion object {
        // Shared codec passed to the Message base: length-delimited on the wire, with proto3
        // rules, and registered with the message's type URL and its .proto source path.
        @JvmField
        @Suppress("CAST_NEVER_SUCCEEDS")
        val ADAPTER: ProtoAdapter<CreateUserViaMagicLinkRequest> = object :
                ProtoAdapter<CreateUserViaMagicLinkRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreateUserViaMagicLinkRequest::class, 
            "type.googleapis.com/pnp.user.v1.CreateUserViaMagicLinkRequest", 
            Syntax.PROTO_3, 
            null, 
            "pnp/user/v1/magic_link.proto"
        ) {
            // Must predict exactly the bytes encode writes. For example, token = "abc" costs one
            // key byte, one length byte and three character bytes, so 5 bytes in total.
            override fun encodedSize(value: CreateUserViaMagicLinkRequest): Int {
                var size = value.unknownFields.size
                if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
                if (value.first_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.first_name)
                if (value.last_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_name)
                if (value.date_of_birth != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4,
                        value.date_of_birth)
                if (value.age_range != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.age_range)
                // The STRING adapter adds nothing for a null value, so only a non-null key counts
                // here; an empty key still costs two bytes, one for the key and one for the zero
                // length.
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.idempotency_key)
                return size
            }

            // Writes the known fields in ascending tag order and then the unknown bytes, so
            // re-encoding a decoded message keeps the fields it did not recognise.
            override fun encode(writer: ProtoWriter, value: CreateUserViaMagicLinkRequest) {
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name)
                if (value.last_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_name)
                if (value.date_of_birth != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.date_of_birth)
                if (value.age_range != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.age_range)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.idempotency_key)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards, so these steps run in
            // the opposite order to the forward encode; the finished bytes match it, with tags 1
            // to 6 first and the unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: CreateUserViaMagicLinkRequest) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.idempotency_key)
                if (value.age_range != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.age_range)
                if (value.date_of_birth != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.date_of_birth)
                if (value.last_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_name)
                if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
            }

            // Each field starts at its proto3 default, so an absent tag yields "" or null; a tag
            // seen twice keeps the last value read.
            override fun decode(reader: ProtoReader): CreateUserViaMagicLinkRequest {
                var token: String = ""
                var first_name: String = ""
                var last_name: String = ""
                var date_of_birth: Instant? = null
                var age_range: String = ""
                var idempotency_key: String? = null
                // forEachTag reads until the message ends and returns the bytes of every tag sent
                // to readUnknownField, which become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> token = ProtoAdapter.STRING.decode(reader)
                        2 -> first_name = ProtoAdapter.STRING.decode(reader)
                        3 -> last_name = ProtoAdapter.STRING.decode(reader)
                        4 -> date_of_birth = ProtoAdapter.INSTANT.decode(reader)
                        5 -> age_range = ProtoAdapter.STRING.decode(reader)
                        6 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreateUserViaMagicLinkRequest(
                    token = token,
                    first_name = first_name,
                    last_name = last_name,
                    date_of_birth = date_of_birth,
                    age_range = age_range,
                    idempotency_key = idempotency_key,
                    unknownFields = unknownFields
                )
            }

            // Replaces the date of birth with its adapter's redacted form and drops the unknown
            // bytes; the token, the names, the age range and the idempotency key pass through
            // unchanged.
            override fun redact(value: CreateUserViaMagicLinkRequest): CreateUserViaMagicLinkRequest =
                    value.copy(
                date_of_birth = value.date_of_birth?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed version id used if the message is Java-serialized.
        private const val serialVersionUID: Long = 0L
    }
}
