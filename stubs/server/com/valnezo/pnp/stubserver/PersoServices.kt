// Part of the stand-in for the app's backend (see StubBackend.kt): forms and creations
// (pnp.form.v1 FormService, FirstNameService, SuggestedNameService, ModerationService;
// pnp.perso_item.v1 PersoItemService, PersoItemDraftService; pnp.recipient.v1 RecipientService).
// Rendering is not rebuilt: a flatten completes after Settings.flattenTime with a placeholder
// video, and its Pusher statusUpdate COMPLETED follows.
package com.valnezo.pnp.stubserver

import com.squareup.wire.ProtoAdapter
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import ugm.sdk.pnp.catalog.v1.Scenario
import ugm.sdk.pnp.form.v1.FirstName
import ugm.sdk.pnp.form.v1.FirstNameMatches
import ugm.sdk.pnp.form.v1.Form
import ugm.sdk.pnp.form.v1.GenerateSystemInputDataRequest
import ugm.sdk.pnp.form.v1.GenerateSystemInputDataResponse
import ugm.sdk.pnp.form.v1.GetFirstNameRequest
import ugm.sdk.pnp.form.v1.GetFormRequest
import ugm.sdk.pnp.form.v1.GetFormScenarioRequest
import ugm.sdk.pnp.form.v1.MatchFirstNameRequest
import ugm.sdk.pnp.form.v1.ModerateRequest
import ugm.sdk.pnp.form.v1.ModerateResponse
import ugm.sdk.pnp.form.v1.Question
import ugm.sdk.pnp.form.v1.SubmitSuggestedNameRequest
import ugm.sdk.pnp.perso_item.v1.CreatePersoItemDraftRequest
import ugm.sdk.pnp.perso_item.v1.CreatePersoItemRequest
import ugm.sdk.pnp.perso_item.v1.CreateReactionRequest
import ugm.sdk.pnp.perso_item.v1.DeletePersoItemDraftRequest
import ugm.sdk.pnp.perso_item.v1.DeletePersoItemRequest
import ugm.sdk.pnp.perso_item.v1.FlattenPersoItemRequest
import ugm.sdk.pnp.perso_item.v1.FlattenPersoItemResponse
import ugm.sdk.pnp.perso_item.v1.Flattening
import ugm.sdk.pnp.perso_item.v1.FlatteningType
import ugm.sdk.pnp.perso_item.v1.GetEmailTemplatesRequest
import ugm.sdk.pnp.perso_item.v1.GetEmailTemplatesResponse
import ugm.sdk.pnp.perso_item.v1.GetFlatteningRenderCommandsRequest
import ugm.sdk.pnp.perso_item.v1.GetFlatteningRenderCommandsResponse
import ugm.sdk.pnp.perso_item.v1.GetPersoDataRequest
import ugm.sdk.pnp.perso_item.v1.GetPersoDataResponse
import ugm.sdk.pnp.perso_item.v1.GetPersoItemRequest
import ugm.sdk.pnp.perso_item.v1.IncrementViewRequest
import ugm.sdk.pnp.perso_item.v1.ListPersoItemDraftsResponse
import ugm.sdk.pnp.perso_item.v1.ListPersoItemsRequest
import ugm.sdk.pnp.perso_item.v1.ListPersoItemsResponse
import ugm.sdk.pnp.perso_item.v1.PersoItem
import ugm.sdk.pnp.perso_item.v1.PersoItemDraft
import ugm.sdk.pnp.perso_item.v1.RatePersoItemRequest
import ugm.sdk.pnp.perso_item.v1.SendEmailRequest
import ugm.sdk.pnp.perso_item.v1.SharedItemRequest
import ugm.sdk.pnp.perso_item.v1.SharedItemResponse
import ugm.sdk.pnp.perso_item.v1.ToggleKidSectionRequest
import ugm.sdk.pnp.perso_item.v1.ToggleKidSectionResponse
import ugm.sdk.pnp.perso_item.v1.UpdatePersoDataRequest
import ugm.sdk.pnp.perso_item.v1.UpdatePersoItemDraftRequest
import ugm.sdk.pnp.phone_call.v1.PhoneNumber
import ugm.sdk.pnp.recipient.v1.CreateRecipientRequest
import ugm.sdk.pnp.recipient.v1.DeleteRecipientRequest
import ugm.sdk.pnp.recipient.v1.GetRecipientRequest
import ugm.sdk.pnp.recipient.v1.ListRecipientsRequest
import ugm.sdk.pnp.recipient.v1.ListRecipientsResponse
import ugm.sdk.pnp.recipient.v1.Recipient
import ugm.sdk.pnp.recipient.v1.RecipientData
import ugm.sdk.pnp.recipient.v1.RecipientSummary
import ugm.sdk.pnp.recipient.v1.ToggleBirthdayVideoRequest
import ugm.sdk.pnp.recipient.v1.ToggleBirthdayVideoResponse
import ugm.sdk.pnp.recipient.v1.UpdateRecipientRequest

// --- forms ---

private fun Backend.form(id: Int): Form = data.forms[id] ?: fail(Status.NOT_FOUND, "Unknown form $id")

/**
 * Checks the answers against the form's question rules; INVALID_ARGUMENT names the first one broken.
 * The app leaves the recipient page out for a user with no saved recipient (or signed out), so a
 * recipient question it sends no answer for is not checked.
 */
private fun Backend.validate(formId: Int, answers: Map<String, String>) {
    val questions = data.forms[formId]?.pages?.filterNot { it.repeat_per_recipient }?.flatMap { it.blocks }?.flatMap { it.questions } ?: return
    for (q in questions) {
        if (q.type == Question.Type.RECIPIENT && answers[q.input_name].isNullOrBlank()) continue
        val value = answers[q.input_name].orEmpty()
        for (rule in q.validations) {
            val broken = when (rule.type) {
                Question.Validation.Type.NOT_EMPTY -> value.isBlank()
                Question.Validation.Type.MAX_LENGTH -> value.length > rule.value_
                Question.Validation.Type.MIN_LENGTH -> value.isNotEmpty() && value.length < rule.value_
                Question.Validation.Type.PAST_DATE -> value.isNotEmpty() && runCatching { !LocalDate.parse(value).isBefore(LocalDate.now()) }.getOrDefault(true)
            }
            if (broken) fail(Status.INVALID_ARGUMENT, rule.message.ifBlank { "${q.input_name} is not valid" })
        }
    }
}

private fun String.toInstantDate(): Instant? = runCatching { LocalDate.parse(this).atStartOfDay().toInstant(ZoneOffset.UTC) }.getOrNull()

// --- recipients ---

private fun Backend.recipient(user: UserRecord, id: Int): RecipientRecord =
    recipients[id]?.takeIf { it.userId == user.id } ?: fail(Status.NOT_FOUND, "Unknown recipient $id")

/** Takes the recipient form's answers: name (or groupName), birthday, photo (file id or URL). */
private fun Backend.applyRecipientData(r: RecipientRecord, answers: Map<String, String>) {
    r.data.putAll(answers)
    (answers["name"] ?: answers["groupName"])?.let { r.name = it.trim() }
    answers["birthday"]?.let { r.birthDate = it.toInstantDate() }
    (answers["photo"] ?: answers["picture"])?.let { photo -> r.imageUrl = photo.toIntOrNull()?.let { fileUrl(it) } ?: photo }
    if (r.name.isBlank()) fail(Status.INVALID_ARGUMENT, "The name is required")
}

private fun RecipientRecord.toProto(backend: Backend) = Recipient(
    id = id,
    type = if (group) Recipient.Type.GROUP else Recipient.Type.SINGLE,
    locale = locale,
    create_birthday_video = createBirthdayVideo,
    birth_date = birthDate,
    name = name,
    age = birthDate?.let { java.time.Period.between(LocalDate.ofInstant(it, ZoneOffset.UTC), LocalDate.now()).years.toString() } ?: "",
    image_url_fragment = imageUrl.takeIf { it.isNotEmpty() }?.let { backend.fullUrl(it) },
    image_url = imageUrl,
)

// --- creations ---

internal fun Backend.perso(user: UserRecord, id: Int): PersoRecord =
    persos[id]?.takeIf { it.userId == user.id } ?: fail(Status.NOT_FOUND, "Unknown creation $id")

private fun Backend.applyPersoData(p: PersoRecord, answers: Map<String, String>) {
    p.data.putAll(answers)
    p.recipientId = answers["recipient"]?.toIntOrNull()?.takeIf { recipients[it]?.userId == p.userId } ?: p.recipientId
    p.title = p.recipientId?.let { recipients[it]?.name }
        ?: listOf("firstname", "firstName", "name", "childName").firstNotNullOfOrNull { answers[it]?.takeIf { v -> v.isNotBlank() } }
        ?: p.title.ifBlank { p.scenario.title }
    // New answers make earlier renders stale.
    p.flattenings.clear()
    // The app never asks for a multi-device render: the backend makes it itself, and the verdict-update player takes
    // its start, answer and interrupt videos from it.
    if (p.scenario.type == PersoItem.Type.MULTI_DEVICE) p.flattenings += FlatteningRecord(nextId(), p.id, false, Instant.now()).apply { completed = true }
}

private fun Backend.flatteningProto(f: FlatteningRecord): Flattening {
    // A multi-device render plays a 10-second placeholder, which outlasts its call time (initiate_call_at) and the call's steps.
    val video = f.uploads["main"]?.let { fileUrl(it) }
        ?: if (persos[f.persoId]?.scenario?.type == PersoItem.Type.MULTI_DEVICE) "$mediaBase/placeholder_call.mp4" else data.placeholderVideo
    val assets = if (!f.completed) emptyMap() else listOf("main", "start", "answer", "interrupt", "choice_video").associateWith { key ->
        val url = f.uploads[key]?.let { fileUrl(it) } ?: video
        Flattening.Asset(url = fullUrl(url), asset_url = url, file_name = "$key.mp4", title = key)
    }
    return Flattening(
        id = f.id,
        status = if (f.completed) Flattening.Status.COMPLETED else Flattening.Status.IN_PROGRESS,
        type = if (f.download) FlatteningType.DOWNLOAD else FlatteningType.STREAMING,
        average_flattening_time = maxOf(1, flattenTime.seconds.toInt()),
        started_at = f.startedAt,
        assets = assets,
    )
}

/** The printable gift tag (its QR code leads to the creation), served by HttpHost. */
internal fun Backend.giftTagUrl(p: PersoRecord) = "$httpBase/gift-tags/${p.shareToken}.png"

/** How long a creation stays in My creations before it is archived. */
private val ARCHIVED_AFTER = Duration.ofDays(365)

internal fun Backend.persoProto(p: PersoRecord): PersoItem {
    val calls = phoneCalls.values.filter { it.persoId == p.id }
    val latest = calls.lastOrNull()?.let { PhoneNumber(country_code = it.country, country_calling_code = it.callingCode, base_phone_number = it.number) }
    // The share links in the form the app opens (MainActivity -> FetchPlayerAction): ".../player?token=<token>".
    val player = "//${httpBase.removePrefix("http://")}/player?token=${p.shareToken}"
    val recipientPlayer = player.replace("/player?", "/player-recipient?")
    val recipient = p.recipientId?.let { recipients[it] }
    val type = p.scenario.type
    return PersoItem(
        id = p.id,
        type = type,
        token = p.shareToken,
        form_id = p.scenario.formId,
        scenario_id = p.scenario.id,
        can_use = true,
        can_edit = true,
        // Downloading is a paid feature: the owner needs a product that gives it.
        can_download = data.freeFeatures.download || data.products.any { it.details.feature_access?.download == true && owns(users[p.userId], it.pnpCode) },
        show_download_icon = true,
        created_at = p.createdAt,
        archived_at = p.createdAt.plus(ARCHIVED_AFTER),
        title = p.title,
        subtitle = p.scenario.title,
        scenario_title = p.scenario.title,
        thumbnail_url_fragment = fullUrl(p.scenario.thumbnail),
        thumbnail_url = p.scenario.thumbnail,
        flattenings = p.flattenings.map { flatteningProto(it) },
        audio_call = if (type == PersoItem.Type.AUDIO_CALL) PersoItem.AudioCall(attempt_count = calls.size, latest_phone_number = latest, phone_calls = calls.map { it.toProto() }) else null,
        multi_device = if (type == PersoItem.Type.MULTI_DEVICE) PersoItem.MultiDevice(
            config = PersoItem.MultiDevice.Config(initiate_call_at = Duration.ofSeconds(3), call_incomplete_before = Duration.ofSeconds(90)),
            latest_phone_number = latest,
            phone_calls = calls.map { it.toProto() },
        ) else null,
        video = if (type == PersoItem.Type.VIDEO) PersoItem.Video(
            can_share = true, can_record_reaction = true, show_kid_section = p.showKidSection,
            play_token_url_fragment = fullUrl(player), player_url = player, player_recipient_url = recipientPlayer,
        ) else null,
        video_call = if (type == PersoItem.Type.VIDEO_CALL) PersoItem.VideoCall(can_record_reaction = true) else null,
        multi_video = if (type == PersoItem.Type.MULTI_VIDEO) PersoItem.MultiVideo(
            show_kid_section = p.showKidSection, can_share = true,
            play_token_url_fragment = fullUrl(player), player_url = player, player_recipient_url = recipientPlayer,
        ) else null,
        support_qr_code = p.scenario.supportQrCode,
        qr_code_url = if (p.scenario.supportQrCode) giftTagUrl(p) else "",
        tags = p.tags,
        number_of_watching = p.views,
        locale = p.locale,
        recipient = recipient?.let { RecipientSummary(id = it.id, name = it.name, picture_url = it.imageUrl) },
        scenario = Scenario(id = p.scenario.id, title = p.scenario.title, form_id = p.scenario.formId, information_lists = p.scenario.informationLists),
    )
}

private fun Backend.sharedProto(p: PersoRecord) = SharedItemResponse(
    perso_item_id = p.id,
    scenario_id = p.scenario.id,
    thumbnail_url_fragment = fullUrl(p.scenario.thumbnail),
    thumbnail_url = p.scenario.thumbnail,
    recipient = p.recipientId?.let { recipients[it] }?.let { RecipientSummary(id = it.id, name = it.name, picture_url = it.imageUrl) },
    scenario_title = p.scenario.title,
    flattenings = p.flattenings.map { flatteningProto(it) },
)

/** Marks a render done and tells the app on "<prefix>-persoitem-<id>". */
internal fun Backend.completeFlattening(f: FlatteningRecord) {
    if (f.completed || persos[f.persoId]?.flattenings?.contains(f) != true) return
    f.completed = true
    pusher.publish("-persoitem-${f.persoId}", "statusUpdate", mapOf("id" to f.persoId, "status" to "COMPLETED"))
}

private fun Backend.flatten(p: PersoRecord, download: Boolean): FlatteningRecord {
    p.flattenings.firstOrNull { it.download == download }?.let { return it }
    val f = FlatteningRecord(nextId(), p.id, download, Instant.now())
    p.flattenings += f
    later(flattenTime) { completeFlattening(f) }
    return f
}

private fun Backend.sharedItem(token: String): PersoRecord =
    persos.values.firstOrNull { it.shareToken == token && token.isNotEmpty() } ?: fail(Status.NOT_FOUND, "This creation is not available any more")

private fun Backend.checkAllowed(user: UserRecord, scenario: ScenarioData) {
    if (scenario.requires.isNotEmpty() && scenario.requires.none { owns(user, it) }) {
        fail(Status.PERMISSION_DENIED, "This creation needs one of ${scenario.requires}")
    }
}

private fun Backend.scenario(id: Int) = data.scenarios[id] ?: fail(Status.NOT_FOUND, "Unknown scenario $id")

private fun DraftRecord.toProto() = PersoItemDraft(
    id = id, scenario_id = scenario.id, locale = locale, created_at = createdAt,
    title = scenario.title, thumbnail_url = scenario.thumbnail, data_ = data,
)

private fun Backend.draft(user: UserRecord, id: Int) = drafts[id]?.takeIf { it.userId == user.id } ?: fail(Status.NOT_FOUND, "Unknown draft $id")

private fun <T> pageOf(all: List<T>, size: Int, token: String): Pair<List<T>, String> {
    val from = token.toIntOrNull() ?: 0
    val end = minOf(all.size, from + if (size > 0) size else all.size)
    return all.subList(minOf(from, end), end) to (if (end < all.size) end.toString() else "")
}

internal fun Backend.persoServices(): List<ServerServiceDefinition> = listOf(
    service("pnp.form.v1.FormService") {
        unary("GetForm", GetFormRequest.ADAPTER, Form.ADAPTER) { _, req -> form(req.id) }
        unary("GetFormForScenario", GetFormScenarioRequest.ADAPTER, Form.ADAPTER) { _, req -> form(scenario(req.scenario_id).formId) }
        unary("GenerateSystemInputData", GenerateSystemInputDataRequest.ADAPTER, GenerateSystemInputDataResponse.ADAPTER) { caller, req ->
            // The text generator is not rebuilt: the system input is the answers put together.
            user(caller)
            val scenario = scenario(req.scenario_id)
            GenerateSystemInputDataResponse(data_ = req.data_ + ("system_input" to "${scenario.title}: " + req.data_.entries.joinToString(", ") { "${it.key}=${it.value}" }))
        }
    },
    service("pnp.form.v1.FirstNameService") {
        fun matches(name: String) = data.firstNames.filter { it.name.equals(name.trim(), true) }
        unary("GetFirstName", GetFirstNameRequest.ADAPTER, FirstName.ADAPTER) { _, req ->
            data.firstNames.firstOrNull { it.code == req.code } ?: fail(Status.NOT_FOUND, "Unknown first name ${req.code}")
        }
        unary("MatchFirstName", MatchFirstNameRequest.ADAPTER, FirstName.ADAPTER) { _, req ->
            matches(req.name).firstOrNull() ?: fail(Status.NOT_FOUND, "No pronunciation for ${req.name}")
        }
        unary("ListFirstNameMatches", MatchFirstNameRequest.ADAPTER, FirstNameMatches.ADAPTER) { _, req ->
            val exact = matches(req.name)
            val similar = data.firstNames.filter { it !in exact && req.name.length >= 2 && it.name.startsWith(req.name.trim().take(2), true) }
            FirstNameMatches(matches = listOfNotNull(
                exact.takeIf { it.isNotEmpty() }?.let { FirstNameMatches.Section(label = "Exact", group = FirstNameMatches.Section.Group.EXACT_MATCHES, first_names = it) },
                similar.takeIf { it.isNotEmpty() }?.let { FirstNameMatches.Section(label = "Similar", group = FirstNameMatches.Section.Group.SIMILAR_MATCHES, first_names = it) },
            ))
        }
    },
    service("pnp.form.v1.SuggestedNameService") {
        unary("SubmitSuggestedName", SubmitSuggestedNameRequest.ADAPTER, ProtoAdapter.EMPTY) { _, req ->
            if (req.name.isBlank()) fail(Status.INVALID_ARGUMENT, "The name is required")
            if (req.file_id != 0 && req.file_id !in files) fail(Status.NOT_FOUND, "Unknown recording ${req.file_id}")
            suggestedNames += req.name
        }
    },
    service("pnp.form.v1.ModerationService") {
        unary("Moderate", ModerateRequest.ADAPTER, ModerateResponse.ADAPTER) { _, req ->
            ModerateResponse(results = req.inputs.map { input ->
                val word = data.blockedWords.firstOrNull { input.lowercase().contains(it) }
                ModerateResponse.Result(input = input, is_safe = word == null, reason = word?.let { "contains \"$it\"" } ?: "")
            })
        }
    },
    service("pnp.perso_item.v1.PersoItemService") {
        unary("CreatePersoItem", CreatePersoItemRequest.ADAPTER, PersoItem.ADAPTER) { caller, req ->
            val user = user(caller)
            val scenario = scenario(req.scenario_id)
            checkAllowed(user, scenario)
            validate(scenario.formId, req.data_)
            val p = PersoRecord(nextId(), user.id, scenario, req.locale.ifBlank { caller.language }, Instant.now(), Jwt.randomToken(9))
            applyPersoData(p, req.data_)
            p.tags = scenario.tags[country(caller)].orEmpty()
            persos[p.id] = p
            persoProto(p)
        }
        unary("ListPersoItems", ListPersoItemsRequest.ADAPTER, ListPersoItemsResponse.ADAPTER) { caller, req ->
            val user = user(caller)
            val mine = persos.values.filter { it.userId == user.id && (req.types.isEmpty() || it.scenario.type in req.types) }.sortedByDescending { it.createdAt }
            val (items, next) = pageOf(mine, req.page_size, req.page_token)
            ListPersoItemsResponse(perso_items = items.map { persoProto(it) }, next_page_token = next)
        }
        unary("GetPersoItem", GetPersoItemRequest.ADAPTER, PersoItem.ADAPTER) { caller, req ->
            val p = if (req.token.isNotEmpty()) sharedItem(req.token) else perso(user(caller), req.id)
            persoProto(p)
        }
        unary("GetPersoData", GetPersoDataRequest.ADAPTER, GetPersoDataResponse.ADAPTER) { caller, req ->
            GetPersoDataResponse(id = req.id, data_ = perso(user(caller), req.id).data)
        }
        unary("UpdatePersoData", UpdatePersoDataRequest.ADAPTER, PersoItem.ADAPTER) { caller, req ->
            val p = perso(user(caller), req.id)
            validate(p.scenario.formId, p.data + req.data_)
            applyPersoData(p, req.data_)
            persoProto(p)
        }
        unary("DeletePersoItem", DeletePersoItemRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            persos.remove(perso(user(caller), req.id).id)
            phoneCalls.values.removeAll { it.persoId == req.id }
        }
        unary("FlattenPersoItem", FlattenPersoItemRequest.ADAPTER, FlattenPersoItemResponse.ADAPTER) { caller, req ->
            val p = if (req.token.isNotEmpty()) sharedItem(req.token) else perso(user(caller), req.id)
            val f = flatten(p, req.type == FlatteningType.DOWNLOAD)
            FlattenPersoItemResponse(perso_item_id = p.id, type = req.type, flattening = flatteningProto(f))
        }
        unary("FlattenSharedItem", SharedItemRequest.ADAPTER, SharedItemResponse.ADAPTER) { _, req ->
            val p = sharedItem(req.token)
            flatten(p, false)
            sharedProto(p)
        }
        unary("GetSharedItem", SharedItemRequest.ADAPTER, SharedItemResponse.ADAPTER) { _, req -> sharedProto(sharedItem(req.token)) }
        unary("IncrementView", IncrementViewRequest.ADAPTER, ProtoAdapter.EMPTY) { _, req ->
            (persos[req.id] ?: fail(Status.NOT_FOUND, "Unknown creation ${req.id}")).views++
        }
        unary("SendEmail", SendEmailRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            val p = perso(user(caller), req.perso_item_id)
            if (req.emails.isEmpty()) fail(Status.INVALID_ARGUMENT, "No address given")
            req.emails.forEach { requireEmail(it.email) }
            p.sentEmails += req.emails.map { it.email }
        }
        unary("GetEmailTemplates", GetEmailTemplatesRequest.ADAPTER, GetEmailTemplatesResponse.ADAPTER) { caller, _ ->
            val user = user(caller)
            val name = user.firstName.ifBlank { "Someone" }
            data.emailTemplates.copy(
                recipient_template = data.emailTemplates.recipient_template.replace("{sender}", name),
                other_email_template = data.emailTemplates.other_email_template.replace("{sender}", name),
            )
        }
        unary("ToggleKidSection", ToggleKidSectionRequest.ADAPTER, ToggleKidSectionResponse.ADAPTER) { caller, req ->
            val p = perso(user(caller), req.id)
            p.showKidSection = req.show_kid_section
            ToggleKidSectionResponse(show_kid_section = p.showKidSection)
        }
        unary("CreateReaction", CreateReactionRequest.ADAPTER, PersoItem.ADAPTER) { caller, req ->
            val user = user(caller)
            val p = persos[req.perso_item_id] ?: fail(Status.NOT_FOUND, "Unknown creation ${req.perso_item_id}")
            if (files[req.file_id]?.userId?.let { it != user.id } != false) fail(Status.NOT_FOUND, "Unknown file ${req.file_id}")
            p.reactions += req.file_id
            persoProto(p)
        }
        unary("GetFlatteningRenderCommands", GetFlatteningRenderCommandsRequest.ADAPTER, GetFlatteningRenderCommandsResponse.ADAPTER) { caller, req ->
            // Renders run here, not on the device: no command to run there.
            val user = user(caller)
            persos.values.filter { it.userId == user.id }.flatMap { it.flattenings }.firstOrNull { it.id == req.flattening_id }
                ?: fail(Status.NOT_FOUND, "Unknown flattening ${req.flattening_id}")
            GetFlatteningRenderCommandsResponse()
        }
        unary("RatePersoItem", RatePersoItemRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            val p = perso(user(caller), req.perso_item_id)
            if (req.rating !in 1..5) fail(Status.INVALID_ARGUMENT, "The rating goes from 1 to 5")
            p.rating = req.rating
        }
    },
    service("pnp.perso_item.v1.PersoItemDraftService") {
        unary("Create", CreatePersoItemDraftRequest.ADAPTER, PersoItemDraft.ADAPTER) { caller, req ->
            val user = user(caller)
            val d = DraftRecord(nextId(), user.id, scenario(req.scenario_id), req.locale.ifBlank { caller.language }, Instant.now())
            d.data.putAll(req.data_)
            drafts[d.id] = d
            d.toProto()
        }
        unary("List", ProtoAdapter.EMPTY, ListPersoItemDraftsResponse.ADAPTER) { caller, _ ->
            val user = user(caller)
            ListPersoItemDraftsResponse(items = drafts.values.filter { it.userId == user.id }.sortedByDescending { it.createdAt }.map { it.toProto() })
        }
        unary("Update", UpdatePersoItemDraftRequest.ADAPTER, PersoItemDraft.ADAPTER) { caller, req ->
            draft(user(caller), req.id).apply { data.putAll(req.data_) }.toProto()
        }
        unary("Delete", DeletePersoItemDraftRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req -> drafts.remove(draft(user(caller), req.id).id) }
    },
    service("pnp.recipient.v1.RecipientService") {
        unary("ListRecipients", ListRecipientsRequest.ADAPTER, ListRecipientsResponse.ADAPTER) { caller, req ->
            val user = user(caller)
            val mine = recipients.values.filter { r -> r.userId == user.id && (req.types.isEmpty() || (if (r.group) Recipient.Type.GROUP else Recipient.Type.SINGLE) in req.types) }
            val (items, next) = pageOf(mine, req.page_size, req.page_token)
            ListRecipientsResponse(recipients = items.map { it.toProto(this@persoServices) }, next_page_token = next)
        }
        unary("CreateRecipient", CreateRecipientRequest.ADAPTER, Recipient.ADAPTER) { caller, req ->
            val user = user(caller)
            val groupForm = (data.config["groupRecipientFormId"] as? Double)?.toInt()
            val group = req.type == Recipient.Type.GROUP || (req.form_id != 0 && req.form_id == groupForm) || "groupName" in req.data_
            if (req.form_id != 0) validate(req.form_id, req.data_)
            val r = RecipientRecord(nextId(), user.id, group, req.locale.ifBlank { caller.language })
            applyRecipientData(r, req.data_)
            recipients[r.id] = r
            r.toProto(this@persoServices)
        }
        unary("UpdateRecipient", UpdateRecipientRequest.ADAPTER, Recipient.ADAPTER) { caller, req ->
            val r = recipient(user(caller), req.id)
            applyRecipientData(r, req.data_)
            r.toProto(this@persoServices)
        }
        unary("DeleteRecipient", DeleteRecipientRequest.ADAPTER, ProtoAdapter.EMPTY) { caller, req ->
            val r = recipient(user(caller), req.id)
            recipients.remove(r.id)
            persos.values.filter { it.recipientId == r.id }.forEach { it.recipientId = null }
            journeyRegistrations.keys.removeAll { it.second == r.id }
        }
        unary("GetRecipient", GetRecipientRequest.ADAPTER, Recipient.ADAPTER) { caller, req -> recipient(user(caller), req.id).toProto(this@persoServices) }
        unary("GetRecipientData", GetRecipientRequest.ADAPTER, RecipientData.ADAPTER) { caller, req ->
            val r = recipient(user(caller), req.id)
            RecipientData(data_ = r.data)
        }
        unary("ToggleCreateBirthdayVideo", ToggleBirthdayVideoRequest.ADAPTER, ToggleBirthdayVideoResponse.ADAPTER) { caller, req ->
            val r = recipient(user(caller), req.id)
            if (req.create_birthday_video && r.birthDate == null) fail(Status.FAILED_PRECONDITION, "The birthday of ${r.name} is not known")
            r.createBirthdayVideo = req.create_birthday_video
            ToggleBirthdayVideoResponse(create_birthday_video = r.createBirthdayVideo)
        }
    },
)
