/*
 * Builds the client stubs and the server binding for a gRPC service with one unary call,
 * ListWidgets, which takes a ListWidgetRequest and returns one ListWidgetResponse. The method
 * descriptor and the service descriptor are each built once, on first use, and every stub and
 * binding shares them. The four client stub kinds differ only in how the caller waits for the
 * answer: a callback, a blocking call that throws checked or unchecked errors, or a
 * ListenableFuture. On the server, bindService wraps an AsyncService in a MethodHandlers
 * dispatcher and registers it under the service descriptor.
 */
package ugm.sdk.pnp.content.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

@io.grpc.stub.annotations.GrpcGenerated
public final class WidgetServiceGrpc {

  private WidgetServiceGrpc() {}

  /**
   * Joined with a method name to form the path a call is routed by, for example
   * "pnp.content.v1.WidgetService" plus "/" plus "ListWidgets" gives
   * "pnp.content.v1.WidgetService/ListWidgets"; client and server must agree on it exactly.
   */
  public static final java.lang.String SERVICE_NAME = "pnp.content.v1.WidgetService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetRequest,
      ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetResponse> getListWidgetsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListWidgets",
      requestType = ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetRequest.class,
      responseType = ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetRequest,
      ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetResponse> getListWidgetsMethod() {
    // The volatile field is read into this local so the fast path touches it only once and returns
    // the same reference it checked.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetRequest, ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetResponse> getListWidgetsMethod;
    if ((getListWidgetsMethod = WidgetServiceGrpc.getListWidgetsMethod) == null) {
      // Double-checked locking: the second null test inside the lock stops two racing threads from
      // each building a descriptor, and volatile makes the fully built object visible to threads
      // that skip the lock.
      synchronized (WidgetServiceGrpc.class) {
        if ((getListWidgetsMethod = WidgetServiceGrpc.getListWidgetsMethod) == null) {
          // The marshallers parse incoming bytes using the default instances as prototypes; the
          // sampled-to-local-tracing flag lets local tracing record this method.
          WidgetServiceGrpc.getListWidgetsMethod = getListWidgetsMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetRequest, ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ListWidgets"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListWidgetsMethod;
  }

  /**
   * Every stub factory here creates its stub with default call options; per-call settings such as
   * deadlines are added afterwards through the stub's with-methods, which produce copies via
   * build.
   */
  public static WidgetServiceStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<WidgetServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<WidgetServiceStub>() {
        @java.lang.Override
        public WidgetServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new WidgetServiceStub(channel, callOptions);
        }
      };
    return WidgetServiceStub.newStub(factory, channel);
  }

  public static WidgetServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<WidgetServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<WidgetServiceBlockingV2Stub>() {
        @java.lang.Override
        public WidgetServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new WidgetServiceBlockingV2Stub(channel, callOptions);
        }
      };
    return WidgetServiceBlockingV2Stub.newStub(factory, channel);
  }

  public static WidgetServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<WidgetServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<WidgetServiceBlockingStub>() {
        @java.lang.Override
        public WidgetServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new WidgetServiceBlockingStub(channel, callOptions);
        }
      };
    return WidgetServiceBlockingStub.newStub(factory, channel);
  }

  public static WidgetServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<WidgetServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<WidgetServiceFutureStub>() {
        @java.lang.Override
        public WidgetServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new WidgetServiceFutureStub(channel, callOptions);
        }
      };
    return WidgetServiceFutureStub.newStub(factory, channel);
  }

  /**
   * A server implements this interface; any method it leaves unimplemented falls back to the
   * default, which answers the caller with an UNIMPLEMENTED status.
   */
  public interface AsyncService {

    default void listWidgets(ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListWidgetsMethod(), responseObserver);
    }
  }

  /**
   * bindService is final so a subclass only overrides listWidgets and cannot register itself under
   * a different definition.
   */
  public static abstract class WidgetServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return WidgetServiceGrpc.bindService(this);
    }
  }

  public static final class WidgetServiceStub
      extends io.grpc.stub.AbstractAsyncStub<WidgetServiceStub> {
    private WidgetServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the inherited with-methods to make a new stub that has the same channel and
     * changed call options; the original stub is left unchanged.
     */
    @java.lang.Override
    protected WidgetServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new WidgetServiceStub(channel, callOptions);
    }

    /**
     * Returns at once; the response or the error is delivered later to responseObserver.
     */
    public void listWidgets(ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListWidgetsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class WidgetServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<WidgetServiceBlockingV2Stub> {
    private WidgetServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected WidgetServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new WidgetServiceBlockingV2Stub(channel, callOptions);
    }

    /**
     * Blocks until the call finishes and reports failure as a checked StatusException rather than
     * a runtime exception.
     */
    public ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetResponse listWidgets(ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getListWidgetsMethod(), getCallOptions(), request);
    }
  }

  public static final class WidgetServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<WidgetServiceBlockingStub> {
    private WidgetServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected WidgetServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new WidgetServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread and turns a failed call into a StatusRuntimeException.
     */
    public ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetResponse listWidgets(ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListWidgetsMethod(), getCallOptions(), request);
    }
  }

  public static final class WidgetServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<WidgetServiceFutureStub> {
    private WidgetServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected WidgetServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new WidgetServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetResponse> listWidgets(
        ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListWidgetsMethod(), getCallOptions()), request);
    }
  }

  /**
   * Index that bindService gives to MethodHandlers so that invoke knows which service method to
   * call.
   */
  private static final int METHODID_LIST_WIDGETS = 0;

  /**
   * One handler class covers all four call shapes, but only the shape registered in bindService is
   * ever invoked, here the unary one.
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
        case METHODID_LIST_WIDGETS:
          // The casts are unchecked but hold, because bindService builds this handler only with
          // ListWidgets request and response types.
          serviceImpl.listWidgets((ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetResponse>) responseObserver);
          break;
        default:
          // Reached only if a handler were built with an id this switch does not list.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No streaming methods exist here, so this form has no cases and always throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Pairs the ListWidgets descriptor with a unary server handler; a call whose path is not in this
   * definition is not routed to the service.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getListWidgetsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetRequest,
              ugm.sdk.pnp.content.v1.WidgetProto.ListWidgetResponse>(
                service, METHODID_LIST_WIDGETS)))
        .build();
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Same lazy once-only construction as the method descriptor; calling getListWidgetsMethod inside
   * the lock is allowed because both take the same class monitor and Java monitors are reentrant.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (WidgetServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getListWidgetsMethod())
              .build();
        }
      }
    }
    return result;
  }
}
