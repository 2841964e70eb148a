/*
 * Client and server plumbing for the eight unary RPCs of pnp.catalog.v1.CatalogService, each
 * taking one protobuf request message and returning one response message. Each RPC has a
 * MethodDescriptor that is built lazily and cached in a volatile static field. The callback,
 * blocking and ListenableFuture stubs fetch these descriptors to start calls on a Channel. On the
 * server side, bindService pairs each descriptor with a MethodHandlers instance selected by an
 * integer method id, and that handler forwards calls into an AsyncService implementation. All lazy
 * fields are filled under the CatalogServiceGrpc class monitor, so any getter may be called first,
 * from any thread.
 */
package ugm.sdk.pnp.catalog.v1;

public final class CatalogServiceGrpc {

  /**
   * The class has only static members and nested types, and the private constructor means it
   * cannot be instantiated.
   */
  private CatalogServiceGrpc() {}

  /**
   * Every descriptor's full method name is derived from this value. For example,
   * generateFullMethodName(SERVICE_NAME, "ListSections") gives
   * "pnp.catalog.v1.CatalogService/ListSections", the path that clients and servers must both use.
   * Changing this value therefore breaks calls to or from peers that still use the old name.
   */
  public static final java.lang.String SERVICE_NAME = "pnp.catalog.v1.CatalogService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.catalog.v1.CatalogProto.ListSectionsResponse> getListSectionsMethod;

  /**
   * Returns the single shared ListSections descriptor, building it on first use with
   * double-checked locking. Every later call returns that same instance without taking the lock.
   * The request type is protobuf Empty, so callers send a message with no fields.
   */
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.catalog.v1.CatalogProto.ListSectionsResponse> getListSectionsMethod() {
    // The volatile field is copied into this local so the fast path reads it only once. The value
    // returned is then exactly the value that was checked.
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, ugm.sdk.pnp.catalog.v1.CatalogProto.ListSectionsResponse> getListSectionsMethod;
    // Fast path: once a descriptor has been published, no lock is taken.
    if ((getListSectionsMethod = CatalogServiceGrpc.getListSectionsMethod) == null) {
      // The lock is the class object, shared by every descriptor getter and by
      // getServiceDescriptor, so first-time builds of different descriptors run one at a time.
      synchronized (CatalogServiceGrpc.class) {
        // The field is checked again under the lock because another thread may have built and
        // published the descriptor while this one waited. Without this second check, two different
        // descriptor instances could be created.
        if ((getListSectionsMethod = CatalogServiceGrpc.getListSectionsMethod) == null) {
          // This writes the static field and the local in one expression, and the volatile write
          // publishes a fully built descriptor. UNARY means one request and one response per call.
          // Each marshaller parses incoming bytes using the message type's default instance as its
          // prototype. setSampledToLocalTracing(true) marks calls to this method for local trace
          // sampling.
          CatalogServiceGrpc.getListSectionsMethod = getListSectionsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, ugm.sdk.pnp.catalog.v1.CatalogProto.ListSectionsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListSections"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.catalog.v1.CatalogProto.ListSectionsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // This is never null here: either the fast path saw a published value, or the value was read
    // or built under the lock.
    return getListSectionsMethod;
  }

  /**
   * Caches the GetFolderDetails descriptor. It stays null until getGetFolderDetailsMethod first
   * runs, and it is volatile so the unlocked read sees a completely built object.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.catalog.v1.CatalogProto.GetFolderDetailsRequest,
      ugm.sdk.pnp.catalog.v1.CatalogProto.FolderDetails> getGetFolderDetailsMethod;

  /**
   * Uses the same lazy, lock-guarded scheme as getListSectionsMethod. The request is
   * GetFolderDetailsRequest, the response is FolderDetails, and the full name is
   * "pnp.catalog.v1.CatalogService/GetFolderDetails".
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.catalog.v1.CatalogProto.GetFolderDetailsRequest,
      ugm.sdk.pnp.catalog.v1.CatalogProto.FolderDetails> getGetFolderDetailsMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.catalog.v1.CatalogProto.GetFolderDetailsRequest, ugm.sdk.pnp.catalog.v1.CatalogProto.FolderDetails> getGetFolderDetailsMethod;
    if ((getGetFolderDetailsMethod = CatalogServiceGrpc.getGetFolderDetailsMethod) == null) {
      synchronized (CatalogServiceGrpc.class) {
        // The second check under the lock keeps a thread that lost the race from replacing the
        // instance another thread already published.
        if ((getGetFolderDetailsMethod = CatalogServiceGrpc.getGetFolderDetailsMethod) == null) {
          CatalogServiceGrpc.getGetFolderDetailsMethod = getGetFolderDetailsMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.catalog.v1.CatalogProto.GetFolderDetailsRequest, ugm.sdk.pnp.catalog.v1.CatalogProto.FolderDetails>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetFolderDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.catalog.v1.CatalogProto.GetFolderDetailsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.catalog.v1.CatalogProto.FolderDetails.getDefaultInstance()))
              .build();
        }
      }
    }
    // Every caller gets the same instance, so stubs and the server registration share one set of
    // marshallers for this RPC.
    return getGetFolderDetailsMethod;
  }

  /**
   * Caches the GetBanner descriptor; it is null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerRequest,
      ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerResponse> getGetBannerMethod;

  /**
   * Builds the GetBanner descriptor lazily, with GetBannerRequest as the request and
   * GetBannerResponse as the response. Because all getters share the class monitor, building this
   * descriptor for the first time briefly blocks any thread that is building another one.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerRequest,
      ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerResponse> getGetBannerMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerRequest, ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerResponse> getGetBannerMethod;
    if ((getGetBannerMethod = CatalogServiceGrpc.getGetBannerMethod) == null) {
      synchronized (CatalogServiceGrpc.class) {
        if ((getGetBannerMethod = CatalogServiceGrpc.getGetBannerMethod) == null) {
          CatalogServiceGrpc.getGetBannerMethod = getGetBannerMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerRequest, ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetBanner"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetBannerMethod;
  }

  /**
   * Caches the GetBarMessage descriptor; it is null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.catalog.v1.CatalogProto.GetBarMessageResponse> getGetBarMessageMethod;

  /**
   * Builds the GetBarMessage descriptor lazily. It takes an Empty request and returns
   * GetBarMessageResponse, and its full name ends in "/GetBarMessage".
   */
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.catalog.v1.CatalogProto.GetBarMessageResponse> getGetBarMessageMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, ugm.sdk.pnp.catalog.v1.CatalogProto.GetBarMessageResponse> getGetBarMessageMethod;
    if ((getGetBarMessageMethod = CatalogServiceGrpc.getGetBarMessageMethod) == null) {
      synchronized (CatalogServiceGrpc.class) {
        if ((getGetBarMessageMethod = CatalogServiceGrpc.getGetBarMessageMethod) == null) {
          CatalogServiceGrpc.getGetBarMessageMethod = getGetBarMessageMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, ugm.sdk.pnp.catalog.v1.CatalogProto.GetBarMessageResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetBarMessage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.catalog.v1.CatalogProto.GetBarMessageResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetBarMessageMethod;
  }

  /**
   * Caches the GetScenarioDetails descriptor; it is null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.catalog.v1.CatalogProto.GetScenarioDetailsRequest,
      ugm.sdk.pnp.catalog.v1.CatalogProto.ScenarioDetails> getGetScenarioDetailsMethod;

  /**
   * Builds the GetScenarioDetails descriptor lazily, decoding requests as
   * GetScenarioDetailsRequest and responses as ScenarioDetails.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.catalog.v1.CatalogProto.GetScenarioDetailsRequest,
      ugm.sdk.pnp.catalog.v1.CatalogProto.ScenarioDetails> getGetScenarioDetailsMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.catalog.v1.CatalogProto.GetScenarioDetailsRequest, ugm.sdk.pnp.catalog.v1.CatalogProto.ScenarioDetails> getGetScenarioDetailsMethod;
    if ((getGetScenarioDetailsMethod = CatalogServiceGrpc.getGetScenarioDetailsMethod) == null) {
      synchronized (CatalogServiceGrpc.class) {
        if ((getGetScenarioDetailsMethod = CatalogServiceGrpc.getGetScenarioDetailsMethod) == null) {
          CatalogServiceGrpc.getGetScenarioDetailsMethod = getGetScenarioDetailsMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.catalog.v1.CatalogProto.GetScenarioDetailsRequest, ugm.sdk.pnp.catalog.v1.CatalogProto.ScenarioDetails>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetScenarioDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.catalog.v1.CatalogProto.GetScenarioDetailsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.catalog.v1.CatalogProto.ScenarioDetails.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetScenarioDetailsMethod;
  }

  /**
   * Caches the ListProducts descriptor; it is null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.catalog.v1.CatalogProto.ListProductsResponse> getListProductsMethod;

  /**
   * Builds the ListProducts descriptor lazily, with an Empty request and a ListProductsResponse
   * reply.
   */
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.catalog.v1.CatalogProto.ListProductsResponse> getListProductsMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, ugm.sdk.pnp.catalog.v1.CatalogProto.ListProductsResponse> getListProductsMethod;
    if ((getListProductsMethod = CatalogServiceGrpc.getListProductsMethod) == null) {
      synchronized (CatalogServiceGrpc.class) {
        if ((getListProductsMethod = CatalogServiceGrpc.getListProductsMethod) == null) {
          CatalogServiceGrpc.getListProductsMethod = getListProductsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, ugm.sdk.pnp.catalog.v1.CatalogProto.ListProductsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListProducts"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.catalog.v1.CatalogProto.ListProductsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListProductsMethod;
  }

  /**
   * Caches the GetPermissions descriptor; it is null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.catalog.v1.CatalogProto.GetPermissionsResponse> getGetPermissionsMethod;

  /**
   * Builds the GetPermissions descriptor lazily, with an Empty request and a
   * GetPermissionsResponse reply.
   */
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.catalog.v1.CatalogProto.GetPermissionsResponse> getGetPermissionsMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, ugm.sdk.pnp.catalog.v1.CatalogProto.GetPermissionsResponse> getGetPermissionsMethod;
    if ((getGetPermissionsMethod = CatalogServiceGrpc.getGetPermissionsMethod) == null) {
      synchronized (CatalogServiceGrpc.class) {
        if ((getGetPermissionsMethod = CatalogServiceGrpc.getGetPermissionsMethod) == null) {
          CatalogServiceGrpc.getGetPermissionsMethod = getGetPermissionsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, ugm.sdk.pnp.catalog.v1.CatalogProto.GetPermissionsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetPermissions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.catalog.v1.CatalogProto.GetPermissionsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetPermissionsMethod;
  }

  /**
   * Caches the GetUpsell descriptor; it is null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.catalog.v1.CatalogProto.GetUpsellResponse> getGetUpsellMethod;

  /**
   * Builds the GetUpsell descriptor lazily, with an Empty request and a GetUpsellResponse reply.
   */
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.catalog.v1.CatalogProto.GetUpsellResponse> getGetUpsellMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, ugm.sdk.pnp.catalog.v1.CatalogProto.GetUpsellResponse> getGetUpsellMethod;
    if ((getGetUpsellMethod = CatalogServiceGrpc.getGetUpsellMethod) == null) {
      synchronized (CatalogServiceGrpc.class) {
        if ((getGetUpsellMethod = CatalogServiceGrpc.getGetUpsellMethod) == null) {
          CatalogServiceGrpc.getGetUpsellMethod = getGetUpsellMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, ugm.sdk.pnp.catalog.v1.CatalogProto.GetUpsellResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetUpsell"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.catalog.v1.CatalogProto.GetUpsellResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUpsellMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CatalogServiceStub newStub(io.grpc.Channel channel) {
    // The factory is how AbstractStub constructs stub instances, because the stub constructor is
    // private. Each instance it makes is bound to one channel and one CallOptions value.
    io.grpc.stub.AbstractStub.StubFactory<CatalogServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CatalogServiceStub>() {
        @java.lang.Override
        public CatalogServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new CatalogServiceStub(channel, options);
        }
      };
    // AbstractStub.newStub calls the factory with the given channel and default call options.
    // Settings such as deadlines are added afterwards through the stub's with... methods, which go
    // through build() and return a new stub rather than changing this one.
    return CatalogServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static CatalogServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // This factory plays the same role for the blocking stub.
    io.grpc.stub.AbstractStub.StubFactory<CatalogServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CatalogServiceBlockingStub>() {
        @java.lang.Override
        public CatalogServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new CatalogServiceBlockingStub(channel, options);
        }
      };
    // The returned stub starts with default call options, so it has no deadline until one is set
    // through a with... method.
    return CatalogServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CatalogServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // This factory plays the same role for the future stub.
    io.grpc.stub.AbstractStub.StubFactory<CatalogServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CatalogServiceFutureStub>() {
        @java.lang.Override
        public CatalogServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
          return new CatalogServiceFutureStub(channel, options);
        }
      };
    // As with the other two stubs, the returned instance is bound to channel and may be shared
    // across calls.
    return CatalogServiceFutureStub.newStub(factory, channel);
  }

  /**
   * This is the server-side contract, with one method per RPC. Each method receives the decoded
   * request and a StreamObserver. An implementation should deliver either one response through
   * onNext followed by onCompleted, or an error through onError. Every method has a default body,
   * so an implementer may override only the RPCs it supports.
   */
  public interface AsyncService {

    default void listSections(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.ListSectionsResponse> responseObserver) {
      // The default reply closes the call with status UNIMPLEMENTED for this descriptor, so the
      // client receives an error instead of waiting for a response.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListSectionsMethod(), responseObserver);
    }

    default void getFolderDetails(ugm.sdk.pnp.catalog.v1.CatalogProto.GetFolderDetailsRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.FolderDetails> responseObserver) {
      // If this is not overridden, GetFolderDetails calls end with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetFolderDetailsMethod(), responseObserver);
    }

    default void getBanner(ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerResponse> responseObserver) {
      // If this is not overridden, GetBanner calls end with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetBannerMethod(), responseObserver);
    }

    default void getBarMessage(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.GetBarMessageResponse> responseObserver) {
      // If this is not overridden, GetBarMessage calls end with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetBarMessageMethod(), responseObserver);
    }

    default void getScenarioDetails(ugm.sdk.pnp.catalog.v1.CatalogProto.GetScenarioDetailsRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.ScenarioDetails> responseObserver) {
      // If this is not overridden, GetScenarioDetails calls end with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetScenarioDetailsMethod(), responseObserver);
    }

    default void listProducts(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.ListProductsResponse> responseObserver) {
      // If this is not overridden, ListProducts calls end with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListProductsMethod(), responseObserver);
    }

    default void getPermissions(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.GetPermissionsResponse> responseObserver) {
      // If this is not overridden, GetPermissions calls end with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPermissionsMethod(), responseObserver);
    }

    default void getUpsell(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.GetUpsellResponse> responseObserver) {
      // If this is not overridden, GetUpsell calls end with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUpsellMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service CatalogService.
   */
  public static abstract class CatalogServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * This is final, so subclasses cannot change how they are registered. It hands this object, as
     * an AsyncService, to the static bindService, so the server dispatches to whichever
     * AsyncService methods the subclass overrides.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      return CatalogServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service CatalogService.
   */
  public static final class CatalogServiceStub
      extends io.grpc.stub.AbstractAsyncStub<CatalogServiceStub> {
    /**
     * The constructor is private, so instances come only from CatalogServiceGrpc.newStub or from
     * build().
     */
    private CatalogServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when a with... method needs a copy with different CallOptions. The
     * original stub keeps its own options.
     */
    @java.lang.Override
    public CatalogServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CatalogServiceStub(channel, callOptions);
    }

    /**
     * This returns at once. The response, or the failure status, arrives later and asynchronously
     * on responseObserver.
     */
    public void listSections(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.ListSectionsResponse> responseObserver) {
      // Each call creates a new ClientCall from the stub's channel and its current options. The
      // descriptor lookup costs only a volatile read once it has been built.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListSectionsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The request must be a GetFolderDetailsRequest, and the single FolderDetails reply goes to
     * the observer.
     */
    public void getFolderDetails(ugm.sdk.pnp.catalog.v1.CatalogProto.GetFolderDetailsRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.FolderDetails> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetFolderDetailsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The same non-blocking pattern is used for GetBanner.
     */
    public void getBanner(ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetBannerMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The same non-blocking pattern is used for GetBarMessage, with an Empty request.
     */
    public void getBarMessage(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.GetBarMessageResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetBarMessageMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The same non-blocking pattern is used for GetScenarioDetails.
     */
    public void getScenarioDetails(ugm.sdk.pnp.catalog.v1.CatalogProto.GetScenarioDetailsRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.ScenarioDetails> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetScenarioDetailsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The same non-blocking pattern is used for ListProducts, with an Empty request.
     */
    public void listProducts(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.ListProductsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListProductsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The same non-blocking pattern is used for GetPermissions, with an Empty request.
     */
    public void getPermissions(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.GetPermissionsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPermissionsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * The same non-blocking pattern is used for GetUpsell, with an Empty request.
     */
    public void getUpsell(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.GetUpsellResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUpsellMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service CatalogService.
   */
  public static final class CatalogServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<CatalogServiceBlockingStub> {
    /**
     * This constructor is reached only through newBlockingStub or build().
     */
    private CatalogServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * This returns a copy carrying the new options, which is how deadlines are applied to blocking
     * calls.
     */
    @java.lang.Override
    public CatalogServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CatalogServiceBlockingStub(channel, callOptions);
    }

    /**
     * This blocks the calling thread until the server answers. A failed call is reported as a
     * StatusRuntimeException rather than a return value.
     */
    public ugm.sdk.pnp.catalog.v1.CatalogProto.ListSectionsResponse listSections(com.google.protobuf.Empty request) {
      // blockingUnaryCall creates the ClientCall itself from the channel, the descriptor and the
      // stub's options.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListSectionsMethod(), getCallOptions(), request);
    }

    /**
     * This blocks until FolderDetails arrives or the call fails.
     */
    public ugm.sdk.pnp.catalog.v1.CatalogProto.FolderDetails getFolderDetails(ugm.sdk.pnp.catalog.v1.CatalogProto.GetFolderDetailsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetFolderDetailsMethod(), getCallOptions(), request);
    }

    /**
     * This blocks until GetBannerResponse arrives or the call fails.
     */
    public ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerResponse getBanner(ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetBannerMethod(), getCallOptions(), request);
    }

    /**
     * This blocks until GetBarMessageResponse arrives or the call fails.
     */
    public ugm.sdk.pnp.catalog.v1.CatalogProto.GetBarMessageResponse getBarMessage(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetBarMessageMethod(), getCallOptions(), request);
    }

    /**
     * This blocks until ScenarioDetails arrives or the call fails.
     */
    public ugm.sdk.pnp.catalog.v1.CatalogProto.ScenarioDetails getScenarioDetails(ugm.sdk.pnp.catalog.v1.CatalogProto.GetScenarioDetailsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetScenarioDetailsMethod(), getCallOptions(), request);
    }

    /**
     * This blocks until ListProductsResponse arrives or the call fails.
     */
    public ugm.sdk.pnp.catalog.v1.CatalogProto.ListProductsResponse listProducts(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListProductsMethod(), getCallOptions(), request);
    }

    /**
     * This blocks until GetPermissionsResponse arrives or the call fails.
     */
    public ugm.sdk.pnp.catalog.v1.CatalogProto.GetPermissionsResponse getPermissions(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetPermissionsMethod(), getCallOptions(), request);
    }

    /**
     * This blocks until GetUpsellResponse arrives or the call fails.
     */
    public ugm.sdk.pnp.catalog.v1.CatalogProto.GetUpsellResponse getUpsell(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetUpsellMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service CatalogService.
   */
  public static final class CatalogServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<CatalogServiceFutureStub> {
    /**
     * This constructor is reached only through newFutureStub or build().
     */
    private CatalogServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * This returns a copy with the new options; futures already returned by the old stub are
     * unaffected.
     */
    @java.lang.Override
    public CatalogServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CatalogServiceFutureStub(channel, callOptions);
    }

    /**
     * This returns immediately with a ListenableFuture. The future completes with the response or
     * fails with the call's status exception, and cancelling it cancels the underlying call.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.catalog.v1.CatalogProto.ListSectionsResponse> listSections(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListSectionsMethod(), getCallOptions()), request);
    }

    /**
     * The returned future completes with a FolderDetails message or with a failure.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.catalog.v1.CatalogProto.FolderDetails> getFolderDetails(
        ugm.sdk.pnp.catalog.v1.CatalogProto.GetFolderDetailsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetFolderDetailsMethod(), getCallOptions()), request);
    }

    /**
     * The returned future completes with a GetBannerResponse or with a failure.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerResponse> getBanner(
        ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetBannerMethod(), getCallOptions()), request);
    }

    /**
     * The returned future completes with a GetBarMessageResponse or with a failure.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.catalog.v1.CatalogProto.GetBarMessageResponse> getBarMessage(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetBarMessageMethod(), getCallOptions()), request);
    }

    /**
     * The returned future completes with a ScenarioDetails message or with a failure.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.catalog.v1.CatalogProto.ScenarioDetails> getScenarioDetails(
        ugm.sdk.pnp.catalog.v1.CatalogProto.GetScenarioDetailsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetScenarioDetailsMethod(), getCallOptions()), request);
    }

    /**
     * The returned future completes with a ListProductsResponse or with a failure.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.catalog.v1.CatalogProto.ListProductsResponse> listProducts(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListProductsMethod(), getCallOptions()), request);
    }

    /**
     * The returned future completes with a GetPermissionsResponse or with a failure.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.catalog.v1.CatalogProto.GetPermissionsResponse> getPermissions(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPermissionsMethod(), getCallOptions()), request);
    }

    /**
     * The returned future completes with a GetUpsellResponse or with a failure.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.catalog.v1.CatalogProto.GetUpsellResponse> getUpsell(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUpsellMethod(), getCallOptions()), request);
    }
  }

  /**
   * These dense ids, 0 through 7, only select a branch in MethodHandlers.invoke. Each id must stay
   * distinct and must appear both in bindService and in the switch. Otherwise a request could
   * reach the wrong AsyncService method, fail a cast when the request types differ, or hit the
   * AssertionError default.
   */
  private static final int METHODID_LIST_SECTIONS = 0;
  private static final int METHODID_GET_FOLDER_DETAILS = 1;
  private static final int METHODID_GET_BANNER = 2;
  private static final int METHODID_GET_BAR_MESSAGE = 3;
  private static final int METHODID_GET_SCENARIO_DETAILS = 4;
  private static final int METHODID_LIST_PRODUCTS = 5;
  private static final int METHODID_GET_PERMISSIONS = 6;
  private static final int METHODID_GET_UPSELL = 7;

  /**
   * An adapter that the ServerCalls helpers invoke for each incoming call. It implements all four
   * handler interfaces so one class can back any call type, and methodId decides which
   * AsyncService method receives the call. bindService creates one instance per RPC, and all of
   * them share the same serviceImpl.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * This is the implementation object that receives calls. It is shared by every handler built
     * in one bindService call, so it must cope with concurrent calls.
     */
    public final AsyncService serviceImpl;
    /**
     * One of the METHODID constants. It is fixed at construction and picks the switch branch for
     * every call this handler serves.
     */
    public final int methodId;

    /**
     * methodId is not validated here; an id with no case is detected only when a call arrives, at
     * the switch default.
     */
    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * This is the entry point for unary calls. The unchecked casts hold because bindService pairs
     * each id with the descriptor whose marshaller decodes exactly that request type. For example,
     * METHODID_GET_BANNER (2) is bound with getGetBannerMethod, so request is a GetBannerRequest.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Each case forwards the request and observer unchanged and then breaks; the observer is
      // completed by the service method, not here.
      switch (methodId) {
        case METHODID_LIST_SECTIONS:
          serviceImpl.listSections((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.ListSectionsResponse>) responseObserver);
          break;
        case METHODID_GET_FOLDER_DETAILS:
          serviceImpl.getFolderDetails((ugm.sdk.pnp.catalog.v1.CatalogProto.GetFolderDetailsRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.FolderDetails>) responseObserver);
          break;
        case METHODID_GET_BANNER:
          serviceImpl.getBanner((ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerResponse>) responseObserver);
          break;
        case METHODID_GET_BAR_MESSAGE:
          serviceImpl.getBarMessage((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.GetBarMessageResponse>) responseObserver);
          break;
        case METHODID_GET_SCENARIO_DETAILS:
          serviceImpl.getScenarioDetails((ugm.sdk.pnp.catalog.v1.CatalogProto.GetScenarioDetailsRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.ScenarioDetails>) responseObserver);
          break;
        case METHODID_LIST_PRODUCTS:
          serviceImpl.listProducts((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.ListProductsResponse>) responseObserver);
          break;
        case METHODID_GET_PERMISSIONS:
          serviceImpl.getPermissions((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.GetPermissionsResponse>) responseObserver);
          break;
        case METHODID_GET_UPSELL:
          serviceImpl.getUpsell((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.catalog.v1.CatalogProto.GetUpsellResponse>) responseObserver);
          break;
        // This is reached only by an id without a case, which bindService never creates.
        default:
          throw new AssertionError();
      }
    }

    /**
     * This is the streaming entry point required by the client-streaming and
     * bidirectional-streaming interfaces. bindService registers every RPC through asyncUnaryCall,
     * so the library does not use this overload for this service. Any call to it ends in the
     * AssertionError below.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The switch has no cases because this service defines no streaming RPCs, so every id falls
      // through to the default.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server registration. For each RPC, asyncUnaryCall wraps a MethodHandlers carrying
   * that RPC's id into a call handler, and addMethod pairs the handler with the RPC's descriptor.
   * Because the builder starts from getServiceDescriptor, build() rejects a definition whose
   * methods do not match that descriptor's methods. Adding an RPC therefore needs an entry both
   * here and in getServiceDescriptor.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // The method getters are called here too, so these registrations reuse the exact descriptor
    // instances the stubs use.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getListSectionsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              ugm.sdk.pnp.catalog.v1.CatalogProto.ListSectionsResponse>(
                service, METHODID_LIST_SECTIONS)))
        .addMethod(
          getGetFolderDetailsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.catalog.v1.CatalogProto.GetFolderDetailsRequest,
              ugm.sdk.pnp.catalog.v1.CatalogProto.FolderDetails>(
                service, METHODID_GET_FOLDER_DETAILS)))
        .addMethod(
          getGetBannerMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerRequest,
              ugm.sdk.pnp.catalog.v1.CatalogProto.GetBannerResponse>(
                service, METHODID_GET_BANNER)))
        .addMethod(
          getGetBarMessageMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              ugm.sdk.pnp.catalog.v1.CatalogProto.GetBarMessageResponse>(
                service, METHODID_GET_BAR_MESSAGE)))
        .addMethod(
          getGetScenarioDetailsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.catalog.v1.CatalogProto.GetScenarioDetailsRequest,
              ugm.sdk.pnp.catalog.v1.CatalogProto.ScenarioDetails>(
                service, METHODID_GET_SCENARIO_DETAILS)))
        .addMethod(
          getListProductsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              ugm.sdk.pnp.catalog.v1.CatalogProto.ListProductsResponse>(
                service, METHODID_LIST_PRODUCTS)))
        .addMethod(
          getGetPermissionsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              ugm.sdk.pnp.catalog.v1.CatalogProto.GetPermissionsResponse>(
                service, METHODID_GET_PERMISSIONS)))
        .addMethod(
          getGetUpsellMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.protobuf.Empty,
              ugm.sdk.pnp.catalog.v1.CatalogProto.GetUpsellResponse>(
                service, METHODID_GET_UPSELL)))
        .build();
  }

  /**
   * Caches the descriptor that lists all eight RPCs. It is null until getServiceDescriptor first
   * runs, and it is volatile for the same double-checked publication as the per-method fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getters, on the same class monitor.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // The field is read once into a local so the fast path costs a single volatile read.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // While it holds this lock, the code calls each method getter, which may lock the same
      // monitor again. Java monitors are reentrant, so this nesting cannot deadlock.
      synchronized (CatalogServiceGrpc.class) {
        // The field is read again under the lock because another thread may have finished building
        // it while this one waited.
        result = serviceDescriptor;
        if (result == null) {
          // The descriptor keeps the instances returned by the getters, the same ones used by the
          // stubs and bindService, so every side agrees on names and marshallers. Each descriptor
          // may appear only once, since ServiceDescriptor rejects duplicate method names.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getListSectionsMethod())
              .addMethod(getGetFolderDetailsMethod())
              .addMethod(getGetBannerMethod())
              .addMethod(getGetBarMessageMethod())
              .addMethod(getGetScenarioDetailsMethod())
              .addMethod(getListProductsMethod())
              .addMethod(getGetPermissionsMethod())
              .addMethod(getGetUpsellMethod())
              .build();
        }
      }
    }
    // Returns the descriptor this call saw or built; the result is never null.
    return result;
  }
}
