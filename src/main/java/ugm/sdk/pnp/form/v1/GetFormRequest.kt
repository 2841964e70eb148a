/*
 * Holds a proto3 request with a numeric form id and a locale string, plus a companion ADAPTER that
 * turns it into wire bytes and back. Encoding skips any field still at its default (0 or empty
 * string), so a default value and an absent field decode to the same object. Tags that decoding
 * does not recognize are kept in unknownFields and written out again on encode. Since there is no
 * builder, copy is how a changed instance is made, and equals, hashCode and toString all look at
 * both fields.
 */
package ugm.sdk.pnp.form.v1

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
 * id is declared as uint32 on the wire but held in a signed Int, so wire values above
 * Int.MAX_VALUE come back as negative numbers.
 */
class GetFormRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val locale: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFormRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws an AssertionError, so callers must use copy rather than a builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFormRequest) return false
    // Retained unknown bytes count toward equality, so two requests with the same id and locale
    // but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (locale != other.locale) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means "not yet computed", so a message whose
    // real hash is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + locale.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "id=$id"
    result += "locale=${sanitize(locale)}"
    return result.joinToString(prefix = "GetFormRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: Int = this.id,
    locale: String = this.locale,
    unknownFields: ByteString = this.unknownFields,
  ): GetFormRequest = GetFormRequest(id, locale, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetFormRequest> = object : ProtoAdapter<GetFormRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFormRequest::class, 
      "type.googleapis.com/pnp.form.v1.GetFormRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/form/v1/form.proto"
    ) {
      override fun encodedSize(value: GetFormRequest): Int {
        var size = value.unknownFields.size
        // This must skip exactly the fields that encode skips; for id=5 with an empty locale it
        // adds 2 bytes (one tag byte and one varint byte) to the unknownFields size.
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.locale)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetFormRequest) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown bytes go first and tag 1 goes
      // last, giving the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetFormRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): GetFormRequest {
        var id: Int = 0
        var locale: String = ""
        // forEachTag reads fields until the message ends and returns the unknown bytes it
        // collected; if a tag appears twice, the later value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            2 -> locale = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFormRequest(
          id = id,
          locale = locale,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields, because neither field is marked as redacted, so id and
      // locale survive.
      override fun redact(value: GetFormRequest): GetFormRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
