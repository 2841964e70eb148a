/*
 * Wraps one optional PhoneNumber in a proto3 message and converts it to and from protobuf bytes
 * through the companion ADAPTER. Decoding sends tag 1 to PhoneNumber.ADAPTER and keeps the bytes
 * of every other tag in unknownFields, so re-encoding gives them back. Encoding writes field 1
 * only when it is non-null and then writes the kept unknown bytes. Instances cannot be changed;
 * equals and hashCode cover both the field and unknownFields.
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

public class VerifyPhoneNumberRequest(
    @field:WireField(
        tag = 1,
        adapter = "ugm.sdk.pnp.phone_call.v1.PhoneNumber#ADAPTER",
        jsonName = "phoneNumber",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val phone_number: PhoneNumber? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VerifyPhoneNumberRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so a changed instance has to come from copy or the
     * constructor.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VerifyPhoneNumberRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (phone_number != other.phone_number) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the Message base class, and 0 means "not computed yet", so a hash
        // that really is 0 is worked out again on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null phone_number hashes to 0 through Kotlin's nullable hashCode, so an empty
            // message hashes to unknownFields.hashCode() * 37.
            result = result * 37 + phone_number.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An absent field is left out, so an empty message prints as "VerifyPhoneNumberRequest{}".
        if (phone_number != null) result += """phone_number=$phone_number"""
        return result.joinToString(prefix = "VerifyPhoneNumberRequest{", separator = ", ", postfix = "}")
    }

    public fun copy(phone_number: PhoneNumber? = this.phone_number, unknownFields: ByteString =
            this.unknownFields): VerifyPhoneNumberRequest = VerifyPhoneNumberRequest(phone_number,
            unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<VerifyPhoneNumberRequest> = object :
                ProtoAdapter<VerifyPhoneNumberRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            VerifyPhoneNumberRequest::class, 
            "type.googleapis.com/pnp.phone_call.v1.VerifyPhoneNumberRequest", 
            Syntax.PROTO_3, 
            null, 
            "pnp/phone_call/v1/phone_call.proto"
        ) {
            public override fun encodedSize(`value`: VerifyPhoneNumberRequest): Int {
                var size = value.unknownFields.size
                // An absent field adds no bytes. A present one adds its tag, a length prefix and
                // the nested message's size, and this check must match the one in encode.
                if (value.phone_number != null) size += PhoneNumber.ADAPTER.encodedSizeWithTag(1,
                        value.phone_number)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: VerifyPhoneNumberRequest): Unit
                    {
                if (value.phone_number != null) PhoneNumber.ADAPTER.encodeWithTag(writer, 1,
                        value.phone_number)
                // Unknown bytes go after the known field, so fields this code does not recognise
                // survive a decode and encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: VerifyPhoneNumberRequest):
                    Unit {
                // ReverseProtoWriter builds the output from the end, so these steps run in the
                // opposite order to the forward encode, yet both produce field 1 followed by the
                // unknown bytes.
                writer.writeBytes(value.unknownFields)
                if (value.phone_number != null) PhoneNumber.ADAPTER.encodeWithTag(writer, 1,
                        value.phone_number)
            }

            public override fun decode(reader: ProtoReader): VerifyPhoneNumberRequest {
                var phone_number: PhoneNumber? = null
                // forEachTag reads until the message ends and returns the bytes that
                // readUnknownField collected. If tag 1 appears twice, the later decoded value
                // replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> phone_number = PhoneNumber.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return VerifyPhoneNumberRequest(
                  phone_number = phone_number,
                  unknownFields = unknownFields
                )
            }

            // The nested number is redacted by its own adapter, and all unknown bytes are dropped
            // because nothing here can tell what they hold.
            public override fun redact(`value`: VerifyPhoneNumberRequest): VerifyPhoneNumberRequest =
                    value.copy(
                phone_number = value.phone_number?.let(PhoneNumber.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
