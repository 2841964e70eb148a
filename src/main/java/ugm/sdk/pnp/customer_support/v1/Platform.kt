/*
 * Maps the Platform enum to and from its proto3 integer values, with PLATFORM_UNSPECIFIED at 0 as
 * the identity value.
 */
package ugm.sdk.pnp.customer_support.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class Platform(override val `value`: Int) : WireEnum {
  PLATFORM_UNSPECIFIED(0),
  PLATFORM_IOS(1),
  PLATFORM_ANDROID(2),
  PLATFORM_WEB(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Platform> = object : EnumAdapter<Platform>(
      Platform::class, 
      Syntax.PROTO_3, 
      PLATFORM_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): Platform? = Platform.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): Platform? = when (value) {
      0 -> PLATFORM_UNSPECIFIED
      1 -> PLATFORM_IOS
      2 -> PLATFORM_ANDROID
      3 -> PLATFORM_WEB
      else -> null
    }
  }
}
