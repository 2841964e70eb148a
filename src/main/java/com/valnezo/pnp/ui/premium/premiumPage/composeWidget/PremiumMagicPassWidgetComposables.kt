/*
 * Builds two fixed configurations of PremiumMagicPassWidget, one with a second product and one
 * without. Each lambda first builds a WidgetDto whose token attributes carry the texts and whose
 * rules carry show_ flags as string values. It then builds PremiumItem.Product values with prices
 * and ids, and passes the DTO, the products and a shared no-op click callback to the widget. The
 * two configurations differ in their title texts, in the show_product_2 rule and in whether
 * productTwo is null.
 */
package com.valnezo.pnp.ui.premium.premiumPage.composeWidget

import androidx.compose.runtime.Composable
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.TokenAttributeWidget
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItem
import com.valnezo.pnp.ui.premium.premiumPage.PremiumItemType

/**
 * The lambdas are stored as vals, so each is created once when the object is first accessed and
 * then reused.
 */
object PremiumMagicPassWidgetComposables {

    /**
     * Takes a product id and a string and ignores both, so a click on either product has no
     * effect. Both lambdas below reuse this one instance.
     */
    private val premiumProductClickCallback = { _: PnpProductId, _: String -> }

    /**
     * Product one has an originalPrice of CA$ 69.99 against a price of CA$ 49.99. Its
     * discountPercent of 28 agrees with 20.00 / 69.99 ≈ 0.286 cut down to a whole percent. Product
     * two has no original price and no discount, in line with its show_product_2_old_price and
     * show_product_2_discount rules both set to "false". The rule values are strings, not
     * booleans, so their spelling is not checked by the compiler.
     */
    val magicPassWithProduct2: @Composable () -> Unit = {
        val widgetDto = WidgetDto(
            id = "premium_get_magic_pass",
            tokenAttributes = listOf(
                TokenAttributeWidget(alias = "title", value = "Get all videos and calls"),
                TokenAttributeWidget(
                    alias = "includes_ai",
                    value = "Includes new AI stories and conversations"
                ),
                TokenAttributeWidget(alias = "product_1_title", value = "Active for 1 year"),
                TokenAttributeWidget(
                    alias = "product_1_subtitle",
                    value = "Auto-renewal, cancel anytime"
                ),
                TokenAttributeWidget(alias = "product_2_title", value = "Lifetime Access"),
                TokenAttributeWidget(alias = "product_2_subtitle", value = "One-time payment")
            ),
            rules = listOf(
                TokenAttributeWidget(alias = "show_product_1_most_popular", value = "true"),
                TokenAttributeWidget(alias = "show_product_2_most_popular", value = "false"),
                TokenAttributeWidget(alias = "show_product_1_old_price", value = "true"),
                TokenAttributeWidget(alias = "show_product_2_old_price", value = "false"),
                TokenAttributeWidget(alias = "show_product_2_discount", value = "false"),
                TokenAttributeWidget(alias = "show_product_2", value = "true")
            ),
            imagesWidget = emptyList()
        )

        val productOneData = PremiumItem.Product(
            logoResId = R.drawable.ic_magic_pass,
            title = TextViewValue.String("Magic Pass"),
            type = PremiumItemType.MULTI_PASS,
            price = TextViewValue.String("CA$ 49.99 / year"),
            priceAmountMicros = 4999,
            originalPrice = "CA$ 69.99",
            discountPercent = 28,
            isBestValue = true,
            productId = PnpProductId("PREVIEW"),
            isVisible = true,
            pnpProductId = PnpProductId("PREVIEW")
        )

        val productTwoData = PremiumItem.Product(
            logoResId = R.drawable.ic_magic_plus,
            title = TextViewValue.String("Ultimate Magic Pass"),
            type = PremiumItemType.MULTI_PASS,
            price = TextViewValue.String("CA$ 79.99"),
            priceAmountMicros = 7999,
            originalPrice = null,
            discountPercent = null,
            isBestValue = false,
            productId = PnpProductId("PREVIEW_PLUS"),
            isVisible = true,
            pnpProductId = PnpProductId("PREVIEW_PLUS")
        )

        PremiumMagicPassWidget(
            dto = widgetDto,
            productOne = productOneData,
            productTwo = productTwoData,
            onProductClick = premiumProductClickCallback
        )
    }

    /**
     * Sets show_product_2 to "false" and passes productTwo = null, but still lists the product_2
     * title and subtitle aliases, with empty values. Product one is built exactly as in
     * magicPassWithProduct2. Apart from the second product, only the title and includes_ai texts
     * differ.
     */
    val magicPassWithoutProduct2: @Composable () -> Unit = {
        val widgetDto = WidgetDto(
            id = "premium_get_magic_pass",
            tokenAttributes = listOf(
                TokenAttributeWidget(alias = "title", value = "Get the Magic Pass"),
                TokenAttributeWidget(
                    alias = "includes_ai",
                    value = "Includes AI-powered features"
                ),
                TokenAttributeWidget(alias = "product_1_title", value = "Active for 1 year"),
                TokenAttributeWidget(
                    alias = "product_1_subtitle",
                    value = "Auto-renewal, cancel anytime"
                ),
                TokenAttributeWidget(alias = "product_2_title", value = ""),
                TokenAttributeWidget(alias = "product_2_subtitle", value = "")
            ),
            rules = listOf(
                TokenAttributeWidget(alias = "show_product_1_most_popular", value = "true"),
                TokenAttributeWidget(alias = "show_product_2_most_popular", value = "false"),
                TokenAttributeWidget(alias = "show_product_1_old_price", value = "true"),
                TokenAttributeWidget(alias = "show_product_2_old_price", value = "false"),
                TokenAttributeWidget(alias = "show_product_2_discount", value = "false"),
                TokenAttributeWidget(alias = "show_product_2", value = "false")
            ),
            imagesWidget = emptyList()
        )

        val productOneData = PremiumItem.Product(
            logoResId = R.drawable.ic_magic_pass,
            title = TextViewValue.String("Magic Pass"),
            type = PremiumItemType.MULTI_PASS,
            price = TextViewValue.String("CA$ 49.99 / year"),
            priceAmountMicros = 4999,
            originalPrice = "CA$ 69.99",
            discountPercent = 28,
            isBestValue = true,
            productId = PnpProductId("PREVIEW"),
            isVisible = true,
            pnpProductId = PnpProductId("PREVIEW")
        )

        PremiumMagicPassWidget(
            dto = widgetDto,
            productOne = productOneData,
            productTwo = null,
            onProductClick = premiumProductClickCallback
        )
    }
}
