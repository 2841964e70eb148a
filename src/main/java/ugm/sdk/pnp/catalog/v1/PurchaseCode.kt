/*
 * Defines an immutable proto3 message that holds a purchase code's kind, two code strings and a
 * product number, together with the Wire adapter that turns it into bytes and back. When writing,
 * any field equal to its default (PASS, an empty string or 0) is left out. When reading, a missing
 * field comes back as that same default, so an absent value and a default value look the same.
 * Tags not recognised during decode are kept in unknownFields and written back after the known
 * fields, so those bytes survive a round trip.
 */
package ugm.sdk.pnp.catalog.v1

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
 * product_id is held in a Kotlin Int but encoded as proto uint32, so wire values above
 * Int.MAX_VALUE show up here as negative numbers.
 */
class PurchaseCode(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.catalog.v1.PurchaseCode${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val type: Type = Type.PASS,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pnpCode",
    schemaIndex = 1
  )
  public val pnp_code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "externalCode",
    schemaIndex = 2
  )
  public val external_code: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productId",
    schemaIndex = 3
  )
  public val product_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PurchaseCode, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because this message's builder type is Nothing; to get a changed message, call
   * copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PurchaseCode) return false
    // unknownFields take part in equality, so two messages with equal fields but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (pnp_code != other.pnp_code) return false
    if (external_code != other.external_code) return false
    if (product_id != other.product_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode here is the cache field inherited from Message, where 0 means not yet computed. A
    // message whose real hash is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running result by 37 and adds the next field's hash, in the same
      // field order that equals uses.
      result = result * 37 + type.hashCode()
      result = result * 37 + pnp_code.hashCode()
      result = result * 37 + external_code.hashCode()
      result = result * 37 + product_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    // The string fields go through Wire's sanitize before being joined, while the enum and the
    // number are printed as they are.
    result += """pnp_code=${sanitize(pnp_code)}"""
    result += """external_code=${sanitize(external_code)}"""
    result += """product_id=$product_id"""
    return result.joinToString(prefix = "PurchaseCode{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, and that includes unknownFields.
   */
  public fun copy(
    type: Type = this.type,
    pnp_code: String = this.pnp_code,
    external_code: String = this.external_code,
    product_id: Int = this.product_id,
    unknownFields: ByteString = this.unknownFields,
  ): PurchaseCode = PurchaseCode(type, pnp_code, external_code, product_id, unknownFields)

  /**
   * value is each constant's wire number. PASS at 0 is the proto3 default, which is why the
   * adapter skips writing it.
   */
  public enum class Type(
    public override val `value`: Int,
  ) : WireEnum {
    PASS(0),
    SUBSCRIPTION(1),
    TOKEN(2),
    GIFT(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_3,
        Type.PASS
      ) {
        // Delegates to the companion fromValue. When that returns null, EnumAdapter's decode
        // throws EnumConstantNotFoundException, which PurchaseCode's decode catches.
        public override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Type? = when (value) {
        0 -> PASS
        1 -> SUBSCRIPTION
        2 -> TOKEN
        3 -> GIFT
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PurchaseCode> = object : ProtoAdapter<PurchaseCode>(
      FieldEncoding.LENGTH_DELIMITED, 
      PurchaseCode::class, 
      "type.googleapis.com/pnp.catalog.v1.PurchaseCode", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      // Must agree byte for byte with encode, so it uses the same default checks and adds the
      // unknownFields length once. For example, a message with only pnp_code "AB" takes 1 tag byte
      // + 1 length byte + 2 = 4 bytes.
      public override fun encodedSize(`value`: PurchaseCode): Int {
        var size = value.unknownFields.size
        if (value.type != PurchaseCode.Type.PASS) size += PurchaseCode.Type.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.pnp_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pnp_code)
        if (value.external_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.external_code)
        if (value.product_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.product_id)
        return size
      }

      // Writes the known fields in tag order, then appends the preserved unknown bytes unchanged.
      public override fun encode(writer: ProtoWriter, `value`: PurchaseCode) {
        if (value.type != PurchaseCode.Type.PASS) PurchaseCode.Type.ADAPTER.encodeWithTag(writer, 1,
            value.type)
        if (value.pnp_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pnp_code)
        if (value.external_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.external_code)
        if (value.product_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.product_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in the opposite order:
      // unknown bytes first and tag 1 last. This yields the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: PurchaseCode) {
        writer.writeBytes(value.unknownFields)
        if (value.product_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.product_id)
        if (value.external_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.external_code)
        if (value.pnp_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pnp_code)
        if (value.type != PurchaseCode.Type.PASS) PurchaseCode.Type.ADAPTER.encodeWithTag(writer, 1,
            value.type)
      }

      public override fun decode(reader: ProtoReader): PurchaseCode {
        // Every local starts at its proto3 default, so a tag missing from the input keeps that
        // default, and a tag that repeats overwrites the earlier value.
        var type: PurchaseCode.Type = PurchaseCode.Type.PASS
        var pnp_code: String = ""
        var external_code: String = ""
        var product_id: Int = 0
        // forEachTag visits each field in the input and returns the bytes gathered by
        // readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number this code does not know, such as 9, is not dropped. It is stored as
            // an unknown varint under tag 1, and type keeps its previous value.
            1 -> try {
              type = PurchaseCode.Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> pnp_code = ProtoAdapter.STRING.decode(reader)
            3 -> external_code = ProtoAdapter.STRING.decode(reader)
            4 -> product_id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PurchaseCode(
          type = type,
          pnp_code = pnp_code,
          external_code = external_code,
          product_id = product_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. No field in this message is marked as redacted, so all four
      // values are kept.
      public override fun redact(`value`: PurchaseCode): PurchaseCode = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
