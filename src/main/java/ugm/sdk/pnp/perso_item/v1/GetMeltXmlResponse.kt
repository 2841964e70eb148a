/*
 * Defines a proto3 response message holding a list of MELT XML strings, the resolution they match,
 * and a map from bundle asset file name to MELT XML, together with the Wire adapter that encodes
 * and decodes it. The constructor stores read-only copies of the list and the map, so the decoder
 * can fill mutable collections and then hand them over. An empty list, an empty map and the
 * UNSPECIFIED resolution write no bytes. Unknown tags and unrecognised resolution numbers are kept
 * in unknownFields for re-encoding.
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

class GetMeltXmlResponse(
  melt_xml: List<String> = emptyList(),
  /**
   * Original resolution of the video asset
   */
  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.perso_item.v1.TargetResolution#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetResolution",
    schemaIndex = 1
  )
  val target_resolution: TargetResolution = TargetResolution.TARGET_RESOLUTION_UNSPECIFIED,
  melt_xml_by_asset: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetMeltXmlResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Melt XMLs that is matching target_resolution resolution
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "meltXml",
    schemaIndex = 0
  )
  /**
   * Holds an immutable copy rather than the caller's list, so later changes to the argument, such
   * as the decoder's mutable list, do not reach the message.
   */
  val melt_xml: List<String> = immutableCopyOf("melt_xml", melt_xml)

  /**
   * Melt XMLs that is matching target_resolution resolution
   * The key is bundle asset file name and the value is melt xml
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "meltXmlByAsset",
    schemaIndex = 2
  )
  /**
   * Copied in the same way as melt_xml, so the message's map stays fixed after construction.
   */
  val melt_xml_by_asset: Map<String, String> = immutableCopyOf("melt_xml_by_asset", melt_xml_by_asset)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The list comparison depends on order, while the map comparison depends only on its entries;
   * unknownFields also take part.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMeltXmlResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (melt_xml != other.melt_xml) return false
    if (target_resolution != other.target_resolution) return false
    if (melt_xml_by_asset != other.melt_xml_by_asset) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited field, with 0 meaning not yet computed, as in the request message;
    // the collections' own hash codes feed the 37-based mix.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + melt_xml.hashCode()
      result = result * 37 + target_resolution.hashCode()
      result = result * 37 + melt_xml_by_asset.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty collections are left out of the text, but target_resolution is always shown; the XML
    // list passes through sanitize before printing.
    if (melt_xml.isNotEmpty()) result += """melt_xml=${sanitize(melt_xml)}"""
    result += """target_resolution=$target_resolution"""
    if (melt_xml_by_asset.isNotEmpty()) result += """melt_xml_by_asset=$melt_xml_by_asset"""
    return result.joinToString(prefix = "GetMeltXmlResponse{", separator = ", ", postfix = "}")
  }

  /**
   * The collections passed back in go through the constructor again, so the copy holds read-only
   * collections like the original.
   */
  fun copy(
    melt_xml: List<String> = this.melt_xml,
    target_resolution: TargetResolution = this.target_resolution,
    melt_xml_by_asset: Map<String, String> = this.melt_xml_by_asset,
    unknownFields: ByteString = this.unknownFields
  ): GetMeltXmlResponse = GetMeltXmlResponse(melt_xml, target_resolution, melt_xml_by_asset,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetMeltXmlResponse> = object : ProtoAdapter<GetMeltXmlResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetMeltXmlResponse::class,
      "type.googleapis.com/pnp.perso_item.v1.GetMeltXmlResponse",
      Syntax.PROTO_3,
      null,
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      // Built on first use; each map entry is encoded as its own nested record under tag 3, with
      // the key as field 1 and the value as field 2.
      private val melt_xml_by_assetAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      override fun encodedSize(value: GetMeltXmlResponse): Int {
        var size = value.unknownFields.size
        // Strings cannot be packed, so each element gets its own tag-1 record; for example, ["a",
        // "bc"] sizes to (1 tag + 1 length + 1) + (1 + 1 + 2) = 7 bytes, and an empty list adds 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.melt_xml)
        if (value.target_resolution !=
            TargetResolution.TARGET_RESOLUTION_UNSPECIFIED)
            size += TargetResolution.ADAPTER.encodedSizeWithTag(2, value.target_resolution)
        // An empty map adds no bytes, which matches encode writing no tag-3 records.
        size += melt_xml_by_assetAdapter.encodedSizeWithTag(3, value.melt_xml_by_asset)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetMeltXmlResponse) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.melt_xml)
        if (value.target_resolution !=
            TargetResolution.TARGET_RESOLUTION_UNSPECIFIED)
            TargetResolution.ADAPTER.encodeWithTag(writer, 2, value.target_resolution)
        melt_xml_by_assetAdapter.encodeWithTag(writer, 3, value.melt_xml_by_asset)
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front, so the unknown bytes go first and field 1 goes last, giving the same
      // byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetMeltXmlResponse) {
        writer.writeBytes(value.unknownFields)
        melt_xml_by_assetAdapter.encodeWithTag(writer, 3, value.melt_xml_by_asset)
        if (value.target_resolution !=
            TargetResolution.TARGET_RESOLUTION_UNSPECIFIED)
            TargetResolution.ADAPTER.encodeWithTag(writer, 2, value.target_resolution)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.melt_xml)
      }

      override fun decode(reader: ProtoReader): GetMeltXmlResponse {
        val melt_xml = mutableListOf<String>()
        var target_resolution: TargetResolution =
            TargetResolution.TARGET_RESOLUTION_UNSPECIFIED
        val melt_xml_by_asset = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record adds one element, so list order follows the order of records on
            // the wire.
            1 -> melt_xml.add(ProtoAdapter.STRING.decode(reader))
            2 -> try {
              target_resolution = TargetResolution.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag-3 record decodes to a single entry; because of putAll, a key that repeats
            // keeps the value from the later record.
            3 -> melt_xml_by_asset.putAll(melt_xml_by_assetAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMeltXmlResponse(
          melt_xml = melt_xml,
          target_resolution = target_resolution,
          melt_xml_by_asset = melt_xml_by_asset,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; the XML strings and the map are kept, since no field is
      // marked for redaction.
      override fun redact(value: GetMeltXmlResponse): GetMeltXmlResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id used by Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
