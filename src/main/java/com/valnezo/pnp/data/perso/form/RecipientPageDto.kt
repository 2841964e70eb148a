/*
 * Page holding an icon, a label and its question blocks.
 */
package com.valnezo.pnp.data.perso.form

data class RecipientPageDto(
    override val icon: String,
    override val label: String,
    override val blocks: List<QuestionBlock>,
) : PageDto()
