/*
 * Defines an immutable proto3 message that groups a direct purchase code, its price and a list of
 * all purchase codes, with the Wire adapter for it. Encoding nests each code through
 * PurchaseCode.ADAPTER and the price through Money.ADAPTER. The two single fields are written only
 * when they are not null. The list is written as repeated tag 8, one entry per element, and
 * nothing at all when it is empty. Decoding appends each tag 8 entry in input order and keeps
 * unrecognised tags in unknownFields, and redaction reaches into every nested message.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import ugm.sdk.pnp.common.v1.Money

/**
 * all_codes is a plain constructor parameter, not a property, so that it can be stored as an
 * immutable list in the class body.
 */
class PurchaseInfo(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.common.v1.Money#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "directCodePrice",
    schemaIndex = 0
  )
  public val direct_code_price: Money? = null,
  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.catalog.v1.PurchaseCode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "directCode",
    schemaIndex = 1
  )
  public val direct_code: PurchaseCode? = null,
  all_codes: List<PurchaseCode> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PurchaseInfo, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 8,
    adapter = "ugm.sdk.pnp.catalog.v1.PurchaseCode#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "allCodes",
    schemaIndex = 2
  )
  /**
   * immutableCopyOf stores an unmodifiable copy of the passed list. This means the mutable list
   * filled by decode, or a caller's list, cannot change this message afterwards.
   */
  public val all_codes: List<PurchaseCode> = immutableCopyOf("all_codes", all_codes)

  /**
   * Always throws; use copy to get a changed message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PurchaseInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (direct_code_price != other.direct_code_price) return false
    if (direct_code != other.direct_code) return false
    // List equality compares elements pairwise in order, so the same codes in a different order
    // make two messages unequal.
    if (all_codes != other.all_codes) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null nested message adds 0 at its step, so null and a message whose hash happens to be 0
      // contribute the same amount.
      result = result * 37 + (direct_code_price?.hashCode() ?: 0)
      result = result * 37 + (direct_code?.hashCode() ?: 0)
      result = result * 37 + all_codes.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields and an empty list are left out of the text entirely, so an empty message prints
    // as PurchaseInfo{}.
    if (direct_code_price != null) result += """direct_code_price=$direct_code_price"""
    if (direct_code != null) result += """direct_code=$direct_code"""
    if (all_codes.isNotEmpty()) result += """all_codes=$all_codes"""
    return result.joinToString(prefix = "PurchaseInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    direct_code_price: Money? = this.direct_code_price,
    direct_code: PurchaseCode? = this.direct_code,
    all_codes: List<PurchaseCode> = this.all_codes,
    unknownFields: ByteString = this.unknownFields,
  ): PurchaseInfo = PurchaseInfo(direct_code_price, direct_code, all_codes, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PurchaseInfo> = object : ProtoAdapter<PurchaseInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      PurchaseInfo::class, 
      "type.googleapis.com/pnp.catalog.v1.PurchaseInfo", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      public override fun encodedSize(`value`: PurchaseInfo): Int {
        var size = value.unknownFields.size
        if (value.direct_code_price != null) size +=
            Money.ADAPTER.encodedSizeWithTag(1, value.direct_code_price)
        if (value.direct_code != null) size += PurchaseCode.ADAPTER.encodedSizeWithTag(2,
            value.direct_code)
        // The repeated adapter adds nothing for an empty list. Otherwise each element counts its
        // own tag 8 key, length prefix and body.
        size += PurchaseCode.ADAPTER.asRepeated().encodedSizeWithTag(8, value.all_codes)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PurchaseInfo) {
        if (value.direct_code_price != null) Money.ADAPTER.encodeWithTag(writer, 1,
            value.direct_code_price)
        if (value.direct_code != null) PurchaseCode.ADAPTER.encodeWithTag(writer, 2,
            value.direct_code)
        PurchaseCode.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.all_codes)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front so the reverse writer produces the same order as the forward encode:
      // tag 1, then tag 2, then all tag 8 entries, then unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: PurchaseInfo) {
        writer.writeBytes(value.unknownFields)
        PurchaseCode.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.all_codes)
        if (value.direct_code != null) PurchaseCode.ADAPTER.encodeWithTag(writer, 2,
            value.direct_code)
        if (value.direct_code_price != null) Money.ADAPTER.encodeWithTag(writer, 1,
            value.direct_code_price)
      }

      public override fun decode(reader: ProtoReader): PurchaseInfo {
        var direct_code_price: Money? = null
        var direct_code: PurchaseCode? = null
        val all_codes = mutableListOf<PurchaseCode>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 or tag 2 appears more than once, the later value replaces the earlier one
            // and the two are not merged.
            1 -> direct_code_price = Money.ADAPTER.decode(reader)
            2 -> direct_code = PurchaseCode.ADAPTER.decode(reader)
            // Each occurrence of tag 8 adds one more code, keeping input order, so duplicate codes
            // are kept as separate entries.
            8 -> all_codes.add(PurchaseCode.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PurchaseInfo(
          direct_code_price = direct_code_price,
          direct_code = direct_code,
          all_codes = all_codes,
          unknownFields = unknownFields
        )
      }

      // Unlike PurchaseCode's redact, this one also passes the price, the direct code and each
      // list element through their own adapters' redact before clearing unknownFields.
      public override fun redact(`value`: PurchaseInfo): PurchaseInfo = value.copy(
        direct_code_price = value.direct_code_price?.let(Money.ADAPTER::redact),
        direct_code = value.direct_code?.let(PurchaseCode.ADAPTER::redact),
        all_codes = value.all_codes.redactElements(PurchaseCode.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
