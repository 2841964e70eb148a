/*
 * Client stubs and a server binding for one unary RPC, ListInfoMessages, which takes protobuf
 * Empty and returns a ListInfoMessagesResponse. A single MethodDescriptor, built lazily by
 * getListInfoMessagesMethod, is used by each stub call, by the server's default reply, by
 * bindService and by getServiceDescriptor. Clients obtain a callback, checked-blocking, blocking
 * or future stub for a Channel. Servers implement AsyncService or extend
 * InfoMessageServiceImplBase and register bindService's result. Both cached descriptors live in
 * volatile static fields filled once under the class lock.
 */
package ugm.sdk.pnp.application.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

@io.grpc.stub.annotations.GrpcGenerated
public final class InfoMessageServiceGrpc {

  /**
   * Holds only static members, so construction is blocked.
   */
  private InfoMessageServiceGrpc() {}

  /**
   * Combined with "ListInfoMessages" by generateFullMethodName, this gives the path
   * "pnp.application.v1.InfoMessageService/ListInfoMessages" on which client and server meet.
   */
  public static final java.lang.String SERVICE_NAME = "pnp.application.v1.InfoMessageService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse> getListInfoMessagesMethod;

  /**
   * Double-checked lazy creation. A thread copies the volatile field to a local and returns it
   * when non-null. Otherwise it locks the class, reads the field again, and builds the descriptor
   * only if it is still missing. The volatile write ensures other threads see a fully built
   * descriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListInfoMessages",
      requestType = com.google.protobuf.Empty.class,
      responseType = ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse> getListInfoMessagesMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse> getListInfoMessagesMethod;
    if ((getListInfoMessagesMethod = InfoMessageServiceGrpc.getListInfoMessagesMethod) == null) {
      synchronized (InfoMessageServiceGrpc.class) {
        // Another thread may have built the descriptor while this one waited for the lock; this
        // re-read keeps it from being built twice.
        if ((getListInfoMessagesMethod = InfoMessageServiceGrpc.getListInfoMessagesMethod) == null) {
          // The marshallers use the protobuf-lite runtime with each message's default instance.
          // The request is Empty, so it serialises to no fields.
          InfoMessageServiceGrpc.getListInfoMessagesMethod = getListInfoMessagesMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ListInfoMessages"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListInfoMessagesMethod;
  }

  /**
   * Callback-style stub. The anonymous StubFactory lets AbstractStub.newStub build it on the
   * channel with default call options.
   */
  public static InfoMessageServiceStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<InfoMessageServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<InfoMessageServiceStub>() {
        @java.lang.Override
        public InfoMessageServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new InfoMessageServiceStub(channel, callOptions);
        }
      };
    return InfoMessageServiceStub.newStub(factory, channel);
  }

  /**
   * Blocking stub that raises the checked StatusException on RPC failure.
   */
  public static InfoMessageServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<InfoMessageServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<InfoMessageServiceBlockingV2Stub>() {
        @java.lang.Override
        public InfoMessageServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new InfoMessageServiceBlockingV2Stub(channel, callOptions);
        }
      };
    return InfoMessageServiceBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Blocking stub that waits for the reply on the calling thread and raises StatusRuntimeException
   * on failure.
   */
  public static InfoMessageServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<InfoMessageServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<InfoMessageServiceBlockingStub>() {
        @java.lang.Override
        public InfoMessageServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new InfoMessageServiceBlockingStub(channel, callOptions);
        }
      };
    return InfoMessageServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Future stub: each call returns a ListenableFuture at once rather than waiting.
   */
  public static InfoMessageServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<InfoMessageServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<InfoMessageServiceFutureStub>() {
        @java.lang.Override
        public InfoMessageServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new InfoMessageServiceFutureStub(channel, callOptions);
        }
      };
    return InfoMessageServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract. When listInfoMessages is not overridden, every call is answered with an
   * UNIMPLEMENTED status.
   */
  public interface AsyncService {

    default void listInfoMessages(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListInfoMessagesMethod(), responseObserver);
    }
  }

  /**
   * Server base class. Its final bindService delegates to the static bindService, so a subclass
   * supplies only listInfoMessages.
   */
  public static abstract class InfoMessageServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return InfoMessageServiceGrpc.bindService(this);
    }
  }

  public static final class InfoMessageServiceStub
      extends io.grpc.stub.AbstractAsyncStub<InfoMessageServiceStub> {
    private InfoMessageServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this to make a copy of this stub type with new CallOptions, as
     * withDeadline or similar methods require.
     */
    @java.lang.Override
    protected InfoMessageServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new InfoMessageServiceStub(channel, callOptions);
    }

    /**
     * The request carries no fields, so Empty.getDefaultInstance() is enough. The call starts on a
     * new ClientCall and returns immediately; the result or error is delivered to
     * responseObserver.
     */
    public void listInfoMessages(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListInfoMessagesMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class InfoMessageServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<InfoMessageServiceBlockingV2Stub> {
    private InfoMessageServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected InfoMessageServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new InfoMessageServiceBlockingV2Stub(channel, callOptions);
    }

    /**
     * Same call as the classic blocking stub, except that failure is reported as a checked
     * exception.
     */
    public ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse listInfoMessages(com.google.protobuf.Empty request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getListInfoMessagesMethod(), getCallOptions(), request);
    }
  }

  public static final class InfoMessageServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<InfoMessageServiceBlockingStub> {
    private InfoMessageServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected InfoMessageServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new InfoMessageServiceBlockingStub(channel, callOptions);
    }

    /**
     * Waits for the single response using this stub's channel and call options.
     */
    public ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse listInfoMessages(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListInfoMessagesMethod(), getCallOptions(), request);
    }
  }

  public static final class InfoMessageServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<InfoMessageServiceFutureStub> {
    private InfoMessageServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected InfoMessageServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new InfoMessageServiceFutureStub(channel, callOptions);
    }

    /**
     * The RPC is started here; the returned future completes with the response or with the call's
     * failure status.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse> listInfoMessages(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListInfoMessagesMethod(), getCallOptions()), request);
    }
  }

  /**
   * The only handler ID; it is what MethodHandlers switches on to reach listInfoMessages.
   */
  private static final int METHODID_LIST_INFO_MESSAGES = 0;

  /**
   * Adapter that carries the service implementation and a method ID. Of the four call shapes it
   * implements, only unary has a case.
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
        case METHODID_LIST_INFO_MESSAGES:
          // The unchecked casts hold because bindService pairs this ID with the Empty and
          // ListInfoMessagesResponse types.
          serviceImpl.listInfoMessages((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * The service has no streaming method, so this form of invoke has no case and always throws
     * AssertionError.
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
   * Creates the server definition from the cached service descriptor and adds the unary
   * ListInfoMessages handler. Both use the same MethodDescriptor instance, so they agree.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getListInfoMessagesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              ugm.sdk.pnp.application.v1.InfoMessageProto.ListInfoMessagesResponse>(
                service, METHODID_LIST_INFO_MESSAGES)))
        .build();
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Follows the same pattern as getListInfoMessagesMethod. If the field reads null, the class lock
   * is taken and the field is read again, and the descriptor is built only if it is still null, so
   * one instance is shared. The nested call to getListInfoMessagesMethod re-enters the same lock
   * without blocking.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (InfoMessageServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getListInfoMessagesMethod())
              .build();
        }
      }
    }
    return result;
  }
}
