/*
 * Implements PersoItemDraftServiceClient by turning each operation into a GrpcCall on the shared
 * GrpcClient. Each call pairs a service path with the adapters that encode the request and decode
 * the response. Every method builds a new call object each time it is invoked.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import kotlin.Unit

class GrpcPersoItemDraftServiceClient(
  private val client: GrpcClient,
) : PersoItemDraftServiceClient {
  /**
   * ProtoAdapter.EMPTY pairs with Unit, so List takes no request body and Delete below returns no
   * response body.
   */
  override fun List(): GrpcCall<Unit, ListPersoItemDraftsResponse> = client.newCall(GrpcMethod(
      path = "/pnp.perso_item.v1.PersoItemDraftService/List",
      requestAdapter = ProtoAdapter.EMPTY,
      responseAdapter = ListPersoItemDraftsResponse.ADAPTER,
  ))

  override fun Create(): GrpcCall<CreatePersoItemDraftRequest, PersoItemDraft> =
      client.newCall(GrpcMethod(
      path = "/pnp.perso_item.v1.PersoItemDraftService/Create",
      requestAdapter = CreatePersoItemDraftRequest.ADAPTER,
      responseAdapter = PersoItemDraft.ADAPTER,
  ))

  override fun Update(): GrpcCall<UpdatePersoItemDraftRequest, PersoItemDraft> =
      client.newCall(GrpcMethod(
      path = "/pnp.perso_item.v1.PersoItemDraftService/Update",
      requestAdapter = UpdatePersoItemDraftRequest.ADAPTER,
      responseAdapter = PersoItemDraft.ADAPTER,
  ))

  override fun Delete(): GrpcCall<DeletePersoItemDraftRequest, Unit> =
      client.newCall(GrpcMethod(
      path = "/pnp.perso_item.v1.PersoItemDraftService/Delete",
      requestAdapter = DeletePersoItemDraftRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY,
  ))
}
