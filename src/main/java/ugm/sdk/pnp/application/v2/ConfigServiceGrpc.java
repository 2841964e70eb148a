/*
 * Serves and calls one unary RPC, GetConfigs, which sends an Empty request and gets back a Configs
 * message. Client stubs come in four kinds (async, blocking, V2 blocking and future), and each
 * runs the call through a gRPC ClientCalls helper. All of them share one method descriptor that is
 * created lazily, once, under a class lock. On the server side, bindService wraps an AsyncService
 * in a ServerServiceDefinition whose single handler dispatches by method id back to getConfigs.
 * Both the method descriptor and the service descriptor are cached in volatile static fields, and
 * the service descriptor is built from the method descriptor.
 */
package ugm.sdk.pnp.application.v2;

import static io.grpc.MethodDescriptor.generateFullMethodName;

@io.grpc.stub.annotations.GrpcGenerated
public final class ConfigServiceGrpc {

  private ConfigServiceGrpc() {}

  /**
   * Prefix for the full method name, "pnp.application.v2.ConfigService/GetConfigs"; a client and a
   * server must use the same string for the call to be routed.
   */
  public static final java.lang.String SERVICE_NAME = "pnp.application.v2.ConfigService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.application.v2.ConfigsProto.Configs> getGetConfigsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetConfigs",
      requestType = com.google.protobuf.Empty.class,
      responseType = ugm.sdk.pnp.application.v2.ConfigsProto.Configs.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.application.v2.ConfigsProto.Configs> getGetConfigsMethod() {
    // Checks the cached value once without the lock, then again under it. Only the first thread to
    // find null builds the descriptor, and later callers skip the lock entirely.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, ugm.sdk.pnp.application.v2.ConfigsProto.Configs> getGetConfigsMethod;
    if ((getGetConfigsMethod = ConfigServiceGrpc.getGetConfigsMethod) == null) {
      synchronized (ConfigServiceGrpc.class) {
        if ((getGetConfigsMethod = ConfigServiceGrpc.getGetConfigsMethod) == null) {
          // The volatile write publishes a fully built descriptor to other threads. Its
          // protobuf-lite marshallers use the default instances to parse requests as Empty and
          // responses as Configs.
          ConfigServiceGrpc.getGetConfigsMethod = getGetConfigsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, ugm.sdk.pnp.application.v2.ConfigsProto.Configs>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetConfigs"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.application.v2.ConfigsProto.Configs.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetConfigsMethod;
  }

  /**
   * AbstractStub.newStub uses the factory to make a stub with default call options. Per-call
   * settings are layered on later by with methods, which build new copies rather than changing
   * this one.
   */
  public static ConfigServiceStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<ConfigServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ConfigServiceStub>() {
        @java.lang.Override
        public ConfigServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ConfigServiceStub(channel, callOptions);
        }
      };
    return ConfigServiceStub.newStub(factory, channel);
  }

  /**
   * Reports a failed call as a checked StatusException, unlike the plain blocking stub.
   */
  public static ConfigServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<ConfigServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ConfigServiceBlockingV2Stub>() {
        @java.lang.Override
        public ConfigServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ConfigServiceBlockingV2Stub(channel, callOptions);
        }
      };
    return ConfigServiceBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Its getConfigs holds the calling thread until Configs arrives; a non-OK status is thrown as an
   * unchecked StatusRuntimeException.
   */
  public static ConfigServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<ConfigServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ConfigServiceBlockingStub>() {
        @java.lang.Override
        public ConfigServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ConfigServiceBlockingStub(channel, callOptions);
        }
      };
    return ConfigServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Hands back a ListenableFuture immediately; the future resolves with Configs or fails with the
   * call's status.
   */
  public static ConfigServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<ConfigServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ConfigServiceFutureStub>() {
        @java.lang.Override
        public ConfigServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ConfigServiceFutureStub(channel, callOptions);
        }
      };
    return ConfigServiceFutureStub.newStub(factory, channel);
  }

  public interface AsyncService {

    /**
     * An implementation that leaves this method alone still binds, but every GetConfigs call is
     * answered with UNIMPLEMENTED.
     */
    default void getConfigs(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.application.v2.ConfigsProto.Configs> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetConfigsMethod(), responseObserver);
    }
  }

  /**
   * A server implementation extends this class and overrides getConfigs. The final bindService
   * wires the instance into the server with no further setup.
   */
  public static abstract class ConfigServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return ConfigServiceGrpc.bindService(this);
    }
  }

  public static final class ConfigServiceStub
      extends io.grpc.stub.AbstractAsyncStub<ConfigServiceStub> {
    private ConfigServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Invoked by the inherited with methods so that each copy keeps the concrete stub type.
     */
    @java.lang.Override
    protected ConfigServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ConfigServiceStub(channel, callOptions);
    }

    public void getConfigs(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.application.v2.ConfigsProto.Configs> responseObserver) {
      // The reply arrives later on the observer, either as onNext then onCompleted or as one
      // onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetConfigsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class ConfigServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<ConfigServiceBlockingV2Stub> {
    private ConfigServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ConfigServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ConfigServiceBlockingV2Stub(channel, callOptions);
    }

    public ugm.sdk.pnp.application.v2.ConfigsProto.Configs getConfigs(com.google.protobuf.Empty request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getGetConfigsMethod(), getCallOptions(), request);
    }
  }

  public static final class ConfigServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<ConfigServiceBlockingStub> {
    private ConfigServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ConfigServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ConfigServiceBlockingStub(channel, callOptions);
    }

    public ugm.sdk.pnp.application.v2.ConfigsProto.Configs getConfigs(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetConfigsMethod(), getCallOptions(), request);
    }
  }

  public static final class ConfigServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<ConfigServiceFutureStub> {
    private ConfigServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ConfigServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ConfigServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.application.v2.ConfigsProto.Configs> getConfigs(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetConfigsMethod(), getCallOptions()), request);
    }
  }

  /**
   * The only id in use, shared by bindService and the switch in invoke; changing one without the
   * other makes every call throw AssertionError.
   */
  private static final int METHODID_GET_CONFIGS = 0;

  /**
   * bindService registers this only as a unary handler, so only the request-taking invoke is
   * called in practice.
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
      // The casts are unchecked but hold because bindService creates the handler typed as Empty
      // and Configs for this id.
      switch (methodId) {
        case METHODID_GET_CONFIGS:
          serviceImpl.getConfigs((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.application.v2.ConfigsProto.Configs>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service defines no streaming calls, so every id lands in default and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * The definition builder checks that its added methods match the service descriptor's list, so
   * getServiceDescriptor must include the same method.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetConfigsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              ugm.sdk.pnp.application.v2.ConfigsProto.Configs>(
                service, METHODID_GET_CONFIGS)))
        .build();
  }

  /**
   * Starts null and is set once by getServiceDescriptor; volatile ensures other threads see the
   * finished object.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Reads the field into result so the common path does one volatile read. The check under the
   * lock stops a second build when two threads race past the first null test.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ConfigServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetConfigsMethod())
              .build();
        }
      }
    }
    return result;
  }
}
