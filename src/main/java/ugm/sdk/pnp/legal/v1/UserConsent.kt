/*
 * Models one consent record with four proto3 fields and converts it to and from protobuf bytes. A
 * field that holds its default (an empty string, or NOT_SET) is skipped when sizing and encoding,
 * so an all-default record encodes to nothing but its unknown bytes. Decoding starts each field at
 * that default, overwrites it per tag, and keeps unrecognised tags as raw bytes, unknown status
 * numbers included. Encoding appends those raw bytes again. equals, hashCode and copy all include
 * them.
 */
package ugm.sdk.pnp.legal.v1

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

public class UserConsent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "legalDocumentId",
    schemaIndex = 0,
  )
  @JvmField
  val legal_document_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.legal.v1.UserConsentStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val status: UserConsentStatus = UserConsentStatus.NOT_SET,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "acceptancePhrase",
    schemaIndex = 2,
  )
  @JvmField
  val acceptance_phrase: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  val value: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserConsent, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws AssertionError; the ERROR-level deprecation keeps Kotlin callers from compiling
   * a call.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserConsent) return false
    // Unknown bytes are compared first and then each field in declaration order; any difference
    // makes the records unequal.
    if (unknownFields != other.unknownFields) return false
    if (legal_document_id != other.legal_document_id) return false
    if (status != other.status) return false
    if (acceptance_phrase != other.acceptance_phrase) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    // Reuses the hash cached in Message, with 0 meaning not computed. For an unknown-bytes hash u
    // and field hashes a, b, c, d, the result is (((u*37+a)*37+b)*37+c)*37+d.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + legal_document_id.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + acceptance_phrase.hashCode()
      result = result * 37 + value.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Every field is listed even when empty, unlike SaveUserConsentRequests, which leaves out an
    // empty map; each string field passes through sanitize first.
    result += """legal_document_id=${sanitize(legal_document_id)}"""
    result += """status=$status"""
    result += """acceptance_phrase=${sanitize(acceptance_phrase)}"""
    result += """value=${sanitize(value)}"""
    return result.joinToString(prefix = "UserConsent{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(status = UserConsentStatus.GIVEN) changes
   * only the status and keeps the unknown bytes.
   */
  public fun copy(
    legal_document_id: String = this.legal_document_id,
    status: UserConsentStatus = this.status,
    acceptance_phrase: String = this.acceptance_phrase,
    value: String = this.value,
    unknownFields: ByteString = this.unknownFields,
  ): UserConsent = UserConsent(legal_document_id, status, acceptance_phrase, value, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserConsent> = object : ProtoAdapter<UserConsent>(
      FieldEncoding.LENGTH_DELIMITED,
      UserConsent::class,
      "type.googleapis.com/pnp.legal.v1.UserConsent",
      Syntax.PROTO_3,
      null,
      "pnp/legal/v1/consent.proto"
    ) {
      override fun encodedSize(`value`: UserConsent): Int {
        // Must count exactly the bytes the encode methods write, so its conditions mirror theirs;
        // unknown bytes are counted at their raw length.
        var size = value.unknownFields.size
        if (value.legal_document_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.legal_document_id)
        // USER_CONSENT_STATUS_UNSPECIFIED is a different constant from NOT_SET, so it passes this
        // check and is counted and written as field 2 with value 0.
        if (value.status != UserConsentStatus.NOT_SET) size +=
            UserConsentStatus.ADAPTER.encodedSizeWithTag(2, value.status)
        if (value.acceptance_phrase != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.acceptance_phrase)
        if (value.value != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.value)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UserConsent) {
        if (value.legal_document_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.legal_document_id)
        if (value.status != UserConsentStatus.NOT_SET) UserConsentStatus.ADAPTER.encodeWithTag(writer,
            2, value.status)
        if (value.acceptance_phrase != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.acceptance_phrase)
        if (value.value != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.value)
        // Unknown bytes come after the known fields, so re-encoding a decoded record keeps them at
        // the end.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UserConsent) {
        // The reverse writer fills its output from the end, so unknown bytes are written first and
        // fields go in descending tag order. The finished bytes match the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.value != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.value)
        if (value.acceptance_phrase != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.acceptance_phrase)
        if (value.status != UserConsentStatus.NOT_SET) UserConsentStatus.ADAPTER.encodeWithTag(writer,
            2, value.status)
        if (value.legal_document_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.legal_document_id)
      }

      override fun decode(reader: ProtoReader): UserConsent {
        var legal_document_id: String = ""
        var status: UserConsentStatus = UserConsentStatus.NOT_SET
        var acceptance_phrase: String = ""
        var value: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> legal_document_id = ProtoAdapter.STRING.decode(reader)
            // A status number with no matching constant, such as 7, throws
            // EnumConstantNotFoundException. The number is then kept as an unknown varint field 2,
            // and status keeps its previous value, which is NOT_SET if none was read.
            2 -> try {
              status = UserConsentStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> acceptance_phrase = ProtoAdapter.STRING.decode(reader)
            4 -> value = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A tag seen more than once keeps its last value, because each branch simply overwrites
        // its variable.
        return UserConsent(
          legal_document_id = legal_document_id,
          status = status,
          acceptance_phrase = acceptance_phrase,
          value = value,
          unknownFields = unknownFields
        )
      }

      // All four known fields are kept as they are, and only unknown fields are dropped.
      override fun redact(`value`: UserConsent): UserConsent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version of this class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
