/*
 * Wire proto3 message for placing an order: it carries a `type` enum plus at most one payload from
 * the `type_data` oneof (a payment capture, a voucher string or one of four store receipts). The
 * companion `ADAPTER` computes the encoded size, encodes forward and in reverse, decodes and
 * redacts. The `encodedSize` and both `encode` paths must skip the same fields under the same
 * conditions so that sizes and bytes agree. Decoding keeps unrecognised tags and unknown enum
 * numbers in `unknownFields`, so re-encoding writes them back out. Instances are immutable and are
 * changed through `copy`, which builds a new value and checks it again.
 */
package ugm.sdk.pnp.ecommerce.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Oneof members use tags 2, 3, 4, 5, 7 and 8, and no field here uses tag 6. The constructor only
 * checks how many payloads are set, not that the payload fits `type`: a `VOUCHER_CODE` type with
 * an `apple_store` payload is accepted. `type` defaults to `PAYMENT_CAPTURE`, the zero value.
 */
class PlaceOrderRequest(
    @field:WireField(
        tag = 1,
        adapter = "ugm.sdk.pnp.ecommerce.v1.PlaceOrderRequest${'$'}Type#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val type: Type = Type.PAYMENT_CAPTURE,
    @field:WireField(
        tag = 2,
        adapter = "ugm.sdk.pnp.ecommerce.v1.PaymentCapture#ADAPTER",
        jsonName = "paymentCapture",
        oneofName = "type_data",
        schemaIndex = 1
    )
    val payment_capture: PaymentCapture? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        oneofName = "type_data",
        schemaIndex = 2
    )
    val voucher: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "ugm.sdk.pnp.ecommerce.v1.AppleStore#ADAPTER",
        jsonName = "appleStore",
        oneofName = "type_data",
        schemaIndex = 3
    )
    val apple_store: AppleStore? = null,
    @field:WireField(
        tag = 5,
        adapter = "ugm.sdk.pnp.ecommerce.v1.GooglePlay#ADAPTER",
        jsonName = "googlePlay",
        oneofName = "type_data",
        schemaIndex = 4
    )
    val google_play: GooglePlay? = null,
    @field:WireField(
        tag = 7,
        adapter = "ugm.sdk.pnp.ecommerce.v1.HuaweiServices#ADAPTER",
        jsonName = "huaweiServices",
        oneofName = "type_data",
        schemaIndex = 5
    )
    val huawei_services: HuaweiServices? = null,
    @field:WireField(
        tag = 8,
        adapter = "ugm.sdk.pnp.ecommerce.v1.AmazonAppStore#ADAPTER",
        jsonName = "amazonAppStore",
        oneofName = "type_data",
        schemaIndex = 6
    )
    val amazon_app_store: AmazonAppStore? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PlaceOrderRequest, Nothing>(ADAPTER, unknownFields) {

    init {
        // The constructor, `copy` and `decode` all pass through this check. Setting no payload
        // gives a count of 0, which is allowed. Setting both `voucher` and `apple_store` gives a
        // count of 2, which throws `IllegalArgumentException`.
        require(listOf(payment_capture,voucher,apple_store,google_play,huawei_services,amazon_app_store).count { it != null } <= 1) {
            "At most one of payment_capture, voucher, apple_store, google_play, huawei_services, amazon_app_store may be non-null"
        }
    }
    // Wire numbers run from 0 to 6. Value 0, `PAYMENT_CAPTURE`, is the proto3 default, and the
    // adapter leaves it off the wire.
    enum class Type(override val value: Int) : WireEnum {
        PAYMENT_CAPTURE(0),
        APPLE_RECEIPT(1),
        GOOGLE_PLAY(2),
        HUAWEI_SERVICES(3),
        VOUCHER_CODE(4),
        AMAZON(5),
        EBANK(6);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
                Type::class,
                Syntax.PROTO_3,
                PAYMENT_CAPTURE
            ) {
                // A null from `fromValue` makes the enum adapter throw
                // `EnumConstantNotFoundException`, which `decode` catches for tag 1.
                override fun fromValue(value: Int): Type? = Type.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): Type? = when (value) {
                0 -> PAYMENT_CAPTURE
                1 -> APPLE_RECEIPT
                2 -> GOOGLE_PLAY
                3 -> HUAWEI_SERVICES
                4 -> VOUCHER_CODE
                5 -> AMAZON
                6 -> EBANK
                else -> null
            }
        }
    }


    // This build has no builders, so this always throws. Use `copy` or the constructor instead.
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // Compares `unknownFields` as well as every declared field. Two requests that differ only in
    // preserved unknown bytes are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PlaceOrderRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (payment_capture != other.payment_capture) return false
        if (voucher != other.voucher) return false
        if (apple_store != other.apple_store) return false
        if (google_play != other.google_play) return false
        if (huawei_services != other.huawei_services) return false
        if (amazon_app_store != other.amazon_app_store) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited `hashCode` field, where 0 means "not yet computed".
        // A hash that really works out to 0 is recomputed on every call, but the result is the
        // same each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running hash by 37 and adds the next field's hash, with
            // null payloads adding 0.
            result = result * 37 + type.hashCode()
            result = result * 37 + (payment_capture?.hashCode() ?: 0)
            result = result * 37 + (voucher?.hashCode() ?: 0)
            result = result * 37 + (apple_store?.hashCode() ?: 0)
            result = result * 37 + (google_play?.hashCode() ?: 0)
            result = result * 37 + (huawei_services?.hashCode() ?: 0)
            result = result * 37 + (amazon_app_store?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // `type` is always listed, and only payloads that are set appear. For example, a voucher
    // request prints as `PlaceOrderRequest{type=VOUCHER_CODE, voucher=...}`. The voucher text goes
    // through Wire's `sanitize` before it is embedded.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "type=$type"
        if (payment_capture != null) result += "payment_capture=$payment_capture"
        if (voucher != null) result += "voucher=${sanitize(voucher)}"
        if (apple_store != null) result += "apple_store=$apple_store"
        if (google_play != null) result += "google_play=$google_play"
        if (huawei_services != null) result += "huawei_services=$huawei_services"
        if (amazon_app_store != null) result += "amazon_app_store=$amazon_app_store"
        return result.joinToString(prefix = "PlaceOrderRequest{", separator = ", ", postfix = "}")
    }

    // The result is built through the constructor, so the oneof check runs again. Setting a second
    // payload without passing null for the current one throws.
    fun copy(
        type: Type = this.type,
        payment_capture: PaymentCapture? = this.payment_capture,
        voucher: String? = this.voucher,
        apple_store: AppleStore? = this.apple_store,
        google_play: GooglePlay? = this.google_play,
        huawei_services: HuaweiServices? = this.huawei_services,
        amazon_app_store: AmazonAppStore? = this.amazon_app_store,
        unknownFields: ByteString = this.unknownFields
    ): PlaceOrderRequest = PlaceOrderRequest(type, payment_capture, voucher, apple_store, google_play, huawei_services, amazon_app_store, unknownFields)

    companion object {
        // The adapter declares a type URL, proto3 syntax and the source `.proto` path. Every
        // `Type` and payload adapter it calls must agree with the tags used here.
        @JvmField
        val ADAPTER: ProtoAdapter<PlaceOrderRequest> = object : ProtoAdapter<PlaceOrderRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            PlaceOrderRequest::class,
            "type.googleapis.com/pnp.ecommerce.v1.PlaceOrderRequest",
            Syntax.PROTO_3,
            null,
            "pnp/ecommerce/v1/ecommerce.proto"
        ) {
            override fun encodedSize(value: PlaceOrderRequest): Int {
                var size = value.unknownFields.size
                // `type` counts toward the size only when it is not the zero value, matching the
                // `OMIT_IDENTITY` label. The same condition guards both encode methods, so the
                // size matches the bytes written.
                if (value.type != Type.PAYMENT_CAPTURE) size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
                // `encodedSizeWithTag` returns 0 for a null value, so oneof members that are not
                // set add nothing.
                size += PaymentCapture.ADAPTER.encodedSizeWithTag(2, value.payment_capture)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.voucher)
                size += AppleStore.ADAPTER.encodedSizeWithTag(4, value.apple_store)
                size += GooglePlay.ADAPTER.encodedSizeWithTag(5, value.google_play)
                size += HuaweiServices.ADAPTER.encodedSizeWithTag(7, value.huawei_services)
                size += AmazonAppStore.ADAPTER.encodedSizeWithTag(8, value.amazon_app_store)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PlaceOrderRequest) {
                // Fields are written in ascending tag order, and preserved unknown bytes go last.
                if (value.type != Type.PAYMENT_CAPTURE) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
                PaymentCapture.ADAPTER.encodeWithTag(writer, 2, value.payment_capture)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.voucher)
                AppleStore.ADAPTER.encodeWithTag(writer, 4, value.apple_store)
                GooglePlay.ADAPTER.encodeWithTag(writer, 5, value.google_play)
                HuaweiServices.ADAPTER.encodeWithTag(writer, 7, value.huawei_services)
                AmazonAppStore.ADAPTER.encodeWithTag(writer, 8, value.amazon_app_store)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PlaceOrderRequest) {
                // A reverse writer fills its buffer from the end, so the calls run in the opposite
                // order to the forward `encode`. This yields the same byte order.
                writer.writeBytes(value.unknownFields)
                AmazonAppStore.ADAPTER.encodeWithTag(writer, 8, value.amazon_app_store)
                HuaweiServices.ADAPTER.encodeWithTag(writer, 7, value.huawei_services)
                GooglePlay.ADAPTER.encodeWithTag(writer, 5, value.google_play)
                AppleStore.ADAPTER.encodeWithTag(writer, 4, value.apple_store)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.voucher)
                PaymentCapture.ADAPTER.encodeWithTag(writer, 2, value.payment_capture)
                if (value.type != Type.PAYMENT_CAPTURE) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            override fun decode(reader: ProtoReader): PlaceOrderRequest {
                // Locals start at their defaults, so a field missing from the input decodes as its
                // proto3 default.
                var type: Type = Type.PAYMENT_CAPTURE
                var payment_capture: PaymentCapture? = null
                var voucher: String? = null
                var apple_store: AppleStore? = null
                var google_play: GooglePlay? = null
                var huawei_services: HuaweiServices? = null
                var amazon_app_store: AmazonAppStore? = null
                // `forEachTag` reads tags until the message ends and returns the bytes collected
                // through `readUnknownField` and `addUnknownField`. Those bytes become
                // `unknownFields`.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            type = Type.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An unrecognised enum number, for example 9, is kept as a varint
                            // unknown field. `type` keeps its earlier value, which is
                            // `PAYMENT_CAPTURE` if tag 1 has not decoded successfully before.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Each oneof tag is stored in its own local, and a repeated tag replaces
                        // the earlier value. Input that carries two different payload tags makes
                        // the constructor's check throw, so such input fails to decode.
                        2 -> payment_capture = PaymentCapture.ADAPTER.decode(reader)
                        3 -> voucher = ProtoAdapter.STRING.decode(reader)
                        4 -> apple_store = AppleStore.ADAPTER.decode(reader)
                        5 -> google_play = GooglePlay.ADAPTER.decode(reader)
                        7 -> huawei_services = HuaweiServices.ADAPTER.decode(reader)
                        8 -> amazon_app_store = AmazonAppStore.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Building the result runs the `init` check on the decoded values.
                return PlaceOrderRequest(
                    type = type,
                    payment_capture = payment_capture,
                    voucher = voucher,
                    apple_store = apple_store,
                    google_play = google_play,
                    huawei_services = huawei_services,
                    amazon_app_store = amazon_app_store,
                    unknownFields = unknownFields
                )
            }

            // Each payload that is set is redacted by its own adapter. `type` and `voucher` are
            // copied unchanged, and `unknownFields` is cleared, so redacted output drops any
            // preserved unknown data.
            override fun redact(value: PlaceOrderRequest): PlaceOrderRequest = value.copy(
                payment_capture = value.payment_capture?.let(PaymentCapture.ADAPTER::redact),
                apple_store = value.apple_store?.let(AppleStore.ADAPTER::redact),
                google_play = value.google_play?.let(GooglePlay.ADAPTER::redact),
                huawei_services = value.huawei_services?.let(HuaweiServices.ADAPTER::redact),
                amazon_app_store = value.amazon_app_store?.let(AmazonAppStore.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serialization version for the `Serializable` support of Wire messages.
        private const val serialVersionUID: Long = 0L
    }
}
