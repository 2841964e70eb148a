/*
 * Supplies a composable lambda that builds a WidgetDto by hand and passes it to
 * PremiumBlackFridayPromoWidget. Each text reaches the widget as an alias and value pair inside
 * the DTO rather than as its own parameter.
 */
package com.valnezo.pnp.ui.premium.premiumPage.composeWidget

import androidx.compose.runtime.Composable
import com.valnezo.pnp.ImageWidget
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.WidgetDto

object PremiumBlackFridayPromoWidgetComposables {
    /**
     * The DTO holds five token attributes, an empty rules list and one image entry under
     * coupon_img. The aliases, such as upt_to_lbl, are plain strings, so a misspelled alias is not
     * caught at compile time.
     */
    val blackFridayPromo: @Composable () -> Unit = {
        PremiumBlackFridayPromoWidget(
            widgetDto = WidgetDto(
                id = "premium_black_friday_promo",
                tokenAttributes = listOf(
                    TokenAttributeWidget(
                        alias = "top_tag_lbl",
                        value = "Limited time offer"
                    ),
                    TokenAttributeWidget(
                        alias = "title",
                        value = "Enjoy exclusive bonuses with your magic pass!"
                    ),
                    TokenAttributeWidget(
                        alias = "description",
                        value = "Get your magic pass with a 10% discount now"
                    ),
                    TokenAttributeWidget(
                        alias = "discount_value_web",
                        value = "-10%"
                    ),
                    TokenAttributeWidget(
                        alias = "upt_to_lbl",
                        value = "up to"
                    )
                ),
                rules = emptyList(),
                imagesWidget = listOf(
                    ImageWidget(
                        alias = "coupon_img",
                        value = ""
                    )
                )
            )
        )
    }
}
