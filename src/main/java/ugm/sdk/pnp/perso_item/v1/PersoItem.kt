/*
 * Defines the PersoItem protobuf message, its nested message types and its Type enum as immutable
 * Kotlin values. Each type's companion holds a ProtoAdapter that computes encoded size, writes to
 * a forward or reverse writer, decodes and redacts. Decoding collects field values in local
 * variables and then calls the constructor; encoding must write exactly the number of bytes that
 * encodedSize reports. PersoItem carries at most one of AudioCall, MultiDevice, Video, VideoCall
 * or MultiVideo, and its init block checks this on every construction. Instances change only
 * through copy, which builds a new object and runs the same checks; equals and hashCode both take
 * the retained unknown field bytes into account.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.time.Duration
import java.time.Instant
import okio.ByteString
import ugm.sdk.pnp.catalog.v1.Scenario
import ugm.sdk.pnp.common.v1.UrlFragment
import ugm.sdk.pnp.phone_call.v1.PhoneCall
import ugm.sdk.pnp.phone_call.v1.PhoneNumber
import ugm.sdk.pnp.recipient.v1.RecipientSummary

/**
 * Immutable item message that follows proto3 identity rules. A field marked OMIT_IDENTITY is left
 * off the wire when it equals its default (VIDEO, NONE, 0, "", false or null), so a reader cannot
 * tell an unset field from one set to its default. id, form_id, scenario_id and number_of_watching
 * are uint32 values held in Int, so a value above 2147483647 shows up here as a negative number.
 * The five fields named type_data form a oneof. tags and flattenings are declared in the body so
 * that the stored lists go through immutableCopyOf.
 */
class PersoItem(
  @field:WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.perso_item.v1.PersoItem${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val type: Type = Type.VIDEO,
  @field:WireField(
    tag = 6,
    adapter = "ugm.sdk.pnp.perso_item.v1.UpsellFlow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val upsell: UpsellFlow = UpsellFlow.NONE,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val id: Int = 0,
  @field:WireField(
    tag = 78,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val token: String = "",
  @field:WireField(
    tag = 79,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "limitedData",
    schemaIndex = 4
  )
  val limited_data: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "formId",
    schemaIndex = 5
  )
  val form_id: Int = 0,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scenarioId",
    schemaIndex = 6
  )
  val scenario_id: Int = 0,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "canUse",
    schemaIndex = 7
  )
  val can_use: Boolean = false,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "canEdit",
    schemaIndex = 8
  )
  val can_edit: Boolean = false,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "canDownload",
    schemaIndex = 9
  )
  val can_download: Boolean = false,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showDownloadIcon",
    schemaIndex = 10
  )
  val show_download_icon: Boolean = false,
  @field:WireField(
    tag = 71,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lockedUntil",
    schemaIndex = 11
  )
  val locked_until: Instant? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "createdAt",
    schemaIndex = 12
  )
  val created_at: Instant? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "archivedAt",
    schemaIndex = 13
  )
  val archived_at: Instant? = null,
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 14
  )
  val title: String = "",
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 15
  )
  val subtitle: String = "",
  @field:WireField(
    tag = 76,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scenarioTitle",
    schemaIndex = 16
  )
  val scenario_title: String = "",
  @field:WireField(
    tag = 34,
    adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "thumbnailUrlFragment",
    schemaIndex = 17
  )
  val thumbnail_url_fragment: UrlFragment? = null,
  @field:WireField(
    tag = 77,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "thumbnailUrl",
    schemaIndex = 18
  )
  val thumbnail_url: String = "",
  tags: List<String> = emptyList(),
  flattenings: List<Flattening> = emptyList(),
  @field:WireField(
    tag = 64,
    adapter = "ugm.sdk.pnp.perso_item.v1.PersoItem${'$'}AudioCall#ADAPTER",
    jsonName = "audioCall",
    oneofName = "type_data",
    schemaIndex = 21
  )
  val audio_call: AudioCall? = null,
  @field:WireField(
    tag = 65,
    adapter = "ugm.sdk.pnp.perso_item.v1.PersoItem${'$'}MultiDevice#ADAPTER",
    jsonName = "multiDevice",
    oneofName = "type_data",
    schemaIndex = 22
  )
  val multi_device: MultiDevice? = null,
  @field:WireField(
    tag = 66,
    adapter = "ugm.sdk.pnp.perso_item.v1.PersoItem${'$'}Video#ADAPTER",
    oneofName = "type_data",
    schemaIndex = 23
  )
  val video: Video? = null,
  @field:WireField(
    tag = 67,
    adapter = "ugm.sdk.pnp.perso_item.v1.PersoItem${'$'}VideoCall#ADAPTER",
    jsonName = "videoCall",
    oneofName = "type_data",
    schemaIndex = 24
  )
  val video_call: VideoCall? = null,
  @field:WireField(
    tag = 68,
    adapter = "ugm.sdk.pnp.perso_item.v1.PersoItem${'$'}MultiVideo#ADAPTER",
    jsonName = "multiVideo",
    oneofName = "type_data",
    schemaIndex = 25
  )
  val multi_video: MultiVideo? = null,
  @field:WireField(
    tag = 69,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "supportQrCode",
    schemaIndex = 26
  )
  val support_qr_code: Boolean = false,
  @field:WireField(
    tag = 70,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "qrCodeUrl",
    schemaIndex = 27
  )
  val qr_code_url: String = "",
  @field:WireField(
    tag = 73,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "numberOfWatching",
    schemaIndex = 28
  )
  val number_of_watching: Int = 0,
  @field:WireField(
    tag = 74,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 29
  )
  val locale: String = "",
  @field:WireField(
    tag = 75,
    adapter = "ugm.sdk.pnp.recipient.v1.RecipientSummary#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 30
  )
  val recipient: RecipientSummary? = null,
  @field:WireField(
    tag = 80,
    adapter = "ugm.sdk.pnp.catalog.v1.Scenario#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 31
  )
  val scenario: Scenario? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PersoItem, Nothing>(ADAPTER, unknownFields) {
  // Repeated string field on tag 72. Each occurrence in the input adds one element, and an empty
  // list writes nothing at all.
  @field:WireField(
    tag = 72,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 19
  )
  // The property holds whatever immutableCopyOf returns for the constructor argument, with "tags"
  // as the name it reports. Decode passes its mutable accumulator through this path, and copy
  // passes the current list back through it.
  val tags: List<String> = immutableCopyOf("tags", tags)

  // Repeated Flattening messages on tag 49. Decode collects them in arrival order, and redact
  // processes them element by element.
  @field:WireField(
    tag = 49,
    adapter = "ugm.sdk.pnp.perso_item.v1.Flattening#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 20
  )
  // Same pattern as tags: the constructor parameter is only an input, and this property is the
  // value that equals, hashCode, encode and copy read.
  val flattenings: List<Flattening> = immutableCopyOf("flattenings", flattenings)

  // The check runs on every construction, so decode, copy and direct calls all reach it. For
  // example, copy(video = v) on an item that already holds audio_call counts two non-null members
  // and throws IllegalArgumentException. To switch the member, pass null for the old one in the
  // same copy call.
  init {
    // type_data is a oneof: at most one of its members may be set
    require(countNonNull(audio_call, multi_device, video, video_call, multi_video) <= 1) {
      "At most one of audio_call, multi_device, video, video_call, multi_video may be non-null"
    }
  }

  // Always throws AssertionError. Use copy, whose named arguments default to the current values,
  // to derive a changed instance.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares fields in declaration order, with unknownFields first. Two items with identical known
  // fields but different retained unknown bytes are therefore not equal. Nested messages and lists
  // compare through their own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PersoItem) return false
    // Items decoded from bytes that carried extra tags keep those bytes here, so they differ from
    // an item built in code with the same visible fields.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (upsell != other.upsell) return false
    if (id != other.id) return false
    if (token != other.token) return false
    if (limited_data != other.limited_data) return false
    if (form_id != other.form_id) return false
    if (scenario_id != other.scenario_id) return false
    if (can_use != other.can_use) return false
    if (can_edit != other.can_edit) return false
    if (can_download != other.can_download) return false
    if (show_download_icon != other.show_download_icon) return false
    if (locked_until != other.locked_until) return false
    if (created_at != other.created_at) return false
    if (archived_at != other.archived_at) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (scenario_title != other.scenario_title) return false
    if (thumbnail_url_fragment != other.thumbnail_url_fragment) return false
    if (thumbnail_url != other.thumbnail_url) return false
    if (tags != other.tags) return false
    if (flattenings != other.flattenings) return false
    if (audio_call != other.audio_call) return false
    if (multi_device != other.multi_device) return false
    if (video != other.video) return false
    if (video_call != other.video_call) return false
    if (multi_video != other.multi_video) return false
    if (support_qr_code != other.support_qr_code) return false
    if (qr_code_url != other.qr_code_url) return false
    if (number_of_watching != other.number_of_watching) return false
    if (locale != other.locale) return false
    if (recipient != other.recipient) return false
    if (scenario != other.scenario) return false
    return true
  }

  // The hash is cached in the inherited hashCode property, where 0 means not yet computed. An
  // object whose real hash is 0 recomputes it on each call but always gets the same value. Each
  // step multiplies by 37 and adds the next field's hash, wrapping on Int overflow. It folds in
  // the same fields that equals compares, so equal items hash alike.
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + type.hashCode()
    result = result * 37 + upsell.hashCode()
    result = result * 37 + id.hashCode()
    result = result * 37 + token.hashCode()
    result = result * 37 + limited_data.hashCode()
    result = result * 37 + form_id.hashCode()
    result = result * 37 + scenario_id.hashCode()
    result = result * 37 + can_use.hashCode()
    result = result * 37 + can_edit.hashCode()
    result = result * 37 + can_download.hashCode()
    result = result * 37 + show_download_icon.hashCode()
    // A null timestamp adds 0, so the three optional instants cost nothing in the fold when
    // absent.
    result = result * 37 + (locked_until?.hashCode() ?: 0)
    result = result * 37 + (created_at?.hashCode() ?: 0)
    result = result * 37 + (archived_at?.hashCode() ?: 0)
    result = result * 37 + title.hashCode()
    result = result * 37 + subtitle.hashCode()
    result = result * 37 + scenario_title.hashCode()
    result = result * 37 + (thumbnail_url_fragment?.hashCode() ?: 0)
    result = result * 37 + thumbnail_url.hashCode()
    result = result * 37 + tags.hashCode()
    result = result * 37 + flattenings.hashCode()
    result = result * 37 + (audio_call?.hashCode() ?: 0)
    result = result * 37 + (multi_device?.hashCode() ?: 0)
    result = result * 37 + (video?.hashCode() ?: 0)
    result = result * 37 + (video_call?.hashCode() ?: 0)
    result = result * 37 + (multi_video?.hashCode() ?: 0)
    result = result * 37 + support_qr_code.hashCode()
    result = result * 37 + qr_code_url.hashCode()
    result = result * 37 + number_of_watching.hashCode()
    result = result * 37 + locale.hashCode()
    result = result * 37 + (recipient?.hashCode() ?: 0)
    result = result * 37 + (scenario?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  // Builds a string of the form "PersoItem{a=b, c=d}". Scalars and strings are always listed,
  // while null messages, null timestamps and empty repeated fields are left out. String values go
  // through sanitize, and nested messages print through their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """upsell=$upsell"""
    result += """id=$id"""
    result += """token=${sanitize(token)}"""
    result += """limited_data=$limited_data"""
    result += """form_id=$form_id"""
    result += """scenario_id=$scenario_id"""
    result += """can_use=$can_use"""
    result += """can_edit=$can_edit"""
    result += """can_download=$can_download"""
    result += """show_download_icon=$show_download_icon"""
    // Timestamps appear only when set, so a missing created_at leaves no "created_at=" entry at
    // all rather than printing null.
    if (locked_until != null) result += """locked_until=$locked_until"""
    if (created_at != null) result += """created_at=$created_at"""
    if (archived_at != null) result += """archived_at=$archived_at"""
    result += """title=${sanitize(title)}"""
    result += """subtitle=${sanitize(subtitle)}"""
    result += """scenario_title=${sanitize(scenario_title)}"""
    if (thumbnail_url_fragment != null) result += """thumbnail_url_fragment=$thumbnail_url_fragment"""
    result += """thumbnail_url=${sanitize(thumbnail_url)}"""
    // The whole tags list goes through sanitize, while flattenings below rely on each element's
    // own toString.
    if (tags.isNotEmpty()) result += """tags=${sanitize(tags)}"""
    if (flattenings.isNotEmpty()) result += """flattenings=$flattenings"""
    if (audio_call != null) result += """audio_call=$audio_call"""
    if (multi_device != null) result += """multi_device=$multi_device"""
    if (video != null) result += """video=$video"""
    if (video_call != null) result += """video_call=$video_call"""
    if (multi_video != null) result += """multi_video=$multi_video"""
    result += """support_qr_code=$support_qr_code"""
    result += """qr_code_url=${sanitize(qr_code_url)}"""
    result += """number_of_watching=$number_of_watching"""
    result += """locale=${sanitize(locale)}"""
    if (recipient != null) result += """recipient=$recipient"""
    if (scenario != null) result += """scenario=$scenario"""
    return result.joinToString(prefix = "PersoItem{", separator = ", ", postfix = "}")
  }

  // Returns a new PersoItem in which the named arguments replace fields and every other field
  // comes from this one. Because it goes through the primary constructor, the oneof check runs
  // again and both lists pass through immutableCopyOf again. Passing unknownFields =
  // ByteString.EMPTY is how redact drops the retained unknown data.
  fun copy(
    type: Type = this.type,
    upsell: UpsellFlow = this.upsell,
    id: Int = this.id,
    token: String = this.token,
    limited_data: Boolean = this.limited_data,
    form_id: Int = this.form_id,
    scenario_id: Int = this.scenario_id,
    can_use: Boolean = this.can_use,
    can_edit: Boolean = this.can_edit,
    can_download: Boolean = this.can_download,
    show_download_icon: Boolean = this.show_download_icon,
    locked_until: Instant? = this.locked_until,
    created_at: Instant? = this.created_at,
    archived_at: Instant? = this.archived_at,
    title: String = this.title,
    subtitle: String = this.subtitle,
    scenario_title: String = this.scenario_title,
    thumbnail_url_fragment: UrlFragment? = this.thumbnail_url_fragment,
    thumbnail_url: String = this.thumbnail_url,
    tags: List<String> = this.tags,
    flattenings: List<Flattening> = this.flattenings,
    audio_call: AudioCall? = this.audio_call,
    multi_device: MultiDevice? = this.multi_device,
    video: Video? = this.video,
    video_call: VideoCall? = this.video_call,
    multi_video: MultiVideo? = this.multi_video,
    support_qr_code: Boolean = this.support_qr_code,
    qr_code_url: String = this.qr_code_url,
    number_of_watching: Int = this.number_of_watching,
    locale: String = this.locale,
    recipient: RecipientSummary? = this.recipient,
    scenario: Scenario? = this.scenario,
    unknownFields: ByteString = this.unknownFields
  ): PersoItem = PersoItem(type, upsell, id, token, limited_data, form_id, scenario_id, can_use,
      can_edit, can_download, show_download_icon, locked_until, created_at, archived_at, title,
      subtitle, scenario_title, thumbnail_url_fragment, thumbnail_url, tags, flattenings, audio_call,
      multi_device, video, video_call, multi_video, support_qr_code, qr_code_url,
      number_of_watching, locale, recipient, scenario, unknownFields)

  // Payload for the audio_call member of type_data: an attempt count on tag 1 (uint32 in Int,
  // omitted when 0), an optional latest PhoneNumber on tag 2 and a repeated list of PhoneCall
  // records on tag 3.
  class AudioCall(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "attemptCount",
      schemaIndex = 0
    )
    val attempt_count: Int = 0,
    @field:WireField(
      tag = 2,
      adapter = "ugm.sdk.pnp.phone_call.v1.PhoneNumber#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "latestPhoneNumber",
      schemaIndex = 1
    )
    val latest_phone_number: PhoneNumber? = null,
    phone_calls: List<PhoneCall> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<AudioCall, Nothing>(ADAPTER, unknownFields) {
    // Repeated PhoneCall messages on tag 3. Decode appends one element per occurrence, in input
    // order.
    @field:WireField(
      tag = 3,
      adapter = "ugm.sdk.pnp.phone_call.v1.PhoneCall#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "phoneCalls",
      schemaIndex = 2
    )
    // The stored property is the immutableCopyOf result reported as phone_calls. Decode's mutable
    // list and copy's argument both reach it through this line.
    val phone_calls: List<PhoneCall> = immutableCopyOf("phone_calls", phone_calls)

    // Always throws AssertionError. Derive changed instances with copy instead.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equality includes unknownFields. An AudioCall decoded from bytes with extra tags therefore
    // differs from one built in code with the same known fields.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AudioCall) return false
      if (unknownFields != other.unknownFields) return false
      if (attempt_count != other.attempt_count) return false
      if (latest_phone_number != other.latest_phone_number) return false
      if (phone_calls != other.phone_calls) return false
      return true
    }

    // Cached the same way as PersoItem.hashCode: zero means not computed, and each field is folded
    // in as result * 37 + hash, with an absent phone number adding 0.
    override fun hashCode(): Int {
      var result = hashCode
      if (result != 0) return result
      result = unknownFields.hashCode()
      result = result * 37 + attempt_count.hashCode()
      result = result * 37 + (latest_phone_number?.hashCode() ?: 0)
      result = result * 37 + phone_calls.hashCode()
      hashCode = result
      return result
    }

    // Always prints attempt_count, even when it is 0, but leaves out a null latest_phone_number
    // and an empty phone_calls list.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """attempt_count=$attempt_count"""
      if (latest_phone_number != null)
          result += """latest_phone_number=$latest_phone_number"""
      if (phone_calls.isNotEmpty()) result += """phone_calls=$phone_calls"""
      return result.joinToString(prefix = "AudioCall{", separator = ", ", postfix = "}")
    }

    // Builds a new AudioCall from named overrides. The phone_calls argument passes through
    // immutableCopyOf again in the constructor.
    fun copy(
      attempt_count: Int = this.attempt_count,
      latest_phone_number: PhoneNumber? = this.latest_phone_number,
      phone_calls: List<PhoneCall> = this.phone_calls,
      unknownFields: ByteString = this.unknownFields
    ): AudioCall = AudioCall(attempt_count, latest_phone_number, phone_calls, unknownFields)

    // The companion holds the adapter used by this class and by PersoItem's handling of tag 64.
    // The encoding is LENGTH_DELIMITED because the message is embedded as length-prefixed bytes.
    // The identity is null because a message has no default value to skip.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AudioCall> = object : ProtoAdapter<AudioCall>(
        FieldEncoding.LENGTH_DELIMITED,
        AudioCall::class,
        "type.googleapis.com/pnp.perso_item.v1.PersoItem.AudioCall",
        PROTO_3,
        null,
        "pnp/perso_item/v1/perso_item.proto"
      ) {
        // The size must equal exactly what encode writes, because a parent that writes this
        // message as a nested field uses it for the length prefix. Worked example: attempt_count 3
        // with nothing else costs 1 key byte (tag 1, varint) plus 1 value byte, so 2 in total,
        // plus unknownFields.size.
        override fun encodedSize(value: AudioCall): Int {
          var size = value.unknownFields.size
          if (value.attempt_count != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
              value.attempt_count)
          if (value.latest_phone_number != null) size +=
              PhoneNumber.ADAPTER.encodedSizeWithTag(2, value.latest_phone_number)
          // The repeated adapter adds a tagged, length-prefixed entry for each PhoneCall and
          // returns 0 for an empty list, so no emptiness check is needed.
          size += PhoneCall.ADAPTER.asRepeated().encodedSizeWithTag(3, value.phone_calls)
          return size
        }

        // Forward writer: writes fields in tag order 1, 2, 3 and then appends the retained unknown
        // bytes last, so unknown data survives a decode and encode round trip. Each condition here
        // mirrors the one in encodedSize.
        override fun encode(writer: ProtoWriter, value: AudioCall) {
          if (value.attempt_count != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
              value.attempt_count)
          if (value.latest_phone_number != null) PhoneNumber.ADAPTER.encodeWithTag(writer, 2,
              value.latest_phone_number)
          PhoneCall.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.phone_calls)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds output from the end backwards. This method therefore emits the
        // same fields in the opposite order (unknown bytes first, then 3, 2, 1) so that it
        // produces the same bytes as the forward encode. Changing one method without the other
        // makes the two writers disagree.
        override fun encode(writer: ReverseProtoWriter, value: AudioCall) {
          writer.writeBytes(value.unknownFields)
          PhoneCall.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.phone_calls)
          if (value.latest_phone_number != null) PhoneNumber.ADAPTER.encodeWithTag(writer, 2,
              value.latest_phone_number)
          if (value.attempt_count != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
              value.attempt_count)
        }

        // Reads tags until the message ends, starting each local at its proto3 default so that a
        // missing tag leaves the default in place. A repeated tag 1 or 2 replaces the earlier
        // value, while each tag 3 appends a PhoneCall. Unrecognised tags are kept by
        // readUnknownField, and forEachTag returns them as the unknownFields bytes.
        override fun decode(reader: ProtoReader): AudioCall {
          var attempt_count: Int = 0
          var latest_phone_number: PhoneNumber? = null
          val phone_calls = mutableListOf<PhoneCall>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> attempt_count = ProtoAdapter.UINT32.decode(reader)
              2 -> latest_phone_number = PhoneNumber.ADAPTER.decode(reader)
              3 -> phone_calls.add(PhoneCall.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // Construction runs immutableCopyOf on the accumulated phone_calls list.
          return AudioCall(
            attempt_count = attempt_count,
            latest_phone_number = latest_phone_number,
            phone_calls = phone_calls,
            unknownFields = unknownFields
          )
        }

        // Redaction keeps attempt_count, passes a present phone number and every phone call
        // through their own adapters' redact, and clears unknownFields so that no unparsed bytes
        // carry over into the redacted copy.
        override fun redact(value: AudioCall): AudioCall = value.copy(
          latest_phone_number = value.latest_phone_number?.let(PhoneNumber.ADAPTER::redact),
          phone_calls = value.phone_calls.redactElements(PhoneCall.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      // Pins the Java serialization version id of this message class to 0.
      private const val serialVersionUID: Long = 0L
    }
  }

  // Payload for the multi_device member: an optional Config on tag 1, an optional latest
  // PhoneNumber on tag 2 and repeated PhoneCall entries on tag 3. Tags 2 and 3 use the same layout
  // as AudioCall.
  class MultiDevice(
    @field:WireField(
      tag = 1,
      adapter = "ugm.sdk.pnp.perso_item.v1.PersoItem${'$'}MultiDevice${'$'}Config#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val config: Config? = null,
    @field:WireField(
      tag = 2,
      adapter = "ugm.sdk.pnp.phone_call.v1.PhoneNumber#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "latestPhoneNumber",
      schemaIndex = 1
    )
    val latest_phone_number: PhoneNumber? = null,
    phone_calls: List<PhoneCall> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<MultiDevice, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 3,
      adapter = "ugm.sdk.pnp.phone_call.v1.PhoneCall#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "phoneCalls",
      schemaIndex = 2
    )
    /**
     * The stored list is the immutableCopyOf result for the phone_calls argument, which is where
     * decode's mutable accumulator ends up.
     */
    val phone_calls: List<PhoneCall> = immutableCopyOf("phone_calls", phone_calls)

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields, config, phone number and call list. Config compares by value through
     * its own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MultiDevice) return false
      if (unknownFields != other.unknownFields) return false
      if (config != other.config) return false
      if (latest_phone_number != other.latest_phone_number) return false
      if (phone_calls != other.phone_calls) return false
      return true
    }

    /**
     * Same cached fold as the other messages. A null config or a null phone number contributes 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result != 0) return result
      result = unknownFields.hashCode()
      result = result * 37 + (config?.hashCode() ?: 0)
      result = result * 37 + (latest_phone_number?.hashCode() ?: 0)
      result = result * 37 + phone_calls.hashCode()
      hashCode = result
      return result
    }

    /**
     * Every field here is optional or repeated, so a MultiDevice with all defaults prints as
     * "MultiDevice{}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (config != null) result += """config=$config"""
      if (latest_phone_number != null)
          result += """latest_phone_number=$latest_phone_number"""
      if (phone_calls.isNotEmpty()) result += """phone_calls=$phone_calls"""
      return result.joinToString(prefix = "MultiDevice{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new MultiDevice with the named fields replaced. The list passes through
     * immutableCopyOf again.
     */
    fun copy(
      config: Config? = this.config,
      latest_phone_number: PhoneNumber? = this.latest_phone_number,
      phone_calls: List<PhoneCall> = this.phone_calls,
      unknownFields: ByteString = this.unknownFields
    ): MultiDevice = MultiDevice(config, latest_phone_number, phone_calls, unknownFields)

    /**
     * Timing settings for a multi-device item: two optional java.time.Duration values on tags 1
     * and 2. Null means the field is absent on the wire. A non-null Duration.ZERO is still
     * written, because the encode checks only test for null.
     */
    class Config(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#DURATION",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "initiateCallAt",
        schemaIndex = 0
      )
      val initiate_call_at: Duration? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DURATION",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callIncompleteBefore",
        schemaIndex = 1
      )
      val call_incomplete_before: Duration? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Config, Nothing>(ADAPTER, unknownFields) {
      // Always throws AssertionError. Use copy to change a Config.
      override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      // Durations compare by value, and unknownFields takes part in equality as in the outer
      // messages.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Config) return false
        if (unknownFields != other.unknownFields) return false
        if (initiate_call_at != other.initiate_call_at) return false
        if (call_incomplete_before != other.call_incomplete_before) return false
        return true
      }

      // Folds the two optional durations into the cached hash, with null counting as 0.
      override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (initiate_call_at?.hashCode() ?: 0)
        result = result * 37 + (call_incomplete_before?.hashCode() ?: 0)
        hashCode = result
        return result
      }

      // With neither duration set, this prints "Config{}".
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (initiate_call_at != null)
            result += """initiate_call_at=$initiate_call_at"""
        if (call_incomplete_before != null)
            result += """call_incomplete_before=$call_incomplete_before"""
        return result.joinToString(prefix = "Config{", separator = ", ", postfix = "}")
      }

      fun copy(
        initiate_call_at: Duration? = this.initiate_call_at,
        call_incomplete_before: Duration? = this.call_incomplete_before,
        unknownFields: ByteString = this.unknownFields
      ): Config = Config(initiate_call_at, call_incomplete_before, unknownFields)

      // Adapter for Config, used by MultiDevice's handling of tag 1.
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Config> = object : ProtoAdapter<Config>(
          FieldEncoding.LENGTH_DELIMITED,
          Config::class,
          "type.googleapis.com/pnp.perso_item.v1.PersoItem.MultiDevice.Config",
          PROTO_3,
          null,
          "pnp/perso_item/v1/perso_item.proto"
        ) {
          // The size is the sum of the two tagged durations when present, each encoded by
          // ProtoAdapter.DURATION as a nested message, plus the retained unknown bytes.
          override fun encodedSize(value: Config): Int {
            var size = value.unknownFields.size
            if (value.initiate_call_at != null) size +=
                ProtoAdapter.DURATION.encodedSizeWithTag(1, value.initiate_call_at)
            if (value.call_incomplete_before != null) size +=
                ProtoAdapter.DURATION.encodedSizeWithTag(2, value.call_incomplete_before)
            return size
          }

          // Forward encode writes tag 1, then tag 2, then the unknown bytes. The null checks match
          // encodedSize exactly.
          override fun encode(writer: ProtoWriter, value: Config) {
            if (value.initiate_call_at != null) ProtoAdapter.DURATION.encodeWithTag(writer, 1,
                value.initiate_call_at)
            if (value.call_incomplete_before != null) ProtoAdapter.DURATION.encodeWithTag(writer, 2,
                value.call_incomplete_before)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse of the forward order, for the back-to-front writer, so that both writers
          // produce identical bytes.
          override fun encode(writer: ReverseProtoWriter, value: Config) {
            writer.writeBytes(value.unknownFields)
            if (value.call_incomplete_before != null) ProtoAdapter.DURATION.encodeWithTag(writer, 2,
                value.call_incomplete_before)
            if (value.initiate_call_at != null) ProtoAdapter.DURATION.encodeWithTag(writer, 1,
                value.initiate_call_at)
          }

          // A duplicate tag replaces the earlier duration. Tags other than 1 and 2 are kept as
          // unknown bytes.
          override fun decode(reader: ProtoReader): Config {
            var initiate_call_at: Duration? = null
            var call_incomplete_before: Duration? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> initiate_call_at = ProtoAdapter.DURATION.decode(reader)
                2 -> call_incomplete_before = ProtoAdapter.DURATION.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Config(
              initiate_call_at = initiate_call_at,
              call_incomplete_before = call_incomplete_before,
              unknownFields = unknownFields
            )
          }

          // Present durations go through DURATION.redact and the unknown bytes are cleared. A null
          // duration stays null.
          override fun redact(value: Config): Config = value.copy(
            initiate_call_at = value.initiate_call_at?.let(ProtoAdapter.DURATION::redact),
            call_incomplete_before = value.call_incomplete_before?.let(ProtoAdapter.DURATION::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Adapter for MultiDevice, used by PersoItem's handling of tag 65.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MultiDevice> = object : ProtoAdapter<MultiDevice>(
        FieldEncoding.LENGTH_DELIMITED,
        MultiDevice::class,
        "type.googleapis.com/pnp.perso_item.v1.PersoItem.MultiDevice",
        PROTO_3,
        null,
        "pnp/perso_item/v1/perso_item.proto"
      ) {
        // Sums the tagged config, phone number and phone call entries. Config.ADAPTER supplies the
        // nested config size, which includes its own unknown bytes.
        override fun encodedSize(value: MultiDevice): Int {
          var size = value.unknownFields.size
          if (value.config != null) size += Config.ADAPTER.encodedSizeWithTag(1, value.config)
          if (value.latest_phone_number != null) size +=
              PhoneNumber.ADAPTER.encodedSizeWithTag(2, value.latest_phone_number)
          size += PhoneCall.ADAPTER.asRepeated().encodedSizeWithTag(3, value.phone_calls)
          return size
        }

        // Forward order is config, phone number, calls, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: MultiDevice) {
          if (value.config != null) Config.ADAPTER.encodeWithTag(writer, 1, value.config)
          if (value.latest_phone_number != null) PhoneNumber.ADAPTER.encodeWithTag(writer, 2,
              value.latest_phone_number)
          PhoneCall.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.phone_calls)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode: unknown bytes first, then tags 3, 2 and 1.
        override fun encode(writer: ReverseProtoWriter, value: MultiDevice) {
          writer.writeBytes(value.unknownFields)
          PhoneCall.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.phone_calls)
          if (value.latest_phone_number != null) PhoneNumber.ADAPTER.encodeWithTag(writer, 2,
              value.latest_phone_number)
          if (value.config != null) Config.ADAPTER.encodeWithTag(writer, 1, value.config)
        }

        // A repeated tag 1 or 2 replaces the previous value, each tag 3 appends a call, and other
        // tags become unknown bytes.
        override fun decode(reader: ProtoReader): MultiDevice {
          var config: Config? = null
          var latest_phone_number: PhoneNumber? = null
          val phone_calls = mutableListOf<PhoneCall>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> config = Config.ADAPTER.decode(reader)
              2 -> latest_phone_number = PhoneNumber.ADAPTER.decode(reader)
              3 -> phone_calls.add(PhoneCall.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return MultiDevice(
            config = config,
            latest_phone_number = latest_phone_number,
            phone_calls = phone_calls,
            unknownFields = unknownFields
          )
        }

        // The config, the phone number and each call are redacted through their adapters, and the
        // unknown bytes are dropped.
        override fun redact(value: MultiDevice): MultiDevice = value.copy(
          config = value.config?.let(Config.ADAPTER::redact),
          latest_phone_number = value.latest_phone_number?.let(PhoneNumber.ADAPTER::redact),
          phone_calls = value.phone_calls.redactElements(PhoneCall.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Payload for the multi_video member: two flags on tags 3 and 4, an optional play-token
  // UrlFragment on tag 8 and two URL strings on tags 9 and 10. Decode reads no other tags, so tags
  // such as 1, 2 or 5 to 7 land in unknownFields.
  class MultiVideo(
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "showKidSection",
      schemaIndex = 0
    )
    val show_kid_section: Boolean = false,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "canShare",
      schemaIndex = 1
    )
    val can_share: Boolean = false,
    @field:WireField(
      tag = 8,
      adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "playTokenUrlFragment",
      schemaIndex = 2
    )
    val play_token_url_fragment: UrlFragment? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "playerUrl",
      schemaIndex = 3
    )
    val player_url: String = "",
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "playerRecipientUrl",
      schemaIndex = 4
    )
    val player_recipient_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<MultiVideo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError. Use copy to derive a changed MultiVideo.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality covers the unknown bytes, both flags, the fragment and both URL strings.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MultiVideo) return false
      if (unknownFields != other.unknownFields) return false
      if (show_kid_section != other.show_kid_section) return false
      if (can_share != other.can_share) return false
      if (play_token_url_fragment != other.play_token_url_fragment) return false
      if (player_url != other.player_url) return false
      if (player_recipient_url != other.player_recipient_url) return false
      return true
    }

    /**
     * A Boolean hashes to 1231 for true and 1237 for false. Flipping can_share alone therefore
     * shifts the result by 6 × 37³ = 303918, modulo 2³², because three more fields are folded in
     * after it.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result != 0) return result
      result = unknownFields.hashCode()
      result = result * 37 + show_kid_section.hashCode()
      result = result * 37 + can_share.hashCode()
      result = result * 37 + (play_token_url_fragment?.hashCode() ?: 0)
      result = result * 37 + player_url.hashCode()
      result = result * 37 + player_recipient_url.hashCode()
      hashCode = result
      return result
    }

    /**
     * Always prints both booleans and both URL strings, with the strings going through sanitize.
     * The fragment appears only when present.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """show_kid_section=$show_kid_section"""
      result += """can_share=$can_share"""
      if (play_token_url_fragment != null)
          result += """play_token_url_fragment=$play_token_url_fragment"""
      result += """player_url=${sanitize(player_url)}"""
      result += """player_recipient_url=${sanitize(player_recipient_url)}"""
      return result.joinToString(prefix = "MultiVideo{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new MultiVideo with the named fields replaced.
     */
    fun copy(
      show_kid_section: Boolean = this.show_kid_section,
      can_share: Boolean = this.can_share,
      play_token_url_fragment: UrlFragment? = this.play_token_url_fragment,
      player_url: String = this.player_url,
      player_recipient_url: String = this.player_recipient_url,
      unknownFields: ByteString = this.unknownFields
    ): MultiVideo = MultiVideo(show_kid_section, can_share, play_token_url_fragment, player_url,
        player_recipient_url, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MultiVideo> = object : ProtoAdapter<MultiVideo>(
        FieldEncoding.LENGTH_DELIMITED,
        MultiVideo::class,
        "type.googleapis.com/pnp.perso_item.v1.PersoItem.MultiVideo",
        PROTO_3,
        null,
        "pnp/perso_item/v1/perso_item.proto"
      ) {
        // Worked example: can_share true and player_url "ab" cost 2 bytes for tag 4 (key plus
        // value) and 4 bytes for tag 9 (key, length 2 and two characters), so 6 in total.
        override fun encodedSize(value: MultiVideo): Int {
          var size = value.unknownFields.size
          if (value.show_kid_section != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(3, value.show_kid_section)
          if (value.can_share != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
              value.can_share)
          if (value.play_token_url_fragment != null) size +=
              UrlFragment.ADAPTER.encodedSizeWithTag(8, value.play_token_url_fragment)
          if (value.player_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
              value.player_url)
          if (value.player_recipient_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
              value.player_recipient_url)
          return size
        }

        // Forward encode writes tags in order 3, 4, 8, 9, 10, followed by the unknown bytes.
        override fun encode(writer: ProtoWriter, value: MultiVideo) {
          if (value.show_kid_section != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
              value.show_kid_section)
          if (value.can_share != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.can_share)
          if (value.play_token_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 8,
              value.play_token_url_fragment)
          if (value.player_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.player_url)
          if (value.player_recipient_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
              value.player_recipient_url)
          writer.writeBytes(value.unknownFields)
        }

        // Exact reverse of the forward sequence, for the back-to-front writer.
        override fun encode(writer: ReverseProtoWriter, value: MultiVideo) {
          writer.writeBytes(value.unknownFields)
          if (value.player_recipient_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
              value.player_recipient_url)
          if (value.player_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
              value.player_url)
          if (value.play_token_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 8,
              value.play_token_url_fragment)
          if (value.can_share != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.can_share)
          if (value.show_kid_section != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
              value.show_kid_section)
        }

        // Handles tags 3, 4, 8, 9 and 10. A repeated scalar tag replaces the earlier value, and
        // everything else becomes unknown bytes.
        override fun decode(reader: ProtoReader): MultiVideo {
          var show_kid_section: Boolean = false
          var can_share: Boolean = false
          var play_token_url_fragment: UrlFragment? = null
          var player_url: String = ""
          var player_recipient_url: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              3 -> show_kid_section = ProtoAdapter.BOOL.decode(reader)
              4 -> can_share = ProtoAdapter.BOOL.decode(reader)
              8 -> play_token_url_fragment = UrlFragment.ADAPTER.decode(reader)
              9 -> player_url = ProtoAdapter.STRING.decode(reader)
              10 -> player_recipient_url = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return MultiVideo(
            show_kid_section = show_kid_section,
            can_share = can_share,
            play_token_url_fragment = play_token_url_fragment,
            player_url = player_url,
            player_recipient_url = player_recipient_url,
            unknownFields = unknownFields
          )
        }

        // Only the nested fragment is redacted and the unknown bytes cleared. The flags and both
        // URL strings are kept as they are.
        override fun redact(value: MultiVideo): MultiVideo = value.copy(
          play_token_url_fragment = value.play_token_url_fragment?.let(UrlFragment.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Payload for the video member: three flags on tags 2 to 4, an optional fragment on tag 5 and
  // URL strings on tags 7 and 8. Tags 1 and 6 are not read, so they end up in unknownFields if
  // present.
  class Video(
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "canShare",
      schemaIndex = 0
    )
    val can_share: Boolean = false,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "canRecordReaction",
      schemaIndex = 1
    )
    val can_record_reaction: Boolean = false,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "showKidSection",
      schemaIndex = 2
    )
    val show_kid_section: Boolean = false,
    @field:WireField(
      tag = 5,
      adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "playTokenUrlFragment",
      schemaIndex = 3
    )
    val play_token_url_fragment: UrlFragment? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "playerUrl",
      schemaIndex = 4
    )
    val player_url: String = "",
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "playerRecipientUrl",
      schemaIndex = 5
    )
    val player_recipient_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Video, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError. Use copy instead.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equality covers the unknown bytes and all six fields in order.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Video) return false
      if (unknownFields != other.unknownFields) return false
      if (can_share != other.can_share) return false
      if (can_record_reaction != other.can_record_reaction) return false
      if (show_kid_section != other.show_kid_section) return false
      if (play_token_url_fragment != other.play_token_url_fragment) return false
      if (player_url != other.player_url) return false
      if (player_recipient_url != other.player_recipient_url) return false
      return true
    }

    // Cached fold of the unknown bytes and the six fields. An absent fragment adds 0.
    override fun hashCode(): Int {
      var result = hashCode
      if (result != 0) return result
      result = unknownFields.hashCode()
      result = result * 37 + can_share.hashCode()
      result = result * 37 + can_record_reaction.hashCode()
      result = result * 37 + show_kid_section.hashCode()
      result = result * 37 + (play_token_url_fragment?.hashCode() ?: 0)
      result = result * 37 + player_url.hashCode()
      result = result * 37 + player_recipient_url.hashCode()
      hashCode = result
      return result
    }

    // Always prints the three flags and both URLs. The fragment is printed only when set.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """can_share=$can_share"""
      result += """can_record_reaction=$can_record_reaction"""
      result += """show_kid_section=$show_kid_section"""
      if (play_token_url_fragment != null)
          result += """play_token_url_fragment=$play_token_url_fragment"""
      result += """player_url=${sanitize(player_url)}"""
      result += """player_recipient_url=${sanitize(player_recipient_url)}"""
      return result.joinToString(prefix = "Video{", separator = ", ", postfix = "}")
    }

    // Returns a new Video with the named fields replaced and the rest copied from this one.
    fun copy(
      can_share: Boolean = this.can_share,
      can_record_reaction: Boolean = this.can_record_reaction,
      show_kid_section: Boolean = this.show_kid_section,
      play_token_url_fragment: UrlFragment? = this.play_token_url_fragment,
      player_url: String = this.player_url,
      player_recipient_url: String = this.player_recipient_url,
      unknownFields: ByteString = this.unknownFields
    ): Video = Video(can_share, can_record_reaction, show_kid_section, play_token_url_fragment,
        player_url, player_recipient_url, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Video> = object : ProtoAdapter<Video>(
        FieldEncoding.LENGTH_DELIMITED,
        Video::class,
        "type.googleapis.com/pnp.perso_item.v1.PersoItem.Video",
        PROTO_3,
        null,
        "pnp/perso_item/v1/perso_item.proto"
      ) {
        // Worked example: a Video with only can_share true has size 2, one key byte for tag 2 as a
        // varint and one value byte, plus unknownFields.size.
        override fun encodedSize(value: Video): Int {
          var size = value.unknownFields.size
          if (value.can_share != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
              value.can_share)
          if (value.can_record_reaction != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_record_reaction)
          if (value.show_kid_section != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(4, value.show_kid_section)
          if (value.play_token_url_fragment != null) size +=
              UrlFragment.ADAPTER.encodedSizeWithTag(5, value.play_token_url_fragment)
          if (value.player_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
              value.player_url)
          if (value.player_recipient_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
              value.player_recipient_url)
          return size
        }

        // Forward encode writes tags 2, 3, 4, 5, 7, 8 in order and then the unknown bytes. The
        // conditions match encodedSize case by case.
        override fun encode(writer: ProtoWriter, value: Video) {
          if (value.can_share != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_share)
          if (value.can_record_reaction != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
              value.can_record_reaction)
          if (value.show_kid_section != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
              value.show_kid_section)
          if (value.play_token_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 5,
              value.play_token_url_fragment)
          if (value.player_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.player_url)
          if (value.player_recipient_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
              value.player_recipient_url)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward sequence, from the unknown bytes back to tag 2.
        override fun encode(writer: ReverseProtoWriter, value: Video) {
          writer.writeBytes(value.unknownFields)
          if (value.player_recipient_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
              value.player_recipient_url)
          if (value.player_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
              value.player_url)
          if (value.play_token_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 5,
              value.play_token_url_fragment)
          if (value.show_kid_section != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
              value.show_kid_section)
          if (value.can_record_reaction != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
              value.can_record_reaction)
          if (value.can_share != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_share)
        }

        // Each local starts at its default. A repeated tag replaces the earlier value, and tags
        // outside 2 to 5, 7 and 8 are kept as unknown bytes.
        override fun decode(reader: ProtoReader): Video {
          var can_share: Boolean = false
          var can_record_reaction: Boolean = false
          var show_kid_section: Boolean = false
          var play_token_url_fragment: UrlFragment? = null
          var player_url: String = ""
          var player_recipient_url: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              2 -> can_share = ProtoAdapter.BOOL.decode(reader)
              3 -> can_record_reaction = ProtoAdapter.BOOL.decode(reader)
              4 -> show_kid_section = ProtoAdapter.BOOL.decode(reader)
              5 -> play_token_url_fragment = UrlFragment.ADAPTER.decode(reader)
              7 -> player_url = ProtoAdapter.STRING.decode(reader)
              8 -> player_recipient_url = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Video(
            can_share = can_share,
            can_record_reaction = can_record_reaction,
            show_kid_section = show_kid_section,
            play_token_url_fragment = play_token_url_fragment,
            player_url = player_url,
            player_recipient_url = player_recipient_url,
            unknownFields = unknownFields
          )
        }

        // Redacts only the nested fragment and clears the unknown bytes. Flags and URL strings are
        // carried over unchanged.
        override fun redact(value: Video): Video = value.copy(
          play_token_url_fragment = value.play_token_url_fragment?.let(UrlFragment.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Payload for the video_call member: a single flag on tag 1. When the flag is false, the encoded
  // body is empty, but a non-null video_call is still written by PersoItem, so the choice of oneof
  // member survives encoding.
  class VideoCall(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "canRecordReaction",
      schemaIndex = 0
    )
    val can_record_reaction: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<VideoCall, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError. Use copy instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VideoCall) return false
      if (unknownFields != other.unknownFields) return false
      if (can_record_reaction != other.can_record_reaction) return false
      return true
    }

    /**
     * With unknown-bytes hash u, the result is u * 37 + 1231 when the flag is true and u * 37 +
     * 1237 when it is false.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result != 0) return result
      result = unknownFields.hashCode()
      result = result * 37 + can_record_reaction.hashCode()
      hashCode = result
      return result
    }

    /**
     * Always prints the single flag, so a default instance prints
     * "VideoCall{can_record_reaction=false}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """can_record_reaction=$can_record_reaction"""
      return result.joinToString(prefix = "VideoCall{", separator = ", ", postfix = "}")
    }

    fun copy(can_record_reaction: Boolean = this.can_record_reaction, unknownFields: ByteString =
        this.unknownFields): VideoCall = VideoCall(can_record_reaction, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<VideoCall> = object : ProtoAdapter<VideoCall>(
        FieldEncoding.LENGTH_DELIMITED,
        VideoCall::class,
        "type.googleapis.com/pnp.perso_item.v1.PersoItem.VideoCall",
        PROTO_3,
        null,
        "pnp/perso_item/v1/perso_item.proto"
      ) {
        // The size is 0 when the flag is false and 2 when it is true, plus the unknown bytes.
        override fun encodedSize(value: VideoCall): Int {
          var size = value.unknownFields.size
          if (value.can_record_reaction != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_record_reaction)
          return size
        }

        override fun encode(writer: ProtoWriter, value: VideoCall) {
          if (value.can_record_reaction != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
              value.can_record_reaction)
          writer.writeBytes(value.unknownFields)
        }

        // With one field, the reverse order is simply the unknown bytes and then the flag, which
        // matches the forward output.
        override fun encode(writer: ReverseProtoWriter, value: VideoCall) {
          writer.writeBytes(value.unknownFields)
          if (value.can_record_reaction != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
              value.can_record_reaction)
        }

        // Tags other than 1 are kept as unknown bytes, and a repeated tag 1 replaces the earlier
        // value.
        override fun decode(reader: ProtoReader): VideoCall {
          var can_record_reaction: Boolean = false
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> can_record_reaction = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return VideoCall(
            can_record_reaction = can_record_reaction,
            unknownFields = unknownFields
          )
        }

        // No field is redacted here; only the unknown bytes are removed.
        override fun redact(value: VideoCall): VideoCall = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Kind of item, carried as a proto3 enum on PersoItem tag 3, where value is the wire number.
  // VIDEO(0) is the identity value, so an item of type VIDEO writes no tag 3 at all.
  enum class Type(
    override val value: Int
  ) : WireEnum {
    VIDEO(0),
    MULTI_DEVICE(1),
    AUDIO_CALL(2),
    VIDEO_CALL(3),
    MULTI_VIDEO(4),
    STORY(5),
    CONVERSATION(6);

    /**
     * Adapter built on EnumAdapter with VIDEO as the proto3 default. It maps decoded numbers
     * through fromValue, and a number that maps to null makes decode raise
     * EnumConstantNotFoundException, which PersoItem's decode catches.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        PROTO_3,
        VIDEO
      ) {
        // Delegates to the companion's fromValue so that the adapter and Java callers share one
        // mapping.
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      /**
       * Maps wire numbers 0 to 6 to constants and returns null for any other number, including
       * negatives, rather than throwing.
       */
      @JvmStatic
      fun fromValue(value: Int): Type? = when (value) {
        0 -> VIDEO
        1 -> MULTI_DEVICE
        2 -> AUDIO_CALL
        3 -> VIDEO_CALL
        4 -> MULTI_VIDEO
        5 -> STORY
        6 -> CONVERSATION
        else -> null
      }
    }
  }

  // Adapter for the top-level PersoItem message, with the same encoding, syntax and null identity
  // as the nested adapters.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PersoItem> = object : ProtoAdapter<PersoItem>(
      FieldEncoding.LENGTH_DELIMITED,
      PersoItem::class,
      "type.googleapis.com/pnp.perso_item.v1.PersoItem",
      PROTO_3,
      null,
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      // Adds the cost of every field that encode writes, under the same conditions: scalars only
      // when not at their default, nullable messages only when present, and repeated fields
      // through asRepeated, which gives 0 for an empty list. Worked example: id 300 costs 1 key
      // byte plus 2 varint bytes, so 3. token "abc" on tag 78 costs a 2-byte key (78 × 8 + 2 = 626
      // needs two varint bytes), 1 length byte and 3 characters, so 6.
      override fun encodedSize(value: PersoItem): Int {
        var size = value.unknownFields.size
        // Compares against the identity constant. The enum adapter writes the value number as a
        // varint.
        if (value.type != Type.VIDEO) size += Type.ADAPTER.encodedSizeWithTag(3, value.type)
        if (value.upsell != UpsellFlow.NONE) size += UpsellFlow.ADAPTER.encodedSizeWithTag(6,
            value.upsell)
        // An id held as a negative Int still passes the != 0 check and is encoded as a full uint32
        // varint.
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(78, value.token)
        if (value.limited_data != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(79,
            value.limited_data)
        if (value.form_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.form_id)
        if (value.scenario_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(7,
            value.scenario_id)
        // Tags 16 and above need a two-byte key, so a true can_use costs 3 bytes, compared with 2
        // bytes for a flag on a tag below 16.
        if (value.can_use != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.can_use)
        if (value.can_edit != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(17,
            value.can_edit)
        if (value.can_download != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(18,
            value.can_download)
        if (value.show_download_icon != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(19,
            value.show_download_icon)
        if (value.locked_until != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(71,
            value.locked_until)
        if (value.created_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(4,
            value.created_at)
        if (value.archived_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5,
            value.archived_at)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(32, value.title)
        if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(33,
            value.subtitle)
        if (value.scenario_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(76,
            value.scenario_title)
        if (value.thumbnail_url_fragment != null) size +=
            UrlFragment.ADAPTER.encodedSizeWithTag(34, value.thumbnail_url_fragment)
        if (value.thumbnail_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(77,
            value.thumbnail_url)
        // The repeated fields are counted unconditionally, and each element carries its own key.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(72, value.tags)
        size += Flattening.ADAPTER.asRepeated().encodedSizeWithTag(49, value.flattenings)
        // The oneof members are added without a null check: encodedSizeWithTag counts nothing for
        // a null value, and a present member is counted even when all its own fields are default.
        // For example, an empty VideoCall on tag 67 adds 3 bytes, a 2-byte key and a zero length.
        size += AudioCall.ADAPTER.encodedSizeWithTag(64, value.audio_call)
        size += MultiDevice.ADAPTER.encodedSizeWithTag(65, value.multi_device)
        size += Video.ADAPTER.encodedSizeWithTag(66, value.video)
        size += VideoCall.ADAPTER.encodedSizeWithTag(67, value.video_call)
        size += MultiVideo.ADAPTER.encodedSizeWithTag(68, value.multi_video)
        if (value.support_qr_code != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(69,
            value.support_qr_code)
        if (value.qr_code_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(70,
            value.qr_code_url)
        if (value.number_of_watching != 0) size +=
            ProtoAdapter.UINT32.encodedSizeWithTag(73, value.number_of_watching)
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(74, value.locale)
        if (value.recipient != null) size +=
            RecipientSummary.ADAPTER.encodedSizeWithTag(75, value.recipient)
        if (value.scenario != null) size += Scenario.ADAPTER.encodedSizeWithTag(80, value.scenario)
        return size
      }

      // Forward encode writes fields mostly in declaration order, with the oneof members after
      // scenario and the unknown bytes last. Protobuf readers accept fields in any order, but the
      // reverse encode must emit exactly the opposite sequence to produce identical bytes.
      override fun encode(writer: ProtoWriter, value: PersoItem) {
        if (value.type != Type.VIDEO) Type.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.upsell != UpsellFlow.NONE) UpsellFlow.ADAPTER.encodeWithTag(writer, 6,
            value.upsell)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 78, value.token)
        if (value.limited_data != false) ProtoAdapter.BOOL.encodeWithTag(writer, 79,
            value.limited_data)
        if (value.form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.form_id)
        if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.scenario_id)
        if (value.can_use != false) ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.can_use)
        if (value.can_edit != false) ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.can_edit)
        if (value.can_download != false) ProtoAdapter.BOOL.encodeWithTag(writer, 18,
            value.can_download)
        if (value.show_download_icon != false) ProtoAdapter.BOOL.encodeWithTag(writer, 19,
            value.show_download_icon)
        if (value.locked_until != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 71,
            value.locked_until)
        if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.created_at)
        if (value.archived_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5,
            value.archived_at)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 32, value.title)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 33, value.subtitle)
        if (value.scenario_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 76,
            value.scenario_title)
        if (value.thumbnail_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 34,
            value.thumbnail_url_fragment)
        if (value.thumbnail_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 77,
            value.thumbnail_url)
        // The repeated fields are written unconditionally, and an empty list writes nothing.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 72, value.tags)
        Flattening.ADAPTER.asRepeated().encodeWithTag(writer, 49, value.flattenings)
        if (value.support_qr_code != false) ProtoAdapter.BOOL.encodeWithTag(writer, 69,
            value.support_qr_code)
        if (value.qr_code_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 70, value.qr_code_url)
        if (value.number_of_watching != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 73,
            value.number_of_watching)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 74, value.locale)
        if (value.recipient != null) RecipientSummary.ADAPTER.encodeWithTag(writer, 75,
            value.recipient)
        if (value.scenario != null) Scenario.ADAPTER.encodeWithTag(writer, 80, value.scenario)
        // A null member writes nothing, so given the init check at most one of these five calls
        // emits bytes.
        AudioCall.ADAPTER.encodeWithTag(writer, 64, value.audio_call)
        MultiDevice.ADAPTER.encodeWithTag(writer, 65, value.multi_device)
        Video.ADAPTER.encodeWithTag(writer, 66, value.video)
        VideoCall.ADAPTER.encodeWithTag(writer, 67, value.video_call)
        MultiVideo.ADAPTER.encodeWithTag(writer, 68, value.multi_video)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse encode is an exact mirror of the forward sequence, starting with the unknown bytes
      // and ending with tag 3. Adding a field means inserting it at the mirrored position in both
      // methods.
      override fun encode(writer: ReverseProtoWriter, value: PersoItem) {
        writer.writeBytes(value.unknownFields)
        // Written right after the unknown bytes, so the oneof members end up just before the
        // unknown bytes in the output, as in the forward encode.
        MultiVideo.ADAPTER.encodeWithTag(writer, 68, value.multi_video)
        VideoCall.ADAPTER.encodeWithTag(writer, 67, value.video_call)
        Video.ADAPTER.encodeWithTag(writer, 66, value.video)
        MultiDevice.ADAPTER.encodeWithTag(writer, 65, value.multi_device)
        AudioCall.ADAPTER.encodeWithTag(writer, 64, value.audio_call)
        if (value.scenario != null) Scenario.ADAPTER.encodeWithTag(writer, 80, value.scenario)
        if (value.recipient != null) RecipientSummary.ADAPTER.encodeWithTag(writer, 75,
            value.recipient)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 74, value.locale)
        if (value.number_of_watching != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 73,
            value.number_of_watching)
        if (value.qr_code_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 70, value.qr_code_url)
        if (value.support_qr_code != false) ProtoAdapter.BOOL.encodeWithTag(writer, 69,
            value.support_qr_code)
        Flattening.ADAPTER.asRepeated().encodeWithTag(writer, 49, value.flattenings)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 72, value.tags)
        if (value.thumbnail_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 77,
            value.thumbnail_url)
        if (value.thumbnail_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 34,
            value.thumbnail_url_fragment)
        if (value.scenario_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 76,
            value.scenario_title)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 33, value.subtitle)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 32, value.title)
        if (value.archived_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5,
            value.archived_at)
        if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 4, value.created_at)
        if (value.locked_until != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 71,
            value.locked_until)
        if (value.show_download_icon != false) ProtoAdapter.BOOL.encodeWithTag(writer, 19,
            value.show_download_icon)
        if (value.can_download != false) ProtoAdapter.BOOL.encodeWithTag(writer, 18,
            value.can_download)
        if (value.can_edit != false) ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.can_edit)
        if (value.can_use != false) ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.can_use)
        if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.scenario_id)
        if (value.form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.form_id)
        if (value.limited_data != false) ProtoAdapter.BOOL.encodeWithTag(writer, 79,
            value.limited_data)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 78, value.token)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.upsell != UpsellFlow.NONE) UpsellFlow.ADAPTER.encodeWithTag(writer, 6,
            value.upsell)
        if (value.type != Type.VIDEO) Type.ADAPTER.encodeWithTag(writer, 3, value.type)
      }

      // Each local starts at its proto3 default, so any tag absent from the input keeps its
      // default. The repeated tags 72 and 49 append, while a repeated scalar or message tag
      // replaces the earlier value.
      override fun decode(reader: ProtoReader): PersoItem {
        var type: Type = Type.VIDEO
        var upsell: UpsellFlow = UpsellFlow.NONE
        var id: Int = 0
        var token: String = ""
        var limited_data: Boolean = false
        var form_id: Int = 0
        var scenario_id: Int = 0
        var can_use: Boolean = false
        var can_edit: Boolean = false
        var can_download: Boolean = false
        var show_download_icon: Boolean = false
        var locked_until: Instant? = null
        var created_at: Instant? = null
        var archived_at: Instant? = null
        var title: String = ""
        var subtitle: String = ""
        var scenario_title: String = ""
        var thumbnail_url_fragment: UrlFragment? = null
        var thumbnail_url: String = ""
        val tags = mutableListOf<String>()
        val flattenings = mutableListOf<Flattening>()
        var audio_call: AudioCall? = null
        var multi_device: MultiDevice? = null
        var video: Video? = null
        var video_call: VideoCall? = null
        var multi_video: MultiVideo? = null
        var support_qr_code: Boolean = false
        var qr_code_url: String = ""
        var number_of_watching: Int = 0
        var locale: String = ""
        var recipient: RecipientSummary? = null
        var scenario: Scenario? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that fromValue does not map, say 9 for type, leaves type at VIDEO and
            // records tag 3 with varint 9 as an unknown field. Encode then skips tag 3 because
            // type is VIDEO but writes the unknown bytes, so the 9 is preserved across a round
            // trip.
            3 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Upsell gets the same handling: an unmapped number keeps NONE and is preserved as an
            // unknown varint on tag 6.
            6 -> try {
              upsell = UpsellFlow.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Read as uint32 into an Int, so large values come back negative, matching the field's
            // representation.
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            78 -> token = ProtoAdapter.STRING.decode(reader)
            79 -> limited_data = ProtoAdapter.BOOL.decode(reader)
            2 -> form_id = ProtoAdapter.UINT32.decode(reader)
            7 -> scenario_id = ProtoAdapter.UINT32.decode(reader)
            16 -> can_use = ProtoAdapter.BOOL.decode(reader)
            17 -> can_edit = ProtoAdapter.BOOL.decode(reader)
            18 -> can_download = ProtoAdapter.BOOL.decode(reader)
            19 -> show_download_icon = ProtoAdapter.BOOL.decode(reader)
            71 -> locked_until = ProtoAdapter.INSTANT.decode(reader)
            4 -> created_at = ProtoAdapter.INSTANT.decode(reader)
            5 -> archived_at = ProtoAdapter.INSTANT.decode(reader)
            32 -> title = ProtoAdapter.STRING.decode(reader)
            33 -> subtitle = ProtoAdapter.STRING.decode(reader)
            76 -> scenario_title = ProtoAdapter.STRING.decode(reader)
            34 -> thumbnail_url_fragment = UrlFragment.ADAPTER.decode(reader)
            77 -> thumbnail_url = ProtoAdapter.STRING.decode(reader)
            // Each occurrence of tag 72 adds one string, and each occurrence of tag 49 adds one
            // Flattening, in input order.
            72 -> tags.add(ProtoAdapter.STRING.decode(reader))
            49 -> flattenings.add(Flattening.ADAPTER.decode(reader))
            // Each oneof tag fills its own local without clearing the others. Input that carries
            // two different members therefore reaches the constructor with both set and fails its
            // at-most-one check.
            64 -> audio_call = AudioCall.ADAPTER.decode(reader)
            65 -> multi_device = MultiDevice.ADAPTER.decode(reader)
            66 -> video = Video.ADAPTER.decode(reader)
            67 -> video_call = VideoCall.ADAPTER.decode(reader)
            68 -> multi_video = MultiVideo.ADAPTER.decode(reader)
            69 -> support_qr_code = ProtoAdapter.BOOL.decode(reader)
            70 -> qr_code_url = ProtoAdapter.STRING.decode(reader)
            73 -> number_of_watching = ProtoAdapter.UINT32.decode(reader)
            74 -> locale = ProtoAdapter.STRING.decode(reader)
            75 -> recipient = RecipientSummary.ADAPTER.decode(reader)
            80 -> scenario = Scenario.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Construction runs the oneof check and passes both accumulated lists through
        // immutableCopyOf.
        return PersoItem(
          type = type,
          upsell = upsell,
          id = id,
          token = token,
          limited_data = limited_data,
          form_id = form_id,
          scenario_id = scenario_id,
          can_use = can_use,
          can_edit = can_edit,
          can_download = can_download,
          show_download_icon = show_download_icon,
          locked_until = locked_until,
          created_at = created_at,
          archived_at = archived_at,
          title = title,
          subtitle = subtitle,
          scenario_title = scenario_title,
          thumbnail_url_fragment = thumbnail_url_fragment,
          thumbnail_url = thumbnail_url,
          tags = tags,
          flattenings = flattenings,
          audio_call = audio_call,
          multi_device = multi_device,
          video = video,
          video_call = video_call,
          multi_video = multi_video,
          support_qr_code = support_qr_code,
          qr_code_url = qr_code_url,
          number_of_watching = number_of_watching,
          locale = locale,
          recipient = recipient,
          scenario = scenario,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each present nested message, each timestamp and every flattening
      // goes through its own adapter's redact, and unknownFields is emptied. Strings such as
      // token, title and the URLs, the tags list, flags and ids are carried over unchanged. The
      // copy still passes the oneof check, because a null member stays null and a present one
      // stays present.
      override fun redact(value: PersoItem): PersoItem = value.copy(
        locked_until = value.locked_until?.let(ProtoAdapter.INSTANT::redact),
        created_at = value.created_at?.let(ProtoAdapter.INSTANT::redact),
        archived_at = value.archived_at?.let(ProtoAdapter.INSTANT::redact),
        thumbnail_url_fragment = value.thumbnail_url_fragment?.let(UrlFragment.ADAPTER::redact),
        flattenings = value.flattenings.redactElements(Flattening.ADAPTER),
        audio_call = value.audio_call?.let(AudioCall.ADAPTER::redact),
        multi_device = value.multi_device?.let(MultiDevice.ADAPTER::redact),
        video = value.video?.let(Video.ADAPTER::redact),
        video_call = value.video_call?.let(VideoCall.ADAPTER::redact),
        multi_video = value.multi_video?.let(MultiVideo.ADAPTER::redact),
        recipient = value.recipient?.let(RecipientSummary.ADAPTER::redact),
        scenario = value.scenario?.let(Scenario.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version id of PersoItem to 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
