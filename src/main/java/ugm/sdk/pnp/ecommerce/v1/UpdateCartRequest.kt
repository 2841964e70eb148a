/*
 * Holds a cart number and a discount code text as a proto3 request, with a companion adapter that
 * encodes and decodes it. Fields equal to their defaults (0 and "") are left off the wire.
 * Decoding fills defaults first and overwrites them per tag, while unrecognised tags are kept as
 * unknown bytes and re-emitted after the known fields. The snake_case properties are paired with
 * camelCase JSON names through jsonName. Equality, hashing and copy cover both fields together
 * with the unknown bytes.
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
 * cart_id travels as UINT32 in a Kotlin Int, so wire values above Int.MAX_VALUE read back as
 * negative numbers.
 */
class UpdateCartRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "cartId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val cart_id: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "discountCode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val discount_code: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateCartRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use copy to derive changed requests.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateCartRequest) return false
        // Differing unknown bytes make two requests unequal even when cart_id and discount_code
        // match.
        if (unknownFields != other.unknownFields) return false
        if (cart_id != other.cart_id) return false
        if (discount_code != other.discount_code) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value 0 means not yet computed, so a request whose real hash is 0 is rehashed
        // on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + cart_id.hashCode()
            result = result * 37 + discount_code.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are always listed, even at their defaults, and only discount_code passes
        // through sanitize.
        result += """cart_id=$cart_id"""
        result += """discount_code=${sanitize(discount_code)}"""
        return result.joinToString(prefix = "UpdateCartRequest{", separator = ", ", postfix = "}")
    }

    /**
     * redact relies on this method, replacing only unknownFields and keeping both fields as they
     * are.
     */
    fun copy(
        cart_id: Int = this.cart_id,
        discount_code: String = this.discount_code,
        unknownFields: ByteString = this.unknownFields,
    ): UpdateCartRequest = UpdateCartRequest(cart_id, discount_code, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UpdateCartRequest> = object : ProtoAdapter<UpdateCartRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            UpdateCartRequest::class,
            "type.googleapis.com/pnp.ecommerce.v1.UpdateCartRequest",
            Syntax.PROTO_3,
            null,
            "pnp/ecommerce/v1/ecommerce.proto"
        ) {
            // For example, cart_id 5 with discount_code "SAVE10" sizes as 1 + 1 for tag 1 plus 1 +
            // 1 + 6 for tag 2, 10 bytes in all, plus any unknown bytes. This must match what the
            // forward encoder writes.
            override fun encodedSize(value: UpdateCartRequest): Int {
                var size = value.unknownFields.size
                if (value.cart_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.cart_id)
                if (value.discount_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.discount_code)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UpdateCartRequest) {
                if (value.cart_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.cart_id)
                if (value.discount_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.discount_code)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the unknown bytes go in first and tag 1 last. That
            // yields the same final order as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: UpdateCartRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.discount_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.discount_code)
                if (value.cart_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.cart_id)
            }

            override fun decode(reader: ProtoReader): UpdateCartRequest {
                var cart_id: Int = 0
                var discount_code: String = ""
                // Each known tag overwrites its local, so with a duplicated tag the last
                // occurrence wins. Every other tag is skipped into the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> cart_id = ProtoAdapter.UINT32.decode(reader)
                        2 -> discount_code = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments pass the decoded values, or their defaults when a tag never
                // appeared.
                return UpdateCartRequest(
                    cart_id = cart_id,
                    discount_code = discount_code,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; cart_id and discount_code stay unchanged.
            override fun redact(value: UpdateCartRequest): UpdateCartRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
