/*
 * Holds a request made of a scenario id, a flattening-version number and a locale, and turns it
 * into protobuf bytes and back through the ADAPTER in its companion. Each field defaults to its
 * zero value (0 or an empty string). The adapter leaves zero-valued fields out when it sizes or
 * writes a message, so a default field costs no bytes and decodes back to the same default. Tags
 * it does not know are kept in unknownFields and written back out, so they survive a round trip;
 * equals and hashCode include them, and redact drops them.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both numeric fields are protobuf uint32 values held in a signed Int, so a wire value above
 * Int.MAX_VALUE shows up negative here while still encoding the same 32 bits.
 */
class GetPreLoadAssetsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "scenarioId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val scenario_id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "supportUltraLowCostFlatteningVersion",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val support_ultra_low_cost_flattening_version: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val locale: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPreLoadAssetsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so in Kotlin an instance can be changed only by making a new one with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is part of equality, so two requests with the same three fields but different
   * unread tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPreLoadAssetsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (scenario_id != other.scenario_id) return false
    if (support_ultra_low_cost_flattening_version !=
        other.support_ultra_low_cost_flattening_version) return false
    if (locale != other.locale) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means not yet computed; a message whose hash
   * really comes out as 0 is worked out again on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scenario_id.hashCode()
      result = result * 37 + support_ultra_low_cost_flattening_version.hashCode()
      result = result * 37 + locale.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * All three fields are printed even when they hold defaults, and the locale passes through
   * sanitize; unknownFields is never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """scenario_id=$scenario_id"""
    result += """support_ultra_low_cost_flattening_version=$support_ultra_low_cost_flattening_version"""
    result += """locale=${sanitize(locale)}"""
    return result.joinToString(prefix = "GetPreLoadAssetsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    scenario_id: Int = this.scenario_id,
    support_ultra_low_cost_flattening_version: Int = this.support_ultra_low_cost_flattening_version,
    locale: String = this.locale,
    unknownFields: ByteString = this.unknownFields,
  ): GetPreLoadAssetsRequest = GetPreLoadAssetsRequest(scenario_id,
      support_ultra_low_cost_flattening_version, locale, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetPreLoadAssetsRequest> = object : ProtoAdapter<GetPreLoadAssetsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPreLoadAssetsRequest::class, 
      "type.googleapis.com/pnp.perso_item.v1.GetPreLoadAssetsRequest", 
      PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      // Must agree byte for byte with encode, so it skips the same zero fields; for example
      // scenario_id 5 alone with no unknown fields gives 1 tag byte plus 1 varint byte, so 2.
      override fun encodedSize(value: GetPreLoadAssetsRequest): Int {
        var size = value.unknownFields.size
        if (value.scenario_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.scenario_id)
        if (value.support_ultra_low_cost_flattening_version != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.support_ultra_low_cost_flattening_version)
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.locale)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetPreLoadAssetsRequest) {
        if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.scenario_id)
        if (value.support_ultra_low_cost_flattening_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.support_ultra_low_cost_flattening_version)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.locale)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the back, so the fields go in reverse tag order
      // with unknownFields first; the finished bytes come out in the same order as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: GetPreLoadAssetsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.locale)
        if (value.support_ultra_low_cost_flattening_version != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.support_ultra_low_cost_flattening_version)
        if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.scenario_id)
      }

      // Starts from the defaults, so a missing tag keeps its zero value; if a tag appears twice,
      // the last value wins, and any tag other than 1 to 3 is collected into unknownFields by
      // forEachTag.
      override fun decode(reader: ProtoReader): GetPreLoadAssetsRequest {
        var scenario_id: Int = 0
        var support_ultra_low_cost_flattening_version: Int = 0
        var locale: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> scenario_id = ProtoAdapter.UINT32.decode(reader)
            2 -> support_ultra_low_cost_flattening_version = ProtoAdapter.UINT32.decode(reader)
            3 -> locale = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPreLoadAssetsRequest(
          scenario_id = scenario_id,
          support_ultra_low_cost_flattening_version = support_ultra_low_cost_flattening_version,
          locale = locale,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so all three values are kept and only the unknown bytes
      // are cleared.
      override fun redact(value: GetPreLoadAssetsRequest): GetPreLoadAssetsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
