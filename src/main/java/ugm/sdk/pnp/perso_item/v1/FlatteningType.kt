/*
 * Lists the two flattening kinds and maps each to its wire number, 0 or 1; STREAMING is the proto3
 * default and is not written when a message is encoded.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class FlatteningType(
    override val value: Int,
) : WireEnum {
    STREAMING(0),
    DOWNLOAD(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FlatteningType> = object : EnumAdapter<FlatteningType>(
            FlatteningType::class, 
            Syntax.PROTO_3, 
            STREAMING
        ) {
            override fun fromValue(value: Int): FlatteningType? = FlatteningType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): FlatteningType? = when (value) {
            0 -> STREAMING
            1 -> DOWNLOAD
            else -> null
        }
    }
}
