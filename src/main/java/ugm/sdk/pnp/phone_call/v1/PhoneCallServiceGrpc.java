/*
 * Describes the remote "pnp.phone_call.v1.PhoneCallService" for gRPC, which has six unary calls
 * that list, get, create, update and delete phone-call records and verify a phone number. Each
 * call has a method descriptor that is built lazily, cached in a volatile static field and shared
 * by both sides. On the client side, three stub flavours (callback, blocking and ListenableFuture)
 * send requests over a Channel using those descriptors. On the server side, bindService pairs each
 * descriptor with a MethodHandlers instance that routes incoming requests by integer id to an
 * AsyncService implementation. Every lazy initializer locks on the same class monitor.
 */
package ugm.sdk.pnp.phone_call.v1;

import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class PhoneCallServiceGrpc {

  private PhoneCallServiceGrpc() {}

  /**
   * This name prefixes every full method name, for example
   * "pnp.phone_call.v1.PhoneCallService/ListPhoneCalls", and also names the service descriptor.
   * Clients and servers match calls on that full string, so a client and a server using different
   * values here will not find each other's methods.
   */
  public static final String SERVICE_NAME = "pnp.phone_call.v1.PhoneCallService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<PhoneCallProto.ListPhoneCallsRequest,
      PhoneCallProto.ListPhoneCallsResponse> getListPhoneCallsMethod;

  /**
   * Returns one cached descriptor instance to every caller by using double-checked locking on the
   * volatile field. If two threads arrive first at the same time, both see null, but only one
   * builds the descriptor inside the lock. The other one re-reads the field under the lock, finds
   * it set and returns the same object.
   */
  public static io.grpc.MethodDescriptor<PhoneCallProto.ListPhoneCallsRequest,
      PhoneCallProto.ListPhoneCallsResponse> getListPhoneCallsMethod() {
    // The local copy means the volatile field is read only once on the fast path, and the method
    // returns exactly the value it tested.
    io.grpc.MethodDescriptor<PhoneCallProto.ListPhoneCallsRequest, PhoneCallProto.ListPhoneCallsResponse> getListPhoneCallsMethod;
    // This is the fast path after the first call: the field is non-null, so no lock is taken.
    if ((getListPhoneCallsMethod = PhoneCallServiceGrpc.getListPhoneCallsMethod) == null) {
      // The lock is the class object, which is shared with every other descriptor getter and with
      // getServiceDescriptor. Java monitors are reentrant, so getServiceDescriptor can call this
      // getter while it already holds the lock.
      synchronized (PhoneCallServiceGrpc.class) {
        // The second check is needed because another thread may have published the descriptor
        // between the unlocked read and taking the lock. Without it, two different descriptor
        // objects could exist.
        if ((getListPhoneCallsMethod = PhoneCallServiceGrpc.getListPhoneCallsMethod) == null) {
          // The chained assignment stores the finished descriptor in both the shared field and the
          // local. Because the field is volatile, other threads can see only a fully built
          // descriptor. The marshallers take each message type's default instance so they can
          // parse bytes into that type, and UNARY means exactly one request and one response.
          PhoneCallServiceGrpc.getListPhoneCallsMethod = getListPhoneCallsMethod =
              io.grpc.MethodDescriptor.<PhoneCallProto.ListPhoneCallsRequest, PhoneCallProto.ListPhoneCallsResponse>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListPhoneCalls"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(ProtoLiteUtils.marshaller(
                      PhoneCallProto.ListPhoneCallsRequest.getDefaultInstance()))
                  .setResponseMarshaller(ProtoLiteUtils.marshaller(
                      PhoneCallProto.ListPhoneCallsResponse.getDefaultInstance()))
                  .build();
          }
        }
     }
     // The local is returned rather than the field, which avoids another volatile read.
     return getListPhoneCallsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<PhoneCallProto.GetPhoneCallRequest,
      PhoneCallProto.PhoneCall> getGetPhoneCallMethod;

  /**
   * Uses the same lazy, locked initialization as the list descriptor, with GetPhoneCallRequest as
   * input and a single PhoneCall message as the response.
   */
  public static io.grpc.MethodDescriptor<PhoneCallProto.GetPhoneCallRequest,
      PhoneCallProto.PhoneCall> getGetPhoneCallMethod() {
    io.grpc.MethodDescriptor<PhoneCallProto.GetPhoneCallRequest, PhoneCallProto.PhoneCall> getGetPhoneCallMethod;
    if ((getGetPhoneCallMethod = PhoneCallServiceGrpc.getGetPhoneCallMethod) == null) {
      synchronized (PhoneCallServiceGrpc.class) {
        if ((getGetPhoneCallMethod = PhoneCallServiceGrpc.getGetPhoneCallMethod) == null) {
          // Request and response marshallers are chosen separately. Get, create and update all
          // decode their reply with the PhoneCall parser.
          PhoneCallServiceGrpc.getGetPhoneCallMethod = getGetPhoneCallMethod =
              io.grpc.MethodDescriptor.<PhoneCallProto.GetPhoneCallRequest, PhoneCallProto.PhoneCall>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetPhoneCall"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(ProtoLiteUtils.marshaller(
                      PhoneCallProto.GetPhoneCallRequest.getDefaultInstance()))
                  .setResponseMarshaller(ProtoLiteUtils.marshaller(
                      PhoneCallProto.PhoneCall.getDefaultInstance()))
                  .build();
          }
        }
     }
     return getGetPhoneCallMethod;
  }

  private static volatile io.grpc.MethodDescriptor<PhoneCallProto.CreatePhoneCallRequest,
      PhoneCallProto.PhoneCall> getCreatePhoneCallMethod;

  /**
   * Uses the same lazy pattern. The create call returns the resulting PhoneCall message, built
   * with the same response marshaller type as get and update.
   */
  public static io.grpc.MethodDescriptor<PhoneCallProto.CreatePhoneCallRequest,
      PhoneCallProto.PhoneCall> getCreatePhoneCallMethod() {
    io.grpc.MethodDescriptor<PhoneCallProto.CreatePhoneCallRequest, PhoneCallProto.PhoneCall> getCreatePhoneCallMethod;
    if ((getCreatePhoneCallMethod = PhoneCallServiceGrpc.getCreatePhoneCallMethod) == null) {
      synchronized (PhoneCallServiceGrpc.class) {
        if ((getCreatePhoneCallMethod = PhoneCallServiceGrpc.getCreatePhoneCallMethod) == null) {
          PhoneCallServiceGrpc.getCreatePhoneCallMethod = getCreatePhoneCallMethod =
              io.grpc.MethodDescriptor.<PhoneCallProto.CreatePhoneCallRequest, PhoneCallProto.PhoneCall>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreatePhoneCall"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(ProtoLiteUtils.marshaller(
                      PhoneCallProto.CreatePhoneCallRequest.getDefaultInstance()))
                  .setResponseMarshaller(ProtoLiteUtils.marshaller(
                      PhoneCallProto.PhoneCall.getDefaultInstance()))
                  .build();
          }
        }
     }
     return getCreatePhoneCallMethod;
  }

  private static volatile io.grpc.MethodDescriptor<PhoneCallProto.UpdatePhoneCallRequest,
      PhoneCallProto.PhoneCall> getUpdatePhoneCallMethod;

  /**
   * Uses the same lazy pattern for the update call, whose response is also a PhoneCall.
   */
  public static io.grpc.MethodDescriptor<PhoneCallProto.UpdatePhoneCallRequest,
      PhoneCallProto.PhoneCall> getUpdatePhoneCallMethod() {
    io.grpc.MethodDescriptor<PhoneCallProto.UpdatePhoneCallRequest, PhoneCallProto.PhoneCall> getUpdatePhoneCallMethod;
    if ((getUpdatePhoneCallMethod = PhoneCallServiceGrpc.getUpdatePhoneCallMethod) == null) {
      synchronized (PhoneCallServiceGrpc.class) {
        if ((getUpdatePhoneCallMethod = PhoneCallServiceGrpc.getUpdatePhoneCallMethod) == null) {
          PhoneCallServiceGrpc.getUpdatePhoneCallMethod = getUpdatePhoneCallMethod =
              io.grpc.MethodDescriptor.<PhoneCallProto.UpdatePhoneCallRequest, PhoneCallProto.PhoneCall>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdatePhoneCall"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(ProtoLiteUtils.marshaller(
                      PhoneCallProto.UpdatePhoneCallRequest.getDefaultInstance()))
                  .setResponseMarshaller(ProtoLiteUtils.marshaller(
                      PhoneCallProto.PhoneCall.getDefaultInstance()))
                  .build();
          }
        }
     }
     return getUpdatePhoneCallMethod;
  }

  private static volatile io.grpc.MethodDescriptor<PhoneCallProto.DeletePhoneCallRequest,
      com.google.protobuf.Empty> getDeletePhoneCallMethod;

  /**
   * Uses the same lazy pattern. The delete call's response type is protobuf Empty, so a successful
   * reply carries no fields.
   */
  public static io.grpc.MethodDescriptor<PhoneCallProto.DeletePhoneCallRequest,
      com.google.protobuf.Empty> getDeletePhoneCallMethod() {
    io.grpc.MethodDescriptor<PhoneCallProto.DeletePhoneCallRequest, com.google.protobuf.Empty> getDeletePhoneCallMethod;
    if ((getDeletePhoneCallMethod = PhoneCallServiceGrpc.getDeletePhoneCallMethod) == null) {
      synchronized (PhoneCallServiceGrpc.class) {
        if ((getDeletePhoneCallMethod = PhoneCallServiceGrpc.getDeletePhoneCallMethod) == null) {
          PhoneCallServiceGrpc.getDeletePhoneCallMethod = getDeletePhoneCallMethod =
              io.grpc.MethodDescriptor.<PhoneCallProto.DeletePhoneCallRequest, com.google.protobuf.Empty>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DeletePhoneCall"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(ProtoLiteUtils.marshaller(
                      PhoneCallProto.DeletePhoneCallRequest.getDefaultInstance()))
                  .setResponseMarshaller(ProtoLiteUtils.marshaller(
                      com.google.protobuf.Empty.getDefaultInstance()))
                  .build();
          }
        }
     }
     return getDeletePhoneCallMethod;
  }

  private static volatile io.grpc.MethodDescriptor<PhoneCallProto.VerifyPhoneNumberRequest,
      PhoneCallProto.VerifyPhoneNumberResponse> getVerifyPhoneNumberMethod;

  /**
   * Uses the same lazy pattern for the verify call, whose request and response types are both
   * specific to this call.
   */
  public static io.grpc.MethodDescriptor<PhoneCallProto.VerifyPhoneNumberRequest,
      PhoneCallProto.VerifyPhoneNumberResponse> getVerifyPhoneNumberMethod() {
    io.grpc.MethodDescriptor<PhoneCallProto.VerifyPhoneNumberRequest, PhoneCallProto.VerifyPhoneNumberResponse> getVerifyPhoneNumberMethod;
    if ((getVerifyPhoneNumberMethod = PhoneCallServiceGrpc.getVerifyPhoneNumberMethod) == null) {
      synchronized (PhoneCallServiceGrpc.class) {
        if ((getVerifyPhoneNumberMethod = PhoneCallServiceGrpc.getVerifyPhoneNumberMethod) == null) {
          PhoneCallServiceGrpc.getVerifyPhoneNumberMethod = getVerifyPhoneNumberMethod =
              io.grpc.MethodDescriptor.<PhoneCallProto.VerifyPhoneNumberRequest, PhoneCallProto.VerifyPhoneNumberResponse>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "VerifyPhoneNumber"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(ProtoLiteUtils.marshaller(
                      PhoneCallProto.VerifyPhoneNumberRequest.getDefaultInstance()))
                  .setResponseMarshaller(ProtoLiteUtils.marshaller(
                      PhoneCallProto.VerifyPhoneNumberResponse.getDefaultInstance()))
                  .build();
          }
        }
     }
     return getVerifyPhoneNumberMethod;
  }

  /** Creates a new async stub that supports all call types for the service */
  public static PhoneCallServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory is the only outside path to the stub's private constructor.
    // AbstractStub.newStub calls it with the given channel and default call options.
    io.grpc.stub.AbstractStub.StubFactory<PhoneCallServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PhoneCallServiceStub>() {
        @java.lang.Override
        public PhoneCallServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PhoneCallServiceStub(channel, callOptions);
        }
      };
    // Stubs hold no per-call state, so one stub can be shared. Derived stubs with other options
    // are created through the stub's build method.
    return PhoneCallServiceStub.newStub(factory, channel);
  }

  /** Creates a new blocking-style stub that supports unary and streaming output calls on the service */
  public static PhoneCallServiceBlockingStub newBlockingStub(io.grpc.Channel channel) {
    // Works the same way as newStub, but the factory produces the blocking flavour.
    io.grpc.stub.AbstractStub.StubFactory<PhoneCallServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PhoneCallServiceBlockingStub>() {
        @java.lang.Override
        public PhoneCallServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PhoneCallServiceBlockingStub(channel, callOptions);
        }
      };
    // The blocking stub's methods run on the caller's thread and do not return until the call
    // finishes.
    return PhoneCallServiceBlockingStub.newStub(factory, channel);
  }

  /** Creates a new ListenableFuture-style stub that supports unary calls on the service */
  public static PhoneCallServiceFutureStub newFutureStub(io.grpc.Channel channel) {
    // Works the same way as newStub, but the factory produces the ListenableFuture flavour.
    io.grpc.stub.AbstractStub.StubFactory<PhoneCallServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PhoneCallServiceFutureStub>() {
        @java.lang.Override
        public PhoneCallServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PhoneCallServiceFutureStub(channel, callOptions);
        }
      };
    // Each call on this stub returns a future right away instead of taking an observer.
    return PhoneCallServiceFutureStub.newStub(factory, channel);
  }

  /** 呼び出しサービス */
  public interface AsyncService {

    /**
     * 呼び出し一覧取得
     */
    default void listPhoneCalls(PhoneCallProto.ListPhoneCallsRequest request,
                                io.grpc.stub.StreamObserver<PhoneCallProto.ListPhoneCallsResponse> responseObserver) {
      // If an implementation does not override this method, the default replies with an
      // UNIMPLEMENTED status through the observer. A partial implementation can therefore still be
      // bound, and fails only when that call arrives.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListPhoneCallsMethod(), responseObserver);
    }

    /**
     * 呼び出し取得
     */
    default void getPhoneCall(PhoneCallProto.GetPhoneCallRequest request,
                              io.grpc.stub.StreamObserver<PhoneCallProto.PhoneCall> responseObserver) {
      // Behaves the same way: an un-overridden get call gets an UNIMPLEMENTED status, not an
      // exception at bind time.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPhoneCallMethod(), responseObserver);
    }

    /**
     * 呼び出し作成
     */
    default void createPhoneCall(PhoneCallProto.CreatePhoneCallRequest request,
                                 io.grpc.stub.StreamObserver<PhoneCallProto.PhoneCall> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreatePhoneCallMethod(), responseObserver);
    }

    /**
     * 呼び出し更新
     */
    default void updatePhoneCall(PhoneCallProto.UpdatePhoneCallRequest request,
                                 io.grpc.stub.StreamObserver<PhoneCallProto.PhoneCall> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdatePhoneCallMethod(), responseObserver);
    }

    /**
     * 呼び出し削除
     */
    default void deletePhoneCall(PhoneCallProto.DeletePhoneCallRequest request,
                                 io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Behaves the same way for delete. An override must send one Empty through onNext and then
      // call onCompleted, or call onError.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeletePhoneCallMethod(), responseObserver);
    }

    /**
     * 電話番号検証
     */
    default void verifyPhoneNumber(PhoneCallProto.VerifyPhoneNumberRequest request,
                                   io.grpc.stub.StreamObserver<PhoneCallProto.VerifyPhoneNumberResponse> responseObserver) {
      // Behaves the same way for verify, the last of the six default methods.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getVerifyPhoneNumberMethod(), responseObserver);
    }
  }

  /** Base class for the server implementation of the service PhoneCallService */
  public static abstract class PhoneCallServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Marked final so that subclasses change behaviour only by overriding the AsyncService
     * methods. Binding always goes through the static bindService with this instance as the
     * handler target.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      return PhoneCallServiceGrpc.bindService(this);
    }
  }

  /** A stub to allow clients to do asynchronous rpc calls to service PhoneCallService */
  public static final class PhoneCallServiceStub
      extends io.grpc.stub.AbstractAsyncStub<PhoneCallServiceStub> {
    /**
     * The constructor is private, so instances come only from the newStub factory or from build.
     */
    private PhoneCallServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when a with-method, such as a deadline change, derives a stub with
     * new call options. The copy is a new instance, and the original keeps its options.
     */
    @java.lang.Override
    public PhoneCallServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PhoneCallServiceStub(channel, callOptions);
    }

    /**
     * 呼び出し一覧取得
     */
    public void listPhoneCalls(PhoneCallProto.ListPhoneCallsRequest request,
                               io.grpc.stub.StreamObserver<PhoneCallProto.ListPhoneCallsResponse> responseObserver) {
      // Each invocation opens a new ClientCall on the stub's channel with its current options and
      // returns at once. The reply or the error arrives later on responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListPhoneCallsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * 呼び出し取得
     */
    public void getPhoneCall(PhoneCallProto.GetPhoneCallRequest request,
                             io.grpc.stub.StreamObserver<PhoneCallProto.PhoneCall> responseObserver) {
      // Follows the same pattern: one new call per invocation, and the result is delivered to the
      // observer.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPhoneCallMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * 呼び出し作成
     */
    public void createPhoneCall(PhoneCallProto.CreatePhoneCallRequest request,
                                io.grpc.stub.StreamObserver<PhoneCallProto.PhoneCall> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreatePhoneCallMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * 呼び出し更新
     */
    public void updatePhoneCall(PhoneCallProto.UpdatePhoneCallRequest request,
                                io.grpc.stub.StreamObserver<PhoneCallProto.PhoneCall> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdatePhoneCallMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * 呼び出し削除
     */
    public void deletePhoneCall(PhoneCallProto.DeletePhoneCallRequest request,
                                io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // For delete, a successful call delivers a single Empty to the observer before completion.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeletePhoneCallMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * 電話番号検証
     */
    public void verifyPhoneNumber(PhoneCallProto.VerifyPhoneNumberRequest request,
                                  io.grpc.stub.StreamObserver<PhoneCallProto.VerifyPhoneNumberResponse> responseObserver) {
      // Follows the same pattern for verify. Failures reach the observer through onError, not as a
      // thrown exception.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getVerifyPhoneNumberMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /** A stub to allow clients to do synchronous rpc calls to service PhoneCallService */
  public static final class PhoneCallServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<PhoneCallServiceBlockingStub> {
    /**
     * The constructor is private. Instances come from newBlockingStub or from build.
     */
    private PhoneCallServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used when options are changed on a blocking stub. It returns a new instance bound to the
     * same channel.
     */
    @java.lang.Override
    public PhoneCallServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PhoneCallServiceBlockingStub(channel, callOptions);
    }

    /**
     * 呼び出し一覧取得
     */
    public PhoneCallProto.ListPhoneCallsResponse listPhoneCalls(PhoneCallProto.ListPhoneCallsRequest request) {
      // blockingUnaryCall waits on the calling thread for the single response. A non-OK status is
      // thrown as a runtime exception carrying that status, so callers should catch it rather than
      // check for a null return.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListPhoneCallsMethod(), getCallOptions(), request);
    }

    /**
     * 呼び出し取得
     */
    public PhoneCallProto.PhoneCall getPhoneCall(PhoneCallProto.GetPhoneCallRequest request) {
      // Returns the PhoneCall directly when the status is OK. Any other status is thrown, as in
      // listPhoneCalls.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetPhoneCallMethod(), getCallOptions(), request);
    }

    /**
     * 呼び出し作成
     */
    public PhoneCallProto.PhoneCall createPhoneCall(PhoneCallProto.CreatePhoneCallRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreatePhoneCallMethod(), getCallOptions(), request);
    }

    /**
     * 呼び出し更新
     */
    public PhoneCallProto.PhoneCall updatePhoneCall(PhoneCallProto.UpdatePhoneCallRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdatePhoneCallMethod(), getCallOptions(), request);
    }

    /**
     * 呼び出し削除
     */
    public com.google.protobuf.Empty deletePhoneCall(PhoneCallProto.DeletePhoneCallRequest request) {
      // A successful delete returns an Empty instance, and its only meaning is that the status was
      // OK.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeletePhoneCallMethod(), getCallOptions(), request);
    }

    /**
     * 電話番号検証
     */
    public PhoneCallProto.VerifyPhoneNumberResponse verifyPhoneNumber(PhoneCallProto.VerifyPhoneNumberRequest request) {
      // Blocks until the verify reply or an error status arrives.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getVerifyPhoneNumberMethod(), getCallOptions(), request);
    }
  }

  /** A stub to allow clients to do ListenableFuture-style rpc calls to service PhoneCallService */
  public static final class PhoneCallServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<PhoneCallServiceFutureStub> {
    /**
     * The constructor is private. Instances come from newFutureStub or from build.
     */
    private PhoneCallServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new future stub with the given options, leaving the receiver unchanged.
     */
    @java.lang.Override
    public PhoneCallServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PhoneCallServiceFutureStub(channel, callOptions);
    }

    /**
     * 呼び出し一覧取得
     */
    public com.google.common.util.concurrent.ListenableFuture<PhoneCallProto.ListPhoneCallsResponse> listPhoneCalls(
        PhoneCallProto.ListPhoneCallsRequest request) {
      // futureUnaryCall starts the call and returns a future. The future completes with the
      // response or fails with the status exception, and cancelling it cancels the underlying
      // call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListPhoneCallsMethod(), getCallOptions()), request);
    }

    /**
     * 呼び出し取得
     */
    public com.google.common.util.concurrent.ListenableFuture<PhoneCallProto.PhoneCall> getPhoneCall(
        PhoneCallProto.GetPhoneCallRequest request) {
      // Same as listPhoneCalls, but the future's value is the PhoneCall.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPhoneCallMethod(), getCallOptions()), request);
    }

    /**
     * 呼び出し作成
     */
    public com.google.common.util.concurrent.ListenableFuture<PhoneCallProto.PhoneCall> createPhoneCall(
        PhoneCallProto.CreatePhoneCallRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreatePhoneCallMethod(), getCallOptions()), request);
    }

    /**
     * 呼び出し更新
     */
    public com.google.common.util.concurrent.ListenableFuture<PhoneCallProto.PhoneCall> updatePhoneCall(
        PhoneCallProto.UpdatePhoneCallRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdatePhoneCallMethod(), getCallOptions()), request);
    }

    /**
     * 呼び出し削除
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> deletePhoneCall(
        PhoneCallProto.DeletePhoneCallRequest request) {
      // For delete, the future completes with Empty on success.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeletePhoneCallMethod(), getCallOptions()), request);
    }

    /**
     * 電話番号検証
     */
    public com.google.common.util.concurrent.ListenableFuture<PhoneCallProto.VerifyPhoneNumberResponse> verifyPhoneNumber(
        PhoneCallProto.VerifyPhoneNumberRequest request) {
      // Same pattern for verify, the last of the six future-returning calls.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getVerifyPhoneNumberMethod(), getCallOptions()), request);
    }
  }

  /**
   * The six ids, 0 through 5, pick the branch in MethodHandlers.invoke. Each must be unique and
   * must be paired in bindService with the descriptor whose request type its case casts to.
   */
  private static final int METHODID_LIST_PHONE_CALLS = 0;
  private static final int METHODID_GET_PHONE_CALL = 1;
  private static final int METHODID_CREATE_PHONE_CALL = 2;
  private static final int METHODID_UPDATE_PHONE_CALL = 3;
  private static final int METHODID_DELETE_PHONE_CALL = 4;
  private static final int METHODID_VERIFY_PHONE_NUMBER = 5;

  /**
   * Routes an incoming call to the matching AsyncService method by id. It implements all four
   * handler interfaces, but bindService registers it only as a unary handler. One instance is
   * created per method, and it stays bound to its service and id.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Both fields are final and set only in the constructor, so a handler never changes its target
     * or its route after construction.
     */
    public final AsyncService serviceImpl;
    public final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Example: a handler built with id 2 casts the request to CreatePhoneCallRequest and the
      // observer to a PhoneCall observer, then calls createPhoneCall. The unchecked casts are
      // correct only because bindService pairs each id with the descriptor whose types match.
      switch (methodId) {
        case METHODID_LIST_PHONE_CALLS:
          // Each break stops fall-through, so exactly one service method runs per request.
          serviceImpl.listPhoneCalls((PhoneCallProto.ListPhoneCallsRequest) request,
              (io.grpc.stub.StreamObserver<PhoneCallProto.ListPhoneCallsResponse>) responseObserver);
          break;
        case METHODID_GET_PHONE_CALL:
          serviceImpl.getPhoneCall((PhoneCallProto.GetPhoneCallRequest) request,
              (io.grpc.stub.StreamObserver<PhoneCallProto.PhoneCall>) responseObserver);
          break;
        case METHODID_CREATE_PHONE_CALL:
          serviceImpl.createPhoneCall((PhoneCallProto.CreatePhoneCallRequest) request,
              (io.grpc.stub.StreamObserver<PhoneCallProto.PhoneCall>) responseObserver);
          break;
        case METHODID_UPDATE_PHONE_CALL:
          serviceImpl.updatePhoneCall((PhoneCallProto.UpdatePhoneCallRequest) request,
              (io.grpc.stub.StreamObserver<PhoneCallProto.PhoneCall>) responseObserver);
          break;
        case METHODID_DELETE_PHONE_CALL:
          serviceImpl.deletePhoneCall((PhoneCallProto.DeletePhoneCallRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_VERIFY_PHONE_NUMBER:
          serviceImpl.verifyPhoneNumber((PhoneCallProto.VerifyPhoneNumberRequest) request,
              (io.grpc.stub.StreamObserver<PhoneCallProto.VerifyPhoneNumberResponse>) responseObserver);
          break;
        default:
          // An id outside 0 to 5 has no branch. The error is raised here, during the call, rather
          // than when the handler is constructed.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // None of the six calls streams, so this switch has no cases. Any id reaching the streaming
      // entry point fails with an AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Each addMethod pairs a descriptor with a handler whose id selects the matching service
    // method. When a descriptor is supplied, ServerServiceDefinition's builder checks that its
    // method list and the bound methods match, so a method added in only one of the two places
    // fails at build time.
    return io.grpc.ServerServiceDefinition.builder(
        getServiceDescriptor())
        .addMethod(
          getListPhoneCallsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              PhoneCallProto.ListPhoneCallsRequest,
              PhoneCallProto.ListPhoneCallsResponse>(
                service, METHODID_LIST_PHONE_CALLS)))
        .addMethod(
          getGetPhoneCallMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              PhoneCallProto.GetPhoneCallRequest,
              PhoneCallProto.PhoneCall>(
                service, METHODID_GET_PHONE_CALL)))
        .addMethod(
          getCreatePhoneCallMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              PhoneCallProto.CreatePhoneCallRequest,
              PhoneCallProto.PhoneCall>(
                service, METHODID_CREATE_PHONE_CALL)))
        .addMethod(
          getUpdatePhoneCallMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              PhoneCallProto.UpdatePhoneCallRequest,
              PhoneCallProto.PhoneCall>(
                service, METHODID_UPDATE_PHONE_CALL)))
        .addMethod(
          getDeletePhoneCallMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              PhoneCallProto.DeletePhoneCallRequest,
              com.google.protobuf.Empty>(
                service, METHODID_DELETE_PHONE_CALL)))
        .addMethod(
          getVerifyPhoneNumberMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              PhoneCallProto.VerifyPhoneNumberRequest,
              PhoneCallProto.VerifyPhoneNumberResponse>(
                service, METHODID_VERIFY_PHONE_NUMBER)))
        .build();
  }

  /**
   * Cached service descriptor, published under the same class lock and volatile rules as the
   * method descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked pattern. The first call also forces all six method descriptors into
   * existence, so every later lookup of them is lock-free.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Already holding this monitor while the getters below lock it again is fine, because Java
      // monitors are reentrant.
      synchronized (PhoneCallServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The descriptor lists exactly the six methods that bindService registers. Adding a call
          // means updating both places, plus a new id and switch case.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getListPhoneCallsMethod())
              .addMethod(getGetPhoneCallMethod())
              .addMethod(getCreatePhoneCallMethod())
              .addMethod(getUpdatePhoneCallMethod())
              .addMethod(getDeletePhoneCallMethod())
              .addMethod(getVerifyPhoneNumberMethod())
              .build();
        }
      }
    }
    // Returns the local, so this method returns the value it checked or built even if it never
    // re-reads the volatile field.
    return result;
  }
}
