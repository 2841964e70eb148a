/*
 * Supplies the gRPC client and server plumbing for a form service with two unary calls, GetForm
 * and GetFormForScenario, which take different request types and both answer with a
 * FormProto.Form. Each call's MethodDescriptor is created lazily under the class lock and cached
 * in a volatile static. The client stubs, the service descriptor and the server binding all read
 * these cached descriptors. bindService wraps an AsyncService in one MethodHandlers per call, and
 * the handler's integer id selects which service method receives the cast request and observer.
 */
package ugm.sdk.pnp.form.v1;

public final class FormServiceGrpc {

  private FormServiceGrpc() {}

  /**
   * Prefix for every full method name in this service; for example, generateFullMethodName yields
   * "pnp.form.v1.FormService/GetForm", the path a client and server must agree on.
   */
  public static final String SERVICE_NAME = "pnp.form.v1.FormService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.FormProto.GetFormRequest,
      ugm.sdk.pnp.form.v1.FormProto.Form> getGetFormMethod;

  /**
   * Double-checked locking: the volatile field is read into a local, and the descriptor is built
   * under the class lock only if it is still null after a second read, so it is created once and
   * later calls take no lock. The request and response marshallers use the protobuf-lite
   * marshaller, which parses bytes using each message's default instance as the prototype.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.FormProto.GetFormRequest,
      ugm.sdk.pnp.form.v1.FormProto.Form> getGetFormMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.FormProto.GetFormRequest, ugm.sdk.pnp.form.v1.FormProto.Form> getGetFormMethod;
    if ((getGetFormMethod = FormServiceGrpc.getGetFormMethod) == null) {
      synchronized (FormServiceGrpc.class) {
        if ((getGetFormMethod = FormServiceGrpc.getGetFormMethod) == null) {
          FormServiceGrpc.getGetFormMethod = getGetFormMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.form.v1.FormProto.GetFormRequest, ugm.sdk.pnp.form.v1.FormProto.Form>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetForm"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.form.v1.FormProto.GetFormRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.form.v1.FormProto.Form.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetFormMethod;
  }

  /**
   * Cached descriptor for the scenario call, which differs from GetForm only in its request type
   * and method name.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.FormProto.GetFormScenarioRequest,
      ugm.sdk.pnp.form.v1.FormProto.Form> getGetFormForScenarioMethod;

  /**
   * Same lazy, lock-guarded construction as getGetFormMethod, pairing GetFormScenarioRequest with
   * the Form response.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.FormProto.GetFormScenarioRequest,
      ugm.sdk.pnp.form.v1.FormProto.Form> getGetFormForScenarioMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.form.v1.FormProto.GetFormScenarioRequest, ugm.sdk.pnp.form.v1.FormProto.Form> getGetFormForScenarioMethod;
    if ((getGetFormForScenarioMethod = FormServiceGrpc.getGetFormForScenarioMethod) == null) {
      synchronized (FormServiceGrpc.class) {
        if ((getGetFormForScenarioMethod = FormServiceGrpc.getGetFormForScenarioMethod) == null) {
          FormServiceGrpc.getGetFormForScenarioMethod = getGetFormForScenarioMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.form.v1.FormProto.GetFormScenarioRequest, ugm.sdk.pnp.form.v1.FormProto.Form>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetFormForScenario"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.form.v1.FormProto.GetFormScenarioRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.form.v1.FormProto.Form.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetFormForScenarioMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static FormServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub.newStub create the first stub with default call
    // options; copies made later through the stub's with-methods use build().
    io.grpc.stub.AbstractStub.StubFactory<FormServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FormServiceStub>() {
        @java.lang.Override
        public FormServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FormServiceStub(channel, callOptions);
        }
      };
    return FormServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static FormServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<FormServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FormServiceBlockingStub>() {
        @java.lang.Override
        public FormServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FormServiceBlockingStub(channel, callOptions);
        }
      };
    return FormServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static FormServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<FormServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FormServiceFutureStub>() {
        @java.lang.Override
        public FormServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FormServiceFutureStub(channel, callOptions);
        }
      };
    return FormServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Registers both unary calls against the service descriptor, each with a MethodHandlers holding
   * the id that MethodHandlers.invoke switches on. An id here that does not match a switch case
   * would send calls to the wrong method or end in an AssertionError.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetFormMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.form.v1.FormProto.GetFormRequest,
              ugm.sdk.pnp.form.v1.FormProto.Form>(
                service, METHODID_GET_FORM)))
        .addMethod(
          getGetFormForScenarioMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.form.v1.FormProto.GetFormScenarioRequest,
              ugm.sdk.pnp.form.v1.FormProto.Form>(
                service, METHODID_GET_FORM_FOR_SCENARIO)))
        .build();
  }

  /**
   * Server-side handlers; each default answers with UNIMPLEMENTED.
   */
  public interface AsyncService {

    default void getForm(ugm.sdk.pnp.form.v1.FormProto.GetFormRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.form.v1.FormProto.Form> responseObserver) {
      // Passing the descriptor lets the runtime report the full method name in the error status
      // sent to responseObserver.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetFormMethod(), responseObserver);
    }

    default void getFormForScenario(ugm.sdk.pnp.form.v1.FormProto.GetFormScenarioRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.form.v1.FormProto.Form> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetFormForScenarioMethod(), responseObserver);
    }
  }

  /**
   * Server implementations extend this class and override only the calls they handle. The final
   * bindService always routes through the static binding, with this object as the AsyncService.
   */
  public static abstract class FormServiceImplBase implements io.grpc.BindableService, AsyncService {

    public final io.grpc.ServerServiceDefinition bindService() {
      return FormServiceGrpc.bindService(this);
    }
  }

  /**
   * Non-blocking client: each method opens a new ClientCall with the stub's current CallOptions
   * and reports the single response, or the error, to the given StreamObserver.
   */
  public static final class FormServiceStub extends io.grpc.stub.AbstractAsyncStub<FormServiceStub> {
    private FormServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the AbstractStub copy methods to return a configured copy that keeps this subclass's
     * typed call methods.
     */
    @java.lang.Override
    public FormServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FormServiceStub(channel, callOptions);
    }

    public void getForm(ugm.sdk.pnp.form.v1.FormProto.GetFormRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.form.v1.FormProto.Form> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetFormMethod(), getCallOptions()), request, responseObserver);
    }

    public void getFormForScenario(ugm.sdk.pnp.form.v1.FormProto.GetFormScenarioRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.form.v1.FormProto.Form> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetFormForScenarioMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each call blocks the calling thread until the Form arrives; a failed call is thrown as a
   * StatusRuntimeException from blockingUnaryCall.
   */
  public static final class FormServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<FormServiceBlockingStub> {
    private FormServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public FormServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FormServiceBlockingStub(channel, callOptions);
    }

    public ugm.sdk.pnp.form.v1.FormProto.Form getForm(ugm.sdk.pnp.form.v1.FormProto.GetFormRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetFormMethod(), getCallOptions(), request);
    }

    public ugm.sdk.pnp.form.v1.FormProto.Form getFormForScenario(ugm.sdk.pnp.form.v1.FormProto.GetFormScenarioRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetFormForScenarioMethod(), getCallOptions(), request);
    }
  }

  /**
   * Each call returns a ListenableFuture right away, which completes with the Form or fails with
   * the call's error status.
   */
  public static final class FormServiceFutureStub extends io.grpc.stub.AbstractFutureStub<FormServiceFutureStub> {
    private FormServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public FormServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FormServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.form.v1.FormProto.Form> getForm(
        ugm.sdk.pnp.form.v1.FormProto.GetFormRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetFormMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.form.v1.FormProto.Form> getFormForScenario(
        ugm.sdk.pnp.form.v1.FormProto.GetFormScenarioRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetFormForScenarioMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids for MethodHandlers; each must be unique and match the id passed for the same
   * method in bindService, so 1 routes GetFormForScenario to getFormForScenario.
   */
  private static final int METHODID_GET_FORM = 0;
  private static final int METHODID_GET_FORM_FOR_SCENARIO = 1;

  /**
   * Dispatches server calls to the service implementation by method id.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * serviceImpl receives the dispatched calls, and methodId, fixed at construction, selects
     * which of its methods runs.
     */
    public final AsyncService serviceImpl;
    public final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts hold because bindService builds id 0 only with GetFormRequest and id 1
     * only with GetFormScenarioRequest, each with a Form observer.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_FORM:
          serviceImpl.getForm((ugm.sdk.pnp.form.v1.FormProto.GetFormRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.form.v1.FormProto.Form>) responseObserver);
          break;
        case METHODID_GET_FORM_FOR_SCENARIO:
          serviceImpl.getFormForScenario((ugm.sdk.pnp.form.v1.FormProto.GetFormScenarioRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.form.v1.FormProto.Form>) responseObserver);
          break;
        // Any id other than 0 or 1 means the handler was built with an unknown id, so the call
        // fails here instead of reaching an unrelated method.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Required by the streaming interfaces that MethodHandlers implements. Both calls are
     * registered as unary, so bindService never routes here, and any call to it throws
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
   * Cached service descriptor, null until getServiceDescriptor first builds it.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked pattern, listing GetForm then GetFormForScenario. The method getters it
   * calls also lock FormServiceGrpc.class; Java monitors are reentrant, so this nesting cannot
   * deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (FormServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetFormMethod())
              .addMethod(getGetFormForScenarioMethod())
              .build();
        }
      }
    }
    return result;
  }
}
