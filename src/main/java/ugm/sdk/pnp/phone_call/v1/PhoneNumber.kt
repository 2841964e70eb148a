/*
 * Holds three proto3 string fields and converts them to and from protobuf bytes through the
 * ADAPTER object in its companion. Instances never change after construction, and because
 * newBuilder always throws, copy is the way to derive a changed one. encodedSize and both encode
 * methods follow one rule: every empty string is skipped. decode rebuilds an instance from the
 * tags it finds and keeps unknown tags in unknownFields. UpdatePhoneCallRequest nests this message
 * under its tag 3 through the same ADAPTER.
 */
package ugm.sdk.pnp.phone_call.v1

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
 * Each field defaults to an empty string, which proto3 does not write, so PhoneNumber(country_code
 * = "") and PhoneNumber() encode to the same bytes and compare equal.
 */
class PhoneNumber(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "countryCode",
        schemaIndex = 0,
    )
    public val country_code: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "countryCallingCode",
        schemaIndex = 1,
    )
    public val country_calling_code: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "basePhoneNumber",
        schemaIndex = 2,
    )
    public val base_phone_number: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PhoneNumber, Nothing>(ADAPTER, unknownFields) {
    /**
     * Calling this always throws AssertionError, so build changed instances with copy.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PhoneNumber) return false
        // unknownFields take part in equality, so two numbers with the same three strings differ
        // if only one was decoded with extra tags.
        if (unknownFields != other.unknownFields) return false
        if (country_code != other.country_code) return false
        if (country_calling_code != other.country_calling_code) return false
        if (base_phone_number != other.base_phone_number) return false
        return true
    }

    public override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message, where 0 means not yet computed, so a
        // hash that really works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + country_code.hashCode()
            result = result * 37 + country_calling_code.hashCode()
            result = result * 37 + base_phone_number.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """country_code=${sanitize(country_code)}"""
        result += """country_calling_code=${sanitize(country_calling_code)}"""
        result += """base_phone_number=${sanitize(base_phone_number)}"""
        return result.joinToString(prefix = "PhoneNumber{", separator = ", ", postfix = "}")
    }

    public fun copy(
        country_code: String = this.country_code,
        country_calling_code: String = this.country_calling_code,
        base_phone_number: String = this.base_phone_number,
        unknownFields: ByteString = this.unknownFields,
    ): PhoneNumber = PhoneNumber(country_code, country_calling_code, base_phone_number, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PhoneNumber> = object : ProtoAdapter<PhoneNumber>(
            FieldEncoding.LENGTH_DELIMITED,
            PhoneNumber::class,
            "type.googleapis.com/pnp.phone_call.v1.PhoneNumber",
            Syntax.PROTO_3,
            null,
            "pnp/phone_call/v1/phone_call.proto"
        ) {
            // This must match encode byte for byte, because a parent such as
            // UpdatePhoneCallRequest uses it to write the length prefix of the nested bytes. For
            // example, country_calling_code "1" alone takes one key byte, one length byte and one
            // data byte, 3 bytes in all.
            public override fun encodedSize(`value`: PhoneNumber): Int {
                var size = value.unknownFields.size
                if (value.country_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.country_code)
                if (value.country_calling_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.country_calling_code)
                if (value.base_phone_number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                        value.base_phone_number)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: PhoneNumber) {
                // Under OMIT_IDENTITY, PhoneNumber("", "1", "") writes only tag 2. Known tags go
                // out in ascending order and unknown fields go last.
                if (value.country_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country_code)
                if (value.country_calling_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.country_calling_code)
                if (value.base_phone_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.base_phone_number)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: PhoneNumber) {
                // ReverseProtoWriter fills its buffer from the end toward the start. Writing the
                // unknown fields first, then tags 3, 2 and 1, yields the same byte order as the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.base_phone_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.base_phone_number)
                if (value.country_calling_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.country_calling_code)
                if (value.country_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country_code)
            }

            public override fun decode(reader: ProtoReader): PhoneNumber {
                // These "" defaults stand for tags missing from the input, which matches the
                // fields skipped on encode.
                var country_code: String = ""
                var country_calling_code: String = ""
                var base_phone_number: String = ""
                // forEachTag runs the lambda once per tag read and returns the bytes gathered by
                // readUnknownField. A repeated tag overwrites its variable, so the last occurrence
                // wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> country_code = ProtoAdapter.STRING.decode(reader)
                        2 -> country_calling_code = ProtoAdapter.STRING.decode(reader)
                        3 -> base_phone_number = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PhoneNumber(
                    country_code = country_code,
                    country_calling_code = country_calling_code,
                    base_phone_number = base_phone_number,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped, and none of the three strings is marked
            // redacted, so all three stay in the result.
            public override fun redact(`value`: PhoneNumber): PhoneNumber = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
