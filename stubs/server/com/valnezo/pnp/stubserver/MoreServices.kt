// Part of the stand-in for the app's backend (see StubBackend.kt): phone calls, journeys,
// consents, customer support (chat, FAQ, tickets), talk-with-Santa conversations, tracking, file
// upload and partner order assignment. Telephony, the voice service and the support chat bot are
// not rebuilt: a call runs through its statuses on a timer (callStatusUpdate on Pusher), a
// conversation only records its start and end, the chat answers with a fixed acknowledgement.
package com.valnezo.pnp.stubserver

import com.squareup.wire.ProtoAdapter
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import java.time.Duration
import java.time.Instant
import ugm.sdk.pnp.business_intelligence.v1.TrackEventRequest
import ugm.sdk.pnp.chp.v1.AssignOrderRequest
import ugm.sdk.pnp.customer_support.v1.ChatStatus
import ugm.sdk.pnp.customer_support.v1.CreateTicketRequest
import ugm.sdk.pnp.customer_support.v1.EndSupportChatRequest
import ugm.sdk.pnp.customer_support.v1.FaqArticle
import ugm.sdk.pnp.customer_support.v1.GetFaqArticleRequest
import ugm.sdk.pnp.customer_support.v1.GetSupportChatStatusResponse
import ugm.sdk.pnp.customer_support.v1.InitiateSupportChatRequest
import ugm.sdk.pnp.customer_support.v1.InitiateSupportChatResponse
import ugm.sdk.pnp.customer_support.v1.ListFaqArticlesRequest
import ugm.sdk.pnp.customer_support.v1.ListFaqArticlesResponse
import ugm.sdk.pnp.customer_support.v1.SendSupportChatMessageRequest
import ugm.sdk.pnp.customer_support.v1.SendSupportChatMessageResponse
import ugm.sdk.pnp.customer_support.v1.SubmitChatRatingRequest
import ugm.sdk.pnp.customer_support.v1.SubmitChatRatingResponse
import ugm.sdk.pnp.file.v1.File
import ugm.sdk.pnp.file.v1.UploadFileRequest
import ugm.sdk.pnp.file.v1.UploadFileResponse
import ugm.sdk.pnp.journey.v1.GetJourneyRequest
import ugm.sdk.pnp.journey.v1.GetJourneyResponse
import ugm.sdk.pnp.journey.v1.GetJourneyStateResponse
import ugm.sdk.pnp.journey.v1.JourneyStep
import ugm.sdk.pnp.journey.v1.RegisterJourneyRequest
import ugm.sdk.pnp.journey.v1.UnregisterJourneyRequest
import ugm.sdk.pnp.journey.v1.UpdateJourneyRequest
import ugm.sdk.pnp.legal.v1.SaveUserConsentRequests
import ugm.sdk.pnp.legal.v1.UserConsent
import ugm.sdk.pnp.legal.v1.UserConsents
import ugm.sdk.pnp.microsoft.v2.VoiceServer
import ugm.sdk.pnp.phone_call.v1.CreatePhoneCallRequest
import ugm.sdk.pnp.phone_call.v1.DeletePhoneCallRequest
import ugm.sdk.pnp.phone_call.v1.GetDelayedScheduleRequest
import ugm.sdk.pnp.phone_call.v1.GetDelayedScheduleResponse
import ugm.sdk.pnp.phone_call.v1.GetPhoneCallRequest
import ugm.sdk.pnp.phone_call.v1.ListPhoneCallsRequest
import ugm.sdk.pnp.phone_call.v1.ListPhoneCallsResponse
import ugm.sdk.pnp.phone_call.v1.PhoneCall
import ugm.sdk.pnp.phone_call.v1.PhoneNumber
import ugm.sdk.pnp.phone_call.v1.UpdatePhoneCallRequest
import ugm.sdk.pnp.phone_call.v1.VerifyPhoneNumberRequest
import ugm.sdk.pnp.phone_call.v1.VerifyPhoneNumberResponse
import ugm.sdk.pnp.talk_with_santa.v2.Conversation
import ugm.sdk.pnp.talk_with_santa.v2.GetConversationRequest
import ugm.sdk.pnp.talk_with_santa.v2.StartConversationRequest
import ugm.sdk.pnp.talk_with_santa.v2.StartConversationResponse
import ugm.sdk.pnp.talk_with_santa.v2.StopConversationRequest

private const val MAX_SUPPORT_CHATS = 3

internal fun PhoneCallRecord.toProto() = PhoneCall(
    id = id,
    perso_item_id = persoId,
    status = PhoneCall.Status.valueOf(status),
    delayed_at = delayedAt,
    phone_number = PhoneNumber(country_code = country, country_calling_code = callingCode, base_phone_number = number),
)

private fun validNumber(number: PhoneNumber?): Boolean {
    val digits = number?.base_phone_number?.filter { it.isDigit() } ?: return false
    return digits.length in 6..15 && number.country_calling_code.trim('+').all { it.isDigit() } && number.country_calling_code.isNotBlank()
}

/** Runs a call through its statuses, one per Settings.callStepTime, telling the app on "<prefix>-perso-<id>". */
private fun Backend.placeCall(call: PhoneCallRecord) {
    val steps = listOf("PREPARING", "RINGING", "ANSWERED", "COMPLETED")
    fun step(index: Int, expected: String) {
        if (phoneCalls[call.id] !== call || call.status != expected) return
        call.status = steps[index]
        pusher.publish("-perso-${call.persoId}", "callStatusUpdate", mapOf("id" to call.persoId, "status" to call.status))
        if (index + 1 < steps.size) later(callStepTime) { step(index + 1, steps[index]) }
    }
    val wait = call.delayedAt?.let { Duration.between(Instant.now(), it) }?.takeIf { !it.isNegative } ?: Duration.ZERO
    val at = call.delayedAt
    later(wait) { if (call.delayedAt == at) step(0, "SCHEDULED") }
}

private fun Backend.call(user: UserRecord, id: Int): PhoneCallRecord {
    val call = phoneCalls[id] ?: fail(Status.NOT_FOUND, "Unknown call $id")
    perso(user, call.persoId)
    return call
}

private fun Backend.journey(id: Int) = data.journeys.firstOrNull { it.info.journey_id == id } ?: fail(Status.NOT_FOUND, "Unknown journey $id")

private fun journeyChannel(user: Int, recipient: Int, journey: Int) = "journey-$user-$recipient-$journey"

private fun Backend.conversation(user: UserRecord, id: String) =
    conversations[id]?.takeIf { it.userId == user.id } ?: fail(Status.NOT_FOUND, "Unknown conversation $id")

private fun ConversationRecord.toProto() = Conversation(
    id = id,
    perso_item_id = persoId,
    status = Conversation.Status.valueOf(status),
    error_reason = errorReason,
    created_at = createdAt,
    ended_at = endedAt,
)

private fun Backend.chat(user: UserRecord, id: String) =
    supportChats[id]?.takeIf { it.userId == user.id } ?: fail(Status.NOT_FOUND, "Unknown chat $id")

internal fun Backend.moreServices(): List<ServerServiceDefinition> = listOf(
    service("pnp.phone_call.v1.PhoneCallService") {
        unary("CreatePhoneCall", CreatePhoneCallRequest.ADAPTER, PhoneCall.ADAPTER) { caller, req ->
            val p = perso(user(caller), req.perso_item_id)
            if (!validNumber(req.phone_number)) fail(Status.INVALID_ARGUMENT, "The phone number is not valid")
            if (req.delayed_at?.isBefore(Instant.now().minusSeconds(60)) == true) fail(Status.INVALID_ARGUMENT, "The call time is in the past")
            val n = req.phone_number!!
            // A calling code is kept as its digits: the app sends "+1" when it creates a call, "1" when it verifies a number.
            val call = PhoneCallRecord(nextId(), p.id, req.delayed_at, n.country_code, n.country_calling_code.removePrefix("+"), n.base_phone_number)
            phoneCalls[call.id] = call
            placeCall(call)
            call.toProto()
        }
        unary("UpdatePhoneCall", UpdatePhoneCallRequest.ADAPTER, PhoneCall.ADAPTER) { caller, req ->
            val call = call(user(caller), req.id)
            if (call.status != "SCHEDULED") fail(Status.FAILED_PRECONDITION, "The call has already started")
            req.phone_number?.let { n ->
                if (!validNumber(n)) fail(Status.INVALID_ARGUMENT, "The phone number is not valid")
                call.country = n.country_code; call.callingCode = n.country_calling_code.removePrefix("+"); call.number = n.base_phone_number
            }
            if (req.delayed_at != null && req.delayed_at != call.delayedAt) {
                call.delayedAt = req.delayed_at
                placeCall(call)
            }
            call.toProto()
        }
        unary("DeletePhoneCall", DeletePhoneCallRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            val call = call(user(caller), req.id)
            if (call.status != "SCHEDULED") fail(Status.FAILED_PRECONDITION, "The call has already started")
            phoneCalls.remove(call.id)
        }
        unary("GetPhoneCall", GetPhoneCallRequest.ADAPTER, PhoneCall.ADAPTER) { caller, req -> call(user(caller), req.id).toProto() }
        unary("ListPhoneCalls", ListPhoneCallsRequest.ADAPTER, ListPhoneCallsResponse.ADAPTER) { caller, req ->
            val p = perso(user(caller), req.perso_item_id)
            ListPhoneCallsResponse(phone_calls = phoneCalls.values.filter { it.persoId == p.id }.map { it.toProto() })
        }
        unary("VerifyPhoneNumber", VerifyPhoneNumberRequest.ADAPTER, VerifyPhoneNumberResponse.ADAPTER) { _, req ->
            VerifyPhoneNumberResponse(valid = validNumber(req.phone_number))
        }
        unary("GetDelayedSchedule", GetDelayedScheduleRequest.ADAPTER, GetDelayedScheduleResponse.ADAPTER) { caller, req ->
            perso(user(caller), req.perso_item_id)
            GetDelayedScheduleResponse(from = Instant.now().plus(Duration.ofMinutes(5)), to = Instant.now().plus(Duration.ofDays(30)))
        }
    },
    service("pnp.journey.v1.JourneyService") {
        unary("GetJourneysState", ProtoAdapter.EMPTY, GetJourneyStateResponse.ADAPTER) { caller, _ ->
            val user = user(caller)
            val mine = journeyRegistrations.keys.filter { it.first == user.id }
            GetJourneyStateResponse(
                has_access = true,
                has_recipient = recipients.values.any { it.userId == user.id },
                has_video = persos.values.any { it.userId == user.id },
                journey_recipient_count = mine.map { it.second }.distinct().size,
                max_journey_recipients = data.journeys.maxOfOrNull { it.maxRecipients } ?: 0,
                journeys = data.journeys.map { j ->
                    GetJourneyStateResponse.Journey(journey_info = j.info, recipient_ids = mine.filter { it.third == j.info.journey_id }.map { it.second })
                },
            )
        }
        unary("RegisterJourney", RegisterJourneyRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            val user = user(caller)
            val journey = journey(req.journey_id)
            if (recipients[req.recipient_id]?.userId != user.id) fail(Status.NOT_FOUND, "Unknown recipient ${req.recipient_id}")
            val key = Triple(user.id, req.recipient_id, req.journey_id)
            if (key !in journeyRegistrations) {
                if (journeyRegistrations.keys.count { it.first == user.id && it.third == req.journey_id } >= journey.maxRecipients) {
                    fail(Status.RESOURCE_EXHAUSTED, "At most ${journey.maxRecipients} recipients can follow this journey")
                }
                journeyRegistrations[key] = linkedMapOf()
            }
        }
        unary("UnregisterJourney", UnregisterJourneyRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            journeyRegistrations.remove(Triple(user(caller).id, req.recipient_id, req.journey_id)) ?: fail(Status.NOT_FOUND, "Not registered")
        }
        unary("UpdateJourney", UpdateJourneyRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            val user = user(caller)
            val answers = journeyRegistrations[Triple(user.id, req.recipient_id, req.journey_id)] ?: fail(Status.NOT_FOUND, "Not registered")
            answers.putAll(req.data_)
            pusher.publish(journeyChannel(user.id, req.recipient_id, req.journey_id), "journeyUpdated", mapOf("recipientId" to req.recipient_id))
        }
        unary("GetJourney", GetJourneyRequest.ADAPTER, GetJourneyResponse.ADAPTER) { caller, req ->
            val user = user(caller)
            val journey = journey(req.journey_id)
            val answers = journeyRegistrations[Triple(user.id, req.recipient_id, req.journey_id)] ?: fail(Status.NOT_FOUND, "Not registered")
            val steps = journey.steps.map { step ->
                val made = persos.values.lastOrNull { it.userId == user.id && it.recipientId == req.recipient_id && it.scenario.id == step.scenario_id }
                step.copy(recipient_info = JourneyStep.RecipientJourneyStepInfo(
                    missing_info = step.required_info.filter { answers[it].isNullOrBlank() },
                    personalizable_item_id = made?.id ?: 0,
                    generated_at = made?.createdAt,
                ))
            }
            GetJourneyResponse(
                journey_info = journey.info,
                recipient_id = req.recipient_id,
                completion_percentage = if (steps.isEmpty()) 0 else steps.count { it.recipient_info!!.missing_info.isEmpty() } * 100 / steps.size,
                pusher_channel = journeyChannel(user.id, req.recipient_id, req.journey_id),
                steps = steps,
                data_ = answers,
            )
        }
    },
    service("pnp.legal.v1.ConsentService") {
        unary("ListUserConsent", ProtoAdapter.EMPTY, UserConsents.ADAPTER) { caller, _ ->
            UserConsents(consents = user(caller).consents.mapValues { UserConsent.ADAPTER.decode(it.value) })
        }
        unary("SaveUserConsents", SaveUserConsentRequests.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            val user = user(caller)
            req.consents.forEach { (key, consent) -> user.consents[key] = UserConsent.ADAPTER.encode(consent) }
        }
    },
    service("pnp.customer_support.v1.SupportChatService") {
        fun Backend.chatsLeft(user: UserRecord) = MAX_SUPPORT_CHATS - supportChats.values.count { it.userId == user.id && it.createdAt.isAfter(Instant.now().minus(Duration.ofDays(1))) }
        unary("GetSupportChatStatus", ProtoAdapter.EMPTY, GetSupportChatStatusResponse.ADAPTER) { caller, _ ->
            val user = user(caller)
            GetSupportChatStatusResponse(enabled = !user.anonymous, remaining_chats = maxOf(0, chatsLeft(user)), max_chats = MAX_SUPPORT_CHATS)
        }
        unary("InitiateSupportChat", InitiateSupportChatRequest.ADAPTER, InitiateSupportChatResponse.ADAPTER) { caller, req ->
            val user = user(caller)
            val id = req.idempotency_key?.takeIf { it.isNotBlank() }?.let { "chat-${user.id}-$it" } ?: "chat-${nextId()}"
            val chat = supportChats[id] ?: run {
                if (user.anonymous) fail(Status.PERMISSION_DENIED, "Support chat needs an account")
                if (chatsLeft(user) <= 0) fail(Status.RESOURCE_EXHAUSTED, "No support chat left today")
                SupportChatRecord(id, user.id, Instant.now()).also { supportChats[id] = it }
            }
            InitiateSupportChatResponse(chat_id = chat.id, message = "Hello ${user.firstName}, how can we help?".replace("  ", " "), status = ChatStatus.CHAT_STATUS_ACTIVE, created_at = chat.createdAt)
        }
        unary("SendMessage", SendSupportChatMessageRequest.ADAPTER, SendSupportChatMessageResponse.ADAPTER) { caller, req ->
            val chat = chat(user(caller), req.chat_id)
            if (!chat.open) fail(Status.FAILED_PRECONDITION, "This chat is closed")
            if (chat.messagesLeft <= 0) fail(Status.RESOURCE_EXHAUSTED, "No message left in this chat")
            if (req.message.isBlank()) fail(Status.INVALID_ARGUMENT, "The message is empty")
            chat.messagesLeft--
            SendSupportChatMessageResponse(
                message = "Thank you, we have your message. Our team will answer by e-mail.",
                status = ChatStatus.CHAT_STATUS_ACTIVE,
                remaining_messages = chat.messagesLeft,
                resolution_suggested = chat.messagesLeft == 0,
            )
        }
        unary("EndSupportChat", EndSupportChatRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req -> chat(user(caller), req.chat_id).open = false }
        unary("SubmitChatRating", SubmitChatRatingRequest.ADAPTER, SubmitChatRatingResponse.ADAPTER) { caller, req ->
            val chat = chat(user(caller), req.chat_id)
            if (req.rating !in 1..5) fail(Status.INVALID_ARGUMENT, "The rating goes from 1 to 5")
            chat.rating = req.rating
            chat.open = false
            SubmitChatRatingResponse()
        }
    },
    service("pnp.customer_support.v1.FaqService") {
        unary("ListFaqArticles", ListFaqArticlesRequest.ADAPTER, ListFaqArticlesResponse.ADAPTER) { _, _ -> data.faq }
        unary("GetFaqArticle", GetFaqArticleRequest.ADAPTER, FaqArticle.ADAPTER) { _, req ->
            data.faq.articles.firstOrNull { it.code == req.code } ?: fail(Status.NOT_FOUND, "Unknown article ${req.code}")
        }
    },
    service("pnp.customer_support.v1.ReportingService") {
        unary("CreateTicket", CreateTicketRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            val user = user(caller)
            if (req.user_input.isBlank()) fail(Status.INVALID_ARGUMENT, "Please describe the problem")
            tickets += "${user.id}:${req.category}:${req.user_input}"
        }
    },
    service("pnp.talk_with_santa.v2.TalkWithSantaService") {
        unary("StartConversation", StartConversationRequest.ADAPTER, StartConversationResponse.ADAPTER) { caller, req ->
            val user = user(caller)
            val p = perso(user, req.perso_item_id)
            val c = ConversationRecord("conv-${nextId()}", user.id, p.id, Instant.now())
            conversations[c.id] = c
            // The realtime voice service is not rebuilt; its settings name this machine.
            StartConversationResponse(
                token = Jwt.randomToken(),
                max_interaction = 10,
                max_duration = Duration.ofMinutes(5),
                conversation = c.toProto(),
                voice_server = VoiceServer(region = "local", voice_name = "santa", endpoint_id = httpBase),
            )
        }
        unary("StopConversation", StopConversationRequest.ADAPTER, Conversation.ADAPTER) { caller, req ->
            val c = conversation(user(caller), req.conversation_id)
            if (c.status == "IN_PROGRESS") {
                c.status = if (req.is_success) "COMPLETED" else "ERRORED"
                c.errorReason = req.error_reason
                c.endedAt = req.ended_at ?: Instant.now()
                c.messages = req.messages
            }
            c.toProto()
        }
        unary("GetConversation", GetConversationRequest.ADAPTER, Conversation.ADAPTER) { caller, req -> conversation(user(caller), req.conversation_id).toProto() }
    },
    service("pnp.business_intelligence.v1.TrackingService") {
        unary("TrackEvent", TrackEventRequest.ADAPTER, ProtoAdapter.EMPTY) { _, req ->
            if (req.event_name.isBlank()) fail(Status.INVALID_ARGUMENT, "event_name is missing")
            trackedEvents++
        }
    },
    service("pnp.file.v1.FileService") {
        clientStreaming("UploadFile", UploadFileRequest.ADAPTER, UploadFileResponse.ADAPTER) { caller, parts ->
            if (parts.isEmpty()) fail(Status.INVALID_ARGUMENT, "No data")
            val ext = parts.first().type.name.lowercase()
            val bytes = parts.fold(okio.Buffer()) { b, part -> b.write(part.data_) }.readByteString()
            val file = FileRecord(nextId(), userOrNull(caller)?.id, ext, bytes.toByteArray())
            files[file.id] = file
            UploadFileResponse(status = UploadFileResponse.Status.SUCCESS, file_ = File(id = file.id, path = fileUrl(file.id)))
        }
    },
    service("pnp.chp.v1.OrderService") {
        unary("AssignOrder", AssignOrderRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            val user = user(caller)
            val product = data.partnerOrders[req.order_id]?.let { data.product(it) } ?: fail(Status.INVALID_ARGUMENT, "Unknown order ${req.order_id}")
            if (req.order_id in assignedPartnerOrders) fail(Status.INVALID_ARGUMENT, "This order is already assigned")
            assignedPartnerOrders += req.order_id
            grant(user, product, 0)
        }
    },
)

internal fun Backend.services(): List<ServerServiceDefinition> = userServices() + storeServices() + persoServices() + moreServices()
