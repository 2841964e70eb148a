/*
 * Carries a list of AccountRecoveryInformation entries as a proto3 message, with the companion
 * ADAPTER handling size, encoding, decoding and redaction. Each entry is written as its own tag-1
 * field through the element adapter's repeated form, and decoding appends one entry per tag-1
 * occurrence in the order read. The constructor stores an immutable copy of the list it is given,
 * so later changes to the caller's list do not reach the message. Bytes with other tags survive
 * round trips in unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import ugm.sdk.pnp.user.v1.AccountRecoveryInformation

class FindReceiptLinkedAccountsResponse(
  accounts: List<AccountRecoveryInformation> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FindReceiptLinkedAccountsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.user.v1.AccountRecoveryInformation#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * copy passes its list back through this constructor, so a derived message also holds its own
   * read-only list.
   */
  val accounts: List<AccountRecoveryInformation> = immutableCopyOf("accounts", accounts)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; use copy to build a changed response.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FindReceiptLinkedAccountsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality is element by element, so the same accounts in a different order make the
    // messages unequal.
    if (accounts != other.accounts) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class with 0 meaning "not computed", so a true hash of 0 is
    // recomputed each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + accounts.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, giving just "FindReceiptLinkedAccountsResponse{}".
    if (accounts.isNotEmpty()) result += """accounts=$accounts"""
    return result.joinToString(prefix = "FindReceiptLinkedAccountsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(accounts: List<AccountRecoveryInformation> = this.accounts, unknownFields: ByteString =
      this.unknownFields): FindReceiptLinkedAccountsResponse =
      FindReceiptLinkedAccountsResponse(accounts, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FindReceiptLinkedAccountsResponse> = object :
        ProtoAdapter<FindReceiptLinkedAccountsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      FindReceiptLinkedAccountsResponse::class, 
      "type.googleapis.com/pnp.ecommerce.v1.FindReceiptLinkedAccountsResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v1/app_store.proto"
    ) {
      override fun encodedSize(value: FindReceiptLinkedAccountsResponse): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds up each element's tagged size, so an empty list contributes 0
        // and needs no guard.
        size += AccountRecoveryInformation.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.accounts)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FindReceiptLinkedAccountsResponse) {
        // Each element is written as a separate tag-1 length-delimited field rather than one
        // packed block.
        AccountRecoveryInformation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.accounts)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: FindReceiptLinkedAccountsResponse) {
        // Unknown fields are written first because the reverse writer builds from the end, so they
        // still follow the accounts in the final bytes.
        writer.writeBytes(value.unknownFields)
        AccountRecoveryInformation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.accounts)
      }

      override fun decode(reader: ProtoReader): FindReceiptLinkedAccountsResponse {
        // This mutable list is only a buffer; the constructor copies it into the stored immutable
        // list.
        val accounts = mutableListOf<AccountRecoveryInformation>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence decodes one nested message and appends it, keeping the wire
            // order.
            1 -> accounts.add(AccountRecoveryInformation.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FindReceiptLinkedAccountsResponse(
          accounts = accounts,
          unknownFields = unknownFields
        )
      }

      // Each account is redacted through its own adapter, and the unknown bytes are dropped.
      override fun redact(value: FindReceiptLinkedAccountsResponse): FindReceiptLinkedAccountsResponse = value.copy(
        accounts = value.accounts.redactElements(AccountRecoveryInformation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
