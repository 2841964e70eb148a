/*
 * Draws the StoreItem at a given list index as a fixed-width Box that holds StoreItemContent. The
 * constructor captures the list and every value StoreItemContent needs. invoke(Object...) unboxes
 * its arguments into the typed invoke, which uses the changed flags to decide whether to run or
 * skip. When it runs, it opens a replaceable group and creates or reuses a layout node. It sets
 * the node's measure policy, locals, key hash and modifier, draws the content inside, then closes
 * the node and the group.
 */
package com.valnezo.pnp.ui.store.compose.cardsList;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.FunctionKeyMeta;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.valnezo.pnp.AssetUrls;
import com.valnezo.pnp.StoreProductType;
import com.valnezo.pnp.ui.store.itemList.StoreItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class StoreItemListViewKt$StoreGroupRow_eTUwhTE$lambda$0$1$0$$inlined$items$3 implements Function4 {
    /**
     * Read by position; each element must be a StoreItem, or the cast in invoke fails.
     */
    final List $items;
    /**
     * Passed to SizeKt.width for every item box as a Dp value held in a float.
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

    // Renders one store item inside a fixed-width box.
    @Composable
    @FunctionKeyMeta(endOffset = 8862, key = 802480018, startOffset = 8824)
    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        int dirty;
        // When the caller left the scope bits (mask 6) empty, adds 4 if the composer reports the
        // scope changed, else 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same for the index under mask 0x30: 32 if it changed, 16 if not.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Worked case: changed 0 with scope and index unchanged gives dirty 2 | 16 = 18, and 18 &
        // 0x93 is 18, not 146, so the first argument is true.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The index is used directly on the captured list, so it must lie within that list.
            StoreItem item = (StoreItem) $items.get(index);
            composer.startReplaceGroup(-1414828400);
            Modifier modifier = SizeKt.width_3ABfNKs(Modifier.Companion_2, $itemWidth$inlined);
            // Places content at the top-start corner and does not pass the box's minimum
            // constraints down to it.
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion_2.getTopStart(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion_2;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            // A missing applier is reported before any node is created or reused.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // Creates a node on first composition and reuses the existing one when recomposing.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(nodeComposer, policy, companion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Updater.set_impl_2(nodeComposer, hashCode, companion.getSetCompositeKeyHash());
            Updater.reconcile_impl(nodeComposer, companion.getApplyOnDeactivatedNodeAssertion());
            Updater.set_impl_2(nodeComposer, materializedModifier, companion.getSetModifier());
            BoxScopeInstance instance = BoxScopeInstance.INSTANCE;
            // All per-item drawing goes to StoreItemContent with the captured flags, store type,
            // assets, user name and callbacks; this lambda only sizes and wraps it.
            StoreItemListViewKt.StoreItemContent(item, $hasToken$inlined, $isNewCallStore$inlined, $storeType$inlined,
                    $assetUrls$inlined, $userName$inlined, $onClick$inlined, $onCallPreviewClick$inlined,
                    $onWidgetCtaClick$inlined, composer, StoreItem.$stable);
            // Closes the node before the group, the reverse of how they opened; each start needs
            // its matching end.
            composer.endNode();
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        // When shouldExecute returns false, the previously composed item is kept as it is.
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        // Boxed Function4 entry point; it unboxes the index and flags, draws, and returns Unit.
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Captures the list and rendering inputs once; every index reuses them.
     */
    public StoreItemListViewKt$StoreGroupRow_eTUwhTE$lambda$0$1$0$$inlined$items$3(List items, float itemWidth,
            boolean hasToken, boolean isNewCallStore, StoreProductType storeType, AssetUrls assetUrls, String userName,
            Function4 onClick, Function1 onCallPreviewClick, Function1 onWidgetCtaClick) {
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
