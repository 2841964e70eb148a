/*
 * Lists recipients from the gRPC recipient service in pages of 10, optionally narrowed to group or
 * single recipients and optionally localized. invoke gives the authenticated executor a request
 * builder, which receives a Channel, and a mapper for the response. The mapper reads the stored
 * config and the profile's user id, and saves the response's next page token as a RECIPIENT
 * pagination entry. It then turns each recipient into a RecipientDto using the config's
 * environment and certificate name and the user id.
 */
package com.valnezo.pnp.network.perso

import com.google.common.util.concurrent.ListenableFuture
import com.natpryce.Result
import com.valnezo.pnp.Database
import com.valnezo.pnp.PaginationType
import com.valnezo.pnp.UserId
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.recipient.FetchRecipients
import com.valnezo.pnp.data.recipient.RecipientDto
import com.valnezo.pnp.network.AuthenticatedExecutor
import com.valnezo.pnp.network.recipents.mapToDto
import io.grpc.Channel
import ugm.sdk.pnp.recipient.v1.RecipientProto
import ugm.sdk.pnp.recipient.v1.RecipientProto.ListRecipientsRequest
import ugm.sdk.pnp.recipient.v1.RecipientProto.Recipient
import ugm.sdk.pnp.recipient.v1.RecipientServiceGrpc

class FetchRecipientsImpl(
    private val executor: AuthenticatedExecutor,
    private val database: Database
) : FetchRecipients {
    override suspend fun invoke(
        pageToken: String?,
        isGroup: Boolean?,
        locale: String?
    ): Result<List<RecipientDto>, UserError> {
       // The mapper expects exactly one config row and one profile row, because it reads each with
       // executeAsOne. The `!!` throws if the stored user_id is null. The next page token is
       // stored before the recipients are mapped, so a later call can pass it back as pageToken.
       return executor.execute(
            request = { request(it, pageToken, isGroup, locale) },
            mapper = { response ->
                val config = database.configQueries.selectConfig().executeAsOne()
                val userId: UserId = database.profileQueries.selectUserId().executeAsOne().user_id!!
                 database.paginationQueries.insertPagination(
                    nextToken = response.nextPageToken,
                    type = PaginationType.RECIPIENT
                )
                    response
                    .recipientsList
                    .map { r ->
                        r.mapToDto(
                            environment = config.environment,
                            certificateName = config.certificateName,
                            userId = userId.value
                        )
                    }
            },
            name = "ListRecipients"
        )
    }

    private fun request(
        channel: Channel,
        pageToken: String?,
        isGroup: Boolean?,
        locale: String?
    ): ListenableFuture<RecipientProto.ListRecipientsResponse> {
        val listRecipients = RecipientServiceGrpc.newFutureStub(channel)
        // A null pageToken is sent as an empty string. The two branches differ only in whether
        // setLocale is called, because protobuf builder setters reject null.
        return if (locale == null) {
                listRecipients
                    .listRecipients(
                    ListRecipientsRequest
                        .newBuilder()
                        .setPageToken(pageToken ?: "")
                        .setPageSize(10)
                        .addAllTypes(getTypeArray(isGroup))
                        .build()
                )
        } else {
            listRecipients
                .listRecipients(
                    ListRecipientsRequest
                        .newBuilder()
                        .setPageToken(pageToken ?: "")
                        .setPageSize(10)
                        .addAllTypes(getTypeArray(isGroup))
                        .setLocale(locale)
                        .build()
                )
        }
    }

    // Without a filter both group and single recipients are requested.
    private fun getTypeArray(isGroup: Boolean?) = if (isGroup != null) {
        // A non-null filter requests a single type: true gives [GROUP] and false gives [SINGLE].
        listOf(
            if (isGroup) {
                Recipient.Type.GROUP
            } else {
                Recipient.Type.SINGLE
            }
        )
    } else {
        listOf(
            Recipient.Type.GROUP, Recipient.Type.SINGLE
        )
    }
}
