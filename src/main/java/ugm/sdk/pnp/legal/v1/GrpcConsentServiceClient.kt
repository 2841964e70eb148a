/*
 * Implements ConsentServiceClient on top of a GrpcClient. Each method builds a new GrpcCall for a
 * fixed service path and pairs a request adapter with a response adapter. The EMPTY adapter is
 * used on whichever side carries no data.
 */
package ugm.sdk.pnp.legal.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

public class GrpcConsentServiceClient(
  private val client: GrpcClient,
) : ConsentServiceClient {
  override fun ListUserConsent(): GrpcCall<Unit, UserConsents> = client.newCall(GrpcMethod(
      path = "/pnp.legal.v1.ConsentService/ListUserConsent",
      requestAdapter = ProtoAdapter.EMPTY,
      responseAdapter = UserConsents.ADAPTER,
  ))

  override fun SaveUserConsents(): GrpcCall<SaveUserConsentRequests, Unit> = client.newCall(GrpcMethod(
      path = "/pnp.legal.v1.ConsentService/SaveUserConsents",
      requestAdapter = SaveUserConsentRequests.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY,
  ))
}
