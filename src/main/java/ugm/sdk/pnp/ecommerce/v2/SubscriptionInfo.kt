/*
 * SubscriptionInfo is an immutable proto3 message describing a subscription's renewal settings.
 * Its companion ADAPTER measures, writes, reads and redacts it. Every field left at its default
 * (0, false, "" or null) is skipped by encodedSize and by both encode methods, so those three
 * paths must stay in step. decode starts from the same defaults, so an absent field reads back as
 * its default. Tags it does not recognise are kept in unknownFields and written back out, and
 * equals, hashCode, toString and copy all cover the seven fields plus those preserved bytes.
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
import com.squareup.wire.`internal`.sanitize
import java.time.Instant
import kotlin.jvm.JvmField
import okio.ByteString
import ugm.sdk.pnp.common.v1.Money

/**
 * Each annotation's tag must match the number used for that field in the adapter's encode and
 * decode branches; changing one side alone breaks round trips.
 */
public class SubscriptionInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "autoRenew",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val auto_renew: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "renewAt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val renew_at: Instant? = null,
  @field:WireField(
    tag = 4,
    adapter = "ugm.sdk.pnp.common.v1.Money#ADAPTER",
    jsonName = "renewalPrice",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val renewal_price: Money? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "externalSubscriptionId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val external_subscription_id: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "allowDisablingAutoRenew",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val allow_disabling_auto_renew: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "allowEnablingAutoRenew",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val allow_enabling_auto_renew: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubscriptionInfo, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin, and the body always throws AssertionError, so Kotlin callers change values
  // through copy instead.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared first, so two messages with identical known fields but different
  // preserved unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (auto_renew != other.auto_renew) return false
    if (renew_at != other.renew_at) return false
    if (renewal_price != other.renewal_price) return false
    if (external_subscription_id != other.external_subscription_id) return false
    if (allow_disabling_auto_renew != other.allow_disabling_auto_renew) return false
    if (allow_enabling_auto_renew != other.allow_enabling_auto_renew) return false
    return true
  }

  // The result is cached in super.hashCode, and 0 means not yet computed, so a hash that really
  // works out to 0 is recomputed on each call. Caching holds because every field is a read-only
  // val.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + auto_renew.hashCode()
      // A null nested value contributes 0, matching equals, where two nulls are equal.
      result = result * 37 + (renew_at?.hashCode() ?: 0)
      result = result * 37 + (renewal_price?.hashCode() ?: 0)
      result = result * 37 + external_subscription_id.hashCode()
      result = result * 37 + allow_disabling_auto_renew.hashCode()
      result = result * 37 + allow_enabling_auto_renew.hashCode()
      super.hashCode = result
    }
    return result
  }

  // The null renew_at and renewal_price are left out entirely, while every other field always
  // appears, e.g. SubscriptionInfo{id=5, auto_renew=true, ...}. The string id goes through
  // sanitize rather than being printed raw.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """auto_renew=$auto_renew"""
    if (renew_at != null) result += """renew_at=$renew_at"""
    if (renewal_price != null) result += """renewal_price=$renewal_price"""
    result += """external_subscription_id=${sanitize(external_subscription_id)}"""
    result += """allow_disabling_auto_renew=$allow_disabling_auto_renew"""
    result += """allow_enabling_auto_renew=$allow_enabling_auto_renew"""
    return result.joinToString(prefix = "SubscriptionInfo{", separator = ", ", postfix = "}")
  }

  // Arguments not passed keep the current values, including the preserved unknownFields bytes, so
  // a copied message re-encodes them too.
  public fun copy(
    id: Int = this.id,
    auto_renew: Boolean = this.auto_renew,
    renew_at: Instant? = this.renew_at,
    renewal_price: Money? = this.renewal_price,
    external_subscription_id: String = this.external_subscription_id,
    allow_disabling_auto_renew: Boolean = this.allow_disabling_auto_renew,
    allow_enabling_auto_renew: Boolean = this.allow_enabling_auto_renew,
    unknownFields: ByteString = this.unknownFields,
  ): SubscriptionInfo = SubscriptionInfo(id, auto_renew, renew_at, renewal_price,
      external_subscription_id, allow_disabling_auto_renew, allow_enabling_auto_renew,
      unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    // LENGTH_DELIMITED is how this message is framed when nested inside another. The type URL and
    // source path identify it for Any packing and the proto3 schema.
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionInfo> = object : ProtoAdapter<SubscriptionInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionInfo::class, 
      "type.googleapis.com/pnp.ecommerce.v2.SubscriptionInfo", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v2/subscription.proto"
    ) {
      // Starts from the raw unknown bytes and adds tag plus payload size for each non-default
      // field. Example: only id=5 set gives 1 tag byte (key 8) plus 1 varint byte, so 2, plus any
      // unknown bytes.
      override fun encodedSize(`value`: SubscriptionInfo): Int {
        var size = value.unknownFields.size
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        if (value.auto_renew != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.auto_renew)
        if (value.renew_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.renew_at)
        if (value.renewal_price != null) size += Money.ADAPTER.encodedSizeWithTag(4,
            value.renewal_price)
        // An empty string is treated as unset and costs nothing, just like false booleans and a
        // zero id.
        if (value.external_subscription_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.external_subscription_id)
        if (value.allow_disabling_auto_renew != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(6, value.allow_disabling_auto_renew)
        if (value.allow_enabling_auto_renew != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(7, value.allow_enabling_auto_renew)
        return size
      }

      // The forward writer emits known fields in ascending tag order, then appends the unknown
      // bytes last.
      override fun encode(writer: ProtoWriter, `value`: SubscriptionInfo) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.auto_renew != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.auto_renew)
        if (value.renew_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.renew_at)
        if (value.renewal_price != null) Money.ADAPTER.encodeWithTag(writer, 4, value.renewal_price)
        if (value.external_subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.external_subscription_id)
        if (value.allow_disabling_auto_renew != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.allow_disabling_auto_renew)
        if (value.allow_enabling_auto_renew != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.allow_enabling_auto_renew)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer back to front, so the steps run mirrored (unknown bytes
      // first, then tags 7 down to 1) to yield the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: SubscriptionInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.allow_enabling_auto_renew != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.allow_enabling_auto_renew)
        if (value.allow_disabling_auto_renew != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.allow_disabling_auto_renew)
        if (value.external_subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.external_subscription_id)
        if (value.renewal_price != null) Money.ADAPTER.encodeWithTag(writer, 4, value.renewal_price)
        if (value.renew_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.renew_at)
        if (value.auto_renew != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.auto_renew)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      // Locals start at the proto3 defaults, so any tag missing from the input leaves its field at
      // the default.
      override fun decode(reader: ProtoReader): SubscriptionInfo {
        var id: Int = 0
        var auto_renew: Boolean = false
        var renew_at: Instant? = null
        var renewal_price: Money? = null
        var external_subscription_id: String = ""
        var allow_disabling_auto_renew: Boolean = false
        var allow_enabling_auto_renew: Boolean = false
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField. If a tag appears twice, the later assignment replaces the earlier
        // value, including for renewal_price.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            2 -> auto_renew = ProtoAdapter.BOOL.decode(reader)
            3 -> renew_at = ProtoAdapter.INSTANT.decode(reader)
            4 -> renewal_price = Money.ADAPTER.decode(reader)
            5 -> external_subscription_id = ProtoAdapter.STRING.decode(reader)
            6 -> allow_disabling_auto_renew = ProtoAdapter.BOOL.decode(reader)
            7 -> allow_enabling_auto_renew = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionInfo(
          id = id,
          auto_renew = auto_renew,
          renew_at = renew_at,
          renewal_price = renewal_price,
          external_subscription_id = external_subscription_id,
          allow_disabling_auto_renew = allow_disabling_auto_renew,
          allow_enabling_auto_renew = allow_enabling_auto_renew,
          unknownFields = unknownFields
        )
      }

      // Scalars and the string id pass through unchanged, the two nested values are run through
      // their own adapters' redact, and preserved unknown bytes are dropped.
      override fun redact(`value`: SubscriptionInfo): SubscriptionInfo = value.copy(
        renew_at = value.renew_at?.let(ProtoAdapter.INSTANT::redact),
        renewal_price = value.renewal_price?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
