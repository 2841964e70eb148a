/*
 * Defines the client and server wiring for the gRPC service pnp.perso_item.v1.PersoItemService,
 * whose fourteen calls are all unary. Each call's MethodDescriptor is built lazily on first use
 * and cached in a volatile static field. The three client stubs, the AsyncService defaults,
 * bindService and getServiceDescriptor all fetch descriptors through the same getters, so each
 * call has one shared instance. On the server side, bindService pairs every descriptor with a
 * MethodHandlers object whose integer id routes the decoded request to the matching AsyncService
 * method. Clients choose an async, blocking or future stub created over a Channel.
 */
package ugm.sdk.pnp.perso_item.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Static-only holder for the descriptors, the stub factories, the nested stub and service types,
 * and the dispatch table. Its descriptor fields and serviceDescriptor form process-wide state.
 * That state is filled on first use under this class's monitor and is never cleared afterwards.
 */
public final class PersoItemServiceGrpc {

  /**
   * Private, so the class acts only as a namespace; all access goes through its static members and
   * nested types.
   */
  private PersoItemServiceGrpc() {}

  /**
   * Service name sent on the wire. Each full method name below is this name, a slash, and the call
   * name, and getServiceDescriptor names the descriptor with it. Client and server must agree on
   * it exactly, so renaming it breaks calls to servers still registered under the old name.
   */
  public static final String SERVICE_NAME = "pnp.perso_item.v1.PersoItemService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsResponse> getListPersoItemsMethod;

  /**
   * Returns the ListPersoItems descriptor and builds it on the first call only. Its full method
   * name comes out as pnp.perso_item.v1.PersoItemService/ListPersoItems. Its request marshaller
   * encodes ListPersoItemsRequest and its response marshaller parses ListPersoItemsResponse, each
   * using the protobuf-lite parser of that type's default instance.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsResponse> getListPersoItemsMethod() {
    // Local copy, so each check reads the volatile field once and the method returns the exact
    // value it tested rather than a second read.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsResponse> getListPersoItemsMethod;
    // Fast path: once the descriptor is published, every caller returns here without locking.
    if ((getListPersoItemsMethod = PersoItemServiceGrpc.getListPersoItemsMethod) == null) {
      // All descriptor getters and getServiceDescriptor lock the same class object, so first-time
      // construction is serialised across all of them. The monitor is reentrant, which lets
      // getServiceDescriptor call these getters while it already holds it.
      synchronized (PersoItemServiceGrpc.class) {
        // Second check under the lock. Another thread may have built and published the descriptor
        // between the unlocked check and acquiring the monitor; without this check two different
        // instances could be handed out.
        if ((getListPersoItemsMethod = PersoItemServiceGrpc.getListPersoItemsMethod) == null) {
          // Writes the field and the local in one chained assignment. Because the field is
          // volatile, a thread that later reads it as non-null also sees the builder's completed
          // state. UNARY declares one request and one response per call, and
          // setSampledToLocalTracing(true) flags the call for gRPC's local trace sampling.
          PersoItemServiceGrpc.getListPersoItemsMethod = getListPersoItemsMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ListPersoItems"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Non-null on every path: either the fast path found a published value, or the locked block
    // set one.
    return getListPersoItemsMethod;
  }

  /**
   * Cache for the GetPersoItem descriptor; null until getGetPersoItemMethod first runs, then
   * unchanged.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoItemRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> getGetPersoItemMethod;

  /**
   * Uses the same double-checked lazy build as the ListPersoItems getter. Here the response is the
   * bare PersoItem message, a type that CreatePersoItem, UpdatePersoData and CreateReaction also
   * return. Servers route these calls by full method name, here
   * pnp.perso_item.v1.PersoItemService/GetPersoItem, not by message type.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoItemRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> getGetPersoItemMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoItemRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> getGetPersoItemMethod;
    if ((getGetPersoItemMethod = PersoItemServiceGrpc.getGetPersoItemMethod) == null) {
      synchronized (PersoItemServiceGrpc.class) {
        if ((getGetPersoItemMethod = PersoItemServiceGrpc.getGetPersoItemMethod) == null) {
          // Compared with the ListPersoItems builder, only the call name and the request and
          // response types differ; the method type, the tracing flag and the marshaller style are
          // identical.
          PersoItemServiceGrpc.getGetPersoItemMethod = getGetPersoItemMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoItemRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetPersoItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoItemRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetPersoItemMethod;
  }

  /**
   * Cache for the GetPersoData descriptor, written once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataResponse> getGetPersoDataMethod;

  /**
   * Lazily builds the GetPersoData descriptor, full name
   * pnp.perso_item.v1.PersoItemService/GetPersoData, pairing a GetPersoDataRequest marshaller with
   * a GetPersoDataResponse marshaller.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataResponse> getGetPersoDataMethod() {
    // Snapshot of the cache field; both checks and the return use this value.
    io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataResponse> getGetPersoDataMethod;
    if ((getGetPersoDataMethod = PersoItemServiceGrpc.getGetPersoDataMethod) == null) {
      // Only threads that saw null before publication ever contend here; after that the fast path
      // bypasses the lock entirely.
      synchronized (PersoItemServiceGrpc.class) {
        if ((getGetPersoDataMethod = PersoItemServiceGrpc.getGetPersoDataMethod) == null) {
          PersoItemServiceGrpc.getGetPersoDataMethod = getGetPersoDataMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetPersoData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the snapshot or the freshly built descriptor, and every later call gets this same
    // instance.
    return getGetPersoDataMethod;
  }

  /**
   * Cache for the CreatePersoItem descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreatePersoItemRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> getCreatePersoItemMethod;

  /**
   * Lazily builds the CreatePersoItem descriptor. The reply is decoded as a PersoItem, the same
   * message type GetPersoItem returns, so client code can handle both results alike.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreatePersoItemRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> getCreatePersoItemMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreatePersoItemRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> getCreatePersoItemMethod;
    if ((getCreatePersoItemMethod = PersoItemServiceGrpc.getCreatePersoItemMethod) == null) {
      synchronized (PersoItemServiceGrpc.class) {
        if ((getCreatePersoItemMethod = PersoItemServiceGrpc.getCreatePersoItemMethod) == null) {
          PersoItemServiceGrpc.getCreatePersoItemMethod = getCreatePersoItemMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreatePersoItemRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CreatePersoItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreatePersoItemRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreatePersoItemMethod;
  }

  /**
   * Cache for the UpdatePersoData descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.UpdatePersoDataRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> getUpdatePersoDataMethod;

  /**
   * Lazily builds the UpdatePersoData descriptor, mapping UpdatePersoDataRequest to a PersoItem
   * reply under the full name pnp.perso_item.v1.PersoItemService/UpdatePersoData.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.UpdatePersoDataRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> getUpdatePersoDataMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.UpdatePersoDataRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> getUpdatePersoDataMethod;
    if ((getUpdatePersoDataMethod = PersoItemServiceGrpc.getUpdatePersoDataMethod) == null) {
      synchronized (PersoItemServiceGrpc.class) {
        if ((getUpdatePersoDataMethod = PersoItemServiceGrpc.getUpdatePersoDataMethod) == null) {
          // The response side names PersoItem.getDefaultInstance, so PersoItem's parser decodes
          // the reply. Changing this call's response type means changing both the generic argument
          // and this default instance together, or decoding produces the wrong message.
          PersoItemServiceGrpc.getUpdatePersoDataMethod = getUpdatePersoDataMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.perso_item.v1.PersoItemProto.UpdatePersoDataRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdatePersoData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.UpdatePersoDataRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdatePersoDataMethod;
  }

  /**
   * Cache for the DeletePersoItem descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.DeletePersoItemRequest,
      com.google.protobuf.Empty> getDeletePersoItemMethod;

  /**
   * Lazily builds the DeletePersoItem descriptor. The response marshaller targets
   * com.google.protobuf.Empty, a message with no fields, so a successful call yields only an OK
   * status and an empty message.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.DeletePersoItemRequest,
      com.google.protobuf.Empty> getDeletePersoItemMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.DeletePersoItemRequest, com.google.protobuf.Empty> getDeletePersoItemMethod;
    if ((getDeletePersoItemMethod = PersoItemServiceGrpc.getDeletePersoItemMethod) == null) {
      synchronized (PersoItemServiceGrpc.class) {
        if ((getDeletePersoItemMethod = PersoItemServiceGrpc.getDeletePersoItemMethod) == null) {
          // Empty.getDefaultInstance supplies the parser for the field-less reply, just as in the
          // IncrementView and SendEmail builders.
          PersoItemServiceGrpc.getDeletePersoItemMethod = getDeletePersoItemMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.perso_item.v1.PersoItemProto.DeletePersoItemRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DeletePersoItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.DeletePersoItemRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDeletePersoItemMethod;
  }

  /**
   * Cache for the IncrementView descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.IncrementViewRequest,
      com.google.protobuf.Empty> getIncrementViewMethod;

  /**
   * Lazily builds the IncrementView descriptor. Like DeletePersoItem and SendEmail, it answers
   * with Empty, so the status alone signals success.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.IncrementViewRequest,
      com.google.protobuf.Empty> getIncrementViewMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.IncrementViewRequest, com.google.protobuf.Empty> getIncrementViewMethod;
    if ((getIncrementViewMethod = PersoItemServiceGrpc.getIncrementViewMethod) == null) {
      synchronized (PersoItemServiceGrpc.class) {
        if ((getIncrementViewMethod = PersoItemServiceGrpc.getIncrementViewMethod) == null) {
          PersoItemServiceGrpc.getIncrementViewMethod = getIncrementViewMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.perso_item.v1.PersoItemProto.IncrementViewRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "IncrementView"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.IncrementViewRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getIncrementViewMethod;
  }

  /**
   * Cache for the ToggleKidSection descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionResponse> getToggleKidSectionMethod;

  /**
   * Lazily builds the ToggleKidSection descriptor, full name
   * pnp.perso_item.v1.PersoItemService/ToggleKidSection, with a request type and a response type
   * used by no other call here.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionResponse> getToggleKidSectionMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionResponse> getToggleKidSectionMethod;
    if ((getToggleKidSectionMethod = PersoItemServiceGrpc.getToggleKidSectionMethod) == null) {
      synchronized (PersoItemServiceGrpc.class) {
        if ((getToggleKidSectionMethod = PersoItemServiceGrpc.getToggleKidSectionMethod) == null) {
          PersoItemServiceGrpc.getToggleKidSectionMethod = getToggleKidSectionMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ToggleKidSection"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getToggleKidSectionMethod;
  }

  /**
   * Cache for the FlattenPersoItem descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemResponse> getFlattenPersoItemMethod;

  /**
   * Lazily builds the FlattenPersoItem descriptor, pairing FlattenPersoItemRequest with
   * FlattenPersoItemResponse under the full name
   * pnp.perso_item.v1.PersoItemService/FlattenPersoItem.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemResponse> getFlattenPersoItemMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemResponse> getFlattenPersoItemMethod;
    if ((getFlattenPersoItemMethod = PersoItemServiceGrpc.getFlattenPersoItemMethod) == null) {
      synchronized (PersoItemServiceGrpc.class) {
        if ((getFlattenPersoItemMethod = PersoItemServiceGrpc.getFlattenPersoItemMethod) == null) {
          PersoItemServiceGrpc.getFlattenPersoItemMethod = getFlattenPersoItemMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "FlattenPersoItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFlattenPersoItemMethod;
  }

  /**
   * Cache for the CreateReaction descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreateReactionRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> getCreateReactionMethod;

  /**
   * Lazily builds the CreateReaction descriptor. Its reply is decoded as a whole PersoItem rather
   * than as a message specific to reactions.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreateReactionRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> getCreateReactionMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreateReactionRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> getCreateReactionMethod;
    if ((getCreateReactionMethod = PersoItemServiceGrpc.getCreateReactionMethod) == null) {
      synchronized (PersoItemServiceGrpc.class) {
        if ((getCreateReactionMethod = PersoItemServiceGrpc.getCreateReactionMethod) == null) {
          PersoItemServiceGrpc.getCreateReactionMethod = getCreateReactionMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreateReactionRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CreateReaction"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreateReactionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateReactionMethod;
  }

  /**
   * Cache for the GetEmailTemplates descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesResponse> getGetEmailTemplatesMethod;

  /**
   * Lazily builds the GetEmailTemplates descriptor, full name
   * pnp.perso_item.v1.PersoItemService/GetEmailTemplates, going from GetEmailTemplatesRequest to
   * GetEmailTemplatesResponse.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesResponse> getGetEmailTemplatesMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesResponse> getGetEmailTemplatesMethod;
    if ((getGetEmailTemplatesMethod = PersoItemServiceGrpc.getGetEmailTemplatesMethod) == null) {
      synchronized (PersoItemServiceGrpc.class) {
        if ((getGetEmailTemplatesMethod = PersoItemServiceGrpc.getGetEmailTemplatesMethod) == null) {
          PersoItemServiceGrpc.getGetEmailTemplatesMethod = getGetEmailTemplatesMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetEmailTemplates"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetEmailTemplatesMethod;
  }

  /**
   * Cache for the SendEmail descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SendEmailRequest,
      com.google.protobuf.Empty> getSendEmailMethod;

  /**
   * Lazily builds the SendEmail descriptor. Its response is Empty, so a client learns of success
   * or failure only from the call status.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SendEmailRequest,
      com.google.protobuf.Empty> getSendEmailMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SendEmailRequest, com.google.protobuf.Empty> getSendEmailMethod;
    if ((getSendEmailMethod = PersoItemServiceGrpc.getSendEmailMethod) == null) {
      synchronized (PersoItemServiceGrpc.class) {
        if ((getSendEmailMethod = PersoItemServiceGrpc.getSendEmailMethod) == null) {
          PersoItemServiceGrpc.getSendEmailMethod = getSendEmailMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SendEmailRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SendEmail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.SendEmailRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSendEmailMethod;
  }

  /**
   * Cache for the GetSharedItem descriptor. It stays separate from the FlattenSharedItem cache
   * even though both describe the same message types.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse> getGetSharedItemMethod;

  /**
   * Lazily builds the GetSharedItem descriptor, from SharedItemRequest to SharedItemResponse.
   * FlattenSharedItem uses the same two types, so only the full names
   * pnp.perso_item.v1.PersoItemService/GetSharedItem and
   * pnp.perso_item.v1.PersoItemService/FlattenSharedItem tell the two calls apart on the wire.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse> getGetSharedItemMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse> getGetSharedItemMethod;
    if ((getGetSharedItemMethod = PersoItemServiceGrpc.getGetSharedItemMethod) == null) {
      synchronized (PersoItemServiceGrpc.class) {
        if ((getGetSharedItemMethod = PersoItemServiceGrpc.getGetSharedItemMethod) == null) {
          PersoItemServiceGrpc.getGetSharedItemMethod = getGetSharedItemMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetSharedItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetSharedItemMethod;
  }

  /**
   * Cache for the FlattenSharedItem descriptor, a distinct object from the GetSharedItem
   * descriptor despite identical message types.
   */
  private static volatile io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse> getFlattenSharedItemMethod;

  /**
   * Lazily builds the FlattenSharedItem descriptor, which shares its request and response types
   * with GetSharedItem. Swapping the two getters in any caller would still compile, yet it would
   * send requests to the other server method.
   */
  public static io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest,
      ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse> getFlattenSharedItemMethod() {
    io.grpc.MethodDescriptor<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse> getFlattenSharedItemMethod;
    if ((getFlattenSharedItemMethod = PersoItemServiceGrpc.getFlattenSharedItemMethod) == null) {
      synchronized (PersoItemServiceGrpc.class) {
        if ((getFlattenSharedItemMethod = PersoItemServiceGrpc.getFlattenSharedItemMethod) == null) {
          // The call name string is the only builder input that differs from the one in
          // getGetSharedItemMethod.
          PersoItemServiceGrpc.getFlattenSharedItemMethod = getFlattenSharedItemMethod =
              io.grpc.MethodDescriptor.<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest, ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "FlattenSharedItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFlattenSharedItemMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PersoItemServiceStub newStub(io.grpc.Channel channel) {
    // Factory the library uses to create the stub. AbstractStub.newStub invokes it with this
    // channel and default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<PersoItemServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PersoItemServiceStub>() {
        @java.lang.Override
        public PersoItemServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // The stub constructor is private; this anonymous class can reach it because both are
          // nested in PersoItemServiceGrpc.
          return new PersoItemServiceStub(channel, callOptions);
        }
      };
    // Returns a stub with default call options. Deadlines, credentials and similar options are
    // added later through the stub's with methods, each of which yields a new stub via build.
    return PersoItemServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static PersoItemServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, producing the blocking variant.
    io.grpc.stub.AbstractStub.StubFactory<PersoItemServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PersoItemServiceBlockingStub>() {
        @java.lang.Override
        public PersoItemServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PersoItemServiceBlockingStub(channel, callOptions);
        }
      };
    // Call options start at their defaults. Unless a deadline is added later, a blocking call has
    // no time limit on waiting for its reply.
    return PersoItemServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static PersoItemServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern again, producing the variant that returns futures.
    io.grpc.stub.AbstractStub.StubFactory<PersoItemServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PersoItemServiceFutureStub>() {
        @java.lang.Override
        public PersoItemServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PersoItemServiceFutureStub(channel, callOptions);
        }
      };
    // Returns a future stub with default call options. Each later with call derives a new stub and
    // leaves this one unchanged.
    return PersoItemServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract with one method per call; each receives the decoded request and a
   * StreamObserver for the single reply. Every default answers with UNIMPLEMENTED status through
   * asyncUnimplementedUnaryCall. An implementation can therefore override only the calls it
   * serves, and the rest fail on the client with that status.
   */
  public interface AsyncService {

    /**
     * Override this to serve ListPersoItems: send one ListPersoItemsResponse through onNext and
     * then call onCompleted, or call onError with a status. If it is not overridden, the client
     * receives UNIMPLEMENTED.
     */
    default void listPersoItems(ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListPersoItemsMethod(), responseObserver);
    }

    /**
     * Default for GetPersoItem. An override should emit exactly one PersoItem, because the
     * descriptor is unary.
     */
    default void getPersoItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoItemRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPersoItemMethod(), responseObserver);
    }

    /**
     * Default for GetPersoData. The request is ignored, and the call fails with UNIMPLEMENTED
     * until this method is overridden.
     */
    default void getPersoData(ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPersoDataMethod(), responseObserver);
    }

    /**
     * Default for CreatePersoItem. An override replies with the created PersoItem as a single
     * onNext followed by onCompleted.
     */
    default void createPersoItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreatePersoItemRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreatePersoItemMethod(), responseObserver);
    }

    /**
     * Default for UpdatePersoData. An override answers with a PersoItem, the same reply type as
     * createPersoItem and getPersoItem.
     */
    default void updatePersoData(ugm.sdk.pnp.perso_item.v1.PersoItemProto.UpdatePersoDataRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdatePersoDataMethod(), responseObserver);
    }

    /**
     * Default for DeletePersoItem. An override must still send one Empty message before
     * completing, because a unary client expects exactly one response.
     */
    default void deletePersoItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.DeletePersoItemRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeletePersoItemMethod(), responseObserver);
    }

    /**
     * Default for IncrementView. As with the other Empty replies, an override sends an Empty
     * instance before onCompleted.
     */
    default void incrementView(ugm.sdk.pnp.perso_item.v1.PersoItemProto.IncrementViewRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getIncrementViewMethod(), responseObserver);
    }

    /**
     * Default for ToggleKidSection, reached through method id 7 in MethodHandlers.
     */
    default void toggleKidSection(ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getToggleKidSectionMethod(), responseObserver);
    }

    /**
     * Default for FlattenPersoItem. Its reply type is FlattenPersoItemResponse, not PersoItem.
     */
    default void flattenPersoItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFlattenPersoItemMethod(), responseObserver);
    }

    /**
     * Default for CreateReaction. An override answers with a full PersoItem.
     */
    default void createReaction(ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreateReactionRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateReactionMethod(), responseObserver);
    }

    /**
     * Default for GetEmailTemplates, reached through method id 10.
     */
    default void getEmailTemplates(ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetEmailTemplatesMethod(), responseObserver);
    }

    /**
     * Default for SendEmail. The Empty reply carries nothing, so any failure must be reported
     * through onError with a status.
     */
    default void sendEmail(ugm.sdk.pnp.perso_item.v1.PersoItemProto.SendEmailRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendEmailMethod(), responseObserver);
    }

    /**
     * Default for GetSharedItem. It takes the same request type as flattenSharedItem but is
     * reached through a different method id.
     */
    default void getSharedItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSharedItemMethod(), responseObserver);
    }

    /**
     * Default for FlattenSharedItem, dispatched from METHODID_FLATTEN_SHARED_ITEM.
     */
    default void flattenSharedItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFlattenSharedItemMethod(), responseObserver);
    }
  }

  /**
   * Base for server implementations: subclass it, override the AsyncService methods to serve, and
   * register the instance with a server. The server obtains the routing table through bindService.
   */
  public static abstract class PersoItemServiceImplBase implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so every subclass binds through the static bindService below and its descriptors and
     * method ids stay consistent.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      return PersoItemServiceGrpc.bindService(this);
    }
  }

  /**
   * Callback-style client: each call returns immediately and reports its single response or its
   * failure to the StreamObserver passed in.
   */
  public static final class PersoItemServiceStub
      extends io.grpc.stub.AbstractAsyncStub<PersoItemServiceStub> {
    /**
     * Private; instances come only from newStub's factory or from build.
     */
    private PersoItemServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with methods call this to copy the stub under changed CallOptions. Returning
     * the concrete type keeps the derived stub's call methods available.
     */
    @java.lang.Override
    public PersoItemServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PersoItemServiceStub(channel, callOptions);
    }

    /**
     * newCall creates a fresh ClientCall for each invocation from this stub's channel and options.
     * asyncUnaryCall sends the single request and half-closes the stream. Later it calls onNext
     * and then onCompleted, or onError on a non-OK status.
     */
    public void listPersoItems(ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListPersoItemsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for GetPersoItem; the observer receives one PersoItem.
     */
    public void getPersoItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoItemRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPersoItemMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern, using the GetPersoData descriptor and delivering a GetPersoDataResponse.
     */
    public void getPersoData(ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPersoDataMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for CreatePersoItem. The options in force when this stub was derived, such as a
     * deadline, apply to this call.
     */
    public void createPersoItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreatePersoItemRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreatePersoItemMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for UpdatePersoData; a PersoItem arrives at the observer.
     */
    public void updatePersoData(ugm.sdk.pnp.perso_item.v1.PersoItemProto.UpdatePersoDataRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdatePersoDataMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for DeletePersoItem; on success the observer gets one Empty before onCompleted.
     */
    public void deletePersoItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.DeletePersoItemRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeletePersoItemMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for IncrementView, with an Empty reply.
     */
    public void incrementView(ugm.sdk.pnp.perso_item.v1.PersoItemProto.IncrementViewRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getIncrementViewMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for ToggleKidSection, delivering a ToggleKidSectionResponse.
     */
    public void toggleKidSection(ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getToggleKidSectionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for FlattenPersoItem.
     */
    public void flattenPersoItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFlattenPersoItemMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for CreateReaction; the observer receives the PersoItem the server returns.
     */
    public void createReaction(ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreateReactionRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateReactionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for GetEmailTemplates.
     */
    public void getEmailTemplates(ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetEmailTemplatesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same pattern for SendEmail; only the status and an Empty reach the observer.
     */
    public void sendEmail(ugm.sdk.pnp.perso_item.v1.PersoItemProto.SendEmailRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendEmailMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Uses the GetSharedItem descriptor. flattenSharedItem sends an identical request type to a
     * different method.
     */
    public void getSharedItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSharedItemMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Uses the FlattenSharedItem descriptor, which is its only difference from getSharedItem.
     */
    public void flattenSharedItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest request,
        io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFlattenSharedItemMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Synchronous client: each method holds the calling thread until the reply arrives and then
   * returns it. A non-OK status is thrown as StatusRuntimeException instead of being returned.
   */
  public static final class PersoItemServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<PersoItemServiceBlockingStub> {
    /**
     * Private; created only by newBlockingStub's factory and by build.
     */
    private PersoItemServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub's with methods produce a blocking stub with changed options, such as a
     * deadline.
     */
    @java.lang.Override
    public PersoItemServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PersoItemServiceBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall opens the call on getChannel with getCallOptions, sends the request, and
     * waits for the single ListPersoItemsResponse, which it returns directly.
     */
    public ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsResponse listPersoItems(ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListPersoItemsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetPersoItem; returns the PersoItem or throws on a non-OK status.
     */
    public ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem getPersoItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoItemRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetPersoItemMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetPersoData, returning a GetPersoDataResponse.
     */
    public ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataResponse getPersoData(ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetPersoDataMethod(), getCallOptions(), request);
    }

    /**
     * Blocking CreatePersoItem; the returned PersoItem is whatever the server sent back.
     */
    public ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem createPersoItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreatePersoItemRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreatePersoItemMethod(), getCallOptions(), request);
    }

    /**
     * Blocking UpdatePersoData, also returning a PersoItem.
     */
    public ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem updatePersoData(ugm.sdk.pnp.perso_item.v1.PersoItemProto.UpdatePersoDataRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdatePersoDataMethod(), getCallOptions(), request);
    }

    /**
     * Returns the Empty reply. The value has no fields, so a normal return is itself the sign of
     * success.
     */
    public com.google.protobuf.Empty deletePersoItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.DeletePersoItemRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeletePersoItemMethod(), getCallOptions(), request);
    }

    /**
     * Blocking IncrementView; as with deletePersoItem, only a normal return signals success.
     */
    public com.google.protobuf.Empty incrementView(ugm.sdk.pnp.perso_item.v1.PersoItemProto.IncrementViewRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getIncrementViewMethod(), getCallOptions(), request);
    }

    /**
     * Blocking ToggleKidSection, returning a ToggleKidSectionResponse.
     */
    public ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionResponse toggleKidSection(ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getToggleKidSectionMethod(), getCallOptions(), request);
    }

    /**
     * Blocking FlattenPersoItem, returning a FlattenPersoItemResponse.
     */
    public ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemResponse flattenPersoItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFlattenPersoItemMethod(), getCallOptions(), request);
    }

    /**
     * Blocking CreateReaction, returning a PersoItem.
     */
    public ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem createReaction(ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreateReactionRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateReactionMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetEmailTemplates, returning a GetEmailTemplatesResponse.
     */
    public ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesResponse getEmailTemplates(ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetEmailTemplatesMethod(), getCallOptions(), request);
    }

    /**
     * Blocking SendEmail; returns Empty on success and throws StatusRuntimeException otherwise.
     */
    public com.google.protobuf.Empty sendEmail(ugm.sdk.pnp.perso_item.v1.PersoItemProto.SendEmailRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendEmailMethod(), getCallOptions(), request);
    }

    /**
     * Blocking GetSharedItem. flattenSharedItem below has the same parameter and return types and
     * differs only in the descriptor it uses.
     */
    public ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse getSharedItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetSharedItemMethod(), getCallOptions(), request);
    }

    /**
     * Blocking FlattenSharedItem, routed by the FlattenSharedItem descriptor.
     */
    public ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse flattenSharedItem(ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFlattenSharedItemMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-style client: each method starts the call and returns a Guava ListenableFuture at once.
   * The future completes with the response or fails with a StatusRuntimeException, and cancelling
   * it cancels the call.
   */
  public static final class PersoItemServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<PersoItemServiceFutureStub> {
    /**
     * Private; built through newFutureStub's factory or through build.
     */
    private PersoItemServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub's with methods derive a future stub with altered CallOptions.
     */
    @java.lang.Override
    public PersoItemServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PersoItemServiceFutureStub(channel, callOptions);
    }

    /**
     * futureUnaryCall sends the request on a new ClientCall and wires its outcome into the
     * returned future. No thread blocks unless the caller later calls get.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsResponse> listPersoItems(
        ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListPersoItemsMethod(), getCallOptions()), request);
    }

    /**
     * Future for GetPersoItem, completing with a PersoItem.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> getPersoItem(
        ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoItemRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPersoItemMethod(), getCallOptions()), request);
    }

    /**
     * Future for GetPersoData.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataResponse> getPersoData(
        ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPersoDataMethod(), getCallOptions()), request);
    }

    /**
     * Future for CreatePersoItem, completing with the PersoItem the server returns.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> createPersoItem(
        ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreatePersoItemRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreatePersoItemMethod(), getCallOptions()), request);
    }

    /**
     * Future for UpdatePersoData, also completing with a PersoItem.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> updatePersoData(
        ugm.sdk.pnp.perso_item.v1.PersoItemProto.UpdatePersoDataRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdatePersoDataMethod(), getCallOptions()), request);
    }

    /**
     * The future yields an Empty on success, so completion without an exception is the only
     * meaningful result.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> deletePersoItem(
        ugm.sdk.pnp.perso_item.v1.PersoItemProto.DeletePersoItemRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeletePersoItemMethod(), getCallOptions()), request);
    }

    /**
     * Future for IncrementView, with the same Empty outcome as deletePersoItem.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> incrementView(
        ugm.sdk.pnp.perso_item.v1.PersoItemProto.IncrementViewRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getIncrementViewMethod(), getCallOptions()), request);
    }

    /**
     * Future for ToggleKidSection.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionResponse> toggleKidSection(
        ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getToggleKidSectionMethod(), getCallOptions()), request);
    }

    /**
     * Future for FlattenPersoItem.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemResponse> flattenPersoItem(
        ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFlattenPersoItemMethod(), getCallOptions()), request);
    }

    /**
     * Future for CreateReaction, completing with a PersoItem.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem> createReaction(
        ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreateReactionRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateReactionMethod(), getCallOptions()), request);
    }

    /**
     * Future for GetEmailTemplates.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesResponse> getEmailTemplates(
        ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetEmailTemplatesMethod(), getCallOptions()), request);
    }

    /**
     * As with deletePersoItem, a successful future holds only Empty.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> sendEmail(
        ugm.sdk.pnp.perso_item.v1.PersoItemProto.SendEmailRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendEmailMethod(), getCallOptions()), request);
    }

    /**
     * Future for GetSharedItem; same types as flattenSharedItem, different descriptor.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse> getSharedItem(
        ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSharedItemMethod(), getCallOptions()), request);
    }

    /**
     * Future for FlattenSharedItem.
     */
    public com.google.common.util.concurrent.ListenableFuture<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse> flattenSharedItem(
        ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFlattenSharedItemMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids, private to this class: bindService gives each one to a MethodHandlers, and
   * invoke switches on it. Each id must be distinct and must match its case label; reusing a value
   * would make two calls run the same service method.
   */
  private static final int METHODID_LIST_PERSO_ITEMS = 0;
  private static final int METHODID_GET_PERSO_ITEM = 1;
  private static final int METHODID_GET_PERSO_DATA = 2;
  private static final int METHODID_CREATE_PERSO_ITEM = 3;
  private static final int METHODID_UPDATE_PERSO_DATA = 4;
  private static final int METHODID_DELETE_PERSO_ITEM = 5;
  private static final int METHODID_INCREMENT_VIEW = 6;
  private static final int METHODID_TOGGLE_KID_SECTION = 7;
  private static final int METHODID_FLATTEN_PERSO_ITEM = 8;
  private static final int METHODID_CREATE_REACTION = 9;
  private static final int METHODID_GET_EMAIL_TEMPLATES = 10;
  private static final int METHODID_SEND_EMAIL = 11;
  /**
   * GetSharedItem and FlattenSharedItem share message types, so this id alone decides which of the
   * two service methods runs.
   */
  private static final int METHODID_GET_SHARED_ITEM = 12;
  /**
   * Highest id. invoke treats any value outside 0 to 13 as impossible.
   */
  private static final int METHODID_FLATTEN_SHARED_ITEM = 13;

  /**
   * Adapter that gRPC's ServerCalls use to run one call: it holds the service and an id and
   * forwards each request to the matching AsyncService method. It implements all four call-shape
   * interfaces, but bindService registers it only as a unary method.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Target of every dispatch. A single bindService call shares one instance across all fourteen
     * handlers it creates.
     */
    public final AsyncService serviceImpl;
    /**
     * One of the METHODID constants, fixed at construction and read by both invoke overloads.
     */
    public final int methodId;

    public MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point: routes by methodId and casts the request and observer to that call's
     * types. Example: a handler built with METHODID_SEND_EMAIL, value 11, reaches the SendEmail
     * case and passes a SendEmailRequest and an Empty observer to serviceImpl.sendEmail.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService gives each id the descriptor whose
      // marshallers produce exactly these request and response types. A mismatched pairing would
      // fail here with a ClassCastException.
      switch (methodId) {
        case METHODID_LIST_PERSO_ITEMS:
          serviceImpl.listPersoItems((ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsResponse>) responseObserver);
          // Each case ends with break, so exactly one service method runs per call.
          break;
        case METHODID_GET_PERSO_ITEM:
          serviceImpl.getPersoItem((ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoItemRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem>) responseObserver);
          break;
        case METHODID_GET_PERSO_DATA:
          serviceImpl.getPersoData((ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataResponse>) responseObserver);
          break;
        case METHODID_CREATE_PERSO_ITEM:
          serviceImpl.createPersoItem((ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreatePersoItemRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem>) responseObserver);
          break;
        case METHODID_UPDATE_PERSO_DATA:
          serviceImpl.updatePersoData((ugm.sdk.pnp.perso_item.v1.PersoItemProto.UpdatePersoDataRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem>) responseObserver);
          break;
        case METHODID_DELETE_PERSO_ITEM:
          serviceImpl.deletePersoItem((ugm.sdk.pnp.perso_item.v1.PersoItemProto.DeletePersoItemRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_INCREMENT_VIEW:
          serviceImpl.incrementView((ugm.sdk.pnp.perso_item.v1.PersoItemProto.IncrementViewRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_TOGGLE_KID_SECTION:
          serviceImpl.toggleKidSection((ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionResponse>) responseObserver);
          break;
        case METHODID_FLATTEN_PERSO_ITEM:
          serviceImpl.flattenPersoItem((ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemResponse>) responseObserver);
          break;
        case METHODID_CREATE_REACTION:
          serviceImpl.createReaction((ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreateReactionRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem>) responseObserver);
          break;
        case METHODID_GET_EMAIL_TEMPLATES:
          serviceImpl.getEmailTemplates((ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesResponse>) responseObserver);
          break;
        case METHODID_SEND_EMAIL:
          serviceImpl.sendEmail((ugm.sdk.pnp.perso_item.v1.PersoItemProto.SendEmailRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_GET_SHARED_ITEM:
          serviceImpl.getSharedItem((ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse>) responseObserver);
          break;
        // Same types as the GetSharedItem case; only the method invoked differs.
        case METHODID_FLATTEN_SHARED_ITEM:
          serviceImpl.flattenSharedItem((ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest) request,
              (io.grpc.stub.StreamObserver<ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse>) responseObserver);
          break;
        // Reached only by an id outside 0 to 13, which bindService never creates.
        default:
          // Throws an AssertionError rather than sending a status, because reaching this branch
          // means the dispatch table itself is inconsistent.
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point for the client-streaming and bidi-streaming interfaces; server
     * streaming shares the unary signature above. None of the fourteen calls streams, so every
     * invocation here throws AssertionError.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // With no cases, every methodId falls to the default branch.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server-side routing table for a service implementation. For each of the fourteen
   * descriptors it adds a unary handler wrapping a MethodHandlers with the matching id. Routing
   * goes by full method name, so the order of the addMethod calls does not matter.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Starting from getServiceDescriptor ties this definition to the same fourteen descriptor
    // instances. ServerServiceDefinition's build checks that every descriptor entry has a handler
    // with the same instance. Adding a call to one list but not the other therefore fails at bind
    // time.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getListPersoItemsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsRequest,
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.ListPersoItemsResponse>(
                service, METHODID_LIST_PERSO_ITEMS)))
        .addMethod(
          getGetPersoItemMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoItemRequest,
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem>(
                service, METHODID_GET_PERSO_ITEM)))
        .addMethod(
          getGetPersoDataMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataRequest,
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetPersoDataResponse>(
                service, METHODID_GET_PERSO_DATA)))
        .addMethod(
          getCreatePersoItemMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreatePersoItemRequest,
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem>(
                service, METHODID_CREATE_PERSO_ITEM)))
        .addMethod(
          getUpdatePersoDataMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.UpdatePersoDataRequest,
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem>(
                service, METHODID_UPDATE_PERSO_DATA)))
        .addMethod(
          getDeletePersoItemMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.DeletePersoItemRequest,
              com.google.protobuf.Empty>(
                service, METHODID_DELETE_PERSO_ITEM)))
        .addMethod(
          getIncrementViewMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.IncrementViewRequest,
              com.google.protobuf.Empty>(
                service, METHODID_INCREMENT_VIEW)))
        .addMethod(
          getToggleKidSectionMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionRequest,
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.ToggleKidSectionResponse>(
                service, METHODID_TOGGLE_KID_SECTION)))
        .addMethod(
          getFlattenPersoItemMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemRequest,
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.FlattenPersoItemResponse>(
                service, METHODID_FLATTEN_PERSO_ITEM)))
        .addMethod(
          getCreateReactionMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.CreateReactionRequest,
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.PersoItem>(
                service, METHODID_CREATE_REACTION)))
        .addMethod(
          getGetEmailTemplatesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesRequest,
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.GetEmailTemplatesResponse>(
                service, METHODID_GET_EMAIL_TEMPLATES)))
        .addMethod(
          getSendEmailMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.SendEmailRequest,
              com.google.protobuf.Empty>(
                service, METHODID_SEND_EMAIL)))
        .addMethod(
          getGetSharedItemMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest,
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse>(
                service, METHODID_GET_SHARED_ITEM)))
        .addMethod(
          getFlattenSharedItemMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemRequest,
              ugm.sdk.pnp.perso_item.v1.PersoItemProto.SharedItemResponse>(
                service, METHODID_FLATTEN_SHARED_ITEM)))
        .build();
  }

  /**
   * Cached ServiceDescriptor listing all fourteen methods; null until getServiceDescriptor first
   * runs.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the descriptor that names this service and its fourteen methods, building it once
   * under the class lock; bindService relies on it.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Single volatile read into a local, as in the method getters.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Same monitor as the method getters; the nested getter calls re-enter it without deadlock.
      synchronized (PersoItemServiceGrpc.class) {
        // Re-read after locking, in case another thread published the descriptor in the meantime.
        result = serviceDescriptor;
        if (result == null) {
          // Each addMethod receives the cached instance from its getter, so the descriptor holds
          // the very objects the stubs and bindService use. ServiceDescriptor's build also rejects
          // duplicate names and any method whose service name differs from SERVICE_NAME.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getListPersoItemsMethod())
              .addMethod(getGetPersoItemMethod())
              .addMethod(getGetPersoDataMethod())
              .addMethod(getCreatePersoItemMethod())
              .addMethod(getUpdatePersoDataMethod())
              .addMethod(getDeletePersoItemMethod())
              .addMethod(getIncrementViewMethod())
              .addMethod(getToggleKidSectionMethod())
              .addMethod(getFlattenPersoItemMethod())
              .addMethod(getCreateReactionMethod())
              .addMethod(getGetEmailTemplatesMethod())
              .addMethod(getSendEmailMethod())
              .addMethod(getGetSharedItemMethod())
              .addMethod(getFlattenSharedItemMethod())
              .build();
        }
      }
    }
    // Non-null on every path, as in the method getters.
    return result;
  }
}
