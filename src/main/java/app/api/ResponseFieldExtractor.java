package app.api;

import A4.l_2;
import B4.m_2;

import app.items.Item;
import app.items.ItemEntry;

/**
 * kind 0 returns an ItemEntry's value. 1 returns the first field of ApiState.Loaded. Other kinds
 * return the input cast to androidx.lifecycle.P_2.
 */
public final class ResponseFieldExtractor implements l_2 {
    public final int kind;

    public ResponseFieldExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Item item = (ItemEntry) obj;
                m_2.e(item, "it");
                return item.value();
            case 1:
                return ((ApiState.Loaded) obj).first;
            default:
                return (androidx.lifecycle.P_2) obj;
        }
    }
}
