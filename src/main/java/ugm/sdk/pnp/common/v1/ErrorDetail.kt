/*
 * Holds an immutable proto3 error record made of an ErrorCode, a text message and a
 * string-to-string metadata map, together with the ADAPTER that converts it to and from the wire
 * format. Default values (ERROR_CODE_UNSPECIFIED and an empty message) are left off the wire, and
 * the size method uses the same checks as both encode paths. When decoding, an enum number that
 * ErrorCode does not define is not rejected. Instead it is moved into unknownFields, so it
 * survives a decode and re-encode round trip.
 */
package ugm.sdk.pnp.common.v1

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
 * Detailed error information.
 */
class ErrorDetail(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.common.v1.ErrorCode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val code: ErrorCode = ErrorCode.ERROR_CODE_UNSPECIFIED,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  @JvmField
  val message: String = "",
  metadata: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ErrorDetail, Nothing>(ADAPTER, unknownFields) {
  /**
   * Additional context details about the error.
   */
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  /**
   * The map is kept as an immutable copy, so the mutable map filled in decode cannot change this
   * message afterwards.
   */
  @JvmField
  val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

  /**
   * This always throws; use copy to derive changed values.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing =
      throw java.lang.AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is part of equality, so an error holding a preserved unknown enum number differs
   * from an otherwise equal UNSPECIFIED one.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ErrorDetail) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    if (metadata != other.metadata) return false
    return true
  }

  /**
   * The hash is cached in the inherited field, with 0 meaning not yet computed; a message whose
   * hash really is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + metadata.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The message text goes through sanitize, but metadata is printed as the map's own string form,
   * and only when it is non-empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=$code"""
    result += """message=${sanitize(message)}"""
    if (metadata.isNotEmpty()) result += """metadata=$metadata"""
    return result.joinToString(prefix = "ErrorDetail{", separator = ", ", postfix = "}")
  }

  fun copy(
    code: ErrorCode = this.code,
    message: String = this.message,
    metadata: Map<String, String> = this.metadata,
    unknownFields: ByteString = this.unknownFields,
  ): ErrorDetail = ErrorDetail(code, message, metadata, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ErrorDetail> = object : ProtoAdapter<ErrorDetail>(
      FieldEncoding.LENGTH_DELIMITED, 
      ErrorDetail::class, 
      "type.googleapis.com/pnp.common.v1.ErrorDetail", 
      Syntax.PROTO_3, 
      null, 
      "pnp/common/v1/error.proto"
    ) {
      // The map adapter is built lazily on first use and then reused for every size, encode and
      // decode call.
      private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      // The checks here must mirror the encode methods exactly, or the reported length would not
      // match the written bytes.
      override fun encodedSize(value: ErrorDetail): Int {
        var size = value.unknownFields.size
        if (value.code != ErrorCode.ERROR_CODE_UNSPECIFIED) size +=
            ErrorCode.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        // Each map entry is counted as a separate tag-3 record, so an empty map adds nothing.
        size += metadataAdapter.encodedSizeWithTag(3, value.metadata)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ErrorDetail) {
        if (value.code != ErrorCode.ERROR_CODE_UNSPECIFIED) ErrorCode.ADAPTER.encodeWithTag(writer,
            1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        metadataAdapter.encodeWithTag(writer, 3, value.metadata)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer is filled back to front, so unknown bytes go first and tag 1 last,
      // giving the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ErrorDetail) {
        writer.writeBytes(value.unknownFields)
        metadataAdapter.encodeWithTag(writer, 3, value.metadata)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != ErrorCode.ERROR_CODE_UNSPECIFIED) ErrorCode.ADAPTER.encodeWithTag(writer,
            1, value.code)
      }

      override fun decode(reader: ProtoReader): ErrorDetail {
        var code: ErrorCode = ErrorCode.ERROR_CODE_UNSPECIFIED
        var message: String = ""
        val metadata = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For an unknown enum number such as 42, the adapter throws, and code stays
            // UNSPECIFIED. The number is then stored as an unknown varint under tag 1 instead.
            // Since UNSPECIFIED is never encoded, re-encoding writes only the preserved 42, with
            // no duplicate tag 1.
            1 -> try {
              code = ErrorCode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            // Each tag-3 record carries one entry and is merged into the map, so a repeated key
            // keeps the value seen last.
            3 -> metadata.putAll(metadataAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ErrorDetail(
          code = code,
          message = message,
          metadata = metadata,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes; the code, the message and the metadata are kept as
      // they are.
      override fun redact(value: ErrorDetail): ErrorDetail = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
