/*
 * Holds an immutable proto3 request carrying one theme string and a list of filter ids, together
 * with the ADAPTER that sizes, encodes, decodes and redacts it. Instances come from the
 * constructor, from copy or from ADAPTER.decode. The field checks in encodedSize and in both
 * encode methods must stay in step, because the byte counts must match what is written. Tags the
 * decoder does not recognize are kept in unknownFields, so encoding the message again writes them
 * back out.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Because theme is OMIT_IDENTITY, an empty string is never written to the wire, and a missing tag
 * 1 decodes back to "".
 */
class GetThemeFolderDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val theme: String = "",
  filter_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetThemeFolderDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "filterIds",
    schemaIndex = 1,
  )
  /**
   * The list is kept as an immutable copy, so later changes to the caller's list, such as the
   * mutable list built in decode, do not reach this message.
   */
  @JvmField
  val filter_ids: List<String> = immutableCopyOf("filter_ids", filter_ids)

  /**
   * This always throws; build changed values with copy instead.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing =
      throw java.lang.AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes count toward equality, so two requests with the same theme and ids but different
   * unknownFields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetThemeFolderDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (theme != other.theme) return false
    if (filter_ids != other.filter_ids) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a message
   * whose hash really is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + theme.hashCode()
      result = result * 37 + filter_ids.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The theme is always printed, even when empty, while filter_ids is printed only when the list
   * is non-empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """theme=${sanitize(theme)}"""
    if (filter_ids.isNotEmpty()) result += """filter_ids=${sanitize(filter_ids)}"""
    return result.joinToString(prefix = "GetThemeFolderDetailsRequest{", separator = ", ", postfix =
        "}")
  }

  fun copy(theme: String = this.theme, filter_ids: List<String> = this.filter_ids, unknownFields:
      ByteString = this.unknownFields): GetThemeFolderDetailsRequest =
      GetThemeFolderDetailsRequest(theme, filter_ids, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetThemeFolderDetailsRequest> = object :
        ProtoAdapter<GetThemeFolderDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetThemeFolderDetailsRequest::class, 
      "type.googleapis.com/pnp.catalog.v1.GetThemeFolderDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/catalog/v1/catalog.proto"
    ) {
      override fun encodedSize(value: GetThemeFolderDetailsRequest): Int {
        var size = value.unknownFields.size
        // The empty-theme check here must match encode, or the reported size would disagree with
        // the bytes actually written.
        if (value.theme != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.theme)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.filter_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetThemeFolderDetailsRequest) {
        if (value.theme != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.theme)
        // Each id is written as its own tag-2 string, so an empty list adds nothing.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.filter_ids)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so these steps run in the opposite
      // order to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetThemeFolderDetailsRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.filter_ids)
        if (value.theme != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.theme)
      }

      // If tag 1 appears twice, the last value wins; each tag 2 appends one id, so ids keep their
      // wire order.
      override fun decode(reader: ProtoReader): GetThemeFolderDetailsRequest {
        var theme: String = ""
        val filter_ids = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> theme = ProtoAdapter.STRING.decode(reader)
            2 -> filter_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetThemeFolderDetailsRequest(
          theme = theme,
          filter_ids = filter_ids,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only unknownFields; the theme and the ids pass through unchanged.
      override fun redact(value: GetThemeFolderDetailsRequest): GetThemeFolderDetailsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
