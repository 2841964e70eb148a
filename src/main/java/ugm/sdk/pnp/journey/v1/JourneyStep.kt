/*
 * JourneyStep and its nested RecipientJourneyStepInfo are immutable proto3 message values, and
 * each companion ADAPTER converts them to and from protobuf wire bytes. On encode, any field still
 * holding its default (0, empty string, null, empty list, or VIDEO for media_type) is skipped, and
 * on decode an absent field comes back as that same default. Decoding reads tags in whatever order
 * they arrive and keeps unrecognized tags as raw unknownFields bytes, which encode writes back
 * out. The outer adapter hands tag 7 to the nested adapter. redact returns a copy with timestamps
 * passed through the INSTANT redactor and unknownFields cleared.
 */
package ugm.sdk.pnp.journey.v1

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
import java.time.Instant
import okio.ByteString
import ugm.sdk.pnp.perso_item.v1.PersoItem

/**
 * Every constructor argument has a default, so JourneyStep() is the empty message and encodes to
 * zero bytes plus whatever unknownFields holds. required_info is a plain parameter because the
 * class stores its own copy of the list in the body.
 */
public class JourneyStep(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "recommendedDate",
    schemaIndex = 1,
  )
  public val recommended_date: Instant? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scenarioId",
    schemaIndex = 2,
  )
  public val scenario_id: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val title: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val description: String = "",
  required_info: List<String> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "ugm.sdk.pnp.journey.v1.JourneyStep${'$'}RecipientJourneyStepInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "recipientInfo",
    schemaIndex = 6,
  )
  public val recipient_info: RecipientJourneyStepInfo? = null,
  @field:WireField(
    tag = 8,
    adapter = "ugm.sdk.pnp.perso_item.v1.PersoItem${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "mediaType",
    schemaIndex = 7,
  )
  public val media_type: PersoItem.Type = PersoItem.Type.VIDEO,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<JourneyStep, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "requiredInfo",
    schemaIndex = 5,
  )
  // The class keeps an immutable copy of the list, so later changes to the caller's list do not
  // show through. This matters because decode passes in the mutable list it filled while reading.
  public val required_info: List<String> = immutableCopyOf("required_info", required_info)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // The function is hidden from Kotlin callers, and any call from Java or by reflection throws
  // AssertionError. Use copy to derive a changed instance.
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  // unknownFields is part of equality. Two steps with identical known fields are unequal if one
  // kept unrecognized bytes from decoding and the other did not.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    return other is JourneyStep &&
        unknownFields == other.unknownFields &&
        id == other.id &&
        recommended_date == other.recommended_date &&
        scenario_id == other.scenario_id &&
        title == other.title &&
        description == other.description &&
        required_info == other.required_info &&
        recipient_info == other.recipient_info &&
        media_type == other.media_type
  }

  // The result is cached in the Message base field, where 0 means "not yet computed". A message
  // whose hash really works out to 0 is therefore recomputed on every call. Each field folds in as
  // result*37 + hash, and a null nested value contributes 0.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (recommended_date?.hashCode() ?: 0)
      result = result * 37 + scenario_id.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + required_info.hashCode()
      result = result * 37 + (recipient_info?.hashCode() ?: 0)
      result = result * 37 + media_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Null optionals and an empty required_info are left out, but zero ints and empty strings are
  // always printed. For example, JourneyStep() prints as JourneyStep{id=0, scenario_id=0, title=,
  // description=, media_type=VIDEO}, with title and description passed through sanitize.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    if (recommended_date != null) result += """recommended_date=$recommended_date"""
    result += """scenario_id=$scenario_id"""
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    if (required_info.isNotEmpty()) result += """required_info=${sanitize(required_info)}"""
    if (recipient_info != null) result += """recipient_info=$recipient_info"""
    result += """media_type=$media_type"""
    return result.joinToString(prefix = "JourneyStep{", separator = ", ", postfix = "}")
  }

  // The call goes through the primary constructor, so the required_info argument is copied into an
  // immutable list again.
  public fun copy(
    id: Int = this.id,
    recommended_date: Instant? = this.recommended_date,
    scenario_id: Int = this.scenario_id,
    title: String = this.title,
    description: String = this.description,
    required_info: List<String> = this.required_info,
    recipient_info: RecipientJourneyStepInfo? = this.recipient_info,
    media_type: PersoItem.Type = this.media_type,
    unknownFields: ByteString = this.unknownFields,
  ): JourneyStep = JourneyStep(id, recommended_date, scenario_id, title, description, required_info,
      recipient_info, media_type, unknownFields)

  // This nested message travels inside JourneyStep as field 7. It uses the same rules as the outer
  // class: defaults are omitted on the wire, and its list is stored as an immutable copy.
  public class RecipientJourneyStepInfo(
    missing_info: List<String> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "personalizableItemId",
      schemaIndex = 1,
    )
    public val personalizable_item_id: Int = 0,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "generatedAt",
      schemaIndex = 2,
    )
    public val generated_at: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<RecipientJourneyStepInfo, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      jsonName = "missingInfo",
      schemaIndex = 0,
    )
    // This is an immutable snapshot of the constructor argument, taken for the same reason as
    // required_info in the outer class.
    public val missing_info: List<String> = immutableCopyOf("missing_info", missing_info)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // unknownFields counts here too, so extra bytes kept from decoding make otherwise matching
    // instances unequal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      return other is RecipientJourneyStepInfo &&
          unknownFields == other.unknownFields &&
          missing_info == other.missing_info &&
          personalizable_item_id == other.personalizable_item_id &&
          generated_at == other.generated_at
    }

    // The hash is cached in the same way as the outer hashCode, so a computed value of 0 is
    // recomputed on each call.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + missing_info.hashCode()
        result = result * 37 + personalizable_item_id.hashCode()
        result = result * 37 + (generated_at?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // missing_info is printed only when it is non-empty. personalizable_item_id is printed even
      // when it is 0.
      if (missing_info.isNotEmpty()) result += """missing_info=${sanitize(missing_info)}"""
      result += """personalizable_item_id=$personalizable_item_id"""
      if (generated_at != null) result += """generated_at=$generated_at"""
      return result.joinToString(prefix = "RecipientJourneyStepInfo{", separator = ", ", postfix =
          "}")
    }

    public fun copy(
      missing_info: List<String> = this.missing_info,
      personalizable_item_id: Int = this.personalizable_item_id,
      generated_at: Instant? = this.generated_at,
      unknownFields: ByteString = this.unknownFields,
    ): RecipientJourneyStepInfo = RecipientJourneyStepInfo(missing_info, personalizable_item_id,
        generated_at, unknownFields)

    public companion object {
      // The JourneyStep adapter calls this for tag 7 when sizing, writing, reading and redacting.
      @JvmField
      public val ADAPTER: ProtoAdapter<RecipientJourneyStepInfo> = object :
          ProtoAdapter<RecipientJourneyStepInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        RecipientJourneyStepInfo::class, 
        "type.googleapis.com/pnp.journey.v1.JourneyStep.RecipientJourneyStepInfo", 
        Syntax.PROTO_3, 
        null, 
        "pnp/journey/v1/journey.proto"
      ) {
        // This must count exactly the bytes that encode writes. For example,
        // personalizable_item_id = 5 adds 2 bytes: one key byte for tag 2 as a varint and one byte
        // for the value. An empty missing_info adds nothing.
        override fun encodedSize(value: RecipientJourneyStepInfo): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.missing_info)
          if (value.personalizable_item_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2,
              value.personalizable_item_id)
          if (value.generated_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3,
              value.generated_at)
          return size
        }

        // The forward writer emits fields in ascending tag order, then appends the retained
        // unknown bytes.
        override fun encode(writer: ProtoWriter, value: RecipientJourneyStepInfo) {
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.missing_info)
          if (value.personalizable_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
              value.personalizable_item_id)
          if (value.generated_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
              value.generated_at)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in the
        // opposite order. That way unknownFields still ends up last and the output bytes match the
        // forward encode.
        override fun encode(writer: ReverseProtoWriter, value: RecipientJourneyStepInfo) {
          writer.writeBytes(value.unknownFields)
          if (value.generated_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
              value.generated_at)
          if (value.personalizable_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
              value.personalizable_item_id)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.missing_info)
        }

        // Each tag 1 entry is appended, so repeated strings keep their wire order. If tag 2 or tag
        // 3 appears more than once, the last value read is the one kept.
        override fun decode(reader: ProtoReader): RecipientJourneyStepInfo {
          val missing_info = mutableListOf<String>()
          var personalizable_item_id = 0
          var generated_at: Instant? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> missing_info.add(ProtoAdapter.STRING.decode(reader))
              2 -> personalizable_item_id = ProtoAdapter.UINT32.decode(reader)
              3 -> generated_at = ProtoAdapter.INSTANT.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return RecipientJourneyStepInfo(
            missing_info = missing_info,
            personalizable_item_id = personalizable_item_id,
            generated_at = generated_at,
            unknownFields = unknownFields
          )
        }

        // missing_info and personalizable_item_id are kept as they are. Only the timestamp is
        // replaced with the INSTANT redactor's result, and null stays null.
        override fun redact(value: RecipientJourneyStepInfo): RecipientJourneyStepInfo =
            value.copy(
          generated_at = value.generated_at?.let(ProtoAdapter.INSTANT::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * The constructor's Message base receives this adapter, and encode and decode of every
     * JourneyStep go through it.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<JourneyStep> = object : ProtoAdapter<JourneyStep>(
      FieldEncoding.LENGTH_DELIMITED, 
      JourneyStep::class, 
      "type.googleapis.com/pnp.journey.v1.JourneyStep", 
      Syntax.PROTO_3, 
      null, 
      "pnp/journey/v1/journey.proto"
    ) {
      // Each check here must match a condition in both encode methods, or the declared length will
      // disagree with the bytes written. media_type adds bytes only when it differs from VIDEO,
      // because VIDEO is the default and is never put on the wire.
      override fun encodedSize(value: JourneyStep): Int {
        var size = value.unknownFields.size
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        if (value.recommended_date != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2,
            value.recommended_date)
        if (value.scenario_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3,
            value.scenario_id)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.description)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.required_info)
        if (value.recipient_info != null) size += RecipientJourneyStepInfo.ADAPTER.encodedSizeWithTag(7,
            value.recipient_info)
        if (value.media_type != PersoItem.Type.VIDEO) size += PersoItem.Type.ADAPTER.encodedSizeWithTag(8,
            value.media_type)
        return size
      }

      // Fields go out in tag order 1 through 8, with tag 7 written as a nested length-delimited
      // message, and unrecognized bytes come last.
      override fun encode(writer: ProtoWriter, value: JourneyStep) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.recommended_date != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2,
            value.recommended_date)
        if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.scenario_id)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.description)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.required_info)
        if (value.recipient_info != null) RecipientJourneyStepInfo.ADAPTER.encodeWithTag(writer, 7,
            value.recipient_info)
        if (value.media_type != PersoItem.Type.VIDEO) PersoItem.Type.ADAPTER.encodeWithTag(writer,
            8, value.media_type)
        writer.writeBytes(value.unknownFields)
      }

      // The write order mirrors the forward encode for the reverse buffer, which leaves identical
      // bytes with unknownFields at the end.
      override fun encode(writer: ReverseProtoWriter, value: JourneyStep) {
        writer.writeBytes(value.unknownFields)
        if (value.media_type != PersoItem.Type.VIDEO) PersoItem.Type.ADAPTER.encodeWithTag(writer, 8,
            value.media_type)
        if (value.recipient_info != null) RecipientJourneyStepInfo.ADAPTER.encodeWithTag(writer, 7,
            value.recipient_info)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.required_info)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
        if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.scenario_id)
        if (value.recommended_date != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2,
            value.recommended_date)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      // Each local starts at the constructor's default, so a field missing from the input produces
      // the same value as an unset field built in code.
      override fun decode(reader: ProtoReader): JourneyStep {
        var id = 0
        var recommended_date: Instant? = null
        var scenario_id = 0
        var title = ""
        var description = ""
        val required_info = mutableListOf<String>()
        var recipient_info: RecipientJourneyStepInfo? = null
        var media_type: PersoItem.Type = PersoItem.Type.VIDEO
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            2 -> recommended_date = ProtoAdapter.INSTANT.decode(reader)
            3 -> scenario_id = ProtoAdapter.UINT32.decode(reader)
            4 -> title = ProtoAdapter.STRING.decode(reader)
            5 -> description = ProtoAdapter.STRING.decode(reader)
            6 -> required_info.add(ProtoAdapter.STRING.decode(reader))
            7 -> recipient_info = RecipientJourneyStepInfo.ADAPTER.decode(reader)
            // An enum number that PersoItem.Type does not know is kept as a varint unknown field
            // under tag 8, so it survives a re-encode. media_type then keeps its previous value:
            // VIDEO, or an earlier tag 8 value that did decode.
            8 -> try {
              media_type = PersoItem.Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable required_info list is passed straight in, and the constructor turns it into
        // an immutable copy.
        return JourneyStep(
          id = id,
          recommended_date = recommended_date,
          scenario_id = scenario_id,
          title = title,
          description = description,
          required_info = required_info,
          recipient_info = recipient_info,
          media_type = media_type,
          unknownFields = unknownFields
        )
      }

      // The nested recipient_info is redacted through its own adapter, so its generated_at is also
      // processed and its unknown bytes are dropped. id, title, description, required_info and
      // media_type are unchanged.
      override fun redact(value: JourneyStep): JourneyStep = value.copy(
        recommended_date = value.recommended_date?.let(ProtoAdapter.INSTANT::redact),
        recipient_info = value.recipient_info?.let(RecipientJourneyStepInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
