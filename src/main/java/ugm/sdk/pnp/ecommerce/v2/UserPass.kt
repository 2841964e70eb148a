/*
 * UserPass is an immutable proto3 message for a pass that a user holds, with an id, a title, an
 * optional expiry instant, a payment provider, optional subscription details, a refund flag and
 * any unrecognised wire bytes. The companion ADAPTER sizes, encodes, decodes and redacts it. Both
 * encoders skip any field equal to its default, and decode starts from those same defaults, so an
 * absent field reads back unchanged. equals and hashCode cover every field plus the unknown bytes,
 * and redact builds its result through copy.
 */
package ugm.sdk.pnp.ecommerce.v2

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
import java.time.Instant
import okio.ByteString

/**
 * a pass held by the user
 */
class UserPass(
    /**
     * the id of the pass
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val id: Int = 0,
    /**
     * the title of the pass
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val title: String = "",
    /**
     * the expiration date of the pass
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "expirationDate",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val expiration_date: Instant? = null,
    /**
     * the provider of the pass
     * if not present, other
     */
    @field:WireField(
        tag = 4,
        adapter = "ugm.sdk.pnp.ecommerce.v2.UserPass${'$'}PaymentProvider#ADAPTER",
        jsonName = "paymentProvider",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val payment_provider: PaymentProvider = PaymentProvider.OTHER,
    /**
     * the subscription info of the pass
     * if not present, no subscription
     */
    @field:WireField(
        tag = 5,
        adapter = "ugm.sdk.pnp.ecommerce.v2.SubscriptionInfo#ADAPTER",
        jsonName = "subscriptionInfo",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val subscription_info: SubscriptionInfo? = null,
    /**
     * indicates that the user can refund his payment if he wants
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "allowRefund",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val allow_refund: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserPass, Nothing>(ADAPTER, unknownFields) {
    // Both OTHER and PAYMENT_PROVIDER_UNSPECIFIED carry the number 0, but fromValue maps 0 only to
    // OTHER, so decoding never yields PAYMENT_PROVIDER_UNSPECIFIED.
    enum class PaymentProvider(
        override val value: Int,
    ) : WireEnum {
        OTHER(0),
        PAYMENT_PROVIDER_UNSPECIFIED(0),
        /**
         * no payment required (free)
         */
        FREE(1),
        PAYPAL(2),
        STRIPE(3),
        PLAY_STORE(4),
        APP_STORE(5),
        ;

        companion object {
            /**
             * OTHER is given as the identity value, which matches the encoders treating OTHER as
             * the default that is left off the wire. A number that fromValue maps to null is
             * reported as ProtoAdapter.EnumConstantNotFoundException, and decode catches it for
             * tag 4.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<PaymentProvider> = object : EnumAdapter<PaymentProvider>(
                PaymentProvider::class,
                Syntax.PROTO_3,
                OTHER
            ) {
                override fun fromValue(value: Int): PaymentProvider? = PaymentProvider.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): PaymentProvider? = when (value) {
                0 -> OTHER
                1 -> FREE
                2 -> PAYPAL
                3 -> STRIPE
                4 -> PLAY_STORE
                5 -> APP_STORE
                else -> null
            }
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Always throws, and the hidden deprecation level keeps Kotlin callers from reaching it. Use
    // copy to derive changed instances instead.
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two passes with identical fields but different unknown bytes compare unequal, because
    // unknownFields is checked before the declared fields.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserPass) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (expiration_date != other.expiration_date) return false
        if (payment_provider != other.payment_provider) return false
        if (subscription_info != other.subscription_info) return false
        if (allow_refund != other.allow_refund) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached result of 0 means "not yet computed", so a pass whose real hash is 0 is
        // recomputed on every call.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies the running value by 37 before adding the next field, so field
        // order affects the result.
        result = result * 37 + id.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + (expiration_date?.hashCode() ?: 0)
        result = result * 37 + payment_provider.hashCode()
        result = result * 37 + (subscription_info?.hashCode() ?: 0)
        result = result * 37 + allow_refund.hashCode()
        hashCode = result
        return result
    }

    // The title goes through sanitize, and the null optionals are left out entirely. A default
    // pass with a missing expiry and no subscription therefore lists only id, title,
    // payment_provider and allow_refund.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "id=$id"
        result += """title=${sanitize(title)}"""
        if (expiration_date != null) result += """expiration_date=$expiration_date"""
        result += """payment_provider=$payment_provider"""
        if (subscription_info != null) result += """subscription_info=$subscription_info"""
        result += """allow_refund=$allow_refund"""
        return result.joinToString(prefix = "UserPass{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so copy(title = "x") changes only the title
    // and carries the unknown bytes over.
    fun copy(
        id: Int = this.id,
        title: String = this.title,
        expiration_date: Instant? = this.expiration_date,
        payment_provider: PaymentProvider = this.payment_provider,
        subscription_info: SubscriptionInfo? = this.subscription_info,
        allow_refund: Boolean = this.allow_refund,
        unknownFields: ByteString = this.unknownFields,
    ): UserPass = UserPass(
        id = id,
        title = title,
        expiration_date = expiration_date,
        payment_provider = payment_provider,
        subscription_info = subscription_info,
        allow_refund = allow_refund,
        unknownFields = unknownFields
    )

    companion object {
        // The adapter is length-delimited, is registered under the type URL shown and points at
        // the subscription proto file as its source.
        @JvmField
        val ADAPTER: ProtoAdapter<UserPass> = object : ProtoAdapter<UserPass>(
            FieldEncoding.LENGTH_DELIMITED,
            UserPass::class,
            "type.googleapis.com/pnp.ecommerce.v2.UserPass",
            Syntax.PROTO_3,
            null,
            "pnp/ecommerce/v2/subscription.proto"
        ) {
            // This must skip exactly the fields that encode skips. A pass with id 0 and only
            // allow_refund true counts its unknown bytes plus one tag byte and one value byte. A
            // mismatch would corrupt the length prefix when this message is nested.
            override fun encodedSize(value: UserPass): Int {
                var size = value.unknownFields.size
                if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                if (value.expiration_date != null) size +=
                        ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.expiration_date)
                if (value.payment_provider != PaymentProvider.OTHER) size +=
                        PaymentProvider.ADAPTER.encodedSizeWithTag(4, value.payment_provider)
                if (value.subscription_info != null) size +=
                        SubscriptionInfo.ADAPTER.encodedSizeWithTag(5, value.subscription_info)
                if (value.allow_refund != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(6, value.allow_refund)
                return size
            }

            // Writes the set fields in ascending tag order, then appends the preserved unknown
            // bytes unchanged.
            override fun encode(writer: ProtoWriter, value: UserPass) {
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                if (value.expiration_date != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
                        value.expiration_date)
                if (value.payment_provider != PaymentProvider.OTHER) PaymentProvider.ADAPTER.encodeWithTag(writer, 4,
                        value.payment_provider)
                if (value.subscription_info != null) SubscriptionInfo.ADAPTER.encodeWithTag(writer, 5,
                        value.subscription_info)
                if (value.allow_refund != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.allow_refund)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so it runs the forward sequence
            // backwards: unknown bytes first, then tags 6 down to 1. This yields the same byte
            // layout as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: UserPass) {
                writer.writeBytes(value.unknownFields)
                if (value.allow_refund != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.allow_refund)
                if (value.subscription_info != null) SubscriptionInfo.ADAPTER.encodeWithTag(writer, 5,
                        value.subscription_info)
                if (value.payment_provider != PaymentProvider.OTHER) PaymentProvider.ADAPTER.encodeWithTag(writer, 4,
                        value.payment_provider)
                if (value.expiration_date != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
                        value.expiration_date)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): UserPass {
                // These starting values are the constructor defaults, so a tag missing from the
                // input leaves its field at the value the encoders would have omitted.
                var id: Int = 0
                var title: String = ""
                var expiration_date: Instant? = null
                var payment_provider: PaymentProvider = PaymentProvider.OTHER
                var subscription_info: SubscriptionInfo? = null
                var allow_refund: Boolean = false
                // forEachTag calls the block once per tag it reads and returns the bytes recorded
                // as unknown along the way. If a tag repeats, the later value overwrites the
                // earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.UINT32.decode(reader)
                        2 -> title = ProtoAdapter.STRING.decode(reader)
                        3 -> expiration_date = ProtoAdapter.INSTANT.decode(reader)
                        // For an unrecognised provider number such as 9, payment_provider keeps
                        // its prior value. The raw number is stored as an unknown varint field, so
                        // it is written back out on re-encoding.
                        4 -> try {
                            payment_provider = PaymentProvider.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        // A nested subscription is decoded fully by its own adapter from the
                        // length-delimited bytes of tag 5.
                        5 -> subscription_info = SubscriptionInfo.ADAPTER.decode(reader)
                        6 -> allow_refund = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserPass(
                    id = id,
                    title = title,
                    expiration_date = expiration_date,
                    payment_provider = payment_provider,
                    subscription_info = subscription_info,
                    allow_refund = allow_refund,
                    unknownFields = unknownFields
                )
            }

            // Only the nested instant and subscription are passed to their own adapters' redact;
            // id, title, payment_provider and allow_refund are copied as they are. Unknown bytes
            // are discarded, since they cannot be inspected for sensitive content.
            override fun redact(value: UserPass): UserPass = value.copy(
                expiration_date = value.expiration_date?.let(ProtoAdapter.INSTANT::redact),
                subscription_info = value.subscription_info?.let(SubscriptionInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // A fixed serialization version, so serialized forms of UserPass stay compatible while
        // this value is unchanged.
        private const val serialVersionUID: Long = 0L
    }
}
