package ugm.sdk.pnp.form.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/**
 * The first name Endpoints
 */
interface FirstNameServiceClient : Service {
  /**
   * Gets the first name data.
   */
  fun GetFirstName(): GrpcCall<GetFirstNameRequest, FirstName>

  /**
   * Lists all possible first name matches.
   */
  fun ListFirstNameMatches(): GrpcCall<MatchFirstNameRequest, FirstNameMatches>

  /**
   * Takes the same request as ListFirstNameMatches but returns a single FirstName.
   */
  fun MatchFirstName(): GrpcCall<MatchFirstNameRequest, FirstName>
}
