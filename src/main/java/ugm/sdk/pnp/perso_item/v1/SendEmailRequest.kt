/*
 * Defines a proto3 message that asks for email to be sent for an item, with the Wire adapters that
 * size, write, read and redact it. The message holds a Type flag, an unsigned item id and a
 * repeated list of Email entries, each an address with a first name. The outer ADAPTER hands list
 * elements to Email.ADAPTER and the flag to Type.ADAPTER. Fields holding their proto3 default
 * (RECIPIENT, 0 or "") are skipped on write and restored by the decode defaults. Unrecognised tags
 * are kept in unknownFields and written back out, so a round trip does not lose them.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * With OMIT_IDENTITY, type RECIPIENT and perso_item_id 0 never reach the wire, so after decoding
 * they cannot be told apart from fields the sender left unset.
 */
class SendEmailRequest(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.perso_item.v1.SendEmailRequest${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val type: Type = Type.RECIPIENT,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "persoItemId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val perso_item_id: Int = 0,
  emails: List<Email> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendEmailRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor argument goes through immutableCopyOf before it is stored. The message keeps
   * its own copy, so later changes to the caller's list do not alter it.
   */
  @field:WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.perso_item.v1.SendEmailRequest${'$'}Email#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  val emails: List<Email> = immutableCopyOf("emails", emails)

  /**
   * Every call throws an AssertionError. Use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality, so two messages with the same known fields but different
   * retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendEmailRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (perso_item_id != other.perso_item_id) return false
    if (emails != other.emails) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, and 0 means not yet computed. A hash that really comes
   * out as 0 is recomputed on every call. Fields are mixed with a factor of 37 in the same order
   * that equals compares them.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + perso_item_id.hashCode()
      result = result * 37 + emails.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * type and perso_item_id are always printed and emails only when the list is non-empty, so a
   * default instance prints as SendEmailRequest{type=RECIPIENT, perso_item_id=0}. Each list
   * element prints through Email.toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """perso_item_id=$perso_item_id"""
    if (emails.isNotEmpty()) result += """emails=$emails"""
    return result.joinToString(prefix = "SendEmailRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new instance, so the emails list is copied again through the constructor.
   */
  fun copy(
    type: Type = this.type,
    perso_item_id: Int = this.perso_item_id,
    emails: List<Email> = this.emails,
    unknownFields: ByteString = this.unknownFields,
  ): SendEmailRequest = SendEmailRequest(type, perso_item_id, emails, unknownFields)

  /**
   * A single list entry. Both strings default to "", and an empty value is omitted on the wire.
   */
  class Email(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val email: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "firstName",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val first_name: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Email, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Email) return false
      if (unknownFields != other.unknownFields) return false
      if (email != other.email) return false
      if (first_name != other.first_name) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + email.hashCode()
        result = result * 37 + first_name.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """email=${sanitize(email)}"""
      result += """first_name=${sanitize(first_name)}"""
      return result.joinToString(prefix = "Email{", separator = ", ", postfix = "}")
    }

    fun copy(
      email: String = this.email,
      first_name: String = this.first_name,
      unknownFields: ByteString = this.unknownFields,
    ): Email = Email(email, first_name, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Email> = object : ProtoAdapter<Email>(
        FieldEncoding.LENGTH_DELIMITED, 
        Email::class, 
        "type.googleapis.com/pnp.perso_item.v1.SendEmailRequest.Email", 
        PROTO_3, 
        null, 
        "pnp/perso_item/v1/perso_item.proto"
      ) {
        // This must apply the same skip conditions as encode, or the sizes it reports will not
        // match the bytes written.
        override fun encodedSize(value: Email): Int {
          var size = value.unknownFields.size
          if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
          if (value.first_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.first_name)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Email) {
          if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
          if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name)
          writer.writeBytes(value.unknownFields)
        }

        // A reverse writer builds its output back to front. Writing unknown fields first, then tag
        // 2, then tag 1 yields the same forward byte order as the ProtoWriter version: tag 1, tag
        // 2, then unknown fields.
        override fun encode(writer: ReverseProtoWriter, value: Email) {
          writer.writeBytes(value.unknownFields)
          if (value.first_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_name)
          if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
        }

        // If a tag appears more than once, the last value read wins. A tag that is absent leaves
        // its field at "".
        override fun decode(reader: ProtoReader): Email {
          var email: String = ""
          var first_name: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> email = ProtoAdapter.STRING.decode(reader)
              2 -> first_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Email(
            email = email,
            first_name = first_name,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields are dropped. email and first_name pass through unchanged.
        override fun redact(value: Email): Email = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Number 0 is RECIPIENT, the proto3 default, which is why the outer adapter never writes that
   * value.
   */
  enum class Type(
    override val `value`: Int,
  ) : WireEnum {
    RECIPIENT(0),
    OTHER_EMAIL(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        PROTO_3,
        RECIPIENT
      ) {
        // Delegates to Type.fromValue, which returns null for any number other than 0 or 1. That
        // null is what lets the outer decode catch EnumConstantNotFoundException.
        override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Type? = when (value) {
        0 -> RECIPIENT
        1 -> OTHER_EMAIL
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendEmailRequest> = object : ProtoAdapter<SendEmailRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendEmailRequest::class, 
      "type.googleapis.com/pnp.perso_item.v1.SendEmailRequest", 
      PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      override fun encodedSize(value: SendEmailRequest): Int {
        var size = value.unknownFields.size
        // Skipping the default here mirrors both encode methods, so the size reported matches the
        // bytes written.
        if (value.type != Type.RECIPIENT) size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.perso_item_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2,
            value.perso_item_id)
        // A repeated field is always handed to the adapter. An empty list adds nothing to the
        // size.
        size += Email.ADAPTER.asRepeated().encodedSizeWithTag(3, value.emails)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SendEmailRequest) {
        if (value.type != Type.RECIPIENT) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
            value.perso_item_id)
        Email.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.emails)
        writer.writeBytes(value.unknownFields)
      }

      // Known fields are written in descending tag order behind the unknown fields, so the forward
      // result matches the ProtoWriter encode.
      override fun encode(writer: ReverseProtoWriter, value: SendEmailRequest) {
        writer.writeBytes(value.unknownFields)
        Email.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.emails)
        if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
            value.perso_item_id)
        if (value.type != Type.RECIPIENT) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // Each field starts at its proto3 default, so tags absent from the input leave RECIPIENT, 0
      // and an empty list.
      override fun decode(reader: ProtoReader): SendEmailRequest {
        var type: Type = Type.RECIPIENT
        var perso_item_id: Int = 0
        val emails = mutableListOf<Email>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number this code does not know, for example 5, is kept as a varint unknown
            // field under tag 1 so that re-encoding preserves it. type then stays at whatever
            // value it held before, RECIPIENT if tag 1 was not seen earlier.
            1 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // UINT32 is read into a signed Int, so wire values above 2147483647 come out negative.
            // For example, 4294967295 reads as -1.
            2 -> perso_item_id = ProtoAdapter.UINT32.decode(reader)
            // Each tag-3 occurrence appends one decoded Email, keeping their order on the wire.
            3 -> emails.add(Email.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SendEmailRequest(
          type = type,
          perso_item_id = perso_item_id,
          emails = emails,
          unknownFields = unknownFields
        )
      }

      // Clears unknownFields on this message and, through Email.ADAPTER, on every list element.
      // type, perso_item_id and the email strings themselves are kept.
      override fun redact(value: SendEmailRequest): SendEmailRequest = value.copy(
        emails = value.emails.redactElements(Email.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
