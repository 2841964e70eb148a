/*
 * Holds an immutable proto3 request made of a file id, a suggested name and a locale, and its
 * companion ProtoAdapter turns it into protobuf bytes and back. Known fields use tags 3, 2 and 4,
 * so tag numbers do not follow declaration order. Fields at their default (0 or empty string) are
 * never written, so a decoded message cannot tell an explicit default from an absent field.
 * Unrecognised tags survive decoding as unknownFields, are written out again after the known
 * fields, and count in equality and hashing.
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

public class SubmitSuggestedNameRequest(
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    jsonName = "fileId",
  )
  public val file_id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val locale: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitSuggestedNameRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and is hidden from Kotlin callers, so changed instances must be made through
   * copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages with the same known values but different unknownFields bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitSuggestedNameRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (file_id != other.file_id) return false
    if (name != other.name) return false
    if (locale != other.locale) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning "not yet computed", so a
   * hash that really comes out as 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + file_id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + locale.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Strings go through sanitize while the id prints as is, giving for example
   * SubmitSuggestedNameRequest{file_id=7, name=..., locale=...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """file_id=$file_id"""
    result += """name=${sanitize(name)}"""
    result += """locale=${sanitize(locale)}"""
    return result.joinToString(prefix = "SubmitSuggestedNameRequest{", separator = ", ", postfix =
        "}")
  }

  /**
   * Carries unknownFields over unless a new value is passed, which is how redact clears them.
   */
  public fun copy(
    file_id: Int = this.file_id,
    name: String = this.name,
    locale: String = this.locale,
    unknownFields: ByteString = this.unknownFields,
  ): SubmitSuggestedNameRequest = SubmitSuggestedNameRequest(file_id, name, locale, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitSuggestedNameRequest> = object :
        ProtoAdapter<SubmitSuggestedNameRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitSuggestedNameRequest::class, 
      "type.googleapis.com/pnp.form.v1.SubmitSuggestedNameRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/form/v1/suggested_name.proto"
    ) {
      // Each non-default field adds its tag, its length prefix where one applies and its payload
      // to the size of the unknown bytes; file_id=5 with name "ab" gives 2 + 4 = 6 bytes.
      override fun encodedSize(value: SubmitSuggestedNameRequest): Int {
        var size = value.unknownFields.size
        if (value.file_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.file_id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.locale)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubmitSuggestedNameRequest) {
        if (value.file_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.file_id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locale)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // and still yield the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SubmitSuggestedNameRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.locale)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.file_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.file_id)
      }

      // Locals start at the defaults, so missing tags leave them there, and a tag seen twice keeps
      // its last value.
      override fun decode(reader: ProtoReader): SubmitSuggestedNameRequest {
        var file_id: Int = 0
        var name: String = ""
        var locale: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            3 -> file_id = ProtoAdapter.UINT32.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            4 -> locale = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitSuggestedNameRequest(
          file_id = file_id,
          name = name,
          locale = locale,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared, because no known field is marked for redaction.
      override fun redact(value: SubmitSuggestedNameRequest): SubmitSuggestedNameRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
