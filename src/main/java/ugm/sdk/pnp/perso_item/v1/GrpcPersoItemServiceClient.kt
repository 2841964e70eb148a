/*
 * Implements PersoItemServiceClient on top of a shared GrpcClient, turning each service method
 * into a GrpcCall bound to one path under /pnp.perso_item.v1.PersoItemService/. Every method
 * builds a new GrpcMethod and asks the client for a new call. Nothing is sent until the caller
 * runs that call, and no state is kept between methods. The request and response adapters named
 * here decide how messages are encoded and decoded. Methods whose reply carries no fields use
 * ProtoAdapter.EMPTY and return Unit.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * The only state in the class; every method creates its calls through this client.
 */
public class GrpcPersoItemServiceClient(
  private val client: GrpcClient,
) : PersoItemServiceClient {
  /**
   * Each call to this method returns a new GrpcCall, so a caller can ask for one per request
   * instead of reusing one.
   */
  public override fun ListPersoItems(): GrpcCall<ListPersoItemsRequest, ListPersoItemsResponse> =
      client.newCall(GrpcMethod(
    path = "/pnp.perso_item.v1.PersoItemService/ListPersoItems",
    requestAdapter = ListPersoItemsRequest.ADAPTER,
    responseAdapter = ListPersoItemsResponse.ADAPTER,
  ))

  public override fun GetPersoItem(): GrpcCall<GetPersoItemRequest, PersoItem> = client.newCall(GrpcMethod(
    path = "/pnp.perso_item.v1.PersoItemService/GetPersoItem",
    requestAdapter = GetPersoItemRequest.ADAPTER,
    responseAdapter = PersoItem.ADAPTER,
  ))

  /**
   * Replies are decoded with GetPersoDataResponse.ADAPTER, so the id and the string map come back
   * as an immutable message.
   */
  public override fun GetPersoData(): GrpcCall<GetPersoDataRequest, GetPersoDataResponse> =
      client.newCall(GrpcMethod(
    path = "/pnp.perso_item.v1.PersoItemService/GetPersoData",
    requestAdapter = GetPersoDataRequest.ADAPTER,
    responseAdapter = GetPersoDataResponse.ADAPTER,
  ))

  /**
   * CreatePersoItem, GetPersoItem, UpdatePersoData and CreateReaction all reply with a PersoItem,
   * decoded by the same adapter.
   */
  public override fun CreatePersoItem(): GrpcCall<CreatePersoItemRequest, PersoItem> =
      client.newCall(GrpcMethod(
    path = "/pnp.perso_item.v1.PersoItemService/CreatePersoItem",
    requestAdapter = CreatePersoItemRequest.ADAPTER,
    responseAdapter = PersoItem.ADAPTER,
  ))

  public override fun UpdatePersoData(): GrpcCall<UpdatePersoDataRequest, PersoItem> =
      client.newCall(GrpcMethod(
    path = "/pnp.perso_item.v1.PersoItemService/UpdatePersoData",
    requestAdapter = UpdatePersoDataRequest.ADAPTER,
    responseAdapter = PersoItem.ADAPTER,
  ))

  /**
   * The reply body is read with ProtoAdapter.EMPTY, so a successful call yields Unit and brings
   * back no data.
   */
  public override fun DeletePersoItem(): GrpcCall<DeletePersoItemRequest, Unit> =
      client.newCall(GrpcMethod(
    path = "/pnp.perso_item.v1.PersoItemService/DeletePersoItem",
    requestAdapter = DeletePersoItemRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  public override fun IncrementView(): GrpcCall<IncrementViewRequest, Unit> =
      client.newCall(GrpcMethod(
    path = "/pnp.perso_item.v1.PersoItemService/IncrementView",
    requestAdapter = IncrementViewRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  public override fun ToggleKidSection(): GrpcCall<ToggleKidSectionRequest, ToggleKidSectionResponse>
      = client.newCall(GrpcMethod(
    path = "/pnp.perso_item.v1.PersoItemService/ToggleKidSection",
    requestAdapter = ToggleKidSectionRequest.ADAPTER,
    responseAdapter = ToggleKidSectionResponse.ADAPTER,
  ))

  public override fun FlattenPersoItem(): GrpcCall<FlattenPersoItemRequest, FlattenPersoItemResponse>
      = client.newCall(GrpcMethod(
    path = "/pnp.perso_item.v1.PersoItemService/FlattenPersoItem",
    requestAdapter = FlattenPersoItemRequest.ADAPTER,
    responseAdapter = FlattenPersoItemResponse.ADAPTER,
  ))

  public override fun CreateReaction(): GrpcCall<CreateReactionRequest, PersoItem> =
      client.newCall(GrpcMethod(
    path = "/pnp.perso_item.v1.PersoItemService/CreateReaction",
    requestAdapter = CreateReactionRequest.ADAPTER,
    responseAdapter = PersoItem.ADAPTER,
  ))

  public override fun GetEmailTemplates(): GrpcCall<GetEmailTemplatesRequest, GetEmailTemplatesResponse>
      = client.newCall(GrpcMethod(
    path = "/pnp.perso_item.v1.PersoItemService/GetEmailTemplates",
    requestAdapter = GetEmailTemplatesRequest.ADAPTER,
    responseAdapter = GetEmailTemplatesResponse.ADAPTER,
  ))

  public override fun SendEmail(): GrpcCall<SendEmailRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pnp.perso_item.v1.PersoItemService/SendEmail",
    requestAdapter = SendEmailRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY,
  ))

  /**
   * GetSharedItem and FlattenSharedItem use the same request and response types; only the path
   * tells the server which operation to run.
   */
  public override fun GetSharedItem(): GrpcCall<SharedItemRequest, SharedItemResponse> =
      client.newCall(GrpcMethod(
    path = "/pnp.perso_item.v1.PersoItemService/GetSharedItem",
    requestAdapter = SharedItemRequest.ADAPTER,
    responseAdapter = SharedItemResponse.ADAPTER,
  ))

  public override fun FlattenSharedItem(): GrpcCall<SharedItemRequest, SharedItemResponse> =
      client.newCall(GrpcMethod(
    path = "/pnp.perso_item.v1.PersoItemService/FlattenSharedItem",
    requestAdapter = SharedItemRequest.ADAPTER,
    responseAdapter = SharedItemResponse.ADAPTER,
  ))

  /**
   * Declared without the public modifier, but Kotlin members are public by default, so its
   * visibility matches the other methods.
   */
  override fun GetFlatteningRenderCommands(): GrpcCall<GetFlatteningRenderCommandsRequest, GetFlatteningRenderCommandsResponse> = client.newCall(GrpcMethod(
      path = "/pnp.perso_item.v1.PersoItemService/GetFlatteningRenderCommands",
      requestAdapter = GetFlatteningRenderCommandsRequest.ADAPTER,
      responseAdapter = GetFlatteningRenderCommandsResponse.ADAPTER
  ))

  /**
   * Like DeletePersoItem, a rating call returns Unit, so the caller gets nothing back beyond the
   * call completing.
   */
  override fun RatePersoItem(): GrpcCall<RatePersoItemRequest, Unit> = client.newCall(GrpcMethod(
      path = "/pnp.perso_item.v1.PersoItemService/RatePersoItem",
      requestAdapter = RatePersoItemRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY
  ))
}
