/*
 * Declares the user-service gRPC contract. Each method hands back a GrpcCall typed by its request
 * and response messages, and Unit on either side stands for an empty message, so nothing is sent
 * or nothing comes back.
 */
package ugm.sdk.pnp.user.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface UserServiceClient : Service {
  fun GetUser(): GrpcCall<Unit, User>

  fun CheckEmailRegistered(): GrpcCall<CheckEmailRegisteredRequest, CheckEmailRegisteredResponse>

  fun UpdateUser(): GrpcCall<UpdateUserRequest, User>

  fun RegisterUser(): GrpcCall<RegisterUserRequest, User>

  /**
   * DeleteUser carries no message in either direction, so the caller learns it succeeded only
   * because the call completes without an error.
   */
  fun DeleteUser(): GrpcCall<Unit, Unit>

  fun ChangePassword(): GrpcCall<ChangePasswordRequest, Unit>

  fun CreateAnonymousUser(): GrpcCall<Unit, CreateUserResponse>

  fun CreateUser(): GrpcCall<CreateUserRequest, CreateUserResponse>

  fun ConfirmUserEmail(): GrpcCall<ConfirmUserEmailRequest, Unit>

  fun ChangeEmail(): GrpcCall<ChangeEmailRequest, Unit>

  fun CancelEmailChange(): GrpcCall<Unit, Unit>

  fun ApplyUserTag(): GrpcCall<ApplyTagRequest, Unit>

  fun RemoveUserTag(): GrpcCall<RemoveTagRequest, Unit>

  fun GetUserTags(): GrpcCall<Unit, GetUserTagsResponse>
}
