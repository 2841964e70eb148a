/*
 * Declares the five calls of the support chat gRPC service; each method returns a GrpcCall typed
 * by its request and response messages, with Unit on a side that carries no message.
 */
package ugm.sdk.pnp.customer_support.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

public interface SupportChatServiceClient : Service {
  public fun InitiateSupportChat(): GrpcCall<InitiateSupportChatRequest, InitiateSupportChatResponse>

  public fun GetSupportChatStatus(): GrpcCall<Unit, GetSupportChatStatusResponse>

  public fun SendMessage(): GrpcCall<SendSupportChatMessageRequest, SendSupportChatMessageResponse>

  public fun EndSupportChat(): GrpcCall<EndSupportChatRequest, Unit>

  public fun SubmitChatRating(): GrpcCall<SubmitChatRatingRequest, SubmitChatRatingResponse>
}
