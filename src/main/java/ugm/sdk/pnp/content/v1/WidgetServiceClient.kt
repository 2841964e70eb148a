/*
 * Declares the gRPC client call that lists widgets.
 */
package ugm.sdk.pnp.content.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface WidgetServiceClient : Service {
  fun ListWidgets(): GrpcCall<ListWidgetRequest, ListWidgetResponse>
}
