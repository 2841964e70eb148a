/*
 * Maps opt-in states to protobuf enum numbers and back. NOT_SET and OPT_IN_STATE_UNSPECIFIED share
 * 0, so fromValue(0), and through it the adapter, yields NOT_SET, which is also the adapter's
 * default. Any number outside 0 to 3 gives null.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Tracks an opt-in state
 */
enum class OptInState(
  override val value: Int
) : WireEnum {
  NOT_SET(0),

  OPT_IN_STATE_UNSPECIFIED(0),

  EXPLICIT_CONSENT(1),

  EXPLICIT_REFUSAL(2),

  IMPLICIT_CONSENT(3),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OptInState> = object : EnumAdapter<OptInState>(
        OptInState::class,
        Syntax.PROTO_3,
        NOT_SET) {
      override fun fromValue(`value`: Int): OptInState? = OptInState.fromValue(value)
    }

    @JvmStatic
    fun fromValue(`value`: Int): OptInState? = when (value) {
      0 -> NOT_SET
      1 -> EXPLICIT_CONSENT
      2 -> EXPLICIT_REFUSAL
      3 -> IMPLICIT_CONSENT
      else -> null
    }
  }
}
