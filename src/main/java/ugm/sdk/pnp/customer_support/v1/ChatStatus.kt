/*
 * Defines the wire numbers 0 to 4 for a chat's status and an adapter that encodes each constant as
 * its number; CHAT_STATUS_UNSPECIFIED is passed to the adapter as the proto3 default.
 */
package ugm.sdk.pnp.customer_support.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ChatStatus(
  override val `value`: Int,
) : WireEnum {
  CHAT_STATUS_UNSPECIFIED(0),
  CHAT_STATUS_ACTIVE(1),
  CHAT_STATUS_RESOLVED(2),
  CHAT_STATUS_ESCALATED(3),
  CHAT_STATUS_TIMED_OUT(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ChatStatus> = object : EnumAdapter<ChatStatus>(
      ChatStatus::class,
      Syntax.PROTO_3,
      CHAT_STATUS_UNSPECIFIED
    ) {
      override fun fromValue(`value`: Int): ChatStatus? = ChatStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ChatStatus? = when (value) {
      0 -> CHAT_STATUS_UNSPECIFIED
      1 -> CHAT_STATUS_ACTIVE
      2 -> CHAT_STATUS_RESOLVED
      3 -> CHAT_STATUS_ESCALATED
      4 -> CHAT_STATUS_TIMED_OUT
      else -> null
    }
  }
}
