/*
 * Maps each RecipientService RPC to a GrpcCall on the supplied GrpcClient, pairing the full method
 * path with the request and response ADAPTERs that serialize the messages. Every method builds a
 * new, unexecuted call object each time it is invoked, and the caller then executes it.
 * GetRecipient and GetRecipientData take the same GetRecipientRequest but decode different
 * response types.
 */
package ugm.sdk.pnp.recipient.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * Keeps no state of its own; every call is created through this one injected client.
 */
public class GrpcRecipientServiceClient(
  private val client: GrpcClient,
) : RecipientServiceClient {
  /**
   * The path string is the full gRPC method name the request is routed by, so it must match the
   * server's service and method exactly.
   */
  override fun ListRecipients(): GrpcCall<ListRecipientsRequest, ListRecipientsResponse> =
      client.newCall(GrpcMethod(
    path = "/pnp.recipient.v1.RecipientService/ListRecipients",
    requestAdapter = ListRecipientsRequest.ADAPTER,
    responseAdapter = ListRecipientsResponse.ADAPTER
  ))

  override fun GetRecipient(): GrpcCall<GetRecipientRequest, Recipient> = client.newCall(GrpcMethod(
    path = "/pnp.recipient.v1.RecipientService/GetRecipient",
    requestAdapter = GetRecipientRequest.ADAPTER,
    responseAdapter = Recipient.ADAPTER
  ))

  override fun GetRecipientData(): GrpcCall<GetRecipientRequest, RecipientData> = client.newCall(GrpcMethod(
    path = "/pnp.recipient.v1.RecipientService/GetRecipientData",
    requestAdapter = GetRecipientRequest.ADAPTER,
    responseAdapter = RecipientData.ADAPTER
  ))

  override fun CreateRecipient(): GrpcCall<CreateRecipientRequest, Recipient> =
      client.newCall(GrpcMethod(
    path = "/pnp.recipient.v1.RecipientService/CreateRecipient",
    requestAdapter = CreateRecipientRequest.ADAPTER,
    responseAdapter = Recipient.ADAPTER
  ))

  override fun UpdateRecipient(): GrpcCall<UpdateRecipientRequest, Recipient> =
      client.newCall(GrpcMethod(
    path = "/pnp.recipient.v1.RecipientService/UpdateRecipient",
    requestAdapter = UpdateRecipientRequest.ADAPTER,
    responseAdapter = Recipient.ADAPTER
  ))

  /**
   * ProtoAdapter.EMPTY decodes the reply to Unit, so a successful delete returns no data.
   */
  override fun DeleteRecipient(): GrpcCall<DeleteRecipientRequest, Unit> = client.newCall(GrpcMethod(
    path = "/pnp.recipient.v1.RecipientService/DeleteRecipient",
    requestAdapter = DeleteRecipientRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY
  ))

  override fun ToggleCreateBirthdayVideo(): GrpcCall<ToggleBirthdayVideoRequest,
      ToggleBirthdayVideoResponse> = client.newCall(GrpcMethod(
    path = "/pnp.recipient.v1.RecipientService/ToggleCreateBirthdayVideo",
    requestAdapter = ToggleBirthdayVideoRequest.ADAPTER,
    responseAdapter = ToggleBirthdayVideoResponse.ADAPTER
  ))
}
