/*
 * Client and server bindings for the gRPC service pnp.user.v1.UserService, whose fourteen calls
 * are all unary. Each call has a MethodDescriptor that is built on first request and cached in a
 * volatile static field, using double-checked locking on the class monitor. The same descriptors
 * feed two sides. On the client, four kinds of stub open one call on a Channel per invocation. On
 * the server, bindService ties each descriptor to a MethodHandlers instance, which switches on an
 * integer id into an AsyncService implementation. getServiceDescriptor collects every descriptor.
 * No call order is needed because each getter initialises itself.
 */
package ugm.sdk.pnp.user.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Static holder for the descriptors, the stub factories and the server binding of the user
 * service. It is not instantiated. Its only state is the volatile static descriptor fields, and
 * every stub and every server binding built from this class reads those fields.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class UserServiceGrpc {

  /**
   * Private so the class can't be instantiated; every member is static, so nothing here ever needs
   * an instance.
   */
  private UserServiceGrpc() {}

  /**
   * Service name that prefixes every method path. For example, SERVICE_NAME plus "/" plus GetUser
   * gives pnp.user.v1.UserService/GetUser. Client and server must agree on this string exactly, or
   * the server answers calls as unimplemented methods.
   */
  public static final java.lang.String SERVICE_NAME = "pnp.user.v1.UserService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredRequest,
      ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredResponse> getCheckEmailRegisteredMethod;

  /**
   * Returns the CheckEmailRegistered descriptor and creates it on first use. The annotation
   * records the same full name, message types and unary type as the builder below, so the two must
   * be edited together or they will disagree.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CheckEmailRegistered",
      requestType = ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredRequest.class,
      responseType = ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredRequest,
      ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredResponse> getCheckEmailRegisteredMethod() {
    // Reads the volatile field only once into this local, so the fast path costs one volatile
    // read. The value returned is the one checked here, even if the field is written again later.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredRequest, ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredResponse> getCheckEmailRegisteredMethod;
    // First check, done without the lock. Once the descriptor exists, callers return straight away
    // and don't take the class monitor.
    if ((getCheckEmailRegisteredMethod = UserServiceGrpc.getCheckEmailRegisteredMethod) == null) {
      // Locks the class monitor. This is the same monitor used by every descriptor getter and by
      // getServiceDescriptor, so only one of them builds at a time.
      synchronized (UserServiceGrpc.class) {
        // Second check, under the lock. A thread that waited here while another thread built the
        // descriptor takes that instance instead of building a duplicate, so every caller gets the
        // same object.
        if ((getCheckEmailRegisteredMethod = UserServiceGrpc.getCheckEmailRegisteredMethod) == null) {
          // Assigns the descriptor to the volatile field only after build() returns, so the
          // volatile write publishes a fully built object; without volatile, another thread could
          // see the reference before its contents. The marshallers come from the default message
          // instances, whose parsers decode incoming bytes into that message type.
          // setSampledToLocalTracing flags the method for local trace sampling.
          UserServiceGrpc.getCheckEmailRegisteredMethod = getCheckEmailRegisteredMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredRequest, ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CheckEmailRegistered"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than reading the field again, so the result is exactly the value
    // that passed the null checks above.
    return getCheckEmailRegisteredMethod;
  }

  /**
   * Cached GetUser descriptor; null until its getter first runs, and never reassigned after that.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.user.v1.UserProto.User> getGetUserMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetUser",
      requestType = com.google.protobuf.Empty.class,
      responseType = ugm.sdk.pnp.user.v1.UserProto.User.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.user.v1.UserProto.User> getGetUserMethod() {
    // Same double-checked pattern as CheckEmailRegistered. The request type is
    // google.protobuf.Empty, so the client sends a message with no fields and the method path
    // alone says which call is meant.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, ugm.sdk.pnp.user.v1.UserProto.User> getGetUserMethod;
    if ((getGetUserMethod = UserServiceGrpc.getGetUserMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getGetUserMethod = UserServiceGrpc.getGetUserMethod) == null) {
          UserServiceGrpc.getGetUserMethod = getGetUserMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, ugm.sdk.pnp.user.v1.UserProto.User>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetUser"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.UserProto.User.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUserMethod;
  }

  /**
   * Cached CreateUser descriptor; it shares its response type, CreateUserResponse, with
   * CreateAnonymousUser.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.CreateUserRequest,
      ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse> getCreateUserMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateUser",
      requestType = ugm.sdk.pnp.user.v1.UserProto.CreateUserRequest.class,
      responseType = ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.CreateUserRequest,
      ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse> getCreateUserMethod() {
    // CreateUser differs from CreateAnonymousUser in request type and in method name. The response
    // marshaller is built from the same default CreateUserResponse instance for both.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.CreateUserRequest, ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse> getCreateUserMethod;
    if ((getCreateUserMethod = UserServiceGrpc.getCreateUserMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getCreateUserMethod = UserServiceGrpc.getCreateUserMethod) == null) {
          UserServiceGrpc.getCreateUserMethod = getCreateUserMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v1.UserProto.CreateUserRequest, ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CreateUser"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.UserProto.CreateUserRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateUserMethod;
  }

  /**
   * Cached UpdateUser descriptor. Its response is the full User message, the same type returned by
   * GetUser and RegisterUser.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.UpdateUserRequest,
      ugm.sdk.pnp.user.v1.UserProto.User> getUpdateUserMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "UpdateUser",
      requestType = ugm.sdk.pnp.user.v1.UserProto.UpdateUserRequest.class,
      responseType = ugm.sdk.pnp.user.v1.UserProto.User.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.UpdateUserRequest,
      ugm.sdk.pnp.user.v1.UserProto.User> getUpdateUserMethod() {
    // Builds the UpdateUser descriptor. Its response marshaller parses User, so a server
    // implementation must reply with a User and not a wrapper message.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.UpdateUserRequest, ugm.sdk.pnp.user.v1.UserProto.User> getUpdateUserMethod;
    if ((getUpdateUserMethod = UserServiceGrpc.getUpdateUserMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getUpdateUserMethod = UserServiceGrpc.getUpdateUserMethod) == null) {
          UserServiceGrpc.getUpdateUserMethod = getUpdateUserMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v1.UserProto.UpdateUserRequest, ugm.sdk.pnp.user.v1.UserProto.User>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateUser"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.UserProto.UpdateUserRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.UserProto.User.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateUserMethod;
  }

  /**
   * Cached DeleteUser descriptor. It is typed Empty to Empty, exactly like CancelEmailChange.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getDeleteUserMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DeleteUser",
      requestType = com.google.protobuf.Empty.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getDeleteUserMethod() {
    // The compiler can't tell the DeleteUser and CancelEmailChange descriptors apart, because both
    // have Empty on each side. Passing the wrong getter to a call would still compile, and only
    // the method path string would reveal the mistake.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, com.google.protobuf.Empty> getDeleteUserMethod;
    if ((getDeleteUserMethod = UserServiceGrpc.getDeleteUserMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getDeleteUserMethod = UserServiceGrpc.getDeleteUserMethod) == null) {
          UserServiceGrpc.getDeleteUserMethod = getDeleteUserMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DeleteUser"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDeleteUserMethod;
  }

  /**
   * Cached ChangeEmail descriptor. It takes a request message and returns Empty.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.ChangeEmailRequest,
      com.google.protobuf.Empty> getChangeEmailMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ChangeEmail",
      requestType = ugm.sdk.pnp.user.v1.UserProto.ChangeEmailRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.ChangeEmailRequest,
      com.google.protobuf.Empty> getChangeEmailMethod() {
    // Builds the ChangeEmail descriptor. Because the reply is Empty, success shows only as the
    // call closing with status OK, and any failure arrives as a non-OK status.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.ChangeEmailRequest, com.google.protobuf.Empty> getChangeEmailMethod;
    if ((getChangeEmailMethod = UserServiceGrpc.getChangeEmailMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getChangeEmailMethod = UserServiceGrpc.getChangeEmailMethod) == null) {
          UserServiceGrpc.getChangeEmailMethod = getChangeEmailMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v1.UserProto.ChangeEmailRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ChangeEmail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.UserProto.ChangeEmailRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getChangeEmailMethod;
  }

  /**
   * Cached CancelEmailChange descriptor, Empty in both directions.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getCancelEmailChangeMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CancelEmailChange",
      requestType = com.google.protobuf.Empty.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getCancelEmailChangeMethod() {
    // Builds the CancelEmailChange descriptor. It has the same pair of message types as
    // DeleteUser, so only the full method name built from SERVICE_NAME tells the two apart on the
    // wire.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, com.google.protobuf.Empty> getCancelEmailChangeMethod;
    if ((getCancelEmailChangeMethod = UserServiceGrpc.getCancelEmailChangeMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getCancelEmailChangeMethod = UserServiceGrpc.getCancelEmailChangeMethod) == null) {
          UserServiceGrpc.getCancelEmailChangeMethod = getCancelEmailChangeMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CancelEmailChange"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCancelEmailChangeMethod;
  }

  /**
   * Cached ConfirmUserEmail descriptor. Its request message type is ConfirmUserEmailRequest and
   * its reply is Empty.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.ConfirmUserEmailRequest,
      com.google.protobuf.Empty> getConfirmUserEmailMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ConfirmUserEmail",
      requestType = ugm.sdk.pnp.user.v1.UserProto.ConfirmUserEmailRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.ConfirmUserEmailRequest,
      com.google.protobuf.Empty> getConfirmUserEmailMethod() {
    // Builds the ConfirmUserEmail descriptor. The only outcome the client receives is the final
    // status of the call.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.ConfirmUserEmailRequest, com.google.protobuf.Empty> getConfirmUserEmailMethod;
    if ((getConfirmUserEmailMethod = UserServiceGrpc.getConfirmUserEmailMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getConfirmUserEmailMethod = UserServiceGrpc.getConfirmUserEmailMethod) == null) {
          UserServiceGrpc.getConfirmUserEmailMethod = getConfirmUserEmailMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v1.UserProto.ConfirmUserEmailRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ConfirmUserEmail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.UserProto.ConfirmUserEmailRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getConfirmUserEmailMethod;
  }

  /**
   * Cached ChangePassword descriptor. Its request is ChangePasswordRequest and its reply is Empty.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.ChangePasswordRequest,
      com.google.protobuf.Empty> getChangePasswordMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ChangePassword",
      requestType = ugm.sdk.pnp.user.v1.UserProto.ChangePasswordRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.ChangePasswordRequest,
      com.google.protobuf.Empty> getChangePasswordMethod() {
    // Builds the ChangePassword descriptor. The request marshaller is built from the default
    // instance, so any field the server does not know is kept as an unknown field rather than
    // rejected.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.ChangePasswordRequest, com.google.protobuf.Empty> getChangePasswordMethod;
    if ((getChangePasswordMethod = UserServiceGrpc.getChangePasswordMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getChangePasswordMethod = UserServiceGrpc.getChangePasswordMethod) == null) {
          UserServiceGrpc.getChangePasswordMethod = getChangePasswordMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v1.UserProto.ChangePasswordRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ChangePassword"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.UserProto.ChangePasswordRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getChangePasswordMethod;
  }

  /**
   * Cached GetUserTags descriptor. It takes no input and returns a GetUserTagsResponse.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.user.v1.UserProto.GetUserTagsResponse> getGetUserTagsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetUserTags",
      requestType = com.google.protobuf.Empty.class,
      responseType = ugm.sdk.pnp.user.v1.UserProto.GetUserTagsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.user.v1.UserProto.GetUserTagsResponse> getGetUserTagsMethod() {
    // Builds the GetUserTags descriptor. The tags come back wrapped in a response message because
    // each side of a gRPC method must be a single protobuf message type.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, ugm.sdk.pnp.user.v1.UserProto.GetUserTagsResponse> getGetUserTagsMethod;
    if ((getGetUserTagsMethod = UserServiceGrpc.getGetUserTagsMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getGetUserTagsMethod = UserServiceGrpc.getGetUserTagsMethod) == null) {
          UserServiceGrpc.getGetUserTagsMethod = getGetUserTagsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, ugm.sdk.pnp.user.v1.UserProto.GetUserTagsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetUserTags"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.UserProto.GetUserTagsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUserTagsMethod;
  }

  /**
   * Cached ApplyUserTag descriptor. The method is named ApplyUserTag, but its request type is
   * ApplyTagRequest.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.ApplyTagRequest,
      com.google.protobuf.Empty> getApplyUserTagMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ApplyUserTag",
      requestType = ugm.sdk.pnp.user.v1.UserProto.ApplyTagRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.ApplyTagRequest,
      com.google.protobuf.Empty> getApplyUserTagMethod() {
    // Builds the ApplyUserTag descriptor. The wire path comes from the string "ApplyUserTag", not
    // from the Java type, so renaming ApplyTagRequest does not change the path, but renaming this
    // string does.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.ApplyTagRequest, com.google.protobuf.Empty> getApplyUserTagMethod;
    if ((getApplyUserTagMethod = UserServiceGrpc.getApplyUserTagMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getApplyUserTagMethod = UserServiceGrpc.getApplyUserTagMethod) == null) {
          UserServiceGrpc.getApplyUserTagMethod = getApplyUserTagMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v1.UserProto.ApplyTagRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ApplyUserTag"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.UserProto.ApplyTagRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getApplyUserTagMethod;
  }

  /**
   * Cached RemoveUserTag descriptor. It is paired with the RemoveTagRequest type.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.RemoveTagRequest,
      com.google.protobuf.Empty> getRemoveUserTagMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RemoveUserTag",
      requestType = ugm.sdk.pnp.user.v1.UserProto.RemoveTagRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.RemoveTagRequest,
      com.google.protobuf.Empty> getRemoveUserTagMethod() {
    // Builds the RemoveUserTag descriptor. Like ApplyUserTag, it takes a tag request and returns
    // Empty.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.RemoveTagRequest, com.google.protobuf.Empty> getRemoveUserTagMethod;
    if ((getRemoveUserTagMethod = UserServiceGrpc.getRemoveUserTagMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getRemoveUserTagMethod = UserServiceGrpc.getRemoveUserTagMethod) == null) {
          UserServiceGrpc.getRemoveUserTagMethod = getRemoveUserTagMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v1.UserProto.RemoveTagRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RemoveUserTag"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.UserProto.RemoveTagRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRemoveUserTagMethod;
  }

  /**
   * Cached CreateAnonymousUser descriptor. It has an Empty request and the same CreateUserResponse
   * reply as CreateUser.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse> getCreateAnonymousUserMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateAnonymousUser",
      requestType = com.google.protobuf.Empty.class,
      responseType = ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse> getCreateAnonymousUserMethod() {
    // Builds the CreateAnonymousUser descriptor. The client sends no input, so whatever goes into
    // the returned CreateUserResponse is decided by the server.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse> getCreateAnonymousUserMethod;
    if ((getCreateAnonymousUserMethod = UserServiceGrpc.getCreateAnonymousUserMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getCreateAnonymousUserMethod = UserServiceGrpc.getCreateAnonymousUserMethod) == null) {
          UserServiceGrpc.getCreateAnonymousUserMethod = getCreateAnonymousUserMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CreateAnonymousUser"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateAnonymousUserMethod;
  }

  /**
   * Cached RegisterUser descriptor. Its request is RegisterUserRequest and its reply is a User.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.RegisterUserRequest,
      ugm.sdk.pnp.user.v1.UserProto.User> getRegisterUserMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RegisterUser",
      requestType = ugm.sdk.pnp.user.v1.UserProto.RegisterUserRequest.class,
      responseType = ugm.sdk.pnp.user.v1.UserProto.User.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.RegisterUserRequest,
      ugm.sdk.pnp.user.v1.UserProto.User> getRegisterUserMethod() {
    // Builds the RegisterUser descriptor, the last of the fourteen. It comes last in both
    // bindService and getServiceDescriptor as well.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.UserProto.RegisterUserRequest, ugm.sdk.pnp.user.v1.UserProto.User> getRegisterUserMethod;
    if ((getRegisterUserMethod = UserServiceGrpc.getRegisterUserMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getRegisterUserMethod = UserServiceGrpc.getRegisterUserMethod) == null) {
          UserServiceGrpc.getRegisterUserMethod = getRegisterUserMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v1.UserProto.RegisterUserRequest, ugm.sdk.pnp.user.v1.UserProto.User>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegisterUser"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.UserProto.RegisterUserRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.UserProto.User.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRegisterUserMethod;
  }

  /**
   * Creates the callback-style stub. The anonymous factory lets AbstractStub.newStub reach the
   * private constructor and pass the default CallOptions. Deadlines and other options are added
   * afterwards through the stub's with-methods, which produce copies through build.
   */
  public static UserServiceStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<UserServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserServiceStub>() {
        @java.lang.Override
        public UserServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Called by AbstractStub.newStub with the channel and the default options. This is how
          // code outside the stub class gets its first instance.
          return new UserServiceStub(channel, callOptions);
        }
      };
    return UserServiceStub.newStub(factory, channel);
  }

  /**
   * Creates the blocking stub whose methods throw the checked StatusException. It is built through
   * the same factory pattern as newStub.
   */
  public static UserServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<UserServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserServiceBlockingV2Stub>() {
        @java.lang.Override
        public UserServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserServiceBlockingV2Stub(channel, callOptions);
        }
      };
    return UserServiceBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Creates the classic blocking stub. On a failed call, its methods throw the unchecked
   * StatusRuntimeException instead.
   */
  public static UserServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<UserServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserServiceBlockingStub>() {
        @java.lang.Override
        public UserServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserServiceBlockingStub(channel, callOptions);
        }
      };
    return UserServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates the future stub. Each of its calls returns a ListenableFuture straight away, without
   * blocking the caller.
   */
  public static UserServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<UserServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserServiceFutureStub>() {
        @java.lang.Override
        public UserServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserServiceFutureStub(channel, callOptions);
        }
      };
    return UserServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract with one default method per RPC. Each default answers UNIMPLEMENTED, so
   * an implementation can override only the calls it supports, and the others still close with a
   * status instead of leaving the client waiting.
   */
  public interface AsyncService {

    default void checkEmailRegistered(ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredResponse> responseObserver) {
      // asyncUnimplementedUnaryCall closes the observer with status UNIMPLEMENTED and the full
      // method name. The client gets an error at once instead of waiting until its deadline.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckEmailRegisteredMethod(), responseObserver);
    }

    /**
     * An override must call onNext once with a User and then onCompleted, or else call onError.
     * Otherwise the client's call stays open until it is cancelled or its deadline passes.
     */
    default void getUser(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.User> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUserMethod(), responseObserver);
    }

    default void createUser(ugm.sdk.pnp.user.v1.UserProto.CreateUserRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateUserMethod(), responseObserver);
    }

    default void updateUser(ugm.sdk.pnp.user.v1.UserProto.UpdateUserRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.User> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateUserMethod(), responseObserver);
    }

    /**
     * Empty in and Empty out. An override signals success by sending the default Empty and
     * completing, and signals failure through onError with a status.
     */
    default void deleteUser(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeleteUserMethod(), responseObserver);
    }

    default void changeEmail(ugm.sdk.pnp.user.v1.UserProto.ChangeEmailRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getChangeEmailMethod(), responseObserver);
    }

    default void cancelEmailChange(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCancelEmailChangeMethod(), responseObserver);
    }

    default void confirmUserEmail(ugm.sdk.pnp.user.v1.UserProto.ConfirmUserEmailRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getConfirmUserEmailMethod(), responseObserver);
    }

    default void changePassword(ugm.sdk.pnp.user.v1.UserProto.ChangePasswordRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getChangePasswordMethod(), responseObserver);
    }

    default void getUserTags(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.GetUserTagsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUserTagsMethod(), responseObserver);
    }

    default void applyUserTag(ugm.sdk.pnp.user.v1.UserProto.ApplyTagRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getApplyUserTagMethod(), responseObserver);
    }

    default void removeUserTag(ugm.sdk.pnp.user.v1.UserProto.RemoveTagRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRemoveUserTagMethod(), responseObserver);
    }

    /**
     * Takes an Empty request and returns CreateUserResponse, the same reply type as createUser.
     * Its handler has METHODID_CREATE_ANONYMOUS_USER, not the createUser id.
     */
    default void createAnonymousUser(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateAnonymousUserMethod(), responseObserver);
    }

    /**
     * Last contract method. In MethodHandlers it is reached only through METHODID_REGISTER_USER,
     * id 13.
     */
    default void registerUser(ugm.sdk.pnp.user.v1.UserProto.RegisterUserRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.User> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterUserMethod(), responseObserver);
    }
  }

  /**
   * Abstract base for servers that prefer subclassing. It inherits the UNIMPLEMENTED defaults and
   * becomes a BindableService that a gRPC server can register directly.
   */
  public static abstract class UserServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so a subclass can't change which handlers are registered. Every instance binds
     * through the static bindService, passing itself as the implementation.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return UserServiceGrpc.bindService(this);
    }
  }

  /**
   * Asynchronous stub. Each method starts a call and returns at once, and the outcome is later
   * delivered to the caller's StreamObserver.
   */
  public static final class UserServiceStub
      extends io.grpc.stub.AbstractAsyncStub<UserServiceStub> {
    /**
     * Private, so instances come only from the factory in newStub or from build.
     */
    private UserServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when an option changes, for example through withDeadlineAfter. It
     * returns a new stub on the same channel, and the original stub keeps its own options.
     */
    @java.lang.Override
    protected UserServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserServiceStub(channel, callOptions);
    }

    /**
     * Every invocation opens a new ClientCall with this stub's current options. asyncUnaryCall
     * sends the request and half-closes, then either calls onNext once followed by onCompleted, or
     * calls onError with the failing status.
     */
    public void checkEmailRegistered(ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCheckEmailRegisteredMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The request must still be an Empty instance even though it carries no fields. Its reply, a
     * User, reaches responseObserver.
     */
    public void getUser(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.User> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUserMethod(), getCallOptions()), request, responseObserver);
    }

    public void createUser(ugm.sdk.pnp.user.v1.UserProto.CreateUserRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateUserMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateUser(ugm.sdk.pnp.user.v1.UserProto.UpdateUserRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.User> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateUserMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The reply is Empty. The observer's onCompleted marks a successful delete, and onError
     * carries the status on failure.
     */
    public void deleteUser(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteUserMethod(), getCallOptions()), request, responseObserver);
    }

    public void changeEmail(ugm.sdk.pnp.user.v1.UserProto.ChangeEmailRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getChangeEmailMethod(), getCallOptions()), request, responseObserver);
    }

    public void cancelEmailChange(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCancelEmailChangeMethod(), getCallOptions()), request, responseObserver);
    }

    public void confirmUserEmail(ugm.sdk.pnp.user.v1.UserProto.ConfirmUserEmailRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getConfirmUserEmailMethod(), getCallOptions()), request, responseObserver);
    }

    public void changePassword(ugm.sdk.pnp.user.v1.UserProto.ChangePasswordRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getChangePasswordMethod(), getCallOptions()), request, responseObserver);
    }

    public void getUserTags(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.GetUserTagsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUserTagsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Sends an ApplyTagRequest on the ApplyUserTag path. Only completion or an error comes back.
     */
    public void applyUserTag(ugm.sdk.pnp.user.v1.UserProto.ApplyTagRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getApplyUserTagMethod(), getCallOptions()), request, responseObserver);
    }

    public void removeUserTag(ugm.sdk.pnp.user.v1.UserProto.RemoveTagRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRemoveUserTagMethod(), getCallOptions()), request, responseObserver);
    }

    public void createAnonymousUser(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateAnonymousUserMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Last async method. It uses the RegisterUser descriptor, so the response is parsed as User.
     */
    public void registerUser(ugm.sdk.pnp.user.v1.UserProto.RegisterUserRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.User> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegisterUserMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub that holds the calling thread until the single reply arrives. Failures surface
   * as the checked StatusException, so callers must catch it or declare it.
   */
  public static final class UserServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<UserServiceBlockingV2Stub> {
    /**
     * Private constructor, reached only through newBlockingV2Stub's factory and through build.
     */
    private UserServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Gives copies made with changed options the same V2 blocking behaviour.
     */
    @java.lang.Override
    protected UserServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserServiceBlockingV2Stub(channel, callOptions);
    }

    /**
     * blockingV2UnaryCall takes the channel and the descriptor instead of a ready-made call. It
     * creates the call itself and waits for the one response.
     */
    public ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredResponse checkEmailRegistered(ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getCheckEmailRegisteredMethod(), getCallOptions(), request);
    }

    /**
     * Returns the User parsed from the reply, or throws StatusException carrying the server's
     * status.
     */
    public ugm.sdk.pnp.user.v1.UserProto.User getUser(com.google.protobuf.Empty request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getGetUserMethod(), getCallOptions(), request);
    }

    public ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse createUser(ugm.sdk.pnp.user.v1.UserProto.CreateUserRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getCreateUserMethod(), getCallOptions(), request);
    }

    public ugm.sdk.pnp.user.v1.UserProto.User updateUser(ugm.sdk.pnp.user.v1.UserProto.UpdateUserRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getUpdateUserMethod(), getCallOptions(), request);
    }

    /**
     * The Empty return carries no data. What matters is only whether the method returns or throws.
     */
    public com.google.protobuf.Empty deleteUser(com.google.protobuf.Empty request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getDeleteUserMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty changeEmail(ugm.sdk.pnp.user.v1.UserProto.ChangeEmailRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getChangeEmailMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty cancelEmailChange(com.google.protobuf.Empty request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getCancelEmailChangeMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty confirmUserEmail(ugm.sdk.pnp.user.v1.UserProto.ConfirmUserEmailRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getConfirmUserEmailMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty changePassword(ugm.sdk.pnp.user.v1.UserProto.ChangePasswordRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getChangePasswordMethod(), getCallOptions(), request);
    }

    public ugm.sdk.pnp.user.v1.UserProto.GetUserTagsResponse getUserTags(com.google.protobuf.Empty request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getGetUserTagsMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty applyUserTag(ugm.sdk.pnp.user.v1.UserProto.ApplyTagRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getApplyUserTagMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty removeUserTag(ugm.sdk.pnp.user.v1.UserProto.RemoveTagRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getRemoveUserTagMethod(), getCallOptions(), request);
    }

    public ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse createAnonymousUser(com.google.protobuf.Empty request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getCreateAnonymousUserMethod(), getCallOptions(), request);
    }

    /**
     * Last V2 blocking method. It throws StatusException if RegisterUser fails.
     */
    public ugm.sdk.pnp.user.v1.UserProto.User registerUser(ugm.sdk.pnp.user.v1.UserProto.RegisterUserRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getRegisterUserMethod(), getCallOptions(), request);
    }
  }

  /**
   * Classic blocking stub. It has the same waiting behaviour as the V2 stub, but errors come as
   * StatusRuntimeException, so the compiler doesn't force callers to handle them.
   */
  public static final class UserServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<UserServiceBlockingStub> {
    private UserServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Keeps classic blocking behaviour in copies that carry new options.
     */
    @java.lang.Override
    protected UserServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserServiceBlockingStub(channel, callOptions);
    }

    /**
     * Waits for CheckEmailRegistered to finish. It returns its CheckEmailRegisteredResponse or
     * throws StatusRuntimeException.
     */
    public ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredResponse checkEmailRegistered(ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCheckEmailRegisteredMethod(), getCallOptions(), request);
    }

    public ugm.sdk.pnp.user.v1.UserProto.User getUser(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetUserMethod(), getCallOptions(), request);
    }

    public ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse createUser(ugm.sdk.pnp.user.v1.UserProto.CreateUserRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateUserMethod(), getCallOptions(), request);
    }

    public ugm.sdk.pnp.user.v1.UserProto.User updateUser(ugm.sdk.pnp.user.v1.UserProto.UpdateUserRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateUserMethod(), getCallOptions(), request);
    }

    /**
     * The deleteUser reply is the empty message. A normal return means the server closed the call
     * with OK.
     */
    public com.google.protobuf.Empty deleteUser(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeleteUserMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty changeEmail(ugm.sdk.pnp.user.v1.UserProto.ChangeEmailRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getChangeEmailMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty cancelEmailChange(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCancelEmailChangeMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty confirmUserEmail(ugm.sdk.pnp.user.v1.UserProto.ConfirmUserEmailRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getConfirmUserEmailMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty changePassword(ugm.sdk.pnp.user.v1.UserProto.ChangePasswordRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getChangePasswordMethod(), getCallOptions(), request);
    }

    public ugm.sdk.pnp.user.v1.UserProto.GetUserTagsResponse getUserTags(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetUserTagsMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty applyUserTag(ugm.sdk.pnp.user.v1.UserProto.ApplyTagRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getApplyUserTagMethod(), getCallOptions(), request);
    }

    /**
     * Sends a RemoveTagRequest. As with the other Empty replies, only the presence or absence of
     * an exception tells the outcome.
     */
    public com.google.protobuf.Empty removeUserTag(ugm.sdk.pnp.user.v1.UserProto.RemoveTagRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRemoveUserTagMethod(), getCallOptions(), request);
    }

    public ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse createAnonymousUser(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateAnonymousUserMethod(), getCallOptions(), request);
    }

    /**
     * Last classic blocking method. It blocks until the RegisterUser reply or an error arrives.
     */
    public ugm.sdk.pnp.user.v1.UserProto.User registerUser(ugm.sdk.pnp.user.v1.UserProto.RegisterUserRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegisterUserMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub. Each method returns a ListenableFuture that completes with the reply or fails
   * with the call's status, and cancelling the future cancels the call.
   */
  public static final class UserServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<UserServiceFutureStub> {
    /**
     * Private constructor, reached through newFutureStub's factory and through build.
     */
    private UserServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Gives copies made with changed options the same future-returning behaviour.
     */
    @java.lang.Override
    protected UserServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserServiceFutureStub(channel, callOptions);
    }

    /**
     * futureUnaryCall sends the request on a new call and returns at once. The caller attaches
     * listeners or calls get to wait for the result.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredResponse> checkEmailRegistered(
        ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCheckEmailRegisteredMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.user.v1.UserProto.User> getUser(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUserMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse> createUser(
        ugm.sdk.pnp.user.v1.UserProto.CreateUserRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateUserMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.user.v1.UserProto.User> updateUser(
        ugm.sdk.pnp.user.v1.UserProto.UpdateUserRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateUserMethod(), getCallOptions()), request);
    }

    /**
     * The future for DeleteUser completes with Empty when the call succeeds. Its failure holds the
     * non-OK status.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> deleteUser(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteUserMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> changeEmail(
        ugm.sdk.pnp.user.v1.UserProto.ChangeEmailRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getChangeEmailMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> cancelEmailChange(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCancelEmailChangeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> confirmUserEmail(
        ugm.sdk.pnp.user.v1.UserProto.ConfirmUserEmailRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getConfirmUserEmailMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> changePassword(
        ugm.sdk.pnp.user.v1.UserProto.ChangePasswordRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getChangePasswordMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.user.v1.UserProto.GetUserTagsResponse> getUserTags(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUserTagsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> applyUserTag(
        ugm.sdk.pnp.user.v1.UserProto.ApplyTagRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getApplyUserTagMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> removeUserTag(
        ugm.sdk.pnp.user.v1.UserProto.RemoveTagRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRemoveUserTagMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse> createAnonymousUser(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateAnonymousUserMethod(), getCallOptions()), request);
    }

    /**
     * Last future method. Its future yields the User returned by RegisterUser.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.user.v1.UserProto.User> registerUser(
        ugm.sdk.pnp.user.v1.UserProto.RegisterUserRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegisterUserMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dense ids from 0 to 13, one per RPC, used only inside this class to pick the branch in
   * MethodHandlers.invoke. Each id must stay unique and must match both its switch case and the id
   * passed in bindService. Otherwise a request would reach the wrong implementation method and
   * fail its cast.
   */
  private static final int METHODID_CHECK_EMAIL_REGISTERED = 0;
  private static final int METHODID_GET_USER = 1;
  private static final int METHODID_CREATE_USER = 2;
  private static final int METHODID_UPDATE_USER = 3;
  private static final int METHODID_DELETE_USER = 4;
  private static final int METHODID_CHANGE_EMAIL = 5;
  private static final int METHODID_CANCEL_EMAIL_CHANGE = 6;
  private static final int METHODID_CONFIRM_USER_EMAIL = 7;
  private static final int METHODID_CHANGE_PASSWORD = 8;
  private static final int METHODID_GET_USER_TAGS = 9;
  private static final int METHODID_APPLY_USER_TAG = 10;
  private static final int METHODID_REMOVE_USER_TAG = 11;
  private static final int METHODID_CREATE_ANONYMOUS_USER = 12;
  /**
   * Highest id. A new RPC would take 14 and would need a descriptor getter, a switch case, and an
   * entry in both bindService and getServiceDescriptor.
   */
  private static final int METHODID_REGISTER_USER = 13;

  /**
   * Adapter from gRPC's server handler interfaces to AsyncService. It implements all four call
   * shapes so that one class can serve any method, but only the unary invoke has cases.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation that receives every request for this handler. bindService passes the same
     * object to all fourteen handlers of one binding.
     */
    private final AsyncService serviceImpl;
    /**
     * Chooses which AsyncService method invoke calls, for example 1 for getUser.
     */
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unchecked casts. Request and observer arrive typed only by the generic parameters, and each
     * case casts them to concrete types. The casts hold because bindService builds each handler
     * with the id and type pair of its own descriptor, whose marshaller decoded the request. For
     * example, id 1 casts the request to Empty and the observer to StreamObserver of User.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The switch picks the implementation method from the id fixed at construction. Nothing
      // about the request is inspected.
      switch (methodId) {
        case METHODID_CHECK_EMAIL_REGISTERED:
          serviceImpl.checkEmailRegistered((ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredResponse>) responseObserver);
          break;
        case METHODID_GET_USER:
          serviceImpl.getUser((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.User>) responseObserver);
          break;
        case METHODID_CREATE_USER:
          serviceImpl.createUser((ugm.sdk.pnp.user.v1.UserProto.CreateUserRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse>) responseObserver);
          break;
        case METHODID_UPDATE_USER:
          serviceImpl.updateUser((ugm.sdk.pnp.user.v1.UserProto.UpdateUserRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.User>) responseObserver);
          break;
        case METHODID_DELETE_USER:
          serviceImpl.deleteUser((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_CHANGE_EMAIL:
          serviceImpl.changeEmail((ugm.sdk.pnp.user.v1.UserProto.ChangeEmailRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_CANCEL_EMAIL_CHANGE:
          serviceImpl.cancelEmailChange((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_CONFIRM_USER_EMAIL:
          serviceImpl.confirmUserEmail((ugm.sdk.pnp.user.v1.UserProto.ConfirmUserEmailRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_CHANGE_PASSWORD:
          serviceImpl.changePassword((ugm.sdk.pnp.user.v1.UserProto.ChangePasswordRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_GET_USER_TAGS:
          serviceImpl.getUserTags((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.GetUserTagsResponse>) responseObserver);
          break;
        case METHODID_APPLY_USER_TAG:
          serviceImpl.applyUserTag((ugm.sdk.pnp.user.v1.UserProto.ApplyTagRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_REMOVE_USER_TAG:
          serviceImpl.removeUserTag((ugm.sdk.pnp.user.v1.UserProto.RemoveTagRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_CREATE_ANONYMOUS_USER:
          serviceImpl.createAnonymousUser((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse>) responseObserver);
          break;
        case METHODID_REGISTER_USER:
          serviceImpl.registerUser((ugm.sdk.pnp.user.v1.UserProto.RegisterUserRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.UserProto.User>) responseObserver);
          break;
        // Reached only for an id without a case. bindService builds every handler with one of the
        // fourteen ids above.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point required by the streaming interfaces. No descriptor here is streaming
     * and bindService wraps every handler with asyncUnaryCall, so this switch has no cases and any
     * call would throw.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition that pairs each descriptor with a unary call handler wrapping
   * MethodHandlers. The builder is seeded with getServiceDescriptor, and build fails if the set of
   * added methods differs from the methods listed in that descriptor.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Each addMethod must use the descriptor and id of the same RPC, for example getGetUserMethod
    // with METHODID_GET_USER. A mismatch would still build, but requests would reach the wrong
    // implementation method and fail its cast.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getCheckEmailRegisteredMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredRequest,
              ugm.sdk.pnp.user.v1.UserProto.CheckEmailRegisteredResponse>(
                service, METHODID_CHECK_EMAIL_REGISTERED)))
        .addMethod(
          getGetUserMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              ugm.sdk.pnp.user.v1.UserProto.User>(
                service, METHODID_GET_USER)))
        .addMethod(
          getCreateUserMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v1.UserProto.CreateUserRequest,
              ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse>(
                service, METHODID_CREATE_USER)))
        .addMethod(
          getUpdateUserMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v1.UserProto.UpdateUserRequest,
              ugm.sdk.pnp.user.v1.UserProto.User>(
                service, METHODID_UPDATE_USER)))
        .addMethod(
          getDeleteUserMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              com.google.protobuf.Empty>(
                service, METHODID_DELETE_USER)))
        .addMethod(
          getChangeEmailMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v1.UserProto.ChangeEmailRequest,
              com.google.protobuf.Empty>(
                service, METHODID_CHANGE_EMAIL)))
        .addMethod(
          getCancelEmailChangeMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              com.google.protobuf.Empty>(
                service, METHODID_CANCEL_EMAIL_CHANGE)))
        .addMethod(
          getConfirmUserEmailMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v1.UserProto.ConfirmUserEmailRequest,
              com.google.protobuf.Empty>(
                service, METHODID_CONFIRM_USER_EMAIL)))
        .addMethod(
          getChangePasswordMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v1.UserProto.ChangePasswordRequest,
              com.google.protobuf.Empty>(
                service, METHODID_CHANGE_PASSWORD)))
        .addMethod(
          getGetUserTagsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              ugm.sdk.pnp.user.v1.UserProto.GetUserTagsResponse>(
                service, METHODID_GET_USER_TAGS)))
        .addMethod(
          getApplyUserTagMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v1.UserProto.ApplyTagRequest,
              com.google.protobuf.Empty>(
                service, METHODID_APPLY_USER_TAG)))
        .addMethod(
          getRemoveUserTagMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v1.UserProto.RemoveTagRequest,
              com.google.protobuf.Empty>(
                service, METHODID_REMOVE_USER_TAG)))
        .addMethod(
          getCreateAnonymousUserMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              ugm.sdk.pnp.user.v1.UserProto.CreateUserResponse>(
                service, METHODID_CREATE_ANONYMOUS_USER)))
        .addMethod(
          getRegisterUserMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v1.UserProto.RegisterUserRequest,
              ugm.sdk.pnp.user.v1.UserProto.User>(
                service, METHODID_REGISTER_USER)))
        .build();
  }

  /**
   * Cached descriptor of the whole service. It is null until getServiceDescriptor first runs, and
   * bindService reads it through that getter.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the service descriptor listing all fourteen methods and builds it once on first use,
   * using the same double-checked pattern as the method getters.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into a local, so the value checked for null is the value
    // returned.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Uses the same class monitor as the descriptor getters. Calling those getters while holding
      // it is fine because Java monitors are reentrant, so the nested synchronized blocks don't
      // deadlock.
      synchronized (UserServiceGrpc.class) {
        // Reads the field again under the lock, in case another thread finished building it while
        // this thread waited.
        result = serviceDescriptor;
        if (result == null) {
          // Adds the descriptors in METHODID order. ServiceDescriptor checks that each method's
          // service name equals SERVICE_NAME and that no name repeats; both hold because every
          // full name was built from SERVICE_NAME with a distinct method string.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getCheckEmailRegisteredMethod())
              .addMethod(getGetUserMethod())
              .addMethod(getCreateUserMethod())
              .addMethod(getUpdateUserMethod())
              .addMethod(getDeleteUserMethod())
              .addMethod(getChangeEmailMethod())
              .addMethod(getCancelEmailChangeMethod())
              .addMethod(getConfirmUserEmailMethod())
              .addMethod(getChangePasswordMethod())
              .addMethod(getGetUserTagsMethod())
              .addMethod(getApplyUserTagMethod())
              .addMethod(getRemoveUserTagMethod())
              .addMethod(getCreateAnonymousUserMethod())
              .addMethod(getRegisterUserMethod())
              .build();
        }
      }
    }
    // Returns the local, which is non-null here whichever branch ran.
    return result;
  }
}
