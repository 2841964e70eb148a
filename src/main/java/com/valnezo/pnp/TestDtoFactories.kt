/*
 * Builds fixed test fixtures for auth, profile, form, recipient, pronunciation, call-history and
 * perso DTOs, each as a top-level function named after a type so call sites read like
 * constructors. Overloads are told apart by argument shape: the short forms wrap their input and
 * delegate to a fuller form, as PersoDto(Long) does to PersoDto(PersoId) and PageDto(block) does
 * to PageDto(list). The QV helpers each build one QuestionValidationDto that applies under
 * Condition.Always. The QuestionDto overloads put one such validation into a single-element set.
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
import com.valnezo.pnp.data.pronunciation.PronunciationType
import com.valnezo.pnp.data.recipient.RecipientDto
import java.time.Instant
import ugm.sdk.pnp.perso_item.v1.PersoItem

internal fun TokensDto() =
    TokensDto(authToken = Token("Auth-Token"), refreshToken = Token("Refresh-Token"))

internal fun ProfileDto() = ProfileDto(
    id = UserId(123),
    firstName = UserName("Alice"),
    lastName = UserName("DOE"),
    email = Email("alice@mail.example")
)

internal fun UserDataDto(name: String?) = UserDataDto(
    id = UserId(123),
    name = name?.let { UserName(it) },
    email = name?.let { Email("${name}@example.com") },
    isLoggedInLifetime = false
)

/**
 * Wraps the single block in a one-element list and delegates to the list overload below.
 */
fun PageDto(block: QuestionBlock) = PageDto(listOf(block))

/**
 * Returns a BlockPageDto, not a type named PageDto, with every text field empty.
 */
fun PageDto(blocks: List<QuestionBlock>) = BlockPageDto(
    elements = blocks,
    title = "",
    prevButton = "",
    nextButton = "",
    description = ""
)

/**
 * The only element is a recipient question built through the three-argument QuestionDto overload,
 * with an empty input name and a no-op validation.
 */
fun ChooseRecipientPageDto() = ChooseRecipientPageDto(
    element = QuestionDto(InputName(""), QVNoOp(), QTRecipient(false)),
    title = "",
    prevButton = "",
    nextButton = "",
    description = ""
)


/**
 * The id defaults to 0; the name is fixed to John, the image URL is empty and the form id is 0.
 */
fun RecipientDto(id: Long = 0) = RecipientDto(
    id = RecipientId(id),
    name = RecipientName("John"),
    null,
    false,
    null,
    false,
    imageURL = ImageUrl(""),
    formId = FormId(0)
)


/**
 * Turns the predicate into a QVCustom validation with an empty message, then delegates to the
 * overload below with its default QTText type. With ifNotEmpty left null the check runs under
 * Condition.Always; otherwise it runs under Condition.IfNotEmpty on that input. The default
 * predicate accepts any input.
 */
fun QuestionDto(
    inputName: InputName,
    ifNotEmpty: InputName? = null,
    validation: (input: String) -> Boolean = { _ -> true }
) = QuestionDto(
    inputName = inputName,
    validation = QuestionValidationDto(
        "",
        conditionToValidate = ifNotEmpty
            ?.let { Condition.IfNotEmpty(it) }
            ?: Condition.Always,
        type = QuestionValidationType.QVCustom(validation)
    )
)

/**
 * Like the helpers after it, the validation always applies and carries the given message.
 */
fun QVNonEmpty(message: String) =
    QuestionValidationDto(message, Condition.Always, QuestionValidationType.QVNonEmpty)

fun QVMaxLength(message: String, length: Int) =
    QuestionValidationDto(message, Condition.Always, QuestionValidationType.QVMaxLength(length))

fun QVMinLength(message: String, length: Int) =
    QuestionValidationDto(message, Condition.Always, QuestionValidationType.QVMinLength(length))

fun QVPastDate(message: String) =
    QuestionValidationDto(message, Condition.Always, QuestionValidationType.QVPastDate)

/**
 * The input string is ignored, so the outcome depends only on what the supplied function returns.
 */
fun QVCustom(function: () -> Boolean) =
    QuestionValidationDto("", Condition.Always, QuestionValidationType.QVCustom { function() })

/**
 * Used by ChooseRecipientPageDto for its recipient question.
 */
fun QVNoOp() =
    QuestionValidationDto("", Condition.Always, QuestionValidationType.QVNoOp)

/**
 * The question is always displayed, uses the "simple" display type and has a Label("", true).
 */
fun QuestionDto(
    inputName: InputName,
    validation: QuestionValidationDto,
    type: QuestionType = QTText
) = QuestionDto(
    label = Label("", true),
    inputName = inputName,
    defaultValue = "",
    questionType = type,
    validations = setOf(validation),
    conditionToDisplay = Condition.Always,
    hideActionButtons = false,
    reRecordAllowed = false,
    displayType = "simple"
)

/**
 * The integer code becomes its decimal string, so 42 gives NamePronunciationCode("42").
 */
fun Pronunciation(
    name: String,
    sectionName: String,
    code: Int,
    audio: String = "",
    type: PronunciationType = PronunciationType.EXACT_MATCH
) = Pronunciation(name, NamePronunciationCode(code.toString()), AudioUrl(audio), sectionName, false, "", type)

/**
 * The date is read from the clock on each call, so separately built entries may differ.
 */
fun CallHistoryDto(id: Int, status: CallHistoryStatus) = CallHistoryDto(
    id = CallHistoryId(id),
    status = status,
    date = Instant.now(),
    youtubeUrl = ""
)

/**
 * Keeps the defaults of the full overload: scenario id -1 and no streaming flattening.
 */
fun PersoDto(id: Long) = PersoDto(id = PersoId(id))

/**
 * Only the id, the scenario id and the streaming flattening vary. YouTube flattening is always
 * NotPossible, and the creation, download and last-updated times are each read from the clock
 * separately.
 */
fun PersoDto(
    id: PersoId,
    scenarioId: ScenarioId = ScenarioId(-1),
    streamingFlattening: PersoDto.FlatteningStatus<VideoUrl> = PersoDto.FlatteningStatus.NotPossible
) = PersoDto(
    id = id,
    scenarioId = scenarioId,
    formId = FormId(0),
    recipientName = RecipientName("John"),
    productDescription = ProductTitle("Product"),
    creationDate = Instant.now(),
    downloadUrl = null,
    downloadDate = Instant.now(),
    imageUrl = ImageUrl("image.url"),
    youtubeUrl = VideoUrl(""),
    captionsAvailable = true,
    verdict = VerdictUpdateDto(
        youtubeUrl = VideoUrl(""),
        vimeoUrl = VideoUrl(""),
        streamingUrl = VideoUrl(""),
        streamingLowResolutionBitRate = 100,
        streamingHighResolutionBitRate = 100
    ),
    downloadable = true,
    nsfw = false,
    uploaded = false,
    inList = false,
    status = null,
    title = PersoDto.KidsCornerVisibility.Switchable(isVisibleInKidsCorner = true),
    type = PersoDto.Type.Video(
        streamingFlattening = streamingFlattening,
        youtubeFlattening = PersoDto.FlatteningStatus.NotPossible,
        false,
        false,
        emptyList(),
        "",
    ),
    videoType = PersoItem.Type.VIDEO,
    lastUpdated = Instant.now(),
    thumbnailAltText = "",
    fullScreenAltText = "",
    videoAltText = "",
    viewCount = 0,
    isShared = false,
    shareUrl = "",
    isGift = false,
    position = 0,
    categoryId = "",
    categoryName = "",
    streamingUrlsWithBitrates = emptyList(),
    expirationDate = null,
    scenarioName = "",
    productSku = "",
    aspectRatio = 100.0f
)
