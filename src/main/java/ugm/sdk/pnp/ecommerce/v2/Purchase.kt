/*
 * Holds two strings and a flag as an immutable proto3 message, with ADAPTER to size, write, read
 * and redact it in protobuf wire format. encodedSize and both encode methods skip the same default
 * values, so the size they report matches the bytes actually written. Tags this class does not
 * know are kept as raw bytes in unknownFields, written back out on encode and counted in equality
 * and hashing.
 */
package ugm.sdk.pnp.ecommerce.v2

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
 * Default values mean absent: they are never written, so a decoded instance cannot tell a field
 * set to its default from a missing one.
 */
class Purchase(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "purchaseToken",
    schemaIndex = 0,
  )
  val purchase_token: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productId",
    schemaIndex = 1,
  )
  val product_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isSubscription",
    schemaIndex = 2,
  )
  val is_subscription: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Purchase, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is hidden from Kotlin callers; change an instance through copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are part of equality, so equal known fields alone do not make two instances
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Purchase) return false
    if (unknownFields != other.unknownFields) return false
    if (purchase_token != other.purchase_token) return false
    if (product_id != other.product_id) return false
    if (is_subscription != other.is_subscription) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * hash that comes out as 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + purchase_token.hashCode()
      result = result * 37 + product_id.hashCode()
      result = result * 37 + is_subscription.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """purchase_token=${sanitize(purchase_token)}"""
    result += """product_id=${sanitize(product_id)}"""
    result += """is_subscription=$is_subscription"""
    return result.joinToString(prefix = "Purchase{", separator = ", ", postfix = "}")
  }

  fun copy(
    purchase_token: String = this.purchase_token,
    product_id: String = this.product_id,
    is_subscription: Boolean = this.is_subscription,
    unknownFields: ByteString = this.unknownFields,
  ): Purchase = Purchase(purchase_token, product_id, is_subscription, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Purchase> = object : ProtoAdapter<Purchase>(
      FieldEncoding.LENGTH_DELIMITED, 
      Purchase::class, 
      "type.googleapis.com/pnp.ecommerce.v2.Purchase", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v2/play_store.proto"
    ) {
      // Example: product_id "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all, and
      // is_subscription true adds 2 more.
      override fun encodedSize(value: Purchase): Int {
        var size = value.unknownFields.size
        if (value.purchase_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.purchase_token)
        if (value.product_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.product_id)
        if (value.is_subscription != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_subscription)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Purchase) {
        if (value.purchase_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.purchase_token)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product_id)
        if (value.is_subscription != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_subscription)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so the fields go in reverse order to yield the
      // same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Purchase) {
        writer.writeBytes(value.unknownFields)
        if (value.is_subscription != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_subscription)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product_id)
        if (value.purchase_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.purchase_token)
      }

      // Missing fields keep their defaults, a repeated tag overwrites the earlier value, and
      // unknown tags are collected into the ByteString that forEachTag returns.
      override fun decode(reader: ProtoReader): Purchase {
        var purchase_token: String = ""
        var product_id: String = ""
        var is_subscription: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> purchase_token = ProtoAdapter.STRING.decode(reader)
            2 -> product_id = ProtoAdapter.STRING.decode(reader)
            3 -> is_subscription = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Purchase(
          purchase_token = purchase_token,
          product_id = product_id,
          is_subscription = is_subscription,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the unknown bytes are dropped.
      override fun redact(value: Purchase): Purchase = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
