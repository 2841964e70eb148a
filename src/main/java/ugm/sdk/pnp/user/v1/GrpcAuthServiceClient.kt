/*
 * Binds each AuthService call to a GrpcClient by pairing the method's gRPC path with adapters for
 * its request and response messages. Every method builds a new call from the shared client each
 * time it is invoked. A Unit request or response uses ProtoAdapter.EMPTY, which carries no fields.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

class GrpcAuthServiceClient(
    private val client: GrpcClient,
) : AuthServiceClient {
    /**
     * The path uses the proto package pnp.user.v1, not the Kotlin package, and must match the
     * server's service and method names exactly.
     */
    override fun Authenticate(): GrpcCall<AuthRequest, AuthResponse> = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.AuthService/Authenticate",
        requestAdapter = AuthRequest.ADAPTER,
        responseAdapter = AuthResponse.ADAPTER
    ))

    override fun Deauthenticate(): GrpcCall<Unit, Unit> = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.AuthService/Deauthenticate",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ProtoAdapter.EMPTY
    ))

    override fun ValidateResetToken(): GrpcCall<ValidateResetTokenRequest, Unit> =
            client.newCall(GrpcMethod(
        path = "/pnp.user.v1.AuthService/ValidateResetToken",
        requestAdapter = ValidateResetTokenRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY
    ))

    override fun ResetPassword(): GrpcCall<ResetPasswordRequest, Unit> = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.AuthService/ResetPassword",
        requestAdapter = ResetPasswordRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY
    ))

    /**
     * Unlike ResetPassword, this call returns an AuthResponse, decoded with the same adapter as
     * Authenticate.
     */
    override fun ConfirmPassword(): GrpcCall<ConfirmPasswordRequest, AuthResponse>
            = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.AuthService/ConfirmPassword",
        requestAdapter = ConfirmPasswordRequest.ADAPTER,
        responseAdapter = AuthResponse.ADAPTER
    ))
}
