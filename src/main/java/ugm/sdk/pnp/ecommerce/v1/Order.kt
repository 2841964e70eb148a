/*
 * Models an order as an immutable protobuf message and converts it to and from the wire format
 * through the Wire runtime. Two nested enums carry the status and payment gateway. The companion
 * ADAPTER is the one codec. encodedSize and both encode overloads skip every field that holds its
 * proto3 default. decode starts each field at that default and overwrites it as tags arrive.
 * Unrecognised tags and enum numbers are kept in unknownFields, so re-encoding writes them back.
 * copy produces changed instances, and hashCode caches its result in the inherited hashCode field
 * after the first call.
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
import java.time.Instant
import okio.ByteString

class Order(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.ecommerce.v1.Order${'$'}Status#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val status: Status = Status.COMPLETE,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "createdAt",
    schemaIndex = 2
  )
  val created_at: Instant? = null,
  @field:WireField(
    tag = 8,
    adapter = "ugm.sdk.pnp.ecommerce.v1.Cart#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val cart: Cart? = null,
  @field:WireField(
    tag = 9,
    adapter = "ugm.sdk.pnp.ecommerce.v1.Order${'$'}PaymentGateway#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val gateway: PaymentGateway = PaymentGateway.APPLE,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gatewayTransactionId",
    schemaIndex = 5
  )
  val gateway_transaction_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so changed instances must come from copy or the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Order) return false
    // Retained unknown bytes take part in equality, so two orders with identical known fields but
    // different unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (status != other.status) return false
    if (created_at != other.created_at) return false
    if (cart != other.cart) return false
    if (gateway != other.gateway) return false
    if (gateway_transaction_id != other.gateway_transaction_id) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means not yet computed; a mix that really comes to 0 is simply
    // recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The running value is multiplied by 37 before each field's hash is added, so field order
      // changes the result; null fields add 0.
      result = result * 37 + id.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + (created_at?.hashCode() ?: 0)
      result = result * 37 + (cart?.hashCode() ?: 0)
      result = result * 37 + gateway.hashCode()
      result = result * 37 + gateway_transaction_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """status=$status"""
    // Null message fields are left out of the text, while scalar and enum fields always appear,
    // even at their defaults.
    if (created_at != null) result += """created_at=$created_at"""
    if (cart != null) result += """cart=$cart"""
    result += """gateway=$gateway"""
    result += """gateway_transaction_id=${sanitize(gateway_transaction_id)}"""
    return result.joinToString(prefix = "Order{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including unknownFields.
   */
  fun copy(
    id: Int = this.id,
    status: Status = this.status,
    created_at: Instant? = this.created_at,
    cart: Cart? = this.cart,
    gateway: PaymentGateway = this.gateway,
    gateway_transaction_id: String = this.gateway_transaction_id,
    unknownFields: ByteString = this.unknownFields
  ): Order = Order(id, status, created_at, cart, gateway, gateway_transaction_id, unknownFields)

  /**
   * Each constant's value is its wire number; COMPLETE is 0, the proto3 default, and is never
   * written.
   */
  enum class Status(
    override val value: Int
  ) : WireEnum {
    COMPLETE(0),
    REFUNDED(1),
    PARTIALLY_REFUNDED(2);

    companion object {
      /**
       * COMPLETE is the identity value; when fromValue returns null, decoding throws
       * EnumConstantNotFoundException, which Order's decode catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
        Status::class,
        Syntax.PROTO_3,
        COMPLETE
      ) {
        override fun fromValue(value: Int): Status? = Status.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Status? = when (value) {
        0 -> COMPLETE
        1 -> REFUNDED
        2 -> PARTIALLY_REFUNDED
        else -> null
      }
    }
  }

  /**
   * Encoding uses value, not declaration position, so the constant listed third can carry 8;
   * numbers must stay unique and match the fromValue table.
   */
  enum class PaymentGateway(
    override val value: Int
  ) : WireEnum {
    APPLE(0),
    GOOGLE(1),
    HUAWEI(8),
    PAYPAL(2),
    STRIPE(3),
    VOUCHER_CODE(4),
    PAYPAL_CC(5),
    STRIPE_CC(6),
    OTHER(7),
    AMAZON(9),
    EBANX(10);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PaymentGateway> = object : EnumAdapter<PaymentGateway>(
        PaymentGateway::class,
        Syntax.PROTO_3,
        APPLE
      ) {
        override fun fromValue(value: Int): PaymentGateway? = PaymentGateway.fromValue(value)
      }

      /**
       * Maps each of 0 to 10 to its constant and returns null for anything else, for example 11.
       */
      @JvmStatic
      fun fromValue(value: Int): PaymentGateway? = when (value) {
        0 -> APPLE
        1 -> GOOGLE
        2 -> PAYPAL
        3 -> STRIPE
        4 -> VOUCHER_CODE
        5 -> PAYPAL_CC
        6 -> STRIPE_CC
        7 -> OTHER
        8 -> HUAWEI
        9 -> AMAZON
        10 -> EBANX
        else -> null
      }
    }
  }

  companion object {
    /**
     * Messages are length-delimited when nested; the type URL and proto path name the schema this
     * codec belongs to.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
      FieldEncoding.LENGTH_DELIMITED, 
      Order::class, 
      "type.googleapis.com/pnp.ecommerce.v1.Order", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v1/ecommerce.proto"
    ) {
      // The skip conditions must match both encode overloads exactly, or an enclosing length
      // prefix would disagree with the bytes written. Example: id 5 with all else default gives a
      // 1-byte key (1 shl 3 = 8) plus a 1-byte varint, so 2. A transaction id "ab" adds a 2-byte
      // key (16 shl 3 or 2 = 130), 1 length byte and 2 data bytes, so 5.
      override fun encodedSize(value: Order): Int {
        var size = value.unknownFields.size
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        if (value.status != Status.COMPLETE) size += Status.ADAPTER.encodedSizeWithTag(2, value.status)
        if (value.created_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.created_at)
        if (value.cart != null) size += Cart.ADAPTER.encodedSizeWithTag(8, value.cart)
        if (value.gateway != PaymentGateway.APPLE) size += PaymentGateway.ADAPTER.encodedSizeWithTag(9, value.gateway)
        if (value.gateway_transaction_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.gateway_transaction_id)
        return size
      }

      // Writes fields in ascending tag order and appends unknown bytes last.
      override fun encode(writer: ProtoWriter, value: Order) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.status != Status.COMPLETE) Status.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.created_at)
        if (value.cart != null) Cart.ADAPTER.encodeWithTag(writer, 8, value.cart)
        if (value.gateway != PaymentGateway.APPLE) PaymentGateway.ADAPTER.encodeWithTag(writer, 9, value.gateway)
        if (value.gateway_transaction_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.gateway_transaction_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the exact reverse of
      // the forward encode to yield the same byte order.
      override fun encode(writer: ReverseProtoWriter, value: Order) {
        writer.writeBytes(value.unknownFields)
        if (value.gateway_transaction_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.gateway_transaction_id)
        if (value.gateway != PaymentGateway.APPLE) PaymentGateway.ADAPTER.encodeWithTag(writer, 9, value.gateway)
        if (value.cart != null) Cart.ADAPTER.encodeWithTag(writer, 8, value.cart)
        if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.created_at)
        if (value.status != Status.COMPLETE) Status.ADAPTER.encodeWithTag(writer, 2, value.status)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): Order {
        var id = 0
        var status: Status = Status.COMPLETE
        var created_at: Instant? = null
        var cart: Cart? = null
        var gateway: PaymentGateway = PaymentGateway.APPLE
        var gateway_transaction_id = ""
        // forEachTag loops until the message ends and returns the bytes gathered by
        // readUnknownField and addUnknownField. A repeated tag overwrites the earlier value, and a
        // second cart replaces the first rather than merging.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            // An out-of-range number such as 7 leaves status at its prior value and is stored as a
            // varint unknown field, so re-encoding writes 7 back.
            2 -> try { status = Status.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            3 -> created_at = ProtoAdapter.INSTANT.decode(reader)
            8 -> cart = Cart.ADAPTER.decode(reader)
            9 -> try { gateway = PaymentGateway.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            16 -> gateway_transaction_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Order(
          id = id,
          status = status,
          created_at = created_at,
          cart = cart,
          gateway = gateway,
          gateway_transaction_id = gateway_transaction_id,
          unknownFields = unknownFields
        )
      }

      // Only the nested instant and cart are redacted; id, enums and the transaction id pass
      // through unchanged, and all unknown bytes are dropped.
      override fun redact(value: Order): Order = value.copy(
        created_at = value.created_at?.let(ProtoAdapter.INSTANT::redact),
        cart = value.cart?.let(Cart.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
