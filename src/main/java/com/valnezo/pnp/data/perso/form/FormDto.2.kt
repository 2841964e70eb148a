package com.valnezo.pnp.data.perso.form

fun formWithAllPages(
    pages: Array<PageDto>,
    availableLanguages: List<String>,
): FormDto = formWithAllPages(pages.toList(), availableLanguages)

/**
 * Questions are taken from every page, including the recipient page, but pages drops
 * RecipientPageDto and keeps it apart as repeatPage.
 */
fun formWithAllPages(
    pages: List<PageDto>,
    availableLanguages: List<String>
): FormDto = FormDto(
    questions = pages.flatMap { it.questions },
    pages = pages.withoutRepeatPage(),
    repeatPage = pages.repeatPage(),
    availableLanguages = availableLanguages
)


/**
 * Only the first RecipientPageDto is kept, and the result is null when there is none.
 */
private fun List<PageDto>.repeatPage(): RecipientPageDto? =
    filterIsInstance<RecipientPageDto>().firstOrNull()

private fun List<PageDto>.withoutRepeatPage(): List<PageDto> =
    filterNot { it is RecipientPageDto }


fun formWithoutRecipientPage(
    pages: List<PageDto>,
    availableLanguages: List<String>
): FormDto = FormDto(
    questions = pages.flatMap { it.questions },
    pages = pages.withoutRecipient(),
    repeatPage = pages.repeatPage(),
    availableLanguages = availableLanguages
)

/**
 * Removes both recipient page kinds from pages, yet questions and repeatPage still include them.
 */
private fun List<PageDto>.withoutRecipient(): List<PageDto> =
    filterNot { it is ChooseRecipientPageDto || it is RecipientPageDto }
