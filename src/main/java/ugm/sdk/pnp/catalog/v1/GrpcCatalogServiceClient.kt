/*
 * Builds the client-side gRPC calls for the catalog service. Each override pairs a fixed service
 * path with a request adapter and a response adapter, then asks the shared GrpcClient for a new
 * call. Endpoints that take no input use ProtoAdapter.EMPTY with a Unit request type. The class
 * keeps no state except the injected client, so every invocation returns a separate call object
 * for the caller to execute.
 */
package ugm.sdk.pnp.catalog.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * Implements CatalogServiceClient purely by delegation: the transport, connection and call
 * execution all belong to the injected GrpcClient.
 */
public class GrpcCatalogServiceClient(
  private val client: GrpcClient,
) : CatalogServiceClient {
  /**
   * A request type of Unit with ProtoAdapter.EMPTY means the caller sends Unit and no request
   * fields reach the server.
   */
  override fun ListSections(): GrpcCall<Unit, ListSectionsResponse> =
      client.newCall(GrpcMethod(
        path = "/pnp.catalog.v1.CatalogService/ListSections",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ListSectionsResponse.ADAPTER
      ))

  /**
   * Shares FolderDetails.ADAPTER with GetFolderDetailsByTheme, so both endpoints decode into the
   * same response type even though their request types differ.
   */
  override fun GetFolderDetails(): GrpcCall<GetFolderDetailsRequest, FolderDetails> =
      client.newCall(GrpcMethod(
        path = "/pnp.catalog.v1.CatalogService/GetFolderDetails",
        requestAdapter = GetFolderDetailsRequest.ADAPTER,
        responseAdapter = FolderDetails.ADAPTER
      ))

  override fun GetBanner(): GrpcCall<GetBannerRequest, GetBannerResponse> =
      client.newCall(GrpcMethod(
        path = "/pnp.catalog.v1.CatalogService/GetBanner",
        requestAdapter = GetBannerRequest.ADAPTER,
        responseAdapter = GetBannerResponse.ADAPTER
      ))

  override fun GetBarMessage(): GrpcCall<Unit, GetBarMessageResponse> =
      client.newCall(GrpcMethod(
        path = "/pnp.catalog.v1.CatalogService/GetBarMessage",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = GetBarMessageResponse.ADAPTER
      ))

  /**
   * Unlike the list endpoints, this one takes a typed request, and its adapter must match the
   * request type in the GrpcCall signature.
   */
  override fun GetScenarioDetails():
      GrpcCall<GetScenarioDetailsRequest, ScenarioDetails> = client.newCall(GrpcMethod(
        path = "/pnp.catalog.v1.CatalogService/GetScenarioDetails",
        requestAdapter = GetScenarioDetailsRequest.ADAPTER,
        responseAdapter = ScenarioDetails.ADAPTER
      ))

  override fun ListProducts(): GrpcCall<Unit, ListProductsResponse> =
      client.newCall(GrpcMethod(
        path = "/pnp.catalog.v1.CatalogService/ListProducts",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ListProductsResponse.ADAPTER
      ))

  override fun GetPermissions(): GrpcCall<Unit, GetPermissionsResponse> =
      client.newCall(GrpcMethod(
        path = "/pnp.catalog.v1.CatalogService/GetPermissions",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = GetPermissionsResponse.ADAPTER
      ))

  override fun GetUpsell(): GrpcCall<Unit, GetUpsellResponse> =
      client.newCall(GrpcMethod(
        path = "/pnp.catalog.v1.CatalogService/GetUpsell",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = GetUpsellResponse.ADAPTER
      ))

  /**
   * Reaches the same FolderDetails result as GetFolderDetails, but selects the folder through a
   * theme-based request message.
   */
  override fun GetFolderDetailsByTheme(): GrpcCall<GetThemeFolderDetailsRequest, FolderDetails> = client.newCall(GrpcMethod(
      path = "/pnp.catalog.v1.CatalogService/GetFolderDetailsByTheme",
      requestAdapter = GetThemeFolderDetailsRequest.ADAPTER,
      responseAdapter = FolderDetails.ADAPTER
  ))

  override fun GetScenarioCard(): GrpcCall<GetScenarioCardRequest, GetScenarioCardResponse> = client.newCall(GrpcMethod(
      path = "/pnp.catalog.v1.CatalogService/GetScenarioCard",
      requestAdapter = GetScenarioCardRequest.ADAPTER,
      responseAdapter = GetScenarioCardResponse.ADAPTER
  ))
}
