/*
 * Models the reply to an upsell request as an immutable protobuf message carrying two optional
 * PurchaseCode values at tags 8 and 9. The companion ADAPTER reads both tags and keeps any other
 * tag as unknown bytes. It writes the codes in tag order, with the unknown bytes last, and both
 * encoders and the size count must follow the same rule for absent fields. equals, hashCode,
 * toString and copy treat the two codes independently, so either one, both or neither can be
 * present. Redaction keeps whichever codes exist, redacted by PurchaseCode's adapter, and drops
 * the unknown bytes.
 */
package ugm.sdk.pnp.promotion.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import ugm.sdk.pnp.catalog.v1.PurchaseCode

/**
 * Both fields share the PurchaseCode type but are told apart only by their tag: 8 for
 * purchase_code and 9 for birthday_upsell_code. Swapping the tags would silently swap their
 * meaning on the wire.
 */
public class GetUpsellResponse(
  @field:WireField(
    tag = 8,
    adapter = "ugm.sdk.pnp.catalog.v1.PurchaseCode#ADAPTER",
    jsonName = "purchaseCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val purchase_code: PurchaseCode? = null,
  @field:WireField(
    tag = 9,
    adapter = "ugm.sdk.pnp.catalog.v1.PurchaseCode#ADAPTER",
    jsonName = "birthdayUpsellCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val birthday_upsell_code: PurchaseCode? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetUpsellResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, so callers build instances through the constructor or copy.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUpsellResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (purchase_code != other.purchase_code) return false
    if (birthday_upsell_code != other.birthday_upsell_code) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // The fields are folded in fixed order. For example, unknownFields hashing to 1,
      // purchase_code to 2 and a null birthday code gives (1*37+2)*37+0 = 1443. The value is then
      // cached in super.hashCode unless it is zero.
      result = unknownFields.hashCode()
      result = result * 37 + (purchase_code?.hashCode() ?: 0)
      result = result * 37 + (birthday_upsell_code?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (purchase_code != null) result += """purchase_code=$purchase_code"""
    // Null codes are left out of the printed text, so only the codes that are present appear.
    if (birthday_upsell_code != null) result += """birthday_upsell_code=$birthday_upsell_code"""
    return result.joinToString(prefix = "GetUpsellResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    purchase_code: PurchaseCode? = this.purchase_code,
    birthday_upsell_code: PurchaseCode? = this.birthday_upsell_code,
    unknownFields: ByteString = this.unknownFields,
  ): GetUpsellResponse = GetUpsellResponse(purchase_code, birthday_upsell_code, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetUpsellResponse> = object :
        ProtoAdapter<GetUpsellResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetUpsellResponse::class, 
      "type.googleapis.com/pnp.promotion.v1.GetUpsellResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/promotion/v1/promotion.proto"
    ) {
      public override fun encodedSize(`value`: GetUpsellResponse): Int {
        var size = value.unknownFields.size
        // Each absent code adds 0, and a present code adds its tag, length and body, which matches
        // what encode emits.
        size += value.purchase_code?.let { PurchaseCode.ADAPTER.encodedSizeWithTag(8, it) } ?: 0
        size += value.birthday_upsell_code?.let { PurchaseCode.ADAPTER.encodedSizeWithTag(9, it) } ?:
            0
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetUpsellResponse) {
        value.purchase_code?.also { PurchaseCode.ADAPTER.encodeWithTag(writer, 8, it) }
        value.birthday_upsell_code?.also { PurchaseCode.ADAPTER.encodeWithTag(writer, 9, it) }
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer works backwards, so it writes the unknown bytes, then tag 9, then tag
      // 8, and the finished output reads 8, 9, unknown, just as the forward encoder produces.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetUpsellResponse) {
        writer.writeBytes(value.unknownFields)
        value.birthday_upsell_code?.also { PurchaseCode.ADAPTER.encodeWithTag(writer, 9, it) }
        value.purchase_code?.also { PurchaseCode.ADAPTER.encodeWithTag(writer, 8, it) }
      }

      public override fun decode(reader: ProtoReader): GetUpsellResponse {
        var purchase_code: PurchaseCode? = null
        var birthday_upsell_code: PurchaseCode? = null
        // Any tag other than 8 or 9 is stored in unknownFields and kept for re-encoding. If a tag
        // repeats, its later value overwrites the earlier one.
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

      // Each code is redacted only when present, and unknown bytes are always cleared.
      public override fun redact(`value`: GetUpsellResponse): GetUpsellResponse = value.copy(
        purchase_code = value.purchase_code?.let(PurchaseCode.ADAPTER::redact),
        birthday_upsell_code = value.birthday_upsell_code?.let(PurchaseCode.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
