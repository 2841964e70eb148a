/*
 * Gender question variant with exactly two sides, each giving its own option value, label and icon
 * URL.
 */
package com.valnezo.pnp.data.perso.form

import com.valnezo.pnp.ImageUrl

data class QTGender(
        val boyValue: OptionValue,
        val boyLabel: String,
        val boyIcon: ImageUrl,
        val girlValue: OptionValue,
        val girlLabel: String,
        val girlIcon: ImageUrl
) : QuestionType()
