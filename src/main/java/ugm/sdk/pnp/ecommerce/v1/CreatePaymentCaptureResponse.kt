/*
 * Holds the one string returned when a capture provider is created, as an immutable proto3 message
 * that the companion ADAPTER turns into protobuf bytes and back. Encoding writes tag 1 only when
 * the string is non-empty. Decoding keeps tags it does not recognise in unknownFields, so they
 * survive a decode-then-encode round trip. equals, hashCode and copy all include those retained
 * bytes. Values are made with the constructor or copy, because newBuilder always throws.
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

class CreatePaymentCaptureResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "captureProviderId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val capture_provider_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreatePaymentCaptureResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so no caller can build through a builder; use the constructor or
   * copy instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePaymentCaptureResponse) return false
    // Retained unknown bytes take part in equality, so two responses with the same id but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (capture_provider_id != other.capture_provider_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means "not yet computed". Each step multiplies
    // by 37 before adding the next field's hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + capture_provider_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id goes through Wire's sanitize before it is placed in the text.
    result += """capture_provider_id=${sanitize(capture_provider_id)}"""
    return result.joinToString(prefix = "CreatePaymentCaptureResponse{", separator = ", ", postfix = "}")
  }

  fun copy(capture_provider_id: String = this.capture_provider_id, unknownFields: ByteString =
      this.unknownFields): CreatePaymentCaptureResponse = CreatePaymentCaptureResponse(capture_provider_id,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreatePaymentCaptureResponse> = object :
        ProtoAdapter<CreatePaymentCaptureResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreatePaymentCaptureResponse::class, 
      "type.googleapis.com/pnp.ecommerce.v1.CreatePaymentCaptureResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/ecommerce/v1/ecommerce.proto"
    ) {
      override fun encodedSize(`value`: CreatePaymentCaptureResponse): Int {
        var size = value.unknownFields.size
        // An empty id is the proto3 default and is left out, so an empty message with no unknown
        // bytes has an encoded size of 0.
        if (value.capture_provider_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.capture_provider_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreatePaymentCaptureResponse) {
        if (value.capture_provider_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.capture_provider_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown bytes are written first to
      // end up after tag 1, in the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CreatePaymentCaptureResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.capture_provider_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.capture_provider_id)
      }

      override fun decode(reader: ProtoReader): CreatePaymentCaptureResponse {
        // If tag 1 is absent the id stays "", and if it occurs twice the last value wins.
        var captureProviderId: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> captureProviderId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreatePaymentCaptureResponse(
          capture_provider_id = captureProviderId,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown bytes and leaves capture_provider_id unchanged.
      override fun redact(`value`: CreatePaymentCaptureResponse): CreatePaymentCaptureResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
