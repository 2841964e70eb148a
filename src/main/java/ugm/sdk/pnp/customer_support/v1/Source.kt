/*
 * Lists the client platforms a support chat can come from, each bound to its proto3 number, with
 * ADAPTER encoding and decoding them for Wire.
 */
package ugm.sdk.pnp.customer_support.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Source(
    override val value: Int,
) : WireEnum {
    SOURCE_UNSPECIFIED(0),
    SOURCE_WEB(1),
    SOURCE_IOS(2),
    SOURCE_ANDROID(3),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Source> = object : EnumAdapter<Source>(
            Source::class,
            Syntax.PROTO_3, SOURCE_UNSPECIFIED
        ) {
            override fun fromValue(`value`: Int): Source? = Source.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): Source? = when (value) {
            0 -> SOURCE_UNSPECIFIED
            1 -> SOURCE_WEB
            2 -> SOURCE_IOS
            3 -> SOURCE_ANDROID
            else -> null
        }
    }
}
