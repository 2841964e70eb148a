package ugm.sdk.pnp.form.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Message holding a list of Result entries under field 1. Unknown tags are kept and written back
 * out, and they count in equals.
 */
public class ModerateResponse(
  @field:WireField(
    tag = 1,
    adapter = "ugm.sdk.pnp.form.v1.ModerateResponse${'$'}Result#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val results: List<Result> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ModerateResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ModerateResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (results != other.results) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + results.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Results print through Result.toString, which sanitizes its own strings. An empty list prints
    // as "ModerateResponse{}".
    if (results.isNotEmpty()) result += """results=$results"""
    return result.joinToString(prefix = "ModerateResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(results: List<Result> = this.results, unknownFields: ByteString =
      this.unknownFields): ModerateResponse = ModerateResponse(results, unknownFields)

  /**
   * Entry for field 1. Because of OMIT_IDENTITY, "" and false are never written, and missing
   * fields decode to those defaults. An entry without field 2 therefore reads as is_safe = false.
   */
  public class Result(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val input: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "isSafe",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val is_safe: Boolean = false,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val reason: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Result, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Result) return false
      if (unknownFields != other.unknownFields) return false
      if (input != other.input) return false
      if (is_safe != other.is_safe) return false
      if (reason != other.reason) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + input.hashCode()
        result = result * 37 + is_safe.hashCode()
        result = result * 37 + reason.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Unlike the outer message, every field is printed, defaults included.
      result += """input=${sanitize(input)}"""
      result += """is_safe=$is_safe"""
      result += """reason=${sanitize(reason)}"""
      return result.joinToString(prefix = "Result{", separator = ", ", postfix = "}")
    }

    public fun copy(
      input: String = this.input,
      is_safe: Boolean = this.is_safe,
      reason: String = this.reason,
      unknownFields: ByteString = this.unknownFields,
    ): Result = Result(input, is_safe, reason, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Result> = object : ProtoAdapter<Result>(
        FieldEncoding.LENGTH_DELIMITED, 
        Result::class, 
        "type.googleapis.com/pnp.form.v1.ModerateResponse.Result", 
        PROTO_3, 
        null, 
        "pnp/form/v1/moderation.proto"
      ) {
        // This must match encode field for field. For example, is_safe true adds 2 bytes (tag plus
        // one varint byte), and input "hi" adds 4 bytes.
        override fun encodedSize(`value`: Result): Int {
          var size = value.unknownFields.size
          if (value.input != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.input)
          if (value.is_safe != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_safe)
          if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.reason)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Result) {
          if (value.input != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.input)
          if (value.is_safe != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_safe)
          if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order, unknownFields first, gives the same byte layout as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: Result) {
          writer.writeBytes(value.unknownFields)
          if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason)
          if (value.is_safe != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_safe)
          if (value.input != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.input)
        }

        // Repeated scalar tags overwrite, so the last value read wins. Unrecognised tags go to
        // unknownFields.
        override fun decode(reader: ProtoReader): Result {
          var input: String = ""
          var is_safe: Boolean = false
          var reason: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> input = ProtoAdapter.STRING.decode(reader)
              2 -> is_safe = ProtoAdapter.BOOL.decode(reader)
              3 -> reason = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Result(
            input = input,
            is_safe = is_safe,
            reason = reason,
            unknownFields = unknownFields
          )
        }

        // No field is marked redacted, so only unknownFields is cleared.
        override fun redact(`value`: Result): Result = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ModerateResponse> = object : ProtoAdapter<ModerateResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ModerateResponse::class, 
      "type.googleapis.com/pnp.form.v1.ModerateResponse", 
      PROTO_3, 
      null, 
      "pnp/form/v1/moderation.proto"
    ) {
      override fun encodedSize(`value`: ModerateResponse): Int {
        var size = value.unknownFields.size
        // Each Result is written as its own length-delimited entry under tag 1, so its size prefix
        // is counted along with it.
        size += Result.ADAPTER.asRepeated().encodedSizeWithTag(1, value.results)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ModerateResponse) {
        Result.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ModerateResponse) {
        writer.writeBytes(value.unknownFields)
        Result.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
      }

      override fun decode(reader: ProtoReader): ModerateResponse {
        val results = mutableListOf<Result>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one decoded Result, so wire order is kept in the list.
            1 -> results.add(Result.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ModerateResponse(
          results = results,
          unknownFields = unknownFields
        )
      }

      // Each nested Result goes through its own redact, clearing unknownFields at both levels.
      override fun redact(`value`: ModerateResponse): ModerateResponse = value.copy(
        results = value.results.redactElements(Result.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
