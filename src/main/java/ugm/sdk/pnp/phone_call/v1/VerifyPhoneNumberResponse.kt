/*
 * Carries one boolean result in a proto3 message and converts it to and from protobuf bytes
 * through the companion ADAPTER. Because of proto3 identity omission, false is never written, so
 * an encoded false and a missing field decode the same way. Unknown tags are kept in unknownFields
 * and written back after field 1. equals and hashCode compare valid together with the unknown
 * bytes.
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
import okio.ByteString

public class VerifyPhoneNumberResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val valid: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VerifyPhoneNumberResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use copy to get a changed instance.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VerifyPhoneNumberResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (valid != other.valid) return false
        return true
    }

    public override fun hashCode(): Int {
        // The cached hash uses 0 as the "not computed" marker, so a real result of 0 is worked out
        // again each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // On the JVM, Boolean.hashCode is 1231 for true and 1237 for false.
            result = result * 37 + valid.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // valid is always printed, even when false, unlike a nullable field, which is skipped when
        // absent.
        result += """valid=$valid"""
        return result.joinToString(prefix = "VerifyPhoneNumberResponse{", separator = ", ", postfix =
                "}")
    }

    public fun copy(valid: Boolean = this.valid, unknownFields: ByteString = this.unknownFields):
            VerifyPhoneNumberResponse = VerifyPhoneNumberResponse(valid, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<VerifyPhoneNumberResponse> = object :
                ProtoAdapter<VerifyPhoneNumberResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            VerifyPhoneNumberResponse::class, 
            "type.googleapis.com/pnp.phone_call.v1.VerifyPhoneNumberResponse", 
            Syntax.PROTO_3, 
            null, 
            "pnp/phone_call/v1/phone_call.proto"
        ) {
            public override fun encodedSize(`value`: VerifyPhoneNumberResponse): Int {
                var size = value.unknownFields.size
                // Only true costs bytes: one tag byte plus one varint byte. For example,
                // VerifyPhoneNumberResponse(true) with no unknown fields encodes to 2 bytes, and
                // the false message encodes to 0.
                if (value.valid) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.valid)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: VerifyPhoneNumberResponse): Unit
                    {
                // This condition must match the one in encodedSize, or the size written ahead of
                // the message would be wrong.
                if (value.valid) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.valid)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: VerifyPhoneNumberResponse):
                    Unit {
                writer.writeBytes(value.unknownFields)
                if (value.valid) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.valid)
            }

            public override fun decode(reader: ProtoReader): VerifyPhoneNumberResponse {
                // Starts at false, so a message with no tag 1 decodes as invalid. If tag 1
                // repeats, the last value wins.
                var valid: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> valid = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return VerifyPhoneNumberResponse(
                  valid = valid,
                  unknownFields = unknownFields
                )
            }

            // valid is kept because its field has no redaction mark, and only the unrecognised
            // bytes are cleared.
            public override fun redact(`value`: VerifyPhoneNumberResponse): VerifyPhoneNumberResponse =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
