/*
 * Holds an order id and four text fields (amount, currency, product name, product code) as an
 * immutable proto3 message. The companion ADAPTER converts it to and from the protobuf wire
 * format, and Message relies on that adapter for serialization. Fields equal to their defaults (0
 * or the empty string) are never written, so after decoding an absent field cannot be told apart
 * from one set to its default. Tags the decoder does not recognise are kept in unknownFields and
 * written back out unchanged, so they survive a decode and re-encode.
 */
package ugm.sdk.pnp.customer_support.v1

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
 * Every property is set once from the constructor argument of the same name and never changes
 * afterwards; unknownFields carries the raw bytes of tags this schema does not define.
 */
public class RefundInfo(
  order_id: Long = 0L,
  amount: String = "",
  currency: String = "",
  product_name: String = "",
  product_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RefundInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means the value 0 counts as unset and is skipped on the wire; jsonName gives the
   * camelCase key used in the JSON form.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderId",
    schemaIndex = 0,
  )
  public val order_id: Long = order_id

  /**
   * amount and currency are plain strings, so this class does not check their format, parse them
   * or round them.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val amount: String = amount

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val currency: String = currency

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productName",
    schemaIndex = 3,
  )
  public val product_name: String = product_name

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productCode",
    schemaIndex = 4,
  )
  public val product_code: String = product_code

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; use copy to derive a changed
   * instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality also requires the retained unknownFields bytes to match, so a message decoded from
   * bytes with extra tags is not equal to one built directly with the same five values.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RefundInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (order_id != other.order_id) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    if (product_name != other.product_name) return false
    if (product_code != other.product_code) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message in which 0 means not yet computed; a hash
    // that really comes out as 0 is just recomputed on each call, giving the same value because
    // the fields never change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_id.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      result = result * 37 + product_name.hashCode()
      result = result * 37 + product_code.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_id=$order_id"""
    result += """amount=${sanitize(amount)}"""
    result += """currency=${sanitize(currency)}"""
    result += """product_name=${sanitize(product_name)}"""
    result += """product_code=${sanitize(product_code)}"""
    return result.joinToString(prefix = "RefundInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance with only the named fields replaced; unknownFields are carried over
   * unless passed in explicitly.
   */
  public fun copy(
    order_id: Long = this.order_id,
    amount: String = this.amount,
    currency: String = this.currency,
    product_name: String = this.product_name,
    product_code: String = this.product_code,
    unknownFields: ByteString = this.unknownFields,
  ): RefundInfo = RefundInfo(order_id, amount, currency, product_name, product_code, unknownFields)

  public companion object {
    // JvmField exposes ADAPTER to Java as a static field; the arguments register length-delimited
    // encoding, the type URL used when packed in Any, proto3 syntax, no identity instance and the
    // source proto path.
    @JvmField
    public val ADAPTER: ProtoAdapter<RefundInfo> = object : ProtoAdapter<RefundInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      RefundInfo::class, 
      "type.googleapis.com/pnp.customer_support.v1.RefundInfo", 
      Syntax.PROTO_3, 
      null, 
      "pnp/customer_support/v1/support_chat.proto"
    ) {
      // This must skip exactly the same fields as encode, or length prefixes written for enclosing
      // messages will not match the bytes. Example: order_id 150 costs 3 bytes (1 tag byte plus a
      // 2-byte varint), and amount "12.50" costs 7 (tag, length, 5 bytes); an all-default message
      // with no unknown fields has size 0.
      override fun encodedSize(value: RefundInfo): Int {
        var size = value.unknownFields.size
        if (value.order_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_id)
        if (value.amount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.currency)
        if (value.product_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.product_name)
        if (value.product_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.product_code)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RefundInfo) {
        if (value.order_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_id)
        if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.currency)
        if (value.product_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.product_name)
        if (value.product_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.product_code)
        // Unknown fields are written after the known ones, so they stay in the output even though
        // this class cannot interpret them.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards: unknown
      // fields first, then tags 5 down to 1. This yields the same byte order as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: RefundInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.product_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.product_code)
        if (value.product_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.product_name)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.currency)
        if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.amount)
        if (value.order_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_id)
      }

      // Each local starts at its proto3 default, so absent tags yield 0 or the empty string; if a
      // tag appears more than once, the last value wins because each occurrence overwrites the
      // variable.
      override fun decode(reader: ProtoReader): RefundInfo {
        var order_id: Long = 0L
        var amount: String = ""
        var currency: String = ""
        var product_name: String = ""
        var product_code: String = ""
        // forEachTag loops until the message ends and returns the bytes of every tag handed to
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_id = ProtoAdapter.INT64.decode(reader)
            2 -> amount = ProtoAdapter.STRING.decode(reader)
            3 -> currency = ProtoAdapter.STRING.decode(reader)
            4 -> product_name = ProtoAdapter.STRING.decode(reader)
            5 -> product_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RefundInfo(
          order_id = order_id,
          amount = amount,
          currency = currency,
          product_name = product_name,
          product_code = product_code,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; no field is marked as redacted, so all five values are
      // kept.
      override fun redact(value: RefundInfo): RefundInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
