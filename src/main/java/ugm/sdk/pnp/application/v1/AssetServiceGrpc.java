/*
 * Client stubs and a server binding for one unary RPC, ListAssets, which takes a ListAssetsRequest
 * and returns a ListAssetsResponse. getListAssetsMethod lazily builds the one MethodDescriptor
 * that every stub call, the server's fallback reply, bindService and getServiceDescriptor share.
 * Clients choose a callback, checked-blocking, blocking or future stub from the factory methods on
 * a Channel. Servers extend AssetServiceImplBase or implement AsyncService and register the result
 * of bindService. Both descriptors are cached in volatile static fields that are filled under the
 * class lock.
 */
package ugm.sdk.pnp.application.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

@io.grpc.stub.annotations.GrpcGenerated
public final class AssetServiceGrpc {

  /**
   * Only static members are used, so no instance can be created.
   */
  private AssetServiceGrpc() {}

  /**
   * generateFullMethodName joins this with the method name, giving
   * "pnp.application.v1.AssetService/ListAssets" as the path that both client and server match on.
   */
  public static final java.lang.String SERVICE_NAME = "pnp.application.v1.AssetService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.application.v1.AssetProto.ListAssetsRequest,
      ugm.sdk.pnp.application.v1.AssetProto.ListAssetsResponse> getListAssetsMethod;

  /**
   * Double-checked lazy initialisation. The volatile field is read once into a local. Only when it
   * is null does the thread take the class lock and read again, so concurrent first callers still
   * build and publish a single descriptor. getServiceDescriptor holds the same lock while calling
   * this method, which works because Java monitors are reentrant.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListAssets",
      requestType = ugm.sdk.pnp.application.v1.AssetProto.ListAssetsRequest.class,
      responseType = ugm.sdk.pnp.application.v1.AssetProto.ListAssetsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.application.v1.AssetProto.ListAssetsRequest,
      ugm.sdk.pnp.application.v1.AssetProto.ListAssetsResponse> getListAssetsMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.application.v1.AssetProto.ListAssetsRequest, ugm.sdk.pnp.application.v1.AssetProto.ListAssetsResponse> getListAssetsMethod;
    if ((getListAssetsMethod = AssetServiceGrpc.getListAssetsMethod) == null) {
      synchronized (AssetServiceGrpc.class) {
        if ((getListAssetsMethod = AssetServiceGrpc.getListAssetsMethod) == null) {
          // The marshallers come from the default instances of the request and response messages
          // through the protobuf-lite runtime. The chained assignment publishes the built
          // descriptor to the volatile field and keeps it in the local that is returned.
          AssetServiceGrpc.getListAssetsMethod = getListAssetsMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.application.v1.AssetProto.ListAssetsRequest, ugm.sdk.pnp.application.v1.AssetProto.ListAssetsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ListAssets"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.application.v1.AssetProto.ListAssetsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.application.v1.AssetProto.ListAssetsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListAssetsMethod;
  }

  /**
   * Builds the callback-style stub. The anonymous StubFactory lets AbstractStub.newStub construct
   * it on the given channel with default call options.
   */
  public static AssetServiceStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<AssetServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AssetServiceStub>() {
        @java.lang.Override
        public AssetServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AssetServiceStub(channel, callOptions);
        }
      };
    return AssetServiceStub.newStub(factory, channel);
  }

  /**
   * Blocking stub whose listAssets reports an RPC failure as the checked StatusException instead
   * of an unchecked exception.
   */
  public static AssetServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<AssetServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AssetServiceBlockingV2Stub>() {
        @java.lang.Override
        public AssetServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AssetServiceBlockingV2Stub(channel, callOptions);
        }
      };
    return AssetServiceBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Classic blocking stub: the calling thread waits for the single response, and a failure
   * surfaces as StatusRuntimeException.
   */
  public static AssetServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<AssetServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AssetServiceBlockingStub>() {
        @java.lang.Override
        public AssetServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AssetServiceBlockingStub(channel, callOptions);
        }
      };
    return AssetServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Future stub: listAssets returns at once with a ListenableFuture that completes with the
   * response or the failure.
   */
  public static AssetServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<AssetServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<AssetServiceFutureStub>() {
        @java.lang.Override
        public AssetServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new AssetServiceFutureStub(channel, callOptions);
        }
      };
    return AssetServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract. An implementation that does not override listAssets answers every call
   * with an UNIMPLEMENTED status rather than leaving the call open.
   */
  public interface AsyncService {

    default void listAssets(ugm.sdk.pnp.application.v1.AssetProto.ListAssetsRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.application.v1.AssetProto.ListAssetsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListAssetsMethod(), responseObserver);
    }
  }

  /**
   * Base class for servers. bindService is final and only wraps this instance through the static
   * bindService, so subclasses override listAssets alone.
   */
  public static abstract class AssetServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return AssetServiceGrpc.bindService(this);
    }
  }

  public static final class AssetServiceStub
      extends io.grpc.stub.AbstractAsyncStub<AssetServiceStub> {
    private AssetServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when derived copies, such as withDeadline, need a new instance of
     * this exact type with changed CallOptions.
     */
    @java.lang.Override
    protected AssetServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AssetServiceStub(channel, callOptions);
    }

    /**
     * Opens a new ClientCall from this stub's channel and options and returns immediately; the
     * response and completion, or an error, arrive on responseObserver.
     */
    public void listAssets(ugm.sdk.pnp.application.v1.AssetProto.ListAssetsRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.application.v1.AssetProto.ListAssetsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListAssetsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class AssetServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<AssetServiceBlockingV2Stub> {
    private AssetServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AssetServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AssetServiceBlockingV2Stub(channel, callOptions);
    }

    public ugm.sdk.pnp.application.v1.AssetProto.ListAssetsResponse listAssets(ugm.sdk.pnp.application.v1.AssetProto.ListAssetsRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getListAssetsMethod(), getCallOptions(), request);
    }
  }

  public static final class AssetServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<AssetServiceBlockingStub> {
    private AssetServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AssetServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AssetServiceBlockingStub(channel, callOptions);
    }

    public ugm.sdk.pnp.application.v1.AssetProto.ListAssetsResponse listAssets(ugm.sdk.pnp.application.v1.AssetProto.ListAssetsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListAssetsMethod(), getCallOptions(), request);
    }
  }

  public static final class AssetServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<AssetServiceFutureStub> {
    private AssetServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AssetServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new AssetServiceFutureStub(channel, callOptions);
    }

    /**
     * The RPC starts right away; the returned future is completed by the response or by the call's
     * failure status.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.application.v1.AssetProto.ListAssetsResponse> listAssets(
        ugm.sdk.pnp.application.v1.AssetProto.ListAssetsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListAssetsMethod(), getCallOptions()), request);
    }
  }

  /**
   * Index MethodHandlers uses to route to listAssets. It is the only ID, so any other value
   * reaches the default branch.
   */
  private static final int METHODID_LIST_ASSETS = 0;

  /**
   * One adapter class serves every call shape by switching on methodId. Here only the unary invoke
   * has a live case, and only for ListAssets.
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
        case METHODID_LIST_ASSETS:
          // These casts are unchecked, but they hold because bindService pairs this ID with the
          // ListAssets request and response types.
          serviceImpl.listAssets((ugm.sdk.pnp.application.v1.AssetProto.ListAssetsRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.application.v1.AssetProto.ListAssetsResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * The streaming form of invoke has no case, since the service defines no streaming method;
     * reaching it throws AssertionError.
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
   * Registers a single unary handler for ListAssets against the cached service descriptor. The
   * same MethodDescriptor instance from getListAssetsMethod appears in both, so the definition and
   * the descriptor agree.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getListAssetsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.application.v1.AssetProto.ListAssetsRequest,
              ugm.sdk.pnp.application.v1.AssetProto.ListAssetsResponse>(
                service, METHODID_LIST_ASSETS)))
        .build();
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked pattern as getListAssetsMethod. A thread that finds the field
   * null takes the class lock, reads again, and builds the descriptor only if it is still null, so
   * every caller shares one instance.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (AssetServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getListAssetsMethod())
              .build();
        }
      }
    }
    return result;
  }
}
