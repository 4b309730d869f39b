/*
 * Exposes reading an ItemEntry's value as a Kotlin Function1.
 */
package app.api;

import app.items.Item;
import app.items.ItemEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns an ItemEntry's value.
 */
public final class ItemValueExtractor implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        // Any other argument type throws ClassCastException; a null passes the cast and fails the
        // check below.
        Item item = (ItemEntry) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        return item.value();
    }
}
