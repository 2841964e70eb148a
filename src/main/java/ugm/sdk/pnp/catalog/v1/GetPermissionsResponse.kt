/*
 * Holds a proto3 reply that carries at most one FeatureAccess value under field tag 5, together
 * with the raw bytes of any tags this class does not know. The companion ADAPTER converts it to
 * and from bytes. Size calculation and both encode paths skip the field when it is null, and
 * decode leaves it null when tag 5 never appears. Unknown tags are collected while decoding and
 * written back unchanged, so a decode and encode round trip keeps them. equals, hashCode and copy
 * all cover both the field and the unknown bytes.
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
import okio.ByteString

class GetPermissionsResponse(
    @field:WireField(
        tag = 5,
        adapter = "ugm.sdk.pnp.catalog.v1.FeatureAccess#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "featureAccess",
        schemaIndex = 0
    )
    val feature_access: FeatureAccess? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetPermissionsResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances come only from the constructor or from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetPermissionsResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (feature_access != other.feature_access) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message, and zero means not yet computed. A
        // message whose real hash is 0 is therefore recomputed on each call, with the same result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0 to the 37-multiplier fold, so it hashes the same as an unset
            // field.
            result = result * 37 + (feature_access?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null field is left out, so an empty message prints as GetPermissionsResponse{}.
        if (feature_access != null) result += """feature_access=$feature_access"""
        return result.joinToString(prefix = "GetPermissionsResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        feature_access: FeatureAccess? = this.feature_access,
        unknownFields: ByteString = this.unknownFields
    ): GetPermissionsResponse = GetPermissionsResponse(feature_access, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetPermissionsResponse> = object : ProtoAdapter<GetPermissionsResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GetPermissionsResponse::class,
            "type.googleapis.com/pnp.catalog.v1.GetPermissionsResponse",
            Syntax.PROTO_3,
            null,
            "pnp/catalog/v1/catalog.proto"
        ) {
            override fun encodedSize(`value`: GetPermissionsResponse): Int {
                var size = value.unknownFields.size
                // The size is the tagged length of the nested message plus the unknown bytes, and
                // it must equal what both encode methods write.
                if (value.feature_access != null) size += FeatureAccess.ADAPTER.encodedSizeWithTag(5, value.feature_access)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetPermissionsResponse) {
                if (value.feature_access != null) FeatureAccess.ADAPTER.encodeWithTag(writer, 5, value.feature_access)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing the unknown bytes first
            // places them last. That gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: GetPermissionsResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.feature_access != null) FeatureAccess.ADAPTER.encodeWithTag(writer, 5, value.feature_access)
            }

            override fun decode(reader: ProtoReader): GetPermissionsResponse {
                var feature_access: FeatureAccess? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 5 appears more than once, each decode replaces the earlier value,
                        // so the last occurrence is kept.
                        5 -> feature_access = FeatureAccess.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetPermissionsResponse(
                    feature_access = feature_access,
                    unknownFields = unknownFields
                )
            }

            // Redaction passes the nested value through FeatureAccess's own redact and drops all
            // unknown bytes. A null field stays null.
            override fun redact(`value`: GetPermissionsResponse): GetPermissionsResponse = value.copy(
                feature_access = value.feature_access?.let(FeatureAccess.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
