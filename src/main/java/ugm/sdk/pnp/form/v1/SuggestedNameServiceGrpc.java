/*
 * Builds the client stubs and the server binding for a gRPC service with one unary call,
 * SubmitSuggestedName, which sends a SubmitSuggestedNameRequest and gets back a protobuf Empty, so
 * success carries no data. The method and service descriptors are each built once, on first use,
 * under a lock on this class, and every stub and binding reuses them. Clients choose between
 * callback, blocking and future stubs that all run the same descriptor over a Channel. On the
 * server, bindService routes incoming calls through MethodHandlers to the AsyncService
 * implementation.
 */
package ugm.sdk.pnp.form.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

@io.grpc.stub.annotations.GrpcGenerated
public final class SuggestedNameServiceGrpc {

  private SuggestedNameServiceGrpc() {}

  /**
   * Combined with the method name it yields
   * "pnp.form.v1.SuggestedNameService/SubmitSuggestedName", the path that routes the call.
   */
  public static final java.lang.String SERVICE_NAME = "pnp.form.v1.SuggestedNameService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.SuggestedNamesProto.SubmitSuggestedNameRequest,
      com.google.protobuf.Empty> getSubmitSuggestedNameMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SubmitSuggestedName",
      requestType = ugm.sdk.pnp.form.v1.SuggestedNamesProto.SubmitSuggestedNameRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.SuggestedNamesProto.SubmitSuggestedNameRequest,
      com.google.protobuf.Empty> getSubmitSuggestedNameMethod() {
    // A local copy of the volatile field, so that the field is read once on the fast path.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.SuggestedNamesProto.SubmitSuggestedNameRequest, com.google.protobuf.Empty> getSubmitSuggestedNameMethod;
    if ((getSubmitSuggestedNameMethod = SuggestedNameServiceGrpc.getSubmitSuggestedNameMethod) == null) {
      // The second null check inside the lock makes sure that only one descriptor is ever stored
      // even when several threads arrive at once.
      synchronized (SuggestedNameServiceGrpc.class) {
        if ((getSubmitSuggestedNameMethod = SuggestedNameServiceGrpc.getSubmitSuggestedNameMethod) == null) {
          // The response marshaller is built from Empty's default instance, because the reply has
          // no fields to decode.
          SuggestedNameServiceGrpc.getSubmitSuggestedNameMethod = getSubmitSuggestedNameMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.form.v1.SuggestedNamesProto.SubmitSuggestedNameRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubmitSuggestedName"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.form.v1.SuggestedNamesProto.SubmitSuggestedNameRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSubmitSuggestedNameMethod;
  }

  /**
   * Like the other factories, this one creates the stub with default call options; deadlines and
   * other options are layered on afterwards through copies made by build.
   */
  public static SuggestedNameServiceStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<SuggestedNameServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SuggestedNameServiceStub>() {
        @java.lang.Override
        public SuggestedNameServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SuggestedNameServiceStub(channel, callOptions);
        }
      };
    return SuggestedNameServiceStub.newStub(factory, channel);
  }

  public static SuggestedNameServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<SuggestedNameServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SuggestedNameServiceBlockingV2Stub>() {
        @java.lang.Override
        public SuggestedNameServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SuggestedNameServiceBlockingV2Stub(channel, callOptions);
        }
      };
    return SuggestedNameServiceBlockingV2Stub.newStub(factory, channel);
  }

  public static SuggestedNameServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<SuggestedNameServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SuggestedNameServiceBlockingStub>() {
        @java.lang.Override
        public SuggestedNameServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SuggestedNameServiceBlockingStub(channel, callOptions);
        }
      };
    return SuggestedNameServiceBlockingStub.newStub(factory, channel);
  }

  public static SuggestedNameServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<SuggestedNameServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<SuggestedNameServiceFutureStub>() {
        @java.lang.Override
        public SuggestedNameServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new SuggestedNameServiceFutureStub(channel, callOptions);
        }
      };
    return SuggestedNameServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Implementations override submitSuggestedName and complete the call with one Empty followed by
   * onCompleted, or with onError; the default reports UNIMPLEMENTED.
   */
  public interface AsyncService {

    default void submitSuggestedName(ugm.sdk.pnp.form.v1.SuggestedNamesProto.SubmitSuggestedNameRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubmitSuggestedNameMethod(), responseObserver);
    }
  }

  /**
   * Extending this class makes the service bindable; the final bindService always registers
   * through the static bindService below.
   */
  public static abstract class SuggestedNameServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return SuggestedNameServiceGrpc.bindService(this);
    }
  }

  public static final class SuggestedNameServiceStub
      extends io.grpc.stub.AbstractAsyncStub<SuggestedNameServiceStub> {
    private SuggestedNameServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the inherited with-methods to return a copy that has new call options and keeps the
     * same channel.
     */
    @java.lang.Override
    protected SuggestedNameServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SuggestedNameServiceStub(channel, callOptions);
    }

    /**
     * Does not block; completion or failure is reported to responseObserver.
     */
    public void submitSuggestedName(ugm.sdk.pnp.form.v1.SuggestedNamesProto.SubmitSuggestedNameRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSubmitSuggestedNameMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class SuggestedNameServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<SuggestedNameServiceBlockingV2Stub> {
    private SuggestedNameServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected SuggestedNameServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SuggestedNameServiceBlockingV2Stub(channel, callOptions);
    }

    /**
     * Waits for the reply; a non-OK status comes back as a checked StatusException that the caller
     * must handle.
     */
    public com.google.protobuf.Empty submitSuggestedName(ugm.sdk.pnp.form.v1.SuggestedNamesProto.SubmitSuggestedNameRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getSubmitSuggestedNameMethod(), getCallOptions(), request);
    }
  }

  public static final class SuggestedNameServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<SuggestedNameServiceBlockingStub> {
    private SuggestedNameServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected SuggestedNameServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SuggestedNameServiceBlockingStub(channel, callOptions);
    }

    /**
     * Waits for the reply; a non-OK status is thrown as a StatusRuntimeException.
     */
    public com.google.protobuf.Empty submitSuggestedName(ugm.sdk.pnp.form.v1.SuggestedNamesProto.SubmitSuggestedNameRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSubmitSuggestedNameMethod(), getCallOptions(), request);
    }
  }

  public static final class SuggestedNameServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<SuggestedNameServiceFutureStub> {
    private SuggestedNameServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected SuggestedNameServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new SuggestedNameServiceFutureStub(channel, callOptions);
    }

    /**
     * The returned future completes with Empty on success, or fails with the call's status.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> submitSuggestedName(
        ugm.sdk.pnp.form.v1.SuggestedNamesProto.SubmitSuggestedNameRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSubmitSuggestedNameMethod(), getCallOptions()), request);
    }
  }

  /**
   * Tells MethodHandlers which service method to dispatch to; it is the only id in this service.
   */
  private static final int METHODID_SUBMIT_SUGGESTED_NAME = 0;

  /**
   * Holds the service and the method id; the runtime calls the form of invoke that matches the
   * shape registered in bindService.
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
        case METHODID_SUBMIT_SUGGESTED_NAME:
          // The unchecked casts are sound only because bindService creates this handler with
          // exactly these request and response types.
          serviceImpl.submitSuggestedName((ugm.sdk.pnp.form.v1.SuggestedNamesProto.SubmitSuggestedNameRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        default:
          // Reached only for an id that has no case, which bindService never passes.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming methods, so the streaming form always throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Registers one unary method; the definition takes its name and its method list from
    // getServiceDescriptor, so both must describe the same methods.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getSubmitSuggestedNameMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.form.v1.SuggestedNamesProto.SubmitSuggestedNameRequest,
              com.google.protobuf.Empty>(
                service, METHODID_SUBMIT_SUGGESTED_NAME)))
        .build();
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Double-checked lazy construction that reuses the method descriptor getter; the inner call
   * reenters the same class monitor, which Java allows.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (SuggestedNameServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getSubmitSuggestedNameMethod())
              .build();
        }
      }
    }
    return result;
  }
}
