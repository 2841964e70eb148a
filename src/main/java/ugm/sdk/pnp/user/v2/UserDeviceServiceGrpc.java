/*
 * Describes the client stubs and server binding for a gRPC service with one unary call,
 * RegisterDevice, which sends a RegisterUserDeviceRequest and gets back an Empty. The method and
 * service descriptors are built on first use under a lock on the class and then cached in volatile
 * fields, so every stub and server binding shares the same instances. Clients pick one of four
 * stub styles over a Channel. Servers extend UserDeviceServiceImplBase or implement AsyncService,
 * and bindService routes each incoming call through MethodHandlers by its method id.
 */
package ugm.sdk.pnp.user.v2;

import static io.grpc.MethodDescriptor.generateFullMethodName;

@io.grpc.stub.annotations.GrpcGenerated
public final class UserDeviceServiceGrpc {

  private UserDeviceServiceGrpc() {}

  /**
   * Clients and servers must use this same string, because it is the prefix of the call path
   * "pnp.user.v2.UserDeviceService/RegisterDevice" and the name of the service descriptor.
   */
  public static final java.lang.String SERVICE_NAME = "pnp.user.v2.UserDeviceService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v2.UserDeviceProto.RegisterUserDeviceRequest,
      com.google.protobuf.Empty> getRegisterDeviceMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RegisterDevice",
      requestType = ugm.sdk.pnp.user.v2.UserDeviceProto.RegisterUserDeviceRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v2.UserDeviceProto.RegisterUserDeviceRequest,
      com.google.protobuf.Empty> getRegisterDeviceMethod() {
    // A local copy lets the fast path read the volatile field only once.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.user.v2.UserDeviceProto.RegisterUserDeviceRequest, com.google.protobuf.Empty> getRegisterDeviceMethod;
    // This is double-checked locking. The first read skips the lock once the descriptor exists.
    // The read repeated under the lock means that if two threads race, only one descriptor is
    // built, and the volatile field lets other threads see it fully built.
    if ((getRegisterDeviceMethod = UserDeviceServiceGrpc.getRegisterDeviceMethod) == null) {
      synchronized (UserDeviceServiceGrpc.class) {
        if ((getRegisterDeviceMethod = UserDeviceServiceGrpc.getRegisterDeviceMethod) == null) {
          UserDeviceServiceGrpc.getRegisterDeviceMethod = getRegisterDeviceMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.user.v2.UserDeviceProto.RegisterUserDeviceRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RegisterDevice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.user.v2.UserDeviceProto.RegisterUserDeviceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRegisterDeviceMethod;
  }

  /**
   * This is the async stub: results and errors come back through a StreamObserver instead of
   * blocking the caller.
   */
  public static UserDeviceServiceStub newStub(io.grpc.Channel channel) {
    // gRPC's AbstractStub.newStub builds the first stub through this factory, starting from the
    // channel's default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<UserDeviceServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserDeviceServiceStub>() {
        @java.lang.Override
        public UserDeviceServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserDeviceServiceStub(channel, callOptions);
        }
      };
    return UserDeviceServiceStub.newStub(factory, channel);
  }

  /**
   * Its registerDevice blocks the calling thread and reports a failed call as the checked
   * StatusException.
   */
  public static UserDeviceServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<UserDeviceServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserDeviceServiceBlockingV2Stub>() {
        @java.lang.Override
        public UserDeviceServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserDeviceServiceBlockingV2Stub(channel, callOptions);
        }
      };
    return UserDeviceServiceBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Its registerDevice blocks the calling thread and throws the unchecked StatusRuntimeException
   * on a failed call.
   */
  public static UserDeviceServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<UserDeviceServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserDeviceServiceBlockingStub>() {
        @java.lang.Override
        public UserDeviceServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserDeviceServiceBlockingStub(channel, callOptions);
        }
      };
    return UserDeviceServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Its registerDevice returns a ListenableFuture at once, and the future completes when the
   * server answers.
   */
  public static UserDeviceServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<UserDeviceServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserDeviceServiceFutureStub>() {
        @java.lang.Override
        public UserDeviceServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserDeviceServiceFutureStub(channel, callOptions);
        }
      };
    return UserDeviceServiceFutureStub.newStub(factory, channel);
  }

  /**
   * The default body answers with UNIMPLEMENTED, so an implementation needs to override only the
   * calls it supports.
   */
  public interface AsyncService {

    default void registerDevice(ugm.sdk.pnp.user.v2.UserDeviceProto.RegisterUserDeviceRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterDeviceMethod(), responseObserver);
    }
  }

  /**
   * bindService is final and hands this instance to the static bindService, so subclasses only
   * override registerDevice.
   */
  public static abstract class UserDeviceServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return UserDeviceServiceGrpc.bindService(this);
    }
  }

  public static final class UserDeviceServiceStub
      extends io.grpc.stub.AbstractAsyncStub<UserDeviceServiceStub> {
    private UserDeviceServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build to make copies with changed options, as with withDeadline, so each
     * copy keeps this stub's type.
     */
    @java.lang.Override
    protected UserDeviceServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserDeviceServiceStub(channel, callOptions);
    }

    public void registerDevice(ugm.sdk.pnp.user.v2.UserDeviceProto.RegisterUserDeviceRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // This starts the call, sends the single request and half-closes. The observer then gets
      // onNext and onCompleted, or onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegisterDeviceMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class UserDeviceServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<UserDeviceServiceBlockingV2Stub> {
    private UserDeviceServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected UserDeviceServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserDeviceServiceBlockingV2Stub(channel, callOptions);
    }

    public com.google.protobuf.Empty registerDevice(ugm.sdk.pnp.user.v2.UserDeviceProto.RegisterUserDeviceRequest request) throws io.grpc.StatusException {
      // The channel is passed on its own, without a prebuilt call, because blockingV2UnaryCall
      // creates and runs the call itself on the current thread.
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getRegisterDeviceMethod(), getCallOptions(), request);
    }
  }

  public static final class UserDeviceServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<UserDeviceServiceBlockingStub> {
    private UserDeviceServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected UserDeviceServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserDeviceServiceBlockingStub(channel, callOptions);
    }

    public com.google.protobuf.Empty registerDevice(ugm.sdk.pnp.user.v2.UserDeviceProto.RegisterUserDeviceRequest request) {
      // This waits on the current thread until the response or a failure arrives.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegisterDeviceMethod(), getCallOptions(), request);
    }
  }

  public static final class UserDeviceServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<UserDeviceServiceFutureStub> {
    private UserDeviceServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected UserDeviceServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserDeviceServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> registerDevice(
        ugm.sdk.pnp.user.v2.UserDeviceProto.RegisterUserDeviceRequest request) {
      // The future fails with the call's status if the server returns an error.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegisterDeviceMethod(), getCallOptions()), request);
    }
  }

  /**
   * This is the only method id. bindService registers it alongside the RegisterDevice descriptor,
   * and the switch in MethodHandlers uses it to pick the target.
   */
  private static final int METHODID_REGISTER_DEVICE = 0;

  /**
   * One class implements all four call shapes, so a single handler type can serve any method, with
   * methodId choosing which service method to run.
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
      // The casts hold because bindService pairs METHODID_REGISTER_DEVICE only with the
      // RegisterDevice descriptor, whose types match these.
      switch (methodId) {
        case METHODID_REGISTER_DEVICE:
          serviceImpl.registerDevice((ugm.sdk.pnp.user.v2.UserDeviceProto.RegisterUserDeviceRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        default:
          // An id this switch does not know can only come from a mismatched registration, so it
          // fails loudly.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming calls, so every id reaches the default case.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * This builds the definition that a server registers. It pairs the RegisterDevice descriptor
   * with a unary handler that forwards each call to service.registerDevice.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getRegisterDeviceMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.user.v2.UserDeviceProto.RegisterUserDeviceRequest,
              com.google.protobuf.Empty>(
                service, METHODID_REGISTER_DEVICE)))
        .build();
  }

  /**
   * This is set once by getServiceDescriptor. It is volatile so that the unlocked read there sees
   * a fully built descriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // This uses the same double-checked pattern as getRegisterDeviceMethod, and the local result
    // avoids a second volatile read on return.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (UserDeviceServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getRegisterDeviceMethod())
              .build();
        }
      }
    }
    return result;
  }
}
