/*
 * Client stubs and a server binding for a single unary RPC, ListCountries, whose request is
 * protobuf Empty and whose response is a ListCountriesResponse. Every path, from the four stub
 * types to the server's fallback reply and bindService, fetches the same lazily built
 * MethodDescriptor from getListCountriesMethod. Servers implement AsyncService or extend
 * CountryServiceImplBase and register what bindService returns; clients create a stub on a
 * Channel. The method descriptor and the service descriptor are each cached in a volatile static
 * field that is built once under the class lock.
 */
package ugm.sdk.pnp.application.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

@io.grpc.stub.annotations.GrpcGenerated
public final class CountryServiceGrpc {

  /**
   * No instances exist; all access goes through static members.
   */
  private CountryServiceGrpc() {}

  /**
   * Prefix of the call path: through generateFullMethodName it yields
   * "pnp.application.v1.CountryService/ListCountries".
   */
  public static final java.lang.String SERVICE_NAME = "pnp.application.v1.CountryService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.application.v1.CountryProto.ListCountriesResponse> getListCountriesMethod;

  /**
   * Lazily builds the descriptor with double-checked locking. The volatile field is copied to a
   * local and checked, and only a null result leads into the class lock and a second check. Two
   * threads racing on first use therefore end up with the same descriptor instead of building two.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListCountries",
      requestType = com.google.protobuf.Empty.class,
      responseType = ugm.sdk.pnp.application.v1.CountryProto.ListCountriesResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.application.v1.CountryProto.ListCountriesResponse> getListCountriesMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, ugm.sdk.pnp.application.v1.CountryProto.ListCountriesResponse> getListCountriesMethod;
    if ((getListCountriesMethod = CountryServiceGrpc.getListCountriesMethod) == null) {
      synchronized (CountryServiceGrpc.class) {
        // The second read inside the lock catches a descriptor that another thread finished while
        // this one waited for the lock.
        if ((getListCountriesMethod = CountryServiceGrpc.getListCountriesMethod) == null) {
          // The request marshaller is built from Empty's default instance, and Empty has no
          // fields, so a request carries no data. The chained assignment stores the descriptor in
          // both the volatile field and the returned local.
          CountryServiceGrpc.getListCountriesMethod = getListCountriesMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, ugm.sdk.pnp.application.v1.CountryProto.ListCountriesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ListCountries"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.application.v1.CountryProto.ListCountriesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListCountriesMethod;
  }

  /**
   * Callback-style stub. AbstractStub.newStub uses the anonymous factory to create it on the
   * channel with default call options.
   */
  public static CountryServiceStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<CountryServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CountryServiceStub>() {
        @java.lang.Override
        public CountryServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CountryServiceStub(channel, callOptions);
        }
      };
    return CountryServiceStub.newStub(factory, channel);
  }

  /**
   * Blocking stub whose listCountries throws the checked StatusException when the RPC fails.
   */
  public static CountryServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<CountryServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CountryServiceBlockingV2Stub>() {
        @java.lang.Override
        public CountryServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CountryServiceBlockingV2Stub(channel, callOptions);
        }
      };
    return CountryServiceBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Blocking stub whose listCountries waits on the calling thread and reports failure as the
   * unchecked StatusRuntimeException.
   */
  public static CountryServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<CountryServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CountryServiceBlockingStub>() {
        @java.lang.Override
        public CountryServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CountryServiceBlockingStub(channel, callOptions);
        }
      };
    return CountryServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Stub whose listCountries returns a ListenableFuture immediately instead of waiting for the
   * reply.
   */
  public static CountryServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<CountryServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CountryServiceFutureStub>() {
        @java.lang.Override
        public CountryServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CountryServiceFutureStub(channel, callOptions);
        }
      };
    return CountryServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract. Without an override, listCountries replies to each call with an
   * UNIMPLEMENTED status.
   */
  public interface AsyncService {

    default void listCountries(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.application.v1.CountryProto.ListCountriesResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListCountriesMethod(), responseObserver);
    }
  }

  /**
   * Servers subclass this and override listCountries. The final bindService routes through the
   * static bindService with this instance.
   */
  public static abstract class CountryServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return CountryServiceGrpc.bindService(this);
    }
  }

  public static final class CountryServiceStub
      extends io.grpc.stub.AbstractAsyncStub<CountryServiceStub> {
    private CountryServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub uses this to produce copies of this stub type carrying different CallOptions,
     * for example after withDeadline.
     */
    @java.lang.Override
    protected CountryServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CountryServiceStub(channel, callOptions);
    }

    /**
     * Because the request is Empty, any Empty such as Empty.getDefaultInstance() serves. The call
     * is started on a fresh ClientCall, and the result is delivered to responseObserver.
     */
    public void listCountries(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.application.v1.CountryProto.ListCountriesResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListCountriesMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class CountryServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<CountryServiceBlockingV2Stub> {
    private CountryServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected CountryServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CountryServiceBlockingV2Stub(channel, callOptions);
    }

    public ugm.sdk.pnp.application.v1.CountryProto.ListCountriesResponse listCountries(com.google.protobuf.Empty request) throws io.grpc.StatusException {
      return io.grpc.stub.ClientCalls.blockingV2UnaryCall(
          getChannel(), getListCountriesMethod(), getCallOptions(), request);
    }
  }

  public static final class CountryServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<CountryServiceBlockingStub> {
    private CountryServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected CountryServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CountryServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks until the single response arrives, using this stub's channel and call options.
     */
    public ugm.sdk.pnp.application.v1.CountryProto.ListCountriesResponse listCountries(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListCountriesMethod(), getCallOptions(), request);
    }
  }

  public static final class CountryServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<CountryServiceFutureStub> {
    private CountryServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected CountryServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CountryServiceFutureStub(channel, callOptions);
    }

    /**
     * The call is created and started here; the future completes with the response or the failure
     * status.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.application.v1.CountryProto.ListCountriesResponse> listCountries(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListCountriesMethod(), getCallOptions()), request);
    }
  }

  /**
   * Only handler ID in this service; MethodHandlers matches it to route calls to listCountries.
   */
  private static final int METHODID_LIST_COUNTRIES = 0;

  /**
   * Adapter bound to one service implementation and one method ID. It implements all four call
   * shapes, but only the unary invoke has a case.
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
        case METHODID_LIST_COUNTRIES:
          // The unchecked casts hold because bindService registers this ID only with the Empty and
          // ListCountriesResponse types.
          serviceImpl.listCountries((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.application.v1.CountryProto.ListCountriesResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * With no streaming methods, this form of invoke has no live case and always throws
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
   * Builds the server definition from the cached service descriptor and attaches the ListCountries
   * handler, using the same MethodDescriptor instance in both.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getListCountriesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              ugm.sdk.pnp.application.v1.CountryProto.ListCountriesResponse>(
                service, METHODID_LIST_COUNTRIES)))
        .build();
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Reads the volatile field once. If it is null, the thread takes the class lock, reads again,
   * and builds the descriptor containing ListCountries, so all callers receive one shared
   * instance.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (CountryServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getListCountriesMethod())
              .build();
        }
      }
    }
    return result;
  }
}
