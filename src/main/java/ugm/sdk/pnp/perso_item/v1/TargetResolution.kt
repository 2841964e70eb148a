/*
 * Maps the integer values of a proto3 enum for target resolution to Kotlin constants. Its ADAPTER
 * decodes through fromValue and uses TARGET_RESOLUTION_UNSPECIFIED as the identity value.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

@Suppress("DEPRECATION")
public enum class TargetResolution(
  override val `value`: Int,
) : WireEnum {
  TARGET_RESOLUTION_UNSPECIFIED(0),
  /**
   * Shares value 0 with UNSPECIFIED, and fromValue(0) returns UNSPECIFIED, so decoding never
   * yields this constant.
   */
  TARGET_RESOLUTION_DEFAULT(0),
  TARGET_RESOLUTION_HD_720(1),
  TARGET_RESOLUTION_HD_1080(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TargetResolution> = object :
        EnumAdapter<TargetResolution>(
        TargetResolution::class,
        Syntax.PROTO_3,
        TARGET_RESOLUTION_UNSPECIFIED
      ) {
      public override fun fromValue(`value`: Int): TargetResolution? = TargetResolution.fromValue(value)
    }


    @JvmStatic
    public fun fromValue(`value`: Int): TargetResolution? = when (value) {
      0 -> TARGET_RESOLUTION_UNSPECIFIED
      1 -> TARGET_RESOLUTION_HD_720
      2 -> TARGET_RESOLUTION_HD_1080
      else -> null
    }
  }
}
