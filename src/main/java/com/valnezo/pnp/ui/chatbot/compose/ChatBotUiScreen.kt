/*
 * Renders the support chat as a near-full-height modal bottom sheet driven by a ChatBotViewModel.
 * ChatBotUiScreen collects the view model's uiState and calls initState once. It also turns each
 * closeEvent emission into onDismiss. It passes the state to ChatBotContent, which reads a Loaded
 * state for flags such as ended, informational and busy, and hands them to MessageList and
 * MessageInputRow. MessageList lays out messages, a typing indicator, a resolution prompt and
 * popular topics; once the chat ends it adds a status line and a rating block, and it scrolls
 * toward the newest of these items. User actions travel back up as callbacks into the view model,
 * while link and topic taps go to the caller's onLinkClick.
 */
package com.valnezo.pnp.ui.chatbot.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.halilibo.richtext.commonmark.Markdown
import com.halilibo.richtext.ui.RichTextStyle
import com.halilibo.richtext.ui.material3.RichText
import com.halilibo.richtext.ui.string.RichTextStringStyle
import com.valnezo.pnp.R
import com.valnezo.pnp.data.faq.FaqArticle
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.PnpTheme
import ugm.sdk.pnp.customer_support.v1.ChatStatus
import ugm.sdk.pnp.customer_support.v1.EscalationInfo
import kotlinx.coroutines.launch

/**
 * Upper bound on the rating comment length. The comment field rejects any edit that would exceed
 * it, and the counter under the field shows it as the denominator.
 */
private const val RATING_COMMENT_MAX_CHARS = 2000

/**
 * Shows the title at the top-left and a tappable finish label on the right edge. Both sit in one
 * Box, so the label is placed by align rather than by a row. Tapping the label calls onFinish,
 * which the screen routes to finishChat on the view model.
 */
@Composable
private fun ChatBotTopBar(onClose: () -> Unit, onFinish: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(
            text = "Help center",
            color = PnpColors.textStrong,
            style = MaterialTheme.typography.titleLarge.copy(fontFamily = FontFamily.Serif),
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(R.string.support_chat_finish_btn),
            color = PnpColors.pnpRed,
            fontWeight = FontWeight.Medium,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clickable { onFinish() },
        )
    }
}

/**
 * One tappable row in the popular-topics list. clickable is applied before the inner padding, so
 * the whole bordered box is the click target.
 */
@Composable
private fun PopularTopicCard(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(12.dp))
            .border(1.dp, PnpColors.strokeWeak, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        Text(
            text = text,
            color = PnpColors.pnpRed,
        )
    }
}

@Composable
private fun AiBubble(text: String, onLinkClick: (String) -> Unit) {
    // Sends link opens from the Markdown text to onLinkClick instead of the platform's default
    // handler. The handler is keyed on onLinkClick, so a new callback gets a new handler rather
    // than reusing one that captured the old callback.
    val uriHandler = remember(onLinkClick) {
        object : UriHandler {
            override fun openUri(uri: String) {
                onLinkClick(uri)
            }
        }
    }

    // The 48dp end padding keeps assistant bubbles away from the right edge. UserBubble mirrors
    // this with 48dp of start padding, so the two speakers are visibly offset.
    Column(
        modifier = Modifier.fillMaxWidth().padding(end = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Sanoma",
            color = PnpColors.textWeak,
            style = MaterialTheme.typography.labelLarge,
            modifier = Modifier.padding(start = 12.dp, bottom = 4.dp)
        )
        Box(
            modifier = Modifier
                .background(PnpColors.lightGray, RoundedCornerShape(16.dp))
                .padding(horizontal = 14.dp, vertical = 10.dp),
        ) {
            // Overrides LocalUriHandler only for this subtree. Link taps inside this bubble reach
            // onLinkClick, while the rest of the app keeps whatever handler is provided above.
            CompositionLocalProvider(LocalUriHandler provides uriHandler) {
                RichText(style = RichTextStyle(
                    stringStyle = RichTextStringStyle(
                        linkStyle = TextLinkStyles(
                            style = SpanStyle(
                                color = PnpColors.pnpRed,
                                textDecoration = TextDecoration.Underline,
                            )
                        )
                    )
                )) {
                    // Assistant text is rendered as Markdown, so inline links written as
                    // [label](target) become tappable spans styled with the red underlined link
                    // style above.
                    Markdown(content = text)
                }
            }
        }
    }

}

/**
 * User text is shown as plain Text, not Markdown. It is right-aligned through Arrangement.End and
 * kept 48dp from the left edge.
 */
@Composable
private fun UserBubble(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 48.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.End,
    ) {
        Box(
            modifier = Modifier
                .border(1.dp, PnpColors.strokeWeak, RoundedCornerShape(16.dp))
                .padding(horizontal = 14.dp, vertical = 10.dp),
        ) {
            Text(text = text, color = PnpColors.textStrong)
        }
    }
}

/**
 * Asks whether the issue was resolved and forwards the answer through onYes or onNo. MessageList
 * shows it only while the chat is still active and a resolution has been suggested.
 */
@Composable
private fun ResolutionPrompt(onYes: () -> Unit, onNo: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(end = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Sanoma",
            color = PnpColors.textWeak,
            style = MaterialTheme.typography.labelLarge,
            modifier = Modifier.padding(start = 12.dp, bottom = 4.dp),
        )
        Column(
            modifier = Modifier
                .background(PnpColors.lightGray, RoundedCornerShape(16.dp))
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = "Did I resolve your issue today?", color = PnpColors.textStrong)
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                ResolutionButton("Yes", onYes)
                ResolutionButton("No", onNo)
            }
        }
    }
}

/**
 * Small bordered button used for both the Yes and No answers. clickable comes before padding, so
 * the padded area is tappable too.
 */
@Composable
private fun ResolutionButton(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(8.dp))
            .border(1.dp, PnpColors.strokeWeak, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 6.dp),
    ) {
        Text(text = text, color = PnpColors.textStrong)
    }
}

@Composable
private fun TypingIndicator() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(end = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Sanoma",
            color = PnpColors.textWeak,
            style = MaterialTheme.typography.labelLarge,
            modifier = Modifier.padding(start = 12.dp, bottom = 4.dp)
        )
        Row(
            modifier = Modifier
                .background(PnpColors.lightGray, RoundedCornerShape(16.dp))
                .padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Three dots share one infinite transition. Each dot fades from 0.3 to full opacity
            // over 600 ms and back again, and dot n starts n × 200 ms late (dot 0 at 0 ms, dot 1
            // at 200 ms, dot 2 at 400 ms). The brightness therefore travels across the row in a
            // 1200 ms cycle.
            val transition = rememberInfiniteTransition(label = "typing")
            repeat(3) { index ->
                val alpha by transition.animateFloat(
                    initialValue = 0.3f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 600, easing = LinearEasing),
                        repeatMode = RepeatMode.Reverse,
                        initialStartOffset = StartOffset(index * 200, StartOffsetType.Delay),
                    ),
                    label = "dot-$index"
                )
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(PnpColors.textWeak.copy(alpha = alpha), CircleShape)
                )
            }
        }
    }
}


/**
 * Star rating plus a free-text comment, holding no state of its own. The current rating and
 * comment come in as parameters and every change goes out through the callbacks, so nothing moves
 * until the caller feeds back a new value. When enabled is false, both the stars and the text
 * field ignore input.
 */
@Composable
private fun RatingBlock(
    rating: Int,
    comment: String,
    enabled: Boolean,
    onRatingChanged: (Int) -> Unit,
    onCommentChanged: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                end = 0.dp,
                top = 8.dp,
                bottom = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "How would you rate this experience?",
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = PnpColors.textStrong,
            textAlign = TextAlign.Center
        )

        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center,
        ) {
            repeat(5) { index ->
                val selected = index + 1 <= rating
                Icon(
                    modifier = Modifier
                        .size(40.dp)
                        .clickable(enabled = enabled) { onRatingChanged(index + 1) },
                    imageVector = if (selected) Icons.Filled.Star else Icons.Filled.StarBorder,
                    contentDescription = null,
                    tint = if (selected) PnpColors.pnpRed else PnpColors.strokeWeak,
                )
            }
        }

        Text(
            text = "Additional comments?",
            modifier = Modifier
                .padding(bottom = 8.dp),
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.Bold,
            color = PnpColors.textStrong,
        )
        OutlinedTextField(
            value = comment,
            onValueChange = { if (it.length <= RATING_COMMENT_MAX_CHARS) onCommentChanged(it) },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 120.dp),
            enabled = enabled,
            shape = RoundedCornerShape(16.dp),
            supportingText = {
                Text(text = "${comment.length}/$RATING_COMMENT_MAX_CHARS")
            },
        )
    }
}

@Composable
private fun MessageInputRow(
    isBusy: Boolean,
    isHidden: Boolean,
    onSend: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Declared before the early return, so the call still runs on every composition while the row
    // is hidden. The draft is therefore kept and shows up again if the row reappears, and
    // rememberSaveable also keeps it across configuration changes.
    var text by rememberSaveable { mutableStateOf("") }
    if (isHidden) return
    // Shared by the send button and the keyboard's Send action. Surrounding whitespace is trimmed
    // and blank input is ignored. The field is cleared only after onSend has received the trimmed
    // text, so "  hi " sends "hi" and then empties the field.
    fun submit() {
        val trimmed = text.trim()
        if (trimmed.isNotEmpty()) {
            onSend(trimmed)
            text = ""
        }
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.weight(1f),
            enabled = !isBusy,
            placeholder = { ChatBotInputPlaceholder() },
            shape = RoundedCornerShape(28.dp),
            singleLine = false,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { submit() }),
        )
        IconButton(
            onClick = { submit() },
            enabled = !isBusy,
            modifier = Modifier
                .size(44.dp)
                .background(PnpColors.pnpRed, CircleShape),
        ) {
            SendIcon()
        }
    }
}

@Composable
private fun ChatBotContent(
    state: ChatBotViewState,
    onClose: () -> Unit,
    onFinish: () -> Unit,
    onSend: (String) -> Unit,
    onLinkClick: (String) -> Unit,
    onResolutionYes: () -> Unit,
    onResolutionNo: () -> Unit,
    onRatingChanged: (Int) -> Unit,
    onCommentChanged: (String) -> Unit,
) {
    // Idle yields null here. That leaves the list empty, treats the chat as active and not
    // informational, keeps the input row visible, and makes ratingEnabled false.
    val loaded = state as? ChatBotViewState.Loaded
    val messages = loaded?.messages ?: emptyList()
    val isInformational = loaded?.isInformational == true
    // Any status other than CHAT_STATUS_ACTIVE counts as ended, so resolved and escalated chats
    // both get the rating section and lose the input row.
    val isEnded = loaded != null && loaded.chatStatus != ChatStatus.CHAT_STATUS_ACTIVE

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.95f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ChatBotTopBar(onClose = onClose, onFinish = onFinish)

        // The rating section appears only for an ended, non-informational chat. An escalation
        // record switches its status line to the escalated wording. The resolution prompt is
        // suppressed once the chat ends. Rating input is disabled after the rating has been
        // submitted or while finishing is in progress.
        MessageList(
            messages = messages,
            showRating = isEnded && !isInformational,
            showEscalated = isEnded && loaded?.escalationInfo != null,
            showTyping = loaded?.showTyping == true,
            resolutionSuggested = loaded?.resolutionSuggested == true && !isEnded,
            rating = loaded?.selectedRating ?: 0,
            comment = loaded?.ratingComment ?: "",
            ratingEnabled =  loaded != null && !loaded.ratingSubmitted && !loaded.finishInProgress,
            popularTopics = loaded?.popularTopics ?: emptyList(),
            onLinkClick = onLinkClick,
            onResolutionYes = onResolutionYes,
            onResolutionNo = onResolutionNo,
            onRatingChanged = onRatingChanged,
            onCommentChanged = onCommentChanged,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        )

        // Hidden once the chat has ended or while it is informational, and disabled while the
        // typing indicator shows. imePadding lifts the row above the soft keyboard, and
        // navigationBarsPadding lifts it above the system navigation bar.
        MessageInputRow(
            isBusy = loaded?.showTyping == true,
            isHidden = isEnded || isInformational,
            onSend = onSend,
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}

@Composable
private fun MessageList(
    messages: List<ChatBotMessage>,
    showRating: Boolean,
    showEscalated: Boolean,
    showTyping: Boolean,
    resolutionSuggested: Boolean,
    rating: Int,
    comment: String,
    ratingEnabled: Boolean,
    popularTopics: List<FaqArticle>,
    onLinkClick: (String) -> Unit,
    onResolutionYes: () -> Unit,
    onResolutionNo: () -> Unit,
    onRatingChanged: (Int) -> Unit,
    onCommentChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    // Scrolls to the newest item whenever the message count or one of the three flags changes. The
    // target index counts the messages, one slot each for the typing indicator and the resolution
    // prompt, and two for the status line and rating block. Three messages with typing shown give
    // 2 + 1 = 3, the indicator's index. An empty list with no flags gives -1, so no scroll
    // happens. A change to message text that keeps the count the same does not restart this
    // effect.
    LaunchedEffect(messages.size, showTyping, resolutionSuggested, showRating) {
        val lastIndex = messages.lastIndex + (if (showTyping) 1 else 0) + (if (resolutionSuggested) 1 else 0) + (if (showRating) 2 else 0)
        if (lastIndex >= 0) listState.animateScrollToItem(lastIndex)
    }
    LazyColumn (
        modifier = modifier.padding(horizontal = 16.dp),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Items are emitted in a fixed order: messages, typing indicator, resolution prompt,
        // popular topics, then the status line and rating block.
        items(messages.size) { index ->
            when (val message = messages[index]) {
                is ChatBotMessage.AiMessage -> AiBubble(text = message.text, onLinkClick = onLinkClick)
                is ChatBotMessage.UserMessage -> UserBubble(text = message.text)
            }
        }
        if (showTyping) item { TypingIndicator() }
        if (resolutionSuggested) item { ResolutionPrompt(onYes = onResolutionYes, onNo = onResolutionNo) }
        // A header followed by one card per article. Tapping a card sends the article's code, not
        // a URL, through the same onLinkClick used for Markdown links.
        if (popularTopics.isNotEmpty()) {
            item { PopularTopicsHeader() }
            items(popularTopics.size) { index ->
                PopularTopicCard(popularTopics[index].label) {
                    onLinkClick(popularTopics[index].code)
                }
            }
        }
        // Two list items follow: the status line, worded for an escalated or a resolved chat, and
        // the rating block. These are the two slots the scroll target adds for showRating.
        if (showRating) {
            item {
                Text(
                    text = stringResource(
                        id = if (showEscalated) R.string.support_chat_escalated_message
                        else R.string.support_chat_resolved_message,
                    ),
                    color = PnpColors.textWeaker,
                    style = MaterialTheme.typography.labelMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.margin_mid)),
                )
            }
           item {
               RatingBlock(rating, comment, ratingEnabled, onRatingChanged, onCommentChanged)
           }
        }
    }
}

/**
 * The sheet stays shown while this composable is in composition. The caller is expected to remove
 * it in onDismiss, which is reached from a swipe or outside tap, from the close action, or from
 * any closeEvent the view model emits.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatBotUiScreen(onDismiss: () -> Unit,
                    onLinkClick: (String) -> Unit,
                    viewModel: ChatBotViewModel) {

    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Both effects are keyed on Unit, so recomposition restarts neither of them. initState runs
    // once when the screen enters composition, and the closeEvent collection lasts until the
    // screen leaves.
    LaunchedEffect(Unit) { viewModel.initState() }
    LaunchedEffect(Unit) {
        viewModel.closeEvent.collect { onDismiss() }
    }

    // skipPartiallyExpanded makes the sheet open straight to its expanded state, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        modifier = Modifier.fillMaxWidth().statusBarsPadding(),
        containerColor = Color.White,
    ) {
        ChatBotContent(
            state = state,
            onClose = {
                scope.launch {
                    sheetState.hide()
                    onDismiss()
                }
            },
            onFinish = { viewModel.finishChat() },
            onSend = { text ->
                when (state) {
                    ChatBotViewState.Idle -> Unit
                    is ChatBotViewState.Loaded ->  viewModel.sendMessage(text)
                }
            },
            onLinkClick = onLinkClick,
            onResolutionYes = { viewModel.onResolutionYes() },
            onResolutionNo = { viewModel.onResolutionNo() },
            onRatingChanged = { viewModel.onRatingChanged(it) },
            onCommentChanged = { viewModel.onCommentChanged(it) },
        )
    }
}

/**
 * Preview data for an active chat with history: the input row is visible and enabled, and no
 * rating is shown.
 */
private val sampleActiveState = ChatBotViewState.Loaded(
    chatStatus = ChatStatus.CHAT_STATUS_ACTIVE,
    messages = mutableListOf(
        ChatBotMessage.AiMessage(text = "Hello! I'm Sanoma, your Portable North Pole assistant. I can help you with common questions or guide you through our services here."),
        ChatBotMessage.AiMessage(text = "What can I help you with today?"),
        ChatBotMessage.UserMessage(text = "I'm looking for the form to create a customized call with Santa."),
    ),
    chatId = "preview-chat",
    showTyping = false,
)

/**
 * Active chat whose Markdown messages contain inline links, used to preview the link styling in
 * AiBubble.
 */
private val sampleNoExchangesState = ChatBotViewState.Loaded(
    chatStatus = ChatStatus.CHAT_STATUS_ACTIVE,
    messages = mutableListOf(
        ChatBotMessage.AiMessage(text = "Hello! I'm Sanoma, your Portable North Pole assistant. You have no exchanges remaining.\n\nYou can view answers to commonly asked questions on our [FAQ page](https://holidayapp.example/faq)."),
        ChatBotMessage.AiMessage(text = "To continue speaking with chat support, [become a premium user](https://holidayapp.example/premium) today!"),
    ),
    chatId = "preview-chat",
    showTyping = false,
)

/**
 * With showTyping set, the preview shows the animated dots after the user message and a disabled
 * input row.
 */
private val sampleTypingState = ChatBotViewState.Loaded(
    chatStatus = ChatStatus.CHAT_STATUS_ACTIVE,
    messages = mutableListOf(
        ChatBotMessage.UserMessage(text = "Hi, I need help with my account"),
    ),
    chatId = "preview-chat",
    showTyping = true,
)

/**
 * Informational mode hides the input row and the rating even though the status is active. The
 * popular-topics list is rendered after the messages.
 */
private val sampleInformationalState = ChatBotViewState.Loaded(
    chatStatus = ChatStatus.CHAT_STATUS_ACTIVE,
    chatId = "",
    showTyping = false,
    isInformational = true,
    messages = mutableListOf(
        ChatBotMessage.AiMessage(
            text = "Hello! I'm Sanoma, your Portable North Pole assistant.\n\n" +
                    "You can view answers to commonly asked questions on our " +
                    "[FAQ page](https://www.holidayapp.example/faq).",
        ),
        ChatBotMessage.AiMessage(
            text = "To speak with chat support, " +
                    "[become a premium user](https://www.holidayapp.example/premium) " +
                    "today!",
        ),
    ),
    popularTopics = listOf(
        previewFaqArticle("purchases", "What if I can't find my purchase or videos from last year?"),
        previewFaqArticle("parental-code", "How do I reset my parental code on the PNP mobile app?"),
        previewFaqArticle("connection", "I'm getting a \"Connection problem with North Pole server\" error message"),
    ),
)

/**
 * The chat is still active, so the resolution prompt is shown below the last answer.
 */
private val sampleResolutionSuggestedState = ChatBotViewState.Loaded(
    chatStatus = ChatStatus.CHAT_STATUS_ACTIVE,
    messages = mutableListOf(
        ChatBotMessage.UserMessage(text = "Where do I find the calls form?"),
        ChatBotMessage.AiMessage(text = "You can go to the \"Create\" tab in the navigation menu at the bottom of the screen, then select the \"Calls\" tab at the top."),
    ),
    chatId = "preview-chat",
    showTyping = false,
    resolutionSuggested = true,
)

/**
 * Resolved status ends the chat: the input row is hidden, the resolved status line appears, and
 * selectedRating fills four of the five stars.
 */
private val sampleResolvedRatingState = ChatBotViewState.Loaded(
    chatStatus = ChatStatus.CHAT_STATUS_RESOLVED,
    messages = mutableListOf(
        ChatBotMessage.UserMessage(text = "That fixed it, thanks!"),
        ChatBotMessage.AiMessage(text = "It was a pleasure to assist you today!"),
    ),
    chatId = "preview-chat",
    showTyping = false,
    selectedRating = 4,
    ratingComment = "",
)

/**
 * The same resolved chat with selectedRating and ratingComment left at their defaults, to preview
 * the rating block before any input.
 */
private val sampleResolvedEmptyRatingState = ChatBotViewState.Loaded(
    chatStatus = ChatStatus.CHAT_STATUS_RESOLVED,
    messages = mutableListOf(
        ChatBotMessage.UserMessage(text = "That fixed it, thanks!"),
        ChatBotMessage.AiMessage(text = "It was a pleasure to assist you today!"),
    ),
    chatId = "preview-chat",
    showTyping = false,
)

/**
 * Escalated status combined with an escalation record selects the escalated status line above the
 * rating block.
 */
private val sampleEscalatedState = ChatBotViewState.Loaded(
    chatStatus = ChatStatus.CHAT_STATUS_ESCALATED,
    messages = mutableListOf(
        ChatBotMessage.UserMessage(text = "I still can't download my video."),
        ChatBotMessage.AiMessage(text = "Let me hand this over to someone on our team."),
    ),
    chatId = "preview-chat",
    escalationInfo = EscalationInfo(ticketId = "123456"),
    showTyping = false,
)

/**
 * Wraps ChatBotContent with no-op callbacks, so previews can render a given state without a view
 * model.
 */
@Composable
private fun PreviewChatBotContent(state: ChatBotViewState) {
    ChatBotContent(
        state = state,
        onClose = {},
        onFinish = {},
        onSend = {},
        onLinkClick = {},
        onResolutionYes = {},
        onResolutionNo = {},
        onRatingChanged = {},
        onCommentChanged = {},
    )
}

/**
 * Each preview wraps one sample state in PnpTheme at a fixed 720dp height, so the 95% height cap
 * and the weighted list can be seen.
 */
@Preview(heightDp = 720, showBackground = true)
@Composable
private fun ChatBotContentActivePreview() {
    PnpTheme {
        PreviewChatBotContent(sampleActiveState)
    }
}

/**
 * Only code and label are filled because PopularTopicCard shows the label and passes the code on
 * tap. The other fields stay empty.
 */
private fun previewFaqArticle(code: String, label: String): FaqArticle =
    FaqArticle(
        code = code,
        label = label,
        question = "",
        answer = "",
        voiceover = "",
    )

@Preview(heightDp = 720, showBackground = true)
@Composable
private fun ChatBotContentInformationalPreview() {
    PnpTheme {
        PreviewChatBotContent(sampleInformationalState)
    }
}

@Preview(heightDp = 720, showBackground = true)
@Composable
private fun ChatBotContentNoExchangesPreview() {
    PnpTheme {
        PreviewChatBotContent(sampleNoExchangesState)
    }
}

@Preview(heightDp = 720, showBackground = true)
@Composable
private fun ChatBotContentTypingPreview() {
    PnpTheme {
        PreviewChatBotContent(sampleTypingState)
    }
}

@Preview(heightDp = 720, showBackground = true)
@Composable
private fun ChatBotContentResolutionSuggestedPreview() {
    PnpTheme {
        PreviewChatBotContent(sampleResolutionSuggestedState)
    }
}

@Preview(heightDp = 720, showBackground = true)
@Composable
private fun ChatBotContentResolvedEmptyRatingPreview() {
    PnpTheme {
        PreviewChatBotContent(sampleResolvedEmptyRatingState)
    }
}

@Preview(heightDp = 720, showBackground = true)
@Composable
private fun ChatBotContentResolvedRatingPreview() {
    PnpTheme {
        PreviewChatBotContent(sampleResolvedRatingState)
    }
}

@Preview(heightDp = 720, showBackground = true)
@Composable
private fun ChatBotContentEscalatedPreview() {
    PnpTheme {
        PreviewChatBotContent(sampleEscalatedState)
    }
}

/**
 * Idle maps to no Loaded state, so this preview shows an empty list, no rating section and a
 * visible input row.
 */
@Preview(heightDp = 720, showBackground = true)
@Composable
private fun ChatBotContentIdlePreview() {
    PnpTheme {
        PreviewChatBotContent(ChatBotViewState.Idle)
    }
}
