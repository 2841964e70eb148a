/*
 * Defines a proto3 request message carrying an unsigned scenario id, a locale string and a
 * string-to-string map, plus the ADAPTER that converts it to and from protobuf bytes. Construction
 * stores the map through immutableCopyOf, and equals, hashCode and toString all cover the same
 * field set, with unknownFields included in equality and hashing. Encoding skips scalar fields
 * that hold their defaults, and decoding rebuilds a new instance from the tags it reads. Tags not
 * recognised during decoding are kept as unknownFields and written back out on encode, so they
 * survive a round trip.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Scalar fields use OMIT_IDENTITY, so a zero scenario_id or an empty locale is left out when the
 * message is encoded.
 */
class GenerateSystemInputDataRequest(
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
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val locale: String = "",
  data_: Map<kotlin.String, kotlin.String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GenerateSystemInputDataRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "data",
    schemaIndex = 2,
  )
  /**
   * The map is declared in the body, not the constructor, so the annotated property holds the
   * immutableCopyOf result rather than the raw parameter.
   */
  val data_: Map<kotlin.String, kotlin.String> = immutableCopyOf("data_", data_)

  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenerateSystemInputDataRequest) return false
    // Unknown bytes take part in equality: two messages with the same known fields but different
    // retained unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (scenario_id != other.scenario_id) return false
    if (locale != other.locale) return false
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that really is 0 is recomputed on every call. It folds as ((unknown*37 +
    // scenario_id)*37 + locale)*37 + data_.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scenario_id.hashCode()
      result = result * 37 + locale.hashCode()
      result = result * 37 + data_.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """scenario_id=$scenario_id"""
    // Locale is passed through sanitize before printing, and data_ appears only when it is
    // non-empty.
    result += """locale=${sanitize(locale)}"""
    if (data_.isNotEmpty()) result += """data_=$data_"""
    return result.joinToString(prefix = "GenerateSystemInputDataRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    scenario_id: Int = this.scenario_id,
    locale: String = this.locale,
    data_: Map<kotlin.String, kotlin.String> = this.data_,
    unknownFields: ByteString = this.unknownFields,
  ): GenerateSystemInputDataRequest = GenerateSystemInputDataRequest(scenario_id, locale, data_, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GenerateSystemInputDataRequest> = object : ProtoAdapter<GenerateSystemInputDataRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GenerateSystemInputDataRequest::class, 
      "type.googleapis.com/pnp.form.v1.GenerateSystemInputDataRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/form/v1/form.proto"
    ) {
      /**
       * Holder Map Entry Adapter.
       */
      private val dataAdapter: ProtoAdapter<Map<kotlin.String, kotlin.String>> by lazy {
          // Built lazily on first use; each map entry is encoded as its own tag-3 record with a
          // string key and a string value.
          val protoAdapter = ProtoAdapter.STRING
          ProtoAdapter.newMapAdapter( protoAdapter, protoAdapter)
      }

      override fun encodedSize(value: GenerateSystemInputDataRequest): Int {
        // Size starts from the retained unknown bytes, and each branch mirrors a condition in
        // encode so the computed size matches what is written.
        var size = value.unknownFields.size
        if (value.scenario_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.scenario_id)
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.locale)
        size += dataAdapter.encodedSizeWithTag(3, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GenerateSystemInputDataRequest) {
        // Fields are written in tag order, followed by the unknown bytes.
        if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.scenario_id)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
        dataAdapter.encodeWithTag(writer, 3, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GenerateSystemInputDataRequest) {
        // ReverseProtoWriter fills its buffer from the back, so the steps run in the opposite
        // order to the forward encode to produce the same byte sequence.
        writer.writeBytes(value.unknownFields)
        dataAdapter.encodeWithTag(writer, 3, value.data_)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
        if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.scenario_id)
      }

      override fun decode(reader: ProtoReader): GenerateSystemInputDataRequest {
        // Proto3 defaults are preset, so fields absent from the input keep zero or empty values.
        var scenario_id: Int = 0
        var locale: String = ""
        val data_ = mutableMapOf<kotlin.String, kotlin.String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a scalar tag repeats, the last value read wins; map entries accumulate through
            // putAll, and a later entry with the same key overwrites an earlier one.
            1 -> scenario_id = ProtoAdapter.UINT32.decode(reader)
            2 -> locale = ProtoAdapter.STRING.decode(reader)
            3 -> data_.putAll(dataAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GenerateSystemInputDataRequest(
          scenario_id = scenario_id,
          locale = locale,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields; all three known fields are kept unchanged.
      override fun redact(value: GenerateSystemInputDataRequest): GenerateSystemInputDataRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
