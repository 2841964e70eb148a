/*
 * Holds four proto3 fields, a credit count for regular users, one for premium users and an enabled
 * flag for each, and converts them to and from protobuf bytes through the companion ADAPTER.
 * encodedSize, both encode overloads and decode share one rule. A field equal to its default (0 or
 * false) is left off the wire, and any tag outside 1..4 is kept as raw bytes in unknownFields and
 * written back unchanged. equals, hashCode and copy treat those unknown bytes as part of the
 * value, and redact drops them.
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
import okio.ByteString

/**
 * Each property maps to one tag in 1..4. The uint32 values live in a Kotlin Int, so a wire value
 * above 2147483647 reads back as a negative number, and it is still encoded because it is not 0.
 */
class CreditsCost(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "regularUser",
    schemaIndex = 0,
  )
  val regular_user: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "premiumUser",
    schemaIndex = 1,
  )
  val premium_user: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isEnabledForRegularUser",
    schemaIndex = 2,
  )
  val is_enabled_for_regular_user: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isEnabledForPremiumUser",
    schemaIndex = 3,
  )
  val is_enabled_for_premium_user: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreditsCost, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so a changed instance has to come from copy instead.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreditsCost) return false
    // Unknown bytes are compared first, so two messages with the same four fields but different
    // unparsed tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (regular_user != other.regular_user) return false
    if (premium_user != other.premium_user) return false
    if (is_enabled_for_regular_user != other.is_enabled_for_regular_user) return false
    if (is_enabled_for_premium_user != other.is_enabled_for_premium_user) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the value cached on Message, where 0 means not yet computed. A message whose
    // hash really works out to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + regular_user.hashCode()
      result = result * 37 + premium_user.hashCode()
      result = result * 37 + is_enabled_for_regular_user.hashCode()
      result = result * 37 + is_enabled_for_premium_user.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """regular_user=$regular_user"""
    result += """premium_user=$premium_user"""
    result += """is_enabled_for_regular_user=$is_enabled_for_regular_user"""
    result += """is_enabled_for_premium_user=$is_enabled_for_premium_user"""
    // Every field is printed, defaults included, for example CreditsCost{regular_user=5,
    // premium_user=0, is_enabled_for_regular_user=true, is_enabled_for_premium_user=false}.
    // Unknown fields are not shown.
    return result.joinToString(prefix = "CreditsCost{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance. Arguments left out keep this message's values, including its unknown
   * bytes.
   */
  fun copy(
    regular_user: Int = this.regular_user,
    premium_user: Int = this.premium_user,
    is_enabled_for_regular_user: Boolean = this.is_enabled_for_regular_user,
    is_enabled_for_premium_user: Boolean = this.is_enabled_for_premium_user,
    unknownFields: ByteString = this.unknownFields,
  ): CreditsCost = CreditsCost(regular_user, premium_user, is_enabled_for_regular_user,
      is_enabled_for_premium_user, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreditsCost> = object : ProtoAdapter<CreditsCost>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreditsCost::class, 
      "type.googleapis.com/pnp.catalog.v1.CreditsCost", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      // Must count exactly the bytes encode writes, so its skip conditions mirror encode. For
      // example, regular_user=5 with is_enabled_for_regular_user=true gives 2 + 2 = 4 bytes, one
      // key byte and one value byte each, plus the length of the unknown fields.
      override fun encodedSize(value: CreditsCost): Int {
        var size = value.unknownFields.size
        if (value.regular_user != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.regular_user)
        if (value.premium_user != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.premium_user)
        if (value.is_enabled_for_regular_user) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_enabled_for_regular_user)
        if (value.is_enabled_for_premium_user) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_enabled_for_premium_user)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CreditsCost) {
        if (value.regular_user != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.regular_user)
        if (value.premium_user != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, 
            value.premium_user)
        if (value.is_enabled_for_regular_user) ProtoAdapter.BOOL.encodeWithTag(writer, 3, 
            value.is_enabled_for_regular_user)
        if (value.is_enabled_for_premium_user) ProtoAdapter.BOOL.encodeWithTag(writer, 4, 
            value.is_enabled_for_premium_user)
        // Unknown fields are written after the known ones, so a decoded message re-encodes with
        // its extra tags preserved.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards. The steps therefore run
      // opposite to the forward encode, giving the same layout: tags 1 to 4, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: CreditsCost) {
        writer.writeBytes(value.unknownFields)
        if (value.is_enabled_for_premium_user) ProtoAdapter.BOOL.encodeWithTag(writer, 4, 
            value.is_enabled_for_premium_user)
        if (value.is_enabled_for_regular_user) ProtoAdapter.BOOL.encodeWithTag(writer, 3, 
            value.is_enabled_for_regular_user)
        if (value.premium_user != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.premium_user)
        if (value.regular_user != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.regular_user)
      }

      override fun decode(reader: ProtoReader): CreditsCost {
        var regular_user: Int = 0
        var premium_user: Int = 0
        var is_enabled_for_regular_user: Boolean = false
        var is_enabled_for_premium_user: Boolean = false
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField. A tag seen twice overwrites the earlier value, and absent tags keep
        // the defaults above.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> regular_user = ProtoAdapter.UINT32.decode(reader)
            2 -> premium_user = ProtoAdapter.UINT32.decode(reader)
            3 -> is_enabled_for_regular_user = ProtoAdapter.BOOL.decode(reader)
            4 -> is_enabled_for_premium_user = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreditsCost(
          regular_user = regular_user,
          premium_user = premium_user,
          is_enabled_for_regular_user = is_enabled_for_regular_user,
          is_enabled_for_premium_user = is_enabled_for_premium_user,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed, and the counts and flags pass through unchanged.
      override fun redact(value: CreditsCost): CreditsCost = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
