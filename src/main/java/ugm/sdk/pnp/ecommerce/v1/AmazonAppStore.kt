/*
 * Carries a receipt id, a user id and a cart number used to check a store receipt, and converts
 * them to and from the protobuf wire format through the companion ADAPTER. All three fields are
 * proto3 scalars, so a field at its default (an empty string or 0) is neither counted nor written.
 * Decoding an absent field gives that default back. Unrecognized tags are kept in unknownFields
 * and written after the known fields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Information that is required to validate the receipt at the Amazon app store.
 * @param receiptId receipt id issued by the Amazon app store
 * @param userId id of the user at the Amazon app store
 * @param cart_id id of the cart
 */
class AmazonAppStore(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val receiptId: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val userId: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cartId",
    schemaIndex = 2,
  )
  val cart_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AmazonAppStore, Nothing>(ADAPTER, unknownFields) {

  /**
   * Always throws AssertionError; use copy to change a field.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AmazonAppStore) return false
      // Unrecognized bytes count toward equality, so two messages with equal ids but different
      // unknown data compare unequal.
      if (unknownFields != other.unknownFields) return false
      if (receiptId != other.receiptId) return false
      if (userId != other.userId) return false
      if (cart_id != other.cart_id) return false
      return true
  }

  override fun hashCode(): Int {
      var result = hashCode
      // A cached 0 means "not computed yet". The hash starts from unknownFields and folds in
      // receiptId, userId and cart_id, multiplying by 37 before each one.
      if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + receiptId.hashCode()
          result = result * 37 + userId.hashCode()
          result = result * 37 + cart_id.hashCode()
          hashCode = result
      }
      return result
  }

  override fun toString(): String {
      val result = mutableListOf<String>()
      result += """receiptId=${sanitize(receiptId)}"""
      result += """userId=${sanitize(userId)}"""
      // Unlike the string fields, cart_id is printed without sanitize, and all three fields appear
      // even at their defaults.
      result += """cart_id=$cart_id"""
      return result.joinToString(prefix = "AmazonAppStore{", separator = ", ", postfix = "}")
  }

  fun copy(
    receiptId: String = this.receiptId,
    userId: String = this.userId,
    cart_id: Int = this.cart_id,
    unknownFields: ByteString = this.unknownFields
  ): AmazonAppStore = AmazonAppStore(receiptId, userId, cart_id, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<AmazonAppStore> = object : ProtoAdapter<AmazonAppStore>(
      FieldEncoding.LENGTH_DELIMITED, 
      AmazonAppStore::class, 
      "type.googleapis.com/pnp.ecommerce.v1.AmazonAppStore", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v1/ecommerce.proto"
    ) {
      override fun encodedSize(value: AmazonAppStore): Int {
        var size = value.unknownFields.size
        if (value.receiptId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.receiptId)
        if (value.userId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.userId)
        // cart_id is a uint32 kept in a signed Int, so values above Int.MAX_VALUE appear negative.
        // For example, 4294967295 on the wire decodes to -1, and -1 is still non-zero, so it is
        // counted and written.
        if (value.cart_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.cart_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AmazonAppStore) {
        if (value.receiptId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.receiptId)
        if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.userId)
        if (value.cart_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.cart_id)
        // Unknown fields are appended after tags 1 to 3.
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse, 3 down to 1, because this writer builds its output from the
      // end backwards.
      override fun encode(writer: ReverseProtoWriter, value: AmazonAppStore) {
        writer.writeBytes(value.unknownFields)
        if (value.cart_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.cart_id)
        if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.userId)
        if (value.receiptId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.receiptId)
      }

      override fun decode(reader: ProtoReader): AmazonAppStore {
        var receiptId: String = ""
        var userId: String = ""
        var cart_id: Int = 0
        // Tags other than 1 to 3 are stored by readUnknownField and returned by forEachTag as the
        // unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> receiptId = ProtoAdapter.STRING.decode(reader)
            2 -> userId = ProtoAdapter.STRING.decode(reader)
            // A repeated tag overwrites the earlier value, so the last one read wins.
            3 -> cart_id = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AmazonAppStore(
          receiptId = receiptId,
          userId = userId,
          cart_id = cart_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; receiptId, userId and cart_id pass through redaction
      // unchanged.
      override fun redact(value: AmazonAppStore): AmazonAppStore = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
