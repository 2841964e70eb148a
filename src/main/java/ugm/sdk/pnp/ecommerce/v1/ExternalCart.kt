/*
 * Carries a store Type, a string code and an optional Money price as an immutable proto3 message.
 * The companion ADAPTER converts it to and from protobuf bytes. Each field is written only when it
 * differs from its default (APPLE, "" or null). Decoding stores unrecognised tags, and
 * unrecognised enum numbers, in unknownFields instead of failing. The nested Type enum maps wire
 * numbers 0 to 3 to constants, and its adapter is used for tag 1.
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
import okio.ByteString
import ugm.sdk.pnp.common.v1.Money

class ExternalCart(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.ecommerce.v1.ExternalCart${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val type: Type = Type.APPLE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "externalCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val external_code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.common.v1.Money#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val price: Money? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExternalCart, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalCart) return false
    // Unknown bytes count toward equality, alongside all three fields.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (external_code != other.external_code) return false
    if (price != other.price) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + external_code.hashCode()
      // A null price adds 0 to the cached hash, which is otherwise built the same 37-multiplier
      // way as the other fields.
      result = result * 37 + (price?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """external_code=${sanitize(external_code)}"""
    // type and the sanitized code are always shown, but price appears only when it is non-null.
    if (price != null) result += """price=$price"""
    return result.joinToString(prefix = "ExternalCart{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: Type = this.type,
    external_code: String = this.external_code,
    price: Money? = this.price,
    unknownFields: ByteString = this.unknownFields
  ): ExternalCart = ExternalCart(type, external_code, price, unknownFields)

  /**
   * Each constant carries its protobuf number in value, which EnumAdapter writes as a varint.
   */
  enum class Type(
    override val `value`: Int
  ) : WireEnum {
    APPLE(0),
    GOOGLE(1),
    HUAWEI(2),
    AMAZON(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class, 
        Syntax.PROTO_3, 
        APPLE
      ) {
        override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Type? = when (value) {
        0 -> APPLE
        1 -> GOOGLE
        2 -> HUAWEI
        3 -> AMAZON
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExternalCart> = object : ProtoAdapter<ExternalCart>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExternalCart::class, 
      "type.googleapis.com/pnp.ecommerce.v1.ExternalCart", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v1/ecommerce.proto"
    ) {
      override fun encodedSize(`value`: ExternalCart): Int {
        var size = value.unknownFields.size
        // Example: GOOGLE adds 2 bytes, one key byte for tag 1 plus one varint byte for the value
        // 1.
        if (value.type != Type.APPLE) size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.external_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.external_code)
        if (value.price != null) size += Money.ADAPTER.encodedSizeWithTag(3, value.price)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ExternalCart) {
        if (value.type != Type.APPLE) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.external_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.external_code)
        if (value.price != null) Money.ADAPTER.encodeWithTag(writer, 3, value.price)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in descending tag order with the unknown bytes first, because the
      // reverse writer builds from the end. The output therefore reads tag 1, 2, 3 and then the
      // unknown bytes, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ExternalCart) {
        writer.writeBytes(value.unknownFields)
        if (value.price != null) Money.ADAPTER.encodeWithTag(writer, 3, value.price)
        if (value.external_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.external_code)
        if (value.type != Type.APPLE) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): ExternalCart {
        var type: Type = Type.APPLE
        var externalCode: String = ""
        var price: Money? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised number, such as 9, is kept as a varint unknown field under tag 1 so
            // re-encoding preserves it. type then keeps its previous value, which is APPLE unless
            // an earlier tag 1 set it.
            1 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> externalCode = ProtoAdapter.STRING.decode(reader)
            // A repeated tag 3 replaces the earlier price instead of merging with it.
            3 -> price = Money.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExternalCart(
          type = type,
          external_code = externalCode,
          price = price,
          unknownFields = unknownFields
        )
      }

      // Redaction passes the nested price through Money's own redact and drops the unknown bytes,
      // leaving type and external_code as they were.
      override fun redact(`value`: ExternalCart): ExternalCart = value.copy(
        price = value.price?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
