/*
 * Returns the number of the first case, at or after a start index, whose StoreItem type the object
 * matches. The cases run Video, Call, GroupedVideo, GroupedCall, Widget, Marketing, then Group, so
 * numbers differ from other case orders.
 */
package com.valnezo.pnp.ui.store.compose.cardsList;

import com.valnezo.pnp.ui.store.itemList.StoreItem;

import java.util.Objects;

public final class StoreItemListViewKt$$ExternalSyntheticTypeSwitchClass88 {
    // Returns the first case index, starting at the given one, whose type matches; -1 for null, -2 for none.
    public static int switchDispatch(Object obj, int i) {
        // Start indices below 0 or above 7 throw IndexOutOfBoundsException; 7 passes but matches
        // nothing.
        Objects.checkIndex(i, 8);
        if (obj == null) {
            return -1;
        }
        if (i <= 0 && (obj instanceof StoreItem.Video)) {
            return 0;
        }
        if (i <= 1 && (obj instanceof StoreItem.Call)) {
            return 1;
        }
        if (i <= 2 && (obj instanceof StoreItem.GroupedVideo)) {
            return 2;
        }
        if (i <= 3 && (obj instanceof StoreItem.GroupedCall)) {
            return 3;
        }
        if (i <= 4 && (obj instanceof StoreItem.Widget)) {
            return 4;
        }
        if (i <= 5 && (obj instanceof StoreItem.Marketing)) {
            return 5;
        }
        // Group is the last case, so start 7 or any other type gives -2.
        if (i > 6 || !(obj instanceof StoreItem.Group)) {
            return -2;
        }
        return 6;
    }
}
