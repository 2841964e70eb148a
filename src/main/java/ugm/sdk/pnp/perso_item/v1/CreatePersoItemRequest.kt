/*
 * Holds an immutable proto3 request made of a scenario id, a string-to-string map and a locale,
 * and its ProtoAdapter turns it into protobuf bytes and back. On the wire, each map entry is its
 * own tag-2 record, produced and read by a lazily built map adapter. Decoding merges every tag-2
 * record into one map. Scalar fields at their default are skipped, while unrecognised tags are
 * kept in unknownFields and written out again after the known fields.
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
 * The data_ constructor parameter is not itself the stored property; the class body declares the
 * property and fills it from this argument.
 */
public class CreatePersoItemRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    jsonName = "scenarioId",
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
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreatePersoItemRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "data",
    schemaIndex = 1,
  )
  /**
   * The map handed in is stored through immutableCopyOf rather than kept as the caller's
   * reference, and declaredName keeps the proto field name "data" while the property carries a
   * trailing underscore.
   */
  public val data_: Map<String, String> = immutableCopyOf("data_", data_)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and is hidden from Kotlin callers, so changed instances must be made through
   * copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Map comparison matches entries regardless of insertion order, and differing unknownFields
   * alone make two messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePersoItemRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (scenario_id != other.scenario_id) return false
    if (data_ != other.data_) return false
    if (locale != other.locale) return false
    return true
  }

  /**
   * The hash is cached with 0 meaning "not computed", so a true hash of 0 is recomputed on every
   * call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scenario_id.hashCode()
      result = result * 37 + data_.hashCode()
      result = result * 37 + locale.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The map is shown only when it has entries, and its keys and values are printed without
   * sanitize, unlike locale.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """scenario_id=$scenario_id"""
    if (data_.isNotEmpty()) result += """data_=$data_"""
    result += """locale=${sanitize(locale)}"""
    return result.joinToString(prefix = "CreatePersoItemRequest{", separator = ", ", postfix = "}")
  }

  /**
   * The chosen map goes back through the constructor, so the new instance stores it through
   * immutableCopyOf as well.
   */
  public fun copy(
    scenario_id: Int = this.scenario_id,
    data_: Map<String, String> = this.data_,
    locale: String = this.locale,
    unknownFields: ByteString = this.unknownFields,
  ): CreatePersoItemRequest = CreatePersoItemRequest(scenario_id, data_, locale, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreatePersoItemRequest> = object :
        ProtoAdapter<CreatePersoItemRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreatePersoItemRequest::class, 
      "type.googleapis.com/pnp.perso_item.v1.CreatePersoItemRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      // The map adapter is built on first use by any adapter method and then reused.
      private val dataAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      // The map has no default check because the map adapter sizes each entry as a separate tag-2
      // record, so an empty map adds nothing.
      override fun encodedSize(value: CreatePersoItemRequest): Int {
        var size = value.unknownFields.size
        if (value.scenario_id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
            value.scenario_id)
        size += dataAdapter.encodedSizeWithTag(2, value.data_)
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.locale)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CreatePersoItemRequest) {
        if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.scenario_id)
        dataAdapter.encodeWithTag(writer, 2, value.data_)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.locale)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the fields are written in the
      // opposite order to give the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CreatePersoItemRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.locale)
        dataAdapter.encodeWithTag(writer, 2, value.data_)
        if (value.scenario_id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.scenario_id)
      }

      // Each tag-2 record carries one entry, and putAll merges it into the accumulating map, so
      // with ("a","1") then ("a","2") the result holds a=2.
      override fun decode(reader: ProtoReader): CreatePersoItemRequest {
        var scenario_id: Int = 0
        val data_ = mutableMapOf<String, String>()
        var locale: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> scenario_id = ProtoAdapter.UINT32.decode(reader)
            2 -> data_.putAll(dataAdapter.decode(reader))
            3 -> locale = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreatePersoItemRequest(
          scenario_id = scenario_id,
          data_ = data_,
          locale = locale,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields, so the scenario id, the map and the locale stay as they are.
      override fun redact(value: CreatePersoItemRequest): CreatePersoItemRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
