/*
 * Implements CountryServiceClient. Each ListCountries call asks the GrpcClient for a new call on
 * its service path. The call sends an empty message and decodes the reply with
 * ListCountriesResponse.ADAPTER.
 */
package ugm.sdk.pnp.application.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

public class GrpcCountryServiceClient(
  private val client: GrpcClient,
) : CountryServiceClient {
  override fun ListCountries(): GrpcCall<Unit, ListCountriesResponse> = client.newCall(
      GrpcMethod(
        path = "/pnp.application.v1.CountryService/ListCountries",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ListCountriesResponse.ADAPTER,
      )
  )
}
