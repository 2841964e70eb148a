/*
 * Supplies the gRPC client and server plumbing for a first-name service with three unary calls.
 * MatchFirstName and GetFirstName both answer with a FirstName message, and ListFirstNameMatches
 * takes the same MatchFirstNameRequest as MatchFirstName but answers with FirstNameMatches. Each
 * call's MethodDescriptor is built once on first use and cached in a volatile static field. These
 * descriptors feed the three client stub kinds, the service descriptor and the server binding. On
 * the server, bindService wraps an AsyncService in one MethodHandlers per call, keyed by an
 * integer id, and MethodHandlers casts each request and observer back to concrete types before
 * invoking the matching handler method.
 */
package ugm.sdk.pnp.form.v1;

public final class FirstNameServiceGrpc {

  private FirstNameServiceGrpc() {}

  /**
   * Fully qualified service name; generateFullMethodName joins it with a method name to form paths
   * such as "pnp.form.v1.FirstNameService/MatchFirstName", and client and server must use the same
   * path for a call to be routed.
   */
  public static final String SERVICE_NAME = "pnp.form.v1.FirstNameService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest,
      ugm.sdk.pnp.form.v1.FirstNameProto.FirstName> getMatchFirstNameMethod;

  /**
   * Double-checked locking: the volatile field is read once into a local, and only when it is null
   * does the thread take the class lock and check again, so concurrent first callers build a
   * single descriptor and later calls skip the lock. Both marshallers use the protobuf-lite
   * marshaller, which parses incoming bytes using the given default instance as the message
   * prototype.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest,
      ugm.sdk.pnp.form.v1.FirstNameProto.FirstName> getMatchFirstNameMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest, ugm.sdk.pnp.form.v1.FirstNameProto.FirstName> getMatchFirstNameMethod;
    if ((getMatchFirstNameMethod = FirstNameServiceGrpc.getMatchFirstNameMethod) == null) {
      synchronized (FirstNameServiceGrpc.class) {
        if ((getMatchFirstNameMethod = FirstNameServiceGrpc.getMatchFirstNameMethod) == null) {
          FirstNameServiceGrpc.getMatchFirstNameMethod = getMatchFirstNameMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest, ugm.sdk.pnp.form.v1.FirstNameProto.FirstName>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "MatchFirstName"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.form.v1.FirstNameProto.FirstName.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local copy rather than reading the volatile field again, so the value that was
    // checked is the value returned.
    return getMatchFirstNameMethod;
  }

  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.FirstNameProto.GetFirstNameRequest,
      ugm.sdk.pnp.form.v1.FirstNameProto.FirstName> getGetFirstNameMethod;

  /**
   * Same lazy, lock-guarded construction as the MatchFirstName descriptor, here pairing
   * GetFirstNameRequest with the FirstName response under the method name "GetFirstName".
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.FirstNameProto.GetFirstNameRequest,
      ugm.sdk.pnp.form.v1.FirstNameProto.FirstName> getGetFirstNameMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.FirstNameProto.GetFirstNameRequest, ugm.sdk.pnp.form.v1.FirstNameProto.FirstName> getGetFirstNameMethod;
    if ((getGetFirstNameMethod = FirstNameServiceGrpc.getGetFirstNameMethod) == null) {
      synchronized (FirstNameServiceGrpc.class) {
        if ((getGetFirstNameMethod = FirstNameServiceGrpc.getGetFirstNameMethod) == null) {
          FirstNameServiceGrpc.getGetFirstNameMethod = getGetFirstNameMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.form.v1.FirstNameProto.GetFirstNameRequest, ugm.sdk.pnp.form.v1.FirstNameProto.FirstName>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetFirstName"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.form.v1.FirstNameProto.GetFirstNameRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.form.v1.FirstNameProto.FirstName.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetFirstNameMethod;
  }

  /**
   * Shares its request type with MatchFirstName; the two descriptors differ only in method name
   * and in the response marshaller, which here parses FirstNameMatches.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest,
      ugm.sdk.pnp.form.v1.FirstNameProto.FirstNameMatches> getListFirstNameMatchesMethod;

  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest,
      ugm.sdk.pnp.form.v1.FirstNameProto.FirstNameMatches> getListFirstNameMatchesMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest, ugm.sdk.pnp.form.v1.FirstNameProto.FirstNameMatches> getListFirstNameMatchesMethod;
    if ((getListFirstNameMatchesMethod = FirstNameServiceGrpc.getListFirstNameMatchesMethod) == null) {
      synchronized (FirstNameServiceGrpc.class) {
        if ((getListFirstNameMatchesMethod = FirstNameServiceGrpc.getListFirstNameMatchesMethod) == null) {
          FirstNameServiceGrpc.getListFirstNameMatchesMethod = getListFirstNameMatchesMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest, ugm.sdk.pnp.form.v1.FirstNameProto.FirstNameMatches>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListFirstNameMatches"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.form.v1.FirstNameProto.FirstNameMatches.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListFirstNameMatchesMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static FirstNameServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub.newStub create the first stub with default call
    // options; later copies made with the stub's with-methods go through build() instead.
    io.grpc.stub.AbstractStub.StubFactory<FirstNameServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FirstNameServiceStub>() {
        @java.lang.Override
        public FirstNameServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FirstNameServiceStub(channel, callOptions);
        }
      };
    return FirstNameServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static FirstNameServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, producing the blocking variant.
    io.grpc.stub.AbstractStub.StubFactory<FirstNameServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FirstNameServiceBlockingStub>() {
        @java.lang.Override
        public FirstNameServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FirstNameServiceBlockingStub(channel, callOptions);
        }
      };
    return FirstNameServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static FirstNameServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern again, producing the future-returning variant.
    io.grpc.stub.AbstractStub.StubFactory<FirstNameServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FirstNameServiceFutureStub>() {
        @java.lang.Override
        public FirstNameServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FirstNameServiceFutureStub(channel, callOptions);
        }
      };
    return FirstNameServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Pairs each method descriptor with an asyncUnaryCall handler whose MethodHandlers carries the
   * id that later selects the service method. The ids passed here must match the switch cases in
   * MethodHandlers.invoke; otherwise a call would reach the wrong handler or hit its
   * AssertionError. Building from getServiceDescriptor keeps the bound methods consistent with the
   * descriptor's method list.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getMatchFirstNameMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest,
              ugm.sdk.pnp.form.v1.FirstNameProto.FirstName>(
                service, METHODID_MATCH_FIRST_NAME)))
        .addMethod(
          getGetFirstNameMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.form.v1.FirstNameProto.GetFirstNameRequest,
              ugm.sdk.pnp.form.v1.FirstNameProto.FirstName>(
                service, METHODID_GET_FIRST_NAME)))
        .addMethod(
          getListFirstNameMatchesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest,
              ugm.sdk.pnp.form.v1.FirstNameProto.FirstNameMatches>(
                service, METHODID_LIST_FIRST_NAME_MATCHES)))
        .build();
  }

  /**
   * Server-side handlers; each default answers with UNIMPLEMENTED.
   */
  public interface AsyncService {

    default void matchFirstName(ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.form.v1.FirstNameProto.FirstName> responseObserver) {
      // The descriptor supplies the full method name for the error status that is sent to
      // responseObserver.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMatchFirstNameMethod(), responseObserver);
    }

    default void getFirstName(ugm.sdk.pnp.form.v1.FirstNameProto.GetFirstNameRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.form.v1.FirstNameProto.FirstName> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetFirstNameMethod(), responseObserver);
    }

    default void listFirstNameMatches(ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.form.v1.FirstNameProto.FirstNameMatches> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListFirstNameMatchesMethod(), responseObserver);
    }
  }

  /**
   * Server implementations extend this class and override only the handlers they support.
   * bindService is final, so registration always goes through the shared static binding with this
   * object as the AsyncService.
   */
  public static abstract class FirstNameServiceImplBase implements io.grpc.BindableService, AsyncService {

    public final io.grpc.ServerServiceDefinition bindService() {
      return FirstNameServiceGrpc.bindService(this);
    }
  }

  /**
   * Non-blocking client: each method starts a new ClientCall on the stub's channel with its
   * current CallOptions, then delivers the single response, or the error, to the caller's
   * StreamObserver.
   */
  public static final class FirstNameServiceStub extends io.grpc.stub.AbstractAsyncStub<FirstNameServiceStub> {
    private FirstNameServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the AbstractStub copy methods, such as those that set a deadline, to produce a
     * configured copy; returning this subclass keeps the typed call methods available on the copy.
     */
    @java.lang.Override
    public FirstNameServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FirstNameServiceStub(channel, callOptions);
    }

    public void matchFirstName(ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.form.v1.FirstNameProto.FirstName> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMatchFirstNameMethod(), getCallOptions()), request, responseObserver);
    }

    public void getFirstName(ugm.sdk.pnp.form.v1.FirstNameProto.GetFirstNameRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.form.v1.FirstNameProto.FirstName> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetFirstNameMethod(), getCallOptions()), request, responseObserver);
    }

    public void listFirstNameMatches(ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.form.v1.FirstNameProto.FirstNameMatches> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListFirstNameMatchesMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each method blocks the calling thread until the unary response arrives, then returns it; a
   * failed call surfaces as a StatusRuntimeException thrown from blockingUnaryCall.
   */
  public static final class FirstNameServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<FirstNameServiceBlockingStub> {
    private FirstNameServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public FirstNameServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FirstNameServiceBlockingStub(channel, callOptions);
    }

    public ugm.sdk.pnp.form.v1.FirstNameProto.FirstName matchFirstName(ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMatchFirstNameMethod(), getCallOptions(), request);
    }

    public ugm.sdk.pnp.form.v1.FirstNameProto.FirstName getFirstName(ugm.sdk.pnp.form.v1.FirstNameProto.GetFirstNameRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetFirstNameMethod(), getCallOptions(), request);
    }

    public ugm.sdk.pnp.form.v1.FirstNameProto.FirstNameMatches listFirstNameMatches(ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListFirstNameMatchesMethod(), getCallOptions(), request);
    }
  }

  /**
   * Each method returns immediately with a ListenableFuture that completes with the response, or
   * fails with the call's error status.
   */
  public static final class FirstNameServiceFutureStub extends io.grpc.stub.AbstractFutureStub<FirstNameServiceFutureStub> {
    private FirstNameServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public FirstNameServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FirstNameServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.form.v1.FirstNameProto.FirstName> matchFirstName(
        ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMatchFirstNameMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.form.v1.FirstNameProto.FirstName> getFirstName(
        ugm.sdk.pnp.form.v1.FirstNameProto.GetFirstNameRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetFirstNameMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.form.v1.FirstNameProto.FirstNameMatches> listFirstNameMatches(
        ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListFirstNameMatchesMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids index the dispatch switch in MethodHandlers and must be unique. Each must equal the id
   * given for its method in bindService; for example, 2 routes ListFirstNameMatches to
   * listFirstNameMatches.
   */
  private static final int METHODID_MATCH_FIRST_NAME = 0;
  private static final int METHODID_GET_FIRST_NAME = 1;
  private static final int METHODID_LIST_FIRST_NAME_MATCHES = 2;

  /**
   * Dispatches server calls to the service implementation by method id.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * serviceImpl receives every call dispatched by this handler, and methodId, fixed at
     * construction, picks which one of its methods runs.
     */
    public final AsyncService serviceImpl;
    public final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts hold because bindService pairs each id with the descriptor of matching
     * types; for example, id 0 is only built with MatchFirstNameRequest and FirstName.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_MATCH_FIRST_NAME:
          serviceImpl.matchFirstName((ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.form.v1.FirstNameProto.FirstName>) responseObserver);
          break;
        case METHODID_GET_FIRST_NAME:
          serviceImpl.getFirstName((ugm.sdk.pnp.form.v1.FirstNameProto.GetFirstNameRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.form.v1.FirstNameProto.FirstName>) responseObserver);
          break;
        case METHODID_LIST_FIRST_NAME_MATCHES:
          serviceImpl.listFirstNameMatches((ugm.sdk.pnp.form.v1.FirstNameProto.MatchFirstNameRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.form.v1.FirstNameProto.FirstNameMatches>) responseObserver);
          break;
        // An id outside 0 to 2 means a handler was built with an unknown id, so the call fails
        // here instead of reaching an unrelated method.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Required by the streaming method interfaces that MethodHandlers implements. bindService
     * registers only unary handlers, so this path is not reached through it, and any call to it
     * throws AssertionError.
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
   * Cached service descriptor, null until the first call to getServiceDescriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the descriptor once, using the same double-checked pattern, from the three method
   * descriptors in declaration order. It calls the method getters while holding the class lock;
   * Java monitors are reentrant, so their own synchronized blocks on the same class do not
   * deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (FirstNameServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getMatchFirstNameMethod())
              .addMethod(getGetFirstNameMethod())
              .addMethod(getListFirstNameMatchesMethod())
              .build();
        }
      }
    }
    return result;
  }
}
