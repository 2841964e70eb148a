/*
 * Implements JourneyServiceClient on top of a GrpcClient. Each method builds a fresh GrpcCall for
 * one JourneyService RPC, pairing its full path with the adapters that encode the request and
 * decode the response. No state is kept between calls. RPCs that take or return nothing use
 * ProtoAdapter.EMPTY, mapped to Unit.
 */
package ugm.sdk.pnp.journey.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

class GrpcJourneyServiceClient(
  private val client: GrpcClient,
) : JourneyServiceClient {
  /**
   * The request is empty, so the caller sends Unit and receives the decoded
   * GetJourneyStateResponse.
   */
  public override fun GetJourneysState(): GrpcCall<Unit, GetJourneyStateResponse> =
      client.newCall(GrpcMethod(
    path = "/pnp.journey.v1.JourneyService/GetJourneysState",
    requestAdapter = ProtoAdapter.EMPTY,
    responseAdapter = GetJourneyStateResponse.ADAPTER,
  ))

  public override fun GetJourney(): GrpcCall<GetJourneyRequest, GetJourneyResponse> =
      client.newCall(GrpcMethod(
    path = "/pnp.journey.v1.JourneyService/GetJourney",
    requestAdapter = GetJourneyRequest.ADAPTER,
    responseAdapter = GetJourneyResponse.ADAPTER,
  ))

  /**
   * The response is empty, so the caller gets Unit back and learns of success only from the call
   * finishing normally.
   */
  public override fun RegisterJourney(): GrpcCall<RegisterJourneyRequest, Unit> =
      client.newCall(GrpcMethod(
    path = "/pnp.journey.v1.JourneyService/RegisterJourney",
    requestAdapter = RegisterJourneyRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  public override fun UpdateJourney(): GrpcCall<UpdateJourneyRequest, Unit> =
      client.newCall(GrpcMethod(
    path = "/pnp.journey.v1.JourneyService/UpdateJourney",
    requestAdapter = UpdateJourneyRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  public override fun UnregisterJourney(): GrpcCall<UnregisterJourneyRequest, Unit> =
      client.newCall(GrpcMethod(
    path = "/pnp.journey.v1.JourneyService/UnregisterJourney",
    requestAdapter = UnregisterJourneyRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))
}
