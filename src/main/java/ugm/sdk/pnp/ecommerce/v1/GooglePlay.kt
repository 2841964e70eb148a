/*
 * Holds five fields (a type enum, three strings and a uint32 cart id) as a proto3 message with a
 * companion adapter for the protobuf wire format. The adapter writes only fields that differ from
 * their defaults. The forward writer emits them in tag order 1, 2, 3, 5, 6 and the reverse writer
 * emits them in the opposite order, so both produce the same bytes. Decoding starts from the
 * defaults and overwrites each field as its tag arrives. Enum numbers the code does not recognise
 * are kept as unknown varint fields, so decoding does not fail on them.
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

class GooglePlay(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.ecommerce.v1.GooglePlay${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val type: Type = Type.PRODUCT,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "packageName",
  )
  val package_name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val token: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productId",
  )
  val product_id: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cartId",
  )
  val cart_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GooglePlay, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GooglePlay) return false
    // Unknown bytes take part in equality alongside the five declared fields.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (package_name != other.package_name) return false
    if (token != other.token) return false
    if (product_id != other.product_id) return false
    if (cart_id != other.cart_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An enum's hashCode is identity-based, so the cached hash can differ between JVM runs even
      // for equal messages.
      result = result * 37 + type.hashCode()
      result = result * 37 + package_name.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + product_id.hashCode()
      result = result * 37 + cart_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    // The string fields go through sanitize, while type and cart_id are printed as they are.
    result += """package_name=${sanitize(package_name)}"""
    result += """token=${sanitize(token)}"""
    result += """product_id=${sanitize(product_id)}"""
    result += """cart_id=$cart_id"""
    return result.joinToString(prefix = "GooglePlay{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: Type = this.type,
    package_name: String = this.package_name,
    token: String = this.token,
    product_id: String = this.product_id,
    cart_id: Int = this.cart_id,
    unknownFields: ByteString = this.unknownFields,
  ): GooglePlay = GooglePlay(type, package_name, token, product_id, cart_id, unknownFields)

  /**
   * Each constant's value is its protobuf wire number, and decoding looks it up through fromValue.
   */
  enum class Type(
    override val value: Int,
  ) : WireEnum {
    PRODUCT(0),

    SUBSCRIPTION(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class, 
        Syntax.PROTO_3, 
        PRODUCT
      ) {
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Type? = when (value) {
        0 -> PRODUCT
        1 -> SUBSCRIPTION
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GooglePlay> = object : ProtoAdapter<GooglePlay>(
      FieldEncoding.LENGTH_DELIMITED, 
      GooglePlay::class, 
      "type.googleapis.com/pnp.ecommerce.v1.GooglePlay", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v1/ecommerce.proto"
    ) {
      override fun encodedSize(value: GooglePlay): Int {
        var size = value.unknownFields.size
        // Worked size: SUBSCRIPTION adds a 1-byte key and a 1-byte value (2 bytes). A package_name
        // of "ab" adds a key, a length byte and 2 data bytes (4 bytes).
        if (value.type != Type.PRODUCT) size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.package_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.package_name)
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.token)
        if (value.product_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.product_id)
        if (value.cart_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.cart_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GooglePlay) {
        if (value.type != Type.PRODUCT) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.package_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.package_name)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.product_id)
        if (value.cart_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.cart_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GooglePlay) {
        writer.writeBytes(value.unknownFields)
        // The fields are written in descending tag order because the reverse writer prepends each
        // one.
        if (value.cart_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.cart_id)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.product_id)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
        if (value.package_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.package_name)
        if (value.type != Type.PRODUCT) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): GooglePlay {
        var type: Type = Type.PRODUCT
        var package_name: String = ""
        var token: String = ""
        var product_id: String = ""
        var cart_id: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last valid number wins.
            1 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised number such as 7 leaves type at its previous value (PRODUCT if
              // none came before). The raw number is stored as an unknown varint under tag 1, so
              // re-encoding writes it back, though placed after the known fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> package_name = ProtoAdapter.STRING.decode(reader)
            3 -> token = ProtoAdapter.STRING.decode(reader)
            5 -> product_id = ProtoAdapter.STRING.decode(reader)
            6 -> cart_id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GooglePlay(
          type = type,
          package_name = package_name,
          token = token,
          product_id = product_id,
          cart_id = cart_id,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown bytes; token and the other declared fields are kept.
      override fun redact(value: GooglePlay): GooglePlay = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
