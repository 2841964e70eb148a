/*
 * Declares the country service's one call, ListCountries, with no request body.
 */
package ugm.sdk.pnp.application.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

public interface CountryServiceClient : Service {
  public fun ListCountries(): GrpcCall<Unit, ListCountriesResponse>
}
