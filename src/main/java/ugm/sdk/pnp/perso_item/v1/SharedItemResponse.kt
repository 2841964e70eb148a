/*
 * Defines an immutable protocol-buffer message for a shared item, together with the adapter that
 * sizes, encodes, decodes and redacts it. A decoded value flows from ProtoReader through the
 * companion ADAPTER into the constructor. Encoding goes the other way: encodedSize and either
 * encode overload must skip exactly the same identity values, or the computed length disagrees
 * with the bytes written. Fields the decoder does not recognise are kept as raw bytes in
 * unknownFields and written back out on encode, so a decode-then-encode round trip keeps them.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import ugm.sdk.pnp.common.v1.UrlFragment
import ugm.sdk.pnp.recipient.v1.RecipientSummary

/**
 * Every constructor parameter defaults to its proto3 identity value (0, empty string, NONE, null).
 * Those values are never put on the wire, so an absent field and a field set to its default decode
 * the same way. The uint32 fields are held as Kotlin Int, so a wire value above 2147483647 shows
 * up here as a negative number.
 */
public class SharedItemResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "persoItemId",
    schemaIndex = 0,
  )
  public val perso_item_id: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scenarioId",
    schemaIndex = 1,
  )
  public val scenario_id: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "ugm.sdk.pnp.perso_item.v1.UpsellFlow#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val upsell: UpsellFlow = UpsellFlow.NONE,
  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.common.v1.UrlFragment#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "thumbnailUrlFragment",
    schemaIndex = 3,
  )
  public val thumbnail_url_fragment: UrlFragment? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "thumbnailUrl",
    schemaIndex = 4,
  )
  public val thumbnail_url: String = "",
  @field:WireField(
    tag = 8,
    adapter = "ugm.sdk.pnp.recipient.v1.RecipientSummary#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val recipient: RecipientSummary? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "scenarioTitle",
    schemaIndex = 6,
  )
  public val scenario_title: String = "",
  flattenings: List<Flattening> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SharedItemResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "ugm.sdk.pnp.perso_item.v1.Flattening#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 7,
  )
  // The caller's list is copied into an unmodifiable list under the name "flattenings", so later
  // changes to the original list cannot alter this message. Tag 4 is repeated, so the list may be
  // empty but not null.
  public val flattenings: List<Flattening> = immutableCopyOf("flattenings", flattenings)

  // Always throws, so instances can only be made through the constructor or copy.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages are equal only if their unknownFields bytes also match, so messages with
  // identical known fields but different preserved unknown data are unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SharedItemResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (perso_item_id != other.perso_item_id) return false
    if (scenario_id != other.scenario_id) return false
    if (upsell != other.upsell) return false
    if (thumbnail_url_fragment != other.thumbnail_url_fragment) return false
    if (thumbnail_url != other.thumbnail_url) return false
    if (recipient != other.recipient) return false
    if (scenario_title != other.scenario_title) return false
    if (flattenings != other.flattenings) return false
    return true
  }

  // The hash is cached in the inherited hashCode slot, with 0 meaning "not yet computed". A
  // message whose hash really works out to 0 is therefore recomputed on every call, but it still
  // gives the same answer.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + perso_item_id.hashCode()
      result = result * 37 + scenario_id.hashCode()
      result = result * 37 + upsell.hashCode()
      result = result * 37 + (thumbnail_url_fragment?.hashCode() ?: 0)
      result = result * 37 + thumbnail_url.hashCode()
      result = result * 37 + (recipient?.hashCode() ?: 0)
      result = result * 37 + scenario_title.hashCode()
      result = result * 37 + flattenings.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Null nested messages and an empty flattenings list are left out of the text, while scalars are
  // always shown. String fields pass through sanitize before being inserted. For example, a
  // message with only perso_item_id=3 prints as SharedItemResponse{perso_item_id=3, scenario_id=0,
  // upsell=NONE, thumbnail_url=, scenario_title=}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """perso_item_id=$perso_item_id"""
    result += """scenario_id=$scenario_id"""
    result += """upsell=$upsell"""
    if (thumbnail_url_fragment != null) result += """thumbnail_url_fragment=$thumbnail_url_fragment"""
    result += """thumbnail_url=${sanitize(thumbnail_url)}"""
    if (recipient != null) result += """recipient=$recipient"""
    result += """scenario_title=${sanitize(scenario_title)}"""
    if (flattenings.isNotEmpty()) result += """flattenings=$flattenings"""
    return result.joinToString(prefix = "SharedItemResponse{", separator = ", ", postfix = "}")
  }

  // The result is built by the primary constructor, so the flattenings list passed in is copied
  // again and the new instance starts with an empty hash cache.
  public fun copy(
    perso_item_id: Int = this.perso_item_id,
    scenario_id: Int = this.scenario_id,
    upsell: UpsellFlow = this.upsell,
    thumbnail_url_fragment: UrlFragment? = this.thumbnail_url_fragment,
    thumbnail_url: String = this.thumbnail_url,
    recipient: RecipientSummary? = this.recipient,
    scenario_title: String = this.scenario_title,
    flattenings: List<Flattening> = this.flattenings,
    unknownFields: ByteString = this.unknownFields,
  ): SharedItemResponse = SharedItemResponse(perso_item_id, scenario_id, upsell,
      thumbnail_url_fragment, thumbnail_url, recipient, scenario_title, flattenings, unknownFields)

  public companion object {
    // This single adapter instance is what the Message base class receives, and what the nested
    // adapters of other messages refer to. The type URL and proto path identify the schema type
    // this message belongs to.
    @JvmField
    public val ADAPTER: ProtoAdapter<SharedItemResponse> = object :
        ProtoAdapter<SharedItemResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SharedItemResponse::class, 
      "type.googleapis.com/pnp.perso_item.v1.SharedItemResponse", 
      PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      // The checks here mirror those in both encode overloads. For example, with only
      // perso_item_id=5 set, tag 1 takes a one-byte key plus a one-byte varint, so the size is 2
      // plus the length of unknownFields.
      override fun encodedSize(`value`: SharedItemResponse): Int {
        var size = value.unknownFields.size
        if (value.perso_item_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
            value.perso_item_id)
        if (value.scenario_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(6,
            value.scenario_id)
        if (value.upsell != UpsellFlow.NONE) size += UpsellFlow.ADAPTER.encodedSizeWithTag(5,
            value.upsell)
        if (value.thumbnail_url_fragment != null) size +=
            UrlFragment.ADAPTER.encodedSizeWithTag(2, value.thumbnail_url_fragment)
        if (value.thumbnail_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.thumbnail_url)
        if (value.recipient != null) size += RecipientSummary.ADAPTER.encodedSizeWithTag(8,
            value.recipient)
        if (value.scenario_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.scenario_title)
        // An empty list adds nothing. Each element counts its own key, length prefix and body.
        size += Flattening.ADAPTER.asRepeated().encodedSizeWithTag(4, value.flattenings)
        return size
      }

      // Fields are written in declaration order (1, 6, 5, 2, 7, 8, 9, 4), not tag order, and
      // preserved unknown bytes go last.
      override fun encode(writer: ProtoWriter, `value`: SharedItemResponse) {
        if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.perso_item_id)
        if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.scenario_id)
        if (value.upsell != UpsellFlow.NONE) UpsellFlow.ADAPTER.encodeWithTag(writer, 5,
            value.upsell)
        if (value.thumbnail_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 2,
            value.thumbnail_url_fragment)
        if (value.thumbnail_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.thumbnail_url)
        if (value.recipient != null) RecipientSummary.ADAPTER.encodeWithTag(writer, 8,
            value.recipient)
        if (value.scenario_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.scenario_title)
        Flattening.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.flattenings)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end toward the front, so the steps run in the
      // opposite order to the forward encode. This makes the final bytes come out in the same
      // sequence.
      override fun encode(writer: ReverseProtoWriter, `value`: SharedItemResponse) {
        writer.writeBytes(value.unknownFields)
        Flattening.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.flattenings)
        if (value.scenario_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
            value.scenario_title)
        if (value.recipient != null) RecipientSummary.ADAPTER.encodeWithTag(writer, 8,
            value.recipient)
        if (value.thumbnail_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.thumbnail_url)
        if (value.thumbnail_url_fragment != null) UrlFragment.ADAPTER.encodeWithTag(writer, 2,
            value.thumbnail_url_fragment)
        if (value.upsell != UpsellFlow.NONE) UpsellFlow.ADAPTER.encodeWithTag(writer, 5,
            value.upsell)
        if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.scenario_id)
        if (value.perso_item_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.perso_item_id)
      }

      // Each local starts at its identity value, so a field missing from the input keeps its
      // default. If a scalar or message tag occurs more than once, the last occurrence wins,
      // whereas tag 4 appends every occurrence.
      override fun decode(reader: ProtoReader): SharedItemResponse {
        var perso_item_id: Int = 0
        var scenario_id: Int = 0
        var upsell: UpsellFlow = UpsellFlow.NONE
        var thumbnail_url_fragment: UrlFragment? = null
        var thumbnail_url: String = ""
        var recipient: RecipientSummary? = null
        var scenario_title: String = ""
        val flattenings = mutableListOf<Flattening>()
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 once the bytes framed by beginMessage are used up, which ends the
          // loop.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> perso_item_id = ProtoAdapter.UINT32.decode(reader)
            6 -> scenario_id = ProtoAdapter.UINT32.decode(reader)
            // An enum number with no UpsellFlow constant is not an error. upsell stays at its
            // previous value, and the raw number is stored as a varint unknown field, so encoding
            // the message again writes it back under tag 5.
            5 -> try {
              upsell = UpsellFlow.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> thumbnail_url_fragment = UrlFragment.ADAPTER.decode(reader)
            7 -> thumbnail_url = ProtoAdapter.STRING.decode(reader)
            8 -> recipient = RecipientSummary.ADAPTER.decode(reader)
            9 -> scenario_title = ProtoAdapter.STRING.decode(reader)
            // Tags not listed here, including numbers from newer schemas, are read and kept by
            // readUnknownField rather than dropped.
            4 -> flattenings.add(Flattening.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknown fields gathered since beginMessage are collected with the same token. This
        // must happen after the loop, once every tag has been consumed.
        return SharedItemResponse(
          perso_item_id = perso_item_id,
          scenario_id = scenario_id,
          upsell = upsell,
          thumbnail_url_fragment = thumbnail_url_fragment,
          thumbnail_url = thumbnail_url,
          recipient = recipient,
          scenario_title = scenario_title,
          flattenings = flattenings,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Nested messages and each flattening are passed through their own adapters' redact, and
      // preserved unknown bytes are discarded. The scalar and string fields of this message are
      // copied unchanged.
      override fun redact(`value`: SharedItemResponse): SharedItemResponse = value.copy(
        thumbnail_url_fragment = value.thumbnail_url_fragment?.let(UrlFragment.ADAPTER::redact),
        recipient = value.recipient?.let(RecipientSummary.ADAPTER::redact),
        flattenings = value.flattenings.redactElements(Flattening.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialization version for the Java-serializable message type.
    private const val serialVersionUID: Long = 0L
  }
}
