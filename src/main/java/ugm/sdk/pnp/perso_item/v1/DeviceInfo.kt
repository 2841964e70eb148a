/*
 * Defines a proto3 message that describes a device by network type, core count and memory in
 * gigabytes, together with its NetworkType enum and the Wire adapter that turns it into bytes and
 * back. Encoding skips every field still at its default, so encodedSize and both encode overloads
 * must test the same conditions. Decode starts from those defaults and overwrites whatever tags it
 * finds. Network numbers the enum does not know are not dropped but kept in unknownFields, which
 * equality, hashing and re-encoding all carry along; instances are immutable and changed through
 * copy.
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
 * The jsonName memoryGb is the field's name in JSON form, while the Kotlin property and toString
 * keep memory_gb.
 */
class DeviceInfo(
    @field:WireField(
        tag = 1,
        adapter = "ugm.sdk.pnp.perso_item.v1.DeviceInfo${'$'}NetworkType#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val network: NetworkType = NetworkType.NETWORK_TYPE_UNSPECIFIED,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val cores: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        schemaIndex = 2,
        jsonName = "memoryGb",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val memory_gb: Float = 0.0f,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances come only from the constructor, copy or decode.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    public fun copy(
        network: NetworkType = this.network,
        cores: Int = this.cores,
        memory_gb: Float = this.memory_gb,
        unknownFields: ByteString = this.unknownFields,
    ): DeviceInfo = DeviceInfo(network, cores, memory_gb, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceInfo) return false
        // Because unknownFields is compared, a message that decoded an unrecognised network number
        // is not equal to one that did not.
        if (unknownFields != other.unknownFields) return false
        if (network != other.network) return false
        if (cores != other.cores) return false
        if (memory_gb != other.memory_gb) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash mixes unknownFields first, then each field in declaration order, multiplying by
        // 37 at each step; 0 in the cache means not yet computed.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + network.hashCode()
            result = result * 37 + cores.hashCode()
            result = result * 37 + memory_gb.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """network=$network"""
        result += """cores=$cores"""
        result += """memory_gb=$memory_gb"""
        return result.joinToString(prefix = "DeviceInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Wire numbers of the network kinds; 0 is the proto3 default and stands for not set, so it is
     * never written.
     */
    public enum class NetworkType(
        override val `value`: Int,
    ) : WireEnum {
        NETWORK_TYPE_UNSPECIFIED(0),
        WIFI(1),
        CELLULAR(2),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<NetworkType> = object :
                EnumAdapter<NetworkType>(NetworkType::class, Syntax.PROTO_3, NETWORK_TYPE_UNSPECIFIED) {
                // Returning null for a number is what lets the adapter report it as unrecognised,
                // which decode then catches.
                public override fun fromValue(`value`: Int): NetworkType? = NetworkType.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): NetworkType? = when (value) {
                0 -> NETWORK_TYPE_UNSPECIFIED
                1 -> WIFI
                2 -> CELLULAR
                else -> null
            }
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<DeviceInfo> = object : ProtoAdapter<DeviceInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            DeviceInfo::class, 
            "type.googleapis.com/pnp.perso_item.v1.DeviceInfo", 
            Syntax.PROTO_3, 
            null, 
            "pnp/perso_item/v1/perso_item.proto"
        ) {
            override fun encodedSize(value: DeviceInfo): Int {
                var size = value.unknownFields.size
                // Example: WIFI, 8 cores and 4.0f cost 2 + 2 + 5 = 9 bytes, because FLOAT always
                // takes a 1-byte key plus 4 fixed bytes, before the unknownFields length is added.
                if (value.network != NetworkType.NETWORK_TYPE_UNSPECIFIED) size += NetworkType.ADAPTER.encodedSizeWithTag(1, value.network)
                if (value.cores != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.cores)
                // Float.equals tells -0.0f apart from 0.0f and treats NaN as a value in its own
                // right, so both -0.0f and NaN are sized and written.
                if (!value.memory_gb.equals(0.0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.memory_gb)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeviceInfo) {
                if (value.network != NetworkType.NETWORK_TYPE_UNSPECIFIED) NetworkType.ADAPTER.encodeWithTag(writer, 1, value.network)
                if (value.cores != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.cores)
                if (!value.memory_gb.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.memory_gb)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in reverse tag order, unknownFields first, because ReverseProtoWriter
            // builds from the end; the result matches the forward encode layout.
            override fun encode(writer: ReverseProtoWriter, value: DeviceInfo) {
                writer.writeBytes(value.unknownFields)
                if (!value.memory_gb.equals(0.0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.memory_gb)
                if (value.cores != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.cores)
                if (value.network != NetworkType.NETWORK_TYPE_UNSPECIFIED) NetworkType.ADAPTER.encodeWithTag(writer, 1, value.network)
            }

            override fun decode(reader: ProtoReader): DeviceInfo {
                var network: NetworkType = NetworkType.NETWORK_TYPE_UNSPECIFIED
                var cores: Int = 0
                var memory_gb: Float = 0.0f
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Example: a network value of 7 throws here, is stored as an unknown
                        // varint under tag 1, and leaves network at its earlier value, so
                        // re-encoding writes the 7 back after the known fields.
                        1 -> try {
                            network = NetworkType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        2 -> cores = ProtoAdapter.UINT32.decode(reader)
                        3 -> memory_gb = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeviceInfo(
                    network = network,
                    cores = cores,
                    memory_gb = memory_gb,
                    unknownFields = unknownFields
                )
            }

            // Network, cores and memory_gb are all kept; only the unrecognised bytes are cleared.
            override fun redact(value: DeviceInfo): DeviceInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
