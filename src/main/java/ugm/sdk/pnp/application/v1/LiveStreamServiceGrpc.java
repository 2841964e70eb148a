/*
 * Serves and calls one unary RPC, GetLiveStreamInfo, which takes an Empty request and answers with
 * a ListLiveStreamResponse. Four client stub kinds (async, blocking, V2 blocking and future) each
 * run the call through a gRPC ClientCalls helper. All of them share one method descriptor that is
 * built lazily, once, under a class lock. On the server side, bindService wraps an AsyncService in
 * a ServerServiceDefinition whose single handler dispatches by method id back to
 * getLiveStreamInfo. Both the method descriptor and the service descriptor are cached in volatile
 * static fields, and the service descriptor is built from the method descriptor.
 */
package ugm.sdk.pnp.application.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

@io.grpc.stub.annotations.GrpcGenerated
public final class LiveStreamServiceGrpc {

  private LiveStreamServiceGrpc() {}

  /**
   * Both the full method name and the service descriptor are derived from this string, so client
   * and server must agree on it exactly; the RPC resolves to
   * "pnp.application.v1.LiveStreamService/GetLiveStreamInfo".
   */
  public static final java.lang.String SERVICE_NAME = "pnp.application.v1.LiveStreamService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.application.v1.LiveStreamProto.ListLiveStreamResponse> getGetLiveStreamInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetLiveStreamInfo",
      requestType = com.google.protobuf.Empty.class,
      responseType = ugm.sdk.pnp.application.v1.LiveStreamProto.ListLiveStreamResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.application.v1.LiveStreamProto.ListLiveStreamResponse> getGetLiveStreamInfoMethod() {
    // The volatile field is copied into a local so the fast path costs a single volatile read. The
    // second check inside the lock stops two threads that both saw null from each publishing a
    // different descriptor.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, ugm.sdk.pnp.application.v1.LiveStreamProto.ListLiveStreamResponse> getGetLiveStreamInfoMethod;
    if ((getGetLiveStreamInfoMethod = LiveStreamServiceGrpc.getGetLiveStreamInfoMethod) == null) {
      synchronized (LiveStreamServiceGrpc.class) {
        if ((getGetLiveStreamInfoMethod = LiveStreamServiceGrpc.getGetLiveStreamInfoMethod) == null) {
          // The new descriptor goes to the static field and the local in one step. Because the
          // field is volatile, a thread that later reads it as non-null sees a fully built
          // descriptor. The protobuf-lite marshallers, seeded with the default instances, turn
          // wire bytes into Empty and ListLiveStreamResponse objects.
          LiveStreamServiceGrpc.getGetLiveStreamInfoMethod = getGetLiveStreamInfoMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, ugm.sdk.pnp.application.v1.LiveStreamProto.ListLiveStreamResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetLiveStreamInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.application.v1.LiveStreamProto.ListLiveStreamResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetLiveStreamInfoMethod;
  }

  /**
   * The StubFactory wraps the private constructor so AbstractStub.newStub can create the stub with
   * default call options. Deadlines and interceptors are added afterwards through the stub's with
   * methods, each of which returns a new copy.
   */
  public static LiveStreamServiceStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<LiveStreamServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<LiveStreamServiceStub>() {
        @java.lang.Override
        public LiveStreamServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new LiveStreamServiceStub(channel, callOptions);
        }
      };
    return LiveStreamServiceStub.newStub(factory, channel);
  }

  /**
   * Differs from the plain blocking stub only in how failures surface: its call declares the
   * checked StatusException rather than throwing an unchecked one.
   */
  public static LiveStreamServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<LiveStreamServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<LiveStreamServiceBlockingV2Stub>() {
        @java.lang.Override
        public LiveStreamServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new LiveStreamServiceBlockingV2Stub(channel, callOptions);
        }
      };
    return LiveStreamServiceBlockingV2Stub.newStub(factory, channel);
  }

  public static LiveStreamServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<LiveStreamServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<LiveStreamServiceBlockingStub>() {
        @java.lang.Override
        public LiveStreamServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new LiveStreamServiceBlockingStub(channel, callOptions);
        }
      };
    return LiveStreamServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Returns at once with a ListenableFuture that later completes with the response or fails with
   * the call's status.
   */
  public static LiveStreamServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<LiveStreamServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<LiveStreamServiceFutureStub>() {
        @java.lang.Override
        public LiveStreamServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new LiveStreamServiceFutureStub(channel, callOptions);
        }
      };
    return LiveStreamServiceFutureStub.newStub(factory, channel);
  }

  public interface AsyncService {

    /**
     * Any implementation that does not override this method answers every call with an
     * UNIMPLEMENTED status instead of failing to bind.
     */
    default void getLiveStreamInfo(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.application.v1.LiveStreamProto.ListLiveStreamResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetLiveStreamInfoMethod(), responseObserver);
    }
  }

  /**
   * Subclassing this and registering the instance with a server is enough to serve the RPC.
   * bindService is final and routes back to the overridden getLiveStreamInfo.
   */
  public static abstract class LiveStreamServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return LiveStreamServiceGrpc.bindService(this);
    }
  }

  public static final class LiveStreamServiceStub
      extends io.grpc.stub.AbstractAsyncStub<LiveStreamServiceStub> {
    private LiveStreamServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a with method makes a copy, so each stub type rebuilds
     * itself as its own type with the new call options.
     */
    @java.lang.Override
    protected LiveStreamServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new LiveStreamServiceStub(channel, callOptions);
    }

    public void getLiveStreamInfo(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.application.v1.LiveStreamProto.ListLiveStreamResponse> responseObserver) {
      // Does not wait for the reply. The observer later receives one onNext followed by
      // onCompleted, or a single onError carrying the status.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetLiveStreamInfoMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class LiveStreamServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<LiveStreamServiceBlockingV2Stub> {
    private LiveStreamServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected LiveStreamServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new LiveStreamServiceBlockingV2Stub(channel, callOptions);
    }

    public ugm.sdk.pnp.application.v1.LiveStreamProto.ListLiveStreamResponse getLiveStreamInfo(com.google.protobuf.Empty request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getGetLiveStreamInfoMethod(), getCallOptions(), request);
    }
  }

  public static final class LiveStreamServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<LiveStreamServiceBlockingStub> {
    private LiveStreamServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected LiveStreamServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new LiveStreamServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the reply arrives; a non-OK status is thrown as a
     * StatusRuntimeException.
     */
    public ugm.sdk.pnp.application.v1.LiveStreamProto.ListLiveStreamResponse getLiveStreamInfo(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetLiveStreamInfoMethod(), getCallOptions(), request);
    }
  }

  public static final class LiveStreamServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<LiveStreamServiceFutureStub> {
    private LiveStreamServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected LiveStreamServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new LiveStreamServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.application.v1.LiveStreamProto.ListLiveStreamResponse> getLiveStreamInfo(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetLiveStreamInfoMethod(), getCallOptions()), request);
    }
  }

  /**
   * bindService passes this id to MethodHandlers and invoke switches on it. The two must stay
   * equal, or calls fall into the AssertionError branch.
   */
  private static final int METHODID_GET_LIVE_STREAM_INFO = 0;

  /**
   * One handler class covers every method of the service by switching on methodId. It implements
   * all four handler interfaces, but bindService registers it only as a unary handler.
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

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_LIVE_STREAM_INFO:
          serviceImpl.getLiveStreamInfo((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.application.v1.LiveStreamProto.ListLiveStreamResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming method, so this overload throws for any id. It is reached
      // only if the handler is registered for a streaming call type, which bindService never does.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Pairs the GetLiveStreamInfo descriptor with a unary handler under the cached service
   * descriptor. The builder checks that the methods added match those listed in the descriptor, so
   * a method added here must also be added in getServiceDescriptor.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetLiveStreamInfoMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              ugm.sdk.pnp.application.v1.LiveStreamProto.ListLiveStreamResponse>(
                service, METHODID_GET_LIVE_STREAM_INFO)))
        .build();
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getter. The descriptor it builds reuses the
   * cached method descriptor, so both describe the same object.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (LiveStreamServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetLiveStreamInfoMethod())
              .build();
        }
      }
    }
    return result;
  }
}
