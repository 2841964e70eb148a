/*
 * Declares the remote procedures of a gRPC service for personalized items and related shared
 * items, emails, reactions and views. Each method takes no arguments and returns a GrpcCall typed
 * by its request and response messages. The caller then executes that call to send the request.
 * Calls typed with Unit return no response fields.
 */
package ugm.sdk.pnp.perso_item.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface PersoItemServiceClient : Service {
  fun CreatePersoItem(): GrpcCall<CreatePersoItemRequest, PersoItem>

  fun GetPersoItem(): GrpcCall<GetPersoItemRequest, PersoItem>

  fun UpdatePersoData(): GrpcCall<UpdatePersoDataRequest, PersoItem>

  fun GetPersoData(): GrpcCall<GetPersoDataRequest, GetPersoDataResponse>

  /**
   * Its response carries a next_page_token for fetching the following page.
   */
  fun ListPersoItems(): GrpcCall<ListPersoItemsRequest, ListPersoItemsResponse>

  fun FlattenPersoItem(): GrpcCall<FlattenPersoItemRequest, FlattenPersoItemResponse>

  fun CreateReaction(): GrpcCall<CreateReactionRequest, PersoItem>

  fun ToggleKidSection(): GrpcCall<ToggleKidSectionRequest, ToggleKidSectionResponse>

  fun DeletePersoItem(): GrpcCall<DeletePersoItemRequest, Unit>

  /**
   * This call and GetSharedItem use the same request and response types.
   */
  fun FlattenSharedItem(): GrpcCall<SharedItemRequest, SharedItemResponse>

  fun GetSharedItem(): GrpcCall<SharedItemRequest, SharedItemResponse>

  fun SendEmail(): GrpcCall<SendEmailRequest, Unit>

  fun GetEmailTemplates(): GrpcCall<GetEmailTemplatesRequest, GetEmailTemplatesResponse>

  fun IncrementView(): GrpcCall<IncrementViewRequest, Unit>

  fun GetFlatteningRenderCommands(): GrpcCall<GetFlatteningRenderCommandsRequest, GetFlatteningRenderCommandsResponse>

  fun RatePersoItem(): GrpcCall<RatePersoItemRequest, Unit>
}
