/*
 * Defines an immutable proto3 message describing a scenario (numeric id, optional duration,
 * description text, repeated perso descriptions and repeated information entries) together with
 * the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Instances come only from the
 * constructor or copy, since newBuilder throws. Scalar fields equal to their default (0, empty
 * string, null) are skipped when writing, so decoding those bytes gives back the same defaults.
 * Tags the decoder does not know are kept in unknownFields and written out again, so unrecognised
 * data survives a decode and re-encode. The nested PersoDescription message follows the same
 * pattern with its own adapter.
 */
package ugm.sdk.pnp.catalog.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.time.Duration
import okio.ByteString
import ugm.sdk.pnp.common.v1.IconList

/**
 * Equality and hashing include unknownFields, so two messages with the same known fields but
 * different retained unknown bytes are not equal.
 */
class ScenarioDetails(
  id: Int = 0,
  duration: Duration? = null,
  scenario_description: String = "",
  perso_descriptions: List<PersoDescription> = emptyList(),
  information_lists: List<ScenarioInformation> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ScenarioDetails, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  /**
   * Declared uint32 on the wire but held in a signed Int, so wire values above 2147483647 read
   * back as negative numbers.
   */
  val id: Int = id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DURATION",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  /**
   * Null means absent; a zero-length Duration is non-null and is still written under tag 2.
   */
  val duration: Duration? = duration

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scenarioDescription",
    schemaIndex = 2
  )
  /**
   * An empty string is treated as absent: it is not written, and decoding falls back to "".
   */
  val scenario_description: String = scenario_description

  @field:WireField(
    tag = 16,
    adapter = "ugm.sdk.pnp.catalog.v1.ScenarioDetails${'$'}PersoDescription#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "persoDescriptions",
    schemaIndex = 3
  )
  /**
   * Each element is written as its own tag-16 entry in list order, and decode appends entries in
   * the order they arrive.
   */
  val perso_descriptions: List<PersoDescription> = immutableCopyOf("perso_descriptions", perso_descriptions)

  @field:WireField(
    tag = 17,
    adapter = "ugm.sdk.pnp.catalog.v1.ScenarioInformation#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "informationLists",
    schemaIndex = 4
  )
  val information_lists: List<ScenarioInformation> = immutableCopyOf("information_lists", information_lists)

  /**
   * No builder exists here, so changes go through copy or the constructor.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScenarioDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (duration != other.duration) return false
    if (scenario_description != other.scenario_description) return false
    if (perso_descriptions != other.perso_descriptions) return false
    if (information_lists != other.information_lists) return false
    return true
  }

  override fun hashCode(): Int {
    // The computed hash is cached in the base class field, which starts at 0; a result of exactly
    // 0 is recomputed on every call, which yields the same value because all fields are read-only.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so swapping the values of two
      // fields generally changes the hash.
      result = result * 37 + id.hashCode()
      result = result * 37 + (duration?.hashCode() ?: 0)
      result = result * 37 + scenario_description.hashCode()
      result = result * 37 + perso_descriptions.hashCode()
      result = result * 37 + information_lists.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * id and scenario_description are printed every time; duration and the two lists appear only
   * when set or non-empty, and the description passes through sanitize first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    if (duration != null) result += """duration=$duration"""
    result += """scenario_description=${sanitize(scenario_description)}"""
    if (perso_descriptions.isNotEmpty()) result += """perso_descriptions=$perso_descriptions"""
    if (information_lists.isNotEmpty()) result += """information_lists=$information_lists"""
    return result.joinToString(prefix = "ScenarioDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so the lists pass through immutableCopyOf again.
   */
  fun copy(
    id: Int = this.id,
    duration: Duration? = this.duration,
    scenario_description: String = this.scenario_description,
    perso_descriptions: List<PersoDescription> = this.perso_descriptions,
    information_lists: List<ScenarioInformation> = this.information_lists,
    unknownFields: ByteString = this.unknownFields
  ): ScenarioDetails = ScenarioDetails(id, duration, scenario_description, perso_descriptions,
      information_lists, unknownFields)

  /**
   * Nested message for one perso: a text label, a uint32 picture count and an optional IconList.
   */
  class PersoDescription(
    label: String = "",
    picture_count: Int = 0,
    icons: IconList? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PersoDescription, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val label: String = label

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "pictureCount",
      schemaIndex = 1
    )
    // Stored as a signed Int like id, and a count of 0 is not written.
    val picture_count: Int = picture_count

    @field:WireField(
      tag = 4,
      adapter = "ugm.sdk.pnp.common.v1.IconList#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    // Null means no icons; redact recurses into this value when it is present.
    val icons: IconList? = icons

    override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PersoDescription) return false
      if (unknownFields != other.unknownFields) return false
      if (label != other.label) return false
      if (picture_count != other.picture_count) return false
      if (icons != other.icons) return false
      return true
    }

    // Uses the same cached-hash scheme as the outer message.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + label.hashCode()
        result = result * 37 + picture_count.hashCode()
        result = result * 37 + (icons?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """label=${sanitize(label)}"""
      result += """picture_count=$picture_count"""
      if (icons != null) result += """icons=$icons"""
      return result.joinToString(prefix = "PersoDescription{", separator = ", ", postfix = "}")
    }

    fun copy(
      label: String = this.label,
      picture_count: Int = this.picture_count,
      icons: IconList? = this.icons,
      unknownFields: ByteString = this.unknownFields
    ): PersoDescription = PersoDescription(label, picture_count, icons, unknownFields)

    companion object {
      // JvmField exposes the adapter to Java as a plain static field. LENGTH_DELIMITED is used
      // because the message is embedded as length-prefixed bytes, and the type URL identifies it
      // when it is packed into an Any.
      @JvmField
      val ADAPTER: ProtoAdapter<PersoDescription> = object : ProtoAdapter<PersoDescription>(
        FieldEncoding.LENGTH_DELIMITED, 
        PersoDescription::class, 
        "type.googleapis.com/pnp.catalog.v1.ScenarioDetails.PersoDescription", 
        PROTO_3, 
        null, 
        "pnp/catalog/v1/catalog.proto"
      ) {
        // Must skip exactly the fields that encode skips, or the length prefix written for an
        // enclosing message would be wrong. Example: label "ab" costs 1 tag byte + 1 length byte +
        // 2 bytes = 4, and picture_count 3 costs 1 + 1 = 2, giving 6 plus the size of
        // unknownFields.
        override fun encodedSize(value: PersoDescription): Int {
          var size = value.unknownFields.size
          if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
          if (value.picture_count != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.picture_count)
          if (value.icons != null) size += IconList.ADAPTER.encodedSizeWithTag(4, value.icons)
          return size
        }

        override fun encode(writer: ProtoWriter, value: PersoDescription) {
          if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
          if (value.picture_count != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.picture_count)
          if (value.icons != null) IconList.ADAPTER.encodeWithTag(writer, 4, value.icons)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end backwards, so fields are written in
        // descending tag order with unknownFields first, producing the same byte order as the
        // forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: PersoDescription) {
          writer.writeBytes(value.unknownFields)
          if (value.icons != null) IconList.ADAPTER.encodeWithTag(writer, 4, value.icons)
          if (value.picture_count != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.picture_count)
          if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        }

        override fun decode(reader: ProtoReader): PersoDescription {
          var label: String = ""
          var picture_count: Int = 0
          var icons: IconList? = null
          // forEachTag reads fields until the message ends and returns the bytes stored by
          // readUnknownField for unrecognised tags. If a known scalar tag repeats, the later value
          // replaces the earlier one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              2 -> label = ProtoAdapter.STRING.decode(reader)
              3 -> picture_count = ProtoAdapter.UINT32.decode(reader)
              // A second tag-4 field replaces the first IconList instead of being combined with
              // it.
              4 -> icons = IconList.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PersoDescription(
            label = label,
            picture_count = picture_count,
            icons = icons,
            unknownFields = unknownFields
          )
        }

        // Keeps label and picture_count as they are, redacts icons through its own adapter and
        // drops unknownFields.
        override fun redact(value: PersoDescription): PersoDescription = value.copy(
          icons = value.icons?.let(IconList.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ScenarioDetails> = object : ProtoAdapter<ScenarioDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScenarioDetails::class, 
      "type.googleapis.com/pnp.catalog.v1.ScenarioDetails", 
      PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      // Repeated fields are added unconditionally, and an empty list contributes 0 bytes.
      override fun encodedSize(value: ScenarioDetails): Int {
        var size = value.unknownFields.size
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        if (value.duration != null) size += ProtoAdapter.DURATION.encodedSizeWithTag(2, value.duration)
        if (value.scenario_description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.scenario_description)
        size += PersoDescription.ADAPTER.asRepeated().encodedSizeWithTag(16, value.perso_descriptions)
        size += ScenarioInformation.ADAPTER.asRepeated().encodedSizeWithTag(17, value.information_lists)
        return size
      }

      // Writes known fields in ascending tag order (1, 2, 9, 16, 17), then appends unknownFields
      // at the end.
      override fun encode(writer: ProtoWriter, value: ScenarioDetails) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 2, value.duration)
        if (value.scenario_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.scenario_description)
        PersoDescription.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.perso_descriptions)
        ScenarioInformation.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.information_lists)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encoder: the last bytes in the output are written first, so the
      // final bytes match encode(ProtoWriter).
      override fun encode(writer: ReverseProtoWriter, value: ScenarioDetails) {
        writer.writeBytes(value.unknownFields)
        ScenarioInformation.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.information_lists)
        PersoDescription.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.perso_descriptions)
        if (value.scenario_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.scenario_description)
        if (value.duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 2, value.duration)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      // The two lists start empty and gain one element per matching tag; the constructor then
      // wraps them through immutableCopyOf.
      override fun decode(reader: ProtoReader): ScenarioDetails {
        var id: Int = 0
        var duration: Duration? = null
        var scenario_description: String = ""
        val perso_descriptions: MutableList<PersoDescription> = mutableListOf()
        val information_lists: MutableList<ScenarioInformation> = mutableListOf()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            2 -> duration = ProtoAdapter.DURATION.decode(reader)
            9 -> scenario_description = ProtoAdapter.STRING.decode(reader)
            16 -> perso_descriptions.add(PersoDescription.ADAPTER.decode(reader))
            17 -> information_lists.add(ScenarioInformation.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ScenarioDetails(
          id = id,
          duration = duration,
          scenario_description = scenario_description,
          perso_descriptions = perso_descriptions,
          information_lists = information_lists,
          unknownFields = unknownFields
        )
      }

      // id and scenario_description are kept. duration and each list element are redacted through
      // their own adapters, and unknownFields is cleared.
      override fun redact(value: ScenarioDetails): ScenarioDetails = value.copy(
        duration = value.duration?.let(ProtoAdapter.DURATION::redact),
        perso_descriptions = value.perso_descriptions.redactElements(PersoDescription.ADAPTER),
        information_lists = value.information_lists.redactElements(ScenarioInformation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
