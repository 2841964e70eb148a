/*
 * Defines the client and server plumbing for a ten-call unary gRPC service named
 * pnp.ecommerce.v1.EcommerceService, covering carts, a payment capture call, orders and
 * subscriptions. Each call has a lazily built, cached MethodDescriptor that fixes its wire name
 * and protobuf-lite marshallers. Three client stub flavours (callback, blocking, ListenableFuture)
 * look up those descriptors and open calls on a caller-supplied Channel. On the server side,
 * bindService pairs each descriptor with a MethodHandlers instance whose integer id picks the
 * matching AsyncService method. The same descriptors feed getServiceDescriptor, so client, server
 * and service descriptor all share one cached instance per call.
 */
package ugm.sdk.pnp.ecommerce.v1;

public final class EcommerceServiceGrpc {

  private EcommerceServiceGrpc() {}

  /**
   * Fully qualified service name that prefixes every method name below and names the
   * ServiceDescriptor; changing it changes every path the client sends and the server accepts, so
   * both sides must agree on it.
   */
  public static final String SERVICE_NAME = "pnp.ecommerce.v1.EcommerceService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreateCartRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart> getCreateCartMethod;

  /**
   * Returns the CreateCart descriptor, building it on first use with double-checked locking on the
   * class object and caching it in the volatile static field for every later call.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreateCartRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart> getCreateCartMethod() {
    // Local copy so the volatile field is read once on the fast path and the method returns
    // exactly the value it checked, not a later re-read.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreateCartRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart> getCreateCartMethod;
    // Fast path: once the field is set, no lock is taken and the cached instance is returned.
    if ((getCreateCartMethod = EcommerceServiceGrpc.getCreateCartMethod) == null) {
      // Lock on the class so concurrent first callers cannot each build and publish their own
      // descriptor; the same lock guards every descriptor field and serviceDescriptor.
      synchronized (EcommerceServiceGrpc.class) {
        // Second check inside the lock, because another thread may have built and stored the
        // descriptor while this one waited for the lock.
        if ((getCreateCartMethod = EcommerceServiceGrpc.getCreateCartMethod) == null) {
          // Writes the field and the local in one chained assignment; the volatile write publishes
          // the fully built descriptor to threads that later take the fast path. The full name
          // becomes "pnp.ecommerce.v1.EcommerceService/CreateCart" via generateFullMethodName,
          // which joins service and method with a slash. The marshallers use default instances as
          // prototypes for parsing incoming bytes.
          EcommerceServiceGrpc.getCreateCartMethod = getCreateCartMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreateCartRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateCart"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreateCartRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart.getDefaultInstance()))
              .build();
        }
      }
    }
    // Non-null on every path: either the cached value or the one just built under the lock.
    return getCreateCartMethod;
  }

  /**
   * Cache for the UpdateCart descriptor; null until getUpdateCartMethod first runs, then never
   * reset.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.UpdateCartRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart> getUpdateCartMethod;

  /**
   * Same lazy, locked build as the CreateCart getter, for the "UpdateCart" path; it also answers
   * with a Cart, so the response marshaller is built from Cart like CreateCart's.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.UpdateCartRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart> getUpdateCartMethod() {
    // Single read of the volatile field into a local, which both the check and the return use.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.UpdateCartRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart> getUpdateCartMethod;
    if ((getUpdateCartMethod = EcommerceServiceGrpc.getUpdateCartMethod) == null) {
      synchronized (EcommerceServiceGrpc.class) {
        if ((getUpdateCartMethod = EcommerceServiceGrpc.getUpdateCartMethod) == null) {
          // Published only after build() completes, so no thread on the unlocked path sees a
          // half-configured descriptor.
          EcommerceServiceGrpc.getUpdateCartMethod = getUpdateCartMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.UpdateCartRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateCart"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.UpdateCartRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateCartMethod;
  }

  /**
   * Cache for the capture call's descriptor; its request and response are the CreatePaymentCapture
   * message types.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureResponse> getCreateCaptureProviderMethod;

  /**
   * Builds the descriptor on the "CreateCaptureProvider" path even though its message types are
   * named CreatePaymentCaptureRequest and CreatePaymentCaptureResponse; the wire name comes only
   * from the string passed to generateFullMethodName, not from the Java method or type names.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureResponse> getCreateCaptureProviderMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureResponse> getCreateCaptureProviderMethod;
    // Unlocked check; after the first build every caller returns here without synchronizing.
    if ((getCreateCaptureProviderMethod = EcommerceServiceGrpc.getCreateCaptureProviderMethod) == null) {
      synchronized (EcommerceServiceGrpc.class) {
        if ((getCreateCaptureProviderMethod = EcommerceServiceGrpc.getCreateCaptureProviderMethod) == null) {
          // Both marshallers come from ProtoLiteUtils, which serialises with the protobuf-lite
          // API, so the message classes need only lite support.
          EcommerceServiceGrpc.getCreateCaptureProviderMethod = getCreateCaptureProviderMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateCaptureProvider"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateCaptureProviderMethod;
  }

  /**
   * Cache for the PlaceOrder descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderResponse> getPlaceOrderMethod;

  /**
   * Lazily builds the unary "PlaceOrder" descriptor mapping PlaceOrderRequest to
   * PlaceOrderResponse.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderResponse> getPlaceOrderMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderResponse> getPlaceOrderMethod;
    // Skips the lock entirely once the descriptor is cached.
    if ((getPlaceOrderMethod = EcommerceServiceGrpc.getPlaceOrderMethod) == null) {
      synchronized (EcommerceServiceGrpc.class) {
        if ((getPlaceOrderMethod = EcommerceServiceGrpc.getPlaceOrderMethod) == null) {
          // setSampledToLocalTracing(true) marks this method for sampling by gRPC's in-process
          // tracing, as it does for every descriptor in this class.
          EcommerceServiceGrpc.getPlaceOrderMethod = getPlaceOrderMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "PlaceOrder"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPlaceOrderMethod;
  }

  /**
   * Cache for the ListOrders descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersResponse> getListOrdersMethod;

  /**
   * Lazily builds the unary "ListOrders" descriptor; the whole ListOrdersResponse arrives in one
   * message, since the type is UNARY and not server streaming.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersResponse> getListOrdersMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersResponse> getListOrdersMethod;
    // Fast, lock-free path after initialization.
    if ((getListOrdersMethod = EcommerceServiceGrpc.getListOrdersMethod) == null) {
      synchronized (EcommerceServiceGrpc.class) {
        if ((getListOrdersMethod = EcommerceServiceGrpc.getListOrdersMethod) == null) {
          // UNARY here must match the asyncUnaryCall wrapper used for this method in bindService;
          // a streaming type with a unary handler would not line up.
          EcommerceServiceGrpc.getListOrdersMethod = getListOrdersMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListOrders"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListOrdersMethod;
  }

  /**
   * Cache for the GetOrder descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.GetOrderRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order> getGetOrderMethod;

  /**
   * Lazily builds the "GetOrder" descriptor; unlike the list call, its response is a bare Order
   * message rather than a wrapper.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.GetOrderRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order> getGetOrderMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.GetOrderRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order> getGetOrderMethod;
    // Same check-lock-recheck sequence as the other getters.
    if ((getGetOrderMethod = EcommerceServiceGrpc.getGetOrderMethod) == null) {
      synchronized (EcommerceServiceGrpc.class) {
        if ((getGetOrderMethod = EcommerceServiceGrpc.getGetOrderMethod) == null) {
          // Built once and then shared by all stubs, bindService and getServiceDescriptor.
          EcommerceServiceGrpc.getGetOrderMethod = getGetOrderMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.GetOrderRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetOrder"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.GetOrderRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetOrderMethod;
  }

  /**
   * Cache for the ListSubscriptions descriptor; its request type is the well-known protobuf Empty
   * message.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListSubscriptionsResponse> getListSubscriptionsMethod;

  /**
   * Lazily builds the "ListSubscriptions" descriptor; callers send an Empty message, usually
   * Empty.getDefaultInstance(), since the call takes no parameters.
   */
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListSubscriptionsResponse> getListSubscriptionsMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListSubscriptionsResponse> getListSubscriptionsMethod;
    // Lock-free read once cached.
    if ((getListSubscriptionsMethod = EcommerceServiceGrpc.getListSubscriptionsMethod) == null) {
      synchronized (EcommerceServiceGrpc.class) {
        if ((getListSubscriptionsMethod = EcommerceServiceGrpc.getListSubscriptionsMethod) == null) {
          // The request marshaller is built from Empty's default instance, so the Empty class must
          // be on the classpath in its lite form alongside the service's own messages.
          EcommerceServiceGrpc.getListSubscriptionsMethod = getListSubscriptionsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListSubscriptionsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListSubscriptions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListSubscriptionsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListSubscriptionsMethod;
  }

  /**
   * Cache for the SuspendSubscription descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionResponse> getSuspendSubscriptionMethod;

  /**
   * Lazily builds the unary "SuspendSubscription" descriptor.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionResponse> getSuspendSubscriptionMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionResponse> getSuspendSubscriptionMethod;
    // Unlocked first check of the cached field.
    if ((getSuspendSubscriptionMethod = EcommerceServiceGrpc.getSuspendSubscriptionMethod) == null) {
      synchronized (EcommerceServiceGrpc.class) {
        if ((getSuspendSubscriptionMethod = EcommerceServiceGrpc.getSuspendSubscriptionMethod) == null) {
          // Stored to the volatile field only after the builder has set type, name, tracing flag
          // and both marshallers.
          EcommerceServiceGrpc.getSuspendSubscriptionMethod = getSuspendSubscriptionMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SuspendSubscription"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSuspendSubscriptionMethod;
  }

  /**
   * Cache for the RenewSubscription descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionResponse> getRenewSubscriptionMethod;

  /**
   * Lazily builds the unary "RenewSubscription" descriptor.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionResponse> getRenewSubscriptionMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionResponse> getRenewSubscriptionMethod;
    // Returns the cached instance without locking once it exists.
    if ((getRenewSubscriptionMethod = EcommerceServiceGrpc.getRenewSubscriptionMethod) == null) {
      synchronized (EcommerceServiceGrpc.class) {
        if ((getRenewSubscriptionMethod = EcommerceServiceGrpc.getRenewSubscriptionMethod) == null) {
          // Second assignment target keeps the local in step with the field so the method's return
          // uses the freshly built value.
          EcommerceServiceGrpc.getRenewSubscriptionMethod = getRenewSubscriptionMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RenewSubscription"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRenewSubscriptionMethod;
  }

  /**
   * Cache for the ChangeSubscription descriptor, the last of the ten per-method caches.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionResponse> getChangeSubscriptionMethod;

  /**
   * Lazily builds the unary "ChangeSubscription" descriptor.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionRequest,
      ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionResponse> getChangeSubscriptionMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionResponse> getChangeSubscriptionMethod;
    // Lock-free fast path.
    if ((getChangeSubscriptionMethod = EcommerceServiceGrpc.getChangeSubscriptionMethod) == null) {
      synchronized (EcommerceServiceGrpc.class) {
        if ((getChangeSubscriptionMethod = EcommerceServiceGrpc.getChangeSubscriptionMethod) == null) {
          // Same builder chain as the other nine descriptors, differing only in the method name
          // string and the message types.
          EcommerceServiceGrpc.getChangeSubscriptionMethod = getChangeSubscriptionMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionRequest, ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ChangeSubscription"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getChangeSubscriptionMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static EcommerceServiceStub newStub(io.grpc.Channel channel) {
    // Anonymous factory handed to gRPC so AbstractStub can construct this stub type; it simply
    // calls the private constructor.
    io.grpc.stub.AbstractStub.StubFactory<EcommerceServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<EcommerceServiceStub>() {
        @java.lang.Override
        public EcommerceServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new EcommerceServiceStub(channel, callOptions);
        }
      };
    // AbstractStub.newStub uses the factory with the channel and default CallOptions; deadlines or
    // other options are added later through the with... methods, which return copies built by the
    // stub's build override.
    return EcommerceServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static EcommerceServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Factory for the blocking stub, used in the same way as the async one.
    io.grpc.stub.AbstractStub.StubFactory<EcommerceServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<EcommerceServiceBlockingStub>() {
        @java.lang.Override
        public EcommerceServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new EcommerceServiceBlockingStub(channel, callOptions);
        }
      };
    // Returns a blocking stub on default CallOptions; each call made through it holds the calling
    // thread until the server answers or the call fails.
    return EcommerceServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static EcommerceServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future stub.
    io.grpc.stub.AbstractStub.StubFactory<EcommerceServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<EcommerceServiceFutureStub>() {
        @java.lang.Override
        public EcommerceServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new EcommerceServiceFutureStub(channel, callOptions);
        }
      };
    // Returns a future stub on default CallOptions; its methods return at once with a
    // ListenableFuture.
    return EcommerceServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side handlers; every method answers UNIMPLEMENTED unless overridden.
   */
  public interface AsyncService {

    /**
     * Each default body reports UNIMPLEMENTED through the observer via
     * asyncUnimplementedUnaryCall, passing its own descriptor so the status names that method; an
     * implementation overrides only the calls it serves and must finish the observer with onNext
     * then onCompleted, or onError.
     */
    default void createCart(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreateCartRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateCartMethod(), responseObserver);
    }

    /**
     * Default for UpdateCart; answers UNIMPLEMENTED unless an implementation overrides it.
     */
    default void updateCart(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.UpdateCartRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateCartMethod(), responseObserver);
    }

    /**
     * Default for the capture call; the descriptor passed is the "CreateCaptureProvider" one.
     */
    default void createCaptureProvider(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateCaptureProviderMethod(), responseObserver);
    }

    /**
     * Default for PlaceOrder.
     */
    default void placeOrder(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPlaceOrderMethod(), responseObserver);
    }

    /**
     * Default for ListOrders.
     */
    default void listOrders(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListOrdersMethod(), responseObserver);
    }

    /**
     * Default for GetOrder.
     */
    default void getOrder(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.GetOrderRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOrderMethod(), responseObserver);
    }

    /**
     * Default for ListSubscriptions; the Empty request carries no data, so overrides rely on call
     * context rather than request fields.
     */
    default void listSubscriptions(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListSubscriptionsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListSubscriptionsMethod(), responseObserver);
    }

    /**
     * Default for SuspendSubscription.
     */
    default void suspendSubscription(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSuspendSubscriptionMethod(), responseObserver);
    }

    /**
     * Default for RenewSubscription.
     */
    default void renewSubscription(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRenewSubscriptionMethod(), responseObserver);
    }

    /**
     * Default for ChangeSubscription.
     */
    default void changeSubscription(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getChangeSubscriptionMethod(), responseObserver);
    }
  }

  /**
   * Base class for server implementations: extending it and overriding AsyncService methods yields
   * an object that a gRPC server builder can register as a BindableService.
   */
  public static abstract class EcommerceServiceImplBase implements io.grpc.BindableService, AsyncService {
    /**
     * Final so subclasses cannot change how their methods are wired; it passes this instance to
     * the static bindService, which maps all ten methods to it.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      return EcommerceServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service EcommerceService.
   */
  public static final class EcommerceServiceStub
      extends io.grpc.stub.AbstractAsyncStub<EcommerceServiceStub> {
    /**
     * Private so instances come only from newStub or from build.
     */
    private EcommerceServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub when options change, for example withDeadlineAfter, so every copy
     * keeps the same channel type and method set.
     */
    @java.lang.Override
    public EcommerceServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EcommerceServiceStub(channel, callOptions);
    }

    /**
     * Starts a new ClientCall for each invocation using the stub's current CallOptions; the result
     * or error arrives later on responseObserver, and the method returns before the server
     * answers.
     */
    public void createCart(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreateCartRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateCartMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async UpdateCart; the Cart reply is delivered to the observer.
     */
    public void updateCart(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.UpdateCartRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateCartMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async capture call over the "CreateCaptureProvider" descriptor.
     */
    public void createCaptureProvider(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateCaptureProviderMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async PlaceOrder.
     */
    public void placeOrder(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPlaceOrderMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async ListOrders.
     */
    public void listOrders(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListOrdersMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async GetOrder.
     */
    public void getOrder(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.GetOrderRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOrderMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async ListSubscriptions with an Empty request.
     */
    public void listSubscriptions(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListSubscriptionsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListSubscriptionsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async SuspendSubscription.
     */
    public void suspendSubscription(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSuspendSubscriptionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async RenewSubscription.
     */
    public void renewSubscription(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRenewSubscriptionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Async ChangeSubscription.
     */
    public void changeSubscription(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getChangeSubscriptionMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service EcommerceService.
   */
  public static final class EcommerceServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<EcommerceServiceBlockingStub> {
    /**
     * Private; instances come from newBlockingStub or build.
     */
    private EcommerceServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a copy with new options, used by the with... methods inherited from AbstractStub.
     */
    @java.lang.Override
    public EcommerceServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EcommerceServiceBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall waits for the single response and returns it; a non-OK status is thrown as
     * a StatusRuntimeException instead of being returned.
     */
    public ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart createCart(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreateCartRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateCartMethod(), getCallOptions(), request);
    }

    /**
     * Blocking UpdateCart returning the server's Cart.
     */
    public ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart updateCart(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.UpdateCartRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateCartMethod(), getCallOptions(), request);
    }

    /**
     * Blocking capture call returning CreatePaymentCaptureResponse.
     */
    public ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureResponse createCaptureProvider(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateCaptureProviderMethod(), getCallOptions(), request);
    }

    /**
     * Blocking PlaceOrder.
     */
    public ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderResponse placeOrder(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPlaceOrderMethod(), getCallOptions(), request);
    }

    /**
     * Blocking ListOrders.
     */
    public ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersResponse listOrders(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListOrdersMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetOrder returning a single Order.
     */
    public ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order getOrder(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.GetOrderRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOrderMethod(), getCallOptions(), request);
    }

    /**
     * Blocking ListSubscriptions; pass an Empty instance as the request.
     */
    public ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListSubscriptionsResponse listSubscriptions(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListSubscriptionsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking SuspendSubscription.
     */
    public ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionResponse suspendSubscription(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSuspendSubscriptionMethod(), getCallOptions(), request);
    }

    /**
     * Blocking RenewSubscription.
     */
    public ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionResponse renewSubscription(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRenewSubscriptionMethod(), getCallOptions(), request);
    }

    /**
     * Blocking ChangeSubscription.
     */
    public ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionResponse changeSubscription(ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getChangeSubscriptionMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service EcommerceService.
   */
  public static final class EcommerceServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<EcommerceServiceFutureStub> {
    /**
     * Private; instances come from newFutureStub or build.
     */
    private EcommerceServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Copy-with-options hook for the future stub.
     */
    @java.lang.Override
    public EcommerceServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new EcommerceServiceFutureStub(channel, callOptions);
    }

    /**
     * futureUnaryCall starts the call and returns a ListenableFuture that completes with the
     * response or fails with the call's error status; cancelling the future cancels the call.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart> createCart(
        ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreateCartRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateCartMethod(), getCallOptions()), request);
    }

    /**
     * Future-style UpdateCart.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart> updateCart(
        ugm.sdk.pnp.ecommerce.v1.EcommerceProto.UpdateCartRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateCartMethod(), getCallOptions()), request);
    }

    /**
     * Future-style capture call.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureResponse> createCaptureProvider(
        ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateCaptureProviderMethod(), getCallOptions()), request);
    }

    /**
     * Future-style PlaceOrder.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderResponse> placeOrder(
        ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPlaceOrderMethod(), getCallOptions()), request);
    }

    /**
     * Future-style ListOrders.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersResponse> listOrders(
        ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListOrdersMethod(), getCallOptions()), request);
    }

    /**
     * Future-style GetOrder.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order> getOrder(
        ugm.sdk.pnp.ecommerce.v1.EcommerceProto.GetOrderRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOrderMethod(), getCallOptions()), request);
    }

    /**
     * Future-style ListSubscriptions with an Empty request.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListSubscriptionsResponse> listSubscriptions(
        com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListSubscriptionsMethod(), getCallOptions()), request);
    }

    /**
     * Future-style SuspendSubscription.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionResponse> suspendSubscription(
        ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSuspendSubscriptionMethod(), getCallOptions()), request);
    }

    /**
     * Future-style RenewSubscription.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionResponse> renewSubscription(
        ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRenewSubscriptionMethod(), getCallOptions()), request);
    }

    /**
     * Future-style ChangeSubscription.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionResponse> changeSubscription(
        ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getChangeSubscriptionMethod(), getCallOptions()), request);
    }
  }

  /**
   * Method ids link bindService to the switch in MethodHandlers.invoke; each value must be unique
   * and have a matching case, or dispatch ends in an AssertionError.
   */
  private static final int METHODID_CREATE_CART = 0;
  private static final int METHODID_UPDATE_CART = 1;
  private static final int METHODID_CREATE_CAPTURE_PROVIDER = 2;
  private static final int METHODID_PLACE_ORDER = 3;
  private static final int METHODID_LIST_ORDERS = 4;
  private static final int METHODID_GET_ORDER = 5;
  private static final int METHODID_LIST_SUBSCRIPTIONS = 6;
  private static final int METHODID_SUSPEND_SUBSCRIPTION = 7;
  private static final int METHODID_RENEW_SUBSCRIPTION = 8;
  private static final int METHODID_CHANGE_SUBSCRIPTION = 9;

  /**
   * One adapter type for all call shapes: bindService creates one instance per method with a fixed
   * id, and gRPC calls the invoke overload that matches the handler type it was wrapped in.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Implementation that receives every dispatched call; shared by all ten handlers made in a
     * single bindService call.
     */
    public final AsyncService serviceImpl;
    /**
     * Chooses the branch in invoke; fixed at construction.
     */
    public final int methodId;

    /**
     * Stores the implementation and id without checking either; a bad id fails only when a call
     * arrives.
     */
    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary and server-streaming entry point. The unchecked casts are sound only because each
     * handler is registered under the descriptor whose request and response types match its id, so
     * for id 0 the request is always a CreateCartRequest.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Switches on the id fixed at construction, so every request to a given handler goes to the
      // same AsyncService method.
      switch (methodId) {
        case METHODID_CREATE_CART:
          serviceImpl.createCart((ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreateCartRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart>) responseObserver);
          break;
        case METHODID_UPDATE_CART:
          serviceImpl.updateCart((ugm.sdk.pnp.ecommerce.v1.EcommerceProto.UpdateCartRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Cart>) responseObserver);
          break;
        case METHODID_CREATE_CAPTURE_PROVIDER:
          serviceImpl.createCaptureProvider((ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.CreatePaymentCaptureResponse>) responseObserver);
          break;
        case METHODID_PLACE_ORDER:
          serviceImpl.placeOrder((ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.PlaceOrderResponse>) responseObserver);
          break;
        case METHODID_LIST_ORDERS:
          serviceImpl.listOrders((ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListOrdersResponse>) responseObserver);
          break;
        case METHODID_GET_ORDER:
          serviceImpl.getOrder((ugm.sdk.pnp.ecommerce.v1.EcommerceProto.GetOrderRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.Order>) responseObserver);
          break;
        case METHODID_LIST_SUBSCRIPTIONS:
          serviceImpl.listSubscriptions((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ListSubscriptionsResponse>) responseObserver);
          break;
        case METHODID_SUSPEND_SUBSCRIPTION:
          serviceImpl.suspendSubscription((ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.SuspendSubscriptionResponse>) responseObserver);
          break;
        case METHODID_RENEW_SUBSCRIPTION:
          serviceImpl.renewSubscription((ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.RenewSubscriptionResponse>) responseObserver);
          break;
        case METHODID_CHANGE_SUBSCRIPTION:
          serviceImpl.changeSubscription((ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.ecommerce.v1.EcommerceProto.ChangeSubscriptionResponse>) responseObserver);
          break;
        default:
          // Reached only for an id with no case, which bindService never creates; an
          // AssertionError signals a wiring mistake rather than a client error.
          throw new AssertionError();
      }
    }

    /**
     * Client- and bidi-streaming entry point; with no streaming methods in this service, it has no
     * cases.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Every id falls to the default and throws, but bindService wraps every handler with
      // asyncUnaryCall, so gRPC never calls this overload for them.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition: each of the ten descriptors is paired with a unary handler for
   * its id. The definition is created from getServiceDescriptor, so the set of methods added here
   * must match that descriptor's list; a mismatch is rejected when build() runs.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Each addMethod creates its own MethodHandlers, all pointing at the same service object.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(getCreateCartMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_CREATE_CART)))
        .addMethod(getUpdateCartMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_UPDATE_CART)))
        .addMethod(getCreateCaptureProviderMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_CREATE_CAPTURE_PROVIDER)))
        .addMethod(getPlaceOrderMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_PLACE_ORDER)))
        .addMethod(getListOrdersMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_LIST_ORDERS)))
        .addMethod(getGetOrderMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_GET_ORDER)))
        .addMethod(getListSubscriptionsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_LIST_SUBSCRIPTIONS)))
        .addMethod(getSuspendSubscriptionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_SUSPEND_SUBSCRIPTION)))
        .addMethod(getRenewSubscriptionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_RENEW_SUBSCRIPTION)))
        .addMethod(getChangeSubscriptionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<>(service, METHODID_CHANGE_SUBSCRIPTION)))
        .build();
  }

  /**
   * Lazily created service descriptor, guarded by the same class lock as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the descriptor listing all ten methods under SERVICE_NAME, built once with the same
   * check-lock-recheck pattern as the method getters.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Single read of the volatile field, so the null check and the return use the same value.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    // Lock-free path once the descriptor is cached.
    if (result == null) {
      // Reentrant lock: the getter calls inside the builder take the same class monitor, which is
      // allowed because the thread already holds it.
      synchronized (EcommerceServiceGrpc.class) {
        // Re-read under the lock in case another thread finished the build while this one waited.
        result = serviceDescriptor;
        if (result == null) {
          // Each addMethod call reuses the cached method descriptor, building it first if needed,
          // so server and clients share the very same instances.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getCreateCartMethod())
              .addMethod(getUpdateCartMethod())
              .addMethod(getCreateCaptureProviderMethod())
              .addMethod(getPlaceOrderMethod())
              .addMethod(getListOrdersMethod())
              .addMethod(getGetOrderMethod())
              .addMethod(getListSubscriptionsMethod())
              .addMethod(getSuspendSubscriptionMethod())
              .addMethod(getRenewSubscriptionMethod())
              .addMethod(getChangeSubscriptionMethod())
              .build();
        }
      }
    }
    // Never null: either the cached descriptor or the one just built.
    return result;
  }
}
