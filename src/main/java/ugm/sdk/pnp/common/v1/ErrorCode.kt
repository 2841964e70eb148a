package ugm.sdk.pnp.common.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire numbers must stay in step with the fromValue branches. A new constant needs its own branch
 * there.
 */
enum class ErrorCode(
  override val value: Int,
) : WireEnum {
  /**
   * Unspecified error.
   */
  ERROR_CODE_UNSPECIFIED(0),

  /**
   * Invalid input provided.
   */
  INVALID_INPUT(1),

  /**
   * Resource not found.
   */
  RESOURCE_NOT_FOUND(2),

  /**
   * Authentication required.
   */
  AUTHENTICATION_REQUIRED(3),

  /**
   * Permission denied.
   */
  PERMISSION_DENIED(4),

  /**
   * Rate limit exceeded.
   */
  RATE_LIMITED(5),

  /**
   * Payment failed.
   */
  PAYMENT_FAILED(6),

  /**
   * Subscription expired.
   */
  SUBSCRIPTION_EXPIRED(7),

  /**
   * Feature not available.
   */
  FEATURE_NOT_AVAILABLE(8),

  /**
   * Service unavailable.
   */
  SERVICE_UNAVAILABLE(9),

  /**
   * Conflict.
   */
  CONFLICT(10),

  /**
   * Insufficient credits for the operation.
   */
  INSUFFICIENT_CREDITS(11),

  /**
   * Call failed.
   */
  CALL_FAILED(12),

  /**
   * Invalid recipient.
   */
  INVALID_RECIPIENT(13),

  /**
   * Form validation failed.
   */
  FORM_VALIDATION_FAILED(14),

  /**
   * File processing failed.
   */
  FILE_PROCESSING_FAILED(15),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ErrorCode> = object : EnumAdapter<ErrorCode>(
      ErrorCode::class,
      Syntax.PROTO_3,
      ERROR_CODE_UNSPECIFIED
    ) {
      override fun fromValue(value: Int): ErrorCode? = ErrorCode.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): ErrorCode? = when (value) {
      0 -> ERROR_CODE_UNSPECIFIED
      1 -> INVALID_INPUT
      2 -> RESOURCE_NOT_FOUND
      3 -> AUTHENTICATION_REQUIRED
      4 -> PERMISSION_DENIED
      5 -> RATE_LIMITED
      6 -> PAYMENT_FAILED
      7 -> SUBSCRIPTION_EXPIRED
      8 -> FEATURE_NOT_AVAILABLE
      9 -> SERVICE_UNAVAILABLE
      10 -> CONFLICT
      11 -> INSUFFICIENT_CREDITS
      12 -> CALL_FAILED
      13 -> INVALID_RECIPIENT
      14 -> FORM_VALIDATION_FAILED
      15 -> FILE_PROCESSING_FAILED
      else -> null
    }
  }
}
