/*
 * Defines the immutable proto3 message Card, five nested messages (Blocker, Call, Folder,
 * Marketing, Video) and two enums (Type, Action), each with a ProtoAdapter in its companion that
 * converts it to and from bytes. Reading works like this: a ProtoReader feeds an adapter's decode,
 * which starts each field at its default, replaces it tag by tag and passes the values to the
 * constructor. Writing runs through encodedSize and one of two encode methods; the nested adapters
 * are reached only through the tags of their parent. A Card keeps its per-kind payload in exactly
 * one of folder, video, call or marketing, or in none of them. Folder and Video can each carry a
 * Blocker, and Call and Video each carry a ScenarioInformation list. Every property is a val, so
 * copy is how a changed instance is made.
 */
package ugm.sdk.pnp.catalog.v1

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
import okio.ByteString
import ugm.sdk.pnp.common.v1.UrlFragment

/**
 * A top-level card holds a display type, two actions, a title, an optional chip and purchase data,
 * a hidden flag, filter names and at most one payload. A property marked OMIT_IDENTITY is left off
 * the wire when it equals its default (FOLDER, NONE, empty string, false or null). For that reason
 * Card() with empty unknownFields encodes to zero bytes. The four payload properties share
 * oneofName type_data. Each is written whenever it is non-null, even when the nested message
 * itself holds only defaults, so decoding can tell "set but empty" from "absent".
 */
class Card(
  @WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.catalog.v1.Card${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val type: Type = Type.FOLDER,
  @WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.catalog.v1.Card${'$'}Action#ADAPTER",
    jsonName = "cardAction",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val card_action: Action = Action.NONE,
  @WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.catalog.v1.Card${'$'}Action#ADAPTER",
    jsonName = "buttonAction",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val button_action: Action = Action.NONE,
  @WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val title: String = "",
  @WireField(
    tag = 16,
    adapter = "ugm.sdk.pnp.catalog.v1.Chip#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val chip: Chip? = null,
  @WireField(
    tag = 17,
    adapter = "ugm.sdk.pnp.catalog.v1.PurchaseInfo#ADAPTER",
    jsonName = "purchaseInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val purchase_info: PurchaseInfo? = null,
  @WireField(
    tag = 27,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val isHidden: Boolean = false,
  filter_names: List<String> = emptyList(),
  @field:WireField(
    tag = 24,
    adapter = "ugm.sdk.pnp.catalog.v1.Card${'$'}Folder#ADAPTER",
    oneofName = "type_data",
    schemaIndex = 8,
  )
  val folder: Folder? = null,
  @field:WireField(
    tag = 25,
    adapter = "ugm.sdk.pnp.catalog.v1.Card${'$'}Video#ADAPTER",
    oneofName = "type_data",
    schemaIndex = 9,
  )
  val video: Video? = null,
  @field:WireField(
    tag = 26,
    adapter = "ugm.sdk.pnp.catalog.v1.Card${'$'}Call#ADAPTER",
    oneofName = "type_data",
    schemaIndex = 10,
  )
  val call: Call? = null,
  @field:WireField(
    tag = 37,
    adapter = "ugm.sdk.pnp.catalog.v1.Card${'$'}Marketing#ADAPTER",
    oneofName = "type_data",
    schemaIndex = 11,
  )
  val marketing: Marketing? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Card, Nothing>(ADAPTER, unknownFields) {
  // This is a repeated string under tag 38. The constructor parameter of the same name is not a
  // property; this body property holds what immutableCopyOf returns. Each element goes out as its
  // own tag-38 entry with a two-byte key. For example, ["a", "bc"] costs (2+1+1) + (2+1+2) = 9
  // bytes.
  @field:WireField(
    tag = 38,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "filterNames",
    label = WireField.Label.REPEATED,
    schemaIndex = 7,
  )
  // The list that decode collects and the list handed to copy both pass through here. The stored
  // value is therefore always immutableCopyOf's result, never the list object the caller passed
  // in.
  val filter_names: List<String> = immutableCopyOf("filter_names", filter_names)

  init {
    // This check runs on every construction path, including decode, copy and redact. countNonNull
    // counts the non-null arguments, and require throws IllegalArgumentException with the message
    // below when the count is above one. For example, copy(video = v) on a card whose folder is
    // set counts 2 and throws, while copy(folder = null, video = v) counts 1 and passes. Nothing
    // here checks that type agrees with which payload is set.
    require(countNonNull(folder, video, call, marketing) <= 1) {
      "At most one of folder, video, call, marketing may be non-null"
    }
  }

  // Always throws AssertionError, so no builder exists for Card in this form; derive a changed
  // card with copy instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first, then every property in declaration order. Two cards that differ
  // only in bytes kept for unrecognized tags are therefore not equal. Payloads and nested messages
  // compare through their own equals, and filter_names compares element by element, in order.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Card) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (card_action != other.card_action) return false
    if (button_action != other.button_action) return false
    if (title != other.title) return false
    if (chip != other.chip) return false
    if (purchase_info != other.purchase_info) return false
    if (isHidden != other.isHidden) return false
    if (filter_names != other.filter_names) return false
    if (folder != other.folder) return false
    if (video != other.video) return false
    if (call != other.call) return false
    if (marketing != other.marketing) return false
    return true
  }

  // Message keeps a cached hash in super.hashCode, where 0 means "not computed yet", so the fold
  // below runs once per instance. If the fold itself comes out as 0, it simply runs again on the
  // next call. Each step multiplies by 37 and adds the next property's hash, and a null payload
  // adds 0. Int overflow wraps silently. The fold covers the same properties that equals compares,
  // so equal cards hash alike.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + card_action.hashCode()
      result = result * 37 + button_action.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + (chip?.hashCode() ?: 0)
      result = result * 37 + (purchase_info?.hashCode() ?: 0)
      result = result * 37 + isHidden.hashCode()
      result = result * 37 + filter_names.hashCode()
      result = result * 37 + (folder?.hashCode() ?: 0)
      result = result * 37 + (video?.hashCode() ?: 0)
      result = result * 37 + (call?.hashCode() ?: 0)
      result = result * 37 + (marketing?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Builds name=value entries in declaration order and joins them as Card{a, b, ...}. The three
  // enums, title and isHidden always appear. chip, purchase_info and the payloads appear only when
  // non-null, and filter_names only when non-empty, so a default Card prints five entries. String
  // values pass through sanitize before joining. unknownFields never appear.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """card_action=$card_action"""
    result += """button_action=$button_action"""
    result += """title=${sanitize(title)}"""
    if (chip != null) result += """chip=$chip"""
    if (purchase_info != null) result += """purchase_info=$purchase_info"""
    result += """isHidden=$isHidden"""
    if (filter_names.isNotEmpty()) result += """filter_names=${sanitize(filter_names)}"""
    if (folder != null) result += """folder=$folder"""
    if (video != null) result += """video=$video"""
    if (call != null) result += """call=$call"""
    if (marketing != null) result += """marketing=$marketing"""
    return result.joinToString(prefix = "Card{", separator = ", ", postfix = "}")
  }

  // Rebuilds through the primary constructor, so the payload check and the list copy run again on
  // the result. Every parameter defaults to the current value. To switch payload, clear the old
  // one in the same call, e.g. copy(type = Type.CALL, folder = null, call = c). unknownFields
  // carry over unless they are replaced, which is how the adapter's redact drops them.
  fun copy(
    type: Type = this.type,
    card_action: Action = this.card_action,
    button_action: Action = this.button_action,
    title: String = this.title,
    chip: Chip? = this.chip,
    purchase_info: PurchaseInfo? = this.purchase_info,
    isHidden: Boolean = this.isHidden,
    filter_names: List<String> = this.filter_names,
    folder: Folder? = this.folder,
    video: Video? = this.video,
    call: Call? = this.call,
    marketing: Marketing? = this.marketing,
    unknownFields: ByteString = this.unknownFields,
  ): Card = Card(type, card_action, button_action, title, chip, purchase_info, isHidden,
      filter_names, folder, video, call, marketing, unknownFields)

  // Nested message with an optional icon, given either as a UrlFragment or as a plain string, plus
  // a label. Tags do not follow declaration order: icon_url is tag 3 and label is tag 2. Both
  // encoders write in declaration order (1, 3, 2), and decode accepts the tags in any order.
  class Blocker(
    @WireField(
      tag = 1,
      adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
      jsonName = "iconUrlFragment",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val icon_url_fragment: UrlFragment? = null,
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "iconUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val icon_url: String = "",
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val label: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Blocker, Nothing>(ADAPTER, unknownFields) {
    // Throws on every call; Blocker.copy covers the same need.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields and then the three fields. A blocker with only icon_url_fragment set
    // never equals one with only icon_url set, because the two fields are compared separately.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Blocker) return false
      if (unknownFields != other.unknownFields) return false
      if (icon_url_fragment != other.icon_url_fragment) return false
      if (icon_url != other.icon_url) return false
      if (label != other.label) return false
      return true
    }

    // Worked example: for Blocker() whose unknownFields hash to u, the fold starts at u, then
    // gives u*37 + 0 for the null fragment. It then multiplies by 37 and adds 0 for each empty
    // string, since "".hashCode() is 0, ending at u*50653 (37 cubed). Once that value is stored in
    // super.hashCode, later calls return it directly.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (icon_url_fragment?.hashCode() ?: 0)
        result = result * 37 + icon_url.hashCode()
        result = result * 37 + label.hashCode()
        super.hashCode = result
      }
      return result
    }

    // icon_url_fragment is listed only when present. icon_url and label are always listed, even
    // when empty.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (icon_url_fragment != null) result += """icon_url_fragment=$icon_url_fragment"""
      result += """icon_url=${sanitize(icon_url)}"""
      result += """label=${sanitize(label)}"""
      return result.joinToString(prefix = "Blocker{", separator = ", ", postfix = "}")
    }

    // Defaults to the current values. Passing a new unknownFields is the only way to change the
    // retained unrecognized bytes.
    fun copy(
      icon_url_fragment: UrlFragment? = this.icon_url_fragment,
      icon_url: String = this.icon_url,
      label: String = this.label,
      unknownFields: ByteString = this.unknownFields,
    ): Blocker = Blocker(icon_url_fragment, icon_url, label, unknownFields)

    companion object {
      // One adapter is shared by every Blocker. The constructor arguments declare length-delimited
      // encoding, the Kotlin class, the type URL the message is identified by (for example inside
      // a protobuf Any), proto3 syntax, no identity value, and the .proto path.
      @JvmField
      val ADAPTER: ProtoAdapter<Blocker> = object : ProtoAdapter<Blocker>(
        FieldEncoding.LENGTH_DELIMITED, 
        Blocker::class, 
        "type.googleapis.com/pnp.catalog.v1.Card.Blocker", 
        PROTO_3, 
        null, 
        "pnp/catalog/v1/catalog.proto"
      ) {
        // Must count exactly the bytes encode writes. When a parent writes this Blocker with
        // ProtoWriter, this number becomes its length prefix, and a mismatch corrupts everything
        // after it. Example: label "ab" alone, with no unknown fields, costs 1 key byte + 1 length
        // byte + 2 = 4.
        override fun encodedSize(value: Blocker): Int {
          var size = value.unknownFields.size
          // A fragment is counted whenever it is non-null, even if its own body is empty, so its
          // presence survives a round trip.
          if (value.icon_url_fragment != null) 
            size += UrlFragment.ADAPTER.encodedSizeWithTag(1, value.icon_url_fragment)
          // Strings are compared with the empty string, proto3's default. An empty icon_url writes
          // nothing and decodes back as the same empty string.
          if (value.icon_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, 
              value.icon_url)
          if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
          return size
        }

        // Forward writer: known fields go out in declaration order, followed by unknownFields.
        // Bytes kept from an earlier decode therefore follow the known fields.
        override fun encode(writer: ProtoWriter, value: Blocker) {
          if (value.icon_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 1, 
              value.icon_url_fragment)
          if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon_url)
          if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end toward the start, so these steps run in
        // the exact reverse of the forward encode. unknownFields, written first here, end up last,
        // and both methods produce the same bytes. Writing back to front lets a nested message's
        // length go in after its body, without a separate encodedSize pass.
        override fun encode(writer: ReverseProtoWriter, value: Blocker) {
          writer.writeBytes(value.unknownFields)
          if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
          if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon_url)
          if (value.icon_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 1, 
              value.icon_url_fragment)
        }

        // Every field starts at its proto3 default and is overwritten for each matching tag read.
        // An absent tag keeps the default, and a tag seen twice keeps its last value. forEachTag
        // walks this message's tags and returns the bytes of any tag passed to readUnknownField;
        // those bytes become unknownFields.
        override fun decode(reader: ProtoReader): Blocker {
          var icon_url_fragment: UrlFragment? = null
          var icon_url: String = ""
          var label: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> icon_url_fragment = UrlFragment.ADAPTER.decode(reader)
              // Tag 3 maps to icon_url and tag 2 to label, following the annotations, not the
              // declaration order.
              3 -> icon_url = ProtoAdapter.STRING.decode(reader)
              2 -> label = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Blocker(
            icon_url_fragment = icon_url_fragment,
            icon_url = icon_url,
            label = label,
            unknownFields = unknownFields
          )
        }

        // Returns a copy in which the fragment has gone through UrlFragment's own redact and
        // unknownFields are emptied. icon_url and label are kept as they are, since no Blocker
        // field is annotated as redacted.
        override fun redact(value: Blocker): Blocker = value.copy(
          icon_url_fragment = value.icon_url_fragment?.let(UrlFragment.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Serialization version used when a Blocker goes through Java serialization.
      private const val serialVersionUID: Long = 0L
    }
  }

  // The payload held in Card.call: two ids, a token flag, an optional duration, an audio preview
  // given as a fragment or a string, and a ScenarioInformation list. form_id and scenario_id are
  // unsigned 32-bit on the wire but a signed Int here, so a value above 2147483647 reads as
  // negative (4000000000 becomes -294967296). The != 0 checks still treat such a value as set.
  class Call(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "formId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val form_id: Int = 0,
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "scenarioId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val scenario_id: Int = 0,
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "consumeToken",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val consume_token: Boolean = false,
    @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#DURATION",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val duration: Duration? = null,
    @WireField(
      tag = 17,
      adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
      jsonName = "audioPreviewUrlFragment",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    val audio_preview_url_fragment: UrlFragment? = null,
    @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "audioPreviewUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    val audio_preview_url: String = "",
    information_lists: List<ScenarioInformation> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Call, Nothing>(ADAPTER, unknownFields) {
    // Repeated message under tag 19. Each element is written as its own tag-19 entry in list
    // order, and decode appends elements in the order read, so order survives a round trip.
    @field:WireField(
      tag = 19,
      adapter = "ugm.sdk.pnp.catalog.v1.ScenarioInformation#ADAPTER",
      jsonName = "informationLists",
      label = WireField.Label.REPEATED,
      schemaIndex = 6,
    )
    // As with Card.filter_names, the property holds immutableCopyOf's result rather than the list
    // passed to the constructor.
    val information_lists: List<ScenarioInformation> = immutableCopyOf("information_lists", 
        information_lists)

    // Throws AssertionError unconditionally; use Call.copy.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // duration uses java.time.Duration equality, so two decodes of the same length of time compare
    // equal. information_lists compares element by element, in order.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Call) return false
      if (unknownFields != other.unknownFields) return false
      if (form_id != other.form_id) return false
      if (scenario_id != other.scenario_id) return false
      if (consume_token != other.consume_token) return false
      if (duration != other.duration) return false
      if (audio_preview_url_fragment != other.audio_preview_url_fragment) return false
      if (audio_preview_url != other.audio_preview_url) return false
      if (information_lists != other.information_lists) return false
      return true
    }

    // Same 37-fold as the other messages. The ids add their own value, because Int.hashCode
    // returns the Int itself, and a null duration or fragment adds 0.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + form_id.hashCode()
        result = result * 37 + scenario_id.hashCode()
        result = result * 37 + consume_token.hashCode()
        result = result * 37 + (duration?.hashCode() ?: 0)
        result = result * 37 + (audio_preview_url_fragment?.hashCode() ?: 0)
        result = result * 37 + audio_preview_url.hashCode()
        result = result * 37 + information_lists.hashCode()
        super.hashCode = result
      }
      return result
    }

    // The ids and the flag always print as a number and true/false. duration prints in
    // java.time.Duration's own text form, such as PT30S for thirty seconds. The list prints only
    // when non-empty.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """form_id=$form_id"""
      result += """scenario_id=$scenario_id"""
      result += """consume_token=$consume_token"""
      if (duration != null) result += """duration=$duration"""
      if (audio_preview_url_fragment != null) 
        result += """audio_preview_url_fragment=$audio_preview_url_fragment"""
      result += """audio_preview_url=${sanitize(audio_preview_url)}"""
      if (information_lists.isNotEmpty()) result += """information_lists=$information_lists"""
      return result.joinToString(prefix = "Call{", separator = ", ", postfix = "}")
    }

    // Passing a new information_lists goes through the constructor's copy again. Omitting it
    // reuses the list already stored.
    fun copy(
      form_id: Int = this.form_id,
      scenario_id: Int = this.scenario_id,
      consume_token: Boolean = this.consume_token,
      duration: Duration? = this.duration,
      audio_preview_url_fragment: UrlFragment? = this.audio_preview_url_fragment,
      audio_preview_url: String = this.audio_preview_url,
      information_lists: List<ScenarioInformation> = this.information_lists,
      unknownFields: ByteString = this.unknownFields,
    ): Call = Call(form_id, scenario_id, consume_token, duration, audio_preview_url_fragment,
        audio_preview_url, information_lists, unknownFields)

    companion object {
      // Adapter for Call. Card's adapter reaches it under tag 26.
      @JvmField
      val ADAPTER: ProtoAdapter<Call> = object : ProtoAdapter<Call>(
        FieldEncoding.LENGTH_DELIMITED, 
        Call::class, 
        "type.googleapis.com/pnp.catalog.v1.Card.Call", 
        PROTO_3, 
        null, 
        "pnp/catalog/v1/catalog.proto"
      ) {
        // Example: form_id = 300 alone costs 1 key byte plus 2 varint bytes = 3. The repeated list
        // adds each element's size with its tag and adds nothing when empty, which is why it has
        // no guard.
        override fun encodedSize(value: Call): Int {
          var size = value.unknownFields.size
          if (value.form_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.form_id)
          if (value.scenario_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, 
              value.scenario_id)
          // Only true is written. A BOOL under tag 3 takes one key byte and one value byte, 2 in
          // all.
          if (value.consume_token != false) size += 
              ProtoAdapter.BOOL.encodedSizeWithTag(3, value.consume_token)
          // A non-null Duration is written even when its length is zero. Duration.ZERO therefore
          // decodes back as a non-null value, not as null.
          if (value.duration != null) size += ProtoAdapter.DURATION.encodedSizeWithTag(8, 
              value.duration)
          if (value.audio_preview_url_fragment != null) size += 
              UrlFragment.ADAPTER.encodedSizeWithTag(17, value.audio_preview_url_fragment)
          if (value.audio_preview_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(18, 
              value.audio_preview_url)
          size += ScenarioInformation.ADAPTER.asRepeated().encodedSizeWithTag(19,
              value.information_lists)
          return size
        }

        // Writes tags 1, 2, 3, 8, 17 and 18, then each list element under 19, then unknownFields.
        override fun encode(writer: ProtoWriter, value: Call) {
          if (value.form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.form_id)
          if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, 
              value.scenario_id)
          if (value.consume_token != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, 
              value.consume_token)
          if (value.duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 8, value.duration)
          if (value.audio_preview_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 
              17, value.audio_preview_url_fragment)
          if (value.audio_preview_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 18, 
              value.audio_preview_url)
          ScenarioInformation.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.information_lists)
          writer.writeBytes(value.unknownFields)
        }

        // Any change to the forward order must be mirrored here, in reverse. Otherwise the two
        // writers produce different bytes for the same Call.
        override fun encode(writer: ReverseProtoWriter, value: Call) {
          writer.writeBytes(value.unknownFields)
          ScenarioInformation.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.information_lists)
          if (value.audio_preview_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 18, 
              value.audio_preview_url)
          if (value.audio_preview_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 17,
              value.audio_preview_url_fragment)
          if (value.duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 8, value.duration)
          if (value.consume_token != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, 
              value.consume_token)
          if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.scenario_id)
          if (value.form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.form_id)
        }

        // Tag 19 appends to the working list instead of replacing it, so every occurrence is kept;
        // every other known tag replaces the previous value. Call has no enum field, so only
        // unmatched tags go to unknownFields.
        override fun decode(reader: ProtoReader): Call {
          var form_id: Int = 0
          var scenario_id: Int = 0
          var consume_token: Boolean = false
          var duration: Duration? = null
          var audio_preview_url_fragment: UrlFragment? = null
          var audio_preview_url: String = ""
          val information_lists = mutableListOf<ScenarioInformation>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> form_id = ProtoAdapter.UINT32.decode(reader)
              2 -> scenario_id = ProtoAdapter.UINT32.decode(reader)
              3 -> consume_token = ProtoAdapter.BOOL.decode(reader)
              8 -> duration = ProtoAdapter.DURATION.decode(reader)
              17 -> audio_preview_url_fragment = UrlFragment.ADAPTER.decode(reader)
              18 -> audio_preview_url = ProtoAdapter.STRING.decode(reader)
              19 -> information_lists.add(ScenarioInformation.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Call(
            form_id = form_id,
            scenario_id = scenario_id,
            consume_token = consume_token,
            duration = duration,
            audio_preview_url_fragment = audio_preview_url_fragment,
            audio_preview_url = audio_preview_url,
            information_lists = information_lists,
            unknownFields = unknownFields
          )
        }

        // duration goes through the DURATION adapter's redact, the fragment through UrlFragment's
        // adapter, and each list element through redactElements with ScenarioInformation's
        // adapter. The ids, the flag and audio_preview_url are kept.
        override fun redact(value: Call): Call = value.copy(
          duration = value.duration?.let(ProtoAdapter.DURATION::redact),
          audio_preview_url_fragment = value.audio_preview_url_fragment?.let(UrlFragment.ADAPTER::redact),
          information_lists = value.information_lists.redactElements(ScenarioInformation.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      // Serialization version for Call under Java serialization.
      private const val serialVersionUID: Long = 0L
    }
  }

  // The payload held in Card.folder: a slug, a subtitle, an image and an icon (each of those two
  // as a fragment or a string), and an optional Blocker. In declaration order the tags are 1, 19,
  // 16, 33, 17, 34, 32. Both encoders follow that declaration order rather than numeric order, and
  // decode reads any order the same way.
  class Folder(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "folderSlug",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val folder_slug: String = "",
    @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val subtitle: String = "",
    @WireField(
      tag = 16,
      adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
      jsonName = "imageUrlFragment",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val image_url_fragment: UrlFragment? = null,
    @WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "imageUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val image_url: String = "",
    @WireField(
      tag = 17,
      adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
      jsonName = "iconUrlFragment",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    val icon_url_fragment: UrlFragment? = null,
    @WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "iconUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    val icon_url: String = "",
    @WireField(
      tag = 32,
      adapter = "ugm.sdk.pnp.catalog.v1.Card${'$'}Blocker#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    val blocker: Blocker? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Folder, Nothing>(ADAPTER, unknownFields) {
    // Throws AssertionError on every call; Folder.copy is the supported path.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // image and icon are each compared as a fragment and as a string separately. blocker compares
    // through Blocker.equals, which includes its unknownFields.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Folder) return false
      if (unknownFields != other.unknownFields) return false
      if (folder_slug != other.folder_slug) return false
      if (subtitle != other.subtitle) return false
      if (image_url_fragment != other.image_url_fragment) return false
      if (image_url != other.image_url) return false
      if (icon_url_fragment != other.icon_url_fragment) return false
      if (icon_url != other.icon_url) return false
      if (blocker != other.blocker) return false
      return true
    }

    // Folds unknownFields and the seven fields with the factor 37. Null fragments and a null
    // blocker add 0, and empty strings also add 0.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + folder_slug.hashCode()
        result = result * 37 + subtitle.hashCode()
        result = result * 37 + (image_url_fragment?.hashCode() ?: 0)
        result = result * 37 + image_url.hashCode()
        result = result * 37 + (icon_url_fragment?.hashCode() ?: 0)
        result = result * 37 + icon_url.hashCode()
        result = result * 37 + (blocker?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // The three strings always print, even when empty. The two fragments and blocker print only
    // when present, with blocker nested as Blocker{...}.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """folder_slug=${sanitize(folder_slug)}"""
      result += """subtitle=${sanitize(subtitle)}"""
      if (image_url_fragment != null) result += """image_url_fragment=$image_url_fragment"""
      result += """image_url=${sanitize(image_url)}"""
      if (icon_url_fragment != null) result += """icon_url_fragment=$icon_url_fragment"""
      result += """icon_url=${sanitize(icon_url)}"""
      if (blocker != null) result += """blocker=$blocker"""
      return result.joinToString(prefix = "Folder{", separator = ", ", postfix = "}")
    }

    // Changing blocker swaps in a whole Blocker. To change one field inside it, copy the Blocker
    // first and pass that result here.
    fun copy(
      folder_slug: String = this.folder_slug,
      subtitle: String = this.subtitle,
      image_url_fragment: UrlFragment? = this.image_url_fragment,
      image_url: String = this.image_url,
      icon_url_fragment: UrlFragment? = this.icon_url_fragment,
      icon_url: String = this.icon_url,
      blocker: Blocker? = this.blocker,
      unknownFields: ByteString = this.unknownFields,
    ): Folder = Folder(folder_slug, subtitle, image_url_fragment, image_url, icon_url_fragment,
        icon_url, blocker, unknownFields)

    companion object {
      // Adapter for Folder. Card's adapter reaches it under tag 24.
      @JvmField
      val ADAPTER: ProtoAdapter<Folder> = object : ProtoAdapter<Folder>(
        FieldEncoding.LENGTH_DELIMITED, 
        Folder::class, 
        "type.googleapis.com/pnp.catalog.v1.Card.Folder", 
        PROTO_3, 
        null, 
        "pnp/catalog/v1/catalog.proto"
      ) {
        // A tag of 16 or higher needs a two-byte key. A one-character subtitle under tag 19 costs
        // 2 + 1 + 1 = 4 bytes, while a one-character folder_slug under tag 1 costs 3.
        override fun encodedSize(value: Folder): Int {
          var size = value.unknownFields.size
          if (value.folder_slug != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, 
              value.folder_slug)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.subtitle)
          if (value.image_url_fragment != null) size += 
              UrlFragment.ADAPTER.encodedSizeWithTag(16, value.image_url_fragment)
          if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(33, 
              value.image_url)
          if (value.icon_url_fragment != null) size += 
              UrlFragment.ADAPTER.encodedSizeWithTag(17, value.icon_url_fragment)
          if (value.icon_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(34, value.icon_url)
          // Blocker.ADAPTER counts its own key, length prefix and body. An all-default Blocker
          // still costs 3 bytes here: a two-byte key for tag 32 and a one-byte zero length.
          if (value.blocker != null) size += Blocker.ADAPTER.encodedSizeWithTag(32, value.blocker)
          return size
        }

        // Writes tags 1, 19, 16, 33, 17, 34, 32 in that order, then unknownFields; encodedSize
        // must keep the same checks.
        override fun encode(writer: ProtoWriter, value: Folder) {
          if (value.folder_slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, 
              value.folder_slug)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 19, value.subtitle)
          if (value.image_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 16, 
              value.image_url_fragment)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 33, value.image_url)
          if (value.icon_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 17, 
              value.icon_url_fragment)
          if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 34, value.icon_url)
          if (value.blocker != null) Blocker.ADAPTER.encodeWithTag(writer, 32, value.blocker)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse of the forward order: unknownFields, then blocker, icon, image, subtitle and
        // slug. The emitted bytes match the forward writer.
        override fun encode(writer: ReverseProtoWriter, value: Folder) {
          writer.writeBytes(value.unknownFields)
          if (value.blocker != null) Blocker.ADAPTER.encodeWithTag(writer, 32, value.blocker)
          if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 34, value.icon_url)
          if (value.icon_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 17,
              value.icon_url_fragment)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 33, value.image_url)
          if (value.image_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 16,
              value.image_url_fragment)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 19, value.subtitle)
          if (value.folder_slug != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, 
              value.folder_slug)
        }

        // Each known tag replaces its variable, so a later blocker under tag 32 replaces an
        // earlier one instead of merging with it.
        override fun decode(reader: ProtoReader): Folder {
          var folder_slug: String = ""
          var subtitle: String = ""
          var image_url_fragment: UrlFragment? = null
          var image_url: String = ""
          var icon_url_fragment: UrlFragment? = null
          var icon_url: String = ""
          var blocker: Blocker? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> folder_slug = ProtoAdapter.STRING.decode(reader)
              19 -> subtitle = ProtoAdapter.STRING.decode(reader)
              16 -> image_url_fragment = UrlFragment.ADAPTER.decode(reader)
              33 -> image_url = ProtoAdapter.STRING.decode(reader)
              17 -> icon_url_fragment = UrlFragment.ADAPTER.decode(reader)
              34 -> icon_url = ProtoAdapter.STRING.decode(reader)
              32 -> blocker = Blocker.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Folder(
            folder_slug = folder_slug,
            subtitle = subtitle,
            image_url_fragment = image_url_fragment,
            image_url = image_url,
            icon_url_fragment = icon_url_fragment,
            icon_url = icon_url,
            blocker = blocker,
            unknownFields = unknownFields
          )
        }

        // Redacts both fragments and the blocker through their adapters and clears unknownFields.
        // The slug, subtitle and both plain URL strings pass through unchanged.
        override fun redact(value: Folder): Folder = value.copy(
          image_url_fragment = value.image_url_fragment?.let(UrlFragment.ADAPTER::redact),
          icon_url_fragment = value.icon_url_fragment?.let(UrlFragment.ADAPTER::redact),
          blocker = value.blocker?.let(Blocker.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Serialization version for Folder under Java serialization.
      private const val serialVersionUID: Long = 0L
    }
  }

  // The payload held in Card.marketing: a url, and an image given as a fragment or a string. Its
  // tags run 1 to 3 in declaration order, so here the encoders' declaration order is also numeric
  // order.
  class Marketing(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val url: String = "",
    @WireField(
      tag = 2,
      adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
      jsonName = "imageUrlFragment",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val image_url_fragment: UrlFragment? = null,
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "imageUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val image_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Marketing, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws AssertionError on every call; build a changed Marketing with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields, url, then the image fragment and the image string.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Marketing) return false
      if (unknownFields != other.unknownFields) return false
      if (url != other.url) return false
      if (image_url_fragment != other.image_url_fragment) return false
      if (image_url != other.image_url) return false
      return true
    }

    /**
     * For Marketing(url = "") with a null fragment and an empty image_url, this yields u*50653
     * like the Blocker example, where u is unknownFields' hash.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + url.hashCode()
        result = result * 37 + (image_url_fragment?.hashCode() ?: 0)
        result = result * 37 + image_url.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * url and image_url always print; image_url_fragment prints only when non-null.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """url=${sanitize(url)}"""
      if (image_url_fragment != null) result += """image_url_fragment=$image_url_fragment"""
      result += """image_url=${sanitize(image_url)}"""
      return result.joinToString(prefix = "Marketing{", separator = ", ", postfix = "}")
    }

    /**
     * Rebuilds from the given values; the defaults keep everything, unknownFields included.
     */
    fun copy(
      url: String = this.url,
      image_url_fragment: UrlFragment? = this.image_url_fragment,
      image_url: String = this.image_url,
      unknownFields: ByteString = this.unknownFields,
    ): Marketing = Marketing(url, image_url_fragment, image_url, unknownFields)

    companion object {
      // Adapter for Marketing. Card's adapter reaches it under tag 37.
      @JvmField
      val ADAPTER: ProtoAdapter<Marketing> = object : ProtoAdapter<Marketing>(
        FieldEncoding.LENGTH_DELIMITED, 
        Marketing::class, 
        "type.googleapis.com/pnp.catalog.v1.Card.Marketing", 
        PROTO_3, 
        null, 
        "pnp/catalog/v1/catalog.proto"
      ) {
        // STRING counts UTF-8 bytes. A ten-character ASCII url costs 1 + 1 + 10 = 12, and each
        // character such as é adds 2 bytes instead of 1.
        override fun encodedSize(value: Marketing): Int {
          var size = value.unknownFields.size
          if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          if (value.image_url_fragment != null) size += 
              UrlFragment.ADAPTER.encodedSizeWithTag(2, value.image_url_fragment)
          if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, 
              value.image_url)
          return size
        }

        // Writes tags 1, 2, 3, then unknownFields.
        override fun encode(writer: ProtoWriter, value: Marketing) {
          if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
          if (value.image_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 2, 
              value.image_url_fragment)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
          writer.writeBytes(value.unknownFields)
        }

        // Writes tags 3, 2, 1 after unknownFields; the reverse buffer flips this back to 1, 2, 3
        // followed by unknownFields.
        override fun encode(writer: ReverseProtoWriter, value: Marketing) {
          writer.writeBytes(value.unknownFields)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
          if (value.image_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 2,
              value.image_url_fragment)
          if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        }

        // Missing tags leave url and image_url empty and the fragment null, the same values a
        // default Marketing holds.
        override fun decode(reader: ProtoReader): Marketing {
          var url: String = ""
          var image_url_fragment: UrlFragment? = null
          var image_url: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> url = ProtoAdapter.STRING.decode(reader)
              2 -> image_url_fragment = UrlFragment.ADAPTER.decode(reader)
              3 -> image_url = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Marketing(
            url = url,
            image_url_fragment = image_url_fragment,
            image_url = image_url,
            unknownFields = unknownFields
          )
        }

        // Only the fragment is redacted. url and image_url are kept, and unknownFields are
        // cleared.
        override fun redact(value: Marketing): Marketing = value.copy(
          image_url_fragment = value.image_url_fragment?.let(UrlFragment.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Serialization version for Marketing under Java serialization.
      private const val serialVersionUID: Long = 0L
    }
  }

  // The payload held in Card.video. It combines Call's ids and token flag with Folder's subtitle,
  // image, icon and Blocker, and adds a video preview (fragment or string) and its own
  // ScenarioInformation list. Same-named fields use different tags than elsewhere: subtitle is 17
  // here but 19 in Folder, icon_url_fragment is 18 here but 17 in Folder, and the list uses 36
  // instead of Call's 19. So copying tag numbers across these classes breaks decoding.
  class Video(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "formId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val form_id: Int = 0,
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "scenarioId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val scenario_id: Int = 0,
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "consumeToken",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val consume_token: Boolean = false,
    @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val subtitle: String = "",
    @WireField(
      tag = 16,
      adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
      jsonName = "imageUrlFragment",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    val image_url_fragment: UrlFragment? = null,
    @WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "imageUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    val image_url: String = "",
    @WireField(
      tag = 18,
      adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
      jsonName = "iconUrlFragment",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    val icon_url_fragment: UrlFragment? = null,
    @WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "iconUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
    )
    val icon_url: String = "",
    @WireField(
      tag = 19,
      adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
      jsonName = "videoPreviewUrlFragment",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 8,
    )
    val video_preview_url_fragment: UrlFragment? = null,
    @WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "videoPreviewUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 9,
    )
    val video_preview_url: String = "",
    @WireField(
      tag = 32,
      adapter = "ugm.sdk.pnp.catalog.v1.Card${'$'}Blocker#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 10,
    )
    val blocker: Blocker? = null,
    information_lists: List<ScenarioInformation> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Video, Nothing>(ADAPTER, unknownFields) {
    // Repeated message under tag 36. Each element is written as its own entry, and the list is the
    // last known field in both encoders' output.
    @field:WireField(
      tag = 36,
      adapter = "ugm.sdk.pnp.catalog.v1.ScenarioInformation#ADAPTER",
      jsonName = "informationLists",
      label = WireField.Label.REPEATED,
      schemaIndex = 11,
    )
    // Holds immutableCopyOf's result, like the other repeated properties in this file.
    val information_lists: List<ScenarioInformation> = immutableCopyOf("information_lists", 
        information_lists)

    // Throws AssertionError on every call; Video.copy is the supported path.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Checks all twelve fields after unknownFields. Any difference, including an extra or
    // reordered list element, makes the videos unequal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Video) return false
      if (unknownFields != other.unknownFields) return false
      if (form_id != other.form_id) return false
      if (scenario_id != other.scenario_id) return false
      if (consume_token != other.consume_token) return false
      if (subtitle != other.subtitle) return false
      if (image_url_fragment != other.image_url_fragment) return false
      if (image_url != other.image_url) return false
      if (icon_url_fragment != other.icon_url_fragment) return false
      if (icon_url != other.icon_url) return false
      if (video_preview_url_fragment != other.video_preview_url_fragment) return false
      if (video_preview_url != other.video_preview_url) return false
      if (blocker != other.blocker) return false
      if (information_lists != other.information_lists) return false
      return true
    }

    // Uses the 37-fold over unknownFields and all twelve fields. With many string terms, overflow
    // is routine, and the wrapped Int is still consistent between calls.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + form_id.hashCode()
        result = result * 37 + scenario_id.hashCode()
        result = result * 37 + consume_token.hashCode()
        result = result * 37 + subtitle.hashCode()
        result = result * 37 + (image_url_fragment?.hashCode() ?: 0)
        result = result * 37 + image_url.hashCode()
        result = result * 37 + (icon_url_fragment?.hashCode() ?: 0)
        result = result * 37 + icon_url.hashCode()
        result = result * 37 + (video_preview_url_fragment?.hashCode() ?: 0)
        result = result * 37 + video_preview_url.hashCode()
        result = result * 37 + (blocker?.hashCode() ?: 0)
        result = result * 37 + information_lists.hashCode()
        super.hashCode = result
      }
      return result
    }

    // Scalars and the four strings always print. The three fragments, blocker and a non-empty list
    // print only when present.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """form_id=$form_id"""
      result += """scenario_id=$scenario_id"""
      result += """consume_token=$consume_token"""
      result += """subtitle=${sanitize(subtitle)}"""
      if (image_url_fragment != null) result += """image_url_fragment=$image_url_fragment"""
      result += """image_url=${sanitize(image_url)}"""
      if (icon_url_fragment != null) result += """icon_url_fragment=$icon_url_fragment"""
      result += """icon_url=${sanitize(icon_url)}"""
      if (video_preview_url_fragment != null) 
        result += """video_preview_url_fragment=$video_preview_url_fragment"""
      result += """video_preview_url=${sanitize(video_preview_url)}"""
      if (blocker != null) result += """blocker=$blocker"""
      if (information_lists.isNotEmpty()) result += """information_lists=$information_lists"""
      return result.joinToString(prefix = "Video{", separator = ", ", postfix = "}")
    }

    // Omitted arguments keep current values. Setting blocker = null removes the blocker, which
    // then encodes as absent.
    fun copy(
      form_id: Int = this.form_id,
      scenario_id: Int = this.scenario_id,
      consume_token: Boolean = this.consume_token,
      subtitle: String = this.subtitle,
      image_url_fragment: UrlFragment? = this.image_url_fragment,
      image_url: String = this.image_url,
      icon_url_fragment: UrlFragment? = this.icon_url_fragment,
      icon_url: String = this.icon_url,
      video_preview_url_fragment: UrlFragment? = this.video_preview_url_fragment,
      video_preview_url: String = this.video_preview_url,
      blocker: Blocker? = this.blocker,
      information_lists: List<ScenarioInformation> = this.information_lists,
      unknownFields: ByteString = this.unknownFields,
    ): Video = Video(form_id, scenario_id, consume_token, subtitle, image_url_fragment, image_url,
        icon_url_fragment, icon_url, video_preview_url_fragment, video_preview_url, blocker,
        information_lists, unknownFields)

    companion object {
      // Adapter for Video. Card's adapter reaches it under tag 25.
      @JvmField
      val ADAPTER: ProtoAdapter<Video> = object : ProtoAdapter<Video>(
        FieldEncoding.LENGTH_DELIMITED, 
        Video::class, 
        "type.googleapis.com/pnp.catalog.v1.Card.Video", 
        PROTO_3, 
        null, 
        "pnp/catalog/v1/catalog.proto"
      ) {
        // The order of the checks follows declaration order: tags 1, 2, 3, 17, 16, 33, 18, 34, 19,
        // 35, 32, then the list under 36. Example: subtitle "ab" under tag 17 costs 2 + 1 + 2 = 5
        // bytes.
        override fun encodedSize(value: Video): Int {
          var size = value.unknownFields.size
          if (value.form_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.form_id)
          if (value.scenario_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, 
              value.scenario_id)
          if (value.consume_token != false) size += 
              ProtoAdapter.BOOL.encodedSizeWithTag(3, value.consume_token)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.subtitle)
          if (value.image_url_fragment != null) size += 
              UrlFragment.ADAPTER.encodedSizeWithTag(16, value.image_url_fragment)
          if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(33, 
              value.image_url)
          if (value.icon_url_fragment != null) size += 
              UrlFragment.ADAPTER.encodedSizeWithTag(18, value.icon_url_fragment)
          if (value.icon_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(34, value.icon_url)
          if (value.video_preview_url_fragment != null) size += 
              UrlFragment.ADAPTER.encodedSizeWithTag(19, value.video_preview_url_fragment)
          if (value.video_preview_url != "") size += 
              ProtoAdapter.STRING.encodedSizeWithTag(35, value.video_preview_url)
          if (value.blocker != null) size += Blocker.ADAPTER.encodedSizeWithTag(32, value.blocker)
          size += ScenarioInformation.ADAPTER.asRepeated().encodedSizeWithTag(36,
              value.information_lists)
          return size
        }

        // Must run the same checks as encodedSize, in the same order, and end with unknownFields.
        override fun encode(writer: ProtoWriter, value: Video) {
          if (value.form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.form_id)
          if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.scenario_id)
          if (value.consume_token != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, 
              value.consume_token)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.subtitle)
          if (value.image_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 16, 
              value.image_url_fragment)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 33, value.image_url)
          if (value.icon_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 18, 
              value.icon_url_fragment)
          if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 34, value.icon_url)
          if (value.video_preview_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 19,
              value.video_preview_url_fragment)
          if (value.video_preview_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 35, 
              value.video_preview_url)
          if (value.blocker != null) Blocker.ADAPTER.encodeWithTag(writer, 32, value.blocker)
          ScenarioInformation.ADAPTER.asRepeated().encodeWithTag(writer, 36, value.information_lists)
          writer.writeBytes(value.unknownFields)
        }

        // Exactly the forward sequence read backwards, starting with unknownFields and the list.
        // Adding a field means inserting it at the mirrored position here.
        override fun encode(writer: ReverseProtoWriter, value: Video) {
          writer.writeBytes(value.unknownFields)
          ScenarioInformation.ADAPTER.asRepeated().encodeWithTag(writer, 36, value.information_lists)
          if (value.blocker != null) Blocker.ADAPTER.encodeWithTag(writer, 32, value.blocker)
          if (value.video_preview_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 35, 
              value.video_preview_url)
          if (value.video_preview_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 19,
              value.video_preview_url_fragment)
          if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 34, value.icon_url)
          if (value.icon_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 18,
              value.icon_url_fragment)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 33, value.image_url)
          if (value.image_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 16,
              value.image_url_fragment)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.subtitle)
          if (value.consume_token != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, 
              value.consume_token)
          if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.scenario_id)
          if (value.form_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.form_id)
        }

        // Each single-value tag replaces its variable, and tag 36 appends. Tags 16 to 19 map to
        // image, subtitle, icon and video preview fragment in an order different from Folder's.
        override fun decode(reader: ProtoReader): Video {
          var form_id: Int = 0
          var scenario_id: Int = 0
          var consume_token: Boolean = false
          var subtitle: String = ""
          var image_url_fragment: UrlFragment? = null
          var image_url: String = ""
          var icon_url_fragment: UrlFragment? = null
          var icon_url: String = ""
          var video_preview_url_fragment: UrlFragment? = null
          var video_preview_url: String = ""
          var blocker: Blocker? = null
          val information_lists = mutableListOf<ScenarioInformation>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> form_id = ProtoAdapter.UINT32.decode(reader)
              2 -> scenario_id = ProtoAdapter.UINT32.decode(reader)
              3 -> consume_token = ProtoAdapter.BOOL.decode(reader)
              17 -> subtitle = ProtoAdapter.STRING.decode(reader)
              16 -> image_url_fragment = UrlFragment.ADAPTER.decode(reader)
              33 -> image_url = ProtoAdapter.STRING.decode(reader)
              18 -> icon_url_fragment = UrlFragment.ADAPTER.decode(reader)
              34 -> icon_url = ProtoAdapter.STRING.decode(reader)
              19 -> video_preview_url_fragment = UrlFragment.ADAPTER.decode(reader)
              35 -> video_preview_url = ProtoAdapter.STRING.decode(reader)
              32 -> blocker = Blocker.ADAPTER.decode(reader)
              36 -> information_lists.add(ScenarioInformation.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Video(
            form_id = form_id,
            scenario_id = scenario_id,
            consume_token = consume_token,
            subtitle = subtitle,
            image_url_fragment = image_url_fragment,
            image_url = image_url,
            icon_url_fragment = icon_url_fragment,
            icon_url = icon_url,
            video_preview_url_fragment = video_preview_url_fragment,
            video_preview_url = video_preview_url,
            blocker = blocker,
            information_lists = information_lists,
            unknownFields = unknownFields
          )
        }

        // Redacts all three fragments, the blocker and each list element, and clears
        // unknownFields. The ids, flag and plain strings are kept.
        override fun redact(value: Video): Video = value.copy(
          image_url_fragment = value.image_url_fragment?.let(UrlFragment.ADAPTER::redact),
          icon_url_fragment = value.icon_url_fragment?.let(UrlFragment.ADAPTER::redact),
          video_preview_url_fragment = value.video_preview_url_fragment?.let(UrlFragment.ADAPTER::redact),
          blocker = value.blocker?.let(Blocker.ADAPTER::redact),
          information_lists = value.information_lists.redactElements(ScenarioInformation.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      // Serialization version for Video under Java serialization.
      private const val serialVersionUID: Long = 0L
    }
  }

  // Card's display kind; value is the number written on the wire. FOLDER is 0, the proto3 default,
  // which is why Card omits type when it is FOLDER.
  enum class Type(
    override val value: Int,
  ) : WireEnum {
    FOLDER(0),
    VIDEO(1),
    CALL(2),
    MARKETING(3),
    ;

    companion object {
      /**
       * EnumAdapter writes value as a varint. When decoding, it looks up the constant with
       * fromValue, and a number that maps to null makes decode throw
       * EnumConstantNotFoundException, which Card's decode catches. FOLDER is passed as the
       * identity value.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
          Type::class,
          PROTO_3,
          FOLDER
      ) {
        // Delegates to the companion function, so the adapter and direct callers share one
        // mapping.
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      /**
       * Maps a wire number to its constant and returns null for any other number: fromValue(3) is
       * MARKETING and fromValue(4) is null. A new constant needs a branch here too, or it decodes
       * as unknown.
       */
      @JvmStatic
      fun fromValue(value: Int): Type? = when (value) {
        0 -> FOLDER
        1 -> VIDEO
        2 -> CALL
        3 -> MARKETING
        else -> null
      }
    }
  }

  // Action attached to the card or to its button. NONE, value 0, is the default and is never
  // written. card_action and button_action share this enum and its adapter under tags 2 and 3.
  enum class Action(
    override val value: Int,
  ) : WireEnum {
    NONE(0),
    FORM(1),
    CAPTURE_EMAIL(2),
    BUY_DIRECT(3),
    PRODUCT_DETAILS(4),
    SHOW_DETAILS(5),
    TRIAL_UPSELL(6),
    PREVIEW(7),
    REFERRAL(8),
    URL(9),
    ;

    companion object {
      /**
       * Same adapter scheme as Type's, with NONE as the identity value.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Action> = object : EnumAdapter<Action>(
          Action::class,
          PROTO_3,
          NONE
      ) {
        // Delegates to Action.fromValue, which is where numbers are mapped.
        override fun fromValue(value: Int): Action? = Action.fromValue(value)
      }

      /**
       * Returns the constant for 0 through 9, e.g. fromValue(9) is URL, and null for everything
       * else, including negative numbers.
       */
      @JvmStatic
      fun fromValue(value: Int): Action? = when (value) {
        0 -> NONE
        1 -> FORM
        2 -> CAPTURE_EMAIL
        3 -> BUY_DIRECT
        4 -> PRODUCT_DETAILS
        5 -> SHOW_DETAILS
        6 -> TRIAL_UPSELL
        7 -> PREVIEW
        8 -> REFERRAL
        9 -> URL
        else -> null
      }
    }
  }

  companion object {
    /**
     * Entry point for encoding and decoding whole cards. Each nested adapter is used only through
     * the tags handled in the methods below.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Card> = object : ProtoAdapter<Card>(
      FieldEncoding.LENGTH_DELIMITED, 
      Card::class, 
      "type.googleapis.com/pnp.catalog.v1.Card", 
      PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      // Must match encode byte for byte. Example: Card(type = Type.VIDEO, title = "Hi", isHidden =
      // true) with no unknown fields costs 2 for type (key 1 + value 1), 4 for title (key, length,
      // 2 bytes) and 3 for isHidden (two-byte key for tag 27 plus 1), 9 in all.
      override fun encodedSize(value: Card): Int {
        var size = value.unknownFields.size
        if (value.type != Card.Type.FOLDER) size += Card.Type.ADAPTER.encodedSizeWithTag(1, 
            value.type)
        if (value.card_action != Card.Action.NONE) size += 
            Card.Action.ADAPTER.encodedSizeWithTag(2, value.card_action)
        if (value.button_action != Card.Action.NONE) size += 
            Card.Action.ADAPTER.encodedSizeWithTag(3, value.button_action)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.title)
        if (value.chip != null) size += Chip.ADAPTER.encodedSizeWithTag(16, value.chip)
        if (value.purchase_info != null) size += 
            PurchaseInfo.ADAPTER.encodedSizeWithTag(17, value.purchase_info)
        if (value.isHidden != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(27, 
            value.isHidden)
        // The repeated and payload terms have no guard. An empty list or a null payload adds 0. A
        // non-null payload adds key, length prefix and body even when the body is empty, e.g. 3
        // bytes for Folder() under tag 24.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(38, value.filter_names)
        size += Folder.ADAPTER.encodedSizeWithTag(24, value.folder)
        size += Video.ADAPTER.encodedSizeWithTag(25, value.video)
        size += Call.ADAPTER.encodedSizeWithTag(26, value.call)
        size += Marketing.ADAPTER.encodedSizeWithTag(37, value.marketing)
        return size
      }

      // Writes scalar fields first, then filter_names, then the payload, then unknownFields.
      // encodeWithTag writes nothing for a null payload, so the constructor's check leaves at most
      // one of the four calls below emitting bytes.
      override fun encode(writer: ProtoWriter, value: Card) {
        if (value.type != Card.Type.FOLDER) Card.Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.card_action != Card.Action.NONE) Card.Action.ADAPTER.encodeWithTag(writer, 2, 
            value.card_action)
        if (value.button_action != Card.Action.NONE) Card.Action.ADAPTER.encodeWithTag(writer, 3, 
            value.button_action)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.title)
        if (value.chip != null) Chip.ADAPTER.encodeWithTag(writer, 16, value.chip)
        if (value.purchase_info != null) PurchaseInfo.ADAPTER.encodeWithTag(writer, 17, 
            value.purchase_info)
        if (value.isHidden != false) ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.isHidden)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 38, value.filter_names)
        Folder.ADAPTER.encodeWithTag(writer, 24, value.folder)
        Video.ADAPTER.encodeWithTag(writer, 25, value.video)
        Call.ADAPTER.encodeWithTag(writer, 26, value.call)
        Marketing.ADAPTER.encodeWithTag(writer, 37, value.marketing)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse of the forward sequence, starting from unknownFields and the payloads and ending
      // with type. Keep both methods in step when fields are added.
      override fun encode(writer: ReverseProtoWriter, value: Card) {
        writer.writeBytes(value.unknownFields)
        Marketing.ADAPTER.encodeWithTag(writer, 37, value.marketing)
        Call.ADAPTER.encodeWithTag(writer, 26, value.call)
        Video.ADAPTER.encodeWithTag(writer, 25, value.video)
        Folder.ADAPTER.encodeWithTag(writer, 24, value.folder)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 38, value.filter_names)
        if (value.isHidden != false) ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.isHidden)
        if (value.purchase_info != null) PurchaseInfo.ADAPTER.encodeWithTag(writer, 17, 
            value.purchase_info)
        if (value.chip != null) Chip.ADAPTER.encodeWithTag(writer, 16, value.chip)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.title)
        if (value.button_action != Card.Action.NONE) Card.Action.ADAPTER.encodeWithTag(writer, 3, 
            value.button_action)
        if (value.card_action != Card.Action.NONE) Card.Action.ADAPTER.encodeWithTag(writer, 2, 
            value.card_action)
        if (value.type != Card.Type.FOLDER) Card.Type.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // Each tag replaces its local variable, so for a scalar the last occurrence wins, while
      // filter_names collects every tag-38 entry in order. The four payload tags are stored
      // independently. Input that carries more than one of tags 24, 25, 26 and 37 reaches the
      // constructor with several payloads set, and its check throws IllegalArgumentException.
      override fun decode(reader: ProtoReader): Card {
        var type: Card.Type = Card.Type.FOLDER
        var card_action: Card.Action = Card.Action.NONE
        var button_action: Card.Action = Card.Action.NONE
        var title: String = ""
        var chip: Chip? = null
        var purchase_info: PurchaseInfo? = null
        var isHidden: Boolean = false
        val filter_names = mutableListOf<String>()
        var folder: Folder? = null
        var video: Video? = null
        var call: Call? = null
        var marketing: Marketing? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 holds a number Type doesn't know (say 12), the adapter throws. The catch
            // leaves type at its previous value (FOLDER if tag 1 was not seen before) and records
            // tag 1 with varint 12 in unknownFields, so re-encoding writes it back.
            1 -> try {
              type = Card.Type.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Tags 2 and 3 get the same handling: an unknown number leaves the action at NONE or
            // its earlier value and is kept as a varint unknown field under its own tag.
            2 -> try {
              card_action = Card.Action.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              button_action = Card.Action.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> title = ProtoAdapter.STRING.decode(reader)
            16 -> chip = Chip.ADAPTER.decode(reader)
            17 -> purchase_info = PurchaseInfo.ADAPTER.decode(reader)
            27 -> isHidden = ProtoAdapter.BOOL.decode(reader)
            38 -> filter_names.add(ProtoAdapter.STRING.decode(reader))
            24 -> folder = Folder.ADAPTER.decode(reader)
            25 -> video = Video.ADAPTER.decode(reader)
            26 -> call = Call.ADAPTER.decode(reader)
            37 -> marketing = Marketing.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Passing the working list and payloads through the constructor reruns the list copy and
        // the single-payload check on decoded data.
        return Card(
          type = type,
          card_action = card_action,
          button_action = button_action,
          title = title,
          chip = chip,
          purchase_info = purchase_info,
          isHidden = isHidden,
          filter_names = filter_names,
          folder = folder,
          video = video,
          call = call,
          marketing = marketing,
          unknownFields = unknownFields
        )
      }

      // Redacts chip, purchase_info and the payload through their own adapters and clears
      // unknownFields. type, both actions, title, isHidden and filter_names are kept unchanged.
      // ?.let keeps a null payload null and a set one set, so the number of non-null payloads is
      // unchanged and copy's check passes whenever the input card passed it.
      override fun redact(value: Card): Card = value.copy(
        chip = value.chip?.let(Chip.ADAPTER::redact),
        purchase_info = value.purchase_info?.let(PurchaseInfo.ADAPTER::redact),
        folder = value.folder?.let(Folder.ADAPTER::redact),
        video = value.video?.let(Video.ADAPTER::redact),
        call = value.call?.let(Call.ADAPTER::redact),
        marketing = value.marketing?.let(Marketing.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Serialization version for Card under Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
