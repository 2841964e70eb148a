/*
 * Holds a proto3 message with an app receipt string and a cart id, plus any fields the decoder did
 * not recognise. The companion adapter decodes wire bytes tag by tag into local defaults and then
 * builds an instance. It also sizes and encodes an instance, skipping fields that hold their
 * default value and writing the preserved unknown bytes back out. Instances are immutable, and
 * changes go through copy.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class AppleStore(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "appReceipt",
    schemaIndex = 0
  )
  public val app_receipt: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cartId",
    schemaIndex = 1
  )
  public val cart_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppleStore, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so callers must change values through copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppleStore) return false
    if (unknownFields != other.unknownFields) return false
    if (app_receipt != other.app_receipt) return false
    if (cart_id != other.cart_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed, so a hash that happens
    // to be 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + app_receipt.hashCode()
      result = result * 37 + cart_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The receipt goes through sanitize, while the cart id is printed as a plain number.
    result += """app_receipt=${sanitize(app_receipt)}"""
    result += """cart_id=$cart_id"""
    return result.joinToString(prefix = "AppleStore{", separator = ", ", postfix = "}")
  }

  /**
   * Unknown fields carry over by default, so they survive a copy unless replaced.
   */
  public fun copy(
    app_receipt: String = this.app_receipt,
    cart_id: Int = this.cart_id,
    unknownFields: ByteString = this.unknownFields,
  ): AppleStore = AppleStore(app_receipt, cart_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppleStore> = object : ProtoAdapter<AppleStore>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppleStore::class, 
      "type.googleapis.com/pnp.ecommerce.v1.AppleStore", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v1/ecommerce.proto"
    ) {
      override fun encodedSize(`value`: AppleStore): Int {
        var size = value.unknownFields.size
        // Proto3 omits default values, so an instance with an empty receipt, a cart id of 0 and no
        // unknown fields has size 0.
        if (value.app_receipt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_receipt)
        if (value.cart_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.cart_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AppleStore) {
        if (value.app_receipt != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_receipt)
        if (value.cart_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.cart_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields are written in reverse order
      // to give the same bytes as the forward encode: tag 1, then tag 3, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: AppleStore) {
        writer.writeBytes(value.unknownFields)
        if (value.cart_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.cart_id)
        if (value.app_receipt != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_receipt)
      }

      override fun decode(reader: ProtoReader): AppleStore {
        var app_receipt: String = ""
        var cart_id: Int = 0
        // If a tag repeats, the later value overwrites the earlier one; any other tag, such as 2,
        // is kept among the returned unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_receipt = ProtoAdapter.STRING.decode(reader)
            // The unsigned value is held in a signed Int, so values of 2^31 and above read back as
            // negative.
            3 -> cart_id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppleStore(
          app_receipt = app_receipt,
          cart_id = cart_id,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields, and the receipt and cart id are kept as they are.
      override fun redact(`value`: AppleStore): AppleStore = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
