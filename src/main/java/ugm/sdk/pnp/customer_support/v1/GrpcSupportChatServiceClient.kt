/*
 * Maps five support-chat RPCs onto Wire GrpcCall objects through the injected GrpcClient. Each
 * method builds a new call from a fixed service path and a request and response adapter pair; no
 * state is held beyond the client. Sending or executing the call is left to the caller.
 */
package ugm.sdk.pnp.customer_support.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

public class GrpcSupportChatServiceClient(
  private val client: GrpcClient,
) : SupportChatServiceClient {
  public override fun InitiateSupportChat(): GrpcCall<InitiateSupportChatRequest,
      InitiateSupportChatResponse> = client.newCall(GrpcMethod(
      path = "/pnp.customer_support.v1.SupportChatService/InitiateSupportChat",
      requestAdapter = InitiateSupportChatRequest.ADAPTER,
      responseAdapter = InitiateSupportChatResponse.ADAPTER,
  )
  )

  /**
   * The path ends in SendMessage even though the request and response types are named
   * SendSupportChatMessage.
   */
  public override fun SendMessage(): GrpcCall<SendSupportChatMessageRequest,
      SendSupportChatMessageResponse> = client.newCall(GrpcMethod(
      path = "/pnp.customer_support.v1.SupportChatService/SendMessage",
      requestAdapter = SendSupportChatMessageRequest.ADAPTER,
      responseAdapter = SendSupportChatMessageResponse.ADAPTER,
  )
  )

  /**
   * Decodes with ProtoAdapter.EMPTY, so ending a chat yields Unit and carries no result fields.
   */
  public override fun EndSupportChat(): GrpcCall<EndSupportChatRequest, Unit> =
      client.newCall(GrpcMethod(
      path = "/pnp.customer_support.v1.SupportChatService/EndSupportChat",
      requestAdapter = EndSupportChatRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY,
  )
  )

  /**
   * The request type is Unit with ProtoAdapter.EMPTY, so no parameters are sent. Fields the server
   * omits in the reply read as false or 0.
   */
  public override fun GetSupportChatStatus(): GrpcCall<Unit, GetSupportChatStatusResponse> =
      client.newCall(GrpcMethod(
      path = "/pnp.customer_support.v1.SupportChatService/GetSupportChatStatus",
      requestAdapter = ProtoAdapter.EMPTY,
      responseAdapter = GetSupportChatStatusResponse.ADAPTER,
  )
  )

  /**
   * The rating reply decodes into its own SubmitChatRatingResponse type rather than Unit.
   */
  public override fun SubmitChatRating(): GrpcCall<SubmitChatRatingRequest,
      SubmitChatRatingResponse> = client.newCall(GrpcMethod(
      path = "/pnp.customer_support.v1.SupportChatService/SubmitChatRating",
      requestAdapter = SubmitChatRatingRequest.ADAPTER,
      responseAdapter = SubmitChatRatingResponse.ADAPTER,
  )
  )
}
