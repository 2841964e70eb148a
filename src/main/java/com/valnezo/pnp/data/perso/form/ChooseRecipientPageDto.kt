/*
 * Form page with one question, exposed as a single-block page via QuestionBlock.
 */
package com.valnezo.pnp.data.perso.form

data class ChooseRecipientPageDto(
    override val icon: String,
    override val label: String,
    val question: QuestionDto,
) : PageDto() {
    override val blocks: List<QuestionBlock> get() = listOf(QuestionBlock(listOf(question)))
}
