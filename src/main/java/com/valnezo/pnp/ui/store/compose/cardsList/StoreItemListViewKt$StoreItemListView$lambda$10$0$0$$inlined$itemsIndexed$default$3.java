/*
 * Draws one group row per list position, where each element pairs a StoreItem.Group with its
 * items. The constructor captures the list plus the width, flags, store type, assets, user name
 * and callbacks. The Object overload unboxes arguments into the typed invoke, which checks the
 * changed flags. It then passes the pair's parts and the captured values to StoreGroupRow inside a
 * replaceable group.
 */
package com.valnezo.pnp.ui.store.compose.cardsList;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.FunctionKeyMeta;

import com.valnezo.pnp.AssetUrls;
import com.valnezo.pnp.StoreProductType;
import com.valnezo.pnp.ui.store.itemList.StoreItem;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class StoreItemListViewKt$StoreItemListView$lambda$10$0$0$$inlined$itemsIndexed$default$3
        implements Function4 {
    /**
     * Each element must be a Pair of a StoreItem.Group and a List; any other shape fails the casts
     * in invoke.
     */
    final List $items;
    /**
     * Item width forwarded unchanged to every group row.
     */
    final float $itemWidth$inlined;
    final boolean $hasToken$inlined;
    final boolean $isNewCallStore$inlined;
    final StoreProductType $storeType$inlined;
    final AssetUrls $assetUrls$inlined;
    final String $userName$inlined;
    final Function4 $onClick$inlined;
    final Function1 $onCallPreviewClick$inlined;
    final Function1 $onWidgetCtaClick$inlined;

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        // Boxed Function4 entry; it unboxes the index and flags and returns Unit after drawing.
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    // Renders one group row from a (group, items) pair.
    @Composable
    @FunctionKeyMeta(endOffset = 10700, key = 2039820996, startOffset = 10658)
    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        // Empty scope bits (mask 6) become 4 if the scope changed, else 2; empty index bits (mask
        // 0x30) become 32 or 16 the same way.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(scope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // For changed 0 with nothing changed, dirty is 2 | 16 = 18 and 18 & 0x93 is not 146, so
        // shouldExecute gets true.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, dirty, -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // component1 is the group and component2 is its item list; both are cast without
            // checks.
            Pair pair = (Pair) $items.get(index);
            composer.startReplaceGroup(-1604235864);
            // Every group row receives the same captured width, flags and callbacks.
            StoreItemListViewKt._access$StoreGroupRow_eTUwhTE((StoreItem.Group) pair.component1(),
                    (List) pair.component2(), $itemWidth$inlined, $hasToken$inlined, $isNewCallStore$inlined,
                    $storeType$inlined, $assetUrls$inlined, $userName$inlined, $onClick$inlined,
                    $onCallPreviewClick$inlined, $onWidgetCtaClick$inlined, composer, StoreItem.Group.$stable, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        // When shouldExecute returns false, the row from the previous composition is kept.
        composer.skipToGroupEnd();
    }

    public StoreItemListViewKt$StoreItemListView$lambda$10$0$0$$inlined$itemsIndexed$default$3(List items,
            float itemWidth, boolean hasToken, boolean isNewCallStore, StoreProductType storeType, AssetUrls assetUrls,
            String userName, Function4 onClick, Function1 onCallPreviewClick, Function1 onWidgetCtaClick) {
        $items = items;
        $itemWidth$inlined = itemWidth;
        $hasToken$inlined = hasToken;
        $isNewCallStore$inlined = isNewCallStore;
        $storeType$inlined = storeType;
        $assetUrls$inlined = assetUrls;
        $userName$inlined = userName;
        $onClick$inlined = onClick;
        $onCallPreviewClick$inlined = onCallPreviewClick;
        $onWidgetCtaClick$inlined = onWidgetCtaClick;
    }
}
