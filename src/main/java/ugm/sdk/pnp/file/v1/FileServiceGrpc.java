/*
 * Builds the client stubs and the server binding for a gRPC service with one client-streaming
 * call, UploadFile: the client sends any number of UploadFileRequest messages and gets back a
 * single UploadFileResponse. Descriptors are built lazily and shared, as in the other services.
 * Only the async stub and the blocking-V2 stub can make this call; the classic blocking stub and
 * the future stub expose nothing but build. On the server, the implementation returns a request
 * observer that receives the uploaded messages, and MethodHandlers passes that observer back to
 * the runtime.
 */
package ugm.sdk.pnp.file.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

@io.grpc.stub.annotations.GrpcGenerated
public final class FileServiceGrpc {

  private FileServiceGrpc() {}

  /**
   * The full path for the call is this name plus "/UploadFile", giving
   * "pnp.file.v1.FileService/UploadFile".
   */
  public static final java.lang.String SERVICE_NAME = "pnp.file.v1.FileService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.file.v1.FileProto.UploadFileRequest,
      ugm.sdk.pnp.file.v1.FileProto.UploadFileResponse> getUploadFileMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "UploadFile",
      requestType = ugm.sdk.pnp.file.v1.FileProto.UploadFileRequest.class,
      responseType = ugm.sdk.pnp.file.v1.FileProto.UploadFileResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.file.v1.FileProto.UploadFileRequest,
      ugm.sdk.pnp.file.v1.FileProto.UploadFileResponse> getUploadFileMethod() {
    // The field is read once into a local, then checked again under the class lock, so the
    // descriptor is built by a single thread and published through the volatile field.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.file.v1.FileProto.UploadFileRequest, ugm.sdk.pnp.file.v1.FileProto.UploadFileResponse> getUploadFileMethod;
    if ((getUploadFileMethod = FileServiceGrpc.getUploadFileMethod) == null) {
      synchronized (FileServiceGrpc.class) {
        if ((getUploadFileMethod = FileServiceGrpc.getUploadFileMethod) == null) {
          // Marked CLIENT_STREAMING, which lets the runtime accept several request messages before
          // the single response.
          FileServiceGrpc.getUploadFileMethod = getUploadFileMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.file.v1.FileProto.UploadFileRequest, ugm.sdk.pnp.file.v1.FileProto.UploadFileResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UploadFile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.file.v1.FileProto.UploadFileRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.file.v1.FileProto.UploadFileResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUploadFileMethod;
  }

  /**
   * Creates the stub with default call options; the caller adds deadlines or other options
   * afterwards through the with-methods.
   */
  public static FileServiceStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<FileServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FileServiceStub>() {
        @java.lang.Override
        public FileServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FileServiceStub(channel, callOptions);
        }
      };
    return FileServiceStub.newStub(factory, channel);
  }

  public static FileServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<FileServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FileServiceBlockingV2Stub>() {
        @java.lang.Override
        public FileServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FileServiceBlockingV2Stub(channel, callOptions);
        }
      };
    return FileServiceBlockingV2Stub.newStub(factory, channel);
  }

  public static FileServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<FileServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FileServiceBlockingStub>() {
        @java.lang.Override
        public FileServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FileServiceBlockingStub(channel, callOptions);
        }
      };
    return FileServiceBlockingStub.newStub(factory, channel);
  }

  public static FileServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<FileServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FileServiceFutureStub>() {
        @java.lang.Override
        public FileServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FileServiceFutureStub(channel, callOptions);
        }
      };
    return FileServiceFutureStub.newStub(factory, channel);
  }

  /**
   * A server overrides uploadFile to return an observer that consumes each request chunk and then
   * calls onNext and onCompleted on responseObserver once. The default rejects the call with
   * UNIMPLEMENTED.
   */
  public interface AsyncService {

    /**
     * The returned observer belongs to the service and receives the requests; responseObserver is
     * where the one reply goes.
     */
    default io.grpc.stub.StreamObserver<ugm.sdk.pnp.file.v1.FileProto.UploadFileRequest> uploadFile(
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.file.v1.FileProto.UploadFileResponse> responseObserver) {
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getUploadFileMethod(), responseObserver);
    }
  }

  public static abstract class FileServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return FileServiceGrpc.bindService(this);
    }
  }

  public static final class FileServiceStub
      extends io.grpc.stub.AbstractAsyncStub<FileServiceStub> {
    private FileServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FileServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FileServiceStub(channel, callOptions);
    }

    /**
     * The caller sends requests with onNext on the returned observer and must call onCompleted to
     * half-close; the server's reply, or an error, arrives on responseObserver.
     */
    public io.grpc.stub.StreamObserver<ugm.sdk.pnp.file.v1.FileProto.UploadFileRequest> uploadFile(
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.file.v1.FileProto.UploadFileResponse> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
          getChannel().newCall(getUploadFileMethod(), getCallOptions()), responseObserver);
    }
  }

  public static final class FileServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<FileServiceBlockingV2Stub> {
    private FileServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FileServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FileServiceBlockingV2Stub(channel, callOptions);
    }

    /**
     * Marked experimental. The returned BlockingClientCall lets the caller write each request,
     * half-close, and then read the single response while blocking.
     */
    @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/10918")
    public io.grpc.stub.BlockingClientCall<ugm.sdk.pnp.file.v1.FileProto.UploadFileRequest, ugm.sdk.pnp.file.v1.FileProto.UploadFileResponse>
        uploadFile() {
      return io.grpc.stub.ClientCalls.blockingClientStreamingCall(
          getChannel(), getUploadFileMethod(), getCallOptions());
    }
  }

  /**
   * Has no upload method, because this stub kind offers only unary and server-streaming calls.
   */
  public static final class FileServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<FileServiceBlockingStub> {
    private FileServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FileServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FileServiceBlockingStub(channel, callOptions);
    }
  }

  /**
   * Has no methods beyond build, because a future stub covers unary calls only.
   */
  public static final class FileServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<FileServiceFutureStub> {
    private FileServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FileServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FileServiceFutureStub(channel, callOptions);
    }
  }

  /**
   * The id that bindService passes to MethodHandlers for UploadFile.
   */
  private static final int METHODID_UPLOAD_FILE = 0;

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
      // UploadFile is not unary, so this form has no cases and throws whenever it is reached.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_UPLOAD_FILE:
          // Returns the observer the service made, so that the runtime can send each incoming
          // request to it; the cast holds because bindService pairs this handler only with
          // UploadFile types.
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.uploadFile(
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.file.v1.FileProto.UploadFileResponse>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // asyncClientStreamingCall wraps the handler so that the runtime calls the streaming invoke
    // form once per call.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getUploadFileMethod(),
          io.grpc.stub.ServerCalls.asyncClientStreamingCall(
            new MethodHandlers<
              ugm.sdk.pnp.file.v1.FileProto.UploadFileRequest,
              ugm.sdk.pnp.file.v1.FileProto.UploadFileResponse>(
                service, METHODID_UPLOAD_FILE)))
        .build();
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Built lazily under the same class lock as the method descriptor; the nested call into
   * getUploadFileMethod reenters that lock without blocking.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (FileServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getUploadFileMethod())
              .build();
        }
      }
    }
    return result;
  }
}
