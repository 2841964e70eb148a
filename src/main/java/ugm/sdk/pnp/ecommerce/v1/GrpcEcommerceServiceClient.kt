/*
 * Implements EcommerceServiceClient on top of a Wire GrpcClient by turning each service operation
 * into a GrpcCall bound to a fixed method path and a pair of proto adapters. Each method builds a
 * new call object when invoked and does no I/O itself; the caller executes that call, and the
 * shared client supplies the transport. The request adapter encodes the outgoing message and the
 * response adapter decodes the reply, so each path must be paired with the types the server
 * expects for it.
 */
package ugm.sdk.pnp.ecommerce.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * The single GrpcClient is shared by every call this class creates.
 */
class GrpcEcommerceServiceClient(
  private val client: GrpcClient,
) : EcommerceServiceClient {
  /**
   * The path has the form "/package.Service/Method" and must match the server exactly, since
   * changing any part sends the request to a different or unknown method. CreateCart and
   * UpdateCart both decode their reply as Cart.
   */
  override fun CreateCart(): GrpcCall<CreateCartRequest, Cart> =
      client.newCall(GrpcMethod(
      path = "/pnp.ecommerce.v1.EcommerceService/CreateCart",
      requestAdapter = CreateCartRequest.ADAPTER,
      responseAdapter = Cart.ADAPTER
  ))

  override fun UpdateCart(): GrpcCall<UpdateCartRequest, Cart> =
      client.newCall(GrpcMethod(
      path = "/pnp.ecommerce.v1.EcommerceService/UpdateCart",
      requestAdapter = UpdateCartRequest.ADAPTER,
      responseAdapter = Cart.ADAPTER
  ))

  override
      fun CreateCaptureProvider(): GrpcCall<CreatePaymentCaptureRequest,
      CreatePaymentCaptureResponse> = client.newCall(GrpcMethod(
      path = "/pnp.ecommerce.v1.EcommerceService/CreateCaptureProvider",
      requestAdapter = CreatePaymentCaptureRequest.ADAPTER,
      responseAdapter = CreatePaymentCaptureResponse.ADAPTER
  ))

  override fun PlaceOrder(): GrpcCall<PlaceOrderRequest, PlaceOrderResponse> =
      client.newCall(GrpcMethod(
      path = "/pnp.ecommerce.v1.EcommerceService/PlaceOrder",
      requestAdapter = PlaceOrderRequest.ADAPTER,
      responseAdapter = PlaceOrderResponse.ADAPTER
  ))

  override fun ListOrders(): GrpcCall<ListOrdersRequest, ListOrdersResponse> =
      client.newCall(GrpcMethod(
      path = "/pnp.ecommerce.v1.EcommerceService/ListOrders",
      requestAdapter = ListOrdersRequest.ADAPTER,
      responseAdapter = ListOrdersResponse.ADAPTER
  ))

  override fun GetOrder(): GrpcCall<GetOrderRequest, Order> =
      client.newCall(GrpcMethod(
      path = "/pnp.ecommerce.v1.EcommerceService/GetOrder",
      requestAdapter = GetOrderRequest.ADAPTER,
      responseAdapter = Order.ADAPTER
  ))

  /**
   * ListSubscriptions takes no request message: ProtoAdapter.EMPTY encodes Unit as an empty body,
   * so callers send Unit.
   */
  override fun ListSubscriptions(): GrpcCall<Unit, ListSubscriptionsResponse> =
      client.newCall(GrpcMethod(
      path = "/pnp.ecommerce.v1.EcommerceService/ListSubscriptions",
      requestAdapter = ProtoAdapter.EMPTY,
      responseAdapter = ListSubscriptionsResponse.ADAPTER
  ))

  override fun SuspendSubscription(): GrpcCall<SuspendSubscriptionRequest,
      SuspendSubscriptionResponse> = client.newCall(GrpcMethod(
      path = "/pnp.ecommerce.v1.EcommerceService/SuspendSubscription",
      requestAdapter = SuspendSubscriptionRequest.ADAPTER,
      responseAdapter = SuspendSubscriptionResponse.ADAPTER
  ))

  override fun RenewSubscription(): GrpcCall<RenewSubscriptionRequest,
      RenewSubscriptionResponse> = client.newCall(GrpcMethod(
      path = "/pnp.ecommerce.v1.EcommerceService/RenewSubscription",
      requestAdapter = RenewSubscriptionRequest.ADAPTER,
      responseAdapter = RenewSubscriptionResponse.ADAPTER
  ))

  override
      fun ChangeSubscription(): GrpcCall<ChangeSubscriptionRequest, ChangeSubscriptionResponse> =
      client.newCall(GrpcMethod(
      path = "/pnp.ecommerce.v1.EcommerceService/ChangeSubscription",
      requestAdapter = ChangeSubscriptionRequest.ADAPTER,
      responseAdapter = ChangeSubscriptionResponse.ADAPTER
  ))
}
