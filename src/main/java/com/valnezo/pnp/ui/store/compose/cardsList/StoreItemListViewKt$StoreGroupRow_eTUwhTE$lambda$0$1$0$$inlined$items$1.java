/*
 * Maps a list position to a key by reading the item at that index and passing it to the stored key
 * function. The Object overload unboxes a Number index first.
 */
package com.valnezo.pnp.ui.store.compose.cardsList;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StoreItemListViewKt$StoreGroupRow_eTUwhTE$lambda$0$1$0$$inlined$items$1 implements Function1 {
    final Function1 $key;
    final List $items;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return $key.invoke($items.get(index));
    }

    public StoreItemListViewKt$StoreGroupRow_eTUwhTE$lambda$0$1$0$$inlined$items$1(Function1 key, List items) {
        $key = key;
        $items = items;
    }
}
