/*
 * Sets up three unary gRPC calls of "pnp.user.v1.EmailService", each taking its own request
 * message and answering with google.protobuf.Empty. Descriptors are created lazily under the class
 * lock and cached in volatile statics, and stubs, server defaults and binding reach them only
 * through their getters. Clients choose a callback, checked-blocking, unchecked-blocking or future
 * stub built over a Channel. Servers extend EmailServiceImplBase or pass an AsyncService to
 * bindService, where a small integer id routes each decoded request to its handler.
 */
package ugm.sdk.pnp.user.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

@io.grpc.stub.annotations.GrpcGenerated
public final class EmailServiceGrpc {

  /**
   * No instances are needed; every member is reached statically.
   */
  private EmailServiceGrpc() {}

  /**
   * generateFullMethodName joins this with each call name, for example
   * "pnp.user.v1.EmailService/ConfirmEmail"; client and server must agree on these strings for a
   * call to be routed.
   */
  public static final java.lang.String SERVICE_NAME = "pnp.user.v1.EmailService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.EmailProto.SubscribeEmailRequest,
      com.google.protobuf.Empty> getSubscribeEmailMethod;

  /**
   * Lazy getter for the SubscribeEmail descriptor: a UNARY call taking a SubscribeEmailRequest and
   * returning Empty, with protobuf-lite marshallers built from each type's default instance.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SubscribeEmail",
      requestType = ugm.sdk.pnp.user.v1.EmailProto.SubscribeEmailRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.EmailProto.SubscribeEmailRequest,
      com.google.protobuf.Empty> getSubscribeEmailMethod() {
    // One volatile read into this local serves both the null test and the return value.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.EmailProto.SubscribeEmailRequest, com.google.protobuf.Empty> getSubscribeEmailMethod;
    if ((getSubscribeEmailMethod = EmailServiceGrpc.getSubscribeEmailMethod) == null) {
      // Locks the class monitor, which the other descriptor getters and getServiceDescriptor also
      // use, so no two builds run at once.
      synchronized (EmailServiceGrpc.class) {
        // Re-reads inside the lock because another thread may have finished the build after the
        // unlocked check, and building again would hand out a second, different instance.
        if ((getSubscribeEmailMethod = EmailServiceGrpc.getSubscribeEmailMethod) == null) {
          EmailServiceGrpc.getSubscribeEmailMethod = getSubscribeEmailMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v1.EmailProto.SubscribeEmailRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubscribeEmail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.EmailProto.SubscribeEmailRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    // After the first call, this always returns the same cached object.
    return getSubscribeEmailMethod;
  }

  /**
   * Null until getConfirmEmailMethod first runs, and unchanged afterwards.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.EmailProto.ConfirmEmailRequest,
      com.google.protobuf.Empty> getConfirmEmailMethod;

  /**
   * Same once-only build for ConfirmEmail, taking a ConfirmEmailRequest. The Empty reply means the
   * outcome is carried only by the call's status.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ConfirmEmail",
      requestType = ugm.sdk.pnp.user.v1.EmailProto.ConfirmEmailRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.EmailProto.ConfirmEmailRequest,
      com.google.protobuf.Empty> getConfirmEmailMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.EmailProto.ConfirmEmailRequest, com.google.protobuf.Empty> getConfirmEmailMethod;
    if ((getConfirmEmailMethod = EmailServiceGrpc.getConfirmEmailMethod) == null) {
      synchronized (EmailServiceGrpc.class) {
        if ((getConfirmEmailMethod = EmailServiceGrpc.getConfirmEmailMethod) == null) {
          EmailServiceGrpc.getConfirmEmailMethod = getConfirmEmailMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v1.EmailProto.ConfirmEmailRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ConfirmEmail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.EmailProto.ConfirmEmailRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getConfirmEmailMethod;
  }

  /**
   * Cache for the UnsubscribeEmail descriptor, filled under the class lock on first use.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.EmailProto.UnsubscribeEmailRequest,
      com.google.protobuf.Empty> getUnsubscribeEmailMethod;

  /**
   * Same once-only build for UnsubscribeEmail, taking an UnsubscribeEmailRequest and returning
   * Empty.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "UnsubscribeEmail",
      requestType = ugm.sdk.pnp.user.v1.EmailProto.UnsubscribeEmailRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.EmailProto.UnsubscribeEmailRequest,
      com.google.protobuf.Empty> getUnsubscribeEmailMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v1.EmailProto.UnsubscribeEmailRequest, com.google.protobuf.Empty> getUnsubscribeEmailMethod;
    if ((getUnsubscribeEmailMethod = EmailServiceGrpc.getUnsubscribeEmailMethod) == null) {
      synchronized (EmailServiceGrpc.class) {
        if ((getUnsubscribeEmailMethod = EmailServiceGrpc.getUnsubscribeEmailMethod) == null) {
          EmailServiceGrpc.getUnsubscribeEmailMethod = getUnsubscribeEmailMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v1.EmailProto.UnsubscribeEmailRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UnsubscribeEmail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v1.EmailProto.UnsubscribeEmailRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUnsubscribeEmailMethod;
  }

  /**
   * Builds a callback stub with CallOptions.DEFAULT. The anonymous factory is the only way
   * AbstractStub can construct it, because the stub constructor is private.
   */
  public static EmailServiceStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<EmailServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<EmailServiceStub>() {
        @java.lang.Override
        public EmailServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new EmailServiceStub(channel, callOptions);
        }
      };
    return EmailServiceStub.newStub(factory, channel);
  }

  /**
   * Builds a blocking stub whose methods throw the checked StatusException when a call fails.
   */
  public static EmailServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<EmailServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<EmailServiceBlockingV2Stub>() {
        @java.lang.Override
        public EmailServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new EmailServiceBlockingV2Stub(channel, callOptions);
        }
      };
    return EmailServiceBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Builds a blocking stub whose methods throw the unchecked StatusRuntimeException on failure.
   */
  public static EmailServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<EmailServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<EmailServiceBlockingStub>() {
        @java.lang.Override
        public EmailServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new EmailServiceBlockingStub(channel, callOptions);
        }
      };
    return EmailServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Builds a stub whose methods return ListenableFuture objects instead of waiting.
   */
  public static EmailServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<EmailServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<EmailServiceFutureStub>() {
        @java.lang.Override
        public EmailServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new EmailServiceFutureStub(channel, callOptions);
        }
      };
    return EmailServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side handlers, one per call. Each default answers with status UNIMPLEMENTED, so a
   * partial implementation still responds to the calls it omits.
   */
  public interface AsyncService {

    /**
     * An override must complete the observer exactly once, either onNext with an Empty followed by
     * onCompleted, or onError with a status.
     */
    default void subscribeEmail(ugm.sdk.pnp.user.v1.EmailProto.SubscribeEmailRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubscribeEmailMethod(), responseObserver);
    }

    default void confirmEmail(ugm.sdk.pnp.user.v1.EmailProto.ConfirmEmailRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getConfirmEmailMethod(), responseObserver);
    }

    default void unsubscribeEmail(ugm.sdk.pnp.user.v1.EmailProto.UnsubscribeEmailRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUnsubscribeEmailMethod(), responseObserver);
    }
  }

  /**
   * Subclassing this and overriding AsyncService methods gives an object a server can register
   * directly as a BindableService.
   */
  public static abstract class EmailServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so routing cannot be altered; it delegates to the static bindService with this
     * instance as the handler for all three calls.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return EmailServiceGrpc.bindService(this);
    }
  }

  /**
   * Callback stub: methods return at once, and the outcome arrives on the supplied StreamObserver.
   */
  public static final class EmailServiceStub
      extends io.grpc.stub.AbstractAsyncStub<EmailServiceStub> {
    private EmailServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the with... methods to make a copy of this stub with new CallOptions, such as a
     * deadline, while keeping the concrete type.
     */
    @java.lang.Override
    protected EmailServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EmailServiceStub(channel, callOptions);
    }

    /**
     * Each invocation opens a new ClientCall with the stub's current options, sends the one
     * request and half-closes.
     */
    public void subscribeEmail(ugm.sdk.pnp.user.v1.EmailProto.SubscribeEmailRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSubscribeEmailMethod(), getCallOptions()), request, responseObserver);
    }

    public void confirmEmail(ugm.sdk.pnp.user.v1.EmailProto.ConfirmEmailRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getConfirmEmailMethod(), getCallOptions()), request, responseObserver);
    }

    public void unsubscribeEmail(ugm.sdk.pnp.user.v1.EmailProto.UnsubscribeEmailRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUnsubscribeEmailMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking variant that declares the checked StatusException on each method.
   */
  public static final class EmailServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<EmailServiceBlockingV2Stub> {
    private EmailServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected EmailServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EmailServiceBlockingV2Stub(channel, callOptions);
    }

    /**
     * Waits for the Empty reply; a non-OK status is thrown as StatusException instead of being
     * returned.
     */
    public com.google.protobuf.Empty subscribeEmail(ugm.sdk.pnp.user.v1.EmailProto.SubscribeEmailRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getSubscribeEmailMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty confirmEmail(ugm.sdk.pnp.user.v1.EmailProto.ConfirmEmailRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getConfirmEmailMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty unsubscribeEmail(ugm.sdk.pnp.user.v1.EmailProto.UnsubscribeEmailRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getUnsubscribeEmailMethod(), getCallOptions(), request);
    }
  }

  /**
   * Blocking variant whose failures arrive as unchecked StatusRuntimeException.
   */
  public static final class EmailServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<EmailServiceBlockingStub> {
    private EmailServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected EmailServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EmailServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the call ends, bounded by any deadline set on this stub.
     */
    public com.google.protobuf.Empty subscribeEmail(ugm.sdk.pnp.user.v1.EmailProto.SubscribeEmailRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSubscribeEmailMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty confirmEmail(ugm.sdk.pnp.user.v1.EmailProto.ConfirmEmailRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getConfirmEmailMethod(), getCallOptions(), request);
    }

    public com.google.protobuf.Empty unsubscribeEmail(ugm.sdk.pnp.user.v1.EmailProto.UnsubscribeEmailRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUnsubscribeEmailMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future variant: results are delivered through ListenableFuture, so callers can chain or
   * combine calls.
   */
  public static final class EmailServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<EmailServiceFutureStub> {
    private EmailServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected EmailServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EmailServiceFutureStub(channel, callOptions);
    }

    /**
     * The future completes with Empty or fails with the call's status, and cancelling it cancels
     * the call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> subscribeEmail(
        ugm.sdk.pnp.user.v1.EmailProto.SubscribeEmailRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSubscribeEmailMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> confirmEmail(
        ugm.sdk.pnp.user.v1.EmailProto.ConfirmEmailRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getConfirmEmailMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> unsubscribeEmail(
        ugm.sdk.pnp.user.v1.EmailProto.UnsubscribeEmailRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUnsubscribeEmailMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids 0 to 2 link bindService to the switch in MethodHandlers.invoke. Each id must be unique and
   * must appear in both places for the same call; for example, 1 routes a ConfirmEmailRequest to
   * confirmEmail.
   */
  private static final int METHODID_SUBSCRIBE_EMAIL = 0;
  private static final int METHODID_CONFIRM_EMAIL = 1;
  private static final int METHODID_UNSUBSCRIBE_EMAIL = 2;

  /**
   * One adapter type for every call shape; each instance holds the service object and the fixed id
   * it was bound with.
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
     * Picks the AsyncService method by methodId and casts the erased request and observer to that
     * call's types. The casts are sound only while bindService pairs each id with the matching
     * descriptor.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_SUBSCRIBE_EMAIL:
          serviceImpl.subscribeEmail((ugm.sdk.pnp.user.v1.EmailProto.SubscribeEmailRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_CONFIRM_EMAIL:
          serviceImpl.confirmEmail((ugm.sdk.pnp.user.v1.EmailProto.ConfirmEmailRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_UNSUBSCRIBE_EMAIL:
          serviceImpl.unsubscribeEmail((ugm.sdk.pnp.user.v1.EmailProto.UnsubscribeEmailRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        // Reached only if an id is bound without a case here, and it throws AssertionError so the
        // mismatch is visible at once.
        default:
          throw new AssertionError();
      }
    }

    /**
     * All three calls are unary, so every id falls to default here; a streaming call would need a
     * case of its own.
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
   * Registers each of the three descriptors under getServiceDescriptor(), each wrapped by
   * asyncUnaryCall around a MethodHandlers carrying the id of the same call.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getSubscribeEmailMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v1.EmailProto.SubscribeEmailRequest,
              com.google.protobuf.Empty>(
                service, METHODID_SUBSCRIBE_EMAIL)))
        .addMethod(
          getConfirmEmailMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v1.EmailProto.ConfirmEmailRequest,
              com.google.protobuf.Empty>(
                service, METHODID_CONFIRM_EMAIL)))
        .addMethod(
          getUnsubscribeEmailMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v1.EmailProto.UnsubscribeEmailRequest,
              com.google.protobuf.Empty>(
                service, METHODID_UNSUBSCRIBE_EMAIL)))
        .build();
  }

  /**
   * Cache for the service descriptor, null until getServiceDescriptor first runs.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Double-checked locking on the same class monitor as the method getters. Java monitors are
   * re-entrant, so calling those getters inside the lock is allowed.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (EmailServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Collects the three cached method descriptors under SERVICE_NAME, the same instances
          // that bindService registers.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getSubscribeEmailMethod())
              .addMethod(getConfirmEmailMethod())
              .addMethod(getUnsubscribeEmailMethod())
              .build();
        }
      }
    }
    return result;
  }
}
