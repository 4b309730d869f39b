package app.api;

import androidx.lifecycle.LiveData;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;

/**
 * kind 1 returns the first field of the api state triple. Other kinds return the input cast to
 * LiveData. (The kind that returned an ItemEntry's value is ItemValueExtractor.)
 */
public final class ResponseFieldExtractor implements Function1<Object, Object> {
    public final int kind;

    public ResponseFieldExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                return ((Triple) obj).getFirst();
            default:
                return (LiveData) obj;
        }
    }
}
