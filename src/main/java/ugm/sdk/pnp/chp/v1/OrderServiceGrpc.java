/*
 * Serves and calls one unary RPC, AssignOrder, which sends an AssignOrderRequest and receives
 * Empty, so callers learn only whether the call succeeded. The four client stubs (async, blocking,
 * V2 blocking and future) each hand the call to a gRPC ClientCalls helper. All of them use one
 * method descriptor that is created on first use under the class lock. bindService turns an
 * AsyncService into a ServerServiceDefinition whose lone handler routes calls back to assignOrder
 * by method id. The service descriptor is cached like the method descriptor and built from it.
 */
package ugm.sdk.pnp.chp.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

@io.grpc.stub.annotations.GrpcGenerated
public final class OrderServiceGrpc {

  private OrderServiceGrpc() {}

  /**
   * Combined with "AssignOrder" to form the wire name "pnp.chp.v1.OrderService/AssignOrder", which
   * the client and the server must match exactly.
   */
  public static final java.lang.String SERVICE_NAME = "pnp.chp.v1.OrderService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.chp.v1.OrderProto.AssignOrderRequest,
      com.google.protobuf.Empty> getAssignOrderMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "AssignOrder",
      requestType = ugm.sdk.pnp.chp.v1.OrderProto.AssignOrderRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.chp.v1.OrderProto.AssignOrderRequest,
      com.google.protobuf.Empty> getAssignOrderMethod() {
    // The first check runs without locking, so calls after the first pay for one volatile read.
    // The re-check under the lock keeps the descriptor single when threads race.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.chp.v1.OrderProto.AssignOrderRequest, com.google.protobuf.Empty> getAssignOrderMethod;
    if ((getAssignOrderMethod = OrderServiceGrpc.getAssignOrderMethod) == null) {
      synchronized (OrderServiceGrpc.class) {
        if ((getAssignOrderMethod = OrderServiceGrpc.getAssignOrderMethod) == null) {
          // Publishes the descriptor through the volatile field only after it is fully built. The
          // lite marshallers parse the request as AssignOrderRequest and the reply as Empty.
          OrderServiceGrpc.getAssignOrderMethod = getAssignOrderMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.chp.v1.OrderProto.AssignOrderRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "AssignOrder"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.chp.v1.OrderProto.AssignOrderRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAssignOrderMethod;
  }

  /**
   * Builds the stub through AbstractStub.newStub with default call options. Deadlines or
   * interceptors come later via with methods, which return new copies.
   */
  public static OrderServiceStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<OrderServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OrderServiceStub>() {
        @java.lang.Override
        public OrderServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new OrderServiceStub(channel, callOptions);
        }
      };
    return OrderServiceStub.newStub(factory, channel);
  }

  /**
   * assignOrder on this stub declares a checked StatusException, so the caller must handle failure
   * explicitly; on success it returns an Empty.
   */
  public static OrderServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<OrderServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OrderServiceBlockingV2Stub>() {
        @java.lang.Override
        public OrderServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new OrderServiceBlockingV2Stub(channel, callOptions);
        }
      };
    return OrderServiceBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Its assignOrder blocks until the server replies, and a non-OK status surfaces as an unchecked
   * StatusRuntimeException.
   */
  public static OrderServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<OrderServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OrderServiceBlockingStub>() {
        @java.lang.Override
        public OrderServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new OrderServiceBlockingStub(channel, callOptions);
        }
      };
    return OrderServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Returns a ListenableFuture at once; its Empty value means only that the assignment call
   * succeeded.
   */
  public static OrderServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<OrderServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<OrderServiceFutureStub>() {
        @java.lang.Override
        public OrderServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new OrderServiceFutureStub(channel, callOptions);
        }
      };
    return OrderServiceFutureStub.newStub(factory, channel);
  }

  public interface AsyncService {

    /**
     * Unless overridden, every AssignOrder call is answered with UNIMPLEMENTED.
     */
    default void assignOrder(ugm.sdk.pnp.chp.v1.OrderProto.AssignOrderRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAssignOrderMethod(), responseObserver);
    }
  }

  /**
   * A server implementation subclasses this and overrides assignOrder; the final bindService
   * connects it to the handler below.
   */
  public static abstract class OrderServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return OrderServiceGrpc.bindService(this);
    }
  }

  public static final class OrderServiceStub
      extends io.grpc.stub.AbstractAsyncStub<OrderServiceStub> {
    private OrderServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the with methods to copy the stub with new call options while keeping its concrete
     * type.
     */
    @java.lang.Override
    protected OrderServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OrderServiceStub(channel, callOptions);
    }

    public void assignOrder(ugm.sdk.pnp.chp.v1.OrderProto.AssignOrderRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Returns straight away; the observer later gets an Empty via onNext and then onCompleted,
      // or a single onError with the status.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAssignOrderMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class OrderServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<OrderServiceBlockingV2Stub> {
    private OrderServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected OrderServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OrderServiceBlockingV2Stub(channel, callOptions);
    }

    public com.google.protobuf.Empty assignOrder(ugm.sdk.pnp.chp.v1.OrderProto.AssignOrderRequest request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getAssignOrderMethod(), getCallOptions(), request);
    }
  }

  public static final class OrderServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<OrderServiceBlockingStub> {
    private OrderServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected OrderServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OrderServiceBlockingStub(channel, callOptions);
    }

    public com.google.protobuf.Empty assignOrder(ugm.sdk.pnp.chp.v1.OrderProto.AssignOrderRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAssignOrderMethod(), getCallOptions(), request);
    }
  }

  public static final class OrderServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<OrderServiceFutureStub> {
    private OrderServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected OrderServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new OrderServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> assignOrder(
        ugm.sdk.pnp.chp.v1.OrderProto.AssignOrderRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAssignOrderMethod(), getCallOptions()), request);
    }
  }

  /**
   * bindService passes this id and invoke matches on it; the two must stay in step.
   */
  private static final int METHODID_ASSIGN_ORDER = 0;

  /**
   * Implements all four handler interfaces, but bindService uses it only for the unary call.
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
        case METHODID_ASSIGN_ORDER:
          // The casts hold because bindService instantiates the handler typed as
          // AssignOrderRequest and Empty for this id.
          serviceImpl.assignOrder((ugm.sdk.pnp.chp.v1.OrderProto.AssignOrderRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // There is no streaming method in this service, so any id throws here.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Registers the AssignOrder handler under the cached service descriptor. The builder rejects a
   * mismatch between the added methods and the descriptor's list.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getAssignOrderMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.chp.v1.OrderProto.AssignOrderRequest,
              com.google.protobuf.Empty>(
                service, METHODID_ASSIGN_ORDER)))
        .build();
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Double-checked lazy build like the method getter. The descriptor lists the same cached method
   * descriptor that bindService registers.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (OrderServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getAssignOrderMethod())
              .build();
        }
      }
    }
    return result;
  }
}
