/*
 * Defines a proto3 response message with five scalar fields and a repeated nested Journey message,
 * each type pairing an immutable value class with a ProtoAdapter in its companion. Decoding reads
 * tags in any order into local defaults and builds the object once at the end. Encoding skips any
 * scalar equal to its default (false or 0). Unknown fields are written last by the forward writer
 * and first by the reverse writer, so both yield the same byte order. The hash code is cached
 * after the first call, and redact keeps the scalars while clearing unknown fields and redacting
 * each nested journey.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Every scalar uses OMIT_IDENTITY, so false or 0 cannot be told apart from an absent field once on
 * the wire. The two counts are UINT32 values held in a signed Int.
 */
class GetJourneyStateResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "hasAccess",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val has_access: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "hasRecipient",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val has_recipient: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "hasVideo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val has_video: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "journeyRecipientCount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val journey_recipient_count: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "maxJourneyRecipients",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val max_journey_recipients: Int = 0,
  journeys: List<Journey> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetJourneyStateResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than the constructor so the incoming list passes through
   * immutableCopyOf before it is stored. equals, hashCode, toString and both adapters all read
   * this stored list.
   */
  @field:WireField(
    tag = 6,
    adapter = "ugm.sdk.pnp.journey.v1.GetJourneyStateResponse${'$'}Journey#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 5,
  )
  public val journeys: List<Journey> = immutableCopyOf("journeys", journeys)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws; create or change instances with the constructor
   * or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields are compared first, so two messages with identical known fields still differ if
   * they carry different unrecognised bytes. The journeys list is compared element by element
   * through Journey.equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetJourneyStateResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (has_access != other.has_access) return false
    if (has_recipient != other.has_recipient) return false
    if (has_video != other.has_video) return false
    if (journey_recipient_count != other.journey_recipient_count) return false
    if (max_journey_recipients != other.max_journey_recipients) return false
    if (journeys != other.journeys) return false
    return true
  }

  /**
   * The inherited hashCode field starts at 0 and caches the result. A computed value of exactly 0
   * is therefore recomputed on every call. It combines the same fields that equals compares, with
   * a multiplier of 37, so the two stay consistent.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + has_access.hashCode()
      result = result * 37 + has_recipient.hashCode()
      result = result * 37 + has_video.hashCode()
      result = result * 37 + journey_recipient_count.hashCode()
      result = result * 37 + max_journey_recipients.hashCode()
      result = result * 37 + journeys.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Scalars are always printed, even at their defaults, and journeys only when non-empty. For
   * example: GetJourneyStateResponse{has_access=true, has_recipient=false, has_video=false,
   * journey_recipient_count=0, max_journey_recipients=3}. Unknown fields are never shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """has_access=$has_access"""
    result += """has_recipient=$has_recipient"""
    result += """has_video=$has_video"""
    result += """journey_recipient_count=$journey_recipient_count"""
    result += """max_journey_recipients=$max_journey_recipients"""
    if (journeys.isNotEmpty()) result += """journeys=$journeys"""
    return result.joinToString(prefix = "GetJourneyStateResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so the journeys list is wrapped again by immutableCopyOf.
   * unknownFields carries over unless it is replaced, which lets redact blank it.
   */
  public fun copy(
    has_access: Boolean = this.has_access,
    has_recipient: Boolean = this.has_recipient,
    has_video: Boolean = this.has_video,
    journey_recipient_count: Int = this.journey_recipient_count,
    max_journey_recipients: Int = this.max_journey_recipients,
    journeys: List<Journey> = this.journeys,
    unknownFields: ByteString = this.unknownFields,
  ): GetJourneyStateResponse = GetJourneyStateResponse(has_access, has_recipient, has_video,
      journey_recipient_count, max_journey_recipients, journeys, unknownFields)

  /**
   * A null journey_info means tag 1 was absent. Recipient ids are unsigned 32-bit values stored as
   * Int.
   */
  public class Journey(
    @field:WireField(
      tag = 1,
      adapter = "ugm.sdk.pnp.journey.v1.JourneyInfo#ADAPTER",
      jsonName = "journeyInfo",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val journey_info: JourneyInfo? = null,
    recipient_ids: List<Int> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Journey, Nothing>(ADAPTER, unknownFields) {
    // The PACKED label writes all ids as one length-delimited field 2 instead of one tag per id.
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      jsonName = "recipientIds",
      label = WireField.Label.PACKED,
      schemaIndex = 1,
    )
    public val recipient_ids: List<Int> = immutableCopyOf("recipient_ids", recipient_ids)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // journey_info is compared with JourneyInfo.equals, and null matches only null.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Journey) return false
      if (unknownFields != other.unknownFields) return false
      if (journey_info != other.journey_info) return false
      if (recipient_ids != other.recipient_ids) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // A null journey_info contributes 0 to the hash.
        result = result * 37 + (journey_info?.hashCode() ?: 0)
        result = result * 37 + recipient_ids.hashCode()
        hashCode = result
      }
      return result
    }

    // Absent or empty parts are omitted, so a default Journey prints as Journey{}.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (journey_info != null) result += """journey_info=$journey_info"""
      if (recipient_ids.isNotEmpty()) result += """recipient_ids=$recipient_ids"""
      return result.joinToString(prefix = "Journey{", separator = ", ", postfix = "}")
    }

    public fun copy(
      journey_info: JourneyInfo? = this.journey_info,
      recipient_ids: List<Int> = this.recipient_ids,
      unknownFields: ByteString = this.unknownFields,
    ): Journey = Journey(journey_info, recipient_ids, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Journey> = object : ProtoAdapter<Journey>(
        FieldEncoding.LENGTH_DELIMITED, 
        Journey::class, 
        "type.googleapis.com/pnp.journey.v1.GetJourneyStateResponse.Journey", 
        Syntax.PROTO_3, 
        null, 
        "pnp/journey/v1/journey.proto"
      ) {
        // Must agree byte for byte with both encode methods. It counts field 1 only when non-null,
        // field 2 through the packed adapter (which adds nothing for an empty list) and the raw
        // unknown-field bytes.
        public override fun encodedSize(value: Journey): Int {
          var size = value.unknownFields.size
          if (value.journey_info != null) size += JourneyInfo.ADAPTER.encodedSizeWithTag(1,
              value.journey_info)
          size += UINT32.asPacked().encodedSizeWithTag(2, value.recipient_ids)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Journey) {
          if (value.journey_info != null) JourneyInfo.ADAPTER.encodeWithTag(writer, 1,
              value.journey_info)
          UINT32.asPacked().encodeWithTag(writer, 2, value.recipient_ids)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so fields are written in the opposite
        // order to the forward encode. The bytes still read 1, 2, then unknown fields.
        public override fun encode(writer: ReverseProtoWriter, `value`: Journey) {
          writer.writeBytes(value.unknownFields)
          UINT32.asPacked().encodeWithTag(writer, 2, value.recipient_ids)
          if (value.journey_info != null) JourneyInfo.ADAPTER.encodeWithTag(writer, 1,
              value.journey_info)
        }

        // If tag 2 arrives packed, the reader calls the lambda once per id. For example, ids 5 and
        // 7 in one packed field give the list [5, 7]. A repeated tag 1 keeps only the last
        // JourneyInfo.
        public override fun decode(reader: ProtoReader): Journey {
          var journey_info: JourneyInfo? = null
          val recipient_ids = mutableListOf<Int>()
          // forEachTag returns the bytes of every tag routed to readUnknownField, so they can be
          // re-emitted on encode.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> journey_info = JourneyInfo.ADAPTER.decode(reader)
              2 -> recipient_ids.add(UINT32.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Journey(
            journey_info = journey_info,
            recipient_ids = recipient_ids,
            unknownFields = unknownFields
          )
        }

        // Only journey_info, through its own adapter, and the unknown fields are affected;
        // recipient_ids is kept unchanged.
        public override fun redact(`value`: Journey): Journey = value.copy(
          journey_info = value.journey_info?.let(JourneyInfo.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetJourneyStateResponse> = object :
        ProtoAdapter<GetJourneyStateResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetJourneyStateResponse::class, 
      "type.googleapis.com/pnp.journey.v1.GetJourneyStateResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/journey/v1/journey.proto"
    ) {
      // Each scalar is counted only when it is not the default, matching the skips in both encode
      // methods. For example, has_access=true adds 2 bytes (tag plus value), and
      // journey_recipient_count=300 adds 3 (one tag byte plus two varint bytes).
      public override fun encodedSize(value: GetJourneyStateResponse): Int {
        var size = value.unknownFields.size
        if (value.has_access) size += BOOL.encodedSizeWithTag(1, value.has_access)
        if (value.has_recipient) size += BOOL.encodedSizeWithTag(2, value.has_recipient)
        if (value.has_video) size += BOOL.encodedSizeWithTag(3, value.has_video)
        if (value.journey_recipient_count != 0) size += UINT32.encodedSizeWithTag(4,
            value.journey_recipient_count)
        if (value.max_journey_recipients != 0) size += UINT32.encodedSizeWithTag(5,
            value.max_journey_recipients)
        // asRepeated sizes each Journey as its own length-delimited field 6, including each
        // element's length prefix; an empty list adds nothing.
        size += Journey.ADAPTER.asRepeated().encodedSizeWithTag(6, value.journeys)
        return size
      }

      // Fields are written in ascending tag order, with any preserved unknown bytes appended after
      // all known fields.
      public override fun encode(writer: ProtoWriter, `value`: GetJourneyStateResponse) {
        if (value.has_access) BOOL.encodeWithTag(writer, 1, value.has_access)
        if (value.has_recipient) BOOL.encodeWithTag(writer, 2, value.has_recipient)
        if (value.has_video) BOOL.encodeWithTag(writer, 3, value.has_video)
        if (value.journey_recipient_count != 0) UINT32.encodeWithTag(writer, 4,
            value.journey_recipient_count)
        if (value.max_journey_recipients != 0) UINT32.encodeWithTag(writer, 5,
            value.max_journey_recipients)
        Journey.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.journeys)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode in reverse order because this writer prepends. Any change to
      // one encode method must be made in the other and in encodedSize.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetJourneyStateResponse) {
        writer.writeBytes(value.unknownFields)
        Journey.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.journeys)
        if (value.max_journey_recipients != 0) UINT32.encodeWithTag(writer, 5,
            value.max_journey_recipients)
        if (value.journey_recipient_count != 0) UINT32.encodeWithTag(writer, 4,
            value.journey_recipient_count)
        if (value.has_video) BOOL.encodeWithTag(writer, 3, value.has_video)
        if (value.has_recipient) BOOL.encodeWithTag(writer, 2, value.has_recipient)
        if (value.has_access) BOOL.encodeWithTag(writer, 1, value.has_access)
      }

      // Locals start at proto3 defaults, so missing tags yield false or 0. A repeated scalar tag
      // keeps its last value, and each tag 6 appends one Journey in wire order.
      public override fun decode(reader: ProtoReader): GetJourneyStateResponse {
        var has_access: Boolean = false
        var has_recipient: Boolean = false
        var has_video: Boolean = false
        var journey_recipient_count: Int = 0
        var max_journey_recipients: Int = 0
        val journeys = mutableListOf<Journey>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> has_access = BOOL.decode(reader)
            2 -> has_recipient = BOOL.decode(reader)
            3 -> has_video = BOOL.decode(reader)
            // A UINT32 above Int.MAX_VALUE arrives as a negative Int; for example, 4294967295
            // decodes as -1.
            4 -> journey_recipient_count = UINT32.decode(reader)
            5 -> max_journey_recipients = UINT32.decode(reader)
            6 -> journeys.add(Journey.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetJourneyStateResponse(
          has_access = has_access,
          has_recipient = has_recipient,
          has_video = has_video,
          journey_recipient_count = journey_recipient_count,
          max_journey_recipients = max_journey_recipients,
          journeys = journeys,
          unknownFields = unknownFields
        )
      }

      // Every scalar is kept. Each journey is redacted through Journey.ADAPTER, and the unknown
      // fields are dropped.
      public override fun redact(`value`: GetJourneyStateResponse): GetJourneyStateResponse =
          value.copy(
        journeys = value.journeys.redactElements(Journey.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
