/*
 * Three-state flag for proto3, where the default number 0 stands for NULL (not set) and 1 and 2
 * stand for FALSE and TRUE.
 */
package ugm.sdk.pnp.common.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

@Suppress("DEPRECATION")
public enum class NullableBoolean(
  override val `value`: Int,
) : WireEnum {
  NULL(0),
  FALSE(1),
  TRUE(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NullableBoolean> = object : EnumAdapter<NullableBoolean>(
      NullableBoolean::class, 
      Syntax.PROTO_3, 
      NULL
    ) {
      override fun fromValue(`value`: Int): NullableBoolean? = NullableBoolean.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): NullableBoolean? = when (value) {
      0 -> NULL
      1 -> FALSE
      2 -> TRUE
      else -> null
    }
  }
}
