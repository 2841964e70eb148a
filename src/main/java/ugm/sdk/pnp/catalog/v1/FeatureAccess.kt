/*
 * Holds nine on/off feature flags as an immutable proto3 message and converts it to and from the
 * protobuf wire format through the ADAPTER in its companion object. Each flag defaults to false
 * and is written only when true, so an all-false instance encodes to just its unknownFields bytes.
 * Decoding collects fields it does not recognise into unknownFields, and both encoders write those
 * bytes back out, so a decode and re-encode keeps them. equals and hashCode cover every flag plus
 * unknownFields, while toString prints only the flags, and redact clears only the unknown bytes.
 */
package ugm.sdk.pnp.catalog.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

// Source: pnp/catalog/v1/catalog.proto
data class FeatureAccess(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "reactionRecorder",
    schemaIndex = 0,
  )
  val reaction_recorder: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val download: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "recipientCertificate",
    schemaIndex = 2,
  )
  val recipient_certificate: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nameSubmission",
    schemaIndex = 3,
  )
  val name_submission: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "archiveAccess",
    schemaIndex = 4,
  )
  val archive_access: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "disableUpsell",
    schemaIndex = 5,
  )
  val disable_upsell: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bedtimeStories",
    schemaIndex = 6,
  )
  val bedtime_stories: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "adventCalendar",
    schemaIndex = 7,
  )
  val advent_calendar: Boolean = false,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "danceGame",
    schemaIndex = 8,
  )
  val dance_game: Boolean = false,
  override val unknownFields: ByteString = ByteString.EMPTY,
) : Message<FeatureAccess, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so new values come only from the constructor or from the data class copy.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields before the flags, so two instances with identical flags but different
  // retained unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FeatureAccess) return false
    if (unknownFields != other.unknownFields) return false
    if (reaction_recorder != other.reaction_recorder) return false
    if (download != other.download) return false
    if (recipient_certificate != other.recipient_certificate) return false
    if (name_submission != other.name_submission) return false
    if (archive_access != other.archive_access) return false
    if (disable_upsell != other.disable_upsell) return false
    if (bedtime_stories != other.bedtime_stories) return false
    if (advent_calendar != other.advent_calendar) return false
    if (dance_game != other.dance_game) return false
    return true
  }

  // Caches the result in the inherited hashCode field, where 0 means not yet computed. A
  // combination whose hash really is 0 is recomputed on every call, but it yields the same value
  // each time.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds each flag into the running value by multiplying by 37 and adding the flag's hash, in
      // declaration order. Equal instances therefore give equal results, which keeps hashCode
      // consistent with equals.
      result = result * 37 + reaction_recorder.hashCode()
      result = result * 37 + download.hashCode()
      result = result * 37 + recipient_certificate.hashCode()
      result = result * 37 + name_submission.hashCode()
      result = result * 37 + archive_access.hashCode()
      result = result * 37 + disable_upsell.hashCode()
      result = result * 37 + bedtime_stories.hashCode()
      result = result * 37 + advent_calendar.hashCode()
      result = result * 37 + dance_game.hashCode()
      hashCode = result
    }
    return result
  }

  // Lists every flag as name=value in declaration order. unknownFields is not printed, so two
  // instances that are unequal only in unknown bytes print the same text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """reaction_recorder=$reaction_recorder"""
    result += """download=$download"""
    result += """recipient_certificate=$recipient_certificate"""
    result += """name_submission=$name_submission"""
    result += """archive_access=$archive_access"""
    result += """disable_upsell=$disable_upsell"""
    result += """bedtime_stories=$bedtime_stories"""
    result += """advent_calendar=$advent_calendar"""
    result += """dance_game=$dance_game"""
    return result.joinToString(prefix = "FeatureAccess{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FeatureAccess> = object :
        ProtoAdapter<FeatureAccess>(
      FieldEncoding.LENGTH_DELIMITED, 
      FeatureAccess::class, 
      "type.googleapis.com/pnp.catalog.v1.FeatureAccess", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      // Must agree byte for byte with both encode methods. It starts from the unknown bytes and
      // adds a tagged BOOL only for each flag that is true. For example, with only download set
      // and no unknown bytes, the size is 2: one byte for the key of field 2 and one for the
      // value.
      override fun encodedSize(value: FeatureAccess): Int {
        var size = value.unknownFields.size
        if (value.reaction_recorder != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.reaction_recorder)
        if (value.download != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.download)
        if (value.recipient_certificate != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(3, value.recipient_certificate)
        if (value.name_submission != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.name_submission)
        if (value.archive_access != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
            value.archive_access)
        if (value.disable_upsell != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
            value.disable_upsell)
        if (value.bedtime_stories != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7,
            value.bedtime_stories)
        if (value.advent_calendar != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8,
            value.advent_calendar)
        if (value.dance_game != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9,
            value.dance_game)
        return size
      }

      // Writes the set flags in ascending tag order 1 to 9, then appends the retained unknown
      // bytes. False flags are skipped because false is the proto3 default, and decode restores a
      // missing flag as false.
      override fun encode(writer: ProtoWriter, value: FeatureAccess) {
        if (value.reaction_recorder != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.reaction_recorder)
        if (value.download != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.download)
        if (value.recipient_certificate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.recipient_certificate)
        if (value.name_submission != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.name_submission)
        if (value.archive_access != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.archive_access)
        if (value.disable_upsell != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.disable_upsell)
        if (value.bedtime_stories != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.bedtime_stories)
        if (value.advent_calendar != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.advent_calendar)
        if (value.dance_game != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.dance_game)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so this method emits in the
      // opposite order to the forward encoder: unknown bytes first, then tags 9 down to 1. The
      // finished bytes therefore match the forward encoding, with fields in ascending order and
      // the unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, value: FeatureAccess) {
        writer.writeBytes(value.unknownFields)
        if (value.dance_game != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.dance_game)
        if (value.advent_calendar != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.advent_calendar)
        if (value.bedtime_stories != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7,
            value.bedtime_stories)
        if (value.disable_upsell != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6,
            value.disable_upsell)
        if (value.archive_access != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.archive_access)
        if (value.name_submission != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.name_submission)
        if (value.recipient_certificate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.recipient_certificate)
        if (value.download != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.download)
        if (value.reaction_recorder != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.reaction_recorder)
      }

      // Starts every flag at false, so any field absent from the input keeps the proto3 default.
      override fun decode(reader: ProtoReader): FeatureAccess {
        var reaction_recorder: Boolean = false
        var download: Boolean = false
        var recipient_certificate: Boolean = false
        var name_submission: Boolean = false
        var archive_access: Boolean = false
        var disable_upsell: Boolean = false
        var bedtime_stories: Boolean = false
        var advent_calendar: Boolean = false
        var dance_game: Boolean = false
        // forEachTag runs the block once per field read and returns the bytes of every field
        // passed to readUnknownField. If a known tag appears more than once, the later value
        // overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reaction_recorder = ProtoAdapter.BOOL.decode(reader)
            2 -> download = ProtoAdapter.BOOL.decode(reader)
            3 -> recipient_certificate = ProtoAdapter.BOOL.decode(reader)
            4 -> name_submission = ProtoAdapter.BOOL.decode(reader)
            5 -> archive_access = ProtoAdapter.BOOL.decode(reader)
            6 -> disable_upsell = ProtoAdapter.BOOL.decode(reader)
            7 -> bedtime_stories = ProtoAdapter.BOOL.decode(reader)
            8 -> advent_calendar = ProtoAdapter.BOOL.decode(reader)
            9 -> dance_game = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the result through the constructor and carries the unknown bytes along, so
        // re-encoding writes them out again.
        return FeatureAccess(
          reaction_recorder = reaction_recorder,
          download = download,
          recipient_certificate = recipient_certificate,
          name_submission = name_submission,
          archive_access = archive_access,
          disable_upsell = disable_upsell,
          bedtime_stories = bedtime_stories,
          advent_calendar = advent_calendar,
          dance_game = dance_game,
          unknownFields = unknownFields
        )
      }

      // No flag is marked redacted, so redaction only drops the retained unknown bytes and keeps
      // every flag value.
      override fun redact(value: FeatureAccess): FeatureAccess = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version of this class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
