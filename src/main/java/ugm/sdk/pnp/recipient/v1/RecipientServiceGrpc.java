/*
 * Client and server plumbing for a seven-method unary gRPC service named by SERVICE_NAME, with
 * request and response types taken from RecipientProto and the protobuf Empty message. Each method
 * gets a lazily built, cached MethodDescriptor from a static getter, and both sides share these
 * getters: the three client stub flavours pass them to a new ClientCall, while bindService pairs
 * each one with a MethodHandlers instance that routes calls to an AsyncService. The descriptor
 * fields, and the ServiceDescriptor that lists all seven, are created at most once under the same
 * class-level lock and then read without locking through volatile fields.
 */
package ugm.sdk.pnp.recipient.v1;

public final class RecipientServiceGrpc {

  /**
   * The private constructor keeps the class from being instantiated, so every member is used
   * statically or through the nested stub and handler types.
   */
  private RecipientServiceGrpc() {}

  /**
   * This name is the wire-level identity of the service, not the Java package: it prefixes every
   * full method name (for example "pnp.recipient.v1.RecipientService/ListRecipients") and names
   * the ServiceDescriptor, so client and server must use the same string or calls will not be
   * routed.
   */
  public static final java.lang.String SERVICE_NAME = "pnp.recipient.v1.RecipientService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsRequest,
      ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsResponse> getListRecipientsMethod;

  /**
   * Returns the descriptor for ListRecipients, building it on the first call by double-checked
   * locking, so every caller and every thread gets one shared instance. Both stubs and bindService
   * call this getter on each use, so keeping it cheap after the first build matters.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsRequest,
      ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsResponse> getListRecipientsMethod() {
    // A local copy lets the common path read the volatile field only once and return that same
    // value, instead of reading it twice and possibly seeing two different states.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsRequest, ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsResponse> getListRecipientsMethod;
    // The unlocked check is the fast path: once the field is set, no lock is taken again.
    if ((getListRecipientsMethod = RecipientServiceGrpc.getListRecipientsMethod) == null) {
      // The lock is the class monitor, which all seven descriptor getters and getServiceDescriptor
      // share; it is reentrant, so getServiceDescriptor can call these getters while it already
      // holds it.
      synchronized (RecipientServiceGrpc.class) {
        // The second check is needed because another thread may have built and published the
        // descriptor while this one waited for the lock; without it, two different descriptor
        // objects could be handed out.
        if ((getListRecipientsMethod = RecipientServiceGrpc.getListRecipientsMethod) == null) {
          // Writes the field and the local together; because the field is volatile, a thread that
          // later sees it non-null also sees the fully built descriptor. The marshallers use each
          // message's default instance as the prototype for parsing incoming bytes, and the method
          // type is UNARY, which is what asyncUnaryCall, blockingUnaryCall and futureUnaryCall
          // below require.
          RecipientServiceGrpc.getListRecipientsMethod = getListRecipientsMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsRequest, ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListRecipients"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // After the first call this always returns the cached descriptor.
    return getListRecipientsMethod;
  }

  /**
   * Cache for the GetRecipient descriptor; stays null until getGetRecipientMethod first runs.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest,
      ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> getGetRecipientMethod;

  /**
   * Same lazy, locked build as getListRecipientsMethod; the call takes a GetRecipientRequest and
   * returns a single Recipient message.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest,
      ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> getGetRecipientMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest, ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> getGetRecipientMethod;
    if ((getGetRecipientMethod = RecipientServiceGrpc.getGetRecipientMethod) == null) {
      synchronized (RecipientServiceGrpc.class) {
        if ((getGetRecipientMethod = RecipientServiceGrpc.getGetRecipientMethod) == null) {
          // The second argument becomes the part after the slash in the full name, so this method
          // is reached on the wire as "pnp.recipient.v1.RecipientService/GetRecipient".
          RecipientServiceGrpc.getGetRecipientMethod = getGetRecipientMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest, ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetRecipient"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetRecipientMethod;
  }

  /**
   * Cache for the GetRecipientData descriptor. It uses the same request type as GetRecipient, so
   * only the method name and the RecipientData response type tell the two calls apart.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest,
      ugm.sdk.pnp.recipient.v1.RecipientProto.RecipientData> getGetRecipientDataMethod;

  /**
   * Built in the same locked, once-only way; the response is parsed with RecipientData's default
   * instance as its prototype.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest,
      ugm.sdk.pnp.recipient.v1.RecipientProto.RecipientData> getGetRecipientDataMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest, ugm.sdk.pnp.recipient.v1.RecipientProto.RecipientData> getGetRecipientDataMethod;
    if ((getGetRecipientDataMethod = RecipientServiceGrpc.getGetRecipientDataMethod) == null) {
      synchronized (RecipientServiceGrpc.class) {
        if ((getGetRecipientDataMethod = RecipientServiceGrpc.getGetRecipientDataMethod) == null) {
          // Sharing GetRecipientRequest with GetRecipient is harmless at runtime because routing
          // uses the full method name, not the request type.
          RecipientServiceGrpc.getGetRecipientDataMethod = getGetRecipientDataMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest, ugm.sdk.pnp.recipient.v1.RecipientProto.RecipientData>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetRecipientData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.recipient.v1.RecipientProto.RecipientData.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetRecipientDataMethod;
  }

  /**
   * Cache for the CreateRecipient descriptor, which returns a Recipient like GetRecipient and
   * UpdateRecipient do.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.CreateRecipientRequest,
      ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> getCreateRecipientMethod;

  /**
   * Lazily builds the CreateRecipient descriptor under the shared class lock and returns the
   * cached instance after that.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.CreateRecipientRequest,
      ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> getCreateRecipientMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.CreateRecipientRequest, ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> getCreateRecipientMethod;
    if ((getCreateRecipientMethod = RecipientServiceGrpc.getCreateRecipientMethod) == null) {
      synchronized (RecipientServiceGrpc.class) {
        if ((getCreateRecipientMethod = RecipientServiceGrpc.getCreateRecipientMethod) == null) {
          RecipientServiceGrpc.getCreateRecipientMethod = getCreateRecipientMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.recipient.v1.RecipientProto.CreateRecipientRequest, ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateRecipient"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.recipient.v1.RecipientProto.CreateRecipientRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateRecipientMethod;
  }

  /**
   * Cache for the UpdateRecipient descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.UpdateRecipientRequest,
      ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> getUpdateRecipientMethod;

  /**
   * Lazily builds the UpdateRecipient descriptor; request type UpdateRecipientRequest, response
   * Recipient.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.UpdateRecipientRequest,
      ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> getUpdateRecipientMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.UpdateRecipientRequest, ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> getUpdateRecipientMethod;
    if ((getUpdateRecipientMethod = RecipientServiceGrpc.getUpdateRecipientMethod) == null) {
      synchronized (RecipientServiceGrpc.class) {
        if ((getUpdateRecipientMethod = RecipientServiceGrpc.getUpdateRecipientMethod) == null) {
          RecipientServiceGrpc.getUpdateRecipientMethod = getUpdateRecipientMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.recipient.v1.RecipientProto.UpdateRecipientRequest, ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateRecipient"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.recipient.v1.RecipientProto.UpdateRecipientRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateRecipientMethod;
  }

  /**
   * Cache for the DeleteRecipient descriptor, the only method here whose response is the protobuf
   * Empty message.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.DeleteRecipientRequest,
      com.google.protobuf.Empty> getDeleteRecipientMethod;

  /**
   * Lazily builds the DeleteRecipient descriptor; because the response is Empty, callers learn of
   * success only from the call finishing without an error status.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.DeleteRecipientRequest,
      com.google.protobuf.Empty> getDeleteRecipientMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.DeleteRecipientRequest, com.google.protobuf.Empty> getDeleteRecipientMethod;
    if ((getDeleteRecipientMethod = RecipientServiceGrpc.getDeleteRecipientMethod) == null) {
      synchronized (RecipientServiceGrpc.class) {
        if ((getDeleteRecipientMethod = RecipientServiceGrpc.getDeleteRecipientMethod) == null) {
          RecipientServiceGrpc.getDeleteRecipientMethod = getDeleteRecipientMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.recipient.v1.RecipientProto.DeleteRecipientRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DeleteRecipient"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.recipient.v1.RecipientProto.DeleteRecipientRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDeleteRecipientMethod;
  }

  /**
   * Cache for the descriptor whose wire name is ToggleCreateBirthdayVideo while its message types
   * are named ToggleBirthdayVideoRequest and ToggleBirthdayVideoResponse.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoRequest,
      ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoResponse> getToggleCreateBirthdayVideoMethod;

  /**
   * Lazily builds that descriptor. The wire name comes from the string literal below, not from the
   * Java method or message names, so renaming Java identifiers leaves the wire name unchanged.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoRequest,
      ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoResponse> getToggleCreateBirthdayVideoMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoRequest, ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoResponse> getToggleCreateBirthdayVideoMethod;
    if ((getToggleCreateBirthdayVideoMethod = RecipientServiceGrpc.getToggleCreateBirthdayVideoMethod) == null) {
      synchronized (RecipientServiceGrpc.class) {
        if ((getToggleCreateBirthdayVideoMethod = RecipientServiceGrpc.getToggleCreateBirthdayVideoMethod) == null) {
          RecipientServiceGrpc.getToggleCreateBirthdayVideoMethod = getToggleCreateBirthdayVideoMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoRequest, ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ToggleCreateBirthdayVideo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getToggleCreateBirthdayVideoMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static RecipientServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the library create the stub without reaching the private
    // constructor directly.
    io.grpc.stub.AbstractStub.StubFactory<RecipientServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<RecipientServiceStub>() {
        @java.lang.Override
        public RecipientServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new RecipientServiceStub(channel, options);
        }
      };
    // The library calls the factory with the given channel and default call options; deadlines or
    // other options are added later through the stub's with-methods, which return new stubs by way
    // of build.
    return RecipientServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static RecipientServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, producing a stub whose calls block the calling thread until
    // the response or an error arrives.
    io.grpc.stub.AbstractStub.StubFactory<RecipientServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<RecipientServiceBlockingStub>() {
        @java.lang.Override
        public RecipientServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new RecipientServiceBlockingStub(channel, options);
        }
      };
    // Returns a blocking stub with default call options on the given channel.
    return RecipientServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static RecipientServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing a stub whose calls return a ListenableFuture right away.
    io.grpc.stub.AbstractStub.StubFactory<RecipientServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<RecipientServiceFutureStub>() {
        @java.lang.Override
        public RecipientServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new RecipientServiceFutureStub(channel, options);
        }
      };
    // Returns a future stub with default call options on the given channel.
    return RecipientServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract: one method per RPC, each taking the decoded request and an observer for
   * the reply. Every default replies with an UNIMPLEMENTED status, so an implementation only needs
   * to override the calls it supports, and the remaining calls fail cleanly instead of hanging.
   */
  public interface AsyncService {

    default void listRecipients(ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsResponse> responseObserver) {
      // Sends UNIMPLEMENTED for this method through the observer; the request is ignored.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListRecipientsMethod(), responseObserver);
    }

    default void getRecipient(ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRecipientMethod(), responseObserver);
    }

    /**
     * Receives the same request type as getRecipient but must reply with RecipientData; an
     * implementation should call onNext once, then onCompleted, or call onError instead.
     */
    default void getRecipientData(ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.RecipientData> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRecipientDataMethod(), responseObserver);
    }

    default void createRecipient(ugm.sdk.pnp.recipient.v1.RecipientProto.CreateRecipientRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateRecipientMethod(), responseObserver);
    }

    default void updateRecipient(ugm.sdk.pnp.recipient.v1.RecipientProto.UpdateRecipientRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateRecipientMethod(), responseObserver);
    }

    default void deleteRecipient(ugm.sdk.pnp.recipient.v1.RecipientProto.DeleteRecipientRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeleteRecipientMethod(), responseObserver);
    }

    /**
     * Default for the toggle call; like the others it answers UNIMPLEMENTED until overridden.
     */
    default void toggleCreateBirthdayVideo(ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getToggleCreateBirthdayVideoMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service RecipientService.
   */
  public static abstract class RecipientServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final so a subclass cannot change the routing table; it always registers this object through
     * the static bindService, which wires all seven methods to the subclass's overrides or to the
     * UNIMPLEMENTED defaults.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      return RecipientServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service RecipientService.
   */
  public static final class RecipientServiceStub
      extends io.grpc.stub.AbstractAsyncStub<RecipientServiceStub> {
    /**
     * Private so that instances come only from newStub or from build, both of which pass a channel
     * and call options along.
     */
    private RecipientServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The library calls build to make a copy with changed call options, such as a deadline; the
     * stub itself is never changed in place.
     */
    @java.lang.Override
    public RecipientServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new RecipientServiceStub(channel, callOptions);
    }

    public void listRecipients(ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsResponse> responseObserver) {
      // Each call creates a fresh ClientCall from the stub's channel and options, sends the single
      // request, and later delivers the one response and completion, or an error, to the observer.
      // This method returns before the response arrives.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListRecipientsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous GetRecipient; the Recipient reaches responseObserver.onNext, and failures reach
     * onError.
     */
    public void getRecipient(ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRecipientMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous GetRecipientData, using the same request type as getRecipient but a different
     * descriptor and response.
     */
    public void getRecipientData(ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.RecipientData> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRecipientDataMethod(), getCallOptions()), request, responseObserver);
    }

    public void createRecipient(ugm.sdk.pnp.recipient.v1.RecipientProto.CreateRecipientRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateRecipientMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateRecipient(ugm.sdk.pnp.recipient.v1.RecipientProto.UpdateRecipientRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateRecipientMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous DeleteRecipient; the observer receives an Empty message before completion.
     */
    public void deleteRecipient(ugm.sdk.pnp.recipient.v1.RecipientProto.DeleteRecipientRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteRecipientMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous toggle call on the ToggleCreateBirthdayVideo descriptor.
     */
    public void toggleCreateBirthdayVideo(ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getToggleCreateBirthdayVideoMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service RecipientService.
   */
  public static final class RecipientServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<RecipientServiceBlockingStub> {
    /**
     * Private for the same reason as the async stub: instances come only from newBlockingStub or
     * build.
     */
    private RecipientServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public RecipientServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new RecipientServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks until the single response arrives and returns it; a non-OK call status is thrown as a
     * StatusRuntimeException instead of being returned.
     */
    public ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsResponse listRecipients(ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListRecipientsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetRecipient, with failures thrown as StatusRuntimeException.
     */
    public ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient getRecipient(ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetRecipientMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetRecipientData; it sends a GetRecipientRequest, as getRecipient does, but returns
     * RecipientData.
     */
    public ugm.sdk.pnp.recipient.v1.RecipientProto.RecipientData getRecipientData(ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetRecipientDataMethod(), getCallOptions(), request);
    }

    public ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient createRecipient(ugm.sdk.pnp.recipient.v1.RecipientProto.CreateRecipientRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateRecipientMethod(), getCallOptions(), request);
    }

    public ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient updateRecipient(ugm.sdk.pnp.recipient.v1.RecipientProto.UpdateRecipientRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateRecipientMethod(), getCallOptions(), request);
    }

    /**
     * Blocking delete; the returned Empty carries no data, and failures are thrown.
     */
    public com.google.protobuf.Empty deleteRecipient(ugm.sdk.pnp.recipient.v1.RecipientProto.DeleteRecipientRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeleteRecipientMethod(), getCallOptions(), request);
    }

    /**
     * Blocking toggle call, which returns the response message or throws on a non-OK status.
     */
    public ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoResponse toggleCreateBirthdayVideo(ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getToggleCreateBirthdayVideoMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service RecipientService.
   */
  public static final class RecipientServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<RecipientServiceFutureStub> {
    /**
     * Private; instances come from newFutureStub or build.
     */
    private RecipientServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public RecipientServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new RecipientServiceFutureStub(channel, callOptions);
    }

    /**
     * Starts the call and returns at once; the future completes with the response or fails with
     * the call's status exception, and cancelling the future cancels the call.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsResponse> listRecipients(
        ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListRecipientsMethod(), getCallOptions()), request);
    }

    /**
     * Future-style GetRecipient, completing with the Recipient or failing with the call status.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> getRecipient(
        ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRecipientMethod(), getCallOptions()), request);
    }

    /**
     * Future-style GetRecipientData.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.recipient.v1.RecipientProto.RecipientData> getRecipientData(
        ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRecipientDataMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> createRecipient(
        ugm.sdk.pnp.recipient.v1.RecipientProto.CreateRecipientRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateRecipientMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient> updateRecipient(
        ugm.sdk.pnp.recipient.v1.RecipientProto.UpdateRecipientRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateRecipientMethod(), getCallOptions()), request);
    }

    /**
     * Future-style delete; the future yields an Empty message when the call succeeds.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> deleteRecipient(
        ugm.sdk.pnp.recipient.v1.RecipientProto.DeleteRecipientRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteRecipientMethod(), getCallOptions()), request);
    }

    /**
     * Future-style toggle call.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoResponse> toggleCreateBirthdayVideo(
        ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getToggleCreateBirthdayVideoMethod(), getCallOptions()), request);
    }
  }

  /**
   * The ids link bindService to MethodHandlers.invoke: each addMethod below pairs a descriptor
   * with a handler built from one of these ids, and the switch casts to the types that match that
   * id. If a descriptor were paired with the wrong id, the casts would fail with a
   * ClassCastException when a request arrives.
   */
  private static final int METHODID_LIST_RECIPIENTS = 0;
  private static final int METHODID_GET_RECIPIENT = 1;
  private static final int METHODID_GET_RECIPIENT_DATA = 2;
  private static final int METHODID_CREATE_RECIPIENT = 3;
  private static final int METHODID_UPDATE_RECIPIENT = 4;
  private static final int METHODID_DELETE_RECIPIENT = 5;
  private static final int METHODID_TOGGLE_CREATE_BIRTHDAY_VIDEO = 6;

  /**
   * One adapter class serves all seven methods; the library sees a unary, streaming or
   * bidirectional method interface, and the instance uses methodId to choose which AsyncService
   * method to call. Only the unary form is ever registered by bindService.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service that receives the calls; it is set once and shared by all seven handlers that
     * bindService creates.
     */
    public final AsyncService serviceImpl;
    /**
     * Chooses the branch in invoke; it must be one of the METHODID constants.
     */
    public final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts are sound only because each id is registered with a descriptor whose
      // request and response types match the branch; for example, id 2 casts to
      // GetRecipientRequest and an observer of RecipientData.
      switch (methodId) {
        case METHODID_LIST_RECIPIENTS:
          serviceImpl.listRecipients((ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsResponse>) responseObserver);
          break;
        case METHODID_GET_RECIPIENT:
          serviceImpl.getRecipient((ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient>) responseObserver);
          break;
        case METHODID_GET_RECIPIENT_DATA:
          serviceImpl.getRecipientData((ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.RecipientData>) responseObserver);
          break;
        case METHODID_CREATE_RECIPIENT:
          serviceImpl.createRecipient((ugm.sdk.pnp.recipient.v1.RecipientProto.CreateRecipientRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient>) responseObserver);
          break;
        case METHODID_UPDATE_RECIPIENT:
          serviceImpl.updateRecipient((ugm.sdk.pnp.recipient.v1.RecipientProto.UpdateRecipientRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient>) responseObserver);
          break;
        case METHODID_DELETE_RECIPIENT:
          serviceImpl.deleteRecipient((ugm.sdk.pnp.recipient.v1.RecipientProto.DeleteRecipientRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_TOGGLE_CREATE_BIRTHDAY_VIDEO:
          serviceImpl.toggleCreateBirthdayVideo((ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoResponse>) responseObserver);
          break;
        default:
          // Reached only for an id outside 0 to 6, which bindService never creates.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // With no streaming RPCs in this service, the switch has only the default branch, so this
      // overload always throws; it is only reached if a handler is registered as client or
      // bidirectional streaming, which bindService does not do.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server-side definition: it starts from the shared ServiceDescriptor, so the service
   * name and method set match the client side, then adds each of the seven descriptors with a
   * unary handler that wraps a MethodHandlers for the matching id. The result is passed to a
   * server builder to expose the service.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getListRecipientsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsRequest,
              ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsResponse>(
                service, METHODID_LIST_RECIPIENTS)))
        .addMethod(
          getGetRecipientMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest,
              ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient>(
                service, METHODID_GET_RECIPIENT)))
        .addMethod(
          getGetRecipientDataMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.recipient.v1.RecipientProto.GetRecipientRequest,
              ugm.sdk.pnp.recipient.v1.RecipientProto.RecipientData>(
                service, METHODID_GET_RECIPIENT_DATA)))
        .addMethod(
          getCreateRecipientMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.recipient.v1.RecipientProto.CreateRecipientRequest,
              ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient>(
                service, METHODID_CREATE_RECIPIENT)))
        .addMethod(
          getUpdateRecipientMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.recipient.v1.RecipientProto.UpdateRecipientRequest,
              ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient>(
                service, METHODID_UPDATE_RECIPIENT)))
        .addMethod(
          getDeleteRecipientMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.recipient.v1.RecipientProto.DeleteRecipientRequest,
              com.google.protobuf.Empty>(
                service, METHODID_DELETE_RECIPIENT)))
        .addMethod(
          getToggleCreateBirthdayVideoMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoRequest,
              ugm.sdk.pnp.recipient.v1.RecipientProto.ToggleBirthdayVideoResponse>(
                service, METHODID_TOGGLE_CREATE_BIRTHDAY_VIDEO)))
        .build();
  }

  /**
   * Cache for the ServiceDescriptor; volatile so that the lock-free read in getServiceDescriptor
   * sees a fully built object.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the one ServiceDescriptor listing all seven methods, built on first use by the same
   * double-checked locking as the method getters.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // While holding the class lock, this calls the method getters, which take the same lock
      // again; Java monitors are reentrant, so this cannot deadlock within one thread.
      synchronized (RecipientServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // It adds the same cached descriptor instances that the stubs and bindService use, so
          // every part of this class refers to identical descriptor objects.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getListRecipientsMethod())
              .addMethod(getGetRecipientMethod())
              .addMethod(getGetRecipientDataMethod())
              .addMethod(getCreateRecipientMethod())
              .addMethod(getUpdateRecipientMethod())
              .addMethod(getDeleteRecipientMethod())
              .addMethod(getToggleCreateBirthdayVideoMethod())
              .build();
        }
      }
    }
    // Returns the cached descriptor on every call after the first.
    return result;
  }
}
