/*
 * Maps consent status numbers to constants and back for protobuf. NOT_SET and
 * USER_CONSENT_STATUS_UNSPECIFIED both carry 0, but fromValue returns NOT_SET for 0, so decoding
 * never yields USER_CONSENT_STATUS_UNSPECIFIED.
 */
package ugm.sdk.pnp.legal.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class UserConsentStatus(
  override val `value`: Int,
) : WireEnum {
  NOT_SET(0),
  USER_CONSENT_STATUS_UNSPECIFIED(0),
  GIVEN(1),
  REFUSED(2),
  EXPIRED(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserConsentStatus> = object : EnumAdapter<UserConsentStatus>(
      UserConsentStatus::class, 
      Syntax.PROTO_3, 
      NOT_SET
    ) {
      // A number outside 0 to 3 returns null, which the adapter reports as
      // EnumConstantNotFoundException; UserConsent then keeps that number as an unknown field.
      override fun fromValue(`value`: Int): UserConsentStatus? = UserConsentStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): UserConsentStatus? = when (value) {
      0 -> NOT_SET
      1 -> GIVEN
      2 -> REFUSED
      3 -> EXPIRED
      else -> null
    }
  }
}
