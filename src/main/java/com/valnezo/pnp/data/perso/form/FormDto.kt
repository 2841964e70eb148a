/*
 * Builds a paged form model from PageDto lists and answers questions about its visible pages.
 * allQuestions keeps questions from every given page, while the first RecipientPageDto is set
 * aside as formToRepeat and kept out of visiblePages. formWithoutRecipientPage also drops
 * ChooseRecipientPageDto pages. Titles, page checks and inputs gathered so far all index into
 * visiblePages.
 */
package com.valnezo.pnp.data.perso.form

import timber.log.Timber

data class FormDto(
    val allQuestions: Collection<QuestionDto>,
    val visiblePages: List<PageDto>,
    val formToRepeat: RecipientPageDto?,
    val availableLanguages: List<String>,
) {
    fun pagesMetadata() = visiblePages.map { it.icon to it.label }

    fun titleOfPage(i: Int): Title {
        // With no recipient page, index 2 of 5 pages gives Page(3, 5).
        if (visiblePages.all { it !is ChooseRecipientPageDto }) {
            return Title.Page(current = i + 1, all = pageCount)
        }
        // The recipient page comes first and is not numbered.
        return when (i) {
            // With one, index 2 of 5 pages gives Page(2, 4).
            0 -> Title.Recipient
            else -> Title.Page(current = i, all = pageCount - 1)
        }
    }

    fun isRecipientPage(i: Int): Boolean {
        return try {
            visiblePages[i] is ChooseRecipientPageDto
        } catch (e: Exception) {
            // An out-of-range index is logged and counted as not a recipient page.
            Timber.e(e, "Error checking form page type. Pages=$visiblePages")
            false
        }
    }
    val pageCount get() = visiblePages.size
    fun pageAt(i: Int): PageDto = visiblePages[i]

    /**
     * Pages 0 through i inclusive, so i = 1 covers two pages.
     */
    fun inputsOnPagesUpTo(i: Int): List<InputName> =
        visiblePages.take(i + 1).flatMap { it.questions }.map { it.inputName }


    sealed class Title {
        object Recipient : Title()
        data class Page(val current: Int, val all: Int) : Title()
    }
}

fun formWithAllPages(
    pages: Array<PageDto>,
    availableLanguages: List<String>,
): FormDto = formWithAllPages(pages.toList(), availableLanguages)

fun formWithAllPages(
    pages: List<PageDto>,
    availableLanguages: List<String>
): FormDto = FormDto(
    allQuestions = pages.flatMap { it.questions },
    visiblePages = pages.withoutRepeatPage(),
    formToRepeat = pages.repeatPage(),
    availableLanguages = availableLanguages
)


/**
 * Only the first RecipientPageDto is kept; others leave both page lists.
 */
private fun List<PageDto>.repeatPage(): RecipientPageDto? =
    filterIsInstance<RecipientPageDto>().firstOrNull()

private fun List<PageDto>.withoutRepeatPage(): List<PageDto> =
    filterNot { it is RecipientPageDto }


fun formWithoutRecipientPage(
    pages: List<PageDto>,
    availableLanguages: List<String>
): FormDto = FormDto(
    allQuestions = pages.flatMap { it.questions },
    visiblePages = pages.withoutRecipient(),
    formToRepeat = pages.repeatPage(),
    availableLanguages = availableLanguages
)

private fun List<PageDto>.withoutRecipient(): List<PageDto> =
    filterNot { it is ChooseRecipientPageDto || it is RecipientPageDto }
