/*
 * Form page whose question blocks, icon and label are given directly.
 */
package com.valnezo.pnp.data.perso.form

data class BlockPageDto(
    override val icon: String,
    override val label: String,
    override val blocks: List<QuestionBlock>,
) : PageDto()
