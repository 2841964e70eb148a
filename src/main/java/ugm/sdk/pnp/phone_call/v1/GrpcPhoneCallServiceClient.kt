/*
 * Implements PhoneCallServiceClient by turning each service method into a new GrpcCall on the
 * shared GrpcClient. Each method pairs the gRPC path "/package.Service/Method" with the adapters
 * that encode the request and decode the response. The returned call does the serialization, and
 * the caller supplies the request when running it. Nothing is stored between calls except the
 * injected client.
 */
package ugm.sdk.pnp.phone_call.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * Every method calls newCall again, so each invocation returns a new call object rather than one
 * shared between requests.
 */
class GrpcPhoneCallServiceClient(
    private val client: GrpcClient,
) : PhoneCallServiceClient {
    /**
     * The path must match the server's service and method names exactly. The response is a list
     * wrapper rather than a bare PhoneCall.
     */
    override fun ListPhoneCalls(): GrpcCall<ListPhoneCallsRequest, ListPhoneCallsResponse> =
            client.newCall(GrpcMethod(
                path = "/pnp.phone_call.v1.PhoneCallService/ListPhoneCalls",
                requestAdapter = ListPhoneCallsRequest.ADAPTER,
                responseAdapter = ListPhoneCallsResponse.ADAPTER,
            ))

    /**
     * Get, Create and Update all decode their response with PhoneCall.ADAPTER. Only the request
     * type differs between them.
     */
    override fun GetPhoneCall(): GrpcCall<GetPhoneCallRequest, PhoneCall> = client.newCall(GrpcMethod(
                path = "/pnp.phone_call.v1.PhoneCallService/GetPhoneCall",
                requestAdapter = GetPhoneCallRequest.ADAPTER,
                responseAdapter = PhoneCall.ADAPTER,
            ))

    override fun CreatePhoneCall(): GrpcCall<CreatePhoneCallRequest, PhoneCall> =
            client.newCall(GrpcMethod(
                path = "/pnp.phone_call.v1.PhoneCallService/CreatePhoneCall",
                requestAdapter = CreatePhoneCallRequest.ADAPTER,
                responseAdapter = PhoneCall.ADAPTER,
            ))

    override fun UpdatePhoneCall(): GrpcCall<UpdatePhoneCallRequest, PhoneCall> =
            client.newCall(GrpcMethod(
                path = "/pnp.phone_call.v1.PhoneCallService/UpdatePhoneCall",
                requestAdapter = UpdatePhoneCallRequest.ADAPTER,
                responseAdapter = PhoneCall.ADAPTER,
            ))

    /**
     * ProtoAdapter.EMPTY yields Unit, so a successful delete returns no data, and completion of
     * the call is the only result.
     */
    override fun DeletePhoneCall(): GrpcCall<DeletePhoneCallRequest, Unit> =
            client.newCall(GrpcMethod(
                path = "/pnp.phone_call.v1.PhoneCallService/DeletePhoneCall",
                requestAdapter = DeletePhoneCallRequest.ADAPTER,
                responseAdapter = ProtoAdapter.EMPTY,
            ))

    override fun VerifyPhoneNumber():
            GrpcCall<VerifyPhoneNumberRequest, VerifyPhoneNumberResponse> =
            client.newCall(GrpcMethod(
                path = "/pnp.phone_call.v1.PhoneCallService/VerifyPhoneNumber",
                requestAdapter = VerifyPhoneNumberRequest.ADAPTER,
                responseAdapter = VerifyPhoneNumberResponse.ADAPTER,
            ))

  /**
   * Has the same shape as the other methods. The path and both adapters must be changed together
   * if the service definition changes.
   */
  override fun GetDelayedSchedule(): GrpcCall<GetDelayedScheduleRequest, GetDelayedScheduleResponse> = client.newCall(GrpcMethod(
      path = "/pnp.phone_call.v1.PhoneCallService/GetDelayedSchedule",
      requestAdapter = GetDelayedScheduleRequest.ADAPTER,
      responseAdapter = GetDelayedScheduleResponse.ADAPTER
  ))
}
