/*
 * Builds DTOs filled with fixed placeholder values. Each function reuses the name of the type it
 * returns, so callers can write constructor-like calls and override only the arguments that
 * matter. Question factories are layered: a QV function picks a validation rule and its message
 * under Condition.Always, and the three-argument QuestionDto wraps that one validation into a set
 * with an empty label. The lambda-based QuestionDto only builds a custom validation and hands it
 * on to that overload. Every Instant field is read from Instant.now() at call time, so two objects
 * built moments apart are not equal.
 */
package com.valnezo.pnp

import com.valnezo.pnp.createPerso.Condition
import com.valnezo.pnp.data.auth.TokensDto
import com.valnezo.pnp.data.auth.UserDataDto
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.VerdictUpdateDto
import com.valnezo.pnp.data.perso.call.CallHistoryDto
import com.valnezo.pnp.data.perso.call.CallHistoryStatus
import com.valnezo.pnp.data.perso.form.BlockPageDto
import com.valnezo.pnp.data.perso.form.ChooseRecipientPageDto
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.data.perso.form.QTRecipient
import com.valnezo.pnp.data.perso.form.QTText
import com.valnezo.pnp.data.perso.form.QuestionBlock
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.data.perso.form.QuestionType
import com.valnezo.pnp.data.perso.form.QuestionValidationDto
import com.valnezo.pnp.data.perso.form.QuestionValidationType
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.pronunciation.Pronunciation
import com.valnezo.pnp.data.recipient.RecipientDto

import java.time.Instant

import ugm.sdk.pnp.perso_item.v1.UpsellFlow

fun TokensDto(): TokensDto = TokensDto(Token("Auth-Token"), Token("Refresh-Token"))

fun ProfileDto(): ProfileDto = ProfileDto(
    id = UserId(123L),
    firstName = UserName("Jane"),
    lastName = UserName("Doe"),
    email = Email("jane@mail.example")
)

fun UserDataDto(userName: String?): UserDataDto = UserDataDto(
    id = UserId(123L),
    name = userName?.let { UserName(it) },
    email = userName?.let { Email(it + "@example.com") }
)

/**
 * Wraps the one block in a list and defers to the list overload, whose two leading strings are
 * empty.
 */
fun PageDto(block: QuestionBlock): BlockPageDto = PageDto(listOf(block))

fun PageDto(blocks: List<QuestionBlock>): BlockPageDto = BlockPageDto("", "", blocks)

/**
 * The page carries a recipient question with QTRecipient(false) and a no-op validation, so it puts
 * no rule on the input.
 */
fun ChooseRecipientPageDto(): ChooseRecipientPageDto =
    ChooseRecipientPageDto("", "", QuestionDto(InputName(""), QVNoOp(), QTRecipient(false)))

/**
 * Every call yields the same name and avatar, so pass distinct ids when recipients must differ.
 */
fun RecipientDto(id: Long = 0) = RecipientDto(
    id = RecipientId(id),
    name = RecipientName("John"),
    order = null,
    isSuggestion = false,
    relationId = null,
    isInvitation = false,
    avatarUrl = ImageUrl.Full("")
)

/**
 * A non-null name makes the validation apply only under Condition.IfNotEmpty(name), and otherwise
 * it always applies. The default predicate accepts every string. The result goes through the
 * overload below, so the question type is QTText.
 */
fun QuestionDto(
    inputName: InputName,
    name: InputName? = null,
    validation: (String) -> Boolean = { true }
): QuestionDto = QuestionDto(
    inputName,
    QuestionValidationDto("", if (name != null) Condition.IfNotEmpty(name) else Condition.Always, QuestionValidationType.QVCustom(validation))
)

fun QVNonEmpty(message: String): QuestionValidationDto = QuestionValidationDto(
        message,
        Condition.Always,
        QuestionValidationType.QVNonEmpty
    )

fun QVMaxLength(message: String, maxLength: Int): QuestionValidationDto = QuestionValidationDto(
        message,
        Condition.Always,
        QuestionValidationType.QVMaxLength(maxLength)
    )

fun QVMinLength(message: String, minLength: Int): QuestionValidationDto = QuestionValidationDto(
        message,
        Condition.Always,
        QuestionValidationType.QVMinLength(minLength)
    )

fun QVPastDate(message: String): QuestionValidationDto = QuestionValidationDto(
        message,
        Condition.Always,
        QuestionValidationType.QVPastDate
    )

/**
 * The wrapping lambda drops the input string, so the outcome depends only on what function returns
 * when it is called.
 */
fun QVCustom(function: () -> Boolean): QuestionValidationDto = QuestionValidationDto(
        "",
        Condition.Always,
        QuestionValidationType.QVCustom { function() }
    )

fun QVNoOp(): QuestionValidationDto = QuestionValidationDto("", Condition.Always, QuestionValidationType.QVNoOp)

/**
 * Yields a question with exactly one validation, shown unconditionally, with an empty label text.
 */
fun QuestionDto(
    inputName: InputName,
    validation: QuestionValidationDto,
    type: QuestionType = QTText
): QuestionDto = QuestionDto(
    Label("", true),
    inputName,
    "",
    type,
    validations = setOf(validation),
    condition = Condition.Always
)

/**
 * The numeric code becomes its decimal string, so code 42 yields NamePronunciationCode("42").
 */
fun Pronunciation(name: String, code: Int, audio: String = "") = Pronunciation(
    name = name,
    code = NamePronunciationCode("$code"),
    audioUrl = AudioUrl(audio),
)

fun CallHistoryDto(id: Int, status: CallHistoryStatus) =
    CallHistoryDto(
        id = CallHistoryId(id),
        status = status,
        date = Instant.now(),
        recipientName = ""
    )

/**
 * Delegates to the overload below, so scenarioId is -1 and both streaming flattenings are
 * NotPossible.
 */
fun PersoDto(id: Long) = PersoDto(id = PersoId(id))

/**
 * Only id, scenarioId and the half-flattened streaming status can be set. Creation, expiry and
 * last-update times each read Instant.now() separately.
 */
fun PersoDto(
    id: PersoId,
    scenarioId: ScenarioId = ScenarioId(-1),
    streamingFlattening: PersoDto.FlatteningStatus<VideoUrl> = PersoDto.FlatteningStatus.NotPossible,
) = PersoDto(
    id = id,
    scenarioId = scenarioId,
    formId = FormId(0),
    recipient = RecipientName("John"),
    productName = ProductTitle("Product"),
    creationDate = Instant.now(),
    status = null,
    expiryDate = Instant.now(),
    iconUrl = ImageUrl.fromFragment("image.url"),
    videoUrl = VideoUrl(""),
    verdict = VerdictUpdateDto(
        previewUrl = VideoUrl(""),
        previewHlsUrl = VideoUrl(""),
        outroVideoUrl = VideoUrl(""),
        duration = 100L,
        creationDate = 100L,
    ),
    canRetry = true,
    callPossible = false,
    printable = false,
    rateable = false,
    audioUrl = null,
    kidsCornerAccess = PersoDto.KidsCornerVisibility.Switchable(true),
    type = PersoDto.Type.Video(
        streamingHalfFlattened = streamingFlattening,
        streamingFullFlattened = PersoDto.FlatteningStatus.NotPossible,
        downloadFullFlattened = false
    ),
    lastUpdate = Instant.now(),
    rescanReason = "",
    suggestedSurprise = "",
    shareUrl = "",
    upsellFlow = UpsellFlow.NONE,
    upsellPossible = false,
    sizeForUpload = 0,
    personalizationTrackingFrames = "",
    extraDataScanning = false,
    repairPersoCount = 0,
    personalizationInfos = "",
    resolvedPersoInfos = "",
    resolvedExtraDataPersoInfos = emptyList()
)
