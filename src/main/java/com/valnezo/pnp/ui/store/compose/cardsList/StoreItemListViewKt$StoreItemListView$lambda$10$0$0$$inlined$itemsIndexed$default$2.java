/*
 * Supplies a content type for each list position. It reads the item at the index and always
 * returns null, so every row shares one content type.
 */
package com.valnezo.pnp.ui.store.compose.cardsList;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StoreItemListViewKt$StoreItemListView$lambda$10$0$0$$inlined$itemsIndexed$default$2
        implements Function1 {
    final List $items;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        $items.get(index);
        return null;
    }

    public StoreItemListViewKt$StoreItemListView$lambda$10$0$0$$inlined$itemsIndexed$default$2(List items) {
        $items = items;
    }
}
