/*
 * Defines the gRPC client and server bindings for one unary call, GetGamificationInterface, which
 * sends a GetGamificationInterfaceRequest and returns a GetGamificationInterfaceResponse. A single
 * method descriptor is built lazily and then shared by the three client stub flavours (callback,
 * blocking and future) and by the server base class. Requests and responses are marshalled with
 * protobuf-lite marshallers built from each message's default instance. On the server side,
 * bindService registers the descriptor with a MethodHandlers instance that routes incoming calls
 * by an integer method id to the overridable implementation method.
 */
package ugm.sdk.pnp.gamification.v1;

public final class GamificationServiceGrpc {

  /**
   * The private constructor stops instantiation, so the class is used only through its static
   * members and nested types.
   */
  private GamificationServiceGrpc() {}

  /**
   * This name is the prefix of the full method name,
   * "pnp.user.v1.GamificationService/GetGamificationInterface", and names the service descriptor,
   * so client and server must agree on it exactly.
   */
  public static final java.lang.String SERVICE_NAME = "pnp.user.v1.GamificationService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceRequest,
      ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceResponse> getGetGamificationInterfaceMethod;

  /**
   * Returns the shared descriptor, building it on first use so that every stub and the server bind
   * the same instance.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceRequest,
      ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceResponse> getGetGamificationInterfaceMethod() {
    // The volatile field is read once into this local so the fast path costs one volatile read and
    // returns a fully built descriptor.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceRequest, ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceResponse> getGetGamificationInterfaceMethod;
    if ((getGetGamificationInterfaceMethod = GamificationServiceGrpc.getGetGamificationInterfaceMethod) == null) {
      synchronized (GamificationServiceGrpc.class) {
        // The second check inside the lock ensures only the first thread to enter builds the
        // descriptor, while later threads take the value that thread stored.
        if ((getGetGamificationInterfaceMethod = GamificationServiceGrpc.getGetGamificationInterfaceMethod) == null) {
          // The result is written to both the field and the local, so the return below does not
          // read the volatile field again.
          GamificationServiceGrpc.getGetGamificationInterfaceMethod = getGetGamificationInterfaceMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceRequest, ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetGamificationInterface"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // This is non-null on every path, either from the first read or from the locked build.
    return getGetGamificationInterfaceMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static GamificationServiceStub newStub(io.grpc.Channel channel) {
    // AbstractStub.newStub calls this factory with the channel and default CallOptions, and the
    // stub's build method is used later when options are changed.
    io.grpc.stub.AbstractStub.StubFactory<GamificationServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GamificationServiceStub>() {
        @java.lang.Override
        public GamificationServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new GamificationServiceStub(channel, callOptions);
        }
      };
    return GamificationServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static GamificationServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Follows the same factory pattern as newStub and yields a stub whose calls block the calling
    // thread.
    io.grpc.stub.AbstractStub.StubFactory<GamificationServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GamificationServiceBlockingStub>() {
        @java.lang.Override
        public GamificationServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new GamificationServiceBlockingStub(channel, callOptions);
        }
      };
    return GamificationServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static GamificationServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Follows the same factory pattern and yields a stub whose calls return a ListenableFuture.
    io.grpc.stub.AbstractStub.StubFactory<GamificationServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GamificationServiceFutureStub>() {
        @java.lang.Override
        public GamificationServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new GamificationServiceFutureStub(channel, callOptions);
        }
      };
    return GamificationServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Base class for the server implementation of the service GamificationService.
   */
  public static abstract class GamificationServiceImplBase implements io.grpc.BindableService {

    /**
     * Unless a subclass overrides this, every call is answered with an UNIMPLEMENTED status
     * through the observer, so the server still responds.
     */
    public void getGamificationInterface(GamificationProto.GetGamificationInterfaceRequest request,
        io.grpc.stub.StreamObserver<GamificationProto.GetGamificationInterfaceResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetGamificationInterfaceMethod(), responseObserver);
    }

    /**
     * Marked final so the registration always uses the shared service descriptor and routes the
     * one method through MethodHandlers with id METHODID_GET_GAMIFICATION_INTERFACE.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetGamificationInterfaceMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceRequest,
                ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceResponse>(
                  this, METHODID_GET_GAMIFICATION_INTERFACE)))
          .build();
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service GamificationService.
   */
  public static final class GamificationServiceStub
      extends io.grpc.stub.AbstractAsyncStub<GamificationServiceStub> {
    /**
     * The constructor is private, so instances come only from newStub or from build.
     */
    private GamificationServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when a with-style option method needs a copy carrying new
     * CallOptions on the same channel.
     */
    @java.lang.Override
    public GamificationServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GamificationServiceStub(channel, callOptions);
    }

    public void getGamificationInterface(ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceResponse> responseObserver) {
      // This returns at once, and the response or error is delivered later to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetGamificationInterfaceMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service GamificationService.
   */
  public static final class GamificationServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<GamificationServiceBlockingStub> {
    private GamificationServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public GamificationServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GamificationServiceBlockingStub(channel, callOptions);
    }

    public ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceResponse getGamificationInterface(ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceRequest request) {
      // Waits for the single response and returns it; a failed call is thrown as a
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetGamificationInterfaceMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service GamificationService.
   */
  public static final class GamificationServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<GamificationServiceFutureStub> {
    private GamificationServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public GamificationServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GamificationServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceResponse> getGamificationInterface(
        ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceRequest request) {
      // The returned future completes with the response, or fails with the call's status error.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetGamificationInterfaceMethod(), getCallOptions()), request);
    }
  }

  /**
   * This id is passed to MethodHandlers by bindService and must equal the matching case in invoke,
   * or the call ends in an AssertionError.
   */
  private static final int METHODID_GET_GAMIFICATION_INTERFACE = 0;

  /**
   * Implements all four server call shapes so one handler type can serve any method, but only the
   * unary invoke has a real case.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final GamificationServiceImplBase serviceImpl;
    private final int methodId;

    /**
     * Holds the implementation and the id that decides which of its methods a call reaches.
     */
    public MethodHandlers(GamificationServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Casts the generic request and observer to the concrete message types; this is valid only
      // because the id was bound together with the matching descriptor.
      switch (methodId) {
        case METHODID_GET_GAMIFICATION_INTERFACE:
          serviceImpl.getGamificationInterface((ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.gamification.v1.GamificationProto.GetGamificationInterfaceResponse>) responseObserver);
          break;
        default:
          // Reached only if a handler was built with an id that has no case here.
          throw new AssertionError();
      }
    }

    /**
     * The service declares no streaming methods, so every id falls to the default case and throws.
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
   * Cached service descriptor, built on first request by getServiceDescriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getter, and both lock the class monitor;
   * because that monitor is reentrant, the nested call to getGetGamificationInterfaceMethod inside
   * the lock cannot deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (GamificationServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetGamificationInterfaceMethod())
              .build();
        }
      }
    }
    // Returns the local, so a caller never sees a partly assigned field.
    return result;
  }
}
