/*
 * Client stubs and server binding for a single unary RPC, CreateTicket, which sends a
 * CreateTicketRequest and gets back an Empty. The method and service descriptors are built lazily
 * on first use and cached in volatile fields. bindService pairs the method descriptor with a
 * MethodHandlers, which routes each incoming call by numeric id to an AsyncService implementation.
 * Three stub flavours (async with a StreamObserver, blocking, and ListenableFuture) each open a
 * call on their Channel using the same descriptor and their own CallOptions.
 */
package ugm.sdk.pnp.customer_support.v1;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.Empty;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

import ugm.sdk.pnp.customer_support.v1.ReportingProto.CreateTicketRequest;

public final class ReportingServiceGrpc
{
    /**
     * Fully qualified service name. The descriptor builders below repeat this literal rather than
     * using the constant, so a rename must change all three places.
     */
    public static final String SERVICE_NAME = "pnp.customer_support.v1.ReportingService";
    /**
     * Cache for the lazily built descriptor. It is volatile so that a descriptor published inside
     * the lock is fully visible to threads that read it without locking.
     */
    private static volatile MethodDescriptor<CreateTicketRequest, Empty> getCreateTicketMethod;
    /**
     * Id that MethodHandlers.invoke switches on. bindService passes it for CreateTicket, and any
     * other id ends in AssertionError.
     */
    private static final int METHODID_CREATE_TICKET = 0;

    private static volatile ServiceDescriptor serviceDescriptor;

    private ReportingServiceGrpc()
    {
    }

    public static MethodDescriptor<CreateTicketRequest, Empty> getCreateTicketMethod()
    {
        // Double-checked locking: the volatile is read once into a local, and the lock is taken
        // only when that read is null. The second read inside the lock stops two racing threads
        // from each building a descriptor.
        MethodDescriptor<CreateTicketRequest, Empty> methodDescriptor = getCreateTicketMethod;
        if (methodDescriptor == null)
        {
            synchronized (ReportingServiceGrpc.class)
            {
                methodDescriptor = getCreateTicketMethod;
                if (methodDescriptor == null)
                {
                    // UNARY means exactly one request and one response. The marshallers are built
                    // from the default instances so that protobuf-lite can serialize and parse
                    // both message types.
                    getCreateTicketMethod = methodDescriptor = MethodDescriptor.<CreateTicketRequest, Empty>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("pnp.customer_support.v1.ReportingService", "CreateTicket"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(CreateTicketRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()))
                            .build();
                }
            }
        }

        return methodDescriptor;
    }

    public static ReportingServiceStub newStub(Channel channel)
    {
        // AbstractStub.newStub calls this factory with default CallOptions. Because the stub
        // constructors are private, the factory and build() are the only ways to create stubs.
        AbstractStub.StubFactory<ReportingServiceStub> factory = new AbstractStub.StubFactory<ReportingServiceStub>()
        {
            public ReportingServiceStub newStub(Channel channeln, CallOptions callOptions)
            {
                return new ReportingServiceStub(channeln, callOptions);
            }
        };
        return ReportingServiceGrpc.ReportingServiceStub.newStub(factory, channel);
    }

    public static ReportingServiceBlockingStub newBlockingStub(Channel channel)
    {
        AbstractStub.StubFactory<ReportingServiceBlockingStub> factory = new AbstractStub.StubFactory<ReportingServiceBlockingStub>()
        {
            public ReportingServiceBlockingStub newStub(Channel channeln, CallOptions callOptions)
            {
                return new ReportingServiceBlockingStub(channeln, callOptions);
            }
        };
        return ReportingServiceGrpc.ReportingServiceBlockingStub.newStub(factory, channel);
    }

    public static ReportingServiceFutureStub newFutureStub(Channel channel)
    {
        AbstractStub.StubFactory<ReportingServiceFutureStub> factory = new AbstractStub.StubFactory<ReportingServiceFutureStub>()
        {
            public ReportingServiceFutureStub newStub(Channel channeln, CallOptions callOptions)
            {
                return new ReportingServiceFutureStub(channeln, callOptions);
            }
        };
        return ReportingServiceGrpc.ReportingServiceFutureStub.newStub(factory, channel);
    }

    public static final ServerServiceDefinition bindService(AsyncService service)
    {
        // Routes CreateTicket to a handler carrying METHODID_CREATE_TICKET. asyncUnaryCall adapts
        // the single incoming request to the service's StreamObserver-based method.
        return ServerServiceDefinition.builder(getServiceDescriptor()).addMethod(getCreateTicketMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers(service, METHODID_CREATE_TICKET))).build();
    }

    public static ServiceDescriptor getServiceDescriptor()
    {
        ServiceDescriptor localServiceDescriptor = serviceDescriptor;
        if (localServiceDescriptor == null)
        {
            synchronized (ReportingServiceGrpc.class)
            {
                localServiceDescriptor = serviceDescriptor;
                if (localServiceDescriptor == null)
                {
                    // Building the service descriptor calls getCreateTicketMethod, which may
                    // trigger that descriptor's lazy build too. Both builds lock the same class,
                    // and Java monitors are reentrant, so the nested lock cannot deadlock.
                    serviceDescriptor = localServiceDescriptor = ServiceDescriptor.newBuilder("pnp.customer_support.v1.ReportingService").addMethod(getCreateTicketMethod()).build();
                }
            }
        }

        return localServiceDescriptor;
    }

    public interface AsyncService
    {
        /**
         * By default the call is answered with an UNIMPLEMENTED status, so a service that does not
         * override createTicket still binds but rejects every call.
         */
        default void createTicket(CreateTicketRequest createTicketRequest, StreamObserver<Empty> streamObserver)
        {
            ServerCalls.asyncUnimplementedUnaryCall(ReportingServiceGrpc.getCreateTicketMethod(), streamObserver);
        }
    }

    /**
     * Generic in Req and Resp so one class can serve any method id. The unchecked casts in invoke
     * are correct only while each id is bound to its matching descriptor.
     */
    public static final class MethodHandlers<Req, Resp> implements ServerCalls.UnaryMethod<Req, Resp>, ServerCalls.ClientStreamingMethod<Req, Resp>
    {
        public final AsyncService serviceImpl;
        public final int methodId;

        public MethodHandlers(AsyncService serviceImpl, int methodId)
        {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        // Dispatches a unary call to the service method selected by methodId
        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver)
        {
            switch (methodId)
            {
                case METHODID_CREATE_TICKET:
                    serviceImpl.createTicket((CreateTicketRequest) request, (StreamObserver<Empty>) responseObserver);
                    break;
                default:
                    throw new AssertionError();
            }
        }

        // The service has no streaming methods
        @Override
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver)
        {
            throw new AssertionError();
        }
    }

    /**
     * Subclasses override createTicket. bindService hands this instance to the static bindService.
     */
    public abstract static class ReportingServiceImplBase implements io.grpc.BindableService, AsyncService
    {

        public ReportingServiceImplBase()
        {
        }

        public final ServerServiceDefinition bindService()
        {
            return ReportingServiceGrpc.bindService(this);
        }
    }

    public static final class ReportingServiceFutureStub extends AbstractFutureStub<ReportingServiceFutureStub>
    {
        private ReportingServiceFutureStub(Channel channel, CallOptions callOptions)
        {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls build to make copies with changed CallOptions, such as a deadline,
         * and leaves the original stub unchanged.
         */
        public ReportingServiceFutureStub build(Channel channel, CallOptions callOptions)
        {
            return new ReportingServiceFutureStub(channel, callOptions);
        }

        public ListenableFuture<Empty> createTicket(CreateTicketRequest createTicketRequest)
        {
            // Starts the call at once. The future completes with Empty on success or fails with
            // the call's error status.
            return ClientCalls.futureUnaryCall(this.getChannel().newCall(ReportingServiceGrpc.getCreateTicketMethod(), this.getCallOptions()), createTicketRequest);
        }
    }

    public static final class ReportingServiceBlockingStub extends AbstractBlockingStub<ReportingServiceBlockingStub>
    {
        private ReportingServiceBlockingStub(Channel channel, CallOptions callOptions)
        {
            super(channel, callOptions);
        }

        public ReportingServiceBlockingStub build(Channel channel, CallOptions callOptions)
        {
            return new ReportingServiceBlockingStub(channel, callOptions);
        }

        public Empty createTicket(CreateTicketRequest createTicketRequest)
        {
            // Blocks the calling thread until the server replies. A non-OK status is thrown as a
            // StatusRuntimeException.
            return ClientCalls.blockingUnaryCall(this.getChannel(), ReportingServiceGrpc.getCreateTicketMethod(), this.getCallOptions(), createTicketRequest);
        }
    }

    public static final class ReportingServiceStub extends AbstractAsyncStub<ReportingServiceStub>
    {
        private ReportingServiceStub(Channel channel, CallOptions callOptions)
        {
            super(channel, callOptions);
        }

        public ReportingServiceStub build(Channel channel, CallOptions callOptions)
        {
            return new ReportingServiceStub(channel, callOptions);
        }

        public void createTicket(CreateTicketRequest createTicketRequest, StreamObserver<Empty> streamObserver)
        {
            // Returns at once. The reply or the error is delivered later to streamObserver through
            // onNext and onCompleted, or through onError.
            ClientCalls.asyncUnaryCall(this.getChannel().newCall(ReportingServiceGrpc.getCreateTicketMethod(), this.getCallOptions()), createTicketRequest, streamObserver);
        }
    }
}
