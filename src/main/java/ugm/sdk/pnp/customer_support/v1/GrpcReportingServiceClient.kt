/*
 * Offers one call for creating a ticket through the injected GrpcClient. ProtoAdapter.EMPTY maps
 * the empty reply to Unit, so success returns no data.
 */
package ugm.sdk.pnp.customer_support.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

public class GrpcReportingServiceClient(
  private val client: GrpcClient,
) : ReportingServiceClient {
  public override fun CreateTicket(): GrpcCall<CreateTicketRequest, Unit> =
      client.newCall(GrpcMethod(
      path = "/pnp.customer_support.v1.ReportingService/CreateTicket",
      requestAdapter = CreateTicketRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY,
  )
  )
}
