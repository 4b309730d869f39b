package app.api;

import app.items.Item;
import app.items.ItemEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns an ItemEntry's value. This was kind 0 of ResponseFieldExtractor, which R8 had merged with
 * the api state field selector.
 */
public final class ItemValueExtractor implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        Item item = (ItemEntry) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        return item.value();
    }
}
