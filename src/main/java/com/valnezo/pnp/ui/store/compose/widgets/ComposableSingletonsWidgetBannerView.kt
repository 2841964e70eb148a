/*
 * Defines three stored composable lambdas. Each builds sample widget data with previewWidgetDto
 * and renders it: two draw one WidgetBannerCard, and one draws a WidgetBannerList of two entries.
 * Background colors are six hex digits with no leading #, and every callback passed is an empty
 * lambda.
 */
package com.valnezo.pnp.ui.store.compose.widgets

import androidx.compose.runtime.Composable

internal val `lambda-1622125242`: @Composable () -> Unit = @Composable {
    val dto = previewWidgetDto(
        backgroundColor = "2196F3",
        title = "Discover our new stories!",
        descriptions = listOf("Hundreds of stories to explore", "New content added weekly"),
        buttons = listOf("Explore Now" to "RED")
    )
    // The three trailing lambdas are passed by position, so which handler each fills depends on
    // WidgetBannerCard's parameter order.
    WidgetBannerCard(
        dto,
        {},
        {},
        {},
    )
}

internal val `lambda-1177600973`: @Composable () -> Unit = @Composable {
    // Unlike the first sample, this one sets buttonsPosition and gives two buttons with different
    // style strings.
    val dto = previewWidgetDto(
        buttonsPosition = "BOTTOM",
        backgroundColor = "FFFFFF",
        title = "Switch to French",
        descriptions = listOf("Enjoy stories in your preferred language"),
        buttons = listOf("Passer en Français" to "WHITE", "Keep English" to "RED")
    )
    WidgetBannerCard(
        dto,
        {},
        {},
        {},
    )
}

internal val `lambda-644777324`: @Composable () -> Unit = @Composable {
    // Both entries set position to TOP and differ in color, title, descriptions and button.
    val widgets = listOf(
        previewWidgetDto(
            position = "TOP",
            backgroundColor = "E53935",
            title = "Top Banner Widget",
            buttons = listOf("Get Started" to "WHITE")
        ),
        previewWidgetDto(
            position = "TOP",
            backgroundColor = "1565C0",
            title = "Another Top Widget",
            descriptions = listOf("This is a description"),
            buttons = listOf("Learn More" to "RED")
        ),
    )
    WidgetBannerList(
        widgets,
        {},
        {},
        {},
    )
}
