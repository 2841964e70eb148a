/*
 * Holds the proto3 answer to whether an email is registered and turns it into protobuf bytes and
 * back through the companion ADAPTER, which the Message base receives in the constructor. Only tag
 * 1 is known: it is left off the wire when false, and any other tag read in decode is kept as raw
 * unknownFields and written after it. equals, hashCode and copy all include unknownFields.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The response message containing the result of checking if an email is registered.
 */
public class CheckEmailRegisteredResponse(
  /**
   * A boolean flag indicating whether the email is registered (true) or not (false).
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val registered: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckEmailRegisteredResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckEmailRegisteredResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (registered != other.registered) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode starts at 0 and caches the result; with unknown bytes hashing to u, true
    // gives u*37+1231 and false gives u*37+1237, and a result of exactly 0 is recomputed on every
    // call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + registered.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """registered=$registered"""
    return result.joinToString(prefix = "CheckEmailRegisteredResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(registered: Boolean = this.registered, unknownFields: ByteString =
      this.unknownFields): CheckEmailRegisteredResponse = CheckEmailRegisteredResponse(registered,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CheckEmailRegisteredResponse> = object :
        ProtoAdapter<CheckEmailRegisteredResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckEmailRegisteredResponse::class, 
      "type.googleapis.com/pnp.user.v1.CheckEmailRegisteredResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/user/v1/user.proto"
    ) {
      // With registered=true and no unknown bytes this returns 2, one tag byte plus one value
      // byte; false adds nothing because it is never written.
      override fun encodedSize(`value`: CheckEmailRegisteredResponse): Int {
        var size = value.unknownFields.size
        if (value.registered != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.registered)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CheckEmailRegisteredResponse): Unit {
        if (value.registered != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.registered)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer back to front, so writing unknown fields first still
      // places them after field 1, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CheckEmailRegisteredResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.registered != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.registered)
      }

      override fun decode(reader: ProtoReader): CheckEmailRegisteredResponse {
        var registered: Boolean = false
        // A repeated tag 1 overwrites the earlier value, so the last one wins; a missing tag
        // leaves false.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> registered = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckEmailRegisteredResponse(
          registered = registered,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; the flag is kept unchanged.
      override fun redact(`value`: CheckEmailRegisteredResponse): CheckEmailRegisteredResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
