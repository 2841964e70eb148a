/*
 * Implements UserServiceClient over a GrpcClient by mapping each UserService method to its gRPC
 * path and to a request and response adapter. Methods whose request is Unit, such as GetUser,
 * DeleteUser and CancelEmailChange, send an empty message, so these calls pass no field that names
 * a user. Every method returns a new call each time it is invoked, and the calls share only the
 * client.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * UserService exposes CRUD operations around UGM users.
 */
class GrpcUserServiceClient(
    private val client: GrpcClient,
) : UserServiceClient {
    /**
     * The return type fixes the adapter types, but nothing checks the path against them. A path
     * naming another method would still compile and would then decode the reply with this adapter.
     */
    override fun CheckEmailRegistered(): GrpcCall<CheckEmailRegisteredRequest, CheckEmailRegisteredResponse> =
            client.newCall(GrpcMethod(
        path = "/pnp.user.v1.UserService/CheckEmailRegistered",
        requestAdapter = CheckEmailRegisteredRequest.ADAPTER,
        responseAdapter = CheckEmailRegisteredResponse.ADAPTER
    ))

    override fun GetUser(): GrpcCall<Unit, User> = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.UserService/GetUser",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = User.ADAPTER
    ))

    /**
     * CreateUser and CreateAnonymousUser share CreateUserResponse.ADAPTER, so both replies can
     * carry an AuthResponse and a User, either of which may be null.
     */
    override fun CreateUser(): GrpcCall<CreateUserRequest, CreateUserResponse> =
            client.newCall(GrpcMethod(
        path = "/pnp.user.v1.UserService/CreateUser",
        requestAdapter = CreateUserRequest.ADAPTER,
        responseAdapter = CreateUserResponse.ADAPTER
    ))

    /**
     * UpdateUser, and RegisterUser further down, return the User message directly rather than
     * wrapped in another message.
     */
    override fun UpdateUser(): GrpcCall<UpdateUserRequest, User> = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.UserService/UpdateUser",
        requestAdapter = UpdateUserRequest.ADAPTER,
        responseAdapter = User.ADAPTER
    ))

    override fun DeleteUser(): GrpcCall<Unit, Unit> = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.UserService/DeleteUser",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ProtoAdapter.EMPTY
    ))

    override fun ChangeEmail(): GrpcCall<ChangeEmailRequest, Unit> = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.UserService/ChangeEmail",
        requestAdapter = ChangeEmailRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY
    ))

    override fun CancelEmailChange(): GrpcCall<Unit, Unit> = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.UserService/CancelEmailChange",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = ProtoAdapter.EMPTY
    ))

    override fun ConfirmUserEmail(): GrpcCall<ConfirmUserEmailRequest, Unit> =
            client.newCall(GrpcMethod(
        path = "/pnp.user.v1.UserService/ConfirmUserEmail",
        requestAdapter = ConfirmUserEmailRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY
    ))

    override fun ChangePassword(): GrpcCall<ChangePasswordRequest, Unit> =
            client.newCall(GrpcMethod(
        path = "/pnp.user.v1.UserService/ChangePassword",
        requestAdapter = ChangePasswordRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY
    ))

    /**
     * Tags are read through GetUserTagsResponse, while ApplyUserTag and RemoveUserTag each send
     * their own request message and return no data.
     */
    override fun GetUserTags(): GrpcCall<Unit, GetUserTagsResponse> = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.UserService/GetUserTags",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = GetUserTagsResponse.ADAPTER
    ))

    override fun ApplyUserTag(): GrpcCall<ApplyTagRequest, Unit> = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.UserService/ApplyUserTag",
        requestAdapter = ApplyTagRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY
    ))

    override fun RemoveUserTag(): GrpcCall<RemoveTagRequest, Unit> = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.UserService/RemoveUserTag",
        requestAdapter = RemoveTagRequest.ADAPTER,
        responseAdapter = ProtoAdapter.EMPTY
    ))

    /**
     * No request fields are sent, and the reply is decoded with the same adapter as CreateUser.
     */
    override fun CreateAnonymousUser(): GrpcCall<Unit, CreateUserResponse> =
            client.newCall(GrpcMethod(
        path = "/pnp.user.v1.UserService/CreateAnonymousUser",
        requestAdapter = ProtoAdapter.EMPTY,
        responseAdapter = CreateUserResponse.ADAPTER
    ))

    override fun RegisterUser(): GrpcCall<RegisterUserRequest, User> = client.newCall(GrpcMethod(
        path = "/pnp.user.v1.UserService/RegisterUser",
        requestAdapter = RegisterUserRequest.ADAPTER,
        responseAdapter = User.ADAPTER
    ))
}
