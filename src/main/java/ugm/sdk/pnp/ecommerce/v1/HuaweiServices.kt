/*
 * Holds the in_app_purchase_data and in_app_data_signature strings and a cart_id as an immutable
 * proto3 message, and converts it to and from the protobuf wire format through the companion
 * ADAPTER. Fields at their default value ("" or 0) are left out when encoding and restored as
 * defaults when decoding, so an empty field cannot be told apart from an absent one. Tags the
 * decoder does not know are kept in unknownFields and written back out on encoding, so data from a
 * newer schema is passed on rather than dropped. Use copy to get a changed instance.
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
 * cart_id is read and written with the UINT32 adapter but stored as a signed Int, so wire values
 * above Int.MAX_VALUE come back as negative numbers.
 */
class HuaweiServices(
    @field:WireField(
        tag = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "inAppPurchaseData",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    val in_app_purchase_data: String = "",
    @field:WireField(
        tag = 2,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "inAppDataSignature",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    val in_app_data_signature: String = "",
    @field:WireField(
        tag = 3,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cartId",
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        schemaIndex = 2,
    )
    val cart_id: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HuaweiServices, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and always throws AssertionError; use copy to build changed instances.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HuaweiServices) return false
        // Unknown fields are compared first, so two messages whose known fields are equal but
        // whose retained unknown bytes differ are not equal.
        if (unknownFields != other.unknownFields) return false
        if (in_app_purchase_data != other.in_app_purchase_data) return false
        if (in_app_data_signature != other.in_app_data_signature) return false
        if (cart_id != other.cart_id) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message, with 0 meaning not yet computed. A
        // hash that really is 0 is therefore recomputed on every call, which costs only time
        // because the fields never change.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + in_app_purchase_data.hashCode()
            result = result * 37 + in_app_data_signature.hashCode()
            result = result * 37 + cart_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """in_app_purchase_data=${sanitize(in_app_purchase_data)}"""
        result += """in_app_data_signature=${sanitize(in_app_data_signature)}"""
        result += """cart_id=$cart_id"""
        return result.joinToString(prefix = "HuaweiServices{", separator = ", ", postfix = "}")
    }

    fun copy(
        in_app_purchase_data: String = this.in_app_purchase_data,
        in_app_data_signature: String = this.in_app_data_signature,
        cart_id: Int = this.cart_id,
        unknownFields: ByteString = this.unknownFields,
    ): HuaweiServices = HuaweiServices(in_app_purchase_data, in_app_data_signature, cart_id,
        unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HuaweiServices> = object :
            ProtoAdapter<HuaweiServices>(
                FieldEncoding.LENGTH_DELIMITED, 
                HuaweiServices::class, 
                "type.googleapis.com/pnp.ecommerce.v1.HuaweiServices", 
                Syntax.PROTO_3, 
                null, 
                "pnp/ecommerce/v1/ecommerce.proto"
            ) {
            override fun encodedSize(value: HuaweiServices): Int {
                var size = value.unknownFields.size
                // The size must match what encode writes, field by field. For example,
                // in_app_purchase_data "abc" adds 5 bytes (1 tag, 1 length, 3 data) and cart_id 7
                // adds 2 (1 tag, 1 varint), so with no unknown fields the total is 7.
                if (value.in_app_purchase_data != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(1, value.in_app_purchase_data)
                if (value.in_app_data_signature != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.in_app_data_signature)
                if (value.cart_id != 0) size +=
                        ProtoAdapter.UINT32.encodedSizeWithTag(3, value.cart_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: HuaweiServices) {
                if (value.in_app_purchase_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.in_app_purchase_data)
                if (value.in_app_data_signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.in_app_data_signature)
                if (value.cart_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.cart_id)
                // Unknown fields go last, after the known fields in tag order.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: HuaweiServices) {
                // ReverseProtoWriter fills its buffer from the end, so the fields are written in
                // reverse. The output then reads tag 1, tag 2, tag 3, then the unknown bytes, the
                // same as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.cart_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.cart_id)
                if (value.in_app_data_signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.in_app_data_signature)
                if (value.in_app_purchase_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.in_app_purchase_data)
            }

            override fun decode(reader: ProtoReader): HuaweiServices {
                var in_app_purchase_data: String = ""
                var in_app_data_signature: String = ""
                var cart_id: Int = 0
                // forEachTag reads to the end of the message and returns the bytes of every tag
                // passed to readUnknownField. If a known tag appears more than once, the later
                // value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> in_app_purchase_data = ProtoAdapter.STRING.decode(reader)
                        2 -> in_app_data_signature = ProtoAdapter.STRING.decode(reader)
                        3 -> cart_id = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HuaweiServices(
                    in_app_purchase_data = in_app_purchase_data,
                    in_app_data_signature = in_app_data_signature,
                    cart_id = cart_id,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; no field here is marked as redacted, so both strings
            // and cart_id stay in the result.
            override fun redact(value: HuaweiServices): HuaweiServices = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
