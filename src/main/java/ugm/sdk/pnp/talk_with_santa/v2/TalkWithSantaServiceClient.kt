/*
 * Declares three gRPC calls for starting, stopping and fetching a conversation, each returned as a
 * GrpcCall typed by request and reply.
 */
package ugm.sdk.pnp.talk_with_santa.v2

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

interface TalkWithSantaServiceClient : Service {
  fun StartConversation(): GrpcCall<StartConversationRequest, StartConversationResponse>

  fun StopConversation(): GrpcCall<StopConversationRequest, Conversation>

  fun GetConversation(): GrpcCall<GetConversationRequest, Conversation>
}
