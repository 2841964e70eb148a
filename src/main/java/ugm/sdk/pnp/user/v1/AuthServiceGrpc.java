/*
 * Declares the five unary gRPC calls of "pnp.user.v1.AuthService" and provides both the client
 * stubs and the server binding for them. Each call's MethodDescriptor is built lazily once and
 * cached in a volatile static field. Stub methods, default AsyncService bodies, bindService and
 * getServiceDescriptor all reach a descriptor only through its getter, so they share one instance
 * per call. Clients pick a callback, blocking or future stub over a Channel, while servers route
 * each decoded request by integer id to the matching AsyncService method.
 */
package ugm.sdk.pnp.user.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

@io.grpc.stub.annotations.GrpcGenerated
public final class AuthServiceGrpc {

  /**
   * Private, so the class acts only as a holder for static getters, factories and nested types.
   */
  private AuthServiceGrpc() {}

  /**
   * Prefix of every full method name: generateFullMethodName joins it with a slash, so
   * Authenticate becomes "pnp.user.v1.AuthService/Authenticate", the path clients and servers
   * match calls on.
   */
  public static final java.lang.String SERVICE_NAME = "pnp.user.v1.AuthService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.AuthProto.AuthRequest,
      ugm.sdk.pnp.user.v1.AuthProto.AuthResponse> getAuthenticateMethod;

  /**
   * Returns the descriptor for Authenticate and builds it on first use with double-checked
   * locking. It describes a UNARY call that carries one AuthRequest and one AuthResponse. Each
   * message is encoded and parsed by a protobuf-lite marshaller seeded with that type's default
   * instance, and later calls return the same cached object.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Authenticate",
      requestType = ugm.sdk.pnp.user.v1.AuthProto.AuthRequest.class,
      responseType = ugm.sdk.pnp.user.v1.AuthProto.AuthResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.AuthProto.AuthRequest,
      ugm.sdk.pnp.user.v1.AuthProto.AuthResponse> getAuthenticateMethod() {
    // Reading the volatile field once into a local keeps the common path to a single volatile read
    // and returns exactly the value that was tested.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.AuthProto.AuthRequest, ugm.sdk.pnp.user.v1.AuthProto.AuthResponse> getAuthenticateMethod;
    if ((getAuthenticateMethod = AuthServiceGrpc.getAuthenticateMethod) == null) {
      // Two threads can both see null here, so the lock plus the second check below lets only the
      // first one build, and every caller gets the same descriptor instance.
      synchronized (AuthServiceGrpc.class) {
        if ((getAuthenticateMethod = AuthServiceGrpc.getAuthenticateMethod) == null) {
          // The chained assignment publishes the finished descriptor through the volatile field,
          // so a thread that later reads it non-null without the lock also sees all its settings.
          AuthServiceGrpc.getAuthenticateMethod = getAuthenticateMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v1.AuthProto.AuthRequest, ugm.sdk.pnp.user.v1.AuthProto.AuthResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Authenticate"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.AuthProto.AuthRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.AuthProto.AuthResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAuthenticateMethod;
  }

  /**
   * Cache for the Deauthenticate descriptor, null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getDeauthenticateMethod;

  /**
   * Built the same way as getAuthenticateMethod, but request and response are both
   * google.protobuf.Empty, so the call carries no fields in either direction and a caller can
   * simply pass Empty.getDefaultInstance().
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Deauthenticate",
      requestType = com.google.protobuf.Empty.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getDeauthenticateMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, com.google.protobuf.Empty> getDeauthenticateMethod;
    if ((getDeauthenticateMethod = AuthServiceGrpc.getDeauthenticateMethod) == null) {
      synchronized (AuthServiceGrpc.class) {
        if ((getDeauthenticateMethod = AuthServiceGrpc.getDeauthenticateMethod) == null) {
          AuthServiceGrpc.getDeauthenticateMethod = getDeauthenticateMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Deauthenticate"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDeauthenticateMethod;
  }

  /**
   * Cache for the ValidateResetToken descriptor, written at most once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.AuthProto.ValidateResetTokenRequest,
      com.google.protobuf.Empty> getValidateResetTokenMethod;

  /**
   * Lazily builds the descriptor that sends a ValidateResetTokenRequest and expects an Empty
   * reply. Success is therefore signalled only by the call ending with an OK status, and rejection
   * only by a non-OK status.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ValidateResetToken",
      requestType = ugm.sdk.pnp.user.v1.AuthProto.ValidateResetTokenRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.AuthProto.ValidateResetTokenRequest,
      com.google.protobuf.Empty> getValidateResetTokenMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.AuthProto.ValidateResetTokenRequest, com.google.protobuf.Empty> getValidateResetTokenMethod;
    if ((getValidateResetTokenMethod = AuthServiceGrpc.getValidateResetTokenMethod) == null) {
      synchronized (AuthServiceGrpc.class) {
        if ((getValidateResetTokenMethod = AuthServiceGrpc.getValidateResetTokenMethod) == null) {
          AuthServiceGrpc.getValidateResetTokenMethod = getValidateResetTokenMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v1.AuthProto.ValidateResetTokenRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ValidateResetToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.AuthProto.ValidateResetTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getValidateResetTokenMethod;
  }

  /**
   * Cache for the ResetPassword descriptor, filled on first use.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.AuthProto.ResetPasswordRequest,
      com.google.protobuf.Empty> getResetPasswordMethod;

  /**
   * Same once-only build for ResetPassword: a ResetPasswordRequest goes out and an Empty comes
   * back, so the caller learns the result solely from the call status.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ResetPassword",
      requestType = ugm.sdk.pnp.user.v1.AuthProto.ResetPasswordRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.AuthProto.ResetPasswordRequest,
      com.google.protobuf.Empty> getResetPasswordMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.AuthProto.ResetPasswordRequest, com.google.protobuf.Empty> getResetPasswordMethod;
    if ((getResetPasswordMethod = AuthServiceGrpc.getResetPasswordMethod) == null) {
      synchronized (AuthServiceGrpc.class) {
        if ((getResetPasswordMethod = AuthServiceGrpc.getResetPasswordMethod) == null) {
          AuthServiceGrpc.getResetPasswordMethod = getResetPasswordMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v1.AuthProto.ResetPasswordRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ResetPassword"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.AuthProto.ResetPasswordRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getResetPasswordMethod;
  }

  /**
   * Cache for the ConfirmPassword descriptor, filled on first use.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.AuthProto.ConfirmPasswordRequest,
      ugm.sdk.pnp.user.v1.AuthProto.AuthResponse> getConfirmPasswordMethod;

  /**
   * Lazily builds the ConfirmPassword descriptor. It returns the same AuthResponse type as
   * Authenticate, so both calls decode their replies with an identically seeded marshaller.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ConfirmPassword",
      requestType = ugm.sdk.pnp.user.v1.AuthProto.ConfirmPasswordRequest.class,
      responseType = ugm.sdk.pnp.user.v1.AuthProto.AuthResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.AuthProto.ConfirmPasswordRequest,
      ugm.sdk.pnp.user.v1.AuthProto.AuthResponse> getConfirmPasswordMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.AuthProto.ConfirmPasswordRequest, ugm.sdk.pnp.user.v1.AuthProto.AuthResponse> getConfirmPasswordMethod;
    if ((getConfirmPasswordMethod = AuthServiceGrpc.getConfirmPasswordMethod) == null) {
      synchronized (AuthServiceGrpc.class) {
        if ((getConfirmPasswordMethod = AuthServiceGrpc.getConfirmPasswordMethod) == null) {
          AuthServiceGrpc.getConfirmPasswordMethod = getConfirmPasswordMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v1.AuthProto.ConfirmPasswordRequest, ugm.sdk.pnp.user.v1.AuthProto.AuthResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ConfirmPassword"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.AuthProto.ConfirmPasswordRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.AuthProto.AuthResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getConfirmPasswordMethod;
  }

  /**
   * Creates a callback-style stub. AbstractStub.newStub uses the anonymous factory with
   * CallOptions.DEFAULT, and since the stub constructor is private, instances come only from these
   * factories or from with... copies of an existing stub.
   */
  public static AuthServiceStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<AuthServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AuthServiceStub>() {
        @java.lang.Override
        public AuthServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AuthServiceStub(channel, callOptions);
        }
      };
    return AuthServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a blocking stub whose methods declare the checked io.grpc.StatusException, so callers
   * must handle failed calls at compile time.
   */
  public static AuthServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<AuthServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AuthServiceBlockingV2Stub>() {
        @java.lang.Override
        public AuthServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AuthServiceBlockingV2Stub(channel, callOptions);
        }
      };
    return AuthServiceBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Creates the blocking stub whose methods report failure through the unchecked
   * StatusRuntimeException instead.
   */
  public static AuthServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<AuthServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AuthServiceBlockingStub>() {
        @java.lang.Override
        public AuthServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AuthServiceBlockingStub(channel, callOptions);
        }
      };
    return AuthServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a stub whose calls return at once with a ListenableFuture that later completes with
   * the response or fails with the call's status.
   */
  public static AuthServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<AuthServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AuthServiceFutureStub>() {
        @java.lang.Override
        public AuthServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AuthServiceFutureStub(channel, callOptions);
        }
      };
    return AuthServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract with one method per call. Each default replies with status UNIMPLEMENTED,
   * so an implementation can override only the calls it supports and the others still answer.
   */
  public interface AsyncService {

    /**
     * An override must finish the call exactly once, either onNext with one AuthResponse followed
     * by onCompleted, or onError with a status. The request arrives already parsed by the
     * descriptor's marshaller.
     */
    default void authenticate(ugm.sdk.pnp.user.v1.AuthProto.AuthRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.AuthProto.AuthResponse> responseObserver) {
      // The client sees status UNIMPLEMENTED, and the descriptor passed here supplies the full
      // method name reported with it.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAuthenticateMethod(), responseObserver);
    }

    default void deauthenticate(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeauthenticateMethod(), responseObserver);
    }

    default void validateResetToken(ugm.sdk.pnp.user.v1.AuthProto.ValidateResetTokenRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getValidateResetTokenMethod(), responseObserver);
    }

    default void resetPassword(ugm.sdk.pnp.user.v1.AuthProto.ResetPasswordRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getResetPasswordMethod(), responseObserver);
    }

    default void confirmPassword(ugm.sdk.pnp.user.v1.AuthProto.ConfirmPasswordRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.AuthProto.AuthResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getConfirmPasswordMethod(), responseObserver);
    }
  }

  /**
   * Server base class: a subclass that overrides AsyncService methods can be registered directly
   * with a gRPC server as a BindableService.
   */
  public static abstract class AuthServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so subclasses cannot change how calls are routed; it hands this instance to the
     * static bindService, which wires every call to it.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return AuthServiceGrpc.bindService(this);
    }
  }

  /**
   * Callback stub: each method starts the call and returns at once, delivering the result to the
   * given StreamObserver.
   */
  public static final class AuthServiceStub
      extends io.grpc.stub.AbstractAsyncStub<AuthServiceStub> {
    private AuthServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when a with... method such as withDeadlineAfter derives a copy with
     * changed CallOptions. Returning the concrete type keeps that copy usable as an
     * AuthServiceStub.
     */
    @java.lang.Override
    protected AuthServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AuthServiceStub(channel, callOptions);
    }

    /**
     * Opens a fresh ClientCall for every invocation using this stub's current CallOptions, then
     * sends the single request and half-closes. responseObserver receives onNext then onCompleted,
     * or onError.
     */
    public void authenticate(ugm.sdk.pnp.user.v1.AuthProto.AuthRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.AuthProto.AuthResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAuthenticateMethod(), getCallOptions()), request, responseObserver);
    }

    public void deauthenticate(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeauthenticateMethod(), getCallOptions()), request, responseObserver);
    }

    public void validateResetToken(ugm.sdk.pnp.user.v1.AuthProto.ValidateResetTokenRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getValidateResetTokenMethod(), getCallOptions()), request, responseObserver);
    }

    public void resetPassword(ugm.sdk.pnp.user.v1.AuthProto.ResetPasswordRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getResetPasswordMethod(), getCallOptions()), request, responseObserver);
    }

    public void confirmPassword(ugm.sdk.pnp.user.v1.AuthProto.ConfirmPasswordRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.AuthProto.AuthResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getConfirmPasswordMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking variant: the calling thread waits until the unary call ends, and failures surface as
   * the checked StatusException.
   */
  public static final class AuthServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<AuthServiceBlockingV2Stub> {
    private AuthServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AuthServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AuthServiceBlockingV2Stub(channel, callOptions);
    }

    /**
     * Returns the AuthResponse, or throws StatusException carrying the call status, for example
     * UNIMPLEMENTED from a server that kept the default AsyncService body.
     */
    public ugm.sdk.pnp.user.v1.AuthProto.AuthResponse authenticate(ugm.sdk.pnp.user.v1.AuthProto.AuthRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getAuthenticateMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty deauthenticate(com.google.protobuf.Empty request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getDeauthenticateMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty validateResetToken(ugm.sdk.pnp.user.v1.AuthProto.ValidateResetTokenRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getValidateResetTokenMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty resetPassword(ugm.sdk.pnp.user.v1.AuthProto.ResetPasswordRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getResetPasswordMethod(), getCallOptions(), request);
    }

    public ugm.sdk.pnp.user.v1.AuthProto.AuthResponse confirmPassword(ugm.sdk.pnp.user.v1.AuthProto.ConfirmPasswordRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getConfirmPasswordMethod(), getCallOptions(), request);
    }
  }

  /**
   * Blocking variant whose failures surface as unchecked StatusRuntimeException thrown from
   * blockingUnaryCall.
   */
  public static final class AuthServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<AuthServiceBlockingStub> {
    private AuthServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AuthServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AuthServiceBlockingStub(channel, callOptions);
    }

    /**
     * Waits on the calling thread for the single AuthResponse; a deadline set on the stub with
     * withDeadlineAfter bounds that wait.
     */
    public ugm.sdk.pnp.user.v1.AuthProto.AuthResponse authenticate(ugm.sdk.pnp.user.v1.AuthProto.AuthRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAuthenticateMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty deauthenticate(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeauthenticateMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty validateResetToken(ugm.sdk.pnp.user.v1.AuthProto.ValidateResetTokenRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getValidateResetTokenMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty resetPassword(ugm.sdk.pnp.user.v1.AuthProto.ResetPasswordRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getResetPasswordMethod(), getCallOptions(), request);
    }

    public ugm.sdk.pnp.user.v1.AuthProto.AuthResponse confirmPassword(ugm.sdk.pnp.user.v1.AuthProto.ConfirmPasswordRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getConfirmPasswordMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future variant: each method returns immediately, letting callers attach listeners or combine
   * several calls.
   */
  public static final class AuthServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<AuthServiceFutureStub> {
    private AuthServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AuthServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AuthServiceFutureStub(channel, callOptions);
    }

    /**
     * Cancelling the returned future cancels the underlying call; otherwise the future completes
     * with the AuthResponse or fails with a StatusRuntimeException.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.user.v1.AuthProto.AuthResponse> authenticate(
        ugm.sdk.pnp.user.v1.AuthProto.AuthRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAuthenticateMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> deauthenticate(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeauthenticateMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> validateResetToken(
        ugm.sdk.pnp.user.v1.AuthProto.ValidateResetTokenRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getValidateResetTokenMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> resetPassword(
        ugm.sdk.pnp.user.v1.AuthProto.ResetPasswordRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getResetPasswordMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.user.v1.AuthProto.AuthResponse> confirmPassword(
        ugm.sdk.pnp.user.v1.AuthProto.ConfirmPasswordRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getConfirmPasswordMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids select the branch in MethodHandlers.invoke. Each must stay unique and match both a
   * case label there and the id that bindService pairs with the same descriptor; for example, 2
   * routes a decoded ValidateResetTokenRequest to validateResetToken.
   */
  private static final int METHODID_AUTHENTICATE = 0;
  private static final int METHODID_DEAUTHENTICATE = 1;
  private static final int METHODID_VALIDATE_RESET_TOKEN = 2;
  private static final int METHODID_RESET_PASSWORD = 3;
  private static final int METHODID_CONFIRM_PASSWORD = 4;

  /**
   * Adapter that implements all four ServerCalls handler interfaces, so one class can serve any
   * call shape. Each instance holds the service implementation and one id fixed at bind time.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point: switches on methodId and casts the erased Req and Resp to that call's
     * concrete types. The casts hold only because bindService pairs each id with the descriptor of
     * the same call.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_AUTHENTICATE:
          serviceImpl.authenticate((ugm.sdk.pnp.user.v1.AuthProto.AuthRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.AuthProto.AuthResponse>) responseObserver);
          break;
        case METHODID_DEAUTHENTICATE:
          serviceImpl.deauthenticate((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_VALIDATE_RESET_TOKEN:
          serviceImpl.validateResetToken((ugm.sdk.pnp.user.v1.AuthProto.ValidateResetTokenRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_RESET_PASSWORD:
          serviceImpl.resetPassword((ugm.sdk.pnp.user.v1.AuthProto.ResetPasswordRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_CONFIRM_PASSWORD:
          serviceImpl.confirmPassword((ugm.sdk.pnp.user.v1.AuthProto.ConfirmPasswordRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.user.v1.AuthProto.AuthResponse>) responseObserver);
          break;
        default:
          // An id with no case means the id constants and bindService disagree, so the call fails
          // loudly instead of dropping the request.
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point. All five calls are unary, so no id has a case here; a streaming call
     * added to the service would need its own case.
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
   * Builds the server definition under getServiceDescriptor() and registers each descriptor with
   * asyncUnaryCall wrapped around a MethodHandlers whose id names that same call. One service
   * object serves all five calls.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getAuthenticateMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v1.AuthProto.AuthRequest,
              ugm.sdk.pnp.user.v1.AuthProto.AuthResponse>(
                service, METHODID_AUTHENTICATE)))
        .addMethod(
          getDeauthenticateMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              com.google.protobuf.Empty>(
                service, METHODID_DEAUTHENTICATE)))
        .addMethod(
          getValidateResetTokenMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v1.AuthProto.ValidateResetTokenRequest,
              com.google.protobuf.Empty>(
                service, METHODID_VALIDATE_RESET_TOKEN)))
        .addMethod(
          getResetPasswordMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v1.AuthProto.ResetPasswordRequest,
              com.google.protobuf.Empty>(
                service, METHODID_RESET_PASSWORD)))
        .addMethod(
          getConfirmPasswordMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v1.AuthProto.ConfirmPasswordRequest,
              ugm.sdk.pnp.user.v1.AuthProto.AuthResponse>(
                service, METHODID_CONFIRM_PASSWORD)))
        .build();
  }

  /**
   * Cache for the whole-service descriptor, built once and reused by every bindService call.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getters. The getters it calls lock the same
   * class monitor, which Java lets a thread re-enter, so building inside the lock cannot deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AuthServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists the five cached method descriptors under SERVICE_NAME, so they are the very
          // instances that bindService registers.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getAuthenticateMethod())
              .addMethod(getDeauthenticateMethod())
              .addMethod(getValidateResetTokenMethod())
              .addMethod(getResetPasswordMethod())
              .addMethod(getConfirmPasswordMethod())
              .build();
        }
      }
    }
    return result;
  }
}
