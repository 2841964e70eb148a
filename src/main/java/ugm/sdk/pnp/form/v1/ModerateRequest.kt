/*
 * Holds a moderation request made of input strings, a locale and moderation type names, and turns
 * it into protobuf bytes and back through the ADAPTER in its companion. The constructor passes
 * ADAPTER and any unknown field bytes to Message. equals and hashCode use every field, including
 * those bytes. Decoding appends each tag 1 and tag 3 value to its list and keeps the last tag 2
 * value. Encoding writes locale only when it is not empty, so an empty locale and a missing one
 * decode to the same request.
 */
package ugm.sdk.pnp.form.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class ModerateRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val inputs: List<String> = emptyList(),
  locale: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "moderationTypes",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  public val moderation_types: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ModerateRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY treats the empty string as unset, so an empty locale is never written to the
   * wire.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val locale: String = locale

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, so a changed request has to come from copy. The HIDDEN level keeps it out
   * of Kotlin callers' reach.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ModerateRequest) return false
    // Unknown field bytes count toward equality, so two requests with the same inputs, locale and
    // types are unequal if their unrecognized data differs.
    if (unknownFields != other.unknownFields) return false
    if (inputs != other.inputs) return false
    if (locale != other.locale) return false
    if (moderation_types != other.moderation_types) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, and a stored 0 means not yet computed.
    // A hash that really is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + inputs.hashCode()
      result = result * 37 + locale.hashCode()
      result = result * 37 + moderation_types.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out of the text, but locale is always shown, even when empty.
    if (inputs.isNotEmpty()) result += """inputs=${sanitize(inputs)}"""
    result += """locale=${sanitize(locale)}"""
    if (moderation_types.isNotEmpty()) result += """moderation_types=${sanitize(moderation_types)}"""
    return result.joinToString(prefix = "ModerateRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    inputs: List<String> = this.inputs,
    locale: String = this.locale,
    moderation_types: List<String> = this.moderation_types,
    unknownFields: ByteString = this.unknownFields,
  ): ModerateRequest = ModerateRequest(inputs, locale, moderation_types, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ModerateRequest> = object :
        ProtoAdapter<ModerateRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ModerateRequest::class, 
      "type.googleapis.com/pnp.form.v1.ModerateRequest", 
      PROTO_3, 
      null, 
      "pnp/form/v1/moderation.proto"
    ) {
      override fun encodedSize(`value`: ModerateRequest): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds one tag-and-length record per element, so an empty list adds 0
        // bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.inputs)
        if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.locale)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.moderation_types)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ModerateRequest) {
        // Fields are written in tag order 1, 2, 3, with unknown bytes last, which matches the
        // parts summed in encodedSize.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.inputs)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.moderation_types)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards to give the
      // same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ModerateRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.moderation_types)
        if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.locale)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.inputs)
      }

      override fun decode(reader: ProtoReader): ModerateRequest {
        val inputs = mutableListOf<String>()
        var locale: String = ""
        val moderation_types = mutableListOf<String>()
        // forEachTag reads tags to the end of the message and returns the bytes of every tag not
        // handled below, which become the unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> inputs.add(ProtoAdapter.STRING.decode(reader))
            // If tag 2 appears more than once, the last value wins.
            2 -> locale = ProtoAdapter.STRING.decode(reader)
            3 -> moderation_types.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ModerateRequest(
          inputs = inputs,
          locale = locale,
          moderation_types = moderation_types,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown field bytes and keeps inputs, locale and moderation types
      // as they are.
      override fun redact(`value`: ModerateRequest): ModerateRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
