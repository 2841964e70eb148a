/*
 * Implements InfoMessageServiceClient. Each ListInfoMessages call asks the GrpcClient for a new
 * call on its service path. The call sends an empty message through ProtoAdapter.EMPTY and decodes
 * the reply with ListInfoMessagesResponse.ADAPTER.
 */
package ugm.sdk.pnp.application.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

public class GrpcInfoMessageServiceClient(
  private val client: GrpcClient,
) : InfoMessageServiceClient {
  override fun ListInfoMessages(): GrpcCall<Unit, ListInfoMessagesResponse> = client.newCall(
      GrpcMethod(
        path = "/pnp.application.v1.InfoMessageService/ListInfoMessages",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ListInfoMessagesResponse.ADAPTER,
      )
  )
}
