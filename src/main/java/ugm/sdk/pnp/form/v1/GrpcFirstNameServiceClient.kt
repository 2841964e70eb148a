/*
 * Binds the three FirstNameService methods to a shared GrpcClient, giving each its method path and
 * the adapters for its request and reply. Every method call builds a fresh GrpcCall through
 * client.newCall, and the caller then runs that call with a request.
 */
package ugm.sdk.pnp.form.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

/**
 * Provides type-safe calls to make gRPC requests to the `pnp.form.v1.FirstNameService`.
 */
public class GrpcFirstNameServiceClient(
  private val client: GrpcClient
) : FirstNameServiceClient {
  /**
   * MatchFirstName and ListFirstNameMatches take the same request type but decode different reply
   * types, so the path decides the shape of the response.
   */
  override fun MatchFirstName(): GrpcCall<MatchFirstNameRequest, FirstName> = client.newCall(GrpcMethod(
      path = "/pnp.form.v1.FirstNameService/MatchFirstName",
      requestAdapter = MatchFirstNameRequest.ADAPTER,
      responseAdapter = FirstName.ADAPTER,
  ))

  /**
   * The path must match the service and method name the server registers, or the call will not
   * reach this handler.
   */
  override fun GetFirstName(): GrpcCall<GetFirstNameRequest, FirstName> =
      client.newCall(GrpcMethod(
      path = "/pnp.form.v1.FirstNameService/GetFirstName",
      requestAdapter = GetFirstNameRequest.ADAPTER,
      responseAdapter = FirstName.ADAPTER,
  ))

  override fun ListFirstNameMatches(): GrpcCall<MatchFirstNameRequest, FirstNameMatches>
      = client.newCall(GrpcMethod(
      path = "/pnp.form.v1.FirstNameService/ListFirstNameMatches",
      requestAdapter = MatchFirstNameRequest.ADAPTER,
      responseAdapter = FirstNameMatches.ADAPTER,
  ))
}
