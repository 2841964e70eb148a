/*
 * Carries a proto3 request that names a scenario id and a locale, and pairs it with the ADAPTER
 * that the form service client uses to send it. Values equal to the proto3 defaults (0 and the
 * empty string) are left off the wire, and decoding puts them back as those defaults, so sending a
 * zero scenario id is the same as sending none. Unknown tags travel through decode and encode
 * without change inside unknownFields. The class is immutable: copy gives a variant, newBuilder is
 * not available, and equality and hashing take in every field plus the unknown bytes.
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
 * scenario_id keeps its snake_case name in Kotlin and in toString, while jsonName maps it to
 * scenarioId for JSON; like id elsewhere, a uint32 above Int.MAX_VALUE reads back as a negative
 * Int.
 */
class GetFormScenarioRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scenarioId",
    schemaIndex = 0,
  )
  val scenario_id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val locale: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFormScenarioRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this type; calling this always fails.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFormScenarioRequest) return false
    // Comparing unknownFields makes equality depend on any extra bytes kept from decoding, not
    // only on the two declared fields.
    if (unknownFields != other.unknownFields) return false
    if (scenario_id != other.scenario_id) return false
    if (locale != other.locale) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 is treated as absent, so the 37-multiplier fold is redone whenever the
    // computed hash happens to be 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scenario_id.hashCode()
      result = result * 37 + locale.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "scenario_id=$scenario_id"
    result += "locale=${sanitize(locale)}"
    return result.joinToString(prefix = "GetFormScenarioRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    scenario_id: Int = this.scenario_id,
    locale: String = this.locale,
    unknownFields: ByteString = this.unknownFields,
  ): GetFormScenarioRequest = GetFormScenarioRequest(scenario_id, locale, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetFormScenarioRequest> = object : ProtoAdapter<GetFormScenarioRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFormScenarioRequest::class, 
      "type.googleapis.com/pnp.form.v1.GetFormScenarioRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/form/v1/form.proto"
    ) {
      override fun encodedSize(value: GetFormScenarioRequest): Int {
        var size = value.unknownFields.size
        // The size rules match encode field for field; a scenario_id of 300 needs one tag byte
        // plus two varint bytes, so it adds 3.
        if (value.scenario_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.scenario_id)
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.locale)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetFormScenarioRequest) {
        if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.scenario_id)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
        writer.writeBytes(value.unknownFields)
      }

      // Writing happens back to front here, so the fields are emitted in reverse tag order to
      // produce the same bytes as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: GetFormScenarioRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
        if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.scenario_id)
      }

      override fun decode(reader: ProtoReader): GetFormScenarioRequest {
        var scenario_id: Int = 0
        var locale: String = ""
        // Unrecognized tags are read into the returned unknownFields instead of failing, and a
        // repeated tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> scenario_id = ProtoAdapter.UINT32.decode(reader)
            2 -> locale = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFormScenarioRequest(
          scenario_id = scenario_id,
          locale = locale,
          unknownFields = unknownFields
        )
      }

      // Only the preserved unknown bytes are removed; scenario_id and locale carry no redaction
      // flag, so they stay.
      override fun redact(value: GetFormScenarioRequest): GetFormScenarioRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
