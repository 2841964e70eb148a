/*
 * Models a proto3 response that carries one optional FeatureAccess message under field tag 5,
 * along with any unrecognized bytes kept for round-tripping. The companion ADAPTER does all the
 * wire work. Decode walks the tags and builds an instance, and the two encode methods write
 * identical bytes in forward or reverse order. encodedSize must agree with them so that length
 * prefixes match. Instances are immutable: copy and redact build new ones, and hashCode is
 * computed once and cached.
 */
package ugm.sdk.pnp.permission.v1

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
 * feature_access is null when tag 5 is absent, and with OMIT_IDENTITY a null value is not written
 * at all.
 */
public class GetPermissionsResponse(
  @field:WireField(
    tag = 5,
    adapter = "ugm.sdk.pnp.permission.v1.FeatureAccess#ADAPTER",
    jsonName = "featureAccess",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val feature_access: FeatureAccess? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPermissionsResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPermissionsResponse) return false
    // Unknown bytes take part in equality, so two messages with the same feature_access but
    // different unrecognized bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (feature_access != other.feature_access) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero in the cached field means the hash has not been computed yet, so a message whose real
    // hash is zero is recomputed on each call, which still gives the right value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (feature_access?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null feature_access is left out, so an empty message prints as GetPermissionsResponse{}.
    if (feature_access != null) result += """feature_access=$feature_access"""
    return result.joinToString(prefix = "GetPermissionsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(feature_access: FeatureAccess? = this.feature_access, unknownFields: ByteString =
      this.unknownFields): GetPermissionsResponse = GetPermissionsResponse(feature_access,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetPermissionsResponse> = object :
        ProtoAdapter<GetPermissionsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPermissionsResponse::class, 
      "type.googleapis.com/pnp.permission.v1.GetPermissionsResponse", 
      Syntax.PROTO_3, 
      null, 
      "pnp/permission/v1/permission.proto"
    ) {
      override fun encodedSize(value: GetPermissionsResponse): Int {
        // Starts from the raw unknown bytes because encode writes them back verbatim, and this
        // total must equal what encode produces.
        var size = value.unknownFields.size
        if (value.feature_access != null) size += FeatureAccess.ADAPTER.encodedSizeWithTag(5,
            value.feature_access)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetPermissionsResponse) {
        if (value.feature_access != null) FeatureAccess.ADAPTER.encodeWithTag(writer, 5,
            value.feature_access)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetPermissionsResponse) {
        // The reverse writer fills from the end, so writing the unknown bytes first places them
        // last, giving the same output as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.feature_access != null) FeatureAccess.ADAPTER.encodeWithTag(writer, 5,
            value.feature_access)
      }

      override fun decode(reader: ProtoReader): GetPermissionsResponse {
        var feature_access: FeatureAccess? = null
        // forEachTag calls the lambda for each field and returns the bytes that readUnknownField
        // gathered for every tag other than 5. If tag 5 appears twice, the later value replaces
        // the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            5 -> feature_access = FeatureAccess.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPermissionsResponse(
          feature_access = feature_access,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes, whose content cannot be inspected, and delegates the nested
      // message to FeatureAccess's own redact.
      override fun redact(value: GetPermissionsResponse): GetPermissionsResponse = value.copy(
        feature_access = value.feature_access?.let(FeatureAccess.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
