/*
 * Proto3 enum of two constants, NONE (0) and BIRTHDAY (1), with an adapter that maps them to and
 * from their wire integers.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class UpsellFlow(
  override val value: Int
) : WireEnum {
  NONE(0),

  BIRTHDAY(1),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpsellFlow> = object : EnumAdapter<UpsellFlow>(
      UpsellFlow::class,
      Syntax.PROTO_3,
      NONE
    ) {
      public override fun fromValue(value: Int): UpsellFlow? = UpsellFlow.fromValue(value)
    }

    /**
     * Maps a wire integer back to its constant; any other number, such as 2, gives null.
     */
    @JvmStatic
    fun fromValue(value: Int): UpsellFlow? = when (value) {
      0 -> NONE
      1 -> BIRTHDAY
      else -> null
    }
  }
}
