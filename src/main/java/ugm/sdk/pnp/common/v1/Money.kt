/*
 * Holds an amount as a whole number of cents plus a currency code string, and converts it to and
 * from the proto3 wire format through the companion ADAPTER. A field equal to its default (0
 * cents, empty code) is left off the wire and comes back as that default on decode, so Money()
 * encodes to zero bytes. Tags the decoder does not know are kept in unknownFields, written back
 * out on encode, and counted in equals and hashCode.
 */
package ugm.sdk.pnp.common.v1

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

public class Money(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val cents: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "currencyCode",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val currency_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Money, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed value has to be made with copy or the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Money) return false
    if (unknownFields != other.unknownFields) return false
    if (cents != other.cents) return false
    if (currency_code != other.currency_code) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning "not yet computed"; a message whose
    // real hash is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cents.hashCode()
      result = result * 37 + currency_code.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += "cents=$cents"
    // The currency code goes through sanitize before it is put into the text.
    result += """currency_code=${sanitize(currency_code)}"""
    return result.joinToString(prefix = "Money{", separator = ", ", postfix = "}")
  }

  public fun copy(
    cents: Int = this.cents,
    currency_code: String = this.currency_code,
    unknownFields: ByteString = this.unknownFields,
  ): Money = Money(cents, currency_code, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Money> = object : ProtoAdapter<Money>(
      FieldEncoding.LENGTH_DELIMITED, 
      Money::class, 
      "type.googleapis.com/pnp.common.v1.Money", 
      Syntax.PROTO_3, 
      null, 
      "pnp/common/v1/money.proto"
    ) {
      // The conditions here must match those in both encode methods, or the length prefix written
      // for an enclosing message would disagree with the bytes actually written.
      override fun encodedSize(`value`: Money): Int {
        var size = value.unknownFields.size
        if (value.cents != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.cents)
        if (value.currency_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.currency_code)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Money) {
        if (value.cents != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cents)
        if (value.currency_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.currency_code)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backwards, so writing unknownFields, then
      // tag 2, then tag 1 gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Money) {
        writer.writeBytes(value.unknownFields)
        if (value.currency_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.currency_code)
        if (value.cents != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cents)
      }

      override fun decode(reader: ProtoReader): Money {
        var cents: Int = 0
        var currency_code: String = ""
        // forEachTag walks every field in the message; if a tag repeats, the later value
        // overwrites the earlier one, and tags other than 1 and 2 are gathered into the returned
        // ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cents = ProtoAdapter.INT32.decode(reader)
            2 -> currency_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Money(
          cents = cents,
          currency_code = currency_code,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; cents and currency_code are kept unchanged.
      override fun redact(`value`: Money): Money = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
