/*
 * Defines a proto3 shopping-cart message and its nested line-item message as immutable Kotlin
 * values. Each is paired with a Wire ProtoAdapter that sizes, encodes, decodes and redacts it. A
 * Cart holds an id, an optional product and discount line item, a repeated list of tax line items,
 * and optional subtotal and grand-total Money amounts. Cart's adapter passes every nested line
 * item to LineItem.ADAPTER and every amount to Money.ADAPTER, so encoding, decoding and redaction
 * recurse through those adapters. Tags a decoder does not recognize are kept as raw bytes in
 * unknownFields and written back on encode, so a decode-then-encode round trip keeps them.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString
import ugm.sdk.pnp.common.v1.Money

/**
 * Immutable cart message. Every field marked OMIT_IDENTITY is left off the wire when it holds its
 * default (0 or null), so a default-built Cart encodes to no bytes beyond its unknownFields. id is
 * a proto uint32 held in a signed Int, so values above Int.MAX_VALUE appear negative; for example,
 * 4294967295 decodes as -1.
 */
class Cart(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "ugm.sdk.pnp.ecommerce.v1.Cart${'$'}LineItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val product: LineItem? = null,
    @field:WireField(
        tag = 3,
        adapter = "ugm.sdk.pnp.ecommerce.v1.Cart${'$'}LineItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val discount: LineItem? = null,
    taxes: List<LineItem> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "ugm.sdk.pnp.common.v1.Money#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val subtotal: Money? = null,
    @field:WireField(
        tag = 6,
        adapter = "ugm.sdk.pnp.common.v1.Money#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "grandTotal",
        schemaIndex = 5,
    )
    val grand_total: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Cart, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared in the body rather than as a constructor property, so the constructor argument
     * first goes through immutableCopyOf under the name "taxes". Element order is the order the
     * tax items were added or decoded.
     */
    @field:WireField(
        tag = 4,
        adapter = "ugm.sdk.pnp.ecommerce.v1.Cart${'$'}LineItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3,
    )
    val taxes: List<LineItem> = immutableCopyOf("taxes", taxes)

    /**
     * One cart entry with a description, an optional expiration time carried as a protobuf
     * Timestamp through the INSTANT adapter, and an optional Money price. An empty description and
     * null fields are omitted when encoding.
     */
    class LineItem(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val description: String = "",
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "productExpiration",
            schemaIndex = 1,
        )
        val product_expiration: Instant? = null,
        @field:WireField(
            tag = 2,
            adapter = "ugm.sdk.pnp.common.v1.Money#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
        )
        val price: Money? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<LineItem, Nothing>(ADAPTER, unknownFields) {
        // Always throws, so callers must use copy to derive changed values.
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Unknown fields take part in equality, so two items with equal known fields but different
        // preserved unknown bytes are not equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is LineItem) return false
            if (unknownFields != other.unknownFields) return false
            if (description != other.description) return false
            if (product_expiration != other.product_expiration) return false
            if (price != other.price) return false
            return true
        }

        // The result is cached in the inherited hashCode field, and 0 means not yet computed. A
        // hash that truly computes to 0 is therefore recomputed on every call. Null members
        // contribute 0 before each multiply by 37.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + description.hashCode()
                result = result * 37 + (product_expiration?.hashCode() ?: 0)
                result = result * 37 + (price?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Description is always shown, even when empty, and passes through sanitize. Null fields
        // are left out, so an empty item prints as "LineItem{description=}".
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """description=${sanitize(description)}"""
            if (product_expiration != null) result += """product_expiration=$product_expiration"""
            if (price != null) result += """price=$price"""
            return result.joinToString(prefix = "LineItem{", separator = ", ", postfix = "}")
        }

        // Stands in for a builder: any argument left out keeps the current value, including the
        // preserved unknownFields.
        fun copy(
            description: String = this.description,
            product_expiration: Instant? = this.product_expiration,
            price: Money? = this.price,
            unknownFields: ByteString = this.unknownFields,
        ): LineItem = LineItem(description, product_expiration, price, unknownFields)

        companion object {
            // Exposed as a static field for Java callers. Cart's adapter and the repeated taxes
            // adapter delegate every nested line item to it.
            @JvmField
            val ADAPTER: ProtoAdapter<LineItem> = object : ProtoAdapter<LineItem>(
                FieldEncoding.LENGTH_DELIMITED, 
                LineItem::class, 
                "type.googleapis.com/pnp.ecommerce.v1.Cart.LineItem", 
                Syntax.PROTO_3, 
                null, 
                "pnp/ecommerce/v1/ecommerce.proto"
            ) {
                // Must count exactly the bytes encode writes, because the result becomes the
                // length prefix when this item is nested in a Cart. It uses the same
                // skip-if-default tests. For example, description "ab" alone gives 1 key byte + 1
                // length byte + 2 bytes = 4.
                override fun encodedSize(`value`: LineItem): Int {
                    var size = value.unknownFields.size
                    if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.description)
                    if (value.product_expiration != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.product_expiration)
                    if (value.price != null) size += Money.ADAPTER.encodedSizeWithTag(2, value.price)
                    return size
                }

                // Writes fields in declaration order (tags 1, 3, 2) rather than tag order, then
                // appends the preserved unknown bytes. Protobuf decoders accept fields in any
                // order.
                override fun encode(writer: ProtoWriter, `value`: LineItem) {
                    if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description)
                    if (value.product_expiration != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.product_expiration)
                    if (value.price != null) Money.ADAPTER.encodeWithTag(writer, 2, value.price)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end. Steps run in exact reverse of
                // the forward encode, with unknownFields first, so the final bytes match the
                // forward encoder's output.
                override fun encode(writer: ReverseProtoWriter, `value`: LineItem) {
                    writer.writeBytes(value.unknownFields)
                    if (value.price != null) Money.ADAPTER.encodeWithTag(writer, 2, value.price)
                    if (value.product_expiration != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.product_expiration)
                    if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description)
                }

                // Starts from the proto3 defaults, so absent tags leave "" or null. If a tag
                // repeats, the later value replaces the earlier one.
                override fun decode(reader: ProtoReader): LineItem {
                    var description: String = ""
                    var product_expiration: Instant? = null
                    var price: Money? = null
                    // forEachTag loops over every tag of this message and returns the bytes that
                    // readUnknownField captured.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> description = ProtoAdapter.STRING.decode(reader)
                            3 -> product_expiration = ProtoAdapter.INSTANT.decode(reader)
                            2 -> price = Money.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return LineItem(
                        description = description,
                        product_expiration = product_expiration,
                        price = price,
                        unknownFields = unknownFields
                    )
                }

                // Keeps description as is, runs the nested timestamp and price through their own
                // redactors, and drops unknownFields.
                override fun redact(`value`: LineItem): LineItem = value.copy(
                    product_expiration = value.product_expiration?.let(ProtoAdapter.INSTANT::redact),
                    price = value.price?.let(Money.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            // Fixed Java serialization version for this message class.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Always throws, so callers must use copy to derive changed values.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * All six fields and the unknown bytes must match. The taxes lists are compared element by
     * element and in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Cart) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (product != other.product) return false
        if (discount != other.discount) return false
        if (taxes != other.taxes) return false
        if (subtotal != other.subtotal) return false
        if (grand_total != other.grand_total) return false
        return true
    }

    /**
     * Cached like LineItem's hash, with 0 meaning not yet computed. taxes contributes its list
     * hash, which depends on element order.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (discount?.hashCode() ?: 0)
            result = result * 37 + taxes.hashCode()
            result = result * 37 + (subtotal?.hashCode() ?: 0)
            result = result * 37 + (grand_total?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * id is always printed, even when 0. Null members and an empty taxes list are left out, so a
     * default cart prints "Cart{id=0}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        if (product != null) result += """product=$product"""
        if (discount != null) result += """discount=$discount"""
        if (taxes.isNotEmpty()) result += """taxes=$taxes"""
        if (subtotal != null) result += """subtotal=$subtotal"""
        if (grand_total != null) result += """grand_total=$grand_total"""
        return result.joinToString(prefix = "Cart{", separator = ", ", postfix = "}")
    }

    /**
     * Passing taxes again sends the list back through immutableCopyOf in the constructor.
     */
    fun copy(
        id: Int = this.id,
        product: LineItem? = this.product,
        discount: LineItem? = this.discount,
        taxes: List<LineItem> = this.taxes,
        subtotal: Money? = this.subtotal,
        grand_total: Money? = this.grand_total,
        unknownFields: ByteString = this.unknownFields,
    ): Cart = Cart(id, product, discount, taxes, subtotal, grand_total, unknownFields)

    companion object {
        // Static entry point for encoding and decoding whole carts. Nested line items and amounts
        // are delegated to the LineItem and Money adapters.
        @JvmField
        val ADAPTER: ProtoAdapter<Cart> = object : ProtoAdapter<Cart>(
            FieldEncoding.LENGTH_DELIMITED, 
            Cart::class, 
            "type.googleapis.com/pnp.ecommerce.v1.Cart", 
            Syntax.PROTO_3, 
            null, 
            "pnp/ecommerce/v1/ecommerce.proto"
        ) {
            // Must match encode byte for byte, using the same default checks. For example, id 300
            // adds 1 key byte + 2 varint bytes = 3, and id -1 adds 1 + 5 = 6, because it is
            // written as an unsigned 32-bit varint.
            override fun encodedSize(`value`: Cart): Int {
                var size = value.unknownFields.size
                if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
                if (value.product != null) size += LineItem.ADAPTER.encodedSizeWithTag(2, value.product)
                if (value.discount != null) size += LineItem.ADAPTER.encodedSizeWithTag(3, value.discount)
                // The repeated adapter gives each tax item its own tag-4 entry with a length
                // prefix, and adds nothing when the list is empty, so it needs no guard.
                size += LineItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.taxes)
                if (value.subtotal != null) size += Money.ADAPTER.encodedSizeWithTag(5, value.subtotal)
                if (value.grand_total != null) size += Money.ADAPTER.encodedSizeWithTag(6, value.grand_total)
                return size
            }

            // Writes tags in ascending order from 1 to 6, then appends the preserved unknown
            // bytes.
            override fun encode(writer: ProtoWriter, `value`: Cart) {
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
                if (value.product != null) LineItem.ADAPTER.encodeWithTag(writer, 2, value.product)
                if (value.discount != null) LineItem.ADAPTER.encodeWithTag(writer, 3, value.discount)
                LineItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.taxes)
                if (value.subtotal != null) Money.ADAPTER.encodeWithTag(writer, 5, value.subtotal)
                if (value.grand_total != null) Money.ADAPTER.encodeWithTag(writer, 6, value.grand_total)
                writer.writeBytes(value.unknownFields)
            }

            // The mirror image of the forward encode: unknownFields go first and tag 1 goes last,
            // because the reverse writer prepends each piece.
            override fun encode(writer: ReverseProtoWriter, `value`: Cart) {
                writer.writeBytes(value.unknownFields)
                if (value.grand_total != null) Money.ADAPTER.encodeWithTag(writer, 6, value.grand_total)
                if (value.subtotal != null) Money.ADAPTER.encodeWithTag(writer, 5, value.subtotal)
                LineItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.taxes)
                if (value.discount != null) LineItem.ADAPTER.encodeWithTag(writer, 3, value.discount)
                if (value.product != null) LineItem.ADAPTER.encodeWithTag(writer, 2, value.product)
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
            }

            // Singular fields start at their defaults. A repeated singular tag overwrites the
            // earlier value, while each tag-4 entry is appended.
            override fun decode(reader: ProtoReader): Cart {
                var id: Int = 0
                var product: LineItem? = null
                var discount: LineItem? = null
                // Mutable while decoding. It is handed to the constructor, where immutableCopyOf
                // processes it.
                val taxes = mutableListOf<LineItem>()
                var subtotal: Money? = null
                var grand_total: Money? = null
                // Every tag outside 1 to 6 is kept as raw bytes in the unknownFields this call
                // returns, rather than being dropped.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.UINT32.decode(reader)
                        2 -> product = LineItem.ADAPTER.decode(reader)
                        3 -> discount = LineItem.ADAPTER.decode(reader)
                        // Each occurrence of tag 4 carries one line item, so taxes keeps their
                        // wire order.
                        4 -> taxes.add(LineItem.ADAPTER.decode(reader))
                        5 -> subtotal = Money.ADAPTER.decode(reader)
                        6 -> grand_total = Money.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Cart(
                    id = id,
                    product = product,
                    discount = discount,
                    taxes = taxes,
                    subtotal = subtotal,
                    grand_total = grand_total,
                    unknownFields = unknownFields
                )
            }

            // id passes through unchanged. Every nested line item, including each tax entry, and
            // both amounts go through their own redactors, and the unknown bytes are dropped.
            override fun redact(`value`: Cart): Cart = value.copy(
                product = value.product?.let(LineItem.ADAPTER::redact),
                discount = value.discount?.let(LineItem.ADAPTER::redact),
                taxes = value.taxes.redactElements(LineItem.ADAPTER),
                subtotal = value.subtotal?.let(Money.ADAPTER::redact),
                grand_total = value.grand_total?.let(Money.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed Java serialization version for the Cart class.
        private const val serialVersionUID: Long = 0L
    }
}
