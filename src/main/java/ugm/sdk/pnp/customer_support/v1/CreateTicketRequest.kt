/*
 * Holds a ticket-creation request of four string fields and turns it into protobuf bytes and back
 * through the companion ADAPTER. category, user_input and system_input follow proto3 identity
 * rules: an empty string is their default and is never written. idempotency_key is nullable
 * instead, so absence (null) and an empty key stay distinct. Bytes under tags the decoder does not
 * recognise are kept in unknownFields and written back out on encode, so a decode-then-encode
 * round trip keeps them. Instances are immutable; copy makes a changed instance, and equals and
 * hashCode also take unknownFields into account.
 */
package ugm.sdk.pnp.customer_support.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class CreateTicketRequest(
  category: String = "",
  user_input: String = "",
  system_input: String = "",
  idempotency_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateTicketRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means the field is skipped on the wire when it equals "", which is why the
   * adapter below checks for "" before writing.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val category: String = category

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userInput",
    schemaIndex = 1,
  )
  public val user_input: String = user_input

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "systemInput",
    schemaIndex = 2,
  )
  public val system_input: String = system_input

  /**
   * With no OMIT_IDENTITY label this field has explicit presence: null is not written, but "" is
   * written as key plus zero length (2 bytes).
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "idempotencyKey",
    schemaIndex = 3,
  )
  public val idempotency_key: String? = idempotency_key

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; Kotlin callers change a message through copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateTicketRequest) return false
    // Two requests with the same known fields but different unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (category != other.category) return false
    if (user_input != other.user_input) return false
    if (system_input != other.system_input) return false
    if (idempotency_key != other.idempotency_key) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field with 0 meaning "not computed", so a hash
    // that really comes out as 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + category.hashCode()
      result = result * 37 + user_input.hashCode()
      result = result * 37 + system_input.hashCode()
      result = result * 37 + idempotency_key.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """category=${sanitize(category)}"""
    result += """user_input=${sanitize(user_input)}"""
    result += """system_input=${sanitize(system_input)}"""
    // Empty strings still print as field=, but a null key is left out entirely; unknownFields
    // never appear.
    if (idempotency_key != null) result += """idempotency_key=${sanitize(idempotency_key)}"""
    return result.joinToString(prefix = "CreateTicketRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    category: String = this.category,
    user_input: String = this.user_input,
    system_input: String = this.system_input,
    idempotency_key: String? = this.idempotency_key,
    unknownFields: ByteString = this.unknownFields,
  ): CreateTicketRequest = CreateTicketRequest(category, user_input, system_input, idempotency_key,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateTicketRequest> = object :
        ProtoAdapter<CreateTicketRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateTicketRequest::class, 
      "type.googleapis.com/pnp.customer_support.v1.CreateTicketRequest", 
      Syntax.PROTO_3, 
      null, 
      "pnp/customer_support/v1/reporting.proto"
    ) {
      // Must add up to exactly what encode writes, field for field, or the length prefix will not
      // match the bytes that follow it.
      override fun encodedSize(value: CreateTicketRequest): Int {
        var size = value.unknownFields.size
        if (value.category != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.category)
        if (value.user_input != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.user_input)
        if (value.system_input != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.system_input)
        // No null check here because the STRING adapter counts a null value as 0 bytes and
        // encodeWithTag writes nothing for it.
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.idempotency_key)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CreateTicketRequest) {
        if (value.category != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category)
        if (value.user_input != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_input)
        if (value.system_input != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.system_input)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.idempotency_key)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in descending tag order and
      // unknownFields first; the final bytes come out in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CreateTicketRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.idempotency_key)
        if (value.system_input != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.system_input)
        if (value.user_input != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_input)
        if (value.category != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category)
      }

      override fun decode(reader: ProtoReader): CreateTicketRequest {
        var category: String = ""
        var user_input: String = ""
        var system_input: String = ""
        var idempotency_key: String? = null
        // Fields missing from the input keep the defaults above; a tag seen twice keeps its last
        // value; any other tag is stored raw in the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> category = ProtoAdapter.STRING.decode(reader)
            2 -> user_input = ProtoAdapter.STRING.decode(reader)
            3 -> system_input = ProtoAdapter.STRING.decode(reader)
            4 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateTicketRequest(
          category = category,
          user_input = user_input,
          system_input = system_input,
          idempotency_key = idempotency_key,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; no field here is marked for redaction, so all four
      // strings, idempotency_key included, are kept.
      override fun redact(value: CreateTicketRequest): CreateTicketRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
