/*
 * Models a request that carries an unsigned 32-bit id and a string token, with the companion
 * ADAPTER converting it to and from protobuf bytes. Both fields are proto3 scalars: a zero id or
 * an empty token is never written, and decoding leaves a missing field at that default. As a
 * result, a missing field cannot be told apart from one set to its default. equals and hashCode
 * compare id, token and unknownFields. Unrecognised tags read during decode are kept and written
 * back after the known fields.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

public class GetPersoItemRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPersoItemRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy to get a changed instance.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPersoItemRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (token != other.token) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the base Message, where 0 means not yet computed. The hash starts from
    // unknownFields, then folds in id and then token, multiplying by 37 at each step.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + token.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    // The token is passed through sanitize before it is printed, while id is printed as it is.
    result += """token=${sanitize(token)}"""
    return result.joinToString(prefix = "GetPersoItemRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: Int = this.id,
    token: String = this.token,
    unknownFields: ByteString = this.unknownFields,
  ): GetPersoItemRequest = GetPersoItemRequest(id, token, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetPersoItemRequest> = object :
        ProtoAdapter<GetPersoItemRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPersoItemRequest::class, 
      "type.googleapis.com/pnp.perso_item.v1.GetPersoItemRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      public override fun encodedSize(value: GetPersoItemRequest): Int {
        var size = value.unknownFields.size
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        // An empty token adds nothing. For token "ab", the tagged field takes 4 bytes: one tag
        // byte, one length byte and two characters.
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.token)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetPersoItemRequest) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go to the reverse writer last to first, so the bytes match the forward encode: id,
      // then token, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, value: GetPersoItemRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): GetPersoItemRequest {
        var id: Int = 0
        var token: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            // If tag 2 appears more than once, the last value read wins.
            2 -> token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPersoItemRequest(
          id = id,
          token = token,
          unknownFields = unknownFields
        )
      }

      // The token is kept and only unknown fields are cleared, so a redacted copy still carries
      // the token.
      public override fun redact(value: GetPersoItemRequest): GetPersoItemRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
