/*
 * Declares the catalog's remote calls, each returning a GrpcCall typed by its request and response
 * message.
 */
package ugm.sdk.pnp.catalog.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface CatalogServiceClient : Service {
  /**
   * Unit as the request type means the call sends no request fields.
   */
  fun ListProducts(): GrpcCall<Unit, ListProductsResponse>

  fun ListSections(): GrpcCall<Unit, ListSectionsResponse>

  fun GetBanner(): GrpcCall<GetBannerRequest, GetBannerResponse>

  fun GetBarMessage(): GrpcCall<Unit, GetBarMessageResponse>

  fun GetUpsell(): GrpcCall<Unit, GetUpsellResponse>

  fun GetFolderDetails(): GrpcCall<GetFolderDetailsRequest, FolderDetails>

  fun GetScenarioDetails(): GrpcCall<GetScenarioDetailsRequest, ScenarioDetails>

  fun GetPermissions(): GrpcCall<Unit, GetPermissionsResponse>

  /**
   * Returns the same FolderDetails type as GetFolderDetails, but is selected by a theme request.
   */
  fun GetFolderDetailsByTheme(): GrpcCall<GetThemeFolderDetailsRequest, FolderDetails>

  fun GetScenarioCard(): GrpcCall<GetScenarioCardRequest, GetScenarioCardResponse>
}
