/*
 * Builds a key for a list position by reading the item at that index and passing both the index
 * and the item to the stored two-argument key function. The Object overload unboxes a Number
 * index.
 */
package com.valnezo.pnp.ui.store.compose.cardsList;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StoreItemListViewKt$StoreItemListView$lambda$10$0$0$$inlined$itemsIndexed$default$1
        implements Function1 {
    final Function2 $key;
    final List $items;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return $key.invoke(index, $items.get(index));
    }

    public StoreItemListViewKt$StoreItemListView$lambda$10$0$0$$inlined$itemsIndexed$default$1(Function2 key,
            List items) {
        $key = key;
        $items = items;
    }
}
