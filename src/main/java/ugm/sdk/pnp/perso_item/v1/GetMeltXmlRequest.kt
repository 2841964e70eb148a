/*
 * Defines a proto3 request message carrying an unsigned id, a target resolution and a MELT mode,
 * along with the Wire adapter that converts it to and from protobuf bytes. Each field defaults to
 * its zero value. encodedSize and both encode methods skip a field while it still holds that
 * default, so an all-default request encodes to nothing but its unknown-field bytes. Decoding
 * fills local variables tag by tag and builds one immutable instance at the end. Unknown tags and
 * unrecognised enum numbers are kept in unknownFields, so they survive re-encoding.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Immutable value: every field is read-only, so a change means building a new instance through
 * copy or the constructor.
 */
class GetMeltXmlRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "ugm.sdk.pnp.perso_item.v1.TargetResolution#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetResolution",
    schemaIndex = 1
  )
  val target_resolution: TargetResolution = TargetResolution.TARGET_RESOLUTION_UNSPECIFIED,
  /**
   * MELT Mode type
   */
  @field:WireField(
    tag = 3,
    adapter = "ugm.sdk.pnp.perso_item.v1.GetMeltXmlRequest${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val type: Type = Type.FLATTENING,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetMeltXmlRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * MELT Mode type
   */
  enum class Type(
    override val value: Int
  ) : WireEnum {
    /**
     * FLATTENING and TYPE_UNSPECIFIED share wire number 0, and fromValue maps 0 to FLATTENING, so
     * decoding never produces TYPE_UNSPECIFIED.
     */
    FLATTENING(0),
    TYPE_UNSPECIFIED(0),
    REACTION_RECORDER(1);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(Type::class,
          Syntax.PROTO_3, FLATTENING) {
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Type? = when (value) {
        0 -> FLATTENING
        1 -> REACTION_RECORDER
        else -> null
      }
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; the HIDDEN level keeps it out of Kotlin call sites, where copy or the
   * constructor is used instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Preserved unknown bytes take part in equality, so two requests with identical fields but
   * different unknownFields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMeltXmlRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (target_resolution != other.target_resolution) return false
    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; this is
    // sound because the message is immutable, though a combination that hashes to 0 is recomputed
    // on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + target_resolution.hashCode()
      result = result * 37 + type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists every field even when it holds its default, unlike the encoder, which omits defaults.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """target_resolution=$target_resolution"""
    result += """type=$type"""
    return result.joinToString(prefix = "GetMeltXmlRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, including unknownFields, so a copy still re-encodes
   * any unknown data it carried.
   */
  fun copy(
    id: Int = this.id,
    target_resolution: TargetResolution = this.target_resolution,
    type: Type = this.type,
    unknownFields: ByteString = this.unknownFields
  ): GetMeltXmlRequest = GetMeltXmlRequest(id, target_resolution, type, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetMeltXmlRequest> = object : ProtoAdapter<GetMeltXmlRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetMeltXmlRequest::class,
      "type.googleapis.com/pnp.perso_item.v1.GetMeltXmlRequest",
      Syntax.PROTO_3,
      null,
      "pnp/perso_item/v1/perso_item.proto"
    ) {
      // Must apply the same skip conditions as encode, or the length prefix written for this
      // message would not match its bytes; for example, id = 5 with other fields at default gives
      // one tag byte plus one varint byte, so 2.
      override fun encodedSize(value: GetMeltXmlRequest): Int {
        var size = value.unknownFields.size
        if (value.id != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
        if (value.target_resolution !=
            TargetResolution.TARGET_RESOLUTION_UNSPECIFIED)
            size += TargetResolution.ADAPTER.encodedSizeWithTag(2, value.target_resolution)
        if (value.type != Type.FLATTENING) size += Type.ADAPTER.encodedSizeWithTag(3, value.type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetMeltXmlRequest) {
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
        if (value.target_resolution !=
            TargetResolution.TARGET_RESOLUTION_UNSPECIFIED)
            TargetResolution.ADAPTER.encodeWithTag(writer, 2, value.target_resolution)
        if (value.type != Type.FLATTENING) Type.ADAPTER.encodeWithTag(writer, 3, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer back to front, so the steps run in the opposite order
      // to produce the same bytes as the forward encode: fields 1, 2, 3, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: GetMeltXmlRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.type != Type.FLATTENING) Type.ADAPTER.encodeWithTag(writer, 3, value.type)
        if (value.target_resolution !=
            TargetResolution.TARGET_RESOLUTION_UNSPECIFIED)
            TargetResolution.ADAPTER.encodeWithTag(writer, 2, value.target_resolution)
        if (value.id != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
      }

      // Missing tags leave the defaults in place, and a scalar tag seen twice overwrites the
      // earlier value, so the last one wins.
      override fun decode(reader: ProtoReader): GetMeltXmlRequest {
        var id: Int = 0
        var target_resolution: TargetResolution =
            TargetResolution.TARGET_RESOLUTION_UNSPECIFIED
        var type: Type = Type.FLATTENING
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT32.decode(reader)
            // An unrecognised number such as type = 7 is caught and re-added as a varint unknown
            // field under the same tag, leaving the field at its default while keeping the number
            // for re-encoding.
            2 -> try {
              target_resolution = TargetResolution.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMeltXmlRequest(
          id = id,
          target_resolution = target_resolution,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped, because no field here is marked for redaction.
      override fun redact(value: GetMeltXmlRequest): GetMeltXmlRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
