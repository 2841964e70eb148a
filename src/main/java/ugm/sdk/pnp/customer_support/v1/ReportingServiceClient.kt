/*
 * Declares one client call that sends a CreateTicketRequest and expects an empty Unit response.
 */
package ugm.sdk.pnp.customer_support.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

public interface ReportingServiceClient : Service {
  public fun CreateTicket(): GrpcCall<CreateTicketRequest, Unit>
}
