/*
 * Models a proto3 reply with two optional PurchaseCode messages under tags 8 and 9 and serializes
 * it through the companion ADAPTER. Each field is independent: null means absent, so encodedSize,
 * both encode methods and toString skip it, and decode leaves it null when its tag is missing.
 * Bytes under any other tag are gathered during decode and written after the known fields, so they
 * survive a round trip. equals, hashCode, copy and redact each cover both codes and the unknown
 * bytes. The forward and reverse encode paths must produce the same byte order, 8, then 9, then
 * unknown.
 */
package ugm.sdk.pnp.catalog.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetUpsellResponse(
    @field:WireField(
        tag = 8,
        adapter = "ugm.sdk.pnp.catalog.v1.PurchaseCode#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "purchaseCode",
        schemaIndex = 0
    )
    val purchase_code: PurchaseCode? = null,
    @field:WireField(
        tag = 9,
        adapter = "ugm.sdk.pnp.catalog.v1.PurchaseCode#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "birthdayUpsellCode",
        schemaIndex = 1
    )
    val birthday_upsell_code: PurchaseCode? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetUpsellResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so values are built with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetUpsellResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (purchase_code != other.purchase_code) return false
        if (birthday_upsell_code != other.birthday_upsell_code) return false
        return true
    }

    override fun hashCode(): Int {
        // This is a cached hash where 0 means not yet computed. The fold below runs once per
        // instance unless its result is 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (purchase_code?.hashCode() ?: 0)
            // Order matters here because each step multiplies by 37 before adding. Swapping the
            // two codes between the fields usually changes the hash.
            result = result * 37 + (birthday_upsell_code?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (purchase_code != null) result += """purchase_code=$purchase_code"""
        // With only the birthday code set, the output is
        // GetUpsellResponse{birthday_upsell_code=...}, and with neither set it is
        // GetUpsellResponse{}.
        if (birthday_upsell_code != null) result += """birthday_upsell_code=$birthday_upsell_code"""
        return result.joinToString(prefix = "GetUpsellResponse{", separator = ", ", postfix = "}")
    }

    /**
     * The defaults let a caller replace one field and keep the rest. For example,
     * copy(purchase_code = null) removes only tag 8 and keeps tag 9 and the unknown bytes.
     */
    fun copy(
        purchase_code: PurchaseCode? = this.purchase_code,
        birthday_upsell_code: PurchaseCode? = this.birthday_upsell_code,
        unknownFields: ByteString = this.unknownFields
    ): GetUpsellResponse = GetUpsellResponse(purchase_code, birthday_upsell_code, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetUpsellResponse> = object : ProtoAdapter<GetUpsellResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GetUpsellResponse::class,
            "type.googleapis.com/pnp.catalog.v1.GetUpsellResponse",
            Syntax.PROTO_3,
            null,
            "pnp/catalog/v1/catalog.proto"
        ) {
            override fun encodedSize(`value`: GetUpsellResponse): Int {
                var size = value.unknownFields.size
                // Each present code adds its own tagged, length-prefixed size. Two set codes plus
                // unknown bytes give the sum of all three parts.
                if (value.purchase_code != null) size += PurchaseCode.ADAPTER.encodedSizeWithTag(8, value.purchase_code)
                if (value.birthday_upsell_code != null) size += PurchaseCode.ADAPTER.encodedSizeWithTag(9, value.birthday_upsell_code)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetUpsellResponse) {
                if (value.purchase_code != null) PurchaseCode.ADAPTER.encodeWithTag(writer, 8, value.purchase_code)
                if (value.birthday_upsell_code != null) PurchaseCode.ADAPTER.encodeWithTag(writer, 9, value.birthday_upsell_code)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so this sequence of unknown bytes, then tag
            // 9, then tag 8 yields the forward order 8, 9, unknown.
            override fun encode(writer: ReverseProtoWriter, `value`: GetUpsellResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.birthday_upsell_code != null) PurchaseCode.ADAPTER.encodeWithTag(writer, 9, value.birthday_upsell_code)
                if (value.purchase_code != null) PurchaseCode.ADAPTER.encodeWithTag(writer, 8, value.purchase_code)
            }

            override fun decode(reader: ProtoReader): GetUpsellResponse {
                var purchase_code: PurchaseCode? = null
                var birthday_upsell_code: PurchaseCode? = null
                // Tags may arrive in any order, and each known tag replaces its variable.
                // forEachTag returns the unknown bytes it collected once the message ends.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        8 -> purchase_code = PurchaseCode.ADAPTER.decode(reader)
                        9 -> birthday_upsell_code = PurchaseCode.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetUpsellResponse(
                    purchase_code = purchase_code,
                    birthday_upsell_code = birthday_upsell_code,
                    unknownFields = unknownFields
                )
            }

            // Each present code is redacted by PurchaseCode's adapter, absent codes stay null, and
            // all unknown bytes are dropped.
            override fun redact(`value`: GetUpsellResponse): GetUpsellResponse = value.copy(
                purchase_code = value.purchase_code?.let(PurchaseCode.ADAPTER::redact),
                birthday_upsell_code = value.birthday_upsell_code?.let(PurchaseCode.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
