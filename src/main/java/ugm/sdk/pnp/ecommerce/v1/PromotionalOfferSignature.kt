/*
 * Holds a signature payload as an immutable proto3 message: an encoded signature, a nonce, an
 * optional timestamp and a key identifier. The companion ADAPTER converts it to and from protobuf
 * bytes. Size calculation and both encoders skip any string equal to "" and a null timestamp, and
 * decoding restores those same defaults, so an empty value and an absent one look the same on the
 * wire. Bytes under unrecognized tags are kept in unknownFields, written back on encode and
 * counted by equals and hashCode. Changed instances come from copy or the constructor, because
 * newBuilder always throws.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import java.time.Instant

/**
 * Every field defaults to its proto3 identity value, and timestamp is the only nullable one.
 */
class PromotionalOfferSignature(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "encodedSignature",
    schemaIndex = 0,
  )
  val encoded_signature: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val nonce: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val timestamp: Instant? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "keyIdentifier",
    schemaIndex = 3,
  )
  val key_identifier: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PromotionalOfferSignature, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers must use copy or the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PromotionalOfferSignature) return false
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (encoded_signature != other.encoded_signature) return false
    if (nonce != other.nonce) return false
    if (timestamp != other.timestamp) return false
    if (key_identifier != other.key_identifier) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose hash really is 0 is recomputed on every call, which gives the same result
    // because the message is immutable.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + encoded_signature.hashCode()
      result = result * 37 + nonce.hashCode()
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + key_identifier.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """encoded_signature=${sanitize(encoded_signature)}"""
    result += """nonce=${sanitize(nonce)}"""
    // A null timestamp is left out entirely, while the three strings are always listed after
    // passing through sanitize.
    if (timestamp != null) result += """timestamp=$timestamp"""
    result += """key_identifier=${sanitize(key_identifier)}"""
    return result.joinToString(prefix = "PromotionalOfferSignature{", separator = ", ", postfix = "}")
  }

  fun copy(
    encoded_signature: String = this.encoded_signature,
    nonce: String = this.nonce,
    timestamp: Instant? = this.timestamp,
    key_identifier: String = this.key_identifier,
    unknownFields: ByteString = this.unknownFields,
  ): PromotionalOfferSignature = PromotionalOfferSignature(encoded_signature, nonce, timestamp,
      key_identifier, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PromotionalOfferSignature> = object :
        ProtoAdapter<PromotionalOfferSignature>(
      FieldEncoding.LENGTH_DELIMITED, 
      PromotionalOfferSignature::class, 
      "type.googleapis.com/pnp.ecommerce.v1.PromotionalOfferSignature", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v1/app_store.proto"
    ) {
      // Must use exactly the same skip conditions as both encode overloads, or the length prefix
      // written for an enclosing message will not match the bytes. Example: nonce "abc" costs one
      // key byte, one length byte and three data bytes, 5 in total.
      override fun encodedSize(`value`: PromotionalOfferSignature): Int {
        var size = value.unknownFields.size
        if (value.encoded_signature != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.encoded_signature)
        if (value.nonce != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nonce)
        if (value.timestamp != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.timestamp)
        if (value.key_identifier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.key_identifier)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: PromotionalOfferSignature) {
        if (value.encoded_signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.encoded_signature)
        if (value.nonce != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nonce)
        if (value.timestamp != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.timestamp)
        if (value.key_identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.key_identifier)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so these steps run in the reverse order
      // of the forward encode. That yields the same byte layout, with tag 1 first and unknown
      // fields last.
      override fun encode(writer: ReverseProtoWriter, `value`: PromotionalOfferSignature) {
        writer.writeBytes(value.unknownFields)
        if (value.key_identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.key_identifier)
        if (value.timestamp != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.timestamp)
        if (value.nonce != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nonce)
        if (value.encoded_signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.encoded_signature)
      }

      override fun decode(reader: ProtoReader): PromotionalOfferSignature {
        var encoded_signature: String = ""
        var nonce: String = ""
        var timestamp: Instant? = null
        var key_identifier: String = ""
        // forEachTag returns the bytes that readUnknownField collects for every unrecognized tag.
        // A known tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> encoded_signature = ProtoAdapter.STRING.decode(reader)
            2 -> nonce = ProtoAdapter.STRING.decode(reader)
            3 -> timestamp = ProtoAdapter.INSTANT.decode(reader)
            4 -> key_identifier = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PromotionalOfferSignature(
          encoded_signature = encoded_signature,
          nonce = nonce,
          timestamp = timestamp,
          key_identifier = key_identifier,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps all three strings unchanged, passes the timestamp through the INSTANT
      // adapter's redact and drops unknown fields.
      override fun redact(`value`: PromotionalOfferSignature): PromotionalOfferSignature = value.copy(
        timestamp = value.timestamp?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
