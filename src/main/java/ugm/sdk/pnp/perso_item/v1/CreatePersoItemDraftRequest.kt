/*
 * Models a proto3 request to create a draft item. It holds a scenario id, a string-to-string data
 * map, a locale and an optional idempotency key, plus unrecognized bytes. The companion ADAPTER
 * converts between instances and wire bytes. encodedSize, both encode methods and decode must use
 * the same tags 1 to 4 and the same skip rules, or sizes and round trips stop matching. The map is
 * copied at construction, so later changes to the caller's map do not reach the message. Equality
 * and the cached hashCode cover every field, including the unknown bytes.
 */
package ugm.sdk.pnp.perso_item.v1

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
 * scenario_id and locale are OMIT_IDENTITY, so 0 and "" are never written. idempotency_key has no
 * such label: null means absent, while "" is still sent.
 */
public class CreatePersoItemDraftRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    jsonName = "scenarioId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val scenario_id: Int = 0,
  data_: Map<String, String> = emptyMap(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val locale: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "idempotencyKey",
    schemaIndex = 3,
  )
  public val idempotency_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreatePersoItemDraftRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "data",
    schemaIndex = 1,
  )
  /**
   * Copies the argument into an unchangeable map, which lets decode hand over its own mutable map
   * without the message sharing it.
   */
  public val data_: Map<String, String> = immutableCopyOf("data_", data_)

  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePersoItemDraftRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (scenario_id != other.scenario_id) return false
    if (data_ != other.data_) return false
    if (locale != other.locale) return false
    if (idempotency_key != other.idempotency_key) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scenario_id.hashCode()
      result = result * 37 + data_.hashCode()
      result = result * 37 + locale.hashCode()
      // Each field is folded in with multiplier 37, and a null idempotency_key contributes 0.
      result = result * 37 + (idempotency_key?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // scenario_id and locale always print, even at their defaults, while an empty map or a null
    // key is omitted; the strings pass through sanitize.
    result += """scenario_id=$scenario_id"""
    if (data_.isNotEmpty()) result += """data_=$data_"""
    result += """locale=${sanitize(locale)}"""
    if (idempotency_key != null) result += """idempotency_key=${sanitize(idempotency_key)}"""
    return result.joinToString(prefix = "CreatePersoItemDraftRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    scenario_id: Int = this.scenario_id,
    data_: Map<String, String> = this.data_,
    locale: String = this.locale,
    idempotency_key: String? = this.idempotency_key,
    unknownFields: ByteString = this.unknownFields,
  ): CreatePersoItemDraftRequest = CreatePersoItemDraftRequest(scenario_id, data_, locale,
      idempotency_key, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreatePersoItemDraftRequest> = object :
        ProtoAdapter<CreatePersoItemDraftRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreatePersoItemDraftRequest::class, 
      "type.googleapis.com/pnp.perso_item.v1.CreatePersoItemDraftRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item_draft.proto"
    ) {
      // Created on first use; it writes each map entry as its own tag-2 record with a string key
      // and a string value.
      private val dataAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(STRING, STRING)
      }

      override fun encodedSize(value: CreatePersoItemDraftRequest): Int {
        var size = value.unknownFields.size
        // UINT32 uses a varint: for example, scenario_id 300 needs two value bytes plus one tag
        // byte, 3 in total.
        if (value.scenario_id != 0) size += UINT32.encodedSizeWithTag(1, value.scenario_id)
        // No emptiness check is needed because an empty map contributes no entries and so no
        // bytes.
        size += dataAdapter.encodedSizeWithTag(2, value.data_)
        if (value.locale != "") size += STRING.encodedSizeWithTag(3, value.locale)
        // A null key adds 0 bytes, while an empty string still costs 2 bytes: one for the tag 4
        // key and one for the zero length.
        size += STRING.encodedSizeWithTag(4, value.idempotency_key)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CreatePersoItemDraftRequest) {
        if (value.scenario_id != 0) UINT32.encodeWithTag(writer, 1, value.scenario_id)
        dataAdapter.encodeWithTag(writer, 2, value.data_)
        if (value.locale != "") STRING.encodeWithTag(writer, 3, value.locale)
        STRING.encodeWithTag(writer, 4, value.idempotency_key)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are handed over from last to first, with the unknown bytes first, so the final
      // output reads tags 1 to 4 followed by the unknown bytes, the same as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: CreatePersoItemDraftRequest) {
        writer.writeBytes(value.unknownFields)
        STRING.encodeWithTag(writer, 4, value.idempotency_key)
        if (value.locale != "") STRING.encodeWithTag(writer, 3, value.locale)
        dataAdapter.encodeWithTag(writer, 2, value.data_)
        if (value.scenario_id != 0) UINT32.encodeWithTag(writer, 1, value.scenario_id)
      }

      override fun decode(reader: ProtoReader): CreatePersoItemDraftRequest {
        var scenario_id: Int = 0
        // Entries accumulate across repeated tag-2 records, and a later entry with the same key
        // overwrites an earlier one.
        val data_ = mutableMapOf<String, String>()
        var locale: String = ""
        var idempotency_key: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a scalar tag repeats, the last value read wins.
            1 -> scenario_id = UINT32.decode(reader)
            2 -> data_.putAll(dataAdapter.decode(reader))
            3 -> locale = STRING.decode(reader)
            4 -> idempotency_key = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreatePersoItemDraftRequest(
          scenario_id = scenario_id,
          data_ = data_,
          locale = locale,
          idempotency_key = idempotency_key,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; every declared field, including the data map and
      // idempotency_key, is kept unchanged.
      override fun redact(value: CreatePersoItemDraftRequest): CreatePersoItemDraftRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
