/*
 * Defines the protobuf response to a file upload, carrying a status, a text message, an optional
 * File and optional S3MultiParts, for use with the Wire library. ADAPTER converts instances to and
 * from proto3 wire bytes, and it skips fields that hold their default value. Bytes under tags it
 * does not recognize are kept in unknownFields and written back out on encode. Decoding an
 * unrecognized status number also lands in unknownFields. redact drops the unknown bytes and
 * passes the nested messages to their own adapters' redact.
 */
package ugm.sdk.pnp.file.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import ugm.sdk.pnp.file.v1.UploadFileResponse.Status.SUCCESS

/**
 * Each constructor default equals the proto3 identity value, so an instance built with no
 * arguments encodes to zero bytes. OMIT_IDENTITY marks these fields to be left off the wire when
 * they hold that value.
 */
public class UploadFileResponse(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.file.v1.UploadFileResponse${'$'}Status#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val status: Status = Status.SUCCESS,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val message: String = "",
  @field:WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.file.v1.File#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "file",
  )
  public val file_: File? = null,
  @field:WireField(
    tag = 4,
    adapter = "ugm.sdk.pnp.file.v1.S3MultiParts#ADAPTER",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "multiParts",
  )
  public val multi_parts: S3MultiParts? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UploadFileResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so callers must use copy to derive a changed instance.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UploadFileResponse) return false
    // unknownFields takes part in equality, so two responses that differ only in bytes this schema
    // cannot read are not equal.
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (message != other.message) return false
    if (file_ != other.file_) return false
    if (multi_parts != other.multi_parts) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hashCode field inherited from Message caches the result, and 0 means not yet computed. A
    // sum that really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + (file_?.hashCode() ?: 0)
      result = result * 37 + (multi_parts?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """status=$status"""
    // The message text goes through sanitize before it is embedded. The null nested messages are
    // left out entirely rather than printed as null.
    result += """message=${sanitize(message)}"""
    if (file_ != null) result += """file_=$file_"""
    if (multi_parts != null) result += """multi_parts=$multi_parts"""
    return result.joinToString(prefix = "UploadFileResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    status: Status = this.status,
    message: String = this.message,
    file_: File? = this.file_,
    multi_parts: S3MultiParts? = this.multi_parts,
    unknownFields: ByteString = this.unknownFields,
  ): UploadFileResponse = UploadFileResponse(status, message, file_, multi_parts, unknownFields)

  /**
   * Each constant's value is the number written on the wire for tag 1.
   */
  public enum class Status(
    override val `value`: Int,
  ) : WireEnum {
    SUCCESS(0),
    FAILED(1),
    IN_PROGRESS(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
        Status::class, 
        Syntax.PROTO_3,
        SUCCESS
      ) {
        // fromValue returns null for an unrecognized number, and EnumAdapter then throws
        // EnumConstantNotFoundException, which decode catches.
        public override fun fromValue(`value`: Int): Status? = Status.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Status? = when (value) {
        0 -> SUCCESS
        1 -> FAILED
        2 -> IN_PROGRESS
        else -> null
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<UploadFileResponse> = object : ProtoAdapter<UploadFileResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UploadFileResponse::class, 
      "type.googleapis.com/pnp.file.v1.UploadFileResponse", 
      PROTO_3, 
      null, 
      "pnp/file/v1/file.proto"
    ) {
      public override fun encodedSize(`value`: UploadFileResponse): Int {
        var size = value.unknownFields.size
        // For example, status FAILED adds one key byte for tag 1 plus one varint byte for the
        // value 1, which is 2 bytes. SUCCESS adds nothing because it is never written.
        if (value.status != SUCCESS) size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        if (value.file_ != null) size += File.ADAPTER.encodedSizeWithTag(3, value.file_)
        if (value.multi_parts != null) size += S3MultiParts.ADAPTER.encodedSizeWithTag(4,
            value.multi_parts)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UploadFileResponse): Unit {
        if (value.status != SUCCESS) Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        // The checks here must match encodedSize exactly. If they differed, the length prefix
        // written for an enclosing message would not fit the bytes actually produced.
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.file_ != null) File.ADAPTER.encodeWithTag(writer, 3, value.file_)
        if (value.multi_parts != null) S3MultiParts.ADAPTER.encodeWithTag(writer, 4,
            value.multi_parts)
        // Unknown bytes go last, after every known field.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from back to front, so the steps run in reverse order.
      // The bytes come out in the same order as the forward encode: tags 1 to 4, then
      // unknownFields.
      public override fun encode(writer: ReverseProtoWriter, `value`: UploadFileResponse): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.multi_parts != null) S3MultiParts.ADAPTER.encodeWithTag(writer, 4,
            value.multi_parts)
        if (value.file_ != null) File.ADAPTER.encodeWithTag(writer, 3, value.file_)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.status != SUCCESS) Status.ADAPTER.encodeWithTag(writer, 1, value.status)
      }

      public override fun decode(reader: ProtoReader): UploadFileResponse {
        // Any tag missing from the input keeps these defaults, matching the constructor defaults.
        var status: Status = SUCCESS
        var message: String = ""
        var file_: File? = null
        var multi_parts: S3MultiParts? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For example, a status of 7 makes fromValue return null. The number 7 is then kept as
            // a varint unknown field under tag 1, status keeps its previous value, and re-encoding
            // writes the 7 back out.
            1 -> try {
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag appears more than once, the last occurrence wins. Nested messages are not
            // merged across occurrences.
            2 -> message = ProtoAdapter.STRING.decode(reader)
            3 -> file_ = File.ADAPTER.decode(reader)
            4 -> multi_parts = S3MultiParts.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UploadFileResponse(
          status = status,
          message = message,
          file_ = file_,
          multi_parts = multi_parts,
          unknownFields = unknownFields
        )
      }

      // The status and message pass through unchanged, while unknown bytes are discarded because
      // the adapter cannot tell whether they hold sensitive data.
      public override fun redact(`value`: UploadFileResponse): UploadFileResponse = value.copy(
        file_ = value.file_?.let(File.ADAPTER::redact),
        multi_parts = value.multi_parts?.let(S3MultiParts.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
