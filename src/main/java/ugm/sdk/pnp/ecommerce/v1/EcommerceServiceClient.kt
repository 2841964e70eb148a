/*
 * Declares the ten calls of the ecommerce gRPC service as Wire client methods. Each method returns
 * a GrpcCall typed by its request and response messages.
 */
package ugm.sdk.pnp.ecommerce.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service
import kotlin.Unit

interface EcommerceServiceClient : Service {
  /**
   * No request message is sent here, so the request type is Unit.
   */
  fun ListSubscriptions(): GrpcCall<Unit, ListSubscriptionsResponse>

  fun ChangeSubscription(): GrpcCall<ChangeSubscriptionRequest, ChangeSubscriptionResponse>

  fun SuspendSubscription(): GrpcCall<SuspendSubscriptionRequest, SuspendSubscriptionResponse>

  fun RenewSubscription(): GrpcCall<RenewSubscriptionRequest, RenewSubscriptionResponse>

  fun ListOrders(): GrpcCall<ListOrdersRequest, ListOrdersResponse>

  fun GetOrder(): GrpcCall<GetOrderRequest, Order>

  fun CreateCart(): GrpcCall<CreateCartRequest, Cart>

  fun UpdateCart(): GrpcCall<UpdateCartRequest, Cart>

  fun PlaceOrder(): GrpcCall<PlaceOrderRequest, PlaceOrderResponse>

  /**
   * The method name differs from its message types: it sends a CreatePaymentCaptureRequest and
   * receives a CreatePaymentCaptureResponse.
   */
  fun CreateCaptureProvider(): GrpcCall<CreatePaymentCaptureRequest, CreatePaymentCaptureResponse>
}
