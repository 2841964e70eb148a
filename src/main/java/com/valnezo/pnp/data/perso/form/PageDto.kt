package com.valnezo.pnp.data.perso.form

import java.io.Serializable

/**
 * A page is a set of questions, grouped in blocks.
 * */
sealed class PageDto : Serializable {
    abstract val icon: String
    abstract val label: String

    /**
     * The list is rebuilt on every read by joining block questions in block order, so changing it
     * never alters the page.
     */
    val questions: List<QuestionDto>
        get() {
            val list = mutableListOf<QuestionDto>()
            for (block in blocks) {
                list.addAll(block.questions)
            }
            return list
        }

    abstract val blocks: List<QuestionBlock>

}
