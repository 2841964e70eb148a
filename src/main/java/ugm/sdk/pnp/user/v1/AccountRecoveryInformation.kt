/*
 * Defines an immutable proto3 message that carries an email, a numeric user id, a login method and
 * a validity flag, along with the Wire adapter that turns it into wire bytes and back. The
 * companion ADAPTER is passed to the Message base class. Its size, encode and decode methods all
 * treat each field's default value ("", 0, false) as absent, so defaults are never written and a
 * missing field decodes back to its default. Tags the adapter does not recognise are kept in
 * unknownFields, and both encoders write them back out.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class AccountRecoveryInformation(
  /**
   * email used.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val email: String = "",
  /**
   * user ID of the account with the [email].
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userId"
  )
  public val user_id: Int = 0,
  /**
   * login method for [user_id].
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "loginMethod"
  )
  public val login_method: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val valid: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AccountRecoveryInformation, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must use copy to get a changed instance.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields take part in equality, so two messages with equal visible fields still differ
   * if only one of them was decoded with extra tags.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AccountRecoveryInformation) return false
    if (unknownFields != other.unknownFields) return false
    if (email != other.email) return false
    if (user_id != other.user_id) return false
    if (login_method != other.login_method) return false
    if (valid != other.valid) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
   * message whose hash really is 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + login_method.hashCode()
      result = result * 37 + valid.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both string fields go through sanitize before printing, while the id and the flag are printed
   * as they are.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """email=${sanitize(email)}"""
    result += """user_id=$user_id"""
    result += """login_method=${sanitize(login_method)}"""
    result += """valid=$valid"""
    return result.joinToString(prefix = "AccountRecoveryInformation{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    email: String = this.email,
    user_id: Int = this.user_id,
    login_method: String = this.login_method,
    valid: Boolean = this.valid,
    unknownFields: ByteString = this.unknownFields
  ): AccountRecoveryInformation = AccountRecoveryInformation(email, user_id, login_method, valid,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AccountRecoveryInformation> = object :
        ProtoAdapter<AccountRecoveryInformation>(
      FieldEncoding.LENGTH_DELIMITED, 
      AccountRecoveryInformation::class, 
      "type.googleapis.com/pnp.user.v1.AccountRecoveryInformation", 
      Syntax.PROTO_3, 
      null, 
      "pnp/user/v1/user.proto"
    ) {
      // This has to skip exactly the fields that encode skips, or the computed length will not
      // match the bytes actually written. For example, user_id 300 alone gives 1 tag byte plus a
      // 2-byte varint, so 3 bytes.
      override fun encodedSize(value: AccountRecoveryInformation): Int {
        var size = value.unknownFields.size
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
        // The Int is encoded as UINT32, so a negative id is treated as a large unsigned value and
        // always takes a 5-byte varint.
        if (value.user_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.user_id)
        if (value.login_method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.login_method)
        if (value.valid != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.valid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AccountRecoveryInformation) {
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
        if (value.user_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.user_id)
        if (value.login_method != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.login_method)
        if (value.valid != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.valid)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end backwards, so the steps run in reverse (unknown
      // bytes first, then field 4 down to field 1). The result is the same byte order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: AccountRecoveryInformation) {
        writer.writeBytes(value.unknownFields)
        if (value.valid != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.valid)
        if (value.login_method != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.login_method)
        if (value.user_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.user_id)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
      }

      // Each field starts at its default. If a tag appears more than once, the last value read
      // overwrites the earlier ones.
      override fun decode(reader: ProtoReader): AccountRecoveryInformation {
        var email: String = ""
        var user_id: Int = 0
        var login_method: String = ""
        var valid: Boolean = false
        // forEachTag reads until the message ends. Bytes skipped through readUnknownField are
        // collected and returned as the unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> email = ProtoAdapter.STRING.decode(reader)
            2 -> user_id = ProtoAdapter.UINT32.decode(reader)
            3 -> login_method = ProtoAdapter.STRING.decode(reader)
            4 -> valid = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AccountRecoveryInformation(
          email = email,
          user_id = user_id,
          login_method = login_method,
          valid = valid,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only unknownFields, and every declared field is copied across unchanged.
      override fun redact(value: AccountRecoveryInformation): AccountRecoveryInformation =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
