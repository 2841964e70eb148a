/*
 * Holds a protobuf response carrying an ordered list of Country messages under field 1, and
 * converts it to and from bytes through the companion ADAPTER. Decoding appends one Country for
 * each tag-1 record in the order read and keeps other tags as raw unknownFields. Both go to the
 * constructor, which freezes the list. Encoding, sizing and redaction then work from that frozen
 * list and those bytes, so unrecognised fields are written back out unchanged.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ListCountriesResponse(
  countries: List<Country> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ListCountriesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.application.v1.Country#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The caller's list is copied into an immutable one, so later changes to the argument do not
   * reach this message.
   */
  val countries: List<Country> = immutableCopyOf("countries", countries)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListCountriesResponse) return false
    // Unrecognised bytes take part in equality, so equal country lists alone are not enough.
    if (unknownFields != other.unknownFields) return false
    if (countries != other.countries) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks the hash as not yet cached, so a real hash of zero is computed again each call.
    // For example, an unknown-fields hash of 3 and a list hash of 10 give 3*37+10 = 121.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + countries.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is omitted, which leaves just ListCountriesResponse{}.
    if (countries.isNotEmpty()) result += """countries=$countries"""
    return result.joinToString(prefix = "ListCountriesResponse{", separator = ", ", postfix = "}")
  }

  fun copy(countries: List<Country> = this.countries, unknownFields: ByteString = this.unknownFields):
      ListCountriesResponse = ListCountriesResponse(countries, unknownFields)

  companion object {
    // Fixed version id used by Java serialization of the message.
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ListCountriesResponse> = object :
        ProtoAdapter<ListCountriesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListCountriesResponse::class, 
      "type.googleapis.com/pnp.application.v1.ListCountriesResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/application/v1/country.proto"
    ) {
      override fun encodedSize(`value`: ListCountriesResponse): Int {
        var size = value.unknownFields.size
        // An empty list adds nothing here, so the size then equals the length of the unknown
        // bytes.
        size += Country.ADAPTER.asRepeated().encodedSizeWithTag(1, value.countries)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ListCountriesResponse) {
        // Each country is written as a separate length-delimited tag-1 record, in list order.
        Country.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.countries)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ListCountriesResponse) {
        // Because the reverse writer builds output from the end, unknown bytes are written first
        // so they land after the countries. This matches the forward encode.
        writer.writeBytes(value.unknownFields)
        Country.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.countries)
      }

      override fun decode(reader: ProtoReader): ListCountriesResponse {
        val countries = mutableListOf<Country>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Message elements arrive one per tag-1 record, so each decode call yields exactly one
            // Country, added at the end to keep the order read.
            1 -> countries.add(Country.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListCountriesResponse(
          countries = countries,
          unknownFields = unknownFields
        )
      }

      // Every Country is redacted through its own adapter, and all unknown field bytes are
      // discarded.
      override fun redact(`value`: ListCountriesResponse): ListCountriesResponse = value.copy(
        countries = value.countries.redactElements(Country.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
