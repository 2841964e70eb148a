/*
 * Holds ten fixed composable lambdas, each of which renders one HeroCard for one sample widget.
 * Every call passes empty lambdas as the second and fifth arguments and sampleAssetUrls as the
 * fourth. Each field is built once, when the object is first accessed, so every caller reuses the
 * same lambda instance rather than creating a new one on each composition. Only the two AI hero
 * samples pass sampleProfile as the third argument; the other eight pass null.
 */
package com.valnezo.pnp.ui.store.compose.heroBanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Singleton composable lambdas rendering a HeroCard for each preview sample widget.
internal object `ComposableSingletons$HeroCardPreviewsKt` {

    /**
     * The integer key given to composableLambdaInstance matches the number in the field name and
     * identifies this lambda to the Compose runtime. The cast turns the result back into a plain
     * composable function type.
     */
    internal val `lambda$226373641`: @Composable () -> Unit = composableLambdaInstance(
        226373641, false, @Composable {
        HeroCard(
            samplePreSeasonWidget,
            {},
            null,
            sampleAssetUrls,
            {}
        )
    }) as @Composable () -> Unit

    internal val `lambda$628368686`: @Composable () -> Unit = composableLambdaInstance(
        628368686, false, @Composable {
        HeroCard(
            sampleSimpleImageWidget,
            {},
            null,
            sampleAssetUrls,
            {}
        )
    }) as @Composable () -> Unit

    internal val `lambda$1989776338`: @Composable () -> Unit = composableLambdaInstance(
        1989776338, false, @Composable {
        HeroCard(
            sampleFreeVideoWidget,
            {},
            null,
            sampleAssetUrls,
            {}
        )
    }) as @Composable () -> Unit

    internal val `lambda$45486593`: @Composable () -> Unit = composableLambdaInstance(
        45486593, false, @Composable {
        HeroCard(
            sampleMagicPassWidget,
            {},
            null,
            sampleAssetUrls,
            {}
        )
    }) as @Composable () -> Unit

    /**
     * A negative key is shown by an underscore in the field name, so lambda$_520895391 carries the
     * key -520895391.
     */
    internal val `lambda$_520895391`: @Composable () -> Unit = composableLambdaInstance(
        -520895391, false, @Composable {
        HeroCard(
            sampleBlackFridayWidget,
            {},
            null,
            sampleAssetUrls,
            {}
        )
    }) as @Composable () -> Unit

    internal val `lambda$_1962801877`: @Composable () -> Unit = composableLambdaInstance(
        -1962801877, false, @Composable {
        // This is one of the two cards that gets sampleProfile instead of null. It is paired here
        // with sampleAiHeroWithCreditsWidget, and the other is sampleAiHeroWithCtaWidget further
        // down.
        HeroCard(
            sampleAiHeroWithCreditsWidget,
            {},
            sampleProfile,
            sampleAssetUrls,
            {}
        )
    }) as @Composable () -> Unit

    internal val `lambda$91033040`: @Composable () -> Unit = composableLambdaInstance(
        91033040, false, @Composable {
        HeroCard(
            sampleXmasEveWidget,
            {},
            null,
            sampleAssetUrls,
            {}
        )
    }) as @Composable () -> Unit

    internal val `lambda$1045393504`: @Composable () -> Unit = composableLambdaInstance(
        1045393504, false, @Composable {
        HeroCard(
            sampleKinderWidget,
            {},
            null,
            sampleAssetUrls,
            {}
        )
    }) as @Composable () -> Unit

    internal val `lambda$1002965025`: @Composable () -> Unit = composableLambdaInstance(
        1002965025, false, @Composable {
        HeroCard(
            sampleAiHeroWithCtaWidget,
            {},
            sampleProfile,
            sampleAssetUrls,
            {}
        )
    }) as @Composable () -> Unit

    internal val `lambda$175525475`: @Composable () -> Unit = composableLambdaInstance(
        175525475, false, @Composable {
        // This last entry passes null, like the other non-AI samples, where the two AI hero cards
        // pass sampleProfile.
        HeroCard(
            sampleJourneyWidget,
            {},
            null,
            sampleAssetUrls,
            {}
        )
    }) as @Composable () -> Unit
}
