/*
 * Declares the client-side gRPC calls for phone call records: each method returns a call typed by
 * its request and response messages, and the caller then executes that call.
 */
package ugm.sdk.pnp.phone_call.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service
import kotlin.Unit

/**
 * | ------------------------------------------------------------------------
 * | PhoneCall Service Definition
 * | ------------------------------------------------------------------------
 */
interface PhoneCallServiceClient : Service {
  fun GetPhoneCall(): GrpcCall<GetPhoneCallRequest, PhoneCall>

  fun ListPhoneCalls(): GrpcCall<ListPhoneCallsRequest, ListPhoneCallsResponse>

  fun CreatePhoneCall(): GrpcCall<CreatePhoneCallRequest, PhoneCall>

  fun UpdatePhoneCall(): GrpcCall<UpdatePhoneCallRequest, PhoneCall>

  /**
   * A Unit response means a successful delete carries no payload.
   */
  fun DeletePhoneCall(): GrpcCall<DeletePhoneCallRequest, Unit>

  fun VerifyPhoneNumber(): GrpcCall<VerifyPhoneNumberRequest, VerifyPhoneNumberResponse>

  fun GetDelayedSchedule(): GrpcCall<GetDelayedScheduleRequest, GetDelayedScheduleResponse>
}
