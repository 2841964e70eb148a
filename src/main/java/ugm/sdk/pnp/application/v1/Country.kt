/*
 * Holds one country as an immutable proto3 message with id, code, name, a list of calling codes
 * and any unread bytes kept in unknownFields. ADAPTER converts it to and from the wire format.
 * encodedSize and both encode methods skip id, code and name when they hold their defaults, and
 * decode starts from those same defaults, so a skipped field reads back unchanged. equals,
 * hashCode and copy all include unknownFields.
 */
package ugm.sdk.pnp.application.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class Country(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val code: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val name: String = "",
  calling_codes: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Country, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "callingCodes",
    schemaIndex = 3,
  )
  public val calling_codes: List<String> = immutableCopyOf("calling_codes", calling_codes)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin code builds changed values with copy; calling this always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Country) return false
    // unknownFields are compared first, so equal known fields with different extra bytes are
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (code != other.code) return false
    if (name != other.name) return false
    if (calling_codes != other.calling_codes) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. Each field
    // folds in as result * 37 + its hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + calling_codes.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """code=${sanitize(code)}"""
    result += """name=${sanitize(name)}"""
    // Empty calling codes are left out of the text, while id, code and name always appear.
    if (calling_codes.isNotEmpty()) result += """calling_codes=${sanitize(calling_codes)}"""
    return result.joinToString(prefix = "Country{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(name = n) keeps id, code, the list and
   * unknownFields.
   */
  public fun copy(
    id: Int = this.id,
    code: String = this.code,
    name: String = this.name,
    calling_codes: List<String> = this.calling_codes,
    unknownFields: ByteString = this.unknownFields,
  ): Country = Country(id, code, name, calling_codes, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Country> = object : ProtoAdapter<Country>(
      FieldEncoding.LENGTH_DELIMITED, 
      Country::class, 
      "type.googleapis.com/pnp.application.v1.Country", 
      Syntax.PROTO_3, 
      null, 
      "pnp/application/v1/country.proto"
    ) {
      // The repeated field is always added, but each element is counted with its own tag, so an
      // empty list adds nothing.
      override fun encodedSize(value: Country): Int {
        var size = value.unknownFields.size
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.code)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.calling_codes)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Country) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.calling_codes)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end backwards, so the fields go in reverse order to give
      // the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: Country) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.calling_codes)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): Country {
        var id: Int = 0
        var code: String = ""
        var name: String = ""
        val calling_codes = mutableListOf<String>()
        // forEachTag loops over every tag and returns the bytes gathered by readUnknownField for
        // tags not listed.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            2 -> code = ProtoAdapter.STRING.decode(reader)
            3 -> name = ProtoAdapter.STRING.decode(reader)
            // Each tag-4 entry appends one element, so the list keeps the order it was sent in.
            4 -> calling_codes.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Country(
          id = id,
          code = code,
          name = name,
          calling_codes = calling_codes,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; id, code, name and calling codes stay.
      override fun redact(value: Country): Country = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
