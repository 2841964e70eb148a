/*
 * Holds a string-keyed map of UserConsent values and converts it to and from protobuf bytes as
 * field 1. Decoding merges every field-1 entry into one map and keeps unrecognised tags as raw
 * bytes. Encoding writes those bytes back after the map, so unknown data survives a round trip.
 * Redaction clears the raw bytes and has UserConsent redact each value.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class SaveUserConsentRequests(
  @field:WireField(
    tag = 1,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "ugm.sdk.pnp.legal.v1.UserConsent#ADAPTER",
    schemaIndex = 0,
  )
  @JvmField
  val consents: Map<String, UserConsent> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SaveUserConsentRequests, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws; the ERROR-level deprecation stops Kotlin code from compiling a call to it.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SaveUserConsentRequests) return false
    // Unknown bytes take part in equality, so two requests with the same map but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (consents != other.consents) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is the value cached in Message, where 0 means not yet computed; a result that
    // really works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + consents.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (consents.isNotEmpty()) result += """consents=$consents"""
    return result.joinToString(prefix = "SaveUserConsentRequests{", separator = ", ", postfix = "}")
  }

  public fun copy(consents: Map<String, UserConsent> = this.consents, unknownFields: ByteString =
      this.unknownFields): SaveUserConsentRequests =
      SaveUserConsentRequests(consents, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SaveUserConsentRequests> = object :
        ProtoAdapter<SaveUserConsentRequests>(
      FieldEncoding.LENGTH_DELIMITED, 
      SaveUserConsentRequests::class, 
      "type.googleapis.com/pnp.legal.v1.SaveUserConsentRequests", 
      Syntax.PROTO_3, 
      null, 
      "pnp/legal/v1/consent.proto"
    ) {
      // Built on first use, so UserConsent.ADAPTER is read only when a request is first sized,
      // encoded or decoded.
      private val consents: ProtoAdapter<Map<String, UserConsent>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, UserConsent.ADAPTER) }

      override fun encodedSize(`value`: SaveUserConsentRequests): Int {
        var size = value.unknownFields.size
        size += consents.encodedSizeWithTag(1, value.consents)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SaveUserConsentRequests) {
        consents.encodeWithTag(writer, 1, value.consents)
        // Unknown bytes go after the known field, so the output carries tag 1 first and then any
        // preserved unrecognised tags.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SaveUserConsentRequests) {
        // ReverseProtoWriter fills its output from the end, so writing unknown bytes first still
        // places them after field 1 in the final bytes, as the forward encode does.
        writer.writeBytes(value.unknownFields)
        consents.encodeWithTag(writer, 1, value.consents)
      }

      override fun decode(reader: ProtoReader): SaveUserConsentRequests {
        val _consents = mutableMapOf<String, UserConsent>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each field-1 record brings map entries that putAll merges; when the same key arrives
            // twice, the later value replaces the earlier one.
            1 -> _consents.putAll(consents.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SaveUserConsentRequests(
          consents = _consents,
          unknownFields = unknownFields
        )
      }

      // Each value goes through UserConsent.ADAPTER.redact, which drops only unknown fields, so
      // the consent data itself is kept.
      override fun redact(`value`: SaveUserConsentRequests): SaveUserConsentRequests = value.copy(
        consents = value.consents.redactElements(UserConsent.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
